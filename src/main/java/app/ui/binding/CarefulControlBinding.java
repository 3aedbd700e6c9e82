/*
 * Holds direct references to the views of the activity_careful_control_new layout, so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id, stops at the first one that is absent and throws,
 * and otherwise passes the views to the constructor. Four views are stored under two field names
 * each, and container is the root itself, so one object can be reached through more than one
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class CarefulControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  @NonNull
  public final Button btStart;

  /**
   * Alias of btStart: the constructor stores the same Button in both fields, so a change made
   * through either field shows through the other.
   */
  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Child binding built by DemoLayoutBinding.bind over the view with id llDemo, so this field is a
   * binding object rather than a View.
   */
  @NonNull
  public final DemoLayoutBinding llDemo;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RecyclerView mAppRecyclerView;

  /**
   * Same RecyclerView as mAppRecyclerView; both fields are filled from one constructor argument.
   */
  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Same RecyclerView as mRecyclerView, filled from the same argument.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Same TextView as title, so text set through either field lands on one view.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvMotifyModel;

  @NonNull
  public final TextView tvToAddApps;

  /**
   * Takes one argument per distinct view. The four alias fields have no parameter of their own and
   * copy their partner's argument.
   */
  public CarefulControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull Button btStart, @NonNull LinearLayout container,
      @NonNull ImageView ivDelete, @NonNull View lineBottom, @NonNull LinearLayout llBack,
      @NonNull DemoLayoutBinding llDemo, @NonNull LinearLayout llPage, @NonNull LinearLayout llTag,
      @NonNull RecyclerView mAppRecyclerView, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView tvFinish,
      @NonNull TextView tvMotifyModel, @NonNull TextView tvToAddApps) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.btStart = btStart;
    this.startButton = btStart;
    this.container = container;
    this.ivDelete = ivDelete;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.llDemo = llDemo;
    this.llPage = llPage;
    this.llTag = llTag;
    this.mAppRecyclerView = mAppRecyclerView;
    this.appRecyclerView = mAppRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.recyclerView = mRecyclerView;
    this.title = title;
    this.titleText = title;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
    this.tvMotifyModel = tvMotifyModel;
    this.tvToAddApps = tvToAddApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarefulControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarefulControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; attaching is done below with
    // addView, while parent still supplies layout parameters. If attachToParent is true and parent
    // is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_careful_control_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarefulControlBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for failures. Each missing view breaks out with id still
    // holding the id just looked up, and the code after the block turns that id into the error
    // message.
    missingId: {
      id = R.id.action_left_iv;
      // A null result means no view under rootView has this id. A view with the id but another
      // class throws ClassCastException at the assignment, through the generic return type.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      id = R.id.btStart;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      // The container field is the root view itself cast to LinearLayout, not a looked-up child. A
      // root of any other type throws ClassCastException here, before the remaining ids are
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.llDemo;
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind is never handed null.
      DemoLayoutBinding binding_llDemo = DemoLayoutBinding.bind(llDemo);

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.mAppRecyclerView;
      RecyclerView mAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mAppRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvMotifyModel;
      TextView tvMotifyModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMotifyModel == null) {
        break missingId;
      }

      id = R.id.tvToAddApps;
      TextView tvToAddApps = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddApps == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. btStart, mAppRecyclerView, mRecyclerView and
      // title are each passed once and duplicated into their alias fields by the constructor.
      return new CarefulControlBinding((LinearLayout) rootView, actionLeftIv, actionRightTv, btStart,
          container, ivDelete, lineBottom, llBack, binding_llDemo, llPage, llTag, mAppRecyclerView,
          mRecyclerView, title, toolbar, tvFinish, tvMotifyModel, tvToAddApps);
    }
    // Only the first absent view in lookup order is reported. For example, if ivDelete and title
    // are both missing, the message names ivDelete, because the block exits at that check.
    // getResourceName gives the full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
