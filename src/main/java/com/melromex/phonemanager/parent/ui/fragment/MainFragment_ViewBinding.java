/*
 * Connects MainFragment's view fields to the views in its layout and routes clicks on selected
 * views to the fragment's single onViewClick handler. The constructor looks up each view by id.
 * Plain fields are only assigned. Clickable views are also stored in this object's own fields and
 * given a debouncing listener that forwards the clicked view. Some clickable views also get a
 * field on the fragment, while others only get the listener. unbind walks the stored clickable
 * views, removes their listeners and drops the references.
 */
package com.melromex.phonemanager.parent.ui.fragment;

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

/**
 * Holds no reference to the fragment itself. The fragment is reachable only through the listeners,
 * so removing those in unbind is what stops the views from pointing at it.
 */
public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Each field keeps a view that got a click listener in the constructor, because unbind must
     * reach that view again to remove the listener; views bound without a listener are not kept.
     */
    public View rivHeaderView;
    public View tvVipView;
    public View ll7UseView;
    public View llInstallView;
    public View tvTipView;
    public View llWeeklyView;
    public View llCreateFamilyView;
    public View llNotifyPwdView;
    public View tvNotifyPwdView;
    public View tvPositionView;
    public View llKidNameView;
    public View llPositionView;
    public View tvMoreEventView;
    public View tvTorraVelView;
    public View llDailyView;
    public View ivCloseWeeklyView;
    public View ivCloseCreateFamilyView;
    public View llDoingNowView;
    public View llUseAppNowView;
    public View ll7DaySueTimeView;
    public View ll7DayLvView;
    public View llv2View;
    public View llControlLvView;
    public View llRiskForewarningView;

    /**
     * Assigns straight into the fragment's fields, so those fields cannot be private. Every lookup
     * is required: a missing id or mismatched type throws, and the string argument becomes part of
     * that exception's message.
     */
    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llSysMsg = Utils.findRequiredViewAsType(source, R.id.llSysMsg, "field 'llSysMsg'", LinearLayout.class);
        target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tvSysMsg, "field 'tvSysMsg'", TextView.class);
        // Local reused for every clickable view. Each one is found once, cast into the fragment
        // field where there is one, saved here for unbind, and then given its listener.
        View view;
        // The description names both the field and the handler, so a missing rivHeader reports
        // both uses in the error.
        view = Utils.findRequiredView(source, R.id.rivHeader, "field 'rivHeader' and method 'onViewClick'");
        // castView checks that the found view is a RoundImageView before assigning, so a different
        // type in the layout fails here instead of later in the fragment.
        target.rivHeader = Utils.castView(view, R.id.rivHeader, "field 'rivHeader'", RoundImageView.class);
        rivHeaderView = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same onViewClick and passes the view that
                // was tapped, so the handler can tell the sources apart.
                target.onViewClick(p0);
            }
        });
        // These lookups only assign fields; they are independent of one another, so their order
        // among themselves does not matter.
        target.tvBindName = Utils.findRequiredViewAsType(source, R.id.tvBindName, "field 'tvBindName'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvOnloineStatus = Utils.findRequiredViewAsType(source, R.id.tvOnloineStatus, "field 'tvOnloineStatus'", TextView.class);
        target.llInstallLv = Utils.findRequiredViewAsType(source, R.id.llInstallLv, "field 'llInstallLv'", LinearLayout.class);
        target.tvControlLv = Utils.findRequiredViewAsType(source, R.id.tvControlLv, "field 'tvControlLv'", TextView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
        // tvVip is both a TextView field on the fragment and a click target, so it goes through
        // the find, cast, store and listen sequence.
        view = Utils.findRequiredView(source, R.id.tvVip, "field 'tvVip' and method 'onViewClick'");
        target.tvVip = Utils.castView(view, R.id.tvVip, "field 'tvVip'", TextView.class);
        tvVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The views from ivQrcode through tv7DaySueTimeTotle are bound as references only. Because
        // each lookup is required, a layout missing any one of them still aborts the whole
        // binding.
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
        target.ivTipUp = Utils.findRequiredViewAsType(source, R.id.ivTipUp, "field 'ivTipUp'", ImageView.class);
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
        target.ivDoingNow = Utils.findRequiredViewAsType(source, R.id.ivDoingNow, "field 'ivDoingNow'", ImageView.class);
        target.tvDoingNow = Utils.findRequiredViewAsType(source, R.id.tvDoingNow, "field 'tvDoingNow'", TextView.class);
        target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
        target.ivUseAppNow = Utils.findRequiredViewAsType(source, R.id.ivUseAppNow, "field 'ivUseAppNow'", ImageView.class);
        target.tvUseAppNow = Utils.findRequiredViewAsType(source, R.id.tvUseAppNow, "field 'tvUseAppNow'", TextView.class);
        target.tvTUseTime = Utils.findRequiredViewAsType(source, R.id.tvTUseTime, "field 'tvTUseTime'", TextView.class);
        target.tvYUseTime = Utils.findRequiredViewAsType(source, R.id.tvYUseTime, "field 'tvYUseTime'", TextView.class);
        target.llMoreUseData = Utils.findRequiredViewAsType(source, R.id.llMoreUseData, "field 'llMoreUseData'", LinearLayout.class);
        target.tv7DaySueTime = Utils.findRequiredViewAsType(source, R.id.tv7DaySueTime, "field 'tv7DaySueTime'", TextView.class);
        target.tv7DayLv = Utils.findRequiredViewAsType(source, R.id.tv7DayLv, "field 'tv7DayLv'", TextView.class);
        target.tv7DayEye = Utils.findRequiredViewAsType(source, R.id.tv7DayEye, "field 'tv7DayEye'", TextView.class);
        target.tv7DaySueTimeTotle = Utils.findRequiredViewAsType(source, R.id.tv7DaySueTimeTotle, "field 'tv7DaySueTimeTotle'", TextView.class);
        // ll7Use is typed as LinearLayout. Taps inside it that no clickable child handles reach
        // this listener.
        view = Utils.findRequiredView(source, R.id.ll7Use, "field 'll7Use' and method 'onViewClick'");
        target.ll7Use = Utils.castView(view, R.id.ll7Use, "field 'll7Use'", LinearLayout.class);
        ll7UseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvAppUseCount = Utils.findRequiredViewAsType(source, R.id.tvAppUseCount, "field 'tvAppUseCount'", TextView.class);
        target.tvAppUseTime = Utils.findRequiredViewAsType(source, R.id.tvAppUseTime, "field 'tvAppUseTime'", TextView.class);
        target.tvAppUseScale = Utils.findRequiredViewAsType(source, R.id.tvAppUseScale, "field 'tvAppUseScale'", TextView.class);
        target.tvAppUseName = Utils.findRequiredViewAsType(source, R.id.tvAppUseName, "field 'tvAppUseName'", TextView.class);
        // cbShowMore is bound as a CheckBox with no listener attached here, so its checked-state
        // changes are not routed to onViewClick.
        target.cbShowMore = Utils.findRequiredViewAsType(source, R.id.cbShowMore, "field 'cbShowMore'", CheckBox.class);
        // mRecyclerViewControl only gets its reference; no adapter or layout manager is set in
        // this class.
        target.mRecyclerViewControl = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewControl, "field 'mRecyclerViewControl'", RecyclerView.class);
        // Storing llInstall in llInstallView is what lets unbind detach this listener later.
        view = Utils.findRequiredView(source, R.id.llInstall, "field 'llInstall' and method 'onViewClick'");
        target.llInstall = Utils.castView(view, R.id.llInstall, "field 'llInstall'", LinearLayout.class);
        llInstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvInstallTip = Utils.findRequiredViewAsType(source, R.id.tvInstallTip, "field 'tvInstallTip'", TextView.class);
        target.ivInstallTip = Utils.findRequiredViewAsType(source, R.id.ivInstallTip, "field 'ivInstallTip'", ImageView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
        // tvTip is kept as a TextView field and also forwards taps, so the same view is both a
        // reference and a click target.
        view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'onViewClick'");
        target.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'", TextView.class);
        tvTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // banner is bound by type only; the cast succeeds only if the layout declares a Banner at
        // this id.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // llWeekly and llCreateFamily, and further down ivCloseWeekly and ivCloseCreateFamily,
        // each reach onViewClick with their own view. The handler can therefore tell a tap on one
        // of these views from a tap on its close icon by the view it receives.
        view = Utils.findRequiredView(source, R.id.llWeekly, "field 'llWeekly' and method 'onViewClick'");
        target.llWeekly = Utils.castView(view, R.id.llWeekly, "field 'llWeekly'", LinearLayout.class);
        llWeeklyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCreateFamily, "field 'llCreateFamily' and method 'onViewClick'");
        target.llCreateFamily = Utils.castView(view, R.id.llCreateFamily, "field 'llCreateFamily'", LinearLayout.class);
        llCreateFamilyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // llNotifyPwd and tvNotifyPwd are separate click targets with separate listeners and
        // stored views; if one sits inside the other, the inner view's listener takes the tap.
        view = Utils.findRequiredView(source, R.id.llNotifyPwd, "field 'llNotifyPwd' and method 'onViewClick'");
        target.llNotifyPwd = Utils.castView(view, R.id.llNotifyPwd, "field 'llNotifyPwd'", LinearLayout.class);
        llNotifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotifyPwd, "field 'tvNotifyPwd' and method 'onViewClick'");
        target.tvNotifyPwd = Utils.castView(view, R.id.tvNotifyPwd, "field 'tvNotifyPwd'", TextView.class);
        tvNotifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // tvPositionUpdateTime is reference-only, while tvPosition next to it is both clickable
        // and kept as a field.
        target.tvPositionUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvPositionUpdateTime, "field 'tvPositionUpdateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPosition, "field 'tvPosition' and method 'onViewClick'");
        target.tvPosition = Utils.castView(view, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        tvPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvNoEvent = Utils.findRequiredViewAsType(source, R.id.tvNoEvent, "field 'tvNoEvent'", TextView.class);
        target.llHasEvent = Utils.findRequiredViewAsType(source, R.id.llHasEvent, "field 'llHasEvent'", LinearLayout.class);
        target.mRecyclerViewData = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewData, "field 'mRecyclerViewData'", RecyclerView.class);
        // From here on, the views are click targets only. The fragment has no field for them, so
        // the description mentions just the method, and each view is held only in this object's
        // field until unbind.
        view = Utils.findRequiredView(source, R.id.llKidName, "method 'onViewClick'");
        llKidNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPosition, "method 'onViewClick'");
        llPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMoreEvent, "method 'onViewClick'");
        tvMoreEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTorraVel, "method 'onViewClick'");
        tvTorraVelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // llDaily follows the same method-only pattern; each view is stored before its listener is
        // set, so every view that has a listener also has a stored reference.
        view = Utils.findRequiredView(source, R.id.llDaily, "method 'onViewClick'");
        llDailyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCloseWeekly, "method 'onViewClick'");
        ivCloseWeeklyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCloseCreateFamily, "method 'onViewClick'");
        ivCloseCreateFamilyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // llDoingNow and llUseAppNow are click targets, while the ivDoingNow, tvDoingNow,
        // ivUseAppNow and tvUseAppNow fields bound earlier have no listener of their own.
        view = Utils.findRequiredView(source, R.id.llDoingNow, "method 'onViewClick'");
        llDoingNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUseAppNow, "method 'onViewClick'");
        llUseAppNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // ll7DaySueTime and ll7DayLv are clickable, whereas tv7DaySueTime and tv7DayLv were bound
        // above without listeners, so taps reach onViewClick through these ids.
        view = Utils.findRequiredView(source, R.id.ll7DaySueTime, "method 'onViewClick'");
        ll7DaySueTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll7DayLv, "method 'onViewClick'");
        ll7DayLvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llv2, "method 'onViewClick'");
        llv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // llControlLv is clickable, while tvControlLv, assigned near the top, is not.
        view = Utils.findRequiredView(source, R.id.llControlLv, "method 'onViewClick'");
        llControlLvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Like the others, this listener captures target from the constructor parameter, so the
        // fragment stays reachable from the view until unbind removes the listener.
        view = Utils.findRequiredView(source, R.id.llRiskForewarning, "method 'onViewClick'");
        llRiskForewarningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Detaches every listener set in the constructor and drops each stored view. There is no
     * guard, so a second call dereferences the now-null fields and throws NullPointerException.
     * The fragment's own view fields are left as they are.
     */
    @Override
    public void unbind() {
        // Each listener is removed before its field is nulled, since the field is the only path
        // back to the view.
        rivHeaderView.setOnClickListener(null);
        rivHeaderView = null;
        tvVipView.setOnClickListener(null);
        tvVipView = null;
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
        llKidNameView.setOnClickListener(null);
        llKidNameView = null;
        llPositionView.setOnClickListener(null);
        llPositionView = null;
        tvMoreEventView.setOnClickListener(null);
        tvMoreEventView = null;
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
        llUseAppNowView.setOnClickListener(null);
        llUseAppNowView = null;
        ll7DaySueTimeView.setOnClickListener(null);
        ll7DaySueTimeView = null;
        ll7DayLvView.setOnClickListener(null);
        ll7DayLvView = null;
        llv2View.setOnClickListener(null);
        llv2View = null;
        llControlLvView.setOnClickListener(null);
        llControlLvView = null;
        llRiskForewarningView.setOnClickListener(null);
        llRiskForewarningView = null;
    }

}
