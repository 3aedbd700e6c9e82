package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c;

import com.melromex.phonemanager.parent.R;

/**
 * Binds four task rows (school study, AI word study, run, skipping rope) and the start button to
 * the activity, with matching cleanup in unbind().
 */
public class FlexibleTaskActivity_ViewBinding implements Unbinder
{
    private FlexibleTaskActivity target;

    /**
     * One kept View per clickable control; unbind() uses these to remove listeners after the
     * activity fields are gone.
     */
    private View tvSchoolStudyTimeView;
    private View tvNotAiWordStudyView;
    private View tvAiWordStudyCountView;
    private View tvAiWordStudyTimeView;
    private View tvNotRunView;
    private View tvRunCountView;
    private View tvRunTimeView;
    private View tvNotSkippingRopeView;
    private View tvSkippingRopeCountView;
    private View tvSkippingRopeTimeView;
    private View btStartView;

    /**
     * Binds against the decor view, so setContentView must already have run.
     */
    @UiThread
    public FlexibleTaskActivity_ViewBinding(FlexibleTaskActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlexibleTaskActivity_ViewBinding(final FlexibleTaskActivity target, View source)
    {
        this.target = target;

        // Fields are bound in the same row order as the layout groups; each row has a container,
        // icon, texts and a CheckBox.
        target.llSchoolStudy = c.c(source, R.id.llSchoolStudy, "field 'llSchoolStudy'", LinearLayout.class);
        target.ivSchoolStudy = c.c(source, R.id.ivSchoolStudy, "field 'ivSchoolStudy'", ImageView.class);
        target.tvNotSchoolStudy = c.c(source, R.id.tvNotSchoolStudy, "field 'tvNotSchoolStudy'", TextView.class);
        target.llSchoolStudyCount = c.c(source, R.id.llSchoolStudyCount, "field 'llSchoolStudyCount'", LinearLayout.class);
        target.tvSchoolStudyCount = c.c(source, R.id.tvSchoolStudyCount, "field 'tvSchoolStudyCount'", TextView.class);
        // The time text is clickable and also a field, so it is kept both on the activity and in
        // tvSchoolStudyTimeView.
        View viewtvSchoolStudyTime = c.b(source, R.id.tvSchoolStudyTime, "field 'tvSchoolStudyTime' and method 'onClick'");
        target.tvSchoolStudyTime = c.a(viewtvSchoolStudyTime, R.id.tvSchoolStudyTime, "field 'tvSchoolStudyTime'", TextView.class);
        tvSchoolStudyTimeView = viewtvSchoolStudyTime;
        viewtvSchoolStudyTime.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // Check boxes get no listener here, so any reaction to checking them has to be wired by
        // the activity itself.
        target.cbSchoolStudy = c.c(source, R.id.cbSchoolStudy, "field 'cbSchoolStudy'", CheckBox.class);

        target.llAiWordStudy = c.c(source, R.id.llAiWordStudy, "field 'llAiWordStudy'", LinearLayout.class);
        target.ivAiWordStudy = c.c(source, R.id.ivAiWordStudy, "field 'ivAiWordStudy'", ImageView.class);
        // For AI word study, the "not" text, count and time are all clickable, unlike the school
        // row where only the time is.
        View viewtvNotAiWordStudy = c.b(source, R.id.tvNotAiWordStudy, "field 'tvNotAiWordStudy' and method 'onClick'");
        target.tvNotAiWordStudy = c.a(viewtvNotAiWordStudy, R.id.tvNotAiWordStudy, "field 'tvNotAiWordStudy'", TextView.class);
        tvNotAiWordStudyView = viewtvNotAiWordStudy;
        viewtvNotAiWordStudy.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.llAiWordStudyCount = c.c(source, R.id.llAiWordStudyCount, "field 'llAiWordStudyCount'", LinearLayout.class);
        View viewtvAiWordStudyCount = c.b(source, R.id.tvAiWordStudyCount, "field 'tvAiWordStudyCount' and method 'onClick'");
        target.tvAiWordStudyCount = c.a(viewtvAiWordStudyCount, R.id.tvAiWordStudyCount, "field 'tvAiWordStudyCount'", TextView.class);
        tvAiWordStudyCountView = viewtvAiWordStudyCount;
        viewtvAiWordStudyCount.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // Every clickable view in this class goes through the same target.onClick, so onClick must
        // switch on the view passed in.
        View viewetvAiWordStudyTime = c.b(source, R.id.tvAiWordStudyTime, "field 'tvAiWordStudyTime' and method 'onClick'");
        target.tvAiWordStudyTime = c.a(viewetvAiWordStudyTime, R.id.tvAiWordStudyTime, "field 'tvAiWordStudyTime'", TextView.class);
        tvAiWordStudyTimeView = viewetvAiWordStudyTime;
        viewetvAiWordStudyTime.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.cbAiWordStudy = c.c(source, R.id.cbAiWordStudy, "field 'cbAiWordStudy'", CheckBox.class);
        // The run row adds a title field, tvRunTitle, which the other rows do not have.
        target.llRun = c.c(source, R.id.llRun, "field 'llRun'", LinearLayout.class);
        target.ivRun = c.c(source, R.id.ivRun, "field 'ivRun'", ImageView.class);
        target.tvRunTitle = c.c(source, R.id.tvRunTitle, "field 'tvRunTitle'", TextView.class);
        // The run row mirrors the AI word study row: the "not" text, count and time each get a
        // listener.
        View viewtvNotRun = c.b(source, R.id.tvNotRun, "field 'tvNotRun' and method 'onClick'");
        target.tvNotRun = c.a(viewtvNotRun, R.id.tvNotRun, "field 'tvNotRun'", TextView.class);
        tvNotRunView = viewtvNotRun;
        viewtvNotRun.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.llRunCount = c.c(source, R.id.llRunCount, "field 'llRunCount'", LinearLayout.class);
        View viewRunCount = c.b(source, R.id.tvRunCount, "field 'tvRunCount' and method 'onClick'");
        target.tvRunCount = c.a(viewRunCount, R.id.tvRunCount, "field 'tvRunCount'", TextView.class);
        tvRunCountView = viewRunCount;
        viewRunCount.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        View viewRunTime = c.b(source, R.id.tvRunTime, "field 'tvRunTime' and method 'onClick'");
        target.tvRunTime = c.a(viewRunTime, R.id.tvRunTime, "field 'tvRunTime'", TextView.class);
        tvRunTimeView = viewRunTime;
        viewRunTime.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.cbRun = c.c(source, R.id.cbRun, "field 'cbRun'", CheckBox.class);
        // The skipping rope row follows the run row's layout without a title field.
        target.llSkippingRope = c.c(source, R.id.llSkippingRope, "field 'llSkippingRope'", LinearLayout.class);
        target.ivSkippingRope = c.c(source, R.id.ivSkippingRope, "field 'ivSkippingRope'", ImageView.class);
        View viewtvNotSkippingRope = c.b(source, R.id.tvNotSkippingRope, "field 'tvNotSkippingRope' and method 'onClick'");
        target.tvNotSkippingRope = c.a(viewtvNotSkippingRope, R.id.tvNotSkippingRope, "field 'tvNotSkippingRope'", TextView.class);
        tvNotSkippingRopeView = viewtvNotSkippingRope;
        viewtvNotSkippingRope.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.llSkippingRopeCount = c.c(source, R.id.llSkippingRopeCount, "field 'llSkippingRopeCount'", LinearLayout.class);
        View viewtvSkippingRopeCount = c.b(source, R.id.tvSkippingRopeCount, "field 'tvSkippingRopeCount' and method 'onClick'");
        target.tvSkippingRopeCount = c.a(viewtvSkippingRopeCount, R.id.tvSkippingRopeCount, "field 'tvSkippingRopeCount'", TextView.class);
        tvSkippingRopeCountView = viewtvSkippingRopeCount;
        viewtvSkippingRopeCount.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        View viewtvSkippingRopeTime = c.b(source, R.id.tvSkippingRopeTime, "field 'tvSkippingRopeTime' and method 'onClick'");
        target.tvSkippingRopeTime = c.a(viewtvSkippingRopeTime, R.id.tvSkippingRopeTime, "field 'tvSkippingRopeTime'", TextView.class);
        tvSkippingRopeTimeView = viewtvSkippingRopeTime;
        viewtvSkippingRopeTime.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.cbSkippingRope = c.c(source, R.id.cbSkippingRope, "field 'cbSkippingRope'", CheckBox.class);
        // The start button is click-only with no activity field; btStartView is its only stored
        // reference.
        View viewbtStart = c.b(source, R.id.btStart, "method 'onClick'");
        btStartView = viewbtStart;
        viewbtStart.setOnClickListener(new b_2()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Taking a local copy and nulling this.target first makes unbind() one-shot, so a second
        // call throws.
        FlexibleTaskActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here; a field added there must also
        // be added here, or the activity keeps that view after unbind().
        target.llSchoolStudy = null;
        target.ivSchoolStudy = null;
        target.tvNotSchoolStudy = null;
        target.llSchoolStudyCount = null;
        target.tvSchoolStudyCount = null;
        target.tvSchoolStudyTime = null;
        target.cbSchoolStudy = null;
        target.llAiWordStudy = null;
        target.ivAiWordStudy = null;
        target.tvNotAiWordStudy = null;
        target.llAiWordStudyCount = null;
        target.tvAiWordStudyCount = null;
        target.tvAiWordStudyTime = null;
        target.cbAiWordStudy = null;
        target.llRun = null;
        target.ivRun = null;
        target.tvRunTitle = null;
        target.tvNotRun = null;
        target.llRunCount = null;
        target.tvRunCount = null;
        target.tvRunTime = null;
        target.cbRun = null;
        target.llSkippingRope = null;
        target.ivSkippingRope = null;
        target.tvNotSkippingRope = null;
        target.llSkippingRopeCount = null;
        target.tvSkippingRopeCount = null;
        target.tvSkippingRopeTime = null;
        target.cbSkippingRope = null;

        // Each kept View drops its listener, which releases the listener's hold on the activity. A
        // new clickable view needs both lines here.
        tvSchoolStudyTimeView.setOnClickListener(null);
        tvSchoolStudyTimeView = null;
        tvNotAiWordStudyView.setOnClickListener(null);
        tvNotAiWordStudyView = null;
        tvAiWordStudyCountView.setOnClickListener(null);
        tvAiWordStudyCountView = null;
        tvAiWordStudyTimeView.setOnClickListener(null);
        tvAiWordStudyTimeView = null;
        tvNotRunView.setOnClickListener(null);
        tvNotRunView = null;
        tvRunCountView.setOnClickListener(null);
        tvRunCountView = null;
        tvRunTimeView.setOnClickListener(null);
        tvRunTimeView = null;
        tvNotSkippingRopeView.setOnClickListener(null);
        tvNotSkippingRopeView = null;
        tvSkippingRopeCountView.setOnClickListener(null);
        tvSkippingRopeCountView = null;
        tvSkippingRopeTimeView.setOnClickListener(null);
        tvSkippingRopeTimeView = null;
        btStartView.setOnClickListener(null);
        btStartView = null;
    }
}
