/*
 * Binds CarefulControlTimeActivity to its layout. The constructor fills twelve activity fields: a
 * submit Button, a label ImageView, three chooser LinearLayouts, day and time RecyclerViews, and
 * five TextViews including an empty-state one. It attaches debounced listeners to eight views, all
 * forwarding to the activity's single onClick, which must tell the sources apart from the view it
 * receives. Three of those views, add-time, cancel and modify-mode, have no field and are held
 * only by this binding. unbind nulls the fields, then removes every listener, and may run only
 * once.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class CarefulControlTimeActivity_ViewBinding implements Unbinder {
  private CarefulControlTimeActivity target;

  /**
   * One reference per click source, kept even where the activity has the same view in a field,
   * because unbind clears the fields before it removes the listeners.
   */
  private View clickBtnSubmit;

  private View clickLlChooseEndTime;

  private View clickLlChooseModel;

  private View clickLlChooseStartTime;

  private View clickTvSave;

  private View clickTvAddTime;

  private View clickTvCancel;

  private View clickTvMotifyModel;

  @UiThread
  public CarefulControlTimeActivity_ViewBinding(CarefulControlTimeActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulControlTimeActivity_ViewBinding(final CarefulControlTimeActivity target,
      View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source: one lookup, a cast for the
    // field, then the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    // castView throws if the view with this id is not a Button, naming btnSubmit in the message.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    clickBtnSubmit = view;
    clickBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only; ivLabel gets no listener.
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.ivLabel, "field 'ivLabel'", ImageView.class);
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
    // The day and time lists and the next four text views only fill fields.
    target.mRecyclerViewDay = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDay, "field 'mRecyclerViewDay'", RecyclerView.class);
    target.mRecyclerViewTime = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTime, "field 'mRecyclerViewTime'", RecyclerView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    // tvSave is both a TextView field and a click source, bound through the same shared lookup.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    clickTvSave = view;
    clickTvSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty-state TextView is a plain field with no click handling.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    // The add-time, cancel and modify-mode views are click-only, yet each lookup is required and
    // throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvAddTime, "method 'onClick'");
    clickTvAddTime = view;
    clickTvAddTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    clickTvCancel = view;
    clickTvCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CarefulControlTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw instead of working on
    // cleared state.
    this.target = null;

    // Clears all twelve fields that the constructor assigned, so the activity keeps no stale view
    // references.
    target.btnSubmit = null;
    target.ivLabel = null;
    target.llChooseEndTime = null;
    target.llChooseModel = null;
    target.llChooseStartTime = null;
    target.mRecyclerViewDay = null;
    target.mRecyclerViewTime = null;
    target.tvEndTime = null;
    target.tvModel = null;
    target.tvSave = null;
    target.tvEmpty = null;
    target.tvStartTime = null;

    // Each anonymous listener captures the final target, so all eight are removed to stop the
    // views from holding the activity.
    clickBtnSubmit.setOnClickListener(null);
    clickBtnSubmit = null;
    clickLlChooseEndTime.setOnClickListener(null);
    clickLlChooseEndTime = null;
    clickLlChooseModel.setOnClickListener(null);
    clickLlChooseModel = null;
    clickLlChooseStartTime.setOnClickListener(null);
    clickLlChooseStartTime = null;
    clickTvSave.setOnClickListener(null);
    clickTvSave = null;
    clickTvAddTime.setOnClickListener(null);
    clickTvAddTime = null;
    clickTvCancel.setOnClickListener(null);
    clickTvCancel = null;
    clickTvMotifyModel.setOnClickListener(null);
    clickTvMotifyModel = null;
  }
}
