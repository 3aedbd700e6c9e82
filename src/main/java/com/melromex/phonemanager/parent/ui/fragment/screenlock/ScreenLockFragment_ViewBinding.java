/*
 * Connects ScreenLockFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the fragment's fields, and routes clicks on the two checkboxes and the
 * start button to target.onClick. unbind reverses this by clearing the fields and listeners, and
 * it returns early if already unbound. The fragment must not touch a bound field before the
 * constructor has run.
 */
package com.melromex.phonemanager.parent.ui.fragment.screenlock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.PickerWheelView;

public class ScreenLockFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which makes any later unbind call do nothing.
     */
    public ScreenLockFragment target;

    /**
     * Views carrying click listeners are kept here so unbind can detach them.
     */
    public View cbLockForeverView;
    public View cbLockTimeOutView;
    public View startLockView;

    /**
     * findRequiredView throws when an id is missing from the layout, so dropping one of these
     * views from the layout fails at bind time.
     */
    @UiThread
    public ScreenLockFragment_ViewBinding(ScreenLockFragment target, View source) {
        this.target = target;

        target.llNow = Utils.findRequiredViewAsType(source, R.id.llNow, "field 'llNow'", LinearLayout.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
        target.tvEndTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvEndTimeLabel, "field 'tvEndTimeLabel'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.cbLockForever, "field 'cbLockForever' and method 'onClick'");
        target.cbLockForever = Utils.castView(view, R.id.cbLockForever, "field 'cbLockForever'", CheckBox.class);
        cbLockForeverView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after an earlier one, so a
        // rapid double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLockForever = Utils.findRequiredViewAsType(source, R.id.tvLockForever, "field 'tvLockForever'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cbLockTimeOut, "field 'cbLockTimeOut' and method 'onClick'");
        target.cbLockTimeOut = Utils.castView(view, R.id.cbLockTimeOut, "field 'cbLockTimeOut'", CheckBox.class);
        cbLockTimeOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLockTimeOut = Utils.findRequiredViewAsType(source, R.id.tvLockTimeOut, "field 'tvLockTimeOut'", TextView.class);
        // hour is cast to PickerWheelView and min to plain WheelView, matching the fragment's
        // field types.
        target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", PickerWheelView.class);
        target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", WheelView.class);
        target.cbOpenCall = Utils.findRequiredViewAsType(source, R.id.cbOpenCall, "field 'cbOpenCall'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvStartLock, "field 'tvStartLock' and method 'onClick'");
        target.tvStartLock = Utils.castView(view, R.id.tvStartLock, "field 'tvStartLock'", TextView.class);
        startLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenLockFragment target = this.target;
        if (target == null) {
            return;
        }
        // Cleared before anything else so a repeated call stops at the null check.
        this.target = null;

        target.llNow = null;
        target.llEdit = null;
        target.tvEndTimeLabel = null;
        target.tvEndTime = null;
        target.tvTotalTime = null;
        target.cbLockForever = null;
        target.tvLockForever = null;
        target.cbLockTimeOut = null;
        target.tvLockTimeOut = null;
        target.hour = null;
        target.min = null;
        target.cbOpenCall = null;
        target.tvStartLock = null;

        // Detaching listeners stops later taps from calling onClick on a fragment whose view
        // fields are now null.
        cbLockForeverView.setOnClickListener(null);
        cbLockForeverView = null;
        cbLockTimeOutView.setOnClickListener(null);
        cbLockTimeOutView = null;
        startLockView.setOnClickListener(null);
        startLockView = null;
    }
}
