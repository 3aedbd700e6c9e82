/*
 * Holds typed references to the views inflated from
 * R.layout.activity_mine_delete_account_check_phone, including a toolbar group, a code EditText
 * and several TextViews. The inflate overloads create the tree and hand its root to bind. bind
 * resolves ten children by id in a fixed order, casts the root for rootLayout partway through, and
 * builds the instance through the constructor. The first absent id ends bind with a
 * NullPointerException naming it.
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

public final class MineDeleteAccountCheckPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvbindTitle;

  /**
   * Assigns the views without checks, so callers that skip bind must pass views that really exist.
   */
  public MineDeleteAccountCheckPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIv, @NonNull TextView actionRightTv,
      @NonNull LinearLayout rootLayout, @NonNull EditText edCode, @NonNull LinearLayout llBack,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhone, @NonNull TextView tvSub, @NonNull TextView tvbindTitle) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.rootLayout = rootLayout;
    this.edCode = edCode;
    this.llBack = llBack;
    this.title = title;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvSub = tvSub;
    this.tvbindTitle = tvbindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDeleteAccountCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDeleteAccountCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_mine_delete_account_check_phone, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDeleteAccountCheckPhoneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The field names differ from the ids here: actionLeftIv comes from R.id.action_left_iv and
      // llBack from R.id.ll_back, so an error message shows the id form.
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

      // This cast comes after the first two lookups. A root that is a ViewGroup but not a
      // LinearLayout, yet has both children, fails here with ClassCastException. A root that is
      // not a ViewGroup fails earlier, because findChildViewById returns null for it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.edCode;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Example: if edCode and ll_back are present but title is absent, id holds R.id.title at the
      // break and the exception names title, while toolbar and later ids are skipped.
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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvbindTitle;
      TextView tvbindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvbindTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new MineDeleteAccountCheckPhoneBinding((LinearLayout) rootView, actionLeftIv,
          actionRightTv, rootLayout, edCode, llBack, title, toolbar, tvGetCode, tvPhone, tvSub,
          tvbindTitle);
    }
    // Converts the last id tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
