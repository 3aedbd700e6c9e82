/*
 * Finds the four image views of StudyTestActivity by id and stores them in the activity. Taps on
 * three of them (ivVideoStudy, ivFuStudy and ivStudyTest) go to its onClick, while ivStudy is
 * bound without a listener. unbind clears all four fields and the three listeners, and throws if
 * called again.
 */
package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class StudyTestActivity_ViewBinding implements Unbinder {
  private StudyTestActivity target;

  private View viewIvVideoStudy;

  private View viewIvFuStudy;

  private View viewIvStudyTest;

  @UiThread
  public StudyTestActivity_ViewBinding(StudyTestActivity target) {
    // Uses the decor view, so the layout must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyTestActivity_ViewBinding(final StudyTestActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if ivStudy is absent or not an ImageView.
    target.ivStudy = Utils.findRequiredViewAsType(source, R.id.ivStudy, "field 'ivStudy'", ImageView.class);
    View view;
    // Clickable views are found once, cast for the field, and kept in a private View field so
    // unbind can detach their listener.
    view = Utils.findRequiredView(source, R.id.ivVideoStudy, "field 'ivVideoStudy' and method 'onClick'");
    target.ivVideoStudy = Utils.castView(view, R.id.ivVideoStudy, "field 'ivVideoStudy'", ImageView.class);
    viewIvVideoStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFuStudy, "field 'ivFuStudy' and method 'onClick'");
    target.ivFuStudy = Utils.castView(view, R.id.ivFuStudy, "field 'ivFuStudy'", ImageView.class);
    viewIvFuStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStudyTest, "field 'ivStudyTest' and method 'onClick'");
    target.ivStudyTest = Utils.castView(view, R.id.ivStudyTest, "field 'ivStudyTest'", ImageView.class);
    viewIvStudyTest = view;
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
    StudyTestActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudy = null;
    target.ivVideoStudy = null;
    target.ivFuStudy = null;
    target.ivStudyTest = null;

    // Clearing the listeners releases the activity captured by each anonymous listener.
    viewIvVideoStudy.setOnClickListener(null);
    viewIvVideoStudy = null;
    viewIvFuStudy.setOnClickListener(null);
    viewIvFuStudy = null;
    viewIvStudyTest.setOnClickListener(null);
    viewIvStudyTest = null;
  }
}
