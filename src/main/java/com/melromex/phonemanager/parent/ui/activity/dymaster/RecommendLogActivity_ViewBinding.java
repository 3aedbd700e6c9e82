/*
 * Binds four RecommendLogActivity fields by id: llNotData, a CheckBox, a SmartRefreshLayout and a
 * RecyclerView. unbind() clears them. Only field references are handled here; no listeners are
 * set, not even on the CheckBox.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendLogActivity_ViewBinding implements Unbinder {
    private RecommendLogActivity target;

    @UiThread
    public RecommendLogActivity_ViewBinding(RecommendLogActivity target) {
        // Views are searched from the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendLogActivity_ViewBinding(RecommendLogActivity target, View source) {
        this.target = target;

        target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
        // Lookups run in order and each is required, so the first missing id aborts the
        // constructor and leaves the later fields unset.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendLogActivity target = this.target;
        // A null target means unbind() already ran; a second call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNotData = null;
        target.mCheckBox = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
