/*
 * Connects the parent-side plan screen's views to fields of SelfPlanActivity and sends clicks from
 * four views to the activity's onClick. The constructor resolves each view by id under a root
 * view. Nine views go into activity fields, and each clickable view is kept here so that unbind
 * can detach its listener. A missing or mistyped view makes the constructor throw
 * IllegalStateException. unbind clears the fields and the listeners, and it may run only once.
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

public class SelfPlanActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind nulls it; the null value is what blocks a second unbind.
     */
    private SelfPlanActivity target;

    /**
     * One reference is kept for each clickable view. tvSubmit appears only here because the
     * activity has no field for it.
     */
    private View llChooseTimeClickView;
    private View tvAddPlanClickView;
    private View tvRecallClickView;
    private View tvSubmitClickView;

    @UiThread
    public SelfPlanActivity_ViewBinding(SelfPlanActivity target) {
        // Lookups start from the window's decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfPlanActivity_ViewBinding(final SelfPlanActivity target, View source) {
        this.target = target;

        View view;
        // llChooseTime is a LinearLayout that acts as a button. It is cast and stored in the
        // activity, and the same View also gets the click listener.
        view = Utils.findRequiredView(source, R.id.llChooseTime, "field 'llChooseTime' and method 'onClick'");
        target.llChooseTime = Utils.castView(view, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
        llChooseTimeClickView = view;
        // All four listeners forward to one onClick, so the activity must branch on the clicked
        // view's id for choose-time, add-plan, recall and submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTopKidInfo = Utils.findRequiredViewAsType(source, R.id.llTopKidInfo, "field 'llTopKidInfo'", LinearLayout.class);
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
        target.tvKidName = Utils.findRequiredViewAsType(source, R.id.tvKidName, "field 'tvKidName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRecall, "field 'tvRecall' and method 'onClick'");
        target.tvRecall = Utils.castView(view, R.id.tvRecall, "field 'tvRecall'", TextView.class);
        tvRecallClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvToControl = Utils.findRequiredViewAsType(source, R.id.tvToControl, "field 'tvToControl'", TextView.class);
        // Submit is bound only as a click source and has no activity field.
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
        SelfPlanActivity target = this.target;
        // A second unbind sees target as null and throws before changing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code running after unbind
        // must not dereference them.
        target.llChooseTime = null;
        target.llTopKidInfo = null;
        target.mRecyclerView = null;
        target.tvAddPlan = null;
        target.tvCreateTime = null;
        target.tvKidName = null;
        target.tvRecall = null;
        target.tvTime = null;
        target.tvToControl = null;

        // Listeners are removed because the anonymous listeners capture the activity and would
        // otherwise stay attached to its views.
        llChooseTimeClickView.setOnClickListener(null);
        llChooseTimeClickView = null;
        tvAddPlanClickView.setOnClickListener(null);
        tvAddPlanClickView = null;
        tvRecallClickView.setOnClickListener(null);
        tvRecallClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
