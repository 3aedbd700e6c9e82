/*
 * Turns the activity_mine_bind_email layout into an object with fourteen typed view references,
 * two of which are the root itself. inflate produces the tree and passes its root to bind. bind
 * checks twelve ids in turn and constructs the binding only when all of them are found. The first
 * missing id stops the lookups and is reported in a NullPointerException; a root that is not a
 * LinearLayout fails with ClassCastException.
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

public final class MineBindEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  /**
   * Same object as rootView, obtained in bind by casting, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText emailCodeInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText phoneCodeInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView reGetEmailCodeText;

  @NonNull
  public final TextView reGetPhoneCodeText;

  @NonNull
  public final TextView submitText;

  /**
   * Stores the references as given without checking them; only bind guarantees they are non-null.
   */
  public MineBindEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull LinearLayout rootLayout, @NonNull EditText emailInput,
      @NonNull EditText emailCodeInput, @NonNull EditText phoneInput,
      @NonNull EditText phoneCodeInput, @NonNull ImageView clearIcon,
      @NonNull LinearLayout backLayout, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView reGetEmailCodeText, @NonNull TextView reGetPhoneCodeText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.emailCodeInput = emailCodeInput;
    this.phoneInput = phoneInput;
    this.phoneCodeInput = phoneCodeInput;
    this.clearIcon = clearIcon;
    this.backLayout = backLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.reGetEmailCodeText = reGetEmailCodeText;
    this.reGetPhoneCodeText = reGetPhoneCodeText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. When attachToParent is true, the root is
    // added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mine_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      // The cast comes after the first lookup. If action_left_iv is missing, the missing-view
      // error is thrown first; otherwise a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.edEmail;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.edEmailCode;
      EditText emailCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeInput == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.edPhoneCode;
      EditText phoneCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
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

      // The two resend texts are looked up separately. If either one is absent, the binding fails
      // even when every input was found.
      id = R.id.tvReGetEmailCode;
      TextView reGetEmailCodeText = ViewBindings.findChildViewById(rootView, id);
      if (reGetEmailCodeText == null) {
        break missingId;
      }

      id = R.id.tvReGetPhoneCode;
      TextView reGetPhoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (reGetPhoneCodeText == null) {
        break missingId;
      }

      // The submit text's id is tvSub, and it is the last required lookup.
      id = R.id.tvSub;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new MineBindEmailBinding((LinearLayout) rootView, actionLeftIcon, rootLayout,
          emailInput, emailCodeInput, phoneInput, phoneCodeInput, clearIcon, backLayout, title,
          toolbar, reGetEmailCodeText, reGetPhoneCodeText, submitText);
    }
    // Example: if edEmail and edEmailCode exist but edPhone does not, id is R.id.edPhone and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
