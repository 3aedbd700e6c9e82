/*
 * Looks up MineFragment's views by id inside the given layout root and assigns them to the
 * fragment's fields. It also attaches one click listener to each of 21 views, and every listener
 * forwards to the fragment's single onClick(View). The constructor must run on the UI thread after
 * the layout has been inflated, and each lookup fails at once if an id is absent or the view has
 * the wrong class. Each view that gets a listener is also kept in one of this object's public View
 * fields, so unbind() can detach exactly those listeners and then drop the references.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each anonymous listener made here captures target, so every clickable view holds a reference to
 * the fragment until unbind() clears its listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The source is the root of the inflated layout. Bindings run top to bottom, so if one lookup
   * throws, the fields assigned before it stay set and the later ones are never assigned.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text is used
    // only in the exception message when the id is missing or the class does not match.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // A single scratch variable is reused for each view that needs a listener. Its value is copied
    // into a field before the next lookup overwrites it.
    View view;
    // The description names both a field and a method because this view is stored on the fragment
    // and also clickable; castView then checks its class separately.
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
    // Stored so that unbind() can later clear this view's listener.
    ivIconView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post has run on
    // the main thread. That flag is shared by all such listeners, so two taps on different items
    // within one frame deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view reaches the same handler, so the fragment has to tell them apart by
        // the id of v.
        target.onClick(v);
      }
    });
    // Views bound without a listener get only a field assignment; unbind() never touches them and
    // leaves these fragment fields as they are.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.llYue = Utils.findRequiredViewAsType(source, R.id.llYue, "field 'llYue'", LinearLayout.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.llMiddle, "field 'llMiddle'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVipCount = Utils.findRequiredViewAsType(source, R.id.tvVipCount, "field 'tvVipCount'", TextView.class);
    target.tvShuyuCoin = Utils.findRequiredViewAsType(source, R.id.tvShuyuCoin, "field 'tvShuyuCoin'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    target.tvGiveVip = Utils.findRequiredViewAsType(source, R.id.tvGiveVip, "field 'tvGiveVip'", TextView.class);
    target.tvMsgPoint = Utils.findRequiredViewAsType(source, R.id.tvMsgPoint, "field 'tvMsgPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGood, "field 'llGood' and method 'onClick'");
    target.llGood = Utils.castView(view, R.id.llGood, "field 'llGood'", LinearLayout.class);
    llGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner is bound between the clickable views. The order only changes which missing id
    // gets reported first, because each lookup is independent.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.llFeedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llComplain, "field 'llComplain' and method 'onClick'");
    target.llComplain = Utils.castView(view, R.id.llComplain, "field 'llComplain'", LinearLayout.class);
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views get a listener but no fragment field, so the binder's own field is
    // the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.reMessage, "method 'onClick'");
    reMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFamily, "method 'onClick'");
    llFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKefu, "method 'onClick'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVip, "method 'onClick'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llActivate, "method 'onClick'");
    llActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccount, "method 'onClick'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQuestion, "method 'onClick'");
    llQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKefuOnline, "method 'onClick'");
    llKefuOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShuyubi, "method 'onClick'");
    llShuyubiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPoints, "method 'onClick'");
    llPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both text views are bound for clicks only, like the layouts above, and the fragment has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tvMakeMoney, "method 'onClick'");
    tvMakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithdraw, "method 'onClick'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "method 'onClick'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the 21 listener bindings. Any view added here also needs its own field
    // and a matching clear in unbind().
    view = Utils.findRequiredView(source, R.id.llUpdate, "method 'onClick'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  // CHECKSTYLE:OFF
  @Override
  @CallSuper
  public void unbind() {
    // The listener is cleared before the field is nulled, and that order is required: clearing
    // releases the listener's captured fragment, and nulling first would leave no handle to clear
    // it. Call unbind() only once, because a second call dereferences the nulled fields and throws
    // NullPointerException.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llGoodView.setOnClickListener(null);
    llGoodView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    reMessageView.setOnClickListener(null);
    reMessageView = null;
    llFamilyView.setOnClickListener(null);
    llFamilyView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llActivateView.setOnClickListener(null);
    llActivateView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llQuestionView.setOnClickListener(null);
    llQuestionView = null;
    llKefuOnlineView.setOnClickListener(null);
    llKefuOnlineView = null;
    llShuyubiView.setOnClickListener(null);
    llShuyubiView = null;
    llPointsView.setOnClickListener(null);
    llPointsView = null;
    tvMakeMoneyView.setOnClickListener(null);
    tvMakeMoneyView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
  }
  // CHECKSTYLE:ON

  public View ivIconView;

  /**
   * There is one field per clickable view, each assigned in the constructor and nulled in
   * unbind(). The fields are public but only this class writes them in the code shown.
   */
  public View llShareView;

  public View llPhoneView;

  public View llGoodView;

  public View llFeedbackView;

  public View llComplainView;

  public View ivScanView;

  public View reMessageView;

  public View llFamilyView;

  public View llKefuView;

  public View llVipView;

  public View llActivateView;

  public View llAccountView;

  public View llQuestionView;

  public View llKefuOnlineView;

  public View llShuyubiView;

  public View llPointsView;

  public View tvMakeMoneyView;

  public View tvWithdrawView;

  public View llOrderView;

  public View llUpdateView;
}
