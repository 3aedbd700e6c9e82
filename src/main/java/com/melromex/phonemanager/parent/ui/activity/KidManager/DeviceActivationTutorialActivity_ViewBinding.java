/*
 * Binds the single RecyclerView of a DeviceActivationTutorialActivity into its mRecyclerView field
 * and nulls it on unbind. Construction throws if the view is missing or is not a RecyclerView, and
 * unbind throws if called twice.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class DeviceActivationTutorialActivity_ViewBinding implements Unbinder {
    private DeviceActivationTutorialActivity target;

    @UiThread
    public DeviceActivationTutorialActivity_ViewBinding(DeviceActivationTutorialActivity target) {
        // Must run after setContentView, since the lookup searches the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceActivationTutorialActivity_ViewBinding(DeviceActivationTutorialActivity target, View source) {
        this.target = target;

        // The activity must not use mRecyclerView before this runs or after unbind, when it is
        // null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceActivationTutorialActivity target = this.target;
        // A second unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
