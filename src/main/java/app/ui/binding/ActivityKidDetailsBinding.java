/*
 * Holds typed references to the views of the kid details layout: a toolbar with back, title and
 * action views, image and avatar views, many text rows, row containers and a delete button. Both
 * inflate overloads end in bind, which checks each child by id in a fixed order and stops at the
 * first one that is absent. When every lookup succeeds, the constructor stores each view once. It
 * also copies several of them into a second field, so some views can be reached under two names.
 * Each field is final and set once in the constructor, and bind either returns a holder with every
 * field non-null or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityKidDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the supplied view to LinearLayout, so the layout's root
   * must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final TextView actionRightText;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBindCode;

  /**
   * Has no constructor parameter of its own; it is assigned the same view as ivBindCode, so both
   * names refer to one ImageView and a change made through one is seen through the other.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBind;

  /**
   * Second name for the llBind view, set from the same constructor argument.
   */
  @NonNull
  public final LinearLayout layoutBindCode;

  @NonNull
  public final LinearLayout llKid;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Second name for the llStatus view; both fields hold one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutDeviceStatus;

  @NonNull
  public final LinearLayout llUnbind;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvControlActivate;

  /**
   * Second name for the tvControlActivate view; text set through either field lands on the same
   * TextView.
   */
  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final TextView tvEnglishActivate;

  /**
   * Second name for the tvEnglishActivate view, assigned from the same argument.
   */
  @NonNull
  public final TextView tvStudyVipEndTime;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMobileTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameEd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelfActivate;

  /**
   * Second name for the tvSelfActivate view.
   */
  @NonNull
  public final TextView tvSelfVipEndTime;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvShowNameTip;

  @NonNull
  public final TextView tvStatus;

  /**
   * Second name for the tvStatus view.
   */
  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvTip;

  /**
   * Second name for the tvTip view.
   */
  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Typed TextView and assigned the tvUnbind view, so it is the same text view as tvUnbind rather
   * than a separate button.
   */
  @NonNull
  public final TextView btnUnbind;

  /**
   * The lookup in bind stores its result in a Button local, so the view with this id must be a
   * Button or subclass, or a ClassCastException is thrown there instead of the missing-view
   * message.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvMembership;

  /**
   * Typed as CircleImageView, so the lookup in bind requires the view with this id to be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvKidName;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final LinearLayout layoutExtra;

  @NonNull
  public final LinearLayout layoutDeviceInfo;

  @NonNull
  public final TextView tvBindTip;

  /**
   * Takes one argument per distinct view; each alias field has no parameter and is filled from the
   * argument of the view it shares.
   */
  public ActivityKidDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIcon, @NonNull TextView actionRightText,
      @NonNull LinearLayout container, @NonNull ImageView ivBindCode, @NonNull RoundImageView ivIcon,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBind, @NonNull LinearLayout llKid,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llUnbind, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvBind, @NonNull TextView tvBirthday,
      @NonNull TextView tvControlActivate, @NonNull TextView tvEnglishActivate,
      @NonNull TextView tvIdentity, @NonNull TextView tvMac, @NonNull TextView tvMobileTip,
      @NonNull TextView tvName, @NonNull TextView tvNameEd, @NonNull TextView tvPhone,
      @NonNull TextView tvSelfActivate, @NonNull TextView tvSex, @NonNull TextView tvShowNameTip,
      @NonNull TextView tvStatus, @NonNull TextView tvTip, @NonNull TextView tvUnbind,
      @NonNull Button btnDelete, @NonNull TextView tvMembership, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvKidName, @NonNull TextView tvDeviceModel,
      @NonNull LinearLayout layoutExtra, @NonNull LinearLayout layoutDeviceInfo,
      @NonNull TextView tvBindTip) {
    // Each alias is assigned straight after or near its source field; because every field is final
    // and set exactly once, the order of these lines does not change the result.
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.actionRightText = actionRightText;
    this.container = container;
    this.ivBindCode = ivBindCode;
    // Alias assignment: ivQrCode receives the ivBindCode argument, not a view of its own.
    this.ivQrCode = ivBindCode;
    this.ivIcon = ivIcon;
    this.llBack = llBack;
    this.llBind = llBind;
    this.layoutBindCode = llBind;
    this.llKid = llKid;
    this.llStatus = llStatus;
    this.layoutDeviceStatus = llStatus;
    this.llUnbind = llUnbind;
    this.title = title;
    this.toolbar = toolbar;
    this.tvBind = tvBind;
    this.tvBirthday = tvBirthday;
    this.tvControlActivate = tvControlActivate;
    this.tvVipEndTime = tvControlActivate;
    this.tvEnglishActivate = tvEnglishActivate;
    this.tvStudyVipEndTime = tvEnglishActivate;
    this.tvIdentity = tvIdentity;
    this.tvMac = tvMac;
    this.tvMobileTip = tvMobileTip;
    this.tvName = tvName;
    this.tvNameEd = tvNameEd;
    this.tvPhone = tvPhone;
    this.tvSelfActivate = tvSelfActivate;
    this.tvSelfVipEndTime = tvSelfActivate;
    this.tvSex = tvSex;
    this.tvShowNameTip = tvShowNameTip;
    this.tvStatus = tvStatus;
    this.tvDeviceStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvPermissionTip = tvTip;
    this.tvUnbind = tvUnbind;
    this.btnDelete = btnDelete;
    this.tvMembership = tvMembership;
    this.ivAvatar = ivAvatar;
    this.tvKidName = tvKidName;
    this.tvDeviceModel = tvDeviceModel;
    this.layoutExtra = layoutExtra;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.tvBindTip = tvBindTip;
    // btnUnbind is set last, from tvUnbind; moving this line changes nothing, since tvUnbind is a
    // parameter and not read from a field.
    this.btnUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not resolved, so the caller must supply
    // layout params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take its layout params from parent
    // without being added; attaching is done below, and parent must be non-null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_kid_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // return, and reaches the throw; with several views absent, only the first in this order is
    // reported, for example action_left_iv before tvBindTip.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionRightText == null) {
        break missingId;
      }

      // A cast rather than a lookup, so id is not updated; a root that is not a LinearLayout fails
      // here with ClassCastException after the first two lookups have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      // Resumes the id-based lookups; a missing ivBindCode is reported by its own name because id
      // is reassigned before each search.
      id = R.id.ivBindCode;
      ImageView ivBindCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBindCode == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBind;
      LinearLayout llBind = ViewBindings.findChildViewById(rootView, id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.llKid;
      LinearLayout llKid = ViewBindings.findChildViewById(rootView, id);
      if (llKid == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llUnbind;
      LinearLayout llUnbind = ViewBindings.findChildViewById(rootView, id);
      if (llUnbind == null) {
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

      id = R.id.tvBind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvControlActivate;
      TextView tvControlActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvControlActivate == null) {
        break missingId;
      }

      id = R.id.tvEnglishActivate;
      TextView tvEnglishActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishActivate == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvMobileTip;
      TextView tvMobileTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameEd;
      TextView tvNameEd = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEd == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSelfActivate;
      TextView tvSelfActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfActivate == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvShowNameTip;
      TextView tvShowNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNameTip == null) {
        break missingId;
      }

      // This one found view later fills both tvStatus and tvDeviceStatus.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This one found view later fills both tvUnbind and btnUnbind.
      id = R.id.tvUnbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      // Stored as Button, the only Button-typed lookup in this method.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvMembership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvKidName;
      TextView tvKidName = ViewBindings.findChildViewById(rootView, id);
      if (tvKidName == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.layoutExtra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layoutDeviceInfo;
      LinearLayout layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvBindTip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      // The root is cast again here; container, cast earlier, refers to the same object.
      return new ActivityKidDetailsBinding((LinearLayout) rootView, actionLeftIcon, actionRightText,
          container, ivBindCode, ivIcon, llBack, llBind, llKid, llStatus, llUnbind, title, toolbar,
          tvBind, tvBirthday, tvControlActivate, tvEnglishActivate, tvIdentity, tvMac, tvMobileTip,
          tvName, tvNameEd, tvPhone, tvSelfActivate, tvSex, tvShowNameTip, tvStatus, tvTip,
          tvUnbind, btnDelete, tvMembership, ivAvatar, tvKidName, tvDeviceModel, layoutExtra,
          layoutDeviceInfo, tvBindTip);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
