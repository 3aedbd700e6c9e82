/*
 * Holds typed references for the run-task setup screen: a toolbar made of plain views with a back
 * icon and title, two EditText inputs, several row layouts, summary text views and a submit
 * button. Both inflate overloads inflate activity_sport_create_run_task and pass the root to bind.
 * bind performs sixteen id lookups plus one cast of the root. It either returns an instance with
 * every field set or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * 创建跑歩任务设置页
 * 文件名称：SportCreateRunTaskBinding
 */
public final class SportCreateRunTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  /**
   * Button found under btSubmit. This class attaches no listener, so any click handling is set on
   * this field by the code that holds the binding.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText averagePerDayInput;

  @NonNull
  public final EditText singleMinInput;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout fromControl1Layout;

  @NonNull
  public final LinearLayout fromControl2Layout;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * A plain RelativeLayout found by id, not a nested binding, so its back icon, back layout and
   * title are separate flat fields of this class.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView averageDayText;

  @NonNull
  public final TextView taskSpeedText;

  @NonNull
  public final TextView taskTimeText;

  @NonNull
  public final TextView taskTotalText;

  @NonNull
  public final TextView tipText;

  /**
   * Takes the views in the same order that bind finds them. Nothing here checks them, so direct
   * callers must pass non-null views themselves.
   */
  public SportCreateRunTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIcon, @NonNull Button submitButton,
      @NonNull LinearLayout contentLayout, @NonNull EditText averagePerDayInput,
      @NonNull EditText singleMinInput, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout fromControl1Layout, @NonNull LinearLayout fromControl2Layout,
      @NonNull LinearLayout speedLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbar,
      @NonNull TextView averageDayText, @NonNull TextView taskSpeedText,
      @NonNull TextView taskTimeText, @NonNull TextView taskTotalText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.averagePerDayInput = averagePerDayInput;
    this.singleMinInput = singleMinInput;
    this.backLayout = backLayout;
    this.fromControl1Layout = fromControl1Layout;
    this.fromControl2Layout = fromControl2Layout;
    this.speedLayout = speedLayout;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.averageDayText = averageDayText;
    this.taskSpeedText = taskSpeedText;
    this.taskTimeText = taskTimeText;
    this.taskTotalText = taskTotalText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCreateRunTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCreateRunTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching. Attachment
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_create_run_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCreateRunTaskBinding bind(@NonNull View rootView) {
    // Every lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The first two lookups run before the root cast. A root lacking action_left_iv reports that
      // id even if the root is not a LinearLayout.
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast sits between lookups. Once action_left_iv and btSubmit are found, a root of
      // another type fails here with ClassCastException before etAveragePerDayValue is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.etAveragePerDayValue;
      EditText averagePerDayInput = ViewBindings.findChildViewById(rootView, id);
      if (averagePerDayInput == null) {
        break missingId;
      }

      id = R.id.etSingleMin;
      EditText singleMinInput = ViewBindings.findChildViewById(rootView, id);
      if (singleMinInput == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llFromControl1;
      LinearLayout fromControl1Layout = ViewBindings.findChildViewById(rootView, id);
      if (fromControl1Layout == null) {
        break missingId;
      }

      id = R.id.llFromControl2;
      LinearLayout fromControl2Layout = ViewBindings.findChildViewById(rootView, id);
      if (fromControl2Layout == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The ids title and toolbar are generic. If several descendants carry one of them, the
      // lookup returns the first match the search reaches.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAverageDay;
      TextView averageDayText = ViewBindings.findChildViewById(rootView, id);
      if (averageDayText == null) {
        break missingId;
      }

      id = R.id.tvTaskSpeed;
      TextView taskSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (taskSpeedText == null) {
        break missingId;
      }

      id = R.id.tvTaskTime;
      TextView taskTimeText = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeText == null) {
        break missingId;
      }

      id = R.id.tvTaskTotal;
      TextView taskTotalText = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new SportCreateRunTaskBinding((LinearLayout) rootView, actionLeftIcon, submitButton,
          contentLayout, averagePerDayInput, singleMinInput, backLayout, fromControl1Layout,
          fromControl2Layout, speedLayout, timeLayout, titleText, toolbar, averageDayText,
          taskSpeedText, taskTimeText, taskTotalText, tipText);
    }
    // Only the first absent id is named. If tvTaskTotal and tvTip were both missing, the block
    // exits at tvTaskTotal and tvTip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
