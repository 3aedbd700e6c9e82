/*
 * Binds FenceAddActivity's input rows, text fields and buttons to its fields and sends clicks on
 * six views to its onClick, reversing all of this in unbind. Three views are both fields and click
 * targets: each is found once, cast into the activity's field, and the same instance kept here for
 * unbinding. The other three click targets are held only here. unbind may run once, after
 * construction.
 */
package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class FenceAddActivity_ViewBinding implements Unbinder {
  private FenceAddActivity target;

  /**
   * Kept so unbind can detach the listener; the same view instance is also the activity's
   * ivSearchBtn, and ivWriteView and tvTypeView work the same way.
   */
  private View ivSearchBtnView;

  private View ivWriteView;

  private View tvTypeView;

  private View ivBackView;

  private View ivSearchView;

  private View ivSaveView;

  @UiThread
  public FenceAddActivity_ViewBinding(FenceAddActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenceAddActivity_ViewBinding(final FenceAddActivity target, View source) {
    this.target = target;

    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.llInputName = Utils.findRequiredViewAsType(source, R.id.llInputName, "field 'llInputName'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    View view;
    // Found as a plain View first so one instance serves both as the cast field and as the
    // listener host; a failed cast raises an exception naming the field.
    view = Utils.findRequiredView(source, R.id.ivSearchBtn, "field 'ivSearchBtn' and method 'onClick'");
    target.ivSearchBtn = Utils.castView(view, R.id.ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
    ivSearchBtnView = view;
    // Every listener forwards the clicked view to the single onClick, which has to branch on that
    // view; the debouncing base drops repeat clicks until it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWrite, "field 'ivWrite' and method 'onClick'");
    target.ivWrite = Utils.castView(view, R.id.ivWrite, "field 'ivWrite'", ImageView.class);
    ivWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etName has no click binding, so it takes the direct typed lookup.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // ivBack, ivSearch and ivSave have no activity fields and exist here only as click targets.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSave, "method 'onClick'");
    ivSaveView = view;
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
    FenceAddActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInput = null;
    target.llInputName = null;
    target.etInput = null;
    target.ivSearchBtn = null;
    target.ivWrite = null;
    target.tvType = null;
    target.etName = null;

    // Listeners are removed through the held views rather than the activity fields nulled just
    // above, which is why the views are stored separately.
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
    ivWriteView.setOnClickListener(null);
    ivWriteView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
  }
}
