/*
 * Binds the activity_open_debug layout: inflate inflates it and calls bind, which casts the root
 * to LinearLayout and looks up three required child rows by ID. If any of them is absent, bind
 * throws a NullPointerException that names the missing ID's resource name.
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

public final class OpenDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llOtgDebug;

  @NonNull
  public final LinearLayout llSettingTutorial;

  @NonNull
  public final LinearLayout llWifiDebug;

  /**
   * Stores references without checks; all five parameters are LinearLayout, so the order must
   * match the call in bind.
   */
  public OpenDebugBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout llOtgDebug, @NonNull LinearLayout llSettingTutorial,
      @NonNull LinearLayout llWifiDebug) {
    this.rootView = rootView;
    this.container = container;
    this.llOtgDebug = llOtgDebug;
    this.llSettingTutorial = llSettingTutorial;
    this.llWifiDebug = llWifiDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so parent only supplies layout params; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenDebugBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view, which
    // the lines after the block report.
    missingId: {
      // Cast before any lookup, so a root of another type fails here first; container and rootView
      // end up as the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llOtgDebug;
      LinearLayout llOtgDebug = ViewBindings.findChildViewById(rootView, id);
      if (llOtgDebug == null) {
        break missingId;
      }

      id = R.id.llSettingTutorial;
      LinearLayout llSettingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llSettingTutorial == null) {
        break missingId;
      }

      id = R.id.llWifiDebug;
      LinearLayout llWifiDebug = ViewBindings.findChildViewById(rootView, id);
      if (llWifiDebug == null) {
        break missingId;
      }

      return new OpenDebugBinding((LinearLayout) rootView, container, llOtgDebug,
          llSettingTutorial, llWifiDebug);
    }
    // Only reached through a break, so id always holds an ID that a lookup failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
