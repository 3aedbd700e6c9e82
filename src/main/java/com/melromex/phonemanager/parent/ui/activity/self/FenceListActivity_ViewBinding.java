/*
 * Connects the fence-list screen's views to fields of FenceListActivity and sends clicks on the
 * add-fence view to the activity's onClick. The constructor looks up each required view by id
 * under a root view. It stores the list, refresh layout and empty-message views in the activity,
 * and keeps the clickable view here so its listener can be detached later. unbind may run only
 * once after construction: it clears the activity's view fields and the listener, and a second
 * call throws.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FenceListActivity_ViewBinding implements Unbinder {
    private FenceListActivity target;

    private View tvAddFenceClickView;

    @UiThread
    public FenceListActivity_ViewBinding(FenceListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FenceListActivity_ViewBinding(final FenceListActivity target, View source) {
        this.target = target;

        // If the id is absent under source, or its view is not a RecyclerView, the lookup throws
        // IllegalStateException; the description string names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tvNoMsg, "field 'tvNoMsg'", TextView.class);
        View view;
        // Only a click handler is bound here and there is no activity field, so the view is kept
        // in tvAddFenceClickView for unbind to detach.
        view = Utils.findRequiredView(source, R.id.tvAddFence, "method 'onClick'");
        tvAddFenceClickView = view;
        // The debouncing listener drops rapid repeat clicks before it hands the clicked view to
        // the activity's onClick.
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
        FenceListActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching views
        // from a layout that has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.tvNoMsg = null;

        // Removing the listener stops the view from holding the anonymous listener, which captures
        // the activity.
        tvAddFenceClickView.setOnClickListener(null);
        tvAddFenceClickView = null;
    }
}
