/*
 * Connects the plan-log screen's list, refresh layout and empty-message view to fields of
 * SelfPlanLogActivity, with no click handlers. The constructor resolves the views by id under a
 * root view and throws IllegalStateException if one is missing or of the wrong type. unbind nulls
 * the same three fields and throws on a second call.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelfPlanLogActivity_ViewBinding implements Unbinder {
    private SelfPlanLogActivity target;

    @UiThread
    public SelfPlanLogActivity_ViewBinding(SelfPlanLogActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfPlanLogActivity_ViewBinding(SelfPlanLogActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The refresh view must be a SmartRefreshLayout; a layout with a different container type
        // fails this cast check.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tvNoMsg, "field 'tvNoMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfPlanLogActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.tvNoMsg = null;
    }
}
