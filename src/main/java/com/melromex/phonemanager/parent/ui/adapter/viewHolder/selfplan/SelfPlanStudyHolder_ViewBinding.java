/*
 * Looks up the holder's three views by id in the item view and assigns them to its fields. unbind
 * later nulls those fields so that the holder no longer refers to the views.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SelfPlanStudyHolder_ViewBinding implements Unbinder {
  public SelfPlanStudyHolder target;

  @UiThread
  public SelfPlanStudyHolder_ViewBinding(SelfPlanStudyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from source or names a view of another type,
    // so the item layout must contain all three views.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.llBg, "field 'llBg'", LinearLayout.class);
    target.tvChoosed = Utils.findRequiredViewAsType(source, R.id.tvChoosed, "field 'tvChoosed'", TextView.class);
    target.tvNotChoosed = Utils.findRequiredViewAsType(source, R.id.tvNotChoosed, "field 'tvNotChoosed'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfPlanStudyHolder target = this.target;
    // Each binding can be unbound only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
    target.tvChoosed = null;
    target.tvNotChoosed = null;
  }
}
