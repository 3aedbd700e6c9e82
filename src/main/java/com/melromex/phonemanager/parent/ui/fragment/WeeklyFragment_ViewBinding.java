/*
 * Assigns WeeklyFragment's two text views, word count and study time, from its layout and nulls
 * them again in unbind. No clicks are wired, so there is no listener to remove, but unbind still
 * refuses a second call by checking target.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melromex.phonemanager.parent.R;

import butterknife.internal.Utils;

public class WeeklyFragment_ViewBinding implements Unbinder {
    private WeeklyFragment target;

    @UiThread
    public WeeklyFragment_ViewBinding(WeeklyFragment target, View source) {
        this.target = target;

        target.tvStudyWordCount = Utils.findRequiredViewAsType(source, R.id.tvStudyWordCount, "field 'tvStudyWordCount'", TextView.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeeklyFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStudyWordCount = null;
        target.tvStudyTime = null;
    }
}
