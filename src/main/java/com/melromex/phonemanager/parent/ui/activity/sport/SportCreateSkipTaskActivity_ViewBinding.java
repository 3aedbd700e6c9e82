/*
 * Binds the skip-task form of a SportCreateSkipTaskActivity with the same view ids and listener
 * field names as the run-task form. Nine views go into activity fields, and llTime, llSpeed and
 * btSubmit send clicks to one onClick. The only difference in order is that tvTip is bound before
 * tvAverageDay and tvTaskTotal, and no step depends on that order. unbind nulls the nine fields,
 * then detaches the three listeners, and it refuses to run twice.
 */
package com.melromex.phonemanager.parent.ui.activity.sport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class SportCreateSkipTaskActivity_ViewBinding implements Unbinder {
  private SportCreateSkipTaskActivity target;

  /**
   * Holds llTime for unbind, because the activity has no field for this view.
   */
  private View view7f0a03e5;

  /**
   * Holds llSpeed for unbind.
   */
  private View view7f0a03d3;

  /**
   * Holds btSubmit for unbind.
   */
  private View view7f0a00c0;

  @UiThread
  public SportCreateSkipTaskActivity_ViewBinding(SportCreateSkipTaskActivity target) {
    // Binding starts from the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportCreateSkipTaskActivity_ViewBinding(final SportCreateSkipTaskActivity target,
      View source) {
    this.target = target;

    View view;
    target.llFromControl1 = Utils.findRequiredViewAsType(source, R.id.llFromControl1, "field 'llFromControl1'", LinearLayout.class);
    target.llFromControl2 = Utils.findRequiredViewAsType(source, R.id.llFromControl2, "field 'llFromControl2'", LinearLayout.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tvTaskTime, "field 'tvTaskTime'", TextView.class);
    // Throws at startup unless the view at this id is an EditText.
    target.etAveragePerDayValue = Utils.findRequiredViewAsType(source, R.id.etAveragePerDayValue, "field 'etAveragePerDayValue'", EditText.class);
    target.etSingleMin = Utils.findRequiredViewAsType(source, R.id.etSingleMin, "field 'etSingleMin'", EditText.class);
    target.tvTaskSpeed = Utils.findRequiredViewAsType(source, R.id.tvTaskSpeed, "field 'tvTaskSpeed'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvAverageDay = Utils.findRequiredViewAsType(source, R.id.tvAverageDay, "field 'tvAverageDay'", TextView.class);
    target.tvTaskTotal = Utils.findRequiredViewAsType(source, R.id.tvTaskTotal, "field 'tvTaskTotal'", TextView.class);
    // A click-only lookup with no cast. Any View subclass at llTime is accepted.
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onClick'");
    view7f0a03e5 = view;
    // A second tap that arrives before the debounce resets on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpeed, "method 'onClick'");
    view7f0a03d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three click sources go to one onClick, which gets the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    view7f0a00c0 = view;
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
    SportCreateSkipTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, a second unbind throws instead of touching the nulled listener
    // fields.
    this.target = null;

    target.llFromControl1 = null;
    target.llFromControl2 = null;
    target.tvTaskTime = null;
    target.etAveragePerDayValue = null;
    target.etSingleMin = null;
    target.tvTaskSpeed = null;
    target.tvTip = null;
    target.tvAverageDay = null;
    target.tvTaskTotal = null;

    // Removing each listener releases the anonymous object, which captures the activity. Nulling
    // the field then drops the view.
    view7f0a03e5.setOnClickListener(null);
    view7f0a03e5 = null;
    view7f0a03d3.setOnClickListener(null);
    view7f0a03d3 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
