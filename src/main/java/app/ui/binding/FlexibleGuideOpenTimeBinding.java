/*
 * Gives typed access to the required views of the activity_flexible_guide_open_time layout,
 * including the llChooseUseTime row, the week title, the used-time text and a single day list.
 * Both inflate overloads finish in bind. bind resolves each child id in turn, wraps the llDemo
 * include in a DemoBinding, and builds the instance only when nothing is missing. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. The fields are
 * final, and two pairs alias: llRoot with rootView, and recyclerViewDay with mRecyclerViewDay.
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

public final class FlexibleGuideOpenTimeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; llRoot points at this same LinearLayout.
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

  @NonNull
  public final LinearLayout llChooseUseTime;

  /**
   * Binding for the llDemo include, created by DemoBinding.bind during bind.
   */
  @NonNull
  public final DemoBinding demoLayout;

  /**
   * Looked up by the id mRecyclerViewDay2, so renaming that id in the layout breaks bind.
   */
  @NonNull
  public final RecyclerView mRecyclerViewDay;

  /**
   * Second name for the mRecyclerViewDay instance; the constructor has no separate parameter for
   * it.
   */
  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvUsedTime;

  @NonNull
  public final TextView tvWeekTitle;

  /**
   * Only one RecyclerView parameter exists, and it is copied into both day-list fields. Callers
   * going through bind receive views already checked non-null.
   */
  public FlexibleGuideOpenTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionLeftIv, @NonNull TextView btnSubmit, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llChooseUseTime,
      @NonNull DemoBinding demoLayout, @NonNull RecyclerView mRecyclerViewDay,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvTip2, @NonNull TextView tvUsedTime, @NonNull TextView tvWeekTitle) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btnSubmit = btnSubmit;
    this.llRoot = llRoot;
    this.llBack = llBack;
    this.llChooseUseTime = llChooseUseTime;
    this.demoLayout = demoLayout;
    this.mRecyclerViewDay = mRecyclerViewDay;
    this.recyclerViewDay = mRecyclerViewDay;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvTip2 = tvTip2;
    this.tvUsedTime = tvUsedTime;
    this.tvWeekTitle = tvWeekTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexibleGuideOpenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so root layout_* attributes from the XML go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexibleGuideOpenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; attachment then
    // happens only through addView. A true attachToParent needs a non-null parent, since it is
    // dereferenced.
    View root = inflater.inflate(R.layout.activity_flexible_guide_open_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id ends the search. If action_left_iv and btnSubmit are found but the root
   * is not a LinearLayout, the cast throws ClassCastException instead.
   */
  @NonNull
  public static FlexibleGuideOpenTimeBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is updated before each lookup so the throw after the block names the failing view. For
      // example, if tvUsedTime is absent, the message carries tvUsedTime's resource name.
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

      // The root fills llRoot by a cast, with no id lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Looked up between ll_back and llDemo; the order decides which id is reported when several
      // views are missing.
      id = R.id.llChooseUseTime;
      LinearLayout llChooseUseTime = ViewBindings.findChildViewById(rootView, id);
      if (llChooseUseTime == null) {
        break missingId;
      }

      id = R.id.llDemo;
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // The include is verified as a plain View before being wrapped, so its absence reports
      // llDemo.
      DemoBinding bindingDemo = DemoBinding.bind(llDemo);

      id = R.id.mRecyclerViewDay2;
      RecyclerView mRecyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewDay == null) {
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

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvUsedTime;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      id = R.id.tvWeekTitle;
      TextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the argument order must match the
      // constructor's parameters.
      return new FlexibleGuideOpenTimeBinding((LinearLayout) rootView, actionLeftIv, btnSubmit,
          llRoot, llBack, llChooseUseTime, bindingDemo, mRecyclerViewDay, title, toolbar, tvCancel,
          tvTip2, tvUsedTime, tvWeekTitle);
    }
    // Reached only via break; getResourceName yields the package:type/entry form of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
