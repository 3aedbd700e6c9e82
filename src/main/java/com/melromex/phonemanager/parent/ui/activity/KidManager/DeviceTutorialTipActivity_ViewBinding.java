/*
 * Binds the tip image and tip text of a DeviceTutorialTipActivity into its ivTipImg and tvTip
 * fields and nulls both on unbind. A missing or mistyped view throws during construction.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class DeviceTutorialTipActivity_ViewBinding implements Unbinder {
    private DeviceTutorialTipActivity target;

    @UiThread
    public DeviceTutorialTipActivity_ViewBinding(DeviceTutorialTipActivity target) {
        // The decor view covers the whole window content, so the layout must be set before this
        // call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceTutorialTipActivity_ViewBinding(DeviceTutorialTipActivity target, View source) {
        this.target = target;

        target.ivTipImg = Utils.findRequiredViewAsType(source, R.id.ivTipImg, "field 'ivTipImg'", ImageView.class);
        // If ivTipImg was not found the line above has already thrown, leaving tvTip unset.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceTutorialTipActivity target = this.target;
        // Guards against a double unbind, which would otherwise null the fields a second time
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTipImg = null;
        target.tvTip = null;
    }
}
