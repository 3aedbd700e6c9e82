/*
 * Attaches a StudyHomeFragment to its layout. The constructor injects ivIcon, tvName, tvStudyTime
 * and mRecyclerView, and routes debounced ivIcon clicks to the fragment's onClick. unbind() nulls
 * those fields, detaches the listener, and throws if called a second time. A missing id or a wrong
 * view type throws during construction.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public class StudyHomeFragment_ViewBinding implements Unbinder {
    public StudyHomeFragment target;
    public View ivIconView;

    @UiThread
    public StudyHomeFragment_ViewBinding(final StudyHomeFragment target, View view) {
        this.target = target;
        View ivIconView = Utils.findRequiredView(view, R.id.ivIcon, "field 'ivIcon' and method 'onClick'");
        target.ivIcon = Utils.castView(ivIconView, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
        // The icon view is kept so that unbind() can remove its listener, which captures the
        // fragment.
        this.ivIconView= ivIconView;
        ivIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(view, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudyHomeFragment studyHomeFragment = this.target;
        if (studyHomeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;
        studyHomeFragment.ivIcon = null;
        studyHomeFragment.tvName = null;
        studyHomeFragment.tvStudyTime = null;
        studyHomeFragment.mRecyclerView = null;
        this.ivIconView.setOnClickListener(null);
        this.ivIconView = null;
    }
}
