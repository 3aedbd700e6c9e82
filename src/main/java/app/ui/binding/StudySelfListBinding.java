/*
 * Binds the activity_study_self_list layout: a toolbar with a back area and a title, four
 * ImageViews and a LinearLayout named lLStudySelf. The inflate methods produce a root and pass it
 * to bind, which looks up each child by ID in a fixed order. If all are found, bind builds the
 * binding; otherwise it throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class StudySelfListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  /**
   * bind sets this from the root view, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivFuStudy;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final ImageView ivStudyTest;

  @NonNull
  public final ImageView ivVideoStudy;

  /**
   * Its name differs from llBack only in the capital L, so take care to pick the right one when
   * editing.
   */
  @NonNull
  public final LinearLayout lLStudySelf;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Takes twelve references, and bind passes the root both as rootView and as container.
   */
  public StudySelfListBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull LinearLayout container, @NonNull ImageView ivFuStudy, @NonNull ImageView ivStudy,
      @NonNull ImageView ivStudyTest, @NonNull ImageView ivVideoStudy,
      @NonNull LinearLayout lLStudySelf, @NonNull View lineBottom, @NonNull LinearLayout llBack,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.container = container;
    this.ivFuStudy = ivFuStudy;
    this.ivStudy = ivStudy;
    this.ivStudyTest = ivStudyTest;
    this.ivVideoStudy = ivVideoStudy;
    this.lLStudySelf = lLStudySelf;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudySelfListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater generates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudySelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because an attaching inflate would return the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_study_self_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudySelfListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so that the exception below names the view that was not
    // found.
    int id;
    // Each break leaves this block and skips the return, so the lines after it run only when a
    // view is missing.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // Taken from the root without an ID check; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivFuStudy;
      ImageView ivFuStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivFuStudy == null) {
        break missingId;
      }

      id = R.id.ivStudy;
      ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.ivStudyTest;
      ImageView ivStudyTest = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyTest == null) {
        break missingId;
      }

      id = R.id.ivVideoStudy;
      ImageView ivVideoStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStudy == null) {
        break missingId;
      }

      // The ID lLStudySelf differs from ll_back used below, so the two lookups stay distinct.
      id = R.id.lLStudySelf;
      LinearLayout lLStudySelf = ViewBindings.findChildViewById(rootView, id);
      if (lLStudySelf == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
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

      // Arguments are positional. Several share the ImageView type, so swapping two of them would
      // compile but bind the wrong widgets.
      return new StudySelfListBinding((LinearLayout) rootView, actionLeftIv, container, ivFuStudy,
          ivStudy, ivStudyTest, ivVideoStudy, lLStudySelf, lineBottom, llBack, title, toolbar);
    }
    // For example, a missing toolbar gives a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
