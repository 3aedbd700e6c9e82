/*
 * Holds typed references to the views of the activity_sport_run_task_details layout, so callers
 * read final fields instead of searching the tree themselves. Either inflate overload creates the
 * tree and hands it to bind, or a caller can pass an existing tree straight to bind. bind looks up
 * each required child by id in a fixed order, reuses the root as container, and wraps the included
 * chart in a nested WeekChartBinding. It either returns a fully populated instance or throws,
 * naming the first id it could not find; no partial binding ever escapes.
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

public final class ActivitySportRunTaskDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind requires it to be a LinearLayout and stores this same object
   * again as container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds a binding for the included chart layout rather than a raw view, so the chart's own
   * children are reached through this field.
   */
  @NonNull
  public final WeekChartBinding layoutSportChartWeekNew;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDatabg;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llUse;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAverageDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPalnTitle;

  @NonNull
  public final TextView tvRemainingTotal;

  @NonNull
  public final TextView tvRijun;

  @NonNull
  public final TextView tvSingleMin;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTaskSpeed;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTaskTotal;

  /**
   * Only assigns the arguments, with no checks of its own; bind is the path that confirms every
   * view exists before calling this.
   */
  public ActivitySportRunTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIv, @NonNull LinearLayout container,
      @NonNull WeekChartBinding layoutSportChartWeekNew, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDatabg, @NonNull LinearLayout llSpeed, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llUse, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAverageDay, @NonNull TextView tvDay, @NonNull TextView tvPalnTitle,
      @NonNull TextView tvRemainingTotal, @NonNull TextView tvRijun, @NonNull TextView tvSingleMin,
      @NonNull TextView tvStatus, @NonNull TextView tvStop, @NonNull TextView tvTaskSpeed,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTaskTotal) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.container = container;
    this.layoutSportChartWeekNew = layoutSportChartWeekNew;
    this.llBack = llBack;
    this.llDatabg = llDatabg;
    this.llSpeed = llSpeed;
    this.llTime = llTime;
    this.llUse = llUse;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAverageDay = tvAverageDay;
    this.tvDay = tvDay;
    this.tvPalnTitle = tvPalnTitle;
    this.tvRemainingTotal = tvRemainingTotal;
    this.tvRijun = tvRijun;
    this.tvSingleMin = tvSingleMin;
    this.tvStatus = tvStatus;
    this.tvStop = tvStop;
    this.tvTaskSpeed = tvTaskSpeed;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskTotal = tvTaskTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by exposing the top of the tree; every other view field is a
    // descendant of it, except container, which is this same object.
    return rootView;
  }

  @NonNull
  public static ActivitySportRunTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRunTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater builds layout params from parent but never attaches the view, because
    // attachToRoot is always false here. As a result, the addView below is the only attach, and
    // bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_sport_run_task_details, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so when a required view is missing the exception is
      // thrown after root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRunTaskDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so on break it still holds the id that failed. For example, if
    // ll_back is absent, id equals R.id.ll_back when the block exits, and action_left_iv and the
    // chart have already been found.
    missingId: {
      id = R.id.action_left_iv;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // this id; that null is the only condition checked.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // Not a lookup: the root itself is reused, so id is not updated. If the root is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_sport_chart_week_new;
      // Kept as a plain View because only its subtree is needed to build the nested binding.
      View layoutSportChartWeekNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportChartWeekNew == null) {
        break missingId;
      }
      // The included chart's children are resolved by WeekChartBinding.bind at this point, so any
      // exception it throws propagates before the remaining ids below are checked.
      WeekChartBinding binding_layoutSportChartWeekNew = WeekChartBinding.bind(layoutSportChartWeekNew);

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDatabg;
      LinearLayout llDatabg = ViewBindings.findChildViewById(rootView, id);
      if (llDatabg == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llUse;
      LinearLayout llUse = ViewBindings.findChildViewById(rootView, id);
      if (llUse == null) {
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

      id = R.id.tvAverageDay;
      TextView tvAverageDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDay == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvPalnTitle;
      TextView tvPalnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPalnTitle == null) {
        break missingId;
      }

      id = R.id.tvRemainingTotal;
      TextView tvRemainingTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTotal == null) {
        break missingId;
      }

      id = R.id.tvRijun;
      TextView tvRijun = ViewBindings.findChildViewById(rootView, id);
      if (tvRijun == null) {
        break missingId;
      }

      id = R.id.tvSingleMin;
      TextView tvSingleMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleMin == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvTaskSpeed;
      TextView tvTaskSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSpeed == null) {
        break missingId;
      }

      id = R.id.tvTaskTime;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tvTaskTotal;
      TextView tvTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTotal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and container refer to one object.
      return new ActivitySportRunTaskDetailsBinding((LinearLayout) rootView, actionLeftIv,
          container, binding_layoutSportChartWeekNew, llBack, llDatabg, llSpeed, llTime, llUse,
          title, toolbar, tvAverageDay, tvDay, tvPalnTitle, tvRemainingTotal, tvRijun, tvSingleMin,
          tvStatus, tvStop, tvTaskSpeed, tvTaskTime, tvTaskTotal);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A single absent view aborts construction; the message reads "Missing required view with ID:"
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
