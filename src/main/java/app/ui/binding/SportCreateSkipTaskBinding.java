/*
 * Wraps the activity_sport_create_skip_task view tree. It holds the LinearLayout root and
 * seventeen view fields: toolbar parts, a Button, three EditTexts, TextViews and the LinearLayouts
 * grouping them. Both inflate overloads build the tree and hand it to bind. bind resolves sixteen
 * views by id in a fixed order and either builds the binding or throws on the first id it cannot
 * find. The root itself fills contentLayout.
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

public final class SportCreateSkipTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText averagePerDayEdit;

  @NonNull
  public final TextView averageDayText;

  @NonNull
  public final TextView taskSpeedText;

  @NonNull
  public final TextView taskTimeText;

  @NonNull
  public final EditText taskTotalEdit;

  @NonNull
  public final EditText singleMinEdit;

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

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tipText;

  /**
   * Parameter order is bind's lookup order, not field order. backLayout and the four layouts after
   * it are all LinearLayouts, so swapping two of them compiles and binds views to the wrong
   * fields.
   */
  public SportCreateSkipTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIcon, @NonNull Button submitButton,
      @NonNull LinearLayout contentLayout, @NonNull EditText averagePerDayEdit,
      @NonNull EditText singleMinEdit, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout fromControl1Layout, @NonNull LinearLayout fromControl2Layout,
      @NonNull LinearLayout speedLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbar,
      @NonNull TextView averageDayText, @NonNull TextView taskSpeedText,
      @NonNull TextView taskTimeText, @NonNull EditText taskTotalEdit,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.averagePerDayEdit = averagePerDayEdit;
    this.averageDayText = averageDayText;
    this.taskSpeedText = taskSpeedText;
    this.taskTimeText = taskTimeText;
    this.taskTotalEdit = taskTotalEdit;
    this.singleMinEdit = singleMinEdit;
    this.backLayout = backLayout;
    this.fromControl1Layout = fromControl1Layout;
    this.fromControl2Layout = fromControl2Layout;
    this.speedLayout = speedLayout;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCreateSkipTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCreateSkipTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that root stays the inflated view. Passing parent
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_sport_create_skip_task, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCreateSkipTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // id is set before each lookup, so on a break it holds the failing id. For example, with
    // llSpeed missing, the seven lookups before it succeed and the message names llSpeed.
    missingId: {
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

      // There is no lookup for contentLayout: the root is cast and reused. The cast throws
      // ClassCastException here if the root is not a LinearLayout, after only two lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.etAveragePerDayValue;
      EditText averagePerDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (averagePerDayEdit == null) {
        break missingId;
      }

      id = R.id.etSingleMin;
      EditText singleMinEdit = ViewBindings.findChildViewById(rootView, id);
      if (singleMinEdit == null) {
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
      EditText taskTotalEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalEdit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      // This is the last lookup, so a missing tvTip is reported only after all fifteen earlier
      // views were found.
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. Arguments are passed in constructor order.
      return new SportCreateSkipTaskBinding((LinearLayout) rootView, actionLeftIcon, submitButton,
          contentLayout, averagePerDayEdit, singleMinEdit, backLayout, fromControl1Layout,
          fromControl2Layout, speedLayout, timeLayout, titleText, toolbar, averageDayText,
          taskSpeedText, taskTimeText, taskTotalEdit, tipText);
    }
    // getResourceName gives the package:type/entry form of the failing id, and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
