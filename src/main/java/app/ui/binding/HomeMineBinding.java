/*
 * Holds direct references to the views of the fragment_home_mine layout, so callers can reach them
 * without repeated lookups. Callers get an instance in one of two ways. inflate builds the view
 * tree and hands it to bind, or bind can be called alone on a tree that is already inflated. bind
 * resolves each required child by resource ID in a fixed order, then either passes them all to the
 * constructor or throws on the first one it cannot find. Three fields are aliases: progressBar,
 * refreshLayout and tvDays hold the same objects as mProgressBar, mRefreshLayout and tvdays, so
 * either name reaches the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. An instance carries
 * nothing beyond the final view references set once in the constructor.
 */
public final class HomeMineBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout. It is the root itself rather
   * than a looked-up child, so bind gives it no null check.
   */
  public final LinearLayout rootView;

  public final Banner banner;

  public final LinearLayout content;

  public final RoundImageView ivIcon;

  public final ImageView ivScan;

  public final LinearLayout llAccount;

  public final LinearLayout llActivate;

  public final LinearLayout llActivateCode;

  public final LinearLayout llAgent;

  public final LinearLayout llComplain;

  public final LinearLayout llFamily;

  public final LinearLayout llFeedback;

  public final LinearLayout llGood;

  public final LinearLayout llInviteFriends;

  public final LinearLayout llKefu;

  public final LinearLayout llKefuOnline;

  public final LinearLayout llMiddle;

  public final LinearLayout llOrder;

  public final LinearLayout llPhone;

  public final LinearLayout llPoints;

  public final LinearLayout llQuestion;

  public final LinearLayout llShare;

  public final LinearLayout llShuyubi;

  public final LinearLayout llUpdate;

  public final LinearLayout llVideo;

  public final LinearLayout llVip;

  public final LinearLayout llYue;

  public final ProgressBar mProgressBar;

  /**
   * Alias of mProgressBar, because the constructor assigns the same argument to both fields. Any
   * change made to the view through either name shows through the other.
   */
  public final ProgressBar progressBar;

  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Alias of mRefreshLayout, filled from the same constructor argument, so both names control one
   * refresh layout.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout reMessage;

  public final RelativeLayout rlTop;

  public final TextView tvBalance;

  public final TextView tvGiveVip;

  public final TextView tvMakeMoney;

  public final TextView tvMsg;

  public final TextView tvMsgPoint;

  public final TextView tvName;

  public final TextView tvPoints;

  public final TextView tvShuyuCoin;

  public final TextView tvVersionName;

  public final TextView tvVipCount;

  public final TextView tvWithdraw;

  public final TextView tvdays;

  /**
   * Alias of tvdays. The two names differ only in letter case and always refer to the same
   * TextView.
   */
  public final TextView tvDays;

  /**
   * Stores views that bind has already resolved and does no checks of its own, so a direct caller
   * passing null leaves that field null. There are no parameters for progressBar, refreshLayout or
   * tvDays, because those fields are copied from mProgressBar, mRefreshLayout and tvdays.
   */
  public HomeMineBinding(LinearLayout rootView, Banner banner,
      LinearLayout content, RoundImageView ivIcon, ImageView ivScan,
      LinearLayout llAccount, LinearLayout llActivate,
      LinearLayout llActivateCode, LinearLayout llAgent,
      LinearLayout llComplain, LinearLayout llFamily,
      LinearLayout llFeedback, LinearLayout llGood,
      LinearLayout llInviteFriends, LinearLayout llKefu,
      LinearLayout llKefuOnline, LinearLayout llMiddle,
      LinearLayout llOrder, LinearLayout llPhone, LinearLayout llPoints,
      LinearLayout llQuestion, LinearLayout llShare,
      LinearLayout llShuyubi, LinearLayout llUpdate,
      LinearLayout llVideo, LinearLayout llVip, LinearLayout llYue,
      ProgressBar mProgressBar, SmartRefreshLayout mRefreshLayout,
      RelativeLayout reMessage, RelativeLayout rlTop,
      TextView tvBalance, TextView tvGiveVip, TextView tvMakeMoney,
      TextView tvMsg, TextView tvMsgPoint, TextView tvName,
      TextView tvPoints, TextView tvShuyuCoin, TextView tvVersionName,
      TextView tvVipCount, TextView tvWithdraw, TextView tvdays) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
    this.ivIcon = ivIcon;
    this.ivScan = ivScan;
    this.llAccount = llAccount;
    this.llActivate = llActivate;
    this.llActivateCode = llActivateCode;
    this.llAgent = llAgent;
    this.llComplain = llComplain;
    this.llFamily = llFamily;
    this.llFeedback = llFeedback;
    this.llGood = llGood;
    this.llInviteFriends = llInviteFriends;
    this.llKefu = llKefu;
    this.llKefuOnline = llKefuOnline;
    this.llMiddle = llMiddle;
    this.llOrder = llOrder;
    this.llPhone = llPhone;
    this.llPoints = llPoints;
    this.llQuestion = llQuestion;
    this.llShare = llShare;
    this.llShuyubi = llShuyubi;
    this.llUpdate = llUpdate;
    this.llVideo = llVideo;
    this.llVip = llVip;
    this.llYue = llYue;
    this.mProgressBar = mProgressBar;
    this.progressBar = mProgressBar;
    this.mRefreshLayout = mRefreshLayout;
    this.refreshLayout = mRefreshLayout;
    this.reMessage = reMessage;
    this.rlTop = rlTop;
    this.tvBalance = tvBalance;
    this.tvGiveVip = tvGiveVip;
    this.tvMakeMoney = tvMakeMoney;
    this.tvMsg = tvMsg;
    this.tvMsgPoint = tvMsgPoint;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvShuyuCoin = tvShuyuCoin;
    this.tvVersionName = tvVersionName;
    this.tvVipCount = tvVipCount;
    this.tvWithdraw = tvWithdraw;
    this.tvdays = tvdays;
    this.tvDays = tvdays;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree from fragment_home_mine and binds it. The inflater is always called with
   * attachToRoot false, so it returns the layout's own root rather than parent, and parent serves
   * only to build layout parameters. When attachToParent is true, the root is added explicitly, so
   * parent must be non-null in that case.
   */
  public static HomeMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so if a required view is missing the
    // exception is thrown while the root stays attached.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by resource ID and builds the binding. rootView must
   * be a LinearLayout. The cast for the constructor happens only after every lookup succeeds, so a
   * wrong root type fails there with ClassCastException rather than during the lookups.
   */
  public static HomeMineBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, and control then falls through to the
    // throw below. Only complete success returns from inside the block. Only the first missing ID
    // in this order is reported, even when several are absent.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no view with this ID is found under rootView. The
      // result is assigned to the declared type, so a view that has the ID but is of another class
      // fails with ClassCastException instead of being treated as missing.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llActivate;
      LinearLayout llActivate = ViewBindings.findChildViewById(rootView, id);
      if (llActivate == null) {
        break missingId;
      }

      id = R.id.llActivateCode;
      LinearLayout llActivateCode = ViewBindings.findChildViewById(rootView, id);
      if (llActivateCode == null) {
        break missingId;
      }

      id = R.id.llAgent;
      LinearLayout llAgent = ViewBindings.findChildViewById(rootView, id);
      if (llAgent == null) {
        break missingId;
      }

      id = R.id.llComplain;
      LinearLayout llComplain = ViewBindings.findChildViewById(rootView, id);
      if (llComplain == null) {
        break missingId;
      }

      id = R.id.llFamily;
      LinearLayout llFamily = ViewBindings.findChildViewById(rootView, id);
      if (llFamily == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llGood;
      LinearLayout llGood = ViewBindings.findChildViewById(rootView, id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.llInviteFriends;
      LinearLayout llInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriends == null) {
        break missingId;
      }

      id = R.id.llKefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.llKefuOnline;
      LinearLayout llKefuOnline = ViewBindings.findChildViewById(rootView, id);
      if (llKefuOnline == null) {
        break missingId;
      }

      id = R.id.llMiddle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShuyubi;
      LinearLayout llShuyubi = ViewBindings.findChildViewById(rootView, id);
      if (llShuyubi == null) {
        break missingId;
      }

      id = R.id.llUpdate;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.llYue;
      LinearLayout llYue = ViewBindings.findChildViewById(rootView, id);
      if (llYue == null) {
        break missingId;
      }

      // Only mProgressBar is looked up. The progressBar field is filled from this same view in the
      // constructor.
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // Looked up once under mRefreshLayout, and this one view also becomes the refreshLayout
      // field.
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.reMessage;
      RelativeLayout reMessage = ViewBindings.findChildViewById(rootView, id);
      if (reMessage == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvGiveVip;
      TextView tvGiveVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveVip == null) {
        break missingId;
      }

      id = R.id.tvMakeMoney;
      TextView tvMakeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeMoney == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgPoint;
      TextView tvMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPoint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvShuyuCoin;
      TextView tvShuyuCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvShuyuCoin == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tvVipCount;
      TextView tvVipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCount == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Looked up once under R.id.tvdays. Both tvdays and tvDays receive this view, so no separate
      // ID exists for tvDays.
      id = R.id.tvdays;
      TextView tvdays = ViewBindings.findChildViewById(rootView, id);
      if (tvdays == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no argument here is null. The arguments
      // must stay in the constructor's parameter order. Many neighbours share a type such as
      // LinearLayout or TextView, so a swap would still compile and silently bind the wrong view
      // to a field.
      return new HomeMineBinding((LinearLayout) rootView, banner, content, ivIcon, ivScan,
          llAccount, llActivate, llActivateCode, llAgent, llComplain, llFamily, llFeedback, llGood,
          llInviteFriends, llKefu, llKefuOnline, llMiddle, llOrder, llPhone, llPoints, llQuestion,
          llShare, llShuyubi, llUpdate, llVideo, llVip, llYue, mProgressBar, mRefreshLayout,
          reMessage, rlTop, tvBalance, tvGiveVip, tvMakeMoney, tvMsg, tvMsgPoint, tvName, tvPoints,
          tvShuyuCoin, tvVersionName, tvVipCount, tvWithdraw, tvdays);
    }
    // getResourceName turns the failed ID into its full resource name, of the form
    // package:id/entry, so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The exception is unchecked, so callers of bind and
    // inflate see it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
