/*
 * Holds typed references to the views of the activity_mine_reinforce_number layout. Both inflate
 * overloads build the tree and pass its root to bind. bind resolves fifteen child views by id in a
 * fixed order and throws on the first one absent, or else calls the constructor. The constructor
 * fills twenty-two fields from seventeen arguments: each of the five *Input fields is the same
 * EditText as its ed* partner, and container is the root itself. Writing through one name of an
 * alias pair is therefore visible through the other.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class ReinforceNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  /**
   * Same object as rootView when built by bind, since bind casts the root rather than finding a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText edOldPwd;

  /**
   * Holds the same EditText as edOldPwd. Setting text or listeners on either field affects one
   * widget, so doing it through both applies it twice.
   */
  @NonNull
  public final EditText oldPwdInput;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText pwdInput;

  @NonNull
  public final EditText edPwdAgain;

  @NonNull
  public final EditText pwdAgainInput;

  @NonNull
  public final EditText edPwdAnswer;

  @NonNull
  public final EditText pwdAnswerInput;

  @NonNull
  public final EditText edPwdQuestion;

  @NonNull
  public final EditText pwdQuestionInput;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llOldPwd;

  @NonNull
  public final LinearLayout llPwdQuestion;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  /**
   * No argument exists for the *Input fields: they are filled from the matching ed* parameters.
   * Changing an ed* parameter therefore changes its alias too.
   */
  public ReinforceNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull LinearLayout container, @NonNull EditText edOldPwd,
      @NonNull EditText edPwd, @NonNull EditText edPwdAgain, @NonNull EditText edPwdAnswer,
      @NonNull EditText edPwdQuestion, @NonNull LinearLayout llBack, @NonNull LinearLayout llOldPwd,
      @NonNull LinearLayout llPwdQuestion, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvPwdTitle, @NonNull TextView tvReset, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.container = container;
    this.edOldPwd = edOldPwd;
    // Aliases, not copies: oldPwdInput gets the same reference as edOldPwd, and each later *Input
    // line repeats this for its pair.
    this.oldPwdInput = edOldPwd;
    this.edPwd = edPwd;
    this.pwdInput = edPwd;
    this.edPwdAgain = edPwdAgain;
    this.pwdAgainInput = edPwdAgain;
    this.edPwdAnswer = edPwdAnswer;
    this.pwdAnswerInput = edPwdAnswer;
    this.edPwdQuestion = edPwdQuestion;
    this.pwdQuestionInput = edPwdQuestion;
    this.llBack = llBack;
    this.llOldPwd = llOldPwd;
    this.llPwdQuestion = llPwdQuestion;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPwdTitle = tvPwdTitle;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the root LinearLayout, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReinforceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against a parent, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReinforceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout's own root, which bind needs. With true it would
    // return the parent. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_mine_reinforce_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReinforceNumberBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block to the throw. Only a pass where all fifteen
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      // The root is taken as container without a lookup. A non-LinearLayout root ends in
      // ClassCastException here, after both toolbar action views were already found.
      LinearLayout container = (LinearLayout) rootView;

      // The five EditTexts are found once each. Their aliases come from the constructor, not from
      // separate lookups.
      id = R.id.edOldPwd;
      EditText edOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (edOldPwd == null) {
        break missingId;
      }

      id = R.id.edPwd;
      EditText edPwd = ViewBindings.findChildViewById(rootView, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.edPwdAgain;
      EditText edPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (edPwdAgain == null) {
        break missingId;
      }

      id = R.id.edPwdAnswer;
      EditText edPwdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edPwdAnswer == null) {
        break missingId;
      }

      id = R.id.edPwdQuestion;
      EditText edPwdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edPwdQuestion == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llOldPwd;
      LinearLayout llOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (llOldPwd == null) {
        break missingId;
      }

      id = R.id.llPwdQuestion;
      LinearLayout llPwdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llPwdQuestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPwdTitle;
      TextView tvPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ReinforceNumberBinding((LinearLayout) rootView, actionLeftIv, actionRightTv,
          container, edOldPwd, edPwd, edPwdAgain, edPwdAnswer, edPwdQuestion, llBack, llOldPwd,
          llPwdQuestion, title, toolbar, tvPwdTitle, tvReset, tvSubmit);
    }
    // id holds the first failed lookup. For example, if edPwd and tvReset are both absent, the
    // break at edPwd wins and getResourceName yields a name ending in id/edPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
