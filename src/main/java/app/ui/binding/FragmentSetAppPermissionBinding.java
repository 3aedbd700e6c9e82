/*
 * Binds the fragment_set_app_permission layout. inflate builds the tree, and bind resolves a
 * button, an image and an included sub-layout. The sub-layout's root is wrapped in a nested
 * WifiDebugBottomBinding, so its children are reached through that object. The LinearLayout root
 * serves as both rootView and contentLayout.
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

public final class FragmentSetAppPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView setPermissionImage;

  /**
   * Created by WifiDebugBottomBinding.bind from the include's root view, once that view has been
   * found.
   */
  @NonNull
  public final WifiDebugBottomBinding wifiDebugBinding;

  public FragmentSetAppPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitButton, @NonNull LinearLayout contentLayout,
      @NonNull ImageView setPermissionImage, @NonNull WifiDebugBottomBinding wifiDebugBinding) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.setPermissionImage = setPermissionImage;
    this.wifiDebugBinding = wifiDebugBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAppPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root stays the inflated view. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_app_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAppPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btSubmit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is the content layout, so no lookup or null check is needed. A root that is not a
      // LinearLayout throws ClassCastException here, before the later lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.imgSetPermision;
      ImageView setPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (setPermissionImage == null) {
        break missingId;
      }

      id = R.id.layout_wifi_debug_bottom;
      // The include is located by its own id and must be non-null before the nested binding is
      // built from it.
      View layoutwifiDebugBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutwifiDebugBottom == null) {
        break missingId;
      }
      WifiDebugBottomBinding wifiDebugBinding = WifiDebugBottomBinding.bind(layoutwifiDebugBottom);

      return new FragmentSetAppPermissionBinding((LinearLayout) rootView, submitButton,
          contentLayout, setPermissionImage, wifiDebugBinding);
    }
    // id names the step that broke out. For example, it is layout_wifi_debug_bottom when the
    // include is absent even though btSubmit and imgSetPermision were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
