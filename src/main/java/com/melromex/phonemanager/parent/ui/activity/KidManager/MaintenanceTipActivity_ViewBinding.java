/*
 * Binds the tip image of a MaintenanceTipActivity into its ivTipImg field and forwards btSubmit
 * clicks to its onClick. unbind nulls the field and removes the listener.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class MaintenanceTipActivity_ViewBinding implements Unbinder {
    private MaintenanceTipActivity target;

    private View btSubmitView;

    @UiThread
    public MaintenanceTipActivity_ViewBinding(MaintenanceTipActivity target) {
        // Requires the content view to be set, since the lookup starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceTipActivity_ViewBinding(final MaintenanceTipActivity target, View source) {
        this.target = target;

        target.ivTipImg = Utils.findRequiredViewAsType(source, R.id.ivTipImg, "field 'ivTipImg'", ImageView.class);
        // The button is found untyped and kept here only, as the activity declares no field for
        // it.
        btSubmitView = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
        // The debouncing listener lets one of several rapid taps through to onClick.
        btSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTipImg = null;

        // Removing the listener ends the button's hold on the activity captured by the anonymous
        // class.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
