/*
 * Binds the StudyAiTestActivity views by id into its fields and sends taps on six views (tbBtn1 to
 * tbBtn4, tvRe and llTake) to the activity's onClick. The constructor finds every view at once and
 * throws on a missing id or a wrong type. Each clickable view is also kept in a private field so
 * unbind can remove its listener. unbind nulls every field it filled and throws if called twice.
 */
package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.view.View;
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

public class StudyAiTestActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as already unbound.
   */
  private StudyAiTestActivity target;

  private View viewTbBtn1;

  private View viewTbBtn2;

  private View viewTbBtn3;

  private View viewTbBtn4;

  private View viewTvRe;

  /**
   * llTake has only a listener and no activity field, so this is the only reference kept to it.
   */
  private View viewLlTake;

  @UiThread
  public StudyAiTestActivity_ViewBinding(StudyAiTestActivity target) {
    // Relies on the decor view already holding the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyAiTestActivity_ViewBinding(final StudyAiTestActivity target, View source) {
    this.target = target;

    target.llTakePhoto = Utils.findRequiredViewAsType(source, R.id.llTakePhoto, "field 'llTakePhoto'", LinearLayout.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.llTest, "field 'llTest'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    // ivTopic is checked against ImageView here, so the layout may use any ImageView subclass at
    // this id.
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.ivTopic, "field 'ivTopic'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Each button lookup names both the field and the method in its text, so a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tbBtn1, "field 'tbBtn1' and method 'onClick'");
    target.tbBtn1 = Utils.castView(view, R.id.tbBtn1, "field 'tbBtn1'", TextView.class);
    viewTbBtn1 = view;
    // All six listeners forward to one onClick, which has to branch on the clicked view. The
    // shared debounce drops a second click that arrives before the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbBtn2, "field 'tbBtn2' and method 'onClick'");
    target.tbBtn2 = Utils.castView(view, R.id.tbBtn2, "field 'tbBtn2'", TextView.class);
    viewTbBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbBtn3, "field 'tbBtn3' and method 'onClick'");
    target.tbBtn3 = Utils.castView(view, R.id.tbBtn3, "field 'tbBtn3'", TextView.class);
    viewTbBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbBtn4, "field 'tbBtn4' and method 'onClick'");
    target.tbBtn4 = Utils.castView(view, R.id.tbBtn4, "field 'tbBtn4'", TextView.class);
    viewTbBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRe, "field 'tvRe' and method 'onClick'");
    target.tvRe = Utils.castView(view, R.id.tvRe, "field 'tvRe'", TextView.class);
    viewTvRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup is for a listener only, so there is no cast, since no field receives the view.
    view = Utils.findRequiredView(source, R.id.llTake, "method 'onClick'");
    viewLlTake = view;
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
    StudyAiTestActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, and neither step depends on the other.
    target.llTakePhoto = null;
    target.llTest = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ivTopic = null;
    target.mRecyclerView = null;
    target.tbBtn1 = null;
    target.tbBtn2 = null;
    target.tbBtn3 = null;
    target.tbBtn4 = null;
    target.tvRe = null;

    // Removing each listener drops the anonymous class that captured target.
    viewTbBtn1.setOnClickListener(null);
    viewTbBtn1 = null;
    viewTbBtn2.setOnClickListener(null);
    viewTbBtn2 = null;
    viewTbBtn3.setOnClickListener(null);
    viewTbBtn3 = null;
    viewTbBtn4.setOnClickListener(null);
    viewTbBtn4 = null;
    viewTvRe.setOnClickListener(null);
    viewTvRe = null;
    viewLlTake.setOnClickListener(null);
    viewLlTake = null;
  }
}
