/*
 * Gives typed, final references to the views of the VIP center layout, including a banner, payment
 * check boxes, several lists and an included section with its own binding. inflate builds the
 * layout and passes its root to bind, which finds each required child by ID in a fixed order and
 * calls the constructor only after every lookup succeeds. The first absent child raises a
 * NullPointerException naming its ID. Many views are exposed under two field names that the
 * constructor fills from the same argument, so either name reaches the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

public final class VipCenterBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to LinearLayout for this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox cbAliPay;

  /**
   * Same CheckBox as cbAliPay, assigned from the one constructor argument.
   */
  @NonNull
  public final CheckBox aliPayCheckBox;

  @NonNull
  public final CheckBox cbBalance;

  /**
   * Same CheckBox as cbBalance.
   */
  @NonNull
  public final CheckBox balanceCheckBox;

  @NonNull
  public final CheckBox cbShuyubi;

  /**
   * Same CheckBox as cbShuyubi.
   */
  @NonNull
  public final CheckBox shuyubiCheckBox;

  @NonNull
  public final CheckBox cbWechat;

  /**
   * Same CheckBox as cbWechat.
   */
  @NonNull
  public final CheckBox wechatCheckBox;

  /**
   * Not looked up as a child: bind casts the root into it, so it is the same view as rootView.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same ImageView as ivIcon.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivNowGif;

  /**
   * Same ImageView as ivNowGif.
   */
  @NonNull
  public final ImageView nowGifImage;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * Same ImageView as ivVipIcon.
   */
  @NonNull
  public final ImageView vipIconImage;

  /**
   * Typed only as View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llHasKid;

  /**
   * Same LinearLayout as llHasKid.
   */
  @NonNull
  public final LinearLayout hasKidLayout;

  @NonNull
  public final LinearLayout llNoKid;

  /**
   * Same LinearLayout as llNoKid.
   */
  @NonNull
  public final LinearLayout noKidLayout;

  /**
   * Declared as a RelativeLayout; bind casts the found view to this type.
   */
  @NonNull
  public final RelativeLayout llPage;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Same LinearLayout as llShare.
   */
  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout llTypeBg;

  /**
   * Same LinearLayout as llTypeBg.
   */
  @NonNull
  public final LinearLayout typeBgLayout;

  @NonNull
  public final LinearLayout llVipBg;

  /**
   * Nested binding built by RechargeDialogBinding.bind from the child with ID llVipDetails; views
   * inside that section are reached through it.
   */
  @NonNull
  public final RechargeDialogBinding llVipDetails;

  /**
   * The same RechargeDialogBinding instance as llVipDetails, so child views match through either
   * name.
   */
  @NonNull
  public final RechargeDialogBinding vipDetails;

  @NonNull
  public final RecyclerView mGiveawayRecyclerView;

  /**
   * Same RecyclerView as mGiveawayRecyclerView.
   */
  @NonNull
  public final RecyclerView giveawayRecyclerView;

  @NonNull
  public final RecyclerView mMyVipRecyclerView;

  /**
   * Same RecyclerView as mMyVipRecyclerView.
   */
  @NonNull
  public final RecyclerView myVipRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Same RecyclerView as mRecyclerView.
   */
  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final RecyclerView mVIPRecyclerView;

  /**
   * Same RecyclerView as mVIPRecyclerView.
   */
  @NonNull
  public final RecyclerView vipRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * A plain RelativeLayout looked up by ID, not a nested binding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBalance;

  /**
   * Same TextView as tvBalance.
   */
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView tvControl;

  /**
   * Same TextView as tvControl.
   */
  @NonNull
  public final TextView controlText;

  @NonNull
  public final TextView tvDerate;

  /**
   * Same TextView as tvDerate.
   */
  @NonNull
  public final TextView derateText;

  @NonNull
  public final TextView tvDetails;

  /**
   * Same TextView as tvDetails.
   */
  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView tvName;

  /**
   * Same TextView as tvName.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvPay;

  /**
   * Same TextView as tvPay.
   */
  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView tvPrice;

  /**
   * Same TextView as tvPrice.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvSelf;

  /**
   * Same TextView as tvSelf.
   */
  @NonNull
  public final TextView selfText;

  @NonNull
  public final TextView tvShuyubi;

  /**
   * Same TextView as tvShuyubi.
   */
  @NonNull
  public final TextView shuyubiText;

  @NonNull
  public final TextView tvStudy;

  /**
   * Same TextView as tvStudy.
   */
  @NonNull
  public final TextView studyText;

  @NonNull
  public final TextView tvSuper;

  /**
   * Same TextView as tvSuper.
   */
  @NonNull
  public final TextView superText;

  @NonNull
  public final TextView tvToActivate;

  /**
   * Same TextView as tvToActivate.
   */
  @NonNull
  public final TextView toActivateText;

  @NonNull
  public final TextView tvType;

  /**
   * Same TextView as tvType.
   */
  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView tvVipAgreement;

  /**
   * Same TextView as tvVipAgreement.
   */
  @NonNull
  public final TextView vipAgreementText;

  @NonNull
  public final TextView tvVipCount;

  /**
   * Same TextView as tvVipCount.
   */
  @NonNull
  public final TextView vipCountText;

  /**
   * Takes each view once; every alias field is set from the same argument as its partner, for
   * example both cbAliPay and aliPayCheckBox get the one cbAliPay view, so a state change made
   * through one name shows through the other. Parameters are matched by position, and many share a
   * type, so a reordered call still compiles while binding views to the wrong fields.
   */
  public VipCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull Banner banner, @NonNull CheckBox cbAliPay,
      @NonNull CheckBox cbBalance, @NonNull CheckBox cbShuyubi, @NonNull CheckBox cbWechat,
      @NonNull LinearLayout contentRoot, @NonNull ImageView ivIcon, @NonNull ImageView ivNowGif,
      @NonNull ImageView ivVipIcon, @NonNull View lineBottom, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llHasKid, @NonNull LinearLayout llNoKid, @NonNull RelativeLayout llPage,
      @NonNull LinearLayout llPay, @NonNull LinearLayout llShare, @NonNull LinearLayout llTypeBg,
      @NonNull LinearLayout llVipBg, @NonNull RechargeDialogBinding llVipDetails,
      @NonNull RecyclerView mGiveawayRecyclerView, @NonNull RecyclerView mMyVipRecyclerView,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mVIPRecyclerView,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvControl, @NonNull TextView tvDerate, @NonNull TextView tvDetails,
      @NonNull TextView tvName, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvSelf, @NonNull TextView tvShuyubi, @NonNull TextView tvStudy,
      @NonNull TextView tvSuper, @NonNull TextView tvToActivate, @NonNull TextView tvType,
      @NonNull TextView tvVipAgreement, @NonNull TextView tvVipCount) {
    // No null checks here: bind only calls this after confirming every view exists.
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.banner = banner;
    this.cbAliPay = cbAliPay;
    this.aliPayCheckBox = cbAliPay;
    this.cbBalance = cbBalance;
    this.balanceCheckBox = cbBalance;
    this.cbShuyubi = cbShuyubi;
    this.shuyubiCheckBox = cbShuyubi;
    this.cbWechat = cbWechat;
    this.wechatCheckBox = cbWechat;
    this.contentRoot = contentRoot;
    this.ivIcon = ivIcon;
    this.iconImage = ivIcon;
    this.ivNowGif = ivNowGif;
    this.nowGifImage = ivNowGif;
    this.ivVipIcon = ivVipIcon;
    this.vipIconImage = ivVipIcon;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.llHasKid = llHasKid;
    this.hasKidLayout = llHasKid;
    this.llNoKid = llNoKid;
    this.noKidLayout = llNoKid;
    this.llPage = llPage;
    this.llPay = llPay;
    this.llShare = llShare;
    this.shareLayout = llShare;
    this.llTypeBg = llTypeBg;
    this.typeBgLayout = llTypeBg;
    this.llVipBg = llVipBg;
    // Both fields receive one RechargeDialogBinding object, not two separate bindings of the same
    // view.
    this.llVipDetails = llVipDetails;
    this.vipDetails = llVipDetails;
    this.mGiveawayRecyclerView = mGiveawayRecyclerView;
    this.giveawayRecyclerView = mGiveawayRecyclerView;
    this.mMyVipRecyclerView = mMyVipRecyclerView;
    this.myVipRecyclerView = mMyVipRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.mainRecyclerView = mRecyclerView;
    this.mVIPRecyclerView = mVIPRecyclerView;
    this.vipRecyclerView = mVIPRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.balanceText = tvBalance;
    this.tvControl = tvControl;
    this.controlText = tvControl;
    this.tvDerate = tvDerate;
    this.derateText = tvDerate;
    this.tvDetails = tvDetails;
    this.detailsText = tvDetails;
    this.tvName = tvName;
    this.nameText = tvName;
    this.tvPay = tvPay;
    this.payText = tvPay;
    this.tvPrice = tvPrice;
    this.priceText = tvPrice;
    this.tvSelf = tvSelf;
    this.selfText = tvSelf;
    this.tvShuyubi = tvShuyubi;
    this.shuyubiText = tvShuyubi;
    this.tvStudy = tvStudy;
    this.studyText = tvStudy;
    this.tvSuper = tvSuper;
    this.superText = tvSuper;
    this.tvToActivate = tvToActivate;
    this.toActivateText = tvToActivate;
    this.tvType = tvType;
    this.typeText = tvType;
    this.tvVipAgreement = tvVipAgreement;
    this.vipAgreementText = tvVipAgreement;
    this.tvVipCount = tvVipCount;
    this.vipCountText = tvVipCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the layout's outermost view, the one to show or attach.
    return rootView;
  }

  @NonNull
  public static VipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; a non-null parent
    // still supplies layout params. The addView below then attaches by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; id is
    // assigned just before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.action_left_iv;
      // The generic result is cast to the declared type, so a view of another class carrying this
      // ID throws ClassCastException rather than the missing-view error.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cbAliPay;
      CheckBox cbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cbBalance;
      CheckBox cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.cbShuyubi;
      CheckBox cbShuyubi = ViewBindings.findChildViewById(rootView, id);
      if (cbShuyubi == null) {
        break missingId;
      }

      id = R.id.cbWechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      // The cast comes after the first seven lookups, so a missing check box or banner is reported
      // as a NullPointerException before a non-LinearLayout root could raise ClassCastException.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNowGif;
      ImageView ivNowGif = ViewBindings.findChildViewById(rootView, id);
      if (ivNowGif == null) {
        break missingId;
      }

      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // Declared as plain View, so unlike its typed neighbours this lookup cannot fail on the
      // view's class, only on absence.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llHasKid;
      LinearLayout llHasKid = ViewBindings.findChildViewById(rootView, id);
      if (llHasKid == null) {
        break missingId;
      }

      id = R.id.llNoKid;
      LinearLayout llNoKid = ViewBindings.findChildViewById(rootView, id);
      if (llNoKid == null) {
        break missingId;
      }

      id = R.id.llPage;
      RelativeLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llTypeBg;
      LinearLayout llTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (llTypeBg == null) {
        break missingId;
      }

      id = R.id.llVipBg;
      LinearLayout llVipBg = ViewBindings.findChildViewById(rootView, id);
      if (llVipBg == null) {
        break missingId;
      }

      id = R.id.llVipDetails;
      // Fetched as a plain View because it is only passed on to RechargeDialogBinding.bind, whose
      // result becomes the nested binding for this section.
      View llVipDetails = ViewBindings.findChildViewById(rootView, id);
      if (llVipDetails == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws appears before a
      // later missing ID in this layout would be reported.
      RechargeDialogBinding binding_llVipDetails = RechargeDialogBinding.bind(llVipDetails);

      id = R.id.mGiveawayRecyclerView;
      RecyclerView mGiveawayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mGiveawayRecyclerView == null) {
        break missingId;
      }

      id = R.id.mMyVipRecyclerView;
      RecyclerView mMyVipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mMyVipRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mVIPRecyclerView;
      RecyclerView mVIPRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mVIPRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Unlike the included section, this is kept as a raw RelativeLayout with no binding of its
      // own.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvControl;
      TextView tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tvDerate;
      TextView tvDerate = ViewBindings.findChildViewById(rootView, id);
      if (tvDerate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSelf;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tvShuyubi;
      TextView tvShuyubi = ViewBindings.findChildViewById(rootView, id);
      if (tvShuyubi == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvSuper;
      TextView tvSuper = ViewBindings.findChildViewById(rootView, id);
      if (tvSuper == null) {
        break missingId;
      }

      id = R.id.tvToActivate;
      TextView tvToActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvToActivate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipCount;
      TextView tvVipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The nested binding goes in the llVipDetails slot,
      // and the root is cast again for rootView, so rootView and contentRoot hold the same view.
      return new VipCenterBinding((LinearLayout) rootView, actionLeftIv, actionRightTv, banner,
          cbAliPay, cbBalance, cbShuyubi, cbWechat, contentRoot, ivIcon, ivNowGif, ivVipIcon,
          lineBottom, llBack, llHasKid, llNoKid, llPage, llPay, llShare, llTypeBg, llVipBg,
          binding_llVipDetails, mGiveawayRecyclerView, mMyVipRecyclerView, mRecyclerView,
          mVIPRecyclerView, title, toolbar, tvBalance, tvControl, tvDerate, tvDetails, tvName, tvPay,
          tvPrice, tvSelf, tvShuyubi, tvStudy, tvSuper, tvToActivate, tvType, tvVipAgreement,
          tvVipCount);
    }
    // Only the first absent ID in lookup order is reported: if banner and tvPay were both missing,
    // the block stops at banner and its full resource name from getResourceName goes into the
    // message; tvPay is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
