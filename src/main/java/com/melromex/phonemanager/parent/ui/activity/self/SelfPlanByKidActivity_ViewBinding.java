/*
 * Connects the child-side plan screen's views to fields of SelfPlanByKidActivity and sends clicks
 * on the choose-time, add-plan and submit views to the activity's onClick. The constructor
 * resolves each view by id under a root view. Ten views go into activity fields, and the three
 * clickable views are kept here so their listeners can be removed. unbind clears the fields and
 * listeners, and it may run only once, because a second call throws.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfPlanByKidActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null; that null is what rejects a repeated
     * unbind.
     */
    private SelfPlanByKidActivity target;

    /**
     * These are kept so unbind can reach the listeners; tvSubmit is referenced only here because
     * the activity has no field for it.
     */
    private View llChooseTimeClickView;
    private View tvAddPlanClickView;
    private View tvSubmitClickView;

    @UiThread
    public SelfPlanByKidActivity_ViewBinding(SelfPlanByKidActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfPlanByKidActivity_ViewBinding(final SelfPlanByKidActivity target, View source) {
        this.target = target;

        View view;
        // llChooseTime is looked up once, cast and stored as a LinearLayout, and that same View
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.llChooseTime, "field 'llChooseTime' and method 'onClick'");
        target.llChooseTime = Utils.castView(view, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
        llChooseTimeClickView = view;
        // The debouncing listener drops rapid repeat taps. Because the three sources share one
        // onClick, the activity must branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvAddPlan, "field 'tvAddPlan' and method 'onClick'");
        target.tvAddPlan = Utils.castView(view, R.id.tvAddPlan, "field 'tvAddPlan'", TextView.class);
        tvAddPlanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        // A missing tvParent, or one that is not a TextView, throws IllegalStateException and
        // stops the rest of the binding.
        target.tvParent = Utils.findRequiredViewAsType(source, R.id.tvParent, "field 'tvParent'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvPointsLv = Utils.findRequiredViewAsType(source, R.id.tvPointsLv, "field 'tvPointsLv'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvToControl = Utils.findRequiredViewAsType(source, R.id.tvToControl, "field 'tvToControl'", TextView.class);
        // Submit gets a click listener but no activity field.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        tvSubmitClickView = view;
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
        SelfPlanByKidActivity target = this.target;
        // Target is null after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so any activity code running after unbind must
        // not use them.
        target.llChooseTime = null;
        target.llTop = null;
        target.mRecyclerView = null;
        target.tvAddPlan = null;
        target.tvCreateTime = null;
        target.tvParent = null;
        target.tvPoints = null;
        target.tvPointsLv = null;
        target.tvTime = null;
        target.tvToControl = null;

        // Detaches each listener, since the anonymous listeners capture the activity and would
        // otherwise keep it referenced from the views.
        llChooseTimeClickView.setOnClickListener(null);
        llChooseTimeClickView = null;
        tvAddPlanClickView.setOnClickListener(null);
        tvAddPlanClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
