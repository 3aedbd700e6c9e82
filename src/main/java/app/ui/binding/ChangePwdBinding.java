/*
 * Holds typed references to the password-change screen: the root layout and three text inputs
 * under the ids etOldPwd, etNewPwd and etNewPwd1. Both inflate overloads inflate that layout and
 * hand the root to bind. bind resolves the inputs by id in order and throws, naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * 修改密码页
 * 文件名称：ChangePwdBinding
 */
public final class ChangePwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText newPwdInput;

  @NonNull
  public final EditText newPwd1Input;

  @NonNull
  public final EditText oldPwdInput;

  public ChangePwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull EditText newPwdInput, @NonNull EditText newPwd1Input,
      @NonNull EditText oldPwdInput) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.newPwdInput = newPwdInput;
    this.newPwd1Input = newPwd1Input;
    this.oldPwdInput = oldPwdInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    // parent must be non-null here, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdBinding bind(@NonNull View rootView) {
    // Every lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first failure. If both etNewPwd and etNewPwd1
      // are missing, only etNewPwd is reported.
      id = R.id.etNewPwd;
      EditText newPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (newPwdInput == null) {
        break missingId;
      }

      id = R.id.etNewPwd1;
      EditText newPwd1Input = ViewBindings.findChildViewById(rootView, id);
      if (newPwd1Input == null) {
        break missingId;
      }

      id = R.id.etOldPwd;
      EditText oldPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdInput == null) {
        break missingId;
      }

      return new ChangePwdBinding((LinearLayout) rootView, contentLayout, newPwdInput, newPwd1Input,
          oldPwdInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
