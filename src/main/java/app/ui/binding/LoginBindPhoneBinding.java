/*
 * Binds the activity_login_bind_phone layout into final fields: toolbar views, an EditText with an
 * ImageView, and several TextViews. inflate builds the tree and calls bind. bind resolves nine
 * children by id in declaration order and reuses the root as container. It returns the binding
 * only if all nine are present; otherwise it throws with the resource name of the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class LoginBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  /**
   * Not a separate child; bind fills this with the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The view found under edPhone is assigned to an EditText field, so a different widget type
   * there fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSkip;

  /**
   * Plain field assignment with no validation; only bind guarantees these are all non-null.
   */
  public LoginBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull LinearLayout container, @NonNull EditText edPhone,
      @NonNull ImageView ivClear, @NonNull LinearLayout llBack, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvGetCode, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.container = container;
    this.edPhone = edPhone;
    this.ivClear = ivClear;
    this.llBack = llBack;
    this.title = title;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no parent-derived layout params until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below, so bind always
    // receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_login_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBindPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Each id is stored before its lookup so the block can exit with the failing id in hand. For
    // example, if only tvSkip is missing, all eight earlier lookups succeed and id ends as
    // R.id.tvSkip.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      // Taken between lookups without touching id; if the root is not a LinearLayout, the cast
      // fails before any later lookup.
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

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Last required child; passing this check means all nine ids resolved.
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView and container become the same object in the new instance.
      return new LoginBindPhoneBinding((LinearLayout) rootView, actionLeftIv, actionRightTv,
          container, edPhone, ivClear, llBack, title, toolbar, tvGetCode, tvSkip);
    }
    // Runs only after a break. The failing id is turned into its full resource name for the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
