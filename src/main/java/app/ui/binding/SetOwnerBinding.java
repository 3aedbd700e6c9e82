/*
 * Binds the set-owner fragment layout: a submit button, a download area, a progress bar, an error
 * text and an included bottom section. That section gets its own WifiDebugBottomBinding, which
 * bind builds from the included root view and stores as a field. inflate creates the tree and
 * calls bind. bind returns a complete binding or throws with the name of the first id it cannot
 * find, whether at this level or inside the nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class SetOwnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  // Same view as rootView.
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llIsDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final WifiDebugBottomBinding wifiDebugBottom;

  /**
   * Parameter order differs from field order: wifiDebugBottom comes fourth, before llIsDownload.
   * Callers must follow the parameters, not the field list.
   */
  public SetOwnerBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout rootLayout,
      @NonNull WifiDebugBottomBinding wifiDebugBottom, @NonNull LinearLayout llIsDownload,
      @NonNull ProgressBar progressBar, @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.rootLayout = rootLayout;
    this.llIsDownload = llIsDownload;
    this.progressBar = progressBar;
    this.tvErrorTip = tvErrorTip;
    this.wifiDebugBottom = wifiDebugBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent itself only when asked, so the returned
    // binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.fragment_set_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetOwnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      // The included section is first found as a plain View here. Its own children are then
      // resolved by WifiDebugBottomBinding.bind, which throws its own missing-view error if
      // tvReturn or tvTokefu is absent inside it.
      id = R.id.layout_wifi_debug_bottom;
      View layoutWifiDebugBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiDebugBottom == null) {
        break missingId;
      }
      WifiDebugBottomBinding wifiDebugBottom = WifiDebugBottomBinding.bind(layoutWifiDebugBottom);

      id = R.id.llIsDownload;
      LinearLayout llIsDownload = ViewBindings.findChildViewById(rootView, id);
      if (llIsDownload == null) {
        break missingId;
      }

      // The field progressBar comes from the id mProgressBar.
      id = R.id.mProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      return new SetOwnerBinding(rootLayout, btSubmit, rootLayout, wifiDebugBottom, llIsDownload,
          progressBar, tvErrorTip);
    }
    // id still holds the failed id, so the message names the exact view, such as id/llIsDownload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
