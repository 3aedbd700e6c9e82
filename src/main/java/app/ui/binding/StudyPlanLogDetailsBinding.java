/*
 * Holds typed references to the views inflated from R.layout.activity_study_paln_log_details.
 * These include a toolbar group, a PieChartView and many TextViews that show plan statistics. The
 * inflate overloads create the tree and pass its root to bind. bind resolves seventeen children by
 * id in a fixed order, casts the root for rootLayout after the second lookup, and then builds the
 * instance through the constructor. The first id that cannot be found ends bind with a
 * NullPointerException naming it. No text or chart data is set here; callers fill the views
 * through the final fields.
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
import com.melromex.phonemanager.parent.ui.view.PieChartView;

public final class StudyPlanLogDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The capital first letter matches the id R.id.TvPlanDetails that bind looks up; renaming the id
   * in the layout would also change this field's name.
   */
  @NonNull
  public final TextView TvPlanDetails;

  @NonNull
  public final ImageView actionLeftIv;

  /**
   * This is the same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Custom chart view, located like the others; bind neither configures nor draws it, so every
   * chart value comes from callers.
   */
  @NonNull
  public final PieChartView mPieChartView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvKidName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvStudyAerageTime;

  @NonNull
  public final TextView tvStudyDayParcent;

  @NonNull
  public final TextView tvStudyFailDays;

  @NonNull
  public final TextView tvStudySuccessDays;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvStudyType;

  @NonNull
  public final TextView tvStudyWordCount;

  @NonNull
  public final TextView tvWordCount;

  public StudyPlanLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvPlanDetails, @NonNull ImageView actionLeftIv,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llBack,
      @NonNull PieChartView mPieChartView, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvKidName, @NonNull TextView tvPercent, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvStudyAerageTime, @NonNull TextView tvStudyDayParcent,
      @NonNull TextView tvStudyFailDays, @NonNull TextView tvStudySuccessDays,
      @NonNull TextView tvStudyTime, @NonNull TextView tvStudyType,
      @NonNull TextView tvStudyWordCount, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.TvPlanDetails = TvPlanDetails;
    this.actionLeftIv = actionLeftIv;
    this.rootLayout = rootLayout;
    this.llBack = llBack;
    this.mPieChartView = mPieChartView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvKidName = tvKidName;
    this.tvPercent = tvPercent;
    this.tvPlanTitle = tvPlanTitle;
    this.tvStudyAerageTime = tvStudyAerageTime;
    this.tvStudyDayParcent = tvStudyDayParcent;
    this.tvStudyFailDays = tvStudyFailDays;
    this.tvStudySuccessDays = tvStudySuccessDays;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyType = tvStudyType;
    this.tvStudyWordCount = tvStudyWordCount;
    this.tvWordCount = tvWordCount;
  }

  /**
   * Returns the root passed first to the constructor, which callers use as content or add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which bind needs;
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_study_paln_log_details, parent, false);
    // parent must be non-null when this is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanLogDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id is updated before every lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      // If the root is not a ViewGroup, findChildViewById returns null here, so such a root is
      // reported as missing TvPlanDetails.
      id = R.id.TvPlanDetails;
      TextView TvPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (TvPlanDetails == null) {
        break missingId;
      }

      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // A ViewGroup root that is not a LinearLayout throws ClassCastException here, once the first
      // two children have been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // If the view under this id is not a PieChartView, the assignment throws ClassCastException
      // instead of the missing-id exception.
      id = R.id.mPieChartView;
      PieChartView mPieChartView = ViewBindings.findChildViewById(rootView, id);
      if (mPieChartView == null) {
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

      id = R.id.tvKidName;
      TextView tvKidName = ViewBindings.findChildViewById(rootView, id);
      if (tvKidName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Example: if every lookup through tvPlanTitle succeeds but tvStudyAerageTime is absent, id
      // holds R.id.tvStudyAerageTime at the break, so the message names it and the remaining six
      // ids are never checked.
      id = R.id.tvStudyAerageTime;
      TextView tvStudyAerageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAerageTime == null) {
        break missingId;
      }

      id = R.id.tvStudyDayParcent;
      TextView tvStudyDayParcent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDayParcent == null) {
        break missingId;
      }

      id = R.id.tvStudyFailDays;
      TextView tvStudyFailDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyFailDays == null) {
        break missingId;
      }

      id = R.id.tvStudySuccessDays;
      TextView tvStudySuccessDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStudySuccessDays == null) {
        break missingId;
      }

      id = R.id.tvStudyTime;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tvStudyType;
      TextView tvStudyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyType == null) {
        break missingId;
      }

      id = R.id.tvStudyWordCount;
      TextView tvStudyWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWordCount == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; rootView and rootLayout receive the
      // same object.
      return new StudyPlanLogDetailsBinding((LinearLayout) rootView, TvPlanDetails, actionLeftIv,
          rootLayout, llBack, mPieChartView, title, toolbar, tvKidName, tvPercent, tvPlanTitle,
          tvStudyAerageTime, tvStudyDayParcent, tvStudyFailDays, tvStudySuccessDays, tvStudyTime,
          tvStudyType, tvStudyWordCount, tvWordCount);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
