/*
 * Binds fragment_conntect_wifi_debug to typed fields, one of which is a nested
 * WifiDebugBottomBinding for a sub-view. inflate takes a parent and an attach flag, since no
 * one-argument form exists. bind finds seven ids in order, passes the bottom sub-view to
 * WifiDebugBottomBinding.bind, and builds the binding, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class WifiDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText ipInput;

  @NonNull
  public final EditText portInput;

  @NonNull
  public final ImageView stepIcon;

  /**
   * Nested binding for the view with id layout_wifi_debug_bottom, built by
   * WifiDebugBottomBinding.bind over that view.
   */
  @NonNull
  public final WifiDebugBottomBinding wifiDebugBottom;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView scanConnectCodeText;

  public WifiDebugBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull LinearLayout rootLayout, @NonNull EditText ipInput, @NonNull EditText portInput,
      @NonNull ImageView stepIcon, @NonNull WifiDebugBottomBinding wifiDebugBottom,
      @NonNull TextView numberText, @NonNull TextView scanConnectCodeText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.ipInput = ipInput;
    this.portInput = portInput;
    this.stepIcon = stepIcon;
    this.wifiDebugBottom = wifiDebugBottom;
    this.numberText = numberText;
    this.scanConnectCodeText = scanConnectCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent. Attaching is done here instead, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conntect_wifi_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDebugBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.btSubmit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Cast after the btSubmit check, so a missing btSubmit is reported before a root that is not
      // a LinearLayout causes a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.etIP;
      EditText ipInput = ViewBindings.findChildViewById(rootView, id);
      if (ipInput == null) {
        break missingId;
      }

      id = R.id.etPort;
      EditText portInput = ViewBindings.findChildViewById(rootView, id);
      if (portInput == null) {
        break missingId;
      }

      id = R.id.ivStep;
      ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.layout_wifi_debug_bottom;
      // Looked up as a plain View because only its presence is checked here; the nested binding
      // handles the view's own children.
      View wifiDebugBottomView = ViewBindings.findChildViewById(rootView, id);
      if (wifiDebugBottomView == null) {
        break missingId;
      }
      // The nested bind runs before tvNumber and tvScanConnectCode are looked up, so any exception
      // it raises propagates before those ids are checked.
      WifiDebugBottomBinding wifiDebugBottom = WifiDebugBottomBinding.bind(wifiDebugBottomView);

      id = R.id.tvNumber;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tvScanConnectCode;
      TextView scanConnectCodeText = ViewBindings.findChildViewById(rootView, id);
      if (scanConnectCodeText == null) {
        break missingId;
      }

      return new WifiDebugBinding((LinearLayout) rootView, submitButton, rootLayout, ipInput,
          portInput, stepIcon, wifiDebugBottom, numberText, scanConnectCodeText);
    }
    // Example: if every view through the bottom layout is found but tvNumber is not, id is
    // R.id.tvNumber and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
