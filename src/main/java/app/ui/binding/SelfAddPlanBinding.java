/*
 * Gives typed references to the views of the activity_self_add_plan layout, among them two
 * EditTexts, a RelativeLayout and a plain View. inflate builds the tree and passes its root to
 * bind. bind finds every required child by id and stops at the first absent one with a
 * NullPointerException naming it; otherwise it builds an instance whose fields never change. The
 * root must be a LinearLayout, and rootLayout ends up as that same root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class SelfAddPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText etPlanDescription;

  @NonNull
  public final EditText etPlanName;

  /**
   * Typed as plain View, so whatever widget class carries line_bottom is accepted without a cast
   * failure.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsLv;

  @NonNull
  public final TextView tvPunishment;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores each argument in the same-named field. rootLayout comes third, after actionLeftIv, so
   * keep bind's call in this order; many parameters share a type, and a swap would still compile.
   */
  public SelfAddPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull LinearLayout rootLayout, @NonNull EditText etPlanDescription,
      @NonNull EditText etPlanName, @NonNull View lineBottom, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llTop, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAward, @NonNull TextView tvDelete, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsLv, @NonNull TextView tvPunishment, @NonNull TextView tvSubmit,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.rootLayout = rootLayout;
    this.etPlanDescription = etPlanDescription;
    this.etPlanName = etPlanName;
    this.lineBottom = lineBottom;
    this.llBack = llBack;
    this.llTop = llTop;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAward = tvAward;
    this.tvDelete = tvDelete;
    this.tvPoints = tvPoints;
    this.tvPointsLv = tvPointsLv;
    this.tvPunishment = tvPunishment;
    this.tvSubmit = tvSubmit;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root and not the parent; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_self_add_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfAddPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, skipping the remaining
    // lookups and the constructor.
    missingId: {
      // This lookup runs before the root cast below. So a missing action_left_iv is reported as a
      // NullPointerException even when the root is not a LinearLayout, a case where the cast would
      // otherwise have thrown ClassCastException.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // The root itself, not a lookup: from here on rootLayout and rootView are one object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.etPlanDescription;
      EditText etPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPlanDescription == null) {
        break missingId;
      }

      id = R.id.etPlanName;
      EditText etPlanName = ViewBindings.findChildViewById(rootView, id);
      if (etPlanName == null) {
        break missingId;
      }

      // Ids here mix forms, such as line_bottom and ll_back beside etPlanName; each lookup uses
      // the id as written, and the field carries its camel-case form.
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

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tvPunishment;
      TextView tvPunishment = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishment == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the repeated cast of rootView cannot fail here
      // because the same cast already passed once.
      return new SelfAddPlanBinding((LinearLayout) rootView, actionLeftIv, rootLayout,
          etPlanDescription, etPlanName, lineBottom, llBack, llTop, title, toolbar, tvAward,
          tvDelete, tvPoints, tvPointsLv, tvPunishment, tvSubmit, tvTopTitle);
    }
    // id holds the value that failed, and getResourceName renders it in package:type/entry form,
    // so a missing ll_back yields a message ending in id/ll_back. Lookup order decides which view
    // is named when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
