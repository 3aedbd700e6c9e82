/*
 * Holds direct references to the views of the activity_flexible_task layout, so callers read them
 * from fields instead of searching the view tree again. An instance comes either from inflate,
 * which inflates the layout and then hands the new root to bind, or from bind called on a root
 * that is already inflated. bind resolves each required child by ID in a fixed order and builds
 * the nested DemoBinding for the llDemo view. It throws at the first ID that has no matching view,
 * so an instance returned by bind has every field set. The root must be a LinearLayout, and
 * container is that same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Every field is public and final, so the references never change after construction, while the
 * views they point to stay ordinary mutable widgets inside the layout hierarchy.
 */
public final class FlexibleTaskBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; getRoot returns it, and when the instance comes from bind,
   * container refers to this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final TextView actionRightTv;

  @NonNull
  public final Button btStart;

  /**
   * These four CheckBoxes, like the ImageView, row, count-row and TextView fields below, come in
   * one set per name (AiWordStudy, Run, SchoolStudy, SkippingRope); bind looks up each member
   * separately, so a layout lacking any single member fails the whole bind.
   */
  @NonNull
  public final CheckBox cbAiWordStudy;

  @NonNull
  public final CheckBox cbRun;

  @NonNull
  public final CheckBox cbSchoolStudy;

  @NonNull
  public final CheckBox cbSkippingRope;

  /**
   * Not found by ID: bind casts the root itself into this field, so container and rootView are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAiWordStudy;

  @NonNull
  public final ImageView ivRun;

  @NonNull
  public final ImageView ivSchoolStudy;

  @NonNull
  public final ImageView ivSkippingRope;

  /**
   * Declared as plain View, so whatever widget class carries the line_bottom ID is accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llAiWordStudy;

  @NonNull
  public final LinearLayout llAiWordStudyCount;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Unlike the other fields this is a nested binding rather than a view; bind builds it with
   * DemoBinding.bind from the view found under the llDemo ID.
   */
  @NonNull
  public final DemoBinding llDemo;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llRun;

  @NonNull
  public final LinearLayout llRunCount;

  @NonNull
  public final LinearLayout llSchoolStudy;

  @NonNull
  public final LinearLayout llSchoolStudyCount;

  @NonNull
  public final LinearLayout llSkippingRope;

  @NonNull
  public final LinearLayout llSkippingRopeCount;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAiWordStudyCount;

  @NonNull
  public final TextView tvAiWordStudyTime;

  @NonNull
  public final TextView tvNotAiWordStudy;

  @NonNull
  public final TextView tvNotRun;

  @NonNull
  public final TextView tvNotSchoolStudy;

  @NonNull
  public final TextView tvNotSkippingRope;

  @NonNull
  public final TextView tvRunCount;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvRunTitle;

  @NonNull
  public final TextView tvSchoolStudyCount;

  @NonNull
  public final TextView tvSchoolStudyTime;

  @NonNull
  public final TextView tvSkippingRopeCount;

  @NonNull
  public final TextView tvSkippingRopeTime;

  /**
   * Only stores references and checks nothing, so the non-null promise rests on bind, which
   * resolves every argument before calling here. Many parameters share a type, so a swapped
   * argument would still compile; the order must match the call at the end of bind.
   */
  public FlexibleTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull TextView actionRightTv, @NonNull Button btStart,
      @NonNull CheckBox cbAiWordStudy, @NonNull CheckBox cbRun, @NonNull CheckBox cbSchoolStudy,
      @NonNull CheckBox cbSkippingRope, @NonNull LinearLayout container,
      @NonNull ImageView ivAiWordStudy, @NonNull ImageView ivRun,
      @NonNull ImageView ivSchoolStudy, @NonNull ImageView ivSkippingRope, @NonNull View lineBottom,
      @NonNull LinearLayout llAiWordStudy, @NonNull LinearLayout llAiWordStudyCount,
      @NonNull LinearLayout llBack, @NonNull DemoBinding llDemo, @NonNull LinearLayout llPage,
      @NonNull LinearLayout llRun, @NonNull LinearLayout llRunCount,
      @NonNull LinearLayout llSchoolStudy, @NonNull LinearLayout llSchoolStudyCount,
      @NonNull LinearLayout llSkippingRope, @NonNull LinearLayout llSkippingRopeCount,
      @NonNull LinearLayout llTag, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAiWordStudyCount, @NonNull TextView tvAiWordStudyTime,
      @NonNull TextView tvNotAiWordStudy, @NonNull TextView tvNotRun,
      @NonNull TextView tvNotSchoolStudy, @NonNull TextView tvNotSkippingRope,
      @NonNull TextView tvRunCount, @NonNull TextView tvRunTime, @NonNull TextView tvRunTitle,
      @NonNull TextView tvSchoolStudyCount, @NonNull TextView tvSchoolStudyTime,
      @NonNull TextView tvSkippingRopeCount, @NonNull TextView tvSkippingRopeTime) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.actionRightTv = actionRightTv;
    this.btStart = btStart;
    this.cbAiWordStudy = cbAiWordStudy;
    this.cbRun = cbRun;
    this.cbSchoolStudy = cbSchoolStudy;
    this.cbSkippingRope = cbSkippingRope;
    this.container = container;
    this.ivAiWordStudy = ivAiWordStudy;
    this.ivRun = ivRun;
    this.ivSchoolStudy = ivSchoolStudy;
    this.ivSkippingRope = ivSkippingRope;
    this.lineBottom = lineBottom;
    this.llAiWordStudy = llAiWordStudy;
    this.llAiWordStudyCount = llAiWordStudyCount;
    this.llBack = llBack;
    this.llDemo = llDemo;
    this.llPage = llPage;
    this.llRun = llRun;
    this.llRunCount = llRunCount;
    this.llSchoolStudy = llSchoolStudy;
    this.llSchoolStudyCount = llSchoolStudyCount;
    this.llSkippingRope = llSkippingRope;
    this.llSkippingRopeCount = llSkippingRopeCount;
    this.llTag = llTag;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAiWordStudyCount = tvAiWordStudyCount;
    this.tvAiWordStudyTime = tvAiWordStudyTime;
    this.tvNotAiWordStudy = tvNotAiWordStudy;
    this.tvNotRun = tvNotRun;
    this.tvNotSchoolStudy = tvNotSchoolStudy;
    this.tvNotSkippingRope = tvNotSkippingRope;
    this.tvRunCount = tvRunCount;
    this.tvRunTime = tvRunTime;
    this.tvRunTitle = tvRunTitle;
    this.tvSchoolStudyCount = tvSchoolStudyCount;
    this.tvSchoolStudyTime = tvSchoolStudyTime;
    this.tvSkippingRopeCount = tvSkippingRopeCount;
    this.tvSkippingRopeTime = tvSkippingRopeTime;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout instead of View through the
   * covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is inflated without layout params from any
   * container; use the three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FlexibleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false, so parent only supplies layout params, then adds
   * the root explicitly when asked. Either way the new root goes through bind, so a layout missing
   * a required ID fails inside this call.
   */
  @NonNull
  public static FlexibleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flexible_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView by ID inside the labelled block missingId. A null
   * lookup breaks out of the block with id still holding that ID, and the lines after the block
   * turn it into an exception; the return inside the block runs only when every lookup succeeded.
   */
  @NonNull
  public static FlexibleTaskBinding bind(@NonNull View rootView) {
    // Declared outside the block so the ID of the failing lookup is still readable after the
    // break.
    int id;
    missingId: {
      // Checks stop at the first gap, so the message names just one ID: if both toolbar and
      // tvRunTime were absent, toolbar is reported because it is looked up earlier.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        // Leaves the block at once; none of the later lookups run.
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

      id = R.id.cbAiWordStudy;
      CheckBox cbAiWordStudy = ViewBindings.findChildViewById(rootView, id);
      if (cbAiWordStudy == null) {
        break missingId;
      }

      id = R.id.cbRun;
      CheckBox cbRun = ViewBindings.findChildViewById(rootView, id);
      if (cbRun == null) {
        break missingId;
      }

      id = R.id.cbSchoolStudy;
      CheckBox cbSchoolStudy = ViewBindings.findChildViewById(rootView, id);
      if (cbSchoolStudy == null) {
        break missingId;
      }

      id = R.id.cbSkippingRope;
      CheckBox cbSkippingRope = ViewBindings.findChildViewById(rootView, id);
      if (cbSkippingRope == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, but only after the seven lookups above have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivAiWordStudy;
      ImageView ivAiWordStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivAiWordStudy == null) {
        break missingId;
      }

      id = R.id.ivRun;
      ImageView ivRun = ViewBindings.findChildViewById(rootView, id);
      if (ivRun == null) {
        break missingId;
      }

      id = R.id.ivSchoolStudy;
      ImageView ivSchoolStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolStudy == null) {
        break missingId;
      }

      id = R.id.ivSkippingRope;
      ImageView ivSkippingRope = ViewBindings.findChildViewById(rootView, id);
      if (ivSkippingRope == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.llAiWordStudy;
      LinearLayout llAiWordStudy = ViewBindings.findChildViewById(rootView, id);
      if (llAiWordStudy == null) {
        break missingId;
      }

      id = R.id.llAiWordStudyCount;
      LinearLayout llAiWordStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (llAiWordStudyCount == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDemo;
      // Found as a plain View so DemoBinding can bind its own children from it.
      View llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }
      // Any exception thrown by DemoBinding.bind leaves from this line, before the IDs after
      // llDemo are checked.
      DemoBinding binding_llDemo = DemoBinding.bind(llDemo);

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.llRun;
      LinearLayout llRun = ViewBindings.findChildViewById(rootView, id);
      if (llRun == null) {
        break missingId;
      }

      id = R.id.llRunCount;
      LinearLayout llRunCount = ViewBindings.findChildViewById(rootView, id);
      if (llRunCount == null) {
        break missingId;
      }

      id = R.id.llSchoolStudy;
      LinearLayout llSchoolStudy = ViewBindings.findChildViewById(rootView, id);
      if (llSchoolStudy == null) {
        break missingId;
      }

      id = R.id.llSchoolStudyCount;
      LinearLayout llSchoolStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (llSchoolStudyCount == null) {
        break missingId;
      }

      id = R.id.llSkippingRope;
      LinearLayout llSkippingRope = ViewBindings.findChildViewById(rootView, id);
      if (llSkippingRope == null) {
        break missingId;
      }

      id = R.id.llSkippingRopeCount;
      LinearLayout llSkippingRopeCount = ViewBindings.findChildViewById(rootView, id);
      if (llSkippingRopeCount == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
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

      id = R.id.tvAiWordStudyCount;
      TextView tvAiWordStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAiWordStudyCount == null) {
        break missingId;
      }

      id = R.id.tvAiWordStudyTime;
      TextView tvAiWordStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAiWordStudyTime == null) {
        break missingId;
      }

      id = R.id.tvNotAiWordStudy;
      TextView tvNotAiWordStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAiWordStudy == null) {
        break missingId;
      }

      id = R.id.tvNotRun;
      TextView tvNotRun = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRun == null) {
        break missingId;
      }

      id = R.id.tvNotSchoolStudy;
      TextView tvNotSchoolStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSchoolStudy == null) {
        break missingId;
      }

      id = R.id.tvNotSkippingRope;
      TextView tvNotSkippingRope = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSkippingRope == null) {
        break missingId;
      }

      id = R.id.tvRunCount;
      TextView tvRunCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCount == null) {
        break missingId;
      }

      id = R.id.tvRunTime;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tvRunTitle;
      TextView tvRunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTitle == null) {
        break missingId;
      }

      id = R.id.tvSchoolStudyCount;
      TextView tvSchoolStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolStudyCount == null) {
        break missingId;
      }

      id = R.id.tvSchoolStudyTime;
      TextView tvSchoolStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolStudyTime == null) {
        break missingId;
      }

      id = R.id.tvSkippingRopeCount;
      TextView tvSkippingRopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkippingRopeCount == null) {
        break missingId;
      }

      id = R.id.tvSkippingRopeTime;
      TextView tvSkippingRopeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkippingRopeTime == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; casting the root again cannot fail here,
      // since the same cast already succeeded for container.
      return new FlexibleTaskBinding((LinearLayout) rootView, actionLeftIv, actionRightTv,
          btStart, cbAiWordStudy, cbRun, cbSchoolStudy, cbSkippingRope, container, ivAiWordStudy,
          ivRun, ivSchoolStudy, ivSkippingRope, lineBottom, llAiWordStudy, llAiWordStudyCount,
          llBack, binding_llDemo, llPage, llRun, llRunCount, llSchoolStudy, llSchoolStudyCount,
          llSkippingRope, llSkippingRopeCount, llTag, title, toolbar, tvAiWordStudyCount,
          tvAiWordStudyTime, tvNotAiWordStudy, tvNotRun, tvNotSchoolStudy, tvNotSkippingRope,
          tvRunCount, tvRunTime, tvRunTitle, tvSchoolStudyCount, tvSchoolStudyTime,
          tvSkippingRopeCount, tvSkippingRopeTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, but a layout that no longer matches
    // this class fails at runtime on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
