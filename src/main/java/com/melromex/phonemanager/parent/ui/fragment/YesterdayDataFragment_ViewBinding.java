/*
 * Connects YesterdayDataFragment's no-apps panel, study time and word count texts, tab layout and
 * app list to its layout, and sends taps on tvToDataMore to the fragment's onClick through a
 * debouncing listener. A missing id or wrong view type fails in the constructor. unbind clears
 * target first, so a second call throws IllegalStateException, then nulls the fragment's five
 * fields and removes the one listener.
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

public class YesterdayDataFragment_ViewBinding implements Unbinder {
    private YesterdayDataFragment target;

    /**
     * Kept only so unbind can detach the click listener; the fragment holds no field for this
     * view.
     */
    public View viewTvToDataMore;

    @UiThread
    public YesterdayDataFragment_ViewBinding(final YesterdayDataFragment target, View source) {
        this.target = target;

        View view;
        target.llNotApps = Utils.findRequiredViewAsType(source, R.id.llNotApps, "field 'llNotApps'", LinearLayout.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
        target.tvStudyWordCount = Utils.findRequiredViewAsType(source, R.id.tvStudyWordCount, "field 'tvStudyWordCount'", TextView.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
        target.mRecyclerViewApp = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewApp, "field 'mRecyclerViewApp'", RecyclerView.class);
        // The debouncing listener drops taps that follow another too quickly, so a fast double tap
        // opens one screen.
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
        YesterdayDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the fragment's references to the view tree.
        target.llNotApps = null;
        target.tvStudyTime = null;
        target.tvStudyWordCount = null;
        target.mSlidingTabLayout = null;
        target.mRecyclerViewApp = null;

        viewTvToDataMore.setOnClickListener(null);
        viewTvToDataMore = null;
    }
}
