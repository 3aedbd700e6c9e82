/*
 * Binds the fragment_open_debug_tip layout: a submit Button and an image, plus a nested subtree
 * wrapped in its own WifiDebugBottomBinding. inflate passes the inflated root to bind, which
 * checks each required child by ID before building the binding, or throws naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class OpenDebugTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivOpenTip;

  /**
   * A nested binding rather than a view, built by bind from the child with ID
   * layout_wifi_debug_bottom; its widgets are reached through its own fields.
   */
  @NonNull
  public final WifiDebugBottomBinding wifiDebugBottom;

  public OpenDebugTipBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout container, @NonNull ImageView ivOpenTip,
      @NonNull WifiDebugBottomBinding wifiDebugBottom) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.container = container;
    this.ivOpenTip = ivOpenTip;
    this.wifiDebugBottom = wifiDebugBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenDebugTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so that bind gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_open_debug_tip, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenDebugTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // No ID check: the root is reused as container, and a non-LinearLayout root fails with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivOpenTip;
      ImageView ivOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTip == null) {
        break missingId;
      }

      id = R.id.layout_wifi_debug_bottom;
      View layoutWifiDebugBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiDebugBottom == null) {
        break missingId;
      }
      // Binding the nested subtree can throw by itself if one of its own required views is
      // missing.
      WifiDebugBottomBinding binding_layoutWifiDebugBottom = WifiDebugBottomBinding.bind(layoutWifiDebugBottom);

      return new OpenDebugTipBinding((LinearLayout) rootView, btSubmit, container, ivOpenTip,
          binding_layoutWifiDebugBottom);
    }
    // The message names the ID of the lookup that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
