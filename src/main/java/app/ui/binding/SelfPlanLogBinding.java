/*
 * Holds typed references to the views of the activity_self_plan_log layout. Both inflate overloads
 * inflate the layout and call bind. bind finds each required child by id in a fixed order, throws
 * naming the first absent one, and otherwise passes all views to the constructor. The root
 * LinearLayout is stored as both rootView and container.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SelfPlanLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  /**
   * The root itself, not a child found by id, so rootView and container are one object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvNoMsg;

  public SelfPlanLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull LinearLayout container,
      @NonNull LinearLayout llBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvNoMsg) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.container = container;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvNoMsg = tvNoMsg;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfPlanLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any parent, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfPlanLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root rather than the parent, which keeps bind
    // searching the right tree. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_self_plan_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfPlanLogBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Lookups break to the throw on the first null. Only a full pass reaches the return. Order
    // decides which id is named: action_left_iv is checked first, tvNoMsg last.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }

      // Cast without a lookup. A root of another type throws ClassCastException here instead of
      // the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Same mRecyclerView id as the other list screens' bindings, each resolved within its own
      // root.
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tvNoMsg;
      TextView tvNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMsg == null) {
        break missingId;
      }

      return new SelfPlanLogBinding((LinearLayout) rootView, actionLeftIv, actionRightTv, container,
          llBack, recyclerView, refreshLayout, title, toolbar, tvNoMsg);
    }
    // getResourceName maps the failed id to package:type/entry form. For example, a missing
    // tvNoMsg gives a message ending in id/tvNoMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
