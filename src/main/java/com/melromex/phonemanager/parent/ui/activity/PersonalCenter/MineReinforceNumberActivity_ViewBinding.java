/*
 * Binds MineReinforceNumberActivity's layout. Nine views are stored in activity fields: a title, a
 * reset text, two row containers and five EditTexts. Clicks on tvReset and tvSubmit go to onClick.
 * unbind clears every field, detaches both listeners and throws if run twice.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class MineReinforceNumberActivity_ViewBinding implements Unbinder {
  private MineReinforceNumberActivity target;

  /**
   * Holds tvReset for unbind; the same view is also the activity's tvReset field.
   */
  private View view2131231290;

  /**
   * Holds tvSubmit, which has a listener but no activity field.
   */
  private View view2131231153;

  @UiThread
  public MineReinforceNumberActivity_ViewBinding(MineReinforceNumberActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReinforceNumberActivity_ViewBinding(final MineReinforceNumberActivity target, View source) {
    this.target = target;

    View view;
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tvPwdTitle, "field 'tvPwdTitle'", TextView.class);
    // The description names both the field and the method, so a missing tvReset reports both.
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llOldPwd and llPwdQuestion are bound as LinearLayouts; any other container type in the
    // layout makes the cast fail here.
    target.llOldPwd = Utils.findRequiredViewAsType(source, R.id.llOldPwd, "field 'llOldPwd'", LinearLayout.class);
    target.llPwdQuestion = Utils.findRequiredViewAsType(source, R.id.llPwdQuestion, "field 'llPwdQuestion'", LinearLayout.class);
    target.edPwdQuestion = Utils.findRequiredViewAsType(source, R.id.edPwdQuestion, "field 'edPwdQuestion'", EditText.class);
    target.edPwdAnswer = Utils.findRequiredViewAsType(source, R.id.edPwdAnswer, "field 'edPwdAnswer'", EditText.class);
    target.edOldPwd = Utils.findRequiredViewAsType(source, R.id.edOldPwd, "field 'edOldPwd'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.edPwd, "field 'edPwd'", EditText.class);
    target.edPwdAgain = Utils.findRequiredViewAsType(source, R.id.edPwdAgain, "field 'edPwdAgain'", EditText.class);
    // Both listeners call onClick, which must tell tvReset and tvSubmit apart by the view it
    // receives.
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
    MineReinforceNumberActivity target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target marks whether the bindings are live; clearing it first makes a second unbind throw.
    this.target = null;

    target.tvPwdTitle = null;
    target.tvReset = null;
    target.llOldPwd = null;
    target.llPwdQuestion = null;
    target.edPwdQuestion = null;
    target.edPwdAnswer = null;
    target.edOldPwd = null;
    target.edPwd = null;
    target.edPwdAgain = null;

    // Clearing the listeners frees the anonymous classes that hold target.
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
  }
}
