/*
 * Wires FlexibleTaskActivity to its layout. Four repeating groups of views, for school study,
 * AiWordStudy, run and skipping rope, are looked up by id and assigned to 29 activity fields. Ten
 * of those views, plus btStart, get a debounced listener that calls the activity's single onClick.
 * Each group binds a container LinearLayout, an ImageView, a count row, a CheckBox and several
 * TextViews. The private fields keep only the eleven clickable views, so unbind can detach every
 * listener after nulling the activity's fields. Construction must come first, and unbind may run
 * only once.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class FlexibleTaskActivity_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and nulled by unbind; null here means the bindings are already
     * cleared.
     */
    private FlexibleTaskActivity target;

    /**
     * One field per clickable view, eleven in all, matching the listeners set in the constructor;
     * unbind detaches and clears each one.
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

    @UiThread
    public FlexibleTaskActivity_ViewBinding(FlexibleTaskActivity target)
    {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlexibleTaskActivity_ViewBinding(final FlexibleTaskActivity target, View source)
    {
        this.target = target;

        // Plain field bindings use findRequiredViewAsType. It fails with the quoted description if
        // the id is missing or the view is not of the named class.
        target.llSchoolStudy = Utils.findRequiredViewAsType(source, R.id.llSchoolStudy, "field 'llSchoolStudy'", LinearLayout.class);
        target.ivSchoolStudy = Utils.findRequiredViewAsType(source, R.id.ivSchoolStudy, "field 'ivSchoolStudy'", ImageView.class);
        // In the school study group, the 'not' label is bound without a click handler, unlike the
        // matching labels in the other three groups.
        target.tvNotSchoolStudy = Utils.findRequiredViewAsType(source, R.id.tvNotSchoolStudy, "field 'tvNotSchoolStudy'", TextView.class);
        target.llSchoolStudyCount = Utils.findRequiredViewAsType(source, R.id.llSchoolStudyCount, "field 'llSchoolStudyCount'", LinearLayout.class);
        target.tvSchoolStudyCount = Utils.findRequiredViewAsType(source, R.id.tvSchoolStudyCount, "field 'tvSchoolStudyCount'", TextView.class);
        // Views that are both a field and a click target are found untyped first and then cast, so
        // the same View can also be stored for unbind.
        View viewtvSchoolStudyTime = Utils.findRequiredView(source, R.id.tvSchoolStudyTime, "field 'tvSchoolStudyTime' and method 'onClick'");
        target.tvSchoolStudyTime = Utils.castView(viewtvSchoolStudyTime, R.id.tvSchoolStudyTime, "field 'tvSchoolStudyTime'", TextView.class);
        tvSchoolStudyTimeView = viewtvSchoolStudyTime;
        // Every listener forwards to the single onClick, so that method must branch on the clicked
        // view. Debouncing drops taps that arrive in quick succession.
        viewtvSchoolStudyTime.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // Checkboxes are bound without a listener here, so any handling of their state is left to
        // the activity.
        target.cbSchoolStudy = Utils.findRequiredViewAsType(source, R.id.cbSchoolStudy, "field 'cbSchoolStudy'", CheckBox.class);

        target.llAiWordStudy = Utils.findRequiredViewAsType(source, R.id.llAiWordStudy, "field 'llAiWordStudy'", LinearLayout.class);
        target.ivAiWordStudy = Utils.findRequiredViewAsType(source, R.id.ivAiWordStudy, "field 'ivAiWordStudy'", ImageView.class);
        // In the AiWordStudy group, the 'not' label, count and time are all clickable, while
        // school study has only its time clickable.
        View viewtvNotAiWordStudy = Utils.findRequiredView(source, R.id.tvNotAiWordStudy, "field 'tvNotAiWordStudy' and method 'onClick'");
        target.tvNotAiWordStudy = Utils.castView(viewtvNotAiWordStudy, R.id.tvNotAiWordStudy, "field 'tvNotAiWordStudy'", TextView.class);
        tvNotAiWordStudyView = viewtvNotAiWordStudy;
        viewtvNotAiWordStudy.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.llAiWordStudyCount = Utils.findRequiredViewAsType(source, R.id.llAiWordStudyCount, "field 'llAiWordStudyCount'", LinearLayout.class);
        View viewtvAiWordStudyCount = Utils.findRequiredView(source, R.id.tvAiWordStudyCount, "field 'tvAiWordStudyCount' and method 'onClick'");
        target.tvAiWordStudyCount = Utils.castView(viewtvAiWordStudyCount, R.id.tvAiWordStudyCount, "field 'tvAiWordStudyCount'", TextView.class);
        tvAiWordStudyCountView = viewtvAiWordStudyCount;
        viewtvAiWordStudyCount.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // Same pattern as the count just above. The view is cast to TextView, stored for unbind,
        // and given a listener that forwards to onClick.
        View viewetvAiWordStudyTime = Utils.findRequiredView(source, R.id.tvAiWordStudyTime, "field 'tvAiWordStudyTime' and method 'onClick'");
        target.tvAiWordStudyTime = Utils.castView(viewetvAiWordStudyTime, R.id.tvAiWordStudyTime, "field 'tvAiWordStudyTime'", TextView.class);
        tvAiWordStudyTimeView = viewetvAiWordStudyTime;
        viewetvAiWordStudyTime.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.cbAiWordStudy = Utils.findRequiredViewAsType(source, R.id.cbAiWordStudy, "field 'cbAiWordStudy'", CheckBox.class);
        target.llRun = Utils.findRequiredViewAsType(source, R.id.llRun, "field 'llRun'", LinearLayout.class);
        target.ivRun = Utils.findRequiredViewAsType(source, R.id.ivRun, "field 'ivRun'", ImageView.class);
        // Only the run group binds a separate title TextView; the other groups have no title
        // field.
        target.tvRunTitle = Utils.findRequiredViewAsType(source, R.id.tvRunTitle, "field 'tvRunTitle'", TextView.class);
        // The run group's 'not' label, count and time are all clickable, as in the AiWordStudy
        // group.
        View viewtvNotRun = Utils.findRequiredView(source, R.id.tvNotRun, "field 'tvNotRun' and method 'onClick'");
        target.tvNotRun = Utils.castView(viewtvNotRun, R.id.tvNotRun, "field 'tvNotRun'", TextView.class);
        tvNotRunView = viewtvNotRun;
        viewtvNotRun.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.llRunCount = Utils.findRequiredViewAsType(source, R.id.llRunCount, "field 'llRunCount'", LinearLayout.class);
        View viewRunCount = Utils.findRequiredView(source, R.id.tvRunCount, "field 'tvRunCount' and method 'onClick'");
        target.tvRunCount = Utils.castView(viewRunCount, R.id.tvRunCount, "field 'tvRunCount'", TextView.class);
        tvRunCountView = viewRunCount;
        viewRunCount.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        View viewRunTime = Utils.findRequiredView(source, R.id.tvRunTime, "field 'tvRunTime' and method 'onClick'");
        target.tvRunTime = Utils.castView(viewRunTime, R.id.tvRunTime, "field 'tvRunTime'", TextView.class);
        tvRunTimeView = viewRunTime;
        viewRunTime.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.cbRun = Utils.findRequiredViewAsType(source, R.id.cbRun, "field 'cbRun'", CheckBox.class);
        // The skipping rope group follows the AiWordStudy layout: container, image, clickable
        // 'not' label, count row, clickable count and time, and a CheckBox.
        target.llSkippingRope = Utils.findRequiredViewAsType(source, R.id.llSkippingRope, "field 'llSkippingRope'", LinearLayout.class);
        target.ivSkippingRope = Utils.findRequiredViewAsType(source, R.id.ivSkippingRope, "field 'ivSkippingRope'", ImageView.class);
        View viewtvNotSkippingRope = Utils.findRequiredView(source, R.id.tvNotSkippingRope, "field 'tvNotSkippingRope' and method 'onClick'");
        target.tvNotSkippingRope = Utils.castView(viewtvNotSkippingRope, R.id.tvNotSkippingRope, "field 'tvNotSkippingRope'", TextView.class);
        tvNotSkippingRopeView = viewtvNotSkippingRope;
        viewtvNotSkippingRope.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.llSkippingRopeCount = Utils.findRequiredViewAsType(source, R.id.llSkippingRopeCount, "field 'llSkippingRopeCount'", LinearLayout.class);
        View viewtvSkippingRopeCount = Utils.findRequiredView(source, R.id.tvSkippingRopeCount, "field 'tvSkippingRopeCount' and method 'onClick'");
        target.tvSkippingRopeCount = Utils.castView(viewtvSkippingRopeCount, R.id.tvSkippingRopeCount, "field 'tvSkippingRopeCount'", TextView.class);
        tvSkippingRopeCountView = viewtvSkippingRopeCount;
        viewtvSkippingRopeCount.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        View viewtvSkippingRopeTime = Utils.findRequiredView(source, R.id.tvSkippingRopeTime, "field 'tvSkippingRopeTime' and method 'onClick'");
        target.tvSkippingRopeTime = Utils.castView(viewtvSkippingRopeTime, R.id.tvSkippingRopeTime, "field 'tvSkippingRopeTime'", TextView.class);
        tvSkippingRopeTimeView = viewtvSkippingRopeTime;
        viewtvSkippingRopeTime.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.cbSkippingRope = Utils.findRequiredViewAsType(source, R.id.cbSkippingRope, "field 'cbSkippingRope'", CheckBox.class);
        // btStart is clickable only. It gets no activity field, so btStartView is its only
        // reference here.
        View viewbtStart = Utils.findRequiredView(source, R.id.btStart, "method 'onClick'");
        btStartView = viewbtStart;
        viewbtStart.setOnClickListener(new DebouncingOnClickListener()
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
        FlexibleTaskActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here rather than
        // dereferencing the nulled view fields below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the nulling below, so a repeat call fails at the check instead of running
        // again.
        this.target = null;

        // Nulls all 29 activity fields, so the activity no longer holds views from a layout it may
        // outlive.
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

        // Each listener captures target. Detaching all eleven keeps a view that outlives the
        // activity from holding on to it, and nulling each field drops this binding's reference as
        // well.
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
