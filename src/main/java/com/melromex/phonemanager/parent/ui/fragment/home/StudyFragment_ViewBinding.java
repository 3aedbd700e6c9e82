/*
 * Connects a StudyFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it, and stores it in the matching field of the target. It also wires eleven clickable
 * views to the target's single onClick(View), which must tell them apart by view id. The clickable
 * views are also kept on this object so that unbind() can detach their listeners; unbind() then
 * nulls every field the constructor filled. A missing id or a wrong view type throws during
 * construction, so the layout must contain every id named here.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.PieChartView;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

/**
 * Holds the bound fragment plus one reference per clickable view; all of these are non-null
 * between construction and the single allowed unbind() call.
 */
public class StudyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value is what marks the bindings as
     * already cleared.
     */
    public StudyFragment target;
    /**
     * Kept only so unbind() can remove the listener from each view, because the listeners capture
     * the target and would otherwise keep the fragment reachable from the view tree.
     */
    public View tvToDataView;
    public View tvLogView;
    public View llStudyReviewWordCountView;
    public View llStudyTodayWordCountView;
    public View tvScheduleMoreView;
    public View btSubmitView;
    public View tvStopPlanView;
    public View llStudyTestView;
    public View tvAgreenView;
    public View tvRemoveControlView;
    public View ivIconView;

    @UiThread
    public StudyFragment_ViewBinding(final StudyFragment target, View view) {
        this.target = target;
        // findRequiredView throws IllegalStateException when no view with this id exists under the
        // root; the description string only appears in that exception's message.
        View ivIconView=Utils.findRequiredView(view, R.id.ivIcon, "field 'ivIcon' and method 'onClick'");
        // castView throws IllegalStateException instead of ClassCastException if the view at this
        // id is not a RoundImageView.
        target.ivIcon = Utils.castView(ivIconView, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
        this.ivIconView=ivIconView;
        // The debouncing listener ignores a further click, on this or any other debounced view,
        // that arrives before the re-enable task it posts after a click has run. All eleven
        // listeners forward to the same target.onClick.
        ivIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the typed cast; it fails the same way as
        // the two-step form when the id is missing or the type differs.
        target.ivStudyBg = Utils.findRequiredViewAsType(view, R.id.ivStudyBg, "field 'ivStudyBg'", ImageView.class);
        target.llHasData = Utils.findRequiredViewAsType(view, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
        target.llNotData = Utils.findRequiredViewAsType(view, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
        target.llRemoveControl = Utils.findRequiredViewAsType(view, R.id.llRemoveControl, "field 'llRemoveControl'", LinearLayout.class);
        target.llUserHeader = Utils.findRequiredViewAsType(view, R.id.llUserHeader, "field 'llUserHeader'", LinearLayout.class);
        target.mPieChartView = Utils.findRequiredViewAsType(view, R.id.mPieChartView, "field 'mPieChartView'", PieChartView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(view, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
        // tvAgreen is both injected into a field and made clickable, so it takes the two-step
        // lookup and cast rather than findRequiredViewAsType.
        View tvAgreenView=Utils.findRequiredView(view, R.id.tvAgreen, "field 'tvAgreen' and method 'onClick'");
        target.tvAgreen = Utils.castView(tvAgreenView, R.id.tvAgreen, "field 'tvAgreen'", TextView.class);
        this.tvAgreenView=tvAgreenView;
        tvAgreenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGradeTitle = Utils.findRequiredViewAsType(view, R.id.tvGradeTitle, "field 'tvGradeTitle'", TextView.class);
        target.tvIsAi = Utils.findRequiredViewAsType(view, R.id.tvIsAi, "field 'tvIsAi'", TextView.class);
        target.tvIsControl = Utils.findRequiredViewAsType(view, R.id.tvIsControl, "field 'tvIsControl'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPlanTitle = Utils.findRequiredViewAsType(view, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
        // tvStopPlan follows the same two-step pattern as tvAgreen: the field is needed and clicks
        // go to onClick.
        View tvStopPlanView = Utils.findRequiredView(view, R.id.tvStopPlan,"field 'tvStopPlan' and method 'onClick'");
        target.tvStopPlan = Utils.castView(tvStopPlanView, R.id.tvStopPlan, "field 'tvStopPlan'", TextView.class);
        this.tvStopPlanView=tvStopPlanView;
        tvStopPlanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvStudyControlTip = Utils.findRequiredViewAsType(view, R.id.tvStudyControlTip, "field 'tvStudyControlTip'", TextView.class);
        target.tvStudyDayParcent = Utils.findRequiredViewAsType(view, R.id.tvStudyDayParcent, "field 'tvStudyDayParcent'", TextView.class);
        target.tvStudyDayTime = Utils.findRequiredViewAsType(view, R.id.tvStudyDayTime, "field 'tvStudyDayTime'", TextView.class);
        target.tvStudyDays = Utils.findRequiredViewAsType(view, R.id.tvStudyDays, "field 'tvStudyDays'", TextView.class);
        target.tvStudyFailDays = Utils.findRequiredViewAsType(view, R.id.tvStudyFailDays, "field 'tvStudyFailDays'", TextView.class);
        target.tvStudyPlanDays = Utils.findRequiredViewAsType(view, R.id.tvStudyPlanDays, "field 'tvStudyPlanDays'", TextView.class);
        target.tvStudyReviewWordCount = Utils.findRequiredViewAsType(view, R.id.tvStudyReviewWordCount, "field 'tvStudyReviewWordCount'", TextView.class);
        target.tvStudyReviewWordCountLable = Utils.findRequiredViewAsType(view, R.id.tvStudyReviewWordCountLable, "field 'tvStudyReviewWordCountLable'", TextView.class);
        target.tvStudySuccessDays = Utils.findRequiredViewAsType(view, R.id.tvStudySuccessDays, "field 'tvStudySuccessDays'", TextView.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(view, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
        target.tvStudyTimeLable = Utils.findRequiredViewAsType(view, R.id.tvStudyTimeLable, "field 'tvStudyTimeLable'", TextView.class);
        target.tvNotFinish = Utils.findRequiredViewAsType(view, R.id.tvNotFinish, "field 'tvNotFinish'", TextView.class);
        target.tvStudyTodayWordCount = Utils.findRequiredViewAsType(view, R.id.tvStudyTodayWordCount, "field 'tvStudyTodayWordCount'", TextView.class);
        target.tvStudyTodayWordCountLable = Utils.findRequiredViewAsType(view, R.id.tvStudyTodayWordCountLable, "field 'tvStudyTodayWordCountLable'", TextView.class);
        target.tvStudyingTitle = Utils.findRequiredViewAsType(view, R.id.tvStudyingTitle, "field 'tvStudyingTitle'", TextView.class);
        target.tvWordCount = Utils.findRequiredViewAsType(view, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
        target.tvWordCountT2 = Utils.findRequiredViewAsType(view, R.id.tvWordCountT2, "field 'tvWordCountT2'", TextView.class);
        target.llJiyichi = Utils.findRequiredViewAsType(view, R.id.llJiyichi, "field 'llJiyichi'", LinearLayout.class);
        target.tvDepthWordCount = Utils.findRequiredViewAsType(view, R.id.tvDepthWordCount, "field 'tvDepthWordCount'", TextView.class);
        target.tvShallowWordCount = Utils.findRequiredViewAsType(view, R.id.tvShallowWordCount, "field 'tvShallowWordCount'", TextView.class);
        target.tvNotStudyWordCount = Utils.findRequiredViewAsType(view, R.id.tvNotStudyWordCount, "field 'tvNotStudyWordCount'", TextView.class);
        target.tvDepthWordCountLabel = Utils.findRequiredViewAsType(view, R.id.tvDepthWordCountLabel, "field 'tvDepthWordCountLabel'", TextView.class);
        target.tvShallowWordCountLabel = Utils.findRequiredViewAsType(view, R.id.tvShallowWordCountLabel, "field 'tvShallowWordCountLabel'", TextView.class);
        target.tvNotStudyWordCountLabel = Utils.findRequiredViewAsType(view, R.id.tvNotStudyWordCountLabel, "field 'tvNotStudyWordCountLabel'", TextView.class);
        target.mProgressBar1 = Utils.findRequiredViewAsType(view, R.id.mProgressBar1, "field 'mProgressBar1'", ProgressBar.class);
        target.mProgressBar2 = Utils.findRequiredViewAsType(view, R.id.mProgressBar2, "field 'mProgressBar2'", ProgressBar.class);
        target.mProgressBar3 = Utils.findRequiredViewAsType(view, R.id.mProgressBar3, "field 'mProgressBar3'", ProgressBar.class);
        // vMarginTop is injected as a plain View, so no cast check is made and any view type with
        // this id is accepted.
        target.vMarginTop = Utils.findRequiredView(view, R.id.vMarginTop, "field 'vMarginTop'");
        // btSubmit only needs a click handler and no fragment field, so only the local reference
        // kept for unbinding exists.
        View btSubmitView=Utils.findRequiredView(view, R.id.btSubmit, "method 'onClick'");
        this.btSubmitView = btSubmitView;
        btSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like btSubmit, llStudyTest is click-only; the target sees it solely through the View
        // passed to onClick.
        View llStudyTestView=Utils.findRequiredView(view, R.id.llStudyTest, "method 'onClick'");
        this.llStudyTestView = llStudyTestView;
        llStudyTestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvRemoveControlView= Utils.findRequiredView(view, R.id.tvRemoveControl, "method 'onClick'");
        this.tvRemoveControlView = tvRemoveControlView;
        tvRemoveControlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvToData, tvLog, tvScheduleMore and the two word-count rows below are all click-only and
        // share the same forwarding listener.
        View tvToDataView=Utils.findRequiredView(view, R.id.tvToData, "method 'onClick'");
        this.tvToDataView= tvToDataView;
        tvToDataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvLogView=Utils.findRequiredView(view, R.id.tvLog, "method 'onClick'");
        this.tvLogView = tvLogView;
        tvLogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvScheduleMoreView=Utils.findRequiredView(view, R.id.tvScheduleMore, "method 'onClick'");
        this.tvScheduleMoreView = tvScheduleMoreView;
        tvScheduleMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llStudyReviewWordCountView=Utils.findRequiredView(view, R.id.llStudyReviewWordCount, "method 'onClick'");
        this.llStudyReviewWordCountView = llStudyReviewWordCountView;
        llStudyReviewWordCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llStudyTodayWordCountView=Utils.findRequiredView(view, R.id.llStudyTodayWordCount, "method 'onClick'");
        this.llStudyTodayWordCountView = llStudyTodayWordCountView;
        llStudyTodayWordCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: it nulls the target and every injected field, then detaches and
     * drops each listener. Call it at most once per binding.
     */
    @Override
    public void unbind() {
        StudyFragment studyFragment = this.target;
        // A second call finds target already null and fails fast rather than silently touching
        // views that were released.
        if (studyFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so even if a later step threw, a repeat call would
        // still be rejected.
        this.target = null;
        // Each field assigned in the constructor is nulled here, so the fragment no longer holds
        // views from a destroyed layout.
        studyFragment.ivIcon = null;
        studyFragment.ivStudyBg = null;
        studyFragment.llHasData = null;
        studyFragment.llNotData = null;
        studyFragment.llRemoveControl = null;
        studyFragment.llUserHeader = null;
        studyFragment.mPieChartView = null;
        studyFragment.mProgressBar = null;
        studyFragment.mSlidingTabLayout = null;
        studyFragment.tvAgreen = null;
        studyFragment.tvGradeTitle = null;
        studyFragment.tvIsAi = null;
        studyFragment.tvIsControl = null;
        studyFragment.tvName = null;
        studyFragment.tvPlanTitle = null;
        studyFragment.tvStopPlan = null;
        studyFragment.tvStudyControlTip = null;
        studyFragment.tvStudyDayParcent = null;
        studyFragment.tvStudyDayTime = null;
        studyFragment.tvStudyDays = null;
        studyFragment.tvStudyFailDays = null;
        studyFragment.tvStudyPlanDays = null;
        studyFragment.tvStudyReviewWordCount = null;
        studyFragment.tvStudyReviewWordCountLable = null;
        studyFragment.tvStudySuccessDays = null;
        studyFragment.tvStudyTime = null;
        studyFragment.tvStudyTimeLable = null;
        studyFragment.tvNotFinish = null;
        studyFragment.tvStudyTodayWordCount = null;
        studyFragment.tvStudyTodayWordCountLable = null;
        studyFragment.tvStudyingTitle = null;
        studyFragment.tvWordCount = null;
        studyFragment.tvWordCountT2 = null;
        studyFragment.llJiyichi = null;
        studyFragment.tvDepthWordCount = null;
        studyFragment.tvShallowWordCount = null;
        studyFragment.tvNotStudyWordCount = null;
        studyFragment.tvDepthWordCountLabel = null;
        studyFragment.tvShallowWordCountLabel = null;
        studyFragment.tvNotStudyWordCountLabel = null;
        studyFragment.mProgressBar1 = null;
        studyFragment.mProgressBar2 = null;
        studyFragment.mProgressBar3 = null;
        studyFragment.vMarginTop = null;
        // Removing the listener breaks the view-to-fragment link held by the anonymous listener;
        // the local reference is then dropped as well.
        this.btSubmitView.setOnClickListener(null);
        this.btSubmitView = null;
        this.llStudyTestView.setOnClickListener(null);
        this.llStudyTestView = null;
        this.tvRemoveControlView.setOnClickListener(null);
        this.tvRemoveControlView = null;
        this.ivIconView.setOnClickListener(null);
        this.ivIconView = null;
        this.tvToDataView.setOnClickListener(null);
        this.tvToDataView = null;
        this.tvLogView.setOnClickListener(null);
        this.tvLogView = null;
        this.tvScheduleMoreView.setOnClickListener(null);
        this.tvScheduleMoreView = null;
        this.llStudyReviewWordCountView.setOnClickListener(null);
        this.llStudyReviewWordCountView = null;
        this.llStudyTodayWordCountView.setOnClickListener(null);
        this.llStudyTodayWordCountView = null;
        this.tvAgreenView.setOnClickListener(null);
        this.tvAgreenView = null;
        this.tvStopPlanView.setOnClickListener(null);
        this.tvStopPlanView = null;
    }
}
