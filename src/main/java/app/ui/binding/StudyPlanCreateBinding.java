/*
 * Holds typed references to the views of the activity_study_plan_create layout, one final field
 * per view. inflate creates the tree, with a one-argument form that neither uses a parent nor
 * attaches, and passes the root to bind. bind looks up each required ID in a fixed order, ending
 * with llStudyLineAlt, and only calls the constructor once all are found. The first missing ID
 * ends binding with a NullPointerException that names it, so bind never returns an instance
 * holding null, and a root that is not a LinearLayout fails the cast.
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

public final class StudyPlanCreateBinding implements ViewBinding {
  /**
   * The layout root, cast from the View given to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextView btToSettings;

  @NonNull
  public final CheckBox cbPrivate;

  /**
   * The same object as rootView: bind fills it from the root cast held in rootView0, with no ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final LinearLayout llCompleteStudyTime;

  @NonNull
  public final LinearLayout llCompleteStudyTime2;

  @NonNull
  public final LinearLayout llCompleteStudyTime3;

  @NonNull
  public final LinearLayout llControlTime;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final LinearLayout llStudyControl;

  @NonNull
  public final LinearLayout llStudyLine;

  @NonNull
  public final LinearLayout llWordBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvCompleteStudyTime;

  @NonNull
  public final TextView tvCompleteStudyTime2;

  @NonNull
  public final TextView tvCompleteStudyTime3;

  @NonNull
  public final TextView tvControlTip;

  @NonNull
  public final TextView tvControlType;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvStudyDays1;

  @NonNull
  public final TextView tvStudyDays2;

  @NonNull
  public final TextView tvStudyLine1;

  @NonNull
  public final TextView tvStudyLine2;

  @NonNull
  public final TextView tvStudyWordCount;

  @NonNull
  public final TextView tvWordCount1;

  @NonNull
  public final TextView tvWordCount2;

  @NonNull
  public final TextView tvWordCountT1;

  @NonNull
  public final TextView tvWordCountT2;

  @NonNull
  public final TextView tvWordCountT21;

  @NonNull
  public final TextView tvWordCountT22;

  /**
   * Last field and last lookup in bind; the constructor takes it as its final argument, after
   * tvWordCountT22.
   */
  @NonNull
  public final LinearLayout llStudyLineAlt;

  /**
   * Stores each reference as given without checks; bind is the path that verifies every view
   * exists first. Arguments are positional and many share a type, so swapping two TextViews or
   * LinearLayouts still compiles; match the order in bind's call when adding a view.
   */
  public StudyPlanCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull Button btSubmit, @NonNull TextView btToSettings, @NonNull CheckBox cbPrivate,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBg1, @NonNull LinearLayout llBg2,
      @NonNull LinearLayout llCompleteStudyTime, @NonNull LinearLayout llCompleteStudyTime2,
      @NonNull LinearLayout llCompleteStudyTime3, @NonNull LinearLayout llControlTime,
      @NonNull LinearLayout llPrivate, @NonNull LinearLayout llSleep,
      @NonNull LinearLayout llStudyControl, @NonNull LinearLayout llStudyLine,
      @NonNull LinearLayout llWordBg, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAgreen,
      @NonNull TextView tvCompleteStudyTime, @NonNull TextView tvCompleteStudyTime2,
      @NonNull TextView tvCompleteStudyTime3, @NonNull TextView tvControlTip,
      @NonNull TextView tvControlType, @NonNull TextView tvPlanTitle, @NonNull TextView tvPlanType,
      @NonNull TextView tvStudyDays1, @NonNull TextView tvStudyDays2,
      @NonNull TextView tvStudyLine1, @NonNull TextView tvStudyLine2,
      @NonNull TextView tvStudyWordCount, @NonNull TextView tvWordCount1,
      @NonNull TextView tvWordCount2, @NonNull TextView tvWordCountT1,
      @NonNull TextView tvWordCountT2, @NonNull TextView tvWordCountT21,
      @NonNull TextView tvWordCountT22,
      @NonNull LinearLayout llStudyLineAlt) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.btSubmit = btSubmit;
    this.btToSettings = btToSettings;
    this.cbPrivate = cbPrivate;
    this.llContainer = llContainer;
    this.llBack = llBack;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.llCompleteStudyTime = llCompleteStudyTime;
    this.llCompleteStudyTime2 = llCompleteStudyTime2;
    this.llCompleteStudyTime3 = llCompleteStudyTime3;
    this.llControlTime = llControlTime;
    this.llPrivate = llPrivate;
    this.llSleep = llSleep;
    this.llStudyControl = llStudyControl;
    this.llStudyLine = llStudyLine;
    this.llWordBg = llWordBg;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAgreen = tvAgreen;
    this.tvCompleteStudyTime = tvCompleteStudyTime;
    this.tvCompleteStudyTime2 = tvCompleteStudyTime2;
    this.tvCompleteStudyTime3 = tvCompleteStudyTime3;
    this.tvControlTip = tvControlTip;
    this.tvControlType = tvControlType;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPlanType = tvPlanType;
    this.tvStudyDays1 = tvStudyDays1;
    this.tvStudyDays2 = tvStudyDays2;
    this.tvStudyLine1 = tvStudyLine1;
    this.tvStudyLine2 = tvStudyLine2;
    this.tvStudyWordCount = tvStudyWordCount;
    this.tvWordCount1 = tvWordCount1;
    this.tvWordCount2 = tvWordCount2;
    this.tvWordCountT1 = tvWordCountT1;
    this.tvWordCountT2 = tvWordCountT2;
    this.tvWordCountT21 = tvWordCountT21;
    // Fields are assigned by name, so llStudyLineAlt being set before tvWordCountT22 has no effect
    // on the result.
    this.llStudyLineAlt = llStudyLineAlt;
    this.tvWordCountT22 = tvWordCountT22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, narrower than the View that ViewBinding declares.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; with a null parent LayoutInflater generates no layout
   * params for the root, so its layout_ attributes are not applied until it is added to a
   * container.
   */
  @NonNull
  public static StudyPlanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch in the
    // three-argument form is never taken here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_study_plan_create and binds it; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static StudyPlanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from attaching by itself; a non-null parent still supplies layout
    // params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_study_plan_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Checks each required view in a fixed order and builds the binding only when all are found; a
   * missing ID stops at once and later IDs are never looked up.
   */
  @NonNull
  public static StudyPlanCreateBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so after a break it still names the failed lookup: if
    // btSubmit is absent, action_left_iv was found, id holds R.id.btSubmit, and that is the name
    // in the message.
    int id;
    // Any break missingId skips the return and lands on the error path after the block, which
    // otherwise ends only by returning.
    missingId: {
      id = R.id.action_left_iv;
      // findChildViewById searches below the root and returns null when no descendant has the ID;
      // the root's own ID is not matched.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btToSettings;
      TextView btToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btToSettings == null) {
        break missingId;
      }

      id = R.id.cbPrivate;
      // The lookup result is assigned to the declared type, so cbPrivate must be a CheckBox and
      // btToSettings a TextView in the layout, or the assignment throws ClassCastException.
      CheckBox cbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivate == null) {
        break missingId;
      }

      // The root is cast once here for llContainer; no lookup is needed, so only a
      // non-LinearLayout root can fail at this point, with ClassCastException.
      LinearLayout rootView0 = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBg1;
      LinearLayout llBg1 = ViewBindings.findChildViewById(rootView, id);
      if (llBg1 == null) {
        break missingId;
      }

      id = R.id.llBg2;
      LinearLayout llBg2 = ViewBindings.findChildViewById(rootView, id);
      if (llBg2 == null) {
        break missingId;
      }

      id = R.id.llCompleteStudyTime;
      LinearLayout llCompleteStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteStudyTime == null) {
        break missingId;
      }

      id = R.id.llCompleteStudyTime2;
      LinearLayout llCompleteStudyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteStudyTime2 == null) {
        break missingId;
      }

      id = R.id.llCompleteStudyTime3;
      LinearLayout llCompleteStudyTime3 = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteStudyTime3 == null) {
        break missingId;
      }

      id = R.id.llControlTime;
      LinearLayout llControlTime = ViewBindings.findChildViewById(rootView, id);
      if (llControlTime == null) {
        break missingId;
      }

      id = R.id.llPrivate;
      LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.llSleep;
      LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.llStudyControl;
      LinearLayout llStudyControl = ViewBindings.findChildViewById(rootView, id);
      if (llStudyControl == null) {
        break missingId;
      }

      id = R.id.llStudyLine;
      LinearLayout llStudyLine = ViewBindings.findChildViewById(rootView, id);
      if (llStudyLine == null) {
        break missingId;
      }

      id = R.id.llWordBg;
      LinearLayout llWordBg = ViewBindings.findChildViewById(rootView, id);
      if (llWordBg == null) {
        break missingId;
      }

      // title and toolbar use their ID names as they stand; if the layout reused one of these IDs,
      // findChildViewById would return the first match it reaches among the root's children.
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

      id = R.id.tvAgreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tvCompleteStudyTime;
      TextView tvCompleteStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStudyTime == null) {
        break missingId;
      }

      id = R.id.tvCompleteStudyTime2;
      TextView tvCompleteStudyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStudyTime2 == null) {
        break missingId;
      }

      id = R.id.tvCompleteStudyTime3;
      TextView tvCompleteStudyTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStudyTime3 == null) {
        break missingId;
      }

      id = R.id.tvControlTip;
      TextView tvControlTip = ViewBindings.findChildViewById(rootView, id);
      if (tvControlTip == null) {
        break missingId;
      }

      id = R.id.tvControlType;
      TextView tvControlType = ViewBindings.findChildViewById(rootView, id);
      if (tvControlType == null) {
        break missingId;
      }

      // The tvPlanTitle field is filled from R.id.tvPalnTitle, and tvPlanType below from
      // R.id.tvPalnType; renaming an ID in the layout needs the matching R.id reference here
      // changed too.
      id = R.id.tvPalnTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvPalnType;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tvStudyDays1;
      TextView tvStudyDays1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDays1 == null) {
        break missingId;
      }

      id = R.id.tvStudyDays2;
      TextView tvStudyDays2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDays2 == null) {
        break missingId;
      }

      id = R.id.tvStudyLine1;
      TextView tvStudyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLine1 == null) {
        break missingId;
      }

      id = R.id.tvStudyLine2;
      TextView tvStudyLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLine2 == null) {
        break missingId;
      }

      id = R.id.tvStudyWordCount;
      TextView tvStudyWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWordCount == null) {
        break missingId;
      }

      id = R.id.tvWordCount1;
      TextView tvWordCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount1 == null) {
        break missingId;
      }

      id = R.id.tvWordCount2;
      TextView tvWordCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount2 == null) {
        break missingId;
      }

      id = R.id.tvWordCountT1;
      TextView tvWordCountT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCountT1 == null) {
        break missingId;
      }

      id = R.id.tvWordCountT2;
      TextView tvWordCountT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCountT2 == null) {
        break missingId;
      }

      id = R.id.tvWordCountT21;
      TextView tvWordCountT21 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCountT21 == null) {
        break missingId;
      }

      id = R.id.tvWordCountT22;
      TextView tvWordCountT22 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCountT22 == null) {
        break missingId;
      }

      // Looked up last, so if it and an earlier view are both missing, the earlier ID is the one
      // reported.
      id = R.id.llStudyLineAlt;
      LinearLayout llStudyLineAlt = ViewBindings.findChildViewById(rootView, id);
      if (llStudyLineAlt == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast a second time for rootView while rootView0 fills
      // llContainer, so both fields refer to one object.
      return new StudyPlanCreateBinding((LinearLayout) rootView, actionLeftIv, btSubmit,
          btToSettings, cbPrivate, rootView0, llBack, llBg1, llBg2, llCompleteStudyTime,
          llCompleteStudyTime2, llCompleteStudyTime3, llControlTime, llPrivate, llSleep,
          llStudyControl, llStudyLine, llWordBg, title, toolbar, tvAgreen,
          tvCompleteStudyTime, tvCompleteStudyTime2, tvCompleteStudyTime3, tvControlTip,
          tvControlType, tvPlanTitle, tvPlanType, tvStudyDays1, tvStudyDays2, tvStudyLine1,
          tvStudyLine2, tvStudyWordCount, tvWordCount1, tvWordCount2, tvWordCountT1, tvWordCountT2,
          tvWordCountT21, tvWordCountT22, llStudyLineAlt);
    }
    // Reached only through a break; getResourceName gives the package:type/name text of the failed
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, and the caller sees which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
