/*
 * Binds StudyWordTypeActivity's check box cb2 and layout llBg2 into its fields and sends clicks on
 * them and on the click-only btSubmit to the activity's onClick(View). unbind clears both fields
 * and the three listeners, and throws if run twice.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class StudyWordTypeActivity_ViewBinding implements Unbinder {
  private StudyWordTypeActivity target;

  private View cb2View;

  private View llBg2View;

  private View btSubmitView;

  @UiThread
  public StudyWordTypeActivity_ViewBinding(StudyWordTypeActivity target) {
    // The decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyWordTypeActivity_ViewBinding(final StudyWordTypeActivity target, View source) {
    this.target = target;

    View view;
    // Only cb2 and llBg2 are looked up. A layout lacking either, or holding one of the wrong type,
    // throws here with this description.
    view = Utils.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onClick'");
    target.cb2 = Utils.castView(view, R.id.cb2, "field 'cb2'", CheckBox.class);
    cb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBg2, "field 'llBg2' and method 'onClick'");
    target.llBg2 = Utils.castView(view, R.id.llBg2, "field 'llBg2'", LinearLayout.class);
    llBg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    btSubmitView = view;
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
    StudyWordTypeActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. cb2 = null;
    target. llBg2 = null;

    // Detaching drops each listener's captured target, so the views stop referencing the activity.
    cb2View.setOnClickListener(null);
    cb2View = null;
    llBg2View.setOnClickListener(null);
    llBg2View = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
