/*
 * Binds the login layout: the icon, checkbox, install image, four LinearLayout rows and the
 * agreement text. The llSafe child is wrapped in its own nested BeianBinding. inflate builds the
 * tree from activity_login and passes it to bind. bind resolves each child by id in a fixed order
 * and hands llSafe to BeianBinding.bind before finishing. Any id that cannot be found aborts the
 * whole binding with an exception naming it. Fields are final, so a binding always reflects the
 * tree it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivInstall;

  @NonNull
  public final LinearLayout ll7Vip;

  @NonNull
  public final LinearLayout llMailLogin;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final BeianBinding safe;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final TextView tvAgreen;

  public LoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull CheckBox checkbox, @NonNull LinearLayout container, @NonNull ImageView ivInstall,
      @NonNull LinearLayout ll7Vip, @NonNull LinearLayout llMailLogin,
      @NonNull LinearLayout llPhoneLogin, @NonNull BeianBinding safe,
      @NonNull LinearLayout llWechatLogin, @NonNull TextView tvAgreen) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.checkbox = checkbox;
    this.container = container;
    this.ivInstall = ivInstall;
    this.ll7Vip = ll7Vip;
    this.llMailLogin = llMailLogin;
    this.llPhoneLogin = llPhoneLogin;
    this.safe = safe;
    this.llWechatLogin = llWechatLogin;
    this.tvAgreen = tvAgreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters at this step. Attaching is left to addView so
    // that bind sees the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block; its id is then reported by resource name.
    int id;
    missingId: {
      // The field is called actionLeftIcon but the lookup uses R.id.action_left_iv. Renaming the
      // field does not change which view is found.
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout, not a looked-up child. A root of another type
      // fails here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.llMailLogin;
      LinearLayout llMailLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMailLogin == null) {
        break missingId;
      }

      id = R.id.llPhoneLogin;
      LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      // llSafe is found as a plain View because its typed access comes through BeianBinding. The
      // null check runs before BeianBinding.bind, so an absent llSafe is reported under its own
      // id. Lookups inside the nested binding are left to BeianBinding.bind and run on that view.
      View llSafe;
      id = R.id.llSafe;
      llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }
      BeianBinding safe = BeianBinding.bind(llSafe);

      id = R.id.llWechatLogin;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.tvAgreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      return new LoginBinding((LinearLayout) rootView, actionLeftIcon, checkbox, container,
          ivInstall, ll7Vip, llMailLogin, llPhoneLogin, safe, llWechatLogin, tvAgreen);
    }
    // id holds the id whose lookup returned null. For example, if every view up to llPhoneLogin is
    // found but llSafe is absent, id is R.id.llSafe and the message ends with id/llSafe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
