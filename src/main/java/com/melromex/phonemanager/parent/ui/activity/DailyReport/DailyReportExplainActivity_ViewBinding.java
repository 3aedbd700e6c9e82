/*
 * Binds the single ImageView ivLabel of DailyReportExplainActivity's layout into the activity and
 * clears it again on unbind, with no click handling.
 */
package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class DailyReportExplainActivity_ViewBinding implements Unbinder {
  private DailyReportExplainActivity target;

  @UiThread
  public DailyReportExplainActivity_ViewBinding(DailyReportExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyReportExplainActivity_ViewBinding(DailyReportExplainActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException during construction if the layout has no ivLabel or it is not
    // an ImageView.
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.ivLabel, "field 'ivLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyReportExplainActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLabel = null;
  }
}
