/*
 * Turns a form layout with four text inputs, two grouping rows, a toolbar and action texts into
 * one object of typed references. bind checks fourteen child ids in a fixed order and records each
 * id before its lookup, so the failure path can name the first view that was absent. The root is
 * reused as container, and both inflate overloads delegate to bind, so a returned instance has
 * every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Immutable holder whose sixteen fields are set once by the constructor; rootView and container
 * refer to the same root.
 */
public final class MineReinforceNumberResetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView actionLeftIv;

  public final TextView actionRightTv;

  public final LinearLayout container;

  public final EditText edOldPwd;

  public final EditText edPwd;

  public final EditText edPwdAgain;

  public final EditText edPwdAnswer;

  public final LinearLayout llBack;

  public final LinearLayout llOldPwd;

  public final LinearLayout llPwdQuestion;

  public final TextView title;

  public final RelativeLayout toolbar;

  public final TextView tvPwdQuestion;

  public final TextView tvReset;

  public final TextView tvSubmit;

  /**
   * Arguments must follow the field order, because bind passes positional values and several
   * neighbouring parameters share the same type.
   */
  public MineReinforceNumberResetBinding(LinearLayout rootView,
      ImageView actionLeftIv, TextView actionRightTv,
      LinearLayout container, EditText edOldPwd, EditText edPwd,
      EditText edPwdAgain, EditText edPwdAnswer, LinearLayout llBack,
      LinearLayout llOldPwd, LinearLayout llPwdQuestion, TextView title,
      RelativeLayout toolbar, TextView tvPwdQuestion, TextView tvReset,
      TextView tvSubmit) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.container = container;
    this.edOldPwd = edOldPwd;
    this.edPwd = edPwd;
    this.edPwdAgain = edPwdAgain;
    this.edPwdAnswer = edPwdAnswer;
    this.llBack = llBack;
    this.llOldPwd = llOldPwd;
    this.llPwdQuestion = llPwdQuestion;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPwdQuestion = tvPwdQuestion;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }
  
  /**
   * Lookups run in declaration order, so a layout missing both edPwdAgain and tvSubmit reports
   * only edPwdAgain: edOldPwd and edPwd are found, the edPwdAgain check breaks out, and nothing
   * after it is looked up.
   */
  public static MineReinforceNumberResetBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(view, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(view, id);
      if (actionRightTv == null) {
        break missingId;
      }

      // The cast happens after the first two lookups, so a root missing action_left_iv reports the
      // missing view before any ClassCastException from a non-LinearLayout root.
      LinearLayout container = (LinearLayout) view;

      id = R.id.edOldPwd;
      // The generic lookup casts to EditText on assignment, so a view of another class under this
      // id throws ClassCastException here instead of the missing-view error.
      EditText edOldPwd = ViewBindings.findChildViewById(view, id);
      if (edOldPwd == null) {
        break missingId;
      }

      id = R.id.edPwd;
      EditText edPwd = ViewBindings.findChildViewById(view, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.edPwdAgain;
      EditText edPwdAgain = ViewBindings.findChildViewById(view, id);
      if (edPwdAgain == null) {
        break missingId;
      }

      id = R.id.edPwdAnswer;
      EditText edPwdAnswer = ViewBindings.findChildViewById(view, id);
      if (edPwdAnswer == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(view, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llOldPwd;
      LinearLayout llOldPwd = ViewBindings.findChildViewById(view, id);
      if (llOldPwd == null) {
        break missingId;
      }

      id = R.id.llPwdQuestion;
      LinearLayout llPwdQuestion = ViewBindings.findChildViewById(view, id);
      if (llPwdQuestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPwdQuestion;
      TextView tvPwdQuestion = ViewBindings.findChildViewById(view, id);
      if (tvPwdQuestion == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(view, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(view, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MineReinforceNumberResetBinding((LinearLayout) view, actionLeftIv, actionRightTv,
          container, edOldPwd, edPwd, edPwdAgain, edPwdAnswer, llBack, llOldPwd, llPwdQuestion,
          title, toolbar, tvPwdQuestion, tvReset, tvSubmit);
    }
    // Uses the root view's resources to turn the recorded integer id into its resource name for
    // the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  public static MineReinforceNumberResetBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }
  
  public static MineReinforceNumberResetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand afterwards, so the root and not parent is what
    // reaches bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_reinforce_number_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
