/*
 * Binds the run-task form of a SportCreateRunTaskActivity. Two containers, five text views and two
 * EditText fields are assigned to the activity, and clicks on llTime, llSpeed and btSubmit all go
 * to its single onClick. The three clickable views have no activity fields and are held only here,
 * so unbind can detach them. unbind clears the nine fields, then the three listeners, and a second
 * call throws.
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

public class SportCreateRunTaskActivity_ViewBinding implements Unbinder {
  private SportCreateRunTaskActivity target;

  /**
   * llTime's view, kept for unbind.
   */
  private View view7f0a03e5;

  /**
   * llSpeed's view, kept for unbind.
   */
  private View view7f0a03d3;

  /**
   * btSubmit's view, kept for unbind.
   */
  private View view7f0a00c0;

  @UiThread
  public SportCreateRunTaskActivity_ViewBinding(SportCreateRunTaskActivity target) {
    // Resolves views under the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportCreateRunTaskActivity_ViewBinding(final SportCreateRunTaskActivity target,
      View source) {
    this.target = target;

    View view;
    target.llFromControl1 = Utils.findRequiredViewAsType(source, R.id.llFromControl1, "field 'llFromControl1'", LinearLayout.class);
    target.llFromControl2 = Utils.findRequiredViewAsType(source, R.id.llFromControl2, "field 'llFromControl2'", LinearLayout.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tvTaskTime, "field 'tvTaskTime'", TextView.class);
    // This typed lookup throws if the view at the id is not an EditText, so changing that widget
    // in the layout breaks binding when the screen opens.
    target.etAveragePerDayValue = Utils.findRequiredViewAsType(source, R.id.etAveragePerDayValue, "field 'etAveragePerDayValue'", EditText.class);
    target.etSingleMin = Utils.findRequiredViewAsType(source, R.id.etSingleMin, "field 'etSingleMin'", EditText.class);
    target.tvTaskSpeed = Utils.findRequiredViewAsType(source, R.id.tvTaskSpeed, "field 'tvTaskSpeed'", TextView.class);
    target.tvAverageDay = Utils.findRequiredViewAsType(source, R.id.tvAverageDay, "field 'tvAverageDay'", TextView.class);
    target.tvTaskTotal = Utils.findRequiredViewAsType(source, R.id.tvTaskTotal, "field 'tvTaskTotal'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // llTime is bound only for clicks, so it is found without a type check and its description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onClick'");
    view7f0a03e5 = view;
    // The debouncing listener drops a second tap that comes before the main thread resets the
    // debounce, so a fast double tap gives one onClick.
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
    // btSubmit shares the same onClick. The handler gets only the tapped view to tell it from
    // llTime and llSpeed.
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
    SportCreateRunTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the null check.
    this.target = null;

    target.llFromControl1 = null;
    target.llFromControl2 = null;
    target.tvTaskTime = null;
    target.etAveragePerDayValue = null;
    target.etSingleMin = null;
    target.tvTaskSpeed = null;
    target.tvAverageDay = null;
    target.tvTaskTotal = null;
    target.tvTip = null;

    // Listeners are detached only after the fields are nulled. This works because the three views
    // are still referenced here.
    view7f0a03e5.setOnClickListener(null);
    view7f0a03e5 = null;
    view7f0a03d3.setOnClickListener(null);
    view7f0a03d3 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
