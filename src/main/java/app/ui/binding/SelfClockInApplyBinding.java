/*
 * Binds the activity_self_clock_in_apply layout, a form with a toolbar, a plan-description text
 * box, an image strip backed by a RecyclerView and many labels. inflate builds the view tree and
 * gives its root to bind. bind resolves twenty children one by one by id. It casts the root and
 * builds the holder only after all twenty are found. The first missing child stops the sequence
 * with a NullPointerException naming its resource. The holder keeps nothing but these references,
 * and getRoot returns the bound root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class SelfClockInApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  /**
   * The same object as rootView; bind reads it from the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The one editable field in the holder; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText etPlanDescription;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopBg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvKidDescription;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsLv;

  /**
   * Typed as a TextView, not a Button, so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Twenty-two positional arguments, fourteen of them TextView or LinearLayout. Swapping two of
   * the same type still compiles but wires a field to the wrong view, so the order must match the
   * call in bind.
   */
  public SelfClockInApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull LinearLayout llRoot, @NonNull EditText etPlanDescription,
      @NonNull ImageView ivIcon, @NonNull View lineBottom, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llTop, @NonNull LinearLayout llTopBg,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAward,
      @NonNull TextView tvKidDescription, @NonNull TextView tvPlanTime,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsLv, @NonNull TextView tvSubmit,
      @NonNull TextView tvSurplus, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.llRoot = llRoot;
    this.etPlanDescription = etPlanDescription;
    this.ivIcon = ivIcon;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.llImage = llImage;
    this.llTop = llTop;
    this.llTopBg = llTopBg;
    this.mRecyclerView = mRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAward = tvAward;
    this.tvKidDescription = tvKidDescription;
    this.tvPlanTime = tvPlanTime;
    this.tvPoints = tvPoints;
    this.tvPointsLv = tvPointsLv;
    this.tvSubmit = tvSubmit;
    this.tvSurplus = tvSurplus;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfClockInApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the XML root's layout_* attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfClockInApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then uses addView when asked; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_self_clock_in_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfClockInApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are absent. For example, with both
      // title and tvAward missing, only title is named.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // The cast happens after the first lookup. A root of the wrong type fails with
      // ClassCastException only if action_left_iv was found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.etPlanDescription;
      EditText etPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPlanDescription == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // No cast target beyond View, so this lookup fails only when the id is absent, never on
      // type.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTopBg;
      LinearLayout llTopBg = ViewBindings.findChildViewById(rootView, id);
      if (llTopBg == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // Only the RecyclerView is bound; its adapter and layout manager are left for the caller to
      // set.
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

      id = R.id.tvAward;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tvKidDescription;
      TextView tvKidDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvKidDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanTime;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsLv;
      TextView tvPointsLv = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLv == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSurplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, not the lookup order. The two
      // coincide here except rootView and llRoot, which are both the root.
      return new SelfClockInApplyBinding((LinearLayout) rootView, actionLeftIv, llRoot,
          etPlanDescription, ivIcon, lineBottom, llBack, llImage, llTop, llTopBg, mRecyclerView,
          title, toolbar, tvAward, tvKidDescription, tvPlanTime, tvPoints, tvPointsLv, tvSubmit,
          tvSurplus, tvTitle, tvTopTitle);
    }
    // id is whatever the last step set before breaking. With tvTopTitle alone missing, all
    // nineteen earlier lookups ran, and the message names tvTopTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
