/*
 * Holds direct references to the views of the activity_study_plan_period layout. inflate builds
 * the tree and bind resolves each required child by id in a fixed order. The first absent id ends
 * the lookups with a NullPointerException that names it; otherwise the found views go to the
 * constructor. container is not looked up but is the root view cast to LinearLayout, so it and
 * rootView are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class StudyPlanPeriodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  /**
   * Same object as rootView: bind fills it with the root cast to LinearLayout rather than with a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvStudyDays1;

  @NonNull
  public final TextView tvStudyDays2;

  @NonNull
  public final TextView tvStudyLine1;

  @NonNull
  public final TextView tvStudyLine2;

  @NonNull
  public final TextView tvStudyWordCount;

  @NonNull
  public final TextView tvWordCount1;

  @NonNull
  public final TextView tvWordCount2;

  /**
   * Arguments are assigned one to one in the same order as bind passes them. Several share a type,
   * such as the two CheckBoxes and the many TextViews, so reordering them would compile but mix up
   * views.
   */
  public StudyPlanPeriodBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btSubmit, @NonNull CheckBox cb1, @NonNull CheckBox cb2,
      @NonNull LinearLayout container, @NonNull LinearLayout llBack, @NonNull LinearLayout llBg1,
      @NonNull LinearLayout llBg2, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvStudyDays1, @NonNull TextView tvStudyDays2,
      @NonNull TextView tvStudyLine1, @NonNull TextView tvStudyLine2,
      @NonNull TextView tvStudyWordCount, @NonNull TextView tvWordCount1,
      @NonNull TextView tvWordCount2) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.container = container;
    this.llBack = llBack;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.title = title;
    this.toolbar = toolbar;
    this.tvStudyDays1 = tvStudyDays1;
    this.tvStudyDays2 = tvStudyDays2;
    this.tvStudyLine1 = tvStudyLine1;
    this.tvStudyLine2 = tvStudyLine2;
    this.tvStudyWordCount = tvStudyWordCount;
    this.tvWordCount1 = tvWordCount1;
    this.tvWordCount2 = tvWordCount2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below.
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_study_plan_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanPeriodBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit. A missing view breaks out with id holding the id just
    // checked, and that id feeds the error message after the block.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cb1;
      // The generic return type casts implicitly, so a view with id cb1 that is not a CheckBox
      // throws ClassCastException here rather than being reported as missing.
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException after the first four lookups but before the rest.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBg1;
      LinearLayout llBg1 = ViewBindings.findChildViewById(rootView, id);
      if (llBg1 == null) {
        break missingId;
      }

      id = R.id.llBg2;
      LinearLayout llBg2 = ViewBindings.findChildViewById(rootView, id);
      if (llBg2 == null) {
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

      id = R.id.tvStudyDays1;
      TextView tvStudyDays1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDays1 == null) {
        break missingId;
      }

      id = R.id.tvStudyDays2;
      TextView tvStudyDays2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDays2 == null) {
        break missingId;
      }

      id = R.id.tvStudyLine1;
      TextView tvStudyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLine1 == null) {
        break missingId;
      }

      id = R.id.tvStudyLine2;
      TextView tvStudyLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLine2 == null) {
        break missingId;
      }

      id = R.id.tvStudyWordCount;
      TextView tvStudyWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWordCount == null) {
        break missingId;
      }

      id = R.id.tvWordCount1;
      TextView tvWordCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount1 == null) {
        break missingId;
      }

      id = R.id.tvWordCount2;
      TextView tvWordCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast again for the rootView
      // field.
      return new StudyPlanPeriodBinding((LinearLayout) rootView, actionLeftIv, btSubmit, cb1, cb2,
          container, llBack, llBg1, llBg2, title, toolbar, tvStudyDays1, tvStudyDays2, tvStudyLine1,
          tvStudyLine2, tvStudyWordCount, tvWordCount1, tvWordCount2);
    }
    // Names only the first missing id in lookup order. For example, if cb2 and title are both
    // absent, cb2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
