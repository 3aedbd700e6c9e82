/*
 * Binds StudyUpdateControlActivity's layout: sixteen views go into the activity's fields, and
 * fourteen views get a click listener that forwards to the activity's one onClick(View). btSubmit,
 * llTime1, llTime2 and llTime3 are click-only and have no field. llControlTime and five text views
 * are fields with no listener. Lookups run in a fixed order under the given root, and the first
 * missing or mistyped id throws, ending the binding. unbind clears all sixteen fields, detaches
 * all fourteen listeners and can run only once.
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

public class StudyUpdateControlActivity_ViewBinding implements Unbinder {
  private StudyUpdateControlActivity target;

  /**
   * Holds one reference per click source so unbind can call setOnClickListener(null) on each,
   * independent of what the activity later does with its own fields.
   */
  private View llSleepView;

  private View llCompleteStudyTimeView;

  private View llCompleteStudyTime2View;

  private View llCompleteStudyTime3View;

  private View cbSleepView;

  private View cbTime1View;

  private View cbTime2View;

  private View tvChoosedView;

  private View tvNotChoosedView;

  private View cbTime3View;

  private View btSubmitView;

  /**
   * llTime1View through llTime3View have no counterpart in the activity. These fields are the only
   * references unbind has for detaching their listeners.
   */
  private View llTime1View;

  private View llTime2View;

  private View llTime3View;

  @UiThread
  public StudyUpdateControlActivity_ViewBinding(StudyUpdateControlActivity target) {
    // Searches the window's decor view, so setContentView must have run before this binding is
    // built. Otherwise findRequiredView throws on llSleep.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyUpdateControlActivity_ViewBinding(final StudyUpdateControlActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names its field and method in the description, which appears in the
    // IllegalStateException when the id is missing. For example, a layout that declares llSleep as
    // a FrameLayout passes findRequiredView but makes castView to LinearLayout throw naming field
    // 'llSleep'.
    view = Utils.findRequiredView(source, R.id.llSleep, "field 'llSleep' and method 'onClick'");
    target.llSleep = Utils.castView(view, R.id.llSleep, "field 'llSleep'", LinearLayout.class);
    llSleepView = view;
    // The debouncing listener drops a click arriving before the re-enable posted by the last
    // handled click has run. That flag is shared by every listener bound here, so tapping llSleep
    // and then cbSleep in the same main-thread cycle calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompleteStudyTime, "field 'llCompleteStudyTime' and method 'onClick'");
    target.llCompleteStudyTime = Utils.castView(view, R.id.llCompleteStudyTime, "field 'llCompleteStudyTime'", LinearLayout.class);
    llCompleteStudyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompleteStudyTime2, "field 'llCompleteStudyTime2' and method 'onClick'");
    target.llCompleteStudyTime2 = Utils.castView(view, R.id.llCompleteStudyTime2, "field 'llCompleteStudyTime2'", LinearLayout.class);
    llCompleteStudyTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompleteStudyTime3, "field 'llCompleteStudyTime3' and method 'onClick'");
    target.llCompleteStudyTime3 = Utils.castView(view, R.id.llCompleteStudyTime3, "field 'llCompleteStudyTime3'", LinearLayout.class);
    llCompleteStudyTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llControlTime gets no listener. findRequiredViewAsType only finds and type-checks it, as it
    // does for the text views below.
    target. llControlTime = Utils.findRequiredViewAsType(source, R.id.llControlTime, "field 'llControlTime'", LinearLayout.class);
    // A CheckBox toggles its checked state before calling its click listener, so onClick sees
    // cbSleep's new state.
    view = Utils.findRequiredView(source, R.id.cbSleep, "field 'cbSleep' and method 'onClick'");
    target.cbSleep = Utils.castView(view, R.id.cbSleep, "field 'cbSleep'", CheckBox.class);
    cbSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTime1, "field 'cbTime1' and method 'onClick'");
    target.cbTime1 = Utils.castView(view, R.id.cbTime1, "field 'cbTime1'", CheckBox.class);
    cbTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target. tvCompleteStudyTime = Utils.findRequiredViewAsType(source, R.id.tvCompleteStudyTime, "field 'tvCompleteStudyTime'", TextView.class);
    target. tvCompleteStudyTime2 = Utils.findRequiredViewAsType(source, R.id.tvCompleteStudyTime2, "field 'tvCompleteStudyTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbTime2, "field 'cbTime2' and method 'onClick'");
    target.cbTime2 = Utils.castView(view, R.id.cbTime2, "field 'cbTime2'", CheckBox.class);
    cbTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target. tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tvTimeTip, "field 'tvTimeTip'", TextView.class);
    target. tvTimeTip2 = Utils.findRequiredViewAsType(source, R.id.tvTimeTip2, "field 'tvTimeTip2'", TextView.class);
    target. tvCompleteStudyTime3 = Utils.findRequiredViewAsType(source, R.id.tvCompleteStudyTime3, "field 'tvCompleteStudyTime3'", TextView.class);
    // tvChoosed and tvNotChoosed are TextViews bound like the layouts. The activity gets the field
    // and also receives their clicks through onClick.
    view = Utils.findRequiredView(source, R.id.tvChoosed, "field 'tvChoosed' and method 'onClick'");
    target.tvChoosed = Utils.castView(view, R.id.tvChoosed, "field 'tvChoosed'", TextView.class);
    tvChoosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotChoosed, "field 'tvNotChoosed' and method 'onClick'");
    target.tvNotChoosed = Utils.castView(view, R.id.tvNotChoosed, "field 'tvNotChoosed'", TextView.class);
    tvNotChoosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTime3, "field 'cbTime3' and method 'onClick'");
    target.cbTime3 = Utils.castView(view, R.id.cbTime3, "field 'cbTime3'", CheckBox.class);
    cbTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btSubmit and the three llTime rows use findRequiredView alone. They only feed onClick, so
    // their description names the method and no field.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime1, "method 'onClick'");
    llTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime2, "method 'onClick'");
    llTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime3, "method 'onClick'");
    llTime3View = view;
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
    StudyUpdateControlActivity target = this.target;
    // Refuses a second unbind, which would otherwise hit the view fields already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. llSleep = null;
    target. llCompleteStudyTime = null;
    target. llCompleteStudyTime2 = null;
    target. llCompleteStudyTime3 = null;
    target. llControlTime = null;
    target. cbSleep = null;
    target. cbTime1 = null;
    target. tvCompleteStudyTime = null;
    target. tvCompleteStudyTime2 = null;
    target. cbTime2 = null;
    target. tvTimeTip = null;
    target. tvTimeTip2 = null;
    target. tvCompleteStudyTime3 = null;
    target. tvChoosed = null;
    target. tvNotChoosed = null;
    target. cbTime3 = null;

    // Listeners are removed after the activity's fields are cleared. Each anonymous listener holds
    // the activity through the constructor's final parameter, not through this.target, so
    // detaching them is what lets the views release it.
    llSleepView.setOnClickListener(null);
    llSleepView = null;
    llCompleteStudyTimeView.setOnClickListener(null);
    llCompleteStudyTimeView = null;
    llCompleteStudyTime2View.setOnClickListener(null);
    llCompleteStudyTime2View = null;
    llCompleteStudyTime3View.setOnClickListener(null);
    llCompleteStudyTime3View = null;
    cbSleepView.setOnClickListener(null);
    cbSleepView = null;
    cbTime1View.setOnClickListener(null);
    cbTime1View = null;
    cbTime2View.setOnClickListener(null);
    cbTime2View = null;
    tvChoosedView.setOnClickListener(null);
    tvChoosedView = null;
    tvNotChoosedView.setOnClickListener(null);
    tvNotChoosedView = null;
    cbTime3View.setOnClickListener(null);
    cbTime3View = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    llTime1View.setOnClickListener(null);
    llTime1View = null;
    llTime2View.setOnClickListener(null);
    llTime2View = null;
    llTime3View.setOnClickListener(null);
    llTime3View = null;
  }
}
