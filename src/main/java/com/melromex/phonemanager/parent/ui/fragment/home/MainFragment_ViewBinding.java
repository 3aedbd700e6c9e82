/*
 * Binds the home-screen views of a MainFragment to its fields and sends taps on a set of those
 * views to the fragment's onViewClick. The constructor looks up each id inside the inflated root
 * view and writes each found view into the fragment's fields. It also attaches debouncing click
 * listeners and keeps each click-bound view in this object's own fields. unbind undoes that work
 * once: it clears the fragment's view fields, removes every listener it attached and drops the
 * fragment reference. The constructor must finish before unbind can be called, and unbind may run
 * only once per binding.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and nulled by unbind, which uses that null
   * to reject a second unbind call.
   */
  public MainFragment target;

  /**
   * Each ...View field holds a view that received a click listener, so unbind can detach that
   * listener later. Where the fragment has a field for the same view, both refer to the same View
   * object.
   */
  public View rivHeaderView;

  public View llControlLvView;

  public View llUpdateKidTypeView;

  public View llVideoView;

  public View ll7UseView;

  public View llInstallView;

  public View tvTipView;

  public View llWeeklyView;

  public View llCreateFamilyView;

  public View llNotifyPwdView;

  public View tvNotifyPwdView;

  public View tvPositionView;

  public View tvMoreEventView;

  /**
   * From here on, the held views carry only a click listener and have no matching field in the
   * fragment, so this object is the only place in this file that keeps them.
   */
  public View llKidInfoView;

  public View llKidNameView;

  public View llPositionView;

  public View tvTorraVelView;

  public View llDailyView;

  public View ivCloseWeeklyView;

  public View ivCloseCreateFamilyView;

  public View llDoingNowView;

  public View ivCloseVideoView;

  public View llUseAppNowView;

  public View ll7DaySueTimeView;

  public View ll7DayLvView;

  public View llv2View;

  public View llRiskForewarningView;

  /**
   * Runs on the main thread. source is the root of the inflated layout, and every lookup searches
   * inside it. A lookup fails with IllegalStateException when its id is absent or its view has
   * another type, and the error names the field or method given in the description string.
   * Anything bound before the failing lookup stays set on the fragment and its views.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment fragment, View source) {
    // target is set first because unbind reads it later. If a lookup below throws, no binding
    // object is returned, so there is nothing to call unbind on.
    this.target = fragment;

    // Reused for each click-bound view. It holds the raw lookup result so the same instance can be
    // cast into the fragment field, stored for unbind and given a listener.
    View view;
    // Lookup and cast in one call, for views that need a field but no click handling.
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    fragment.llSysMsg = Utils.findRequiredViewAsType(source, R.id.llSysMsg, "field 'llSysMsg'", LinearLayout.class);
    fragment.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tvSysMsg, "field 'tvSysMsg'", TextView.class);
    fragment.llVipStatus = Utils.findRequiredViewAsType(source, R.id.llVipStatus, "field 'llVipStatus'", LinearLayout.class);
    fragment.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.ivVipStatus, "field 'ivVipStatus'", ImageView.class);
    fragment.tvVipName = Utils.findRequiredViewAsType(source, R.id.tvVipName, "field 'tvVipName'", TextView.class);
    // Click-bound views that have a fragment field are found first as a plain View and then cast,
    // because the untyped instance is also the one stored and given the listener. The description
    // mentions both the field and onViewClick, so a failure report names both uses.
    view = Utils.findRequiredView(source, R.id.rivHeader, "field 'rivHeader' and method 'onViewClick'");
    fragment.rivHeader = Utils.castView(view, R.id.rivHeader, "field 'rivHeader'", RoundImageView.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view.
    rivHeaderView = view;
    // DebouncingOnClickListener forwards a click to doClick and then ignores further clicks on any
    // debounced view until a re-enable step posted to the main thread runs. A rapid double tap
    // therefore reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        // Every listener calls the same onViewClick and passes only the clicked view, so that view
        // is the only thing that identifies which control was tapped. The anonymous class holds
        // the final fragment parameter rather than target, so the fragment stays reachable from
        // the view until unbind removes the listener.
        fragment.onViewClick(param1View);
      }
    });
    fragment.tvBindName = Utils.findRequiredViewAsType(source, R.id.tvBindName, "field 'tvBindName'", TextView.class);
    fragment.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    fragment.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    fragment.tvOnloineStatus = Utils.findRequiredViewAsType(source, R.id.tvOnloineStatus, "field 'tvOnloineStatus'", TextView.class);
    fragment.llInstallLv = Utils.findRequiredViewAsType(source, R.id.llInstallLv, "field 'llInstallLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llControlLv, "field 'llControlLv' and method 'onViewClick'");
    fragment.llControlLv = Utils.castView(view, R.id.llControlLv, "field 'llControlLv'", LinearLayout.class);
    llControlLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    fragment.llNotJiaGu = Utils.findRequiredViewAsType(source, R.id.llNotJiaGu, "field 'llNotJiaGu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llUpdateKidType, "field 'llUpdateKidType' and method 'onViewClick'");
    fragment.llUpdateKidType = Utils.castView(view, R.id.llUpdateKidType, "field 'llUpdateKidType'", LinearLayout.class);
    llUpdateKidTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    fragment.tvControlLv = Utils.findRequiredViewAsType(source, R.id.tvControlLv, "field 'tvControlLv'", TextView.class);
    fragment.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    fragment.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
    // llVideo here and ivCloseVideo further down both go to onViewClick, so the same handler is
    // reached with two different views.
    view = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onViewClick'");
    fragment.llVideo = Utils.castView(view, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    fragment.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    fragment.ivDoingNow = Utils.findRequiredViewAsType(source, R.id.ivDoingNow, "field 'ivDoingNow'", ImageView.class);
    fragment.tvDoingNow = Utils.findRequiredViewAsType(source, R.id.tvDoingNow, "field 'tvDoingNow'", TextView.class);
    fragment.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
    fragment.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    fragment.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    fragment.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    fragment.ivUseAppNow = Utils.findRequiredViewAsType(source, R.id.ivUseAppNow, "field 'ivUseAppNow'", ImageView.class);
    fragment.tvUseAppNow = Utils.findRequiredViewAsType(source, R.id.tvUseAppNow, "field 'tvUseAppNow'", TextView.class);
    fragment.tvTUseTime = Utils.findRequiredViewAsType(source, R.id.tvTUseTime, "field 'tvTUseTime'", TextView.class);
    fragment.tvYUseTime = Utils.findRequiredViewAsType(source, R.id.tvYUseTime, "field 'tvYUseTime'", TextView.class);
    fragment.llMoreUseData = Utils.findRequiredViewAsType(source, R.id.llMoreUseData, "field 'llMoreUseData'", LinearLayout.class);
    fragment.tv7DaySueTime = Utils.findRequiredViewAsType(source, R.id.tv7DaySueTime, "field 'tv7DaySueTime'", TextView.class);
    fragment.tv7DayLv = Utils.findRequiredViewAsType(source, R.id.tv7DayLv, "field 'tv7DayLv'", TextView.class);
    fragment.tv7DayEye = Utils.findRequiredViewAsType(source, R.id.tv7DayEye, "field 'tv7DayEye'", TextView.class);
    fragment.tv7DaySueTimeTotle = Utils.findRequiredViewAsType(source, R.id.tv7DaySueTimeTotle, "field 'tv7DaySueTimeTotle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll7Use, "field 'll7Use' and method 'onViewClick'");
    fragment.ll7Use = Utils.castView(view, R.id.ll7Use, "field 'll7Use'", LinearLayout.class);
    ll7UseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    fragment.tvAppUseCount = Utils.findRequiredViewAsType(source, R.id.tvAppUseCount, "field 'tvAppUseCount'", TextView.class);
    fragment.tvAppUseTime = Utils.findRequiredViewAsType(source, R.id.tvAppUseTime, "field 'tvAppUseTime'", TextView.class);
    fragment.tvAppUseScale = Utils.findRequiredViewAsType(source, R.id.tvAppUseScale, "field 'tvAppUseScale'", TextView.class);
    fragment.tvAppUseName = Utils.findRequiredViewAsType(source, R.id.tvAppUseName, "field 'tvAppUseName'", TextView.class);
    // The checkbox is bound as a field only. Unlike the views routed to onViewClick, it gets no
    // listener of any kind here.
    fragment.cbShowMore = Utils.findRequiredViewAsType(source, R.id.cbShowMore, "field 'cbShowMore'", CheckBox.class);
    // Both RecyclerViews are bound with no adapter or layout manager, and this binding sets
    // neither.
    fragment.mRecyclerViewControl = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewControl, "field 'mRecyclerViewControl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llInstall, "field 'llInstall' and method 'onViewClick'");
    fragment.llInstall = Utils.castView(view, R.id.llInstall, "field 'llInstall'", LinearLayout.class);
    llInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    fragment.tvInstallTip = Utils.findRequiredViewAsType(source, R.id.tvInstallTip, "field 'tvInstallTip'", TextView.class);
    fragment.ivInstallTip = Utils.findRequiredViewAsType(source, R.id.ivInstallTip, "field 'ivInstallTip'", ImageView.class);
    fragment.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    fragment.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'onViewClick'");
    fragment.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    // The Banner is only found and stored. No adapter or images are attached in this binding.
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // llWeekly and llCreateFamily follow the same pattern as llVideo: each gets a field and a
    // listener here, while ivCloseWeekly and ivCloseCreateFamily get only listeners further down.
    view = Utils.findRequiredView(source, R.id.llWeekly, "field 'llWeekly' and method 'onViewClick'");
    fragment.llWeekly = Utils.castView(view, R.id.llWeekly, "field 'llWeekly'", LinearLayout.class);
    llWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCreateFamily, "field 'llCreateFamily' and method 'onViewClick'");
    fragment.llCreateFamily = Utils.castView(view, R.id.llCreateFamily, "field 'llCreateFamily'", LinearLayout.class);
    llCreateFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotifyPwd, "field 'llNotifyPwd' and method 'onViewClick'");
    fragment.llNotifyPwd = Utils.castView(view, R.id.llNotifyPwd, "field 'llNotifyPwd'", LinearLayout.class);
    llNotifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    // llNotifyPwd and tvNotifyPwd each get their own listener, so a tap on either one reaches
    // onViewClick with a different view.
    view = Utils.findRequiredView(source, R.id.tvNotifyPwd, "field 'tvNotifyPwd' and method 'onViewClick'");
    fragment.tvNotifyPwd = Utils.castView(view, R.id.tvNotifyPwd, "field 'tvNotifyPwd'", TextView.class);
    tvNotifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    fragment.tvPositionUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvPositionUpdateTime, "field 'tvPositionUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPosition, "field 'tvPosition' and method 'onViewClick'");
    fragment.tvPosition = Utils.castView(view, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    fragment.tvNoEvent = Utils.findRequiredViewAsType(source, R.id.tvNoEvent, "field 'tvNoEvent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreEvent, "field 'tvMoreEvent' and method 'onViewClick'");
    fragment.tvMoreEvent = Utils.castView(view, R.id.tvMoreEvent, "field 'tvMoreEvent'", TextView.class);
    tvMoreEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    fragment.llHasEvent = Utils.findRequiredViewAsType(source, R.id.llHasEvent, "field 'llHasEvent'", LinearLayout.class);
    fragment.mRecyclerViewData = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewData, "field 'mRecyclerViewData'", RecyclerView.class);
    // For views without a fragment field, the description names only the method and no cast is
    // made, so the result stays a plain View.
    view = Utils.findRequiredView(source, R.id.llKidInfo, "method 'onViewClick'");
    llKidInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKidName, "method 'onViewClick'");
    llKidNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPosition, "method 'onViewClick'");
    llPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTorraVel, "method 'onViewClick'");
    tvTorraVelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDaily, "method 'onViewClick'");
    llDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseWeekly, "method 'onViewClick'");
    ivCloseWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseCreateFamily, "method 'onViewClick'");
    ivCloseCreateFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDoingNow, "method 'onViewClick'");
    llDoingNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseVideo, "method 'onViewClick'");
    ivCloseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUseAppNow, "method 'onViewClick'");
    llUseAppNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll7DaySueTime, "method 'onViewClick'");
    ll7DaySueTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll7DayLv, "method 'onViewClick'");
    ll7DayLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.llv2, "method 'onViewClick'");
    llv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
    // This is the last lookup. Reaching the end of the constructor means every required view was
    // found and every listener field is non-null, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.llRiskForewarning, "method 'onViewClick'");
    llRiskForewarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClick(param1View);
      }
    });
  }

  /**
   * Releases the binding in three steps: it marks the binding as cleared, nulls the fragment's
   * view fields, and then detaches and drops the listeners. A constructor that threw leaves no
   * instance, so unbind only ever runs after a complete binding.
   */
  public void unbind() {
    // target is read into a local before it is cleared, because the field is nulled on the next
    // lines but the fragment's fields still have to be reset.
    MainFragment fragment = this.target;
    // A null target means unbind already ran. The second call fails with a clear message instead
    // of dereferencing the listener fields, which are null by then.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work, so even if a later step throws, a repeat call is rejected
    // rather than replaying the cleanup.
    this.target = null;

    // Nulling these fields lets the fragment outlive its view hierarchy without keeping those
    // views reachable. After this point, fragment code that reads these fields sees null until a
    // new binding is created.
    fragment.mRefreshLayout = null;
    fragment.scrollView = null;
    fragment.llSysMsg = null;
    fragment.tvSysMsg = null;
    fragment.llVipStatus = null;
    fragment.ivVipStatus = null;
    fragment.tvVipName = null;
    fragment.rivHeader = null;
    fragment.tvBindName = null;
    fragment.tvModel = null;
    fragment.ivStatus = null;
    fragment.tvOnloineStatus = null;
    fragment.llInstallLv = null;
    fragment.llControlLv = null;
    fragment.llNotJiaGu = null;
    fragment.llUpdateKidType = null;
    fragment.tvControlLv = null;
    fragment.ivLock = null;
    fragment.ivQrcode = null;
    fragment.llVideo = null;
    fragment.tvRanking = null;
    fragment.ivDoingNow = null;
    fragment.tvDoingNow = null;
    fragment.llHasData = null;
    fragment.tvText1 = null;
    fragment.tvText2 = null;
    fragment.tvText3 = null;
    fragment.ivUseAppNow = null;
    fragment.tvUseAppNow = null;
    fragment.tvTUseTime = null;
    fragment.tvYUseTime = null;
    fragment.llMoreUseData = null;
    fragment.tv7DaySueTime = null;
    fragment.tv7DayLv = null;
    fragment.tv7DayEye = null;
    fragment.tv7DaySueTimeTotle = null;
    fragment.ll7Use = null;
    fragment.tvAppUseCount = null;
    fragment.tvAppUseTime = null;
    fragment.tvAppUseScale = null;
    fragment.tvAppUseName = null;
    fragment.cbShowMore = null;
    fragment.mRecyclerViewControl = null;
    fragment.llInstall = null;
    fragment.tvInstallTip = null;
    fragment.ivInstallTip = null;
    fragment.tvSub = null;
    fragment.llTip = null;
    fragment.tvTip = null;
    fragment.banner = null;
    fragment.llWeekly = null;
    fragment.llCreateFamily = null;
    fragment.llNotifyPwd = null;
    fragment.tvNotifyPwd = null;
    fragment.tvPositionUpdateTime = null;
    fragment.tvPosition = null;
    fragment.tvNoEvent = null;
    fragment.tvMoreEvent = null;
    fragment.llHasEvent = null;
    fragment.mRecyclerViewData = null;

    // Each listener is removed before its view reference is dropped. Removing it also releases the
    // anonymous listener that captured the fragment, which breaks the path from the view back to
    // the fragment.
    rivHeaderView.setOnClickListener(null);
    rivHeaderView = null;
    llControlLvView.setOnClickListener(null);
    llControlLvView = null;
    llUpdateKidTypeView.setOnClickListener(null);
    llUpdateKidTypeView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    ll7UseView.setOnClickListener(null);
    ll7UseView = null;
    llInstallView.setOnClickListener(null);
    llInstallView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    llWeeklyView.setOnClickListener(null);
    llWeeklyView = null;
    llCreateFamilyView.setOnClickListener(null);
    llCreateFamilyView = null;
    llNotifyPwdView.setOnClickListener(null);
    llNotifyPwdView = null;
    tvNotifyPwdView.setOnClickListener(null);
    tvNotifyPwdView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    tvMoreEventView.setOnClickListener(null);
    tvMoreEventView = null;
    // The views below have no fragment field, so this is the only place their listeners are
    // removed.
    llKidInfoView.setOnClickListener(null);
    llKidInfoView = null;
    llKidNameView.setOnClickListener(null);
    llKidNameView = null;
    llPositionView.setOnClickListener(null);
    llPositionView = null;
    tvTorraVelView.setOnClickListener(null);
    tvTorraVelView = null;
    llDailyView.setOnClickListener(null);
    llDailyView = null;
    ivCloseWeeklyView.setOnClickListener(null);
    ivCloseWeeklyView = null;
    ivCloseCreateFamilyView.setOnClickListener(null);
    ivCloseCreateFamilyView = null;
    llDoingNowView.setOnClickListener(null);
    llDoingNowView = null;
    ivCloseVideoView.setOnClickListener(null);
    ivCloseVideoView = null;
    llUseAppNowView.setOnClickListener(null);
    llUseAppNowView = null;
    ll7DaySueTimeView.setOnClickListener(null);
    ll7DaySueTimeView = null;
    ll7DayLvView.setOnClickListener(null);
    ll7DayLvView = null;
    llv2View.setOnClickListener(null);
    llv2View = null;
    // After this last pair, the binding holds no view or fragment references.
    llRiskForewarningView.setOnClickListener(null);
    llRiskForewarningView = null;
  }
}
