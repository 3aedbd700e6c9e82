/*
 * Connects FlexibleGuideWeekActivity to its layout. Two RecyclerViews and two TextViews are looked
 * up by id and written into the activity, and clicks on tvShowLog, tvCancel and btnSubmit go to
 * the activity's single onClick method. Construction and unbind form a pair: unbind nulls what
 * construction assigned, and it may be called only once.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class FlexibleGuideWeekActivity_ViewBinding implements Unbinder {
    private FlexibleGuideWeekActivity target;

    private View tvShowLogView;
    private View tvCancelView;
    private View btnSubmitView;

    @UiThread
    public FlexibleGuideWeekActivity_ViewBinding(FlexibleGuideWeekActivity target) {
        // Searches from the decor view, so setContentView must have run first, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlexibleGuideWeekActivity_ViewBinding(final FlexibleGuideWeekActivity target, View source) {
        this.target = target;

        // Lookups run in order, and if one throws, the fields and listeners set before it stay
        // assigned.
        target.mRecyclerViewDay = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDay, "field 'mRecyclerViewDay'", RecyclerView.class);
        target.mRecyclerViewDay2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDay2, "field 'mRecyclerViewDay2'", RecyclerView.class);
        // tvShowLog is both stored in the activity and clickable. It is found once, cast to
        // TextView, and kept in tvShowLogView for unbind.
        View viewtShowLog = Utils.findRequiredView(source, R.id.tvShowLog, "field 'tvShowLog' and method 'onClick'");
        target.tvShowLog = Utils.castView(viewtShowLog, R.id.tvShowLog, "field 'tvShowLog'", TextView.class);
        tvShowLogView = viewtShowLog;
        viewtShowLog.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // tvTip2 has no click handler, so it needs no private field for unbind to clear.
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);

        // Found only for its click handler; the activity gets no reference to this view.
        View viewtCancel = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        tvCancelView = viewtCancel;
        viewtCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        View viewBtnSubmit = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        btnSubmitView = viewBtnSubmit;
        viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlexibleGuideWeekActivity target = this.target;
        // A null target means unbind already ran, and this check makes a second unbind fail
        // loudly.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewDay = null;
        target.mRecyclerViewDay2 = null;
        target.tvShowLog = null;
        target.tvTip2 = null;

        // The anonymous listeners hold target, so removing them lets the activity be collected
        // even if these views live on.
        tvShowLogView.setOnClickListener(null);
        tvShowLogView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
