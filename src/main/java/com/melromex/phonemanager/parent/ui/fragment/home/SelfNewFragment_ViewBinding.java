/*
 * Binds the self-discipline fragment's layout views with Butter Knife. The constructor looks up
 * each view by id in the inflated source view and stores typed references in the target's fields.
 * For each clickable view it also attaches a debouncing click listener that forwards to
 * target.onClick. The binding keeps its own reference to every clickable view, so unbind() can
 * null the target's fields and then detach those listeners. unbind() may succeed only once per
 * binding.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.marqueeview.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelfNewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled; unbind() sets this to null, which also marks the
     * binding as released.
     */
    public SelfNewFragment target;

    /**
     * Each view* field holds a clickable view found by the constructor. They exist so unbind() can
     * remove the listeners, including from views that have no field on the target.
     */
    public View viewIvIcon;

    public View viewTvCreateSelfPlan;

    public View viewTvSelfStatusBtn;

    public View viewLlSelfTrack;

    public View viewLlSelfShop;

    public View viewLlSelfControl;

    public View viewTvShowTipDialog;

    public View viewLlSelfMsg;

    public View viewTvSelfShare;

    public View viewLlBeforMsg;

    public View viewLlSelfMessage;

    /**
     * Marked for the main thread. Every lookup throws if the id is missing from source, naming the
     * field or method from its description string, so a layout without one of these ids fails here
     * rather than later in the fragment.
     */
    @UiThread
    public SelfNewFragment_ViewBinding(SelfNewFragment target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first so the same instance can be cast for the field, kept for
        // unbind() and given a listener.
        view = Utils.findRequiredView(
                source, R.id.ivIcon, "field 'ivIcon' and method 'onClick'");
        target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
        viewIvIcon = view;
        // The debouncing listener ignores further clicks, on this or any other debounced view,
        // until its posted re-enable runs, so a double tap calls onClick once. Every listener here
        // passes the tapped view to the same target.onClick, which must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one step for views that need only a
        // field and no listener; a view of a different class makes the cast throw.
        target.ivSelfBg = Utils.findRequiredViewAsType(source, R.id.ivSelfBg, "field 'ivSelfBg'",
                ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'",
                MarqueeView.class);
        view = Utils.findRequiredView(
                source, R.id.tvCreateSelfPlan, "field 'tvCreateSelfPlan' and method 'onClick'");
        target.tvCreateSelfPlan = Utils.castView(view, R.id.tvCreateSelfPlan, "field 'tvCreateSelfPlan'", TextView.class);
        viewTvCreateSelfPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tvDayCount, "field 'tvDayCount'", TextView.class);
        target.tvDefaultCount = Utils.findRequiredViewAsType(source, R.id.tvDefaultCount, "field 'tvDefaultCount'"
                , TextView.class);
        target.tvKeepCount = Utils.findRequiredViewAsType(source, R.id.tvKeepCount, "field 'tvKeepCount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tvRedPoint, "field 'tvRedPoint'"
                , TextView.class);
        target.tvRedPointMsg = Utils.findRequiredViewAsType(source, R.id.tvRedPointMsg, "field 'tvRedPointMsg'"
                , TextView.class);
        target.tvSelfPoints = Utils.findRequiredViewAsType(source, R.id.tvSelfPoints, "field 'tvSelfPoints'", TextView.class);
        target.tvSelfPointsLv = Utils.findRequiredViewAsType(source, R.id.tvSelfPointsLv, "field 'tvSelfPointsLv'", TextView.class);
        view = Utils.findRequiredView(
                source, R.id.tvSelfStatusBtn, "field 'tvSelfStatusBtn' and method 'onClick'");
        target.tvSelfStatusBtn = Utils.castView(view, R.id.tvSelfStatusBtn, "field 'tvSelfStatusBtn'", TextView.class);
        viewTvSelfStatusBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSelfStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvSelfStatusTitle, "field 'tvSelfStatusTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
        target.tvYPoints = Utils.findRequiredViewAsType(source, R.id.tvYPoints, "field 'tvYPoints'", TextView.class);

        // From here on the views get only a click listener and no field on the target, so the
        // view* field is their only stored reference.
        view = Utils.findRequiredView(
                source, R.id.llSelfTrack, "method 'onClick'");
        viewLlSelfTrack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(
                source, R.id.llSelfShop, "method 'onClick'");
        viewLlSelfShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(
                source, R.id.llSelfControl, "method 'onClick'");
        viewLlSelfControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(
                source, R.id.tvShowTipDialog, "method 'onClick'");
        viewTvShowTipDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(
                source, R.id.llSelfMsg, "method 'onClick'");
        viewLlSelfMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(
                source, R.id.tvSelfShare, "method 'onClick'");
        viewTvSelfShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(
                source, R.id.llBeforMsg, "method 'onClick'");
        viewLlBeforMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(
                source, R.id.llSelfMessage, "method 'onClick'");
        viewLlSelfMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfNewFragment target = this.target;
        // A second call finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later step throws, any further call is rejected
        // by the check above.
        this.target = null;

        target.ivIcon = null;
        target.ivSelfBg = null;
        target.mRefreshLayout = null;
        target.marqueeView = null;
        target.tvCreateSelfPlan = null;
        target.tvDayCount = null;
        target.tvDefaultCount = null;
        target.tvKeepCount = null;
        target.tvName = null;
        target.tvRedPoint = null;
        target.tvRedPointMsg = null;
        target.tvSelfPoints = null;
        target.tvSelfPointsLv = null;
        target.tvSelfStatusBtn = null;
        target.tvSelfStatusTitle = null;
        target.tvStatus = null;
        target.llNotData = null;
        target.tvYPoints = null;


        // Each listener is removed before its reference is dropped; a view left with its listener
        // would still call target.onClick after unbind.
        viewIvIcon.setOnClickListener(null);
        viewIvIcon = null;
        viewTvCreateSelfPlan.setOnClickListener(null);
        viewTvCreateSelfPlan = null;
        viewTvSelfStatusBtn.setOnClickListener(null);
        viewTvSelfStatusBtn = null;
        viewLlSelfTrack.setOnClickListener(null);
        viewLlSelfTrack = null;
        viewLlSelfShop.setOnClickListener(null);
        viewLlSelfShop = null;
        viewLlSelfControl.setOnClickListener(null);
        viewLlSelfControl = null;
        viewTvShowTipDialog.setOnClickListener(null);
        viewTvShowTipDialog = null;
        viewLlSelfMsg.setOnClickListener(null);
        viewLlSelfMsg = null;
        viewTvSelfShare.setOnClickListener(null);
        viewTvSelfShare = null;
        viewLlBeforMsg.setOnClickListener(null);
        viewLlBeforMsg = null;
        viewLlSelfMessage.setOnClickListener(null);
        viewLlSelfMessage = null;
    }
}
