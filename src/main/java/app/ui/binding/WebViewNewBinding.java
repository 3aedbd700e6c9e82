/*
 * Binds the activity_webview_new layout: a LinearLayout root, also used as container, holding a
 * view with id llTitle and a WebView from the imported SDK rather than android.webkit. The llTitle
 * view is wrapped in a nested ToolbarBinding. bind checks the two ids in order and throws naming
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.tencent.smtt.sdk.WebView;

public final class WebViewNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final WebView webView;

  public WebViewNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ToolbarBinding titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places the returned root, which carries no XML
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as container without a lookup, and the cast fails with ClassCastException
      // if it is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // llTitle is kept only through the nested binding that ToolbarBinding.bind returns. This
      // class stores no direct field for it.
      ToolbarBinding titleBar = ToolbarBinding.bind(llTitle);

      id = R.id.webView;
      // The field type must match the class declared in the layout. A platform WebView there would
      // make this assignment throw ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewNewBinding((LinearLayout) rootView, container, titleBar, webView);
    }
    // id holds whichever of llTitle or webView failed. For example, a missing webView gives a
    // message ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
