/*
 * Binds the text, image, layout and checkbox views of StudyVipTipActivity by id into its fields,
 * and sends taps on tvCal and tvSubmit to its onClick. Those two views have listeners but no
 * activity fields, so only this binding holds them. Every lookup happens in the constructor and
 * throws on a missing or mistyped view. unbind clears the ten fields and both listeners, and may
 * run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class StudyVipTipActivity_ViewBinding implements Unbinder {
  private StudyVipTipActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for this view.
   */
  private View viewTvCal;

  private View viewTvSubmit;

  @UiThread
  public StudyVipTipActivity_ViewBinding(StudyVipTipActivity target) {
    // Needs setContentView to have run first, because it searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyVipTipActivity_ViewBinding(final StudyVipTipActivity target, View source) {
    this.target = target;

    target.tvVipTip = Utils.findRequiredViewAsType(source, R.id.tvVipTip, "field 'tvVipTip'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivVipTip = Utils.findRequiredViewAsType(source, R.id.ivVipTip, "field 'ivVipTip'", ImageView.class);
    target.tvTipShootquestion = Utils.findRequiredViewAsType(source, R.id.tvTipShootquestion, "field 'tvTipShootquestion'", TextView.class);
    target.llShudong = Utils.findRequiredViewAsType(source, R.id.llShudong, "field 'llShudong'", LinearLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.llAiJt = Utils.findRequiredViewAsType(source, R.id.llAiJt, "field 'llAiJt'", LinearLayout.class);
    // The three checkboxes are bound as fields only and get no listener from this binding.
    target.cbAi1 = Utils.findRequiredViewAsType(source, R.id.cbAi1, "field 'cbAi1'", CheckBox.class);
    target.cbAi2 = Utils.findRequiredViewAsType(source, R.id.cbAi2, "field 'cbAi2'", CheckBox.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    View view;
    // This lookup is for a listener only, with no cast, and its text names the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tvCal, "method 'onClick'");
    viewTvCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    viewTvSubmit = view;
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
    StudyVipTipActivity target = this.target;
    // Rejects a second unbind.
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

    // Removing both listeners drops the anonymous classes that hold target.
    viewTvCal.setOnClickListener(null);
    viewTvCal = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
