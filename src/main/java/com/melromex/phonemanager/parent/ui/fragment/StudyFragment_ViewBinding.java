/*
 * Connects StudyFragment's view fields and click handler to the views of its inflated layout, and
 * undoes that in unbind. The constructor looks up each id in source, fails if one is missing,
 * casts it to the field's type and stores it on the target. The seven clickable views are also
 * kept in this class's own fields so unbind can detach them, and each listener forwards the tapped
 * view to target.onClick, which switches on its id. unbind clears target first, nulls every view
 * field on the fragment, then detaches and drops the listeners; a second call throws
 * IllegalStateException.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; it becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private StudyFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners; btSubmit, tvRemoveControl,
     * tvStopPlan, tvToData and tvLog have no matching field on the fragment and are reached only
     * through these.
     */
    public View viewIvIcon;

    public View viewBtSubmit;

    public View viewTvToData;

    public View viewTvAgreen;

    public View viewTvRemoveControl;

    public View viewTvStopPlan;

    public View viewTvLog;

    @UiThread
    public StudyFragment_ViewBinding(final StudyFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and method and goes into the exception raised
        // when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'onClick'");
        // castView checks the view against RoundImageView, so a layout with the wrong type fails
        // here rather than at first use.
        target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
        viewIvIcon = view;
        // DebouncingOnClickListener drops taps that come quickly after another, so one tap cannot
        // open the same dialog or screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call for views that only need
        // a field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
        target.ivStudyBg = Utils.findRequiredViewAsType(source, R.id.ivStudyBg, "field 'ivStudyBg'", ImageView.class);
        target.llUserHeader = Utils.findRequiredViewAsType(source, R.id.llUserHeader, "field 'llUserHeader'", LinearLayout.class);
        target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
        target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", RelativeLayout.class);
        // vMarginTop is held as a plain View, so no cast is needed.
        target.vMarginTop = Utils.findRequiredView(source, R.id.vMarginTop, "field 'vMarginTop'");
        target.llRemoveControl = Utils.findRequiredViewAsType(source, R.id.llRemoveControl, "field 'llRemoveControl'", LinearLayout.class);
        target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
        target.tvStudyControlTip = Utils.findRequiredViewAsType(source, R.id.tvStudyControlTip, "field 'tvStudyControlTip'", TextView.class);
        target.tvGradeTitle = Utils.findRequiredViewAsType(source, R.id.tvGradeTitle, "field 'tvGradeTitle'", TextView.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
        target.tvSuccessCount = Utils.findRequiredViewAsType(source, R.id.tvSuccessCount, "field 'tvSuccessCount'", TextView.class);
        target.tvFailCount = Utils.findRequiredViewAsType(source, R.id.tvFailCount, "field 'tvFailCount'", TextView.class);
        target.tvStudyingTitle = Utils.findRequiredViewAsType(source, R.id.tvStudyingTitle, "field 'tvStudyingTitle'", TextView.class);
        // tvAgreen needs both a field and a click, so it takes the same two-step path as ivIcon.
        view = Utils.findRequiredView(source, R.id.tvAgreen, "field 'tvAgreen' and method 'onClick'");
        target.tvAgreen = Utils.castView(view, R.id.tvAgreen, "field 'tvAgreen'", TextView.class);
        viewTvAgreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here the views are click-only: found and kept for unbind, but not written to the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRemoveControl, "method 'onClick'");
        viewTvRemoveControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStopPlan, "method 'onClick'");
        viewTvStopPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvToData, "method 'onClick'");
        viewTvToData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLog, "method 'onClick'");
        viewTvLog = view;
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
        StudyFragment target = this.target;
        // target doubles as the bound flag; clearing it first makes any later call fail at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree.
        target.ivIcon = null;
        target.tvName = null;
        target.tvStudyTime = null;
        target.ivStudyBg = null;
        target.llUserHeader = null;
        target.llNotData = null;
        target.llHasData = null;
        target.vMarginTop = null;
        target.llRemoveControl = null;
        target.tvPlanTitle = null;
        target.tvStudyControlTip = null;
        target.tvGradeTitle = null;
        target.tvWordCount = null;
        target.tvSuccessCount = null;
        target.tvFailCount = null;
        target.tvStudyingTitle = null;
        target.tvAgreen = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        viewIvIcon.setOnClickListener(null);
        viewIvIcon = null;
        viewTvAgreen.setOnClickListener(null);
        viewTvAgreen = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;
        viewTvRemoveControl.setOnClickListener(null);
        viewTvRemoveControl = null;
        viewTvStopPlan.setOnClickListener(null);
        viewTvStopPlan = null;
        viewTvToData.setOnClickListener(null);
        viewTvToData = null;
        viewTvLog.setOnClickListener(null);
        viewTvLog = null;
    }
}
