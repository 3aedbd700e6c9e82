/*
 * Connects TodayDataFragment's no-apps panel, study time and word count texts, tab layout and app
 * list to its layout, and routes taps on tvToDataMore to the fragment's onClick. The constructor
 * fails at once if any id is missing or has the wrong type. unbind clears target first, so a
 * second call throws IllegalStateException, then nulls the fragment's five fields and removes the
 * single listener.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TodayDataFragment_ViewBinding implements Unbinder {
    private TodayDataFragment target;

    /**
     * Held only so unbind can remove the click listener; the fragment has no field for this view.
     */
    public View viewTvToDataMore;

    @UiThread
    public TodayDataFragment_ViewBinding(final TodayDataFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name when the id is absent or its view is not
        // of the given class.
        target.llNotApps = Utils.findRequiredViewAsType(source, R.id.llNotApps, "field 'llNotApps'", LinearLayout.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
        target.tvStudyWordCount = Utils.findRequiredViewAsType(source, R.id.tvStudyWordCount, "field 'tvStudyWordCount'", TextView.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
        target.mRecyclerViewApp = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewApp, "field 'mRecyclerViewApp'", RecyclerView.class);
        // The click goes through a DebouncingOnClickListener, so repeated quick taps on "more" open
        // one screen, not several.
        view = Utils.findRequiredView(source, R.id.tvToDataMore, "method 'onClick'");
        viewTvToDataMore = view;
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
        TodayDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNotApps = null;
        target.tvStudyTime = null;
        target.tvStudyWordCount = null;
        target.mSlidingTabLayout = null;
        target.mRecyclerViewApp = null;

        // The listener is detached before the reference is dropped so the view no longer calls
        // into the fragment.
        viewTvToDataMore.setOnClickListener(null);
        viewTvToDataMore = null;
    }
}
