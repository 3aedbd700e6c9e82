/*
 * Holds typed references to every required view of the activity_careful_guide_control_time layout
 * so callers avoid repeated id lookups. Both inflate overloads create the layout and hand the new
 * root to bind. bind looks up each child by id in a fixed order, wraps the llDemo subtree in a
 * DemoBinding, and passes everything to the constructor. A missing view stops bind at the first
 * gap and throws a NullPointerException naming that id, so every instance bind returns has all
 * fields set. The day and time RecyclerViews each sit under two field names that reference one
 * object.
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

public final class CarefulGuideControlTimeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; llRoot holds this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Wraps the llDemo subtree and is built by DemoBinding.bind during bind.
   */
  @NonNull
  public final DemoBinding demoLayout;

  /**
   * Filled from view id mRecyclerViewDay2, not from an id spelled like this field.
   */
  @NonNull
  public final RecyclerView mRecyclerViewDay;

  /**
   * Always the same RecyclerView as mRecyclerViewDay, because the constructor assigns both from
   * one argument.
   */
  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final RecyclerView mRecyclerViewTime;

  /**
   * Always the same RecyclerView as mRecyclerViewTime; both come from a single constructor
   * argument.
   */
  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip3;

  /**
   * Takes one argument per RecyclerView and fills both of its field names from it. Callers going
   * through bind pass only views already checked non-null.
   */
  public CarefulGuideControlTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIv, @NonNull TextView btnSubmit, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llBack, @NonNull DemoBinding demoLayout,
      @NonNull RecyclerView mRecyclerViewDay, @NonNull RecyclerView mRecyclerViewTime,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView tvAddTime,
      @NonNull TextView tvCancel, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btnSubmit = btnSubmit;
    this.llRoot = llRoot;
    this.llBack = llBack;
    this.demoLayout = demoLayout;
    this.mRecyclerViewDay = mRecyclerViewDay;
    this.recyclerViewDay = mRecyclerViewDay;
    this.mRecyclerViewTime = mRecyclerViewTime;
    this.recyclerViewTime = mRecyclerViewTime;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAddTime = tvAddTime;
    this.tvCancel = tvCancel;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarefulGuideControlTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarefulGuideControlTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false leaves
    // attaching to the addView below. parent is dereferenced when attachToParent is true, so it
    // must be non-null then.
    View root = inflater.inflate(R.layout.activity_careful_guide_control_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent id. rootView must also be a
   * LinearLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static CarefulGuideControlTimeBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves id naming the view that was not
      // found. For example, if btnSubmit is absent, the message reports btnSubmit's resource name.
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

      // The root is taken by a cast, not looked up, so it needs no child id.
      LinearLayout llRoot = (LinearLayout) rootView;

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
      // The include is checked as a plain View first, so its absence is reported as llDemo before
      // DemoBinding is asked to bind it.
      DemoBinding bindingDemo = DemoBinding.bind(llDemo);

      id = R.id.mRecyclerViewDay2;
      RecyclerView mRecyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewDay == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewTime;
      RecyclerView mRecyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewTime == null) {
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

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new CarefulGuideControlTimeBinding((LinearLayout) rootView, actionLeftIv, btnSubmit,
          llRoot, llBack, bindingDemo, mRecyclerViewDay, mRecyclerViewTime, title, toolbar,
          tvAddTime, tvCancel, tvTip3);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
