package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c;

import com.melromex.phonemanager.parent.R;

/**
 * Binds StudyVipTipActivity fields; tvCal and tvSubmit only forward clicks to onClick and get no
 * field.
 */
public class StudyVipTipActivity_ViewBinding implements Unbinder {
  private StudyVipTipActivity target;

  private View viewTvCal;

  private View viewTvSubmit;

  @UiThread
  public StudyVipTipActivity_ViewBinding(StudyVipTipActivity target) {
    // Views are searched under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyVipTipActivity_ViewBinding(final StudyVipTipActivity target, View source) {
    this.target = target;

    target.tvVipTip = c.c(source, R.id.tvVipTip, "field 'tvVipTip'", TextView.class);
    target.ivIcon = c.c(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivVipTip = c.c(source, R.id.ivVipTip, "field 'ivVipTip'", ImageView.class);
    target.tvTipShootquestion = c.c(source, R.id.tvTipShootquestion, "field 'tvTipShootquestion'", TextView.class);
    target.llShudong = c.c(source, R.id.llShudong, "field 'llShudong'", LinearLayout.class);
    target.llBtn = c.c(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.llAiJt = c.c(source, R.id.llAiJt, "field 'llAiJt'", LinearLayout.class);
    target.cbAi1 = c.c(source, R.id.cbAi1, "field 'cbAi1'", CheckBox.class);
    target.cbAi2 = c.c(source, R.id.cbAi2, "field 'cbAi2'", CheckBox.class);
    target.checkbox = c.c(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    View view;
    // tvCal and tvSubmit are bound for clicks only; their views are held just here for unbind.
    view = c.b(source, R.id.tvCal, "method 'onClick'");
    viewTvCal = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = c.b(source, R.id.tvSubmit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyVipTipActivity target = this.target;
    // A repeated unbind throws rather than acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipTip = null;
    target.ivIcon = null;
    target.ivVipTip = null;
    target.tvTipShootquestion = null;
    target.llShudong = null;
    target.llBtn = null;
    target.llAiJt = null;
    target.cbAi1 = null;
    target.cbAi2 = null;
    target.checkbox = null;

    // Listeners are removed through the kept references, since these two views have no target
    // field.
    viewTvCal.setOnClickListener(null);
    viewTvCal = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
