/*
 * Binds CarefulControlAddTimeActivity to its layout. The constructor looks up a submit Button, a
 * label ImageView, three LinearLayout rows for start time, end time and mode, and three TextViews,
 * and writes them into the activity's fields. It then attaches a debounced listener to five views,
 * each forwarding to the activity's single onClick, which receives the clicked view and has to
 * tell the sources apart. unbind clears the fields first and the listeners second, and may run
 * only once.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class CarefulControlAddTimeActivity_ViewBinding implements Unbinder {
  private CarefulControlAddTimeActivity target;

  /**
   * The click fields keep each listened-to view apart from the activity's fields, since
   * tvMotifyModel has no field at all and unbind still has to remove its listener.
   */
  private View clickBtnSubmit;

  private View clickLlChooseEndTime;

  private View clickLlChooseModel;

  private View clickLlChooseStartTime;

  private View clickTvMotifyModel;

  @UiThread
  public CarefulControlAddTimeActivity_ViewBinding(CarefulControlAddTimeActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulControlAddTimeActivity_ViewBinding(final CarefulControlAddTimeActivity target,
      View source) {
    this.target = target;

    // Shared local reused for each view that is both a field and a click source: it is found once,
    // cast for the field, then kept for its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    clickBtnSubmit = view;
    clickBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivLabel only fills a field and gets no click handler.
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.ivLabel, "field 'ivLabel'", ImageView.class);
    // The three chooser rows are bound the same way, each as a LinearLayout field plus a click
    // source.
    view = Utils.findRequiredView(source, R.id.llChooseEndTime, "field 'llChooseEndTime' and method 'onClick'");
    target.llChooseEndTime = Utils.castView(view, R.id.llChooseEndTime, "field 'llChooseEndTime'", LinearLayout.class);
    clickLlChooseEndTime = view;
    clickLlChooseEndTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChooseModel, "field 'llChooseModel' and method 'onClick'");
    target.llChooseModel = Utils.castView(view, R.id.llChooseModel, "field 'llChooseModel'", LinearLayout.class);
    clickLlChooseModel = view;
    clickLlChooseModel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChooseStartTime, "field 'llChooseStartTime' and method 'onClick'");
    target.llChooseStartTime = Utils.castView(view, R.id.llChooseStartTime, "field 'llChooseStartTime'", LinearLayout.class);
    clickLlChooseStartTime = view;
    clickLlChooseStartTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    // Wired for clicks only, yet still a required lookup, so a layout without this id makes the
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.tvMotifyModel, "method 'onClick'");
    clickTvMotifyModel = view;
    clickTvMotifyModel.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target up front makes a repeated unbind throw rather than touch already-cleared
    // views.
    this.target = null;

    target.btnSubmit = null;
    target.ivLabel = null;
    target.llChooseEndTime = null;
    target.llChooseModel = null;
    target.llChooseStartTime = null;
    target.tvEndTime = null;
    target.tvModel = null;
    target.tvStartTime = null;

    // Each of the five listeners captures the final target, so all are removed to stop the views
    // from holding the activity.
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
