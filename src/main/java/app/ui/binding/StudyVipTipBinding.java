/*
 * Binds the activity_study_vip_tip layout to seventeen required child views plus the root. Unlike
 * the other bindings in this package, each child has a single field name with no aliases, though
 * llContent is still the root itself. inflate produces the view tree and calls bind. bind checks
 * the ids in a fixed order, stops at the first missing one and throws a NullPointerException with
 * its resource name, so an instance built by bind has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class StudyVipTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.action_left_iv, the same id AddAppBinding uses for its field of this name.
   */
  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final CheckBox cbAi1;

  @NonNull
  public final CheckBox cbAi2;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final LinearLayout llAiJt;

  /**
   * Looked up by R.id.ll_back, an id whose underscore form differs from the field name.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llShudong;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTipShootquestion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Nineteen parameters fill nineteen fields one to one. The argument order must match the order
   * bind passes, because several neighbouring parameters share a type and a swap would still
   * compile.
   */
  public StudyVipTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull CheckBox cbAi1, @NonNull CheckBox cbAi2, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llContent, @NonNull ImageView ivIcon, @NonNull ImageView ivVipTip,
      @NonNull LinearLayout llAiJt, @NonNull LinearLayout llBack, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llShudong, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCal, @NonNull TextView tvSubmit, @NonNull TextView tvTipShootquestion,
      @NonNull TextView tvTitle, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.cbAi1 = cbAi1;
    this.cbAi2 = cbAi2;
    this.checkbox = checkbox;
    this.llContent = llContent;
    this.ivIcon = ivIcon;
    this.ivVipTip = ivVipTip;
    this.llAiJt = llAiJt;
    this.llBack = llBack;
    this.llBtn = llBtn;
    this.llShudong = llShudong;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCal = tvCal;
    this.tvSubmit = tvSubmit;
    this.tvTipShootquestion = tvTipShootquestion;
    this.tvTitle = tvTitle;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root free of parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false, and attaching happens below by hand so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.activity_study_vip_tip, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyVipTipBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break here carries the failing id to the error path
    // after the block.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.cbAi1;
      CheckBox cbAi1 = ViewBindings.findChildViewById(rootView, id);
      if (cbAi1 == null) {
        break missingId;
      }

      id = R.id.cbAi2;
      CheckBox cbAi2 = ViewBindings.findChildViewById(rootView, id);
      if (cbAi2 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Taken from the root between the checkbox and ivIcon lookups, with no id check. A root that
      // is not a LinearLayout throws ClassCastException here after four children were already
      // found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivVipTip;
      ImageView ivVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTip == null) {
        break missingId;
      }

      id = R.id.llAiJt;
      LinearLayout llAiJt = ViewBindings.findChildViewById(rootView, id);
      if (llAiJt == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llShudong;
      LinearLayout llShudong = ViewBindings.findChildViewById(rootView, id);
      if (llShudong == null) {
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

      id = R.id.tvCal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTipShootquestion;
      TextView tvTipShootquestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTipShootquestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; rootView is cast again for the rootView
      // parameter.
      return new StudyVipTipBinding((LinearLayout) rootView, actionLeftIv, cbAi1, cbAi2, checkbox,
          llContent, ivIcon, ivVipTip, llAiJt, llBack, llBtn, llShudong, title, toolbar, tvCal,
          tvSubmit, tvTipShootquestion, tvTitle, tvVipTip);
    }
    // Example: if every view up to llShudong exists but R.id.title does not, the eleventh check
    // breaks out, id holds R.id.title, and the remaining six ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is thrown deliberately to signal a missing view, so a caller
    // catching it cannot tell it apart by type from a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
