/*
 * Connects DyMasterHomeActivity to its layout. The constructor looks up llData and mRecyclerView
 * by id and sends clicks on tvPay to target.onClick. unbind() undoes both. Construct it only once
 * the content view exists, and call unbind() only once.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class DyMasterHomeActivity_ViewBinding implements Unbinder {
    private DyMasterHomeActivity target;

    private View tvPayView;

    @UiThread
    public DyMasterHomeActivity_ViewBinding(DyMasterHomeActivity target) {
        // With no explicit root, views are searched from the window's decor view, so
        // setContentView must already have run or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DyMasterHomeActivity_ViewBinding(final DyMasterHomeActivity target, View source) {
        this.target = target;

        target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvPay, "method 'onClick'");
        // The activity has no field for tvPay, so this reference exists only so that unbind() can
        // detach its listener.
        tvPayView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DyMasterHomeActivity target = this.target;
        // A second unbind() fails here instead of calling setOnClickListener on the already-nulled
        // tvPayView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llData = null;
        target.mRecyclerView = null;

        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
