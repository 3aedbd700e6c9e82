/*
 * Binds FlexibleGuideOpenTimeActivity's views to its fields and sends clicks on four views to the
 * activity's single onClick method, using ButterKnife's runtime helpers. The constructor looks up
 * each view by resource id, assigns the two activity fields, and keeps the clickable views in
 * private fields. unbind reverses this later, so it must follow construction and may run only
 * once.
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

public class FlexibleGuideOpenTimeActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private FlexibleGuideOpenTimeActivity target;

    /**
     * These views are kept only so unbind can detach their listeners. tvCancel, btnSubmit and
     * llChooseUseTime get a click handler but no activity field.
     */
    private View tvUsedTimeView;
    private View tvCancelView;
    private View btnSubmitView;
    private View llChooseUseTimeView;

    @UiThread
    public FlexibleGuideOpenTimeActivity_ViewBinding(FlexibleGuideOpenTimeActivity target)
    {
        // Searches from the window's decor view, so the activity's content must already be set, or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlexibleGuideOpenTimeActivity_ViewBinding(final FlexibleGuideOpenTimeActivity target, View source)
    {
        this.target = target;

        target.mRecyclerViewDay2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDay2, "field 'mRecyclerViewDay2'", RecyclerView.class);
        // findRequiredView throws if the id is not found, and the description string names the
        // field and method in that error.
        View viewtUsedTime = Utils.findRequiredView(source, R.id.tvUsedTime, "field 'tvUsedTime' and method 'onClick'");
        target.tvUsedTime = Utils.castView(viewtUsedTime, R.id.tvUsedTime, "field 'tvUsedTime'", TextView.class);
        tvUsedTimeView = viewtUsedTime;
        // The debouncing listener drops rapid repeat clicks. All four listeners call the same
        // onClick, so the activity must tell the views apart by the View it is passed.
        viewtUsedTime.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });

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
        View viewllChooseUseTime = Utils.findRequiredView(source, R.id.llChooseUseTime, "method 'onClick'");
        llChooseUseTimeView = viewllChooseUseTime;
        viewllChooseUseTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FlexibleGuideOpenTimeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call fails at the check above instead of
        // working on fields that are already nulled.
        this.target = null;

        target.mRecyclerViewDay2 = null;
        target.tvUsedTime = null;

        // Each anonymous listener captures target, so detaching it stops a view that outlives the
        // activity from keeping the activity reachable.
        tvUsedTimeView.setOnClickListener(null);
        tvUsedTimeView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llChooseUseTimeView.setOnClickListener(null);
        llChooseUseTimeView = null;
    }
}
