/*
 * Exposes the views of activity_study_kid_details as typed fields. inflate creates the tree and
 * passes its root to bind. bind finds ten children by id, casts the root to LinearLayout for
 * rootLayout, and builds the binding, or stops at the first absent id and throws naming it.
 * getRoot and rootLayout return the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class StudyKidDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final Button submitButton;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView identityText;

  /**
   * Declared and looked up as a TextView under id tvNameEd, despite its field name.
   */
  @NonNull
  public final TextView nameInput;

  @NonNull
  public final TextView sexText;

  public StudyKidDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull Button submitButton, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout backLayout, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView birthdayText, @NonNull TextView gradeText, @NonNull TextView identityText,
      @NonNull TextView nameInput, @NonNull TextView sexText) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.backLayout = backLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.birthdayText = birthdayText;
    this.gradeText = gradeText;
    this.identityText = identityText;
    this.nameInput = nameInput;
    this.sexText = sexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyKidDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyKidDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned. A non-null parent is needed
    // when attachToParent is true, because it is then used for addView.
    View root = inflater.inflate(R.layout.activity_study_kid_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyKidDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      // findChildViewById is generic, so the expected class comes from the variable. A view with
      // this id that is not a Button throws ClassCastException here instead of being treated as
      // missing.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This cast happens after two lookups. A missing action_left_iv or btSubmit is reported
      // before a wrong-typed root would be.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.tvBirthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.tvNameEd;
      TextView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      return new StudyKidDetailsBinding((LinearLayout) rootView, actionLeftIcon, submitButton,
          rootLayout, backLayout, title, toolbar, birthdayText, gradeText, identityText, nameInput,
          sexText);
    }
    // Example: if tvBirthday and tvGrade exist but tvIdentity does not, id is R.id.tvIdentity, and
    // tvNameEd and tvSex are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
