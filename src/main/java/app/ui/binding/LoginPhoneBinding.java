/*
 * Gives typed access to the activity_login_phone layout through twelve fields besides rootView,
 * one of which, container, is the root itself. The inflate overloads create the tree and delegate
 * to bind. bind resolves each child by id and wraps the llSafe view in a nested BeianBinding. It
 * either returns a fully populated binding or throws naming the first id it could not find, so a
 * caller never holds a partly filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class LoginPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivInstall;

  @NonNull
  public final LinearLayout ll7Vip;

  @NonNull
  public final BeianBinding safe;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvWechatLogin;

  public LoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull CheckBox checkbox, @NonNull LinearLayout container, @NonNull EditText edPhone,
      @NonNull ImageView ivClear, @NonNull ImageView ivInstall, @NonNull LinearLayout ll7Vip,
      @NonNull BeianBinding safe, @NonNull TextView tvAgreen, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvWechatLogin) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.checkbox = checkbox;
    this.container = container;
    this.edPhone = edPhone;
    this.ivClear = ivClear;
    this.ivInstall = ivInstall;
    this.ll7Vip = ll7Vip;
    this.safe = safe;
    this.tvAgreen = tvAgreen;
    this.tvGetCode = tvGetCode;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached with no layout params from its XML, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as the parent's last child, using the params
    // generated here from parent.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below follows one pattern: assign id, search, break on null. This lets the
    // single throw after the block serve all eleven checks.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // container needs no lookup because it is the root. If the root were not a LinearLayout, the
      // cast here throws before edPhone is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivInstall;
      ImageView ivInstall = ViewBindings.findChildViewById(rootView, id);
      if (ivInstall == null) {
        break missingId;
      }

      id = R.id.ll7Vip;
      LinearLayout ll7Vip = ViewBindings.findChildViewById(rootView, id);
      if (ll7Vip == null) {
        break missingId;
      }

      id = R.id.llSafe;
      // llSafe is fetched as a plain View, because only BeianBinding.bind needs it. The nested
      // binding, not the view, is what gets stored.
      View llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }
      // The result is kept as safe, matching the field in the agreement binding that wraps the
      // same llSafe id the same way.
      BeianBinding safe = BeianBinding.bind(llSafe);

      id = R.id.tvAgreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvWechatLogin;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      // Thirteen references go to the constructor in field order, with rootView and container
      // receiving the same object. Swapping two arguments of one type, such as tvGetCode and
      // tvPhoneLogin, would still compile but bind the wrong views.
      return new LoginPhoneBinding((LinearLayout) rootView, actionLeftIv, checkbox, container,
          edPhone, ivClear, ivInstall, ll7Vip, safe, tvAgreen, tvGetCode, tvPhoneLogin,
          tvWechatLogin);
    }
    // Example: if edPhone is absent, the lookups for action_left_iv and checkbox succeeded and the
    // root cast passed. id is then R.id.edPhone, and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
