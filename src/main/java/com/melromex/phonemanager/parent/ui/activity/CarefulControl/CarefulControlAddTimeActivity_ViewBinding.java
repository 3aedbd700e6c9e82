package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c;

import com.melromex.phonemanager.parent.R;

/**
 * Binds CarefulControlAddTimeActivity. Every click source, including the three choose rows,
 * forwards to the one onClick, which gets the clicked view so it can tell them apart.
 */
public class CarefulControlAddTimeActivity_ViewBinding implements Unbinder {
  private CarefulControlAddTimeActivity target;

  private View clickBtnSubmit;

  private View clickLlChooseEndTime;

  private View clickLlChooseModel;

  private View clickLlChooseStartTime;

  private View clickTvMotifyModel;

  @UiThread
  public CarefulControlAddTimeActivity_ViewBinding(CarefulControlAddTimeActivity target) {
    // The lookups search from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulControlAddTimeActivity_ViewBinding(final CarefulControlAddTimeActivity target,
      View source) {
    this.target = target;

    // view is reused for each field-and-click pair. Each result goes into its click field before
    // the next lookup overwrites it.
    View view;
    view = c.b(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = c.a(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    clickBtnSubmit = view;
    clickBtnSubmit.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLabel = c.c(source, R.id.ivLabel, "field 'ivLabel'", ImageView.class);
    view = c.b(source, R.id.llChooseEndTime, "field 'llChooseEndTime' and method 'onClick'");
    target.llChooseEndTime = c.a(view, R.id.llChooseEndTime, "field 'llChooseEndTime'", LinearLayout.class);
    clickLlChooseEndTime = view;
    clickLlChooseEndTime.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = c.b(source, R.id.llChooseModel, "field 'llChooseModel' and method 'onClick'");
    target.llChooseModel = c.a(view, R.id.llChooseModel, "field 'llChooseModel'", LinearLayout.class);
    clickLlChooseModel = view;
    clickLlChooseModel.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = c.b(source, R.id.llChooseStartTime, "field 'llChooseStartTime' and method 'onClick'");
    target.llChooseStartTime = c.a(view, R.id.llChooseStartTime, "field 'llChooseStartTime'", LinearLayout.class);
    clickLlChooseStartTime = view;
    clickLlChooseStartTime.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = c.c(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvModel = c.c(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvStartTime = c.c(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    // tvMotifyModel has a click handler but no activity field, so it is held only in
    // clickTvMotifyModel.
    view = c.b(source, R.id.tvMotifyModel, "method 'onClick'");
    clickTvMotifyModel = view;
    clickTvMotifyModel.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarefulControlAddTimeActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.ivLabel = null;
    target.llChooseEndTime = null;
    target.llChooseModel = null;
    target.llChooseStartTime = null;
    target.tvEndTime = null;
    target.tvModel = null;
    target.tvStartTime = null;

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // reachable.
    clickBtnSubmit.setOnClickListener(null);
    clickBtnSubmit = null;
    clickLlChooseEndTime.setOnClickListener(null);
    clickLlChooseEndTime = null;
    clickLlChooseModel.setOnClickListener(null);
    clickLlChooseModel = null;
    clickLlChooseStartTime.setOnClickListener(null);
    clickLlChooseStartTime = null;
    clickTvMotifyModel.setOnClickListener(null);
    clickTvMotifyModel = null;
  }
}
