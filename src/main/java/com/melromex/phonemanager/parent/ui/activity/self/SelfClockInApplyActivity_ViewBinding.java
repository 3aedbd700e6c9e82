/*
 * Connects the clock-in request screen's views to fields of SelfClockInApplyActivity and sends
 * clicks on the award and submit views to the activity's onClick. The constructor resolves each
 * view by id under a root view and stores it in the activity. It also keeps the two clickable
 * views here so their listeners can be detached. Any view that is missing or of the wrong type
 * makes binding throw IllegalStateException. unbind must follow construction exactly once: it
 * clears all fifteen view fields and both listeners.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfClockInApplyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound; it is nulled by unbind, and the null marks the binding as
     * spent.
     */
    private SelfClockInApplyActivity target;

    /**
     * These references exist only so unbind can remove the listeners that the constructor set on
     * these two views.
     */
    private View tvAwardClickView;
    private View tvSubmitClickView;

    @UiThread
    public SelfClockInApplyActivity_ViewBinding(SelfClockInApplyActivity target) {
        // The window's decor view is the lookup root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfClockInApplyActivity_ViewBinding(final SelfClockInApplyActivity target, View source) {
        this.target = target;

        // Although the id is named like an edit field, it is looked up and cast as a TextView, so
        // any TextView subclass in the layout passes the check.
        target.etPlanDescription = Utils.findRequiredViewAsType(source, R.id.etPlanDescription, "field 'etPlanDescription'", TextView.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.llTopBg = Utils.findRequiredViewAsType(source, R.id.llTopBg, "field 'llTopBg'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        View view;
        // tvAward serves as both a field and a click source. A single lookup gives the View,
        // castView checks that it is a TextView before it goes into the activity, and the same
        // View receives the listener.
        view = Utils.findRequiredView(source, R.id.tvAward, "field 'tvAward' and method 'onClick'");
        target.tvAward = Utils.castView(view, R.id.tvAward, "field 'tvAward'", TextView.class);
        tvAwardClickView = view;
        // The debouncing listener drops rapid repeat clicks and then passes the view to onClick,
        // which is shared with tvSubmit and must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvKidDescription = Utils.findRequiredViewAsType(source, R.id.tvKidDescription, "field 'tvKidDescription'", TextView.class);
        target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tvPlanTime, "field 'tvPlanTime'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvPointsLv = Utils.findRequiredViewAsType(source, R.id.tvPointsLv, "field 'tvPointsLv'", TextView.class);
        // Unlike the submit handling on the other screens, tvSubmit here is also stored in the
        // activity, presumably so the activity can change its text or state.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tvSurplus, "field 'tvSurplus'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfClockInApplyActivity target = this.target;
        // A second unbind finds target null and throws before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled, so activity code that runs after unbind would get null
        // references to these views.
        target.etPlanDescription = null;
        target.llImage = null;
        target.llTop = null;
        target.llTopBg = null;
        target.mRecyclerView = null;
        target.ivIcon = null;
        target.tvAward = null;
        target.tvKidDescription = null;
        target.tvPlanTime = null;
        target.tvPoints = null;
        target.tvPointsLv = null;
        target.tvSubmit = null;
        target.tvSurplus = null;
        target.tvTitle = null;
        target.tvTopTitle = null;

        // Each listener is removed so the view no longer references the anonymous listener, which
        // captures the activity.
        tvAwardClickView.setOnClickListener(null);
        tvAwardClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
