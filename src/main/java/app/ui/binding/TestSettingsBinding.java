/*
 * Binds the test settings fragment layout: a submit Button, an ImageView and an included bottom
 * section wrapped in WifiDebugBottomBinding. Only the three-argument inflate is offered, so
 * callers must always pass a parent, which may be null, and an attach flag. bind resolves the
 * children in a fixed order, passes the included view to its nested binding, and throws naming the
 * first missing id.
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

public final class TestSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgTestSettings;

  @NonNull
  public final WifiDebugBottomBinding wifiDebugBottom;

  public TestSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout container, @NonNull ImageView imgTestSettings,
      @NonNull WifiDebugBottomBinding wifiDebugBottom) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.container = container;
    this.imgTestSettings = imgTestSettings;
    this.wifiDebugBottom = wifiDebugBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters here. Attaching goes through addView so
    // that bind gets the inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_test_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestSettingsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block; its id is then reported by resource name.
    int id;
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout. Any other root type fails with a
      // ClassCastException at this point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imgTestSettings;
      ImageView imgTestSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgTestSettings == null) {
        break missingId;
      }

      // The include is looked up as a plain View and null-checked before
      // WifiDebugBottomBinding.bind runs. A missing include is therefore reported under
      // R.id.layout_wifi_debug_bottom, and the result is stored as wifiDebugBottom.
      id = R.id.layout_wifi_debug_bottom;
      View layoutWifiDebugBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiDebugBottom == null) {
        break missingId;
      }
      WifiDebugBottomBinding wifiDebugBottom = WifiDebugBottomBinding.bind(layoutWifiDebugBottom);

      return new TestSettingsBinding((LinearLayout) rootView, btSubmit, container, imgTestSettings,
          wifiDebugBottom);
    }
    // If btSubmit and imgTestSettings are found but the include is not, id is
    // R.id.layout_wifi_debug_bottom. The message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
