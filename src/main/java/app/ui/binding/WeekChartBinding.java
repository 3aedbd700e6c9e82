/*
 * Holds typed references for a chart component: a LinearLayout under mLine, two RecyclerViews
 * under mRecyclerViewChart and mRecyclerViewWeek, and four number labels. Only bind is provided,
 * so the view must already be inflated by the code that uses it. bind resolves seven ids in a
 * fixed order and throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * 组件： 以周为单位的柱状图
 * 文件名称：WeekChartBinding
 */
public final class WeekChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final RecyclerView chartRecyclerView;

  @NonNull
  public final RecyclerView weekRecyclerView;

  /**
   * The four number labels are separate fields, not a list. Code that fills them must address
   * number0Text through number3Text one by one.
   */
  @NonNull
  public final TextView number0Text;

  @NonNull
  public final TextView number1Text;

  @NonNull
  public final TextView number2Text;

  @NonNull
  public final TextView number3Text;

  /**
   * Stores the views as given, with no checks. bind is the path that guarantees each one is
   * non-null.
   */
  public WeekChartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineLayout,
      @NonNull RecyclerView chartRecyclerView, @NonNull RecyclerView weekRecyclerView,
      @NonNull TextView number0Text, @NonNull TextView number1Text,
      @NonNull TextView number2Text, @NonNull TextView number3Text) {
    this.rootView = rootView;
    this.lineLayout = lineLayout;
    this.chartRecyclerView = chartRecyclerView;
    this.weekRecyclerView = weekRecyclerView;
    this.number0Text = number0Text;
    this.number1Text = number1Text;
    this.number2Text = number2Text;
    this.number3Text = number3Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate method here, callers pass in a root they obtained elsewhere. It must be a
   * LinearLayout, or the final cast fails after all seven lookups have succeeded.
   */
  @NonNull
  public static WeekChartBinding bind(@NonNull View rootView) {
    // Every lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups start immediately with no cast before them, so a missing view is reported ahead of
      // a wrong root type.
      id = R.id.mLine;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewChart;
      RecyclerView chartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chartRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewWeek;
      RecyclerView weekRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weekRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNumber0;
      TextView number0Text = ViewBindings.findChildViewById(rootView, id);
      if (number0Text == null) {
        break missingId;
      }

      id = R.id.tvNumber1;
      TextView number1Text = ViewBindings.findChildViewById(rootView, id);
      if (number1Text == null) {
        break missingId;
      }

      id = R.id.tvNumber2;
      TextView number2Text = ViewBindings.findChildViewById(rootView, id);
      if (number2Text == null) {
        break missingId;
      }

      id = R.id.tvNumber3;
      TextView number3Text = ViewBindings.findChildViewById(rootView, id);
      if (number3Text == null) {
        break missingId;
      }

      return new WeekChartBinding((LinearLayout) rootView, lineLayout, chartRecyclerView,
          weekRecyclerView, number0Text, number1Text, number2Text, number3Text);
    }
    // For example, if tvNumber2 is absent, the message names tvNumber2 and tvNumber3 is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
