/*
 * Binds MineReinforceNumberResetActivity's layout. It fills a reset TextView, a question TextView
 * and three EditText fields by id. Clicks on tvReset and tvSubmit go to onClick. unbind clears all
 * of them and may be called only once.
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

public class MineReinforceNumberResetActivity_ViewBinding implements Unbinder {
  private MineReinforceNumberResetActivity target;

  /**
   * Holds tvReset for unbind; it is the same view stored in the activity's tvReset field.
   */
  private View view2131231290;

  /**
   * Holds tvSubmit, which is bound for clicks only.
   */
  private View view2131231153;

  @UiThread
  public MineReinforceNumberResetActivity_ViewBinding(MineReinforceNumberResetActivity target) {
    // Lookups start at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReinforceNumberResetActivity_ViewBinding(final MineReinforceNumberResetActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description names both for the
    // error.
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    view2131231290 = view;
    // Both listeners share onClick, so the activity tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPwdQuestion = Utils.findRequiredViewAsType(source, R.id.tvPwdQuestion, "field 'tvPwdQuestion'", TextView.class);
    target.edPwdAnswer = Utils.findRequiredViewAsType(source, R.id.edPwdAnswer, "field 'edPwdAnswer'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.edPwd, "field 'edPwd'", EditText.class);
    target.edPwdAgain = Utils.findRequiredViewAsType(source, R.id.edPwdAgain, "field 'edPwdAgain'", EditText.class);
    // tvSubmit throws at construction if it is missing, even though no field refers to it.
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
    MineReinforceNumberResetActivity target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind fail with IllegalStateException.
    this.target = null;

    target.tvReset = null;
    target.tvPwdQuestion = null;
    target.edPwdAnswer = null;
    target.edPwd = null;
    target.edPwdAgain = null;

    // Removing listeners releases the anonymous classes that capture target.
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
  }
}
