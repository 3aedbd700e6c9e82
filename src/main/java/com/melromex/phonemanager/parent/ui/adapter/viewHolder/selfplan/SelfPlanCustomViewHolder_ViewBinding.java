/*
 * Looks up each view that SelfPlanCustomViewHolder needs by resource id, assigns it to the
 * holder's fields and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor creates this class. Each lookup throws, naming the field, if the id is absent from
 * the layout or the view has another class. After unbind the holder's view fields are null, so
 * bind, or any listener that touches them, would throw NullPointerException.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfPlanCustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public SelfPlanCustomViewHolder target;

    @UiThread
    public SelfPlanCustomViewHolder_ViewBinding(SelfPlanCustomViewHolder target, View source) {
        this.target = target;
        target.llBg = Utils.findRequiredViewAsType(source, R.id.llBg, "field 'llBg'", LinearLayout.class);
        target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
        target.tvChoosed = Utils.findRequiredViewAsType(source, R.id.tvChoosed, "field 'tvChoosed'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvNotChoosed = Utils.findRequiredViewAsType(source, R.id.tvNotChoosed, "field 'tvNotChoosed'", TextView.class);
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tvNotify, "field 'tvNotify'", TextView.class);
        target.tvPunishment = Utils.findRequiredViewAsType(source, R.id.tvPunishment, "field 'tvPunishment'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copies the field to a local so the holder's views can still be cleared after this.target
        // is reset.
        SelfPlanCustomViewHolder target = this.target;
        // A repeat call throws IllegalStateException instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llBg = null;
        target.tvAward = null;
        target.tvChoosed = null;
        target.tvMsg = null;
        target.tvNotChoosed = null;
        target.tvNotify = null;
        target.tvPunishment = null;
        target.tvTitle = null;
    }
}
