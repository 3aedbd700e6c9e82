/*
 * Fills the bedtime holder's view fields from the item view by id and clears them on unbind. Each
 * lookup is required and typed, so a missing id, or a view of another class, fails at
 * construction. Note that llCheckTime is looked up as a RelativeLayout here.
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

public class SelfPlanSleepViewHolder_ViewBinding implements Unbinder {
  public SelfPlanSleepViewHolder target;

  @UiThread
  public SelfPlanSleepViewHolder_ViewBinding(SelfPlanSleepViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.llBg, "field 'llBg'", LinearLayout.class);
    target.llCheckTime = Utils.findRequiredViewAsType(source, R.id.llCheckTime, "field 'llCheckTime'", RelativeLayout.class);
    target.tvChoosed = Utils.findRequiredViewAsType(source, R.id.tvChoosed, "field 'tvChoosed'", TextView.class);
    target.tvNotChoosed = Utils.findRequiredViewAsType(source, R.id.tvNotChoosed, "field 'tvNotChoosed'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tvTimeTip, "field 'tvTimeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfPlanSleepViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views once the binding ends.
    target.ivIcon = null;
    target.llBg = null;
    target.llCheckTime = null;
    target.tvChoosed = null;
    target.tvNotChoosed = null;
    target.tvTime = null;
    target.tvTimeTip = null;
  }
}
