/*
 * Binds the views of the activity's layout into StudyPlantPeriodActivity's fields and sends clicks
 * on cb1, cb2, llBg1, llBg2 and btSubmit to the activity's single onClick(View), which gets the
 * clicked view and can tell the sources apart by it. The constructor looks up each id under a root
 * view and fails at once if any is missing or of the wrong type. unbind reverses this exactly
 * once: it clears the activity's fields and detaches every listener.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class StudyPlantPeriodActivity_ViewBinding implements Unbinder {
  private StudyPlantPeriodActivity target;

  /**
   * Each click source is also kept here so unbind can detach its listener. btSubmit has no
   * activity field, so this binding holds its only reference.
   */
  private View cb1View;

  private View cb2View;

  private View llBg1View;

  private View llBg2View;

  private View btSubmitView;

  @UiThread
  public StudyPlantPeriodActivity_ViewBinding(StudyPlantPeriodActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyPlantPeriodActivity_ViewBinding(final StudyPlantPeriodActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // under source. castView throws if the view is not a CheckBox, so a layout mismatch fails here
    // and not on first use.
    view = Utils.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onClick'");
    target.cb1 = Utils.castView(view, R.id.cb1, "field 'cb1'", CheckBox.class);
    cb1View = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners. A tap
    // on cb1 followed by a tap on llBg1 before the main thread's next cycle reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onClick'");
    target.cb2 = Utils.castView(view, R.id.cb2, "field 'cb2'", CheckBox.class);
    cb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBg1, "field 'llBg1' and method 'onClick'");
    target.llBg1 = Utils.castView(view, R.id.llBg1, "field 'llBg1'", LinearLayout.class);
    llBg1View = view;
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
    // These text views take no clicks. findRequiredViewAsType does the lookup and the type check
    // in one call.
    target. tvStudyDays1 = Utils.findRequiredViewAsType(source, R.id.tvStudyDays1, "field 'tvStudyDays1'", TextView.class);
    target. tvStudyDays2 = Utils.findRequiredViewAsType(source, R.id.tvStudyDays2, "field 'tvStudyDays2'", TextView.class);
    target. tvStudyLine1 = Utils.findRequiredViewAsType(source, R.id.tvStudyLine1, "field 'tvStudyLine1'", TextView.class);
    target. tvStudyLine2 = Utils.findRequiredViewAsType(source, R.id.tvStudyLine2, "field 'tvStudyLine2'", TextView.class);
    target. tvStudyWordCount = Utils.findRequiredViewAsType(source, R.id.tvStudyWordCount, "field 'tvStudyWordCount'", TextView.class);
    target. tvWordCount1 = Utils.findRequiredViewAsType(source, R.id.tvWordCount1, "field 'tvWordCount1'", TextView.class);
    target. tvWordCount2 = Utils.findRequiredViewAsType(source, R.id.tvWordCount2, "field 'tvWordCount2'", TextView.class);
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
    StudyPlantPeriodActivity target = this.target;
    // A null target marks a binding already unbound, so a second call fails here instead of
    // calling setOnClickListener on view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. cb1 = null;
    target. cb2 = null;
    target. llBg1 = null;
    target. llBg2 = null;
    target. tvStudyDays1 = null;
    target. tvStudyDays2 = null;
    target. tvStudyLine1 = null;
    target. tvStudyLine2 = null;
    target. tvStudyWordCount = null;
    target. tvWordCount1 = null;
    target. tvWordCount2 = null;

    // Each anonymous listener captured the constructor's final target parameter. Detaching them
    // means the views stop holding the activity.
    cb1View.setOnClickListener(null);
    cb1View = null;
    cb2View.setOnClickListener(null);
    cb2View = null;
    llBg1View.setOnClickListener(null);
    llBg1View = null;
    llBg2View.setOnClickListener(null);
    llBg2View = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
