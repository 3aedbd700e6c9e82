/*
 * Connects CarefulModelEditActivity to its layout by filling twelve view fields and attaching
 * click handling to six views, all forwarding to the activity's one onClick method. Views that are
 * both a field and clickable are found once and cast, so the field and the listener refer to the
 * same object. Any missing id or wrong view type throws during construction. unbind nulls every
 * field, then removes each listener through the binding's own saved references, and fails if
 * called twice.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class CarefulModelEditActivity_ViewBinding implements Unbinder {
  private CarefulModelEditActivity target;

  /**
   * Each saved clickable view exists so unbind can remove its listener after the activity's
   * matching field, if any, has been nulled.
   */
  private View vModelColorView;

  private View btnDeleteView;

  private View ivDeleteView;

  private View tvFinishView;

  private View btnSubmitView;

  /**
   * btnToApp has no activity field, so this reference is the only way unbind can reach it.
   */
  private View btnToAppView;

  @UiThread
  public CarefulModelEditActivity_ViewBinding(CarefulModelEditActivity target) {
    // Relies on the content view already being set, since the lookups search the decor view's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulModelEditActivity_ViewBinding(final CarefulModelEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one step, and a missing id or a
    // non-EditText view throws IllegalStateException naming 'edName'.
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vModelColor, "field 'vModelColor' and method 'onClick'");
    // Stored without a cast, so the activity's vModelColor field accepts a plain View of any kind.
    target.vModelColor = view;
    vModelColorView = view;
    // The debouncing listener ignores a second bound click in the same frame, so rapid taps across
    // these six views reach onClick only once per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llOpen, llLock and cbCall are fields only, with no listener from this binding, so any
    // reaction to them is wired in the activity.
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.llOpen, "field 'llOpen'", LinearLayout.class);
    target.llLock = Utils.findRequiredViewAsType(source, R.id.llLock, "field 'llLock'", LinearLayout.class);
    target.cbCall = Utils.findRequiredViewAsType(source, R.id.cbCall, "field 'cbCall'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");
    // The cast result and the listener share one looked-up view, so btnDelete in the activity is
    // the same object that receives the click.
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    // ivDelete and btnDelete both forward to the same onClick, which gets the clicked view as its
    // argument to tell them apart.
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAppLabel = Utils.findRequiredViewAsType(source, R.id.tvAppLabel, "field 'tvAppLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Found with findRequiredView, so a layout without btnToApp still fails construction even
    // though no field stores it.
    view = Utils.findRequiredView(source, R.id.btnToApp, "method 'onClick'");
    btnToAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarefulModelEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws at the check above instead of nulling fields
    // again.
    this.target = null;

    target.edName = null;
    target.vModelColor = null;
    target.llOpen = null;
    target.llLock = null;
    target.cbCall = null;
    target.btnDelete = null;
    target.ivDelete = null;
    target.tvAppLabel = null;
    target.tvFinish = null;
    target.tvTip = null;
    target.btnSubmit = null;
    target.mRecyclerView = null;

    // Removing each listener drops the captured activity reference from views that may outlive it.
    vModelColorView.setOnClickListener(null);
    vModelColorView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnToAppView.setOnClickListener(null);
    btnToAppView = null;
  }
}
