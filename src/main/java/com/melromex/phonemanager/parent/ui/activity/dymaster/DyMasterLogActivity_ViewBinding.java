/*
 * Looks up four views of DyMasterLogActivity by id and assigns them to the activity's fields:
 * llNotData as a LinearLayout, mRefreshLayout as a SmartRefreshLayout, and two RecyclerViews.
 * unbind() nulls them again. No click listeners are attached, so unbinding only clears references
 * after the guard against a second call.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DyMasterLogActivity_ViewBinding implements Unbinder {
    private DyMasterLogActivity target;

    @UiThread
    public DyMasterLogActivity_ViewBinding(DyMasterLogActivity target) {
        // Views are searched from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DyMasterLogActivity_ViewBinding(DyMasterLogActivity target, View source) {
        this.target = target;

        target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Both lists are required; if the layout lacks mSubjectRecyclerView or mRecyclerView,
        // construction fails at the first one missing.
        target.mSubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSubjectRecyclerView, "field 'mSubjectRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DyMasterLogActivity target = this.target;
        // this.target doubles as the bound flag: null means unbind() already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNotData = null;
        target.mRefreshLayout = null;
        target.mSubjectRecyclerView = null;
        target.mRecyclerView = null;
    }
}
