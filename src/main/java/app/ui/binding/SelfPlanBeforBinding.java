/*
 * Gives typed, final references to the views of the activity_self_plan_befor layout, whose root
 * must be a LinearLayout. inflate inflates that layout, attaches it only when asked and passes the
 * root to bind; bind can also be called directly on an already inflated view. bind looks up each
 * child id in a fixed order, throws for the first id not found, and otherwise passes all views to
 * the constructor, which stores them once.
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

public final class SelfPlanBeforBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  /**
   * Same object as rootView: filled from the cast root rather than a lookup, so it has no
   * missing-id check.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so bind checks only that a view with the line_bottom id exists, whatever
   * its class.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDefaultCount;

  @NonNull
  public final TextView tvKeepCount;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvYPoints;

  /**
   * The last four parameters are all TextViews, so swapping two of them at a call site compiles
   * and crosses the references; keep this exact order.
   */
  public SelfPlanBeforBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull LinearLayout container, @NonNull View lineBottom,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvDefaultCount,
      @NonNull TextView tvKeepCount, @NonNull TextView tvTopTitle, @NonNull TextView tvYPoints) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.container = container;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDefaultCount = tvDefaultCount;
    this.tvKeepCount = tvKeepCount;
    this.tvTopTitle = tvTopTitle;
    this.tvYPoints = tvYPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfPlanBeforBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfPlanBeforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive the root's layout params; attaching happens
    // below through addView when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_self_plan_befor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfPlanBeforBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding the id that failed. For example, if
    // action_left_iv and action_right_tv exist but line_bottom does not, the exception names
    // line_bottom even if later ids are also absent.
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

      // The cast comes after two lookups. If the root is not a LinearLayout, a missing
      // action_left_iv or action_right_tv is still reported first as a missing id; otherwise this
      // cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The recyclerView field comes from the id mRecyclerView, so search the layout by that id
      // rather than the field name.
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tvDefaultCount;
      TextView tvDefaultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCount == null) {
        break missingId;
      }

      id = R.id.tvKeepCount;
      TextView tvKeepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepCount == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvYPoints;
      TextView tvYPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvYPoints == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and container hold the same object.
      return new SelfPlanBeforBinding((LinearLayout) rootView, actionLeftIv, actionRightTv,
          container, lineBottom, llBack, llTop, recyclerView, title, toolbar, tvDefaultCount,
          tvKeepCount, tvTopTitle, tvYPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
