/*
 * Binds the skip-task details layout: a toolbar, a week chart included as its own
 * WeekChartBinding, several LinearLayout rows and many TextViews for task figures. inflate builds
 * the tree from activity_sport_skip_task_details and passes it to bind. bind checks each id in a
 * fixed order and, for the chart, passes the found view to WeekChartBinding.bind. It returns a
 * binding only when every required view is present; otherwise it throws at the first missing one.
 * Callers then reach the views through the public final fields and the chart's views through
 * weekChart.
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

public final class SkipTaskDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WeekChartBinding weekChart;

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
  public final TextView tvPlanTitle;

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
   * The constructor stores whatever views it is given without checking them. The guarantee that
   * every field matches a view in the tree comes only from bind.
   */
  public SkipTaskDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull LinearLayout container, @NonNull WeekChartBinding weekChart,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDatabg, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llUse, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAverageDay, @NonNull TextView tvDay,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvRemainingTotal, @NonNull TextView tvRijun,
      @NonNull TextView tvSingleMin, @NonNull TextView tvStatus, @NonNull TextView tvStop,
      @NonNull TextView tvTaskSpeed, @NonNull TextView tvTaskTime, @NonNull TextView tvTaskTotal) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.container = container;
    this.weekChart = weekChart;
    this.llBack = llBack;
    this.llDatabg = llDatabg;
    this.llSpeed = llSpeed;
    this.llTime = llTime;
    this.llUse = llUse;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAverageDay = tvAverageDay;
    this.tvDay = tvDay;
    this.tvPlanTitle = tvPlanTitle;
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
    return rootView;
  }

  @NonNull
  public static SkipTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkipTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here with addView so that bind receives the inflated root and not the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_sport_skip_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkipTaskDetailsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block; its id is then reported by resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout. A root of another type fails here with a
      // ClassCastException before any later lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      // The included chart is found as a plain View under R.id.layout_sport_chart_week_new and
      // checked for null before WeekChartBinding.bind runs. An absent include is therefore
      // reported under this id, and the result is stored as weekChart.
      id = R.id.layout_sport_chart_week_new;
      View layoutSportChartWeekNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportChartWeekNew == null) {
        break missingId;
      }
      WeekChartBinding weekChart = WeekChartBinding.bind(layoutSportChartWeekNew);

      // The id is ll_back while the field is llBack. The lookup follows the id, not the field
      // name.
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

      // The id R.id.tvPalnTitle feeds the field tvPlanTitle. Renaming either one does not change
      // the other, so a layout change must keep this id entry as it is.
      id = R.id.tvPalnTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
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

      // Many arguments share the type TextView or LinearLayout, so swapping two of them still
      // compiles but points a field at the wrong view. The order must match the constructor's
      // parameter list exactly.
      return new SkipTaskDetailsBinding((LinearLayout) rootView, actionLeftIcon, container,
          weekChart, llBack, llDatabg, llSpeed, llTime, llUse, title, toolbar, tvAverageDay, tvDay,
          tvPlanTitle, tvRemainingTotal, tvRijun, tvSingleMin, tvStatus, tvStop, tvTaskSpeed,
          tvTaskTime, tvTaskTotal);
    }
    // id names the view that was not found. For example, if every lookup through tvStatus succeeds
    // but tvStop is absent, id is R.id.tvStop and the message ends with id/tvStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
