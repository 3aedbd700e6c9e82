/*
 * Binds MineReinforceNumberQuestionActivity's layout. It fills one TextView and three EditText
 * fields by id, and sends clicks on tvSubmit to onClick. unbind clears the fields, detaches the
 * listener and throws if called again.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class MineReinforceNumberQuestionActivity_ViewBinding implements Unbinder {
  private MineReinforceNumberQuestionActivity target;

  /**
   * Holds tvSubmit only so unbind can remove its listener; the activity has no field for it.
   */
  private View view2131231153;

  @UiThread
  public MineReinforceNumberQuestionActivity_ViewBinding(MineReinforceNumberQuestionActivity target) {
    // Requires setContentView to have run, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReinforceNumberQuestionActivity_ViewBinding(final MineReinforceNumberQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class.
    target.tvPwdQuestion = Utils.findRequiredViewAsType(source, R.id.tvPwdQuestion, "field 'tvPwdQuestion'", TextView.class);
    target.edPwdAnswer = Utils.findRequiredViewAsType(source, R.id.edPwdAnswer, "field 'edPwdAnswer'", EditText.class);
    target.edPwdQuestion = Utils.findRequiredViewAsType(source, R.id.edPwdQuestion, "field 'edPwdQuestion'", EditText.class);
    target.edPwdAnswerNew = Utils.findRequiredViewAsType(source, R.id.edPwdAnswerNew, "field 'edPwdAnswerNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  public void unbind() {
    MineReinforceNumberQuestionActivity target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // A second unbind finds target null and throws rather than repeating the cleanup.
    this.target = null;

    target.tvPwdQuestion = null;
    target.edPwdAnswer = null;
    target.edPwdQuestion = null;
    target.edPwdAnswerNew = null;

    // Detaching the listener drops the target reference captured by the anonymous class.
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
  }
}
