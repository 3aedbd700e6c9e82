/*
 * Gathers typed references to a screen layout with a toolbar, two RecyclerView lists, text views
 * and a nested sub-layout, so callers reach them without repeated lookups. Both inflate overloads
 * build the layout and pass its root to bind. bind finds each required child by id in a fixed
 * order and hands the results to the constructor. The root LinearLayout is stored twice, as
 * rootView and as llParent. The child found under llDemo is not kept as a view; it is passed to
 * DemoLayoutBinding.bind, and demoBinding holds that result. Any required child that cannot be
 * found makes bind throw rather than return.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class CarefulGuideWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Holds the same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Built from the child found under R.id.llDemo rather than being a view itself; that
   * sub-layout's views are reached through it.
   */
  @NonNull
  public final DemoLayoutBinding demoBinding;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final RecyclerView recyclerDay2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShowLog;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Stores each argument as given with no checks; only bind ensures that all of them were found.
   */
  public CarefulGuideWeekBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIv, @NonNull TextView btnSubmit,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llBack,
      @NonNull DemoLayoutBinding demoBinding, @NonNull RecyclerView recyclerDay,
      @NonNull RecyclerView recyclerDay2, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCancel, @NonNull TextView tvShowLog,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btnSubmit = btnSubmit;
    this.llParent = llParent;
    this.llBack = llBack;
    this.demoBinding = demoBinding;
    this.recyclerDay = recyclerDay;
    this.recyclerDay2 = recyclerDay2;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvShowLog = tvShowLog;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarefulGuideWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarefulGuideWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand, so the value passed to bind is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_careful_guide_week, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarefulGuideWeekBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check breaks out with the missing view's id.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the first missing id in this sequence,
      // beginning with action_left_iv.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Because this cast comes after the first two lookups, a missing action_left_iv or btnSubmit
      // is reported before a wrong root type; past that point, a root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDemo;
      // Found as a plain View, since only its subtree is needed; the null check keeps
      // DemoLayoutBinding.bind from being handed null.
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // before the RecyclerViews and later views are checked.
      DemoLayoutBinding demoBinding = DemoLayoutBinding.bind(llDemo);

      id = R.id.mRecyclerViewDay;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewDay2;
      RecyclerView recyclerDay2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay2 == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvShowLog;
      TextView tvShowLog = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLog == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again here for the
      // rootView field.
      return new CarefulGuideWeekBinding((LinearLayout) rootView, actionLeftIv, btnSubmit, llParent,
          llBack, demoBinding, recyclerDay, recyclerDay2, title, toolbar, tvCancel, tvShowLog,
          tvTip1, tvTip2);
    }
    // Turns the id left by the failed check into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
