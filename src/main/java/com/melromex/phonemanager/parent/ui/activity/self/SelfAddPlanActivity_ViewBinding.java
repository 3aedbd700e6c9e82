/*
 * Connects the plan-creation screen's views to fields of SelfAddPlanActivity and sends clicks from
 * four views to the activity's single onClick. The constructor resolves every view by id under a
 * root view; a missing or mistyped view aborts binding with IllegalStateException. Each clickable
 * view is stored in its own field here so that unbind can remove the listener, including the
 * submit view, which has no activity field. unbind clears the activity's view fields and the
 * listeners, and it may run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfAddPlanActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound until unbind, which sets it to null; that null is how a
     * repeated unbind is detected.
     */
    private SelfAddPlanActivity target;

    /**
     * Clickable views are held apart from the activity's fields because tvSubmit gets a listener
     * but no field, and unbind still has to reach it.
     */
    private View tvAwardClickView;
    private View tvDeleteClickView;
    private View tvPunishmentClickView;
    private View tvSubmitClickView;

    @UiThread
    public SelfAddPlanActivity_ViewBinding(SelfAddPlanActivity target) {
        // The decor view is the lookup root, so setContentView must have run before this
        // constructor, or the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfAddPlanActivity_ViewBinding(final SelfAddPlanActivity target, View source) {
        this.target = target;

        // The edit fields are requested as EditText, so a layout that declares them as another
        // view type fails here rather than later when text is read.
        target.etPlanDescription = Utils.findRequiredViewAsType(source, R.id.etPlanDescription, "field 'etPlanDescription'", EditText.class);
        target.etPlanName = Utils.findRequiredViewAsType(source, R.id.etPlanName, "field 'etPlanName'", EditText.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        View view;
        // tvAward is both a field and a click source. One lookup returns a plain View, castView
        // checks that it is a TextView before storing it, and the same View object then gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.tvAward, "field 'tvAward' and method 'onClick'");
        target.tvAward = Utils.castView(view, R.id.tvAward, "field 'tvAward'", TextView.class);
        tvAwardClickView = view;
        // All four click sources forward to the same onClick, so the activity must tell award,
        // delete, punishment and submit apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        tvDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvPointsLv = Utils.findRequiredViewAsType(source, R.id.tvPointsLv, "field 'tvPointsLv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPunishment, "field 'tvPunishment' and method 'onClick'");
        target.tvPunishment = Utils.castView(view, R.id.tvPunishment, "field 'tvPunishment'", TextView.class);
        tvPunishmentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        // Only a listener is bound for tvSubmit; the activity keeps no field for it.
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
        SelfAddPlanActivity target = this.target;
        // After the first unbind the target is null, so a second call throws here before any field
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so any activity code that runs after unbind must
        // not use them.
        target.etPlanDescription = null;
        target.etPlanName = null;
        target.llTop = null;
        target.tvAward = null;
        target.tvDelete = null;
        target.tvPoints = null;
        target.tvPointsLv = null;
        target.tvPunishment = null;
        target.tvTopTitle = null;

        // Each listener is removed so the views stop referencing the anonymous listeners, which
        // capture the activity.
        tvAwardClickView.setOnClickListener(null);
        tvAwardClickView = null;
        tvDeleteClickView.setOnClickListener(null);
        tvDeleteClickView = null;
        tvPunishmentClickView.setOnClickListener(null);
        tvPunishmentClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
