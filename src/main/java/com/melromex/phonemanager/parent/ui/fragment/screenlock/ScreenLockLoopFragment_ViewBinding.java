/*
 * Looks up the six views that ScreenLockLoopFragment's fields need, stores them in those fields,
 * and wires the three clickable ones to its onClick through debounced listeners. unbind reverses
 * this by clearing the fields and detaching the listeners, and it may run only once per binding.
 */
package com.melromex.phonemanager.parent.ui.fragment.screenlock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class ScreenLockLoopFragment_ViewBinding implements Unbinder {
  public ScreenLockLoopFragment target;

  /**
   * Kept so that unbind can still detach the click listeners after the fragment's fields have been
   * nulled.
   */
  public View viewTvAddTime,viewBtnCal,viewBtnDelete;

  @UiThread
  public ScreenLockLoopFragment_ViewBinding(final ScreenLockLoopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants fail with an error naming the field when the id is missing
    // or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llNoTime = Utils.findRequiredViewAsType(source, R.id.llNoTime, "field 'llNoTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddTime, "field 'tvAddTime' and method 'onClick'");
    target.tvAddTime = Utils.castView(view, R.id.tvAddTime, "field 'tvAddTime'", TextView.class);
    viewTvAddTime = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one is
    // handled, so one tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCal, "field 'btnCal' and method 'onClick'");
    target.btnCal = Utils.castView(view, R.id.btnCal, "field 'btnCal'", TextView.class);
    viewBtnCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenLockLoopFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llNoTime = null;
    target.tvAddTime = null;
    target.llDelete = null;
    target.btnCal = null;
    target.btnDelete = null;

    viewTvAddTime.setOnClickListener(null);
    viewTvAddTime = null;
    viewBtnCal.setOnClickListener(null);
    viewBtnCal = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
