/*
 * Resolves the views of SelfPlanEyeViewHolder by id, casts each to its declared type and nulls
 * them on unbind. Besides the card views, it binds llCheckTime, tvTime and tvTimeTip, which the
 * time dialog listener updates. A missing or mistyped view makes the constructor throw, naming the
 * field in the message. Once unbind runs, any holder listener that touches these fields would
 * throw NullPointerException.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfPlanEyeViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there turns a second unbind into an IllegalStateException.
     */
    public SelfPlanEyeViewHolder target;

    @UiThread
    public SelfPlanEyeViewHolder_ViewBinding(SelfPlanEyeViewHolder target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.llBg, "field 'llBg'", LinearLayout.class);
        target.llCheckTime = Utils.findRequiredViewAsType(source, R.id.llCheckTime, "field 'llCheckTime'", RelativeLayout.class);
        target.tvChoosed = Utils.findRequiredViewAsType(source, R.id.tvChoosed, "field 'tvChoosed'", TextView.class);
        target.tvNotChoosed = Utils.findRequiredViewAsType(source, R.id.tvNotChoosed, "field 'tvNotChoosed'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tvTimeTip, "field 'tvTimeTip'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable while its fields are cleared after this.target
        // is reset.
        SelfPlanEyeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivIcon = null;
        target.llBg = null;
        target.llCheckTime = null;
        target.tvChoosed = null;
        target.tvNotChoosed = null;
        target.tvTime = null;
        target.tvTimeTip = null;
    }
}
