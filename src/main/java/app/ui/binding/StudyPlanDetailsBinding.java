/*
 * Binds the views of the activity_study_plan_details layout into final fields in one pass, so the
 * screen can use them directly. inflate builds the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves each required child by ID and constructs the instance, or
 * throws on the first child that is missing. The root LinearLayout is stored twice, as rootView
 * and contentLayout, so both names refer to one view. A one-argument inflate covers the case with
 * no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class StudyPlanDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts whatever view it is given to LinearLayout for this
   * field.
   */
  public final LinearLayout rootView;

  public final TextView TvPlanDetails;

  public final ImageView actionLeftIv;

  public final TextView btToSettings;

  /**
   * Same object as rootView. bind fills it from the root itself rather than from a child lookup,
   * so it can never be missing on its own.
   */
  public final LinearLayout contentLayout;

  public final LinearLayout llBack;

  public final LinearLayout llBg1;

  public final LinearLayout llBg2;

  public final LinearLayout llCompleteStudyTime;

  public final LinearLayout llCompleteStudyTime2;

  public final LinearLayout llCompleteStudyTime3;

  public final LinearLayout llControlTime;

  public final LinearLayout llSleep;

  public final LinearLayout llStudyLine;

  public final TextView title;

  public final RelativeLayout toolbar;

  public final TextView tvCompleteStudyTime;

  public final TextView tvCompleteStudyTime2;

  public final TextView tvCompleteStudyTime3;

  public final TextView tvControlTip;

  public final TextView tvControlType;

  public final TextView tvPalnTitle;

  public final TextView tvStopStudyPlan;

  public final TextView tvStudyDays1;

  public final TextView tvStudyLine1;

  public final TextView tvStudyTitle;

  public final TextView tvStudyWordCount;

  public final TextView tvWordCount1;

  public final TextView tvWordCountT1;

  public final TextView tvWordCountT2;

  /**
   * Stores views that are already resolved, without checking them. Only the bind path guarantees
   * that none of them is null.
   */
  public StudyPlanDetailsBinding(LinearLayout rootView, TextView TvPlanDetails,
      ImageView actionLeftIv, TextView btToSettings,
      LinearLayout contentLayout, LinearLayout llBack, LinearLayout llBg1,
      LinearLayout llBg2, LinearLayout llCompleteStudyTime,
      LinearLayout llCompleteStudyTime2, LinearLayout llCompleteStudyTime3,
      LinearLayout llControlTime, LinearLayout llSleep,
      LinearLayout llStudyLine, TextView title, RelativeLayout toolbar,
      TextView tvCompleteStudyTime, TextView tvCompleteStudyTime2,
      TextView tvCompleteStudyTime3, TextView tvControlTip,
      TextView tvControlType, TextView tvPalnTitle,
      TextView tvStopStudyPlan, TextView tvStudyDays1,
      TextView tvStudyLine1, TextView tvStudyTitle,
      TextView tvStudyWordCount, TextView tvWordCount1,
      TextView tvWordCountT1, TextView tvWordCountT2) {
    this.rootView = rootView;
    this.TvPlanDetails = TvPlanDetails;
    this.actionLeftIv = actionLeftIv;
    this.btToSettings = btToSettings;
    this.contentLayout = contentLayout;
    this.llBack = llBack;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.llCompleteStudyTime = llCompleteStudyTime;
    this.llCompleteStudyTime2 = llCompleteStudyTime2;
    this.llCompleteStudyTime3 = llCompleteStudyTime3;
    this.llControlTime = llControlTime;
    this.llSleep = llSleep;
    this.llStudyLine = llStudyLine;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCompleteStudyTime = tvCompleteStudyTime;
    this.tvCompleteStudyTime2 = tvCompleteStudyTime2;
    this.tvCompleteStudyTime3 = tvCompleteStudyTime3;
    this.tvControlTip = tvControlTip;
    this.tvControlType = tvControlType;
    this.tvPalnTitle = tvPalnTitle;
    this.tvStopStudyPlan = tvStopStudyPlan;
    this.tvStudyDays1 = tvStudyDays1;
    this.tvStudyLine1 = tvStudyLine1;
    this.tvStudyTitle = tvStudyTitle;
    this.tvStudyWordCount = tvStudyWordCount;
    this.tvWordCount1 = tvWordCount1;
    this.tvWordCountT1 = tvWordCountT1;
    this.tvWordCountT2 = tvWordCountT2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout parameters from. Passing
   * attachToParent as false keeps the parent.addView call from being reached, since that call
   * would fail on null.
   */
  public static StudyPlanDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root, adds that root to
   * parent when asked, then binds it. parent must be non-null when attachToParent is true.
   */
  public static StudyPlanDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID. The first one that is absent ends the labeled
   * block and is reported by its resource name.
   */
  public static StudyPlanDetailsBinding bind(View rootView) {
    // Last ID tried. It is read after a break to name the missing view.
    int id;
    missingId: {
      id = R.id.TvPlanDetails;
      TextView TvPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (TvPlanDetails == null) {
        break missingId;
      }

      // The IDs action_left_iv and ll_back use underscores while their fields use camel case. Each
      // lookup depends only on the resource ID, not on the field name.
      id = R.id.action_left_iv;
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      id = R.id.btToSettings;
      TextView btToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btToSettings == null) {
        break missingId;
      }

      // No lookup or null check is needed because contentLayout is the root itself. If the root is
      // not a LinearLayout, this cast throws ClassCastException before any later lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      id = R.id.llSleep;
      LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.llStudyLine;
      LinearLayout llStudyLine = ViewBindings.findChildViewById(rootView, id);
      if (llStudyLine == null) {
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

      id = R.id.tvPalnTitle;
      TextView tvPalnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPalnTitle == null) {
        break missingId;
      }

      id = R.id.tvStopStudyPlan;
      TextView tvStopStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStopStudyPlan == null) {
        break missingId;
      }

      id = R.id.tvStudyDays1;
      TextView tvStudyDays1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDays1 == null) {
        break missingId;
      }

      id = R.id.tvStudyLine1;
      TextView tvStudyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLine1 == null) {
        break missingId;
      }

      id = R.id.tvStudyTitle;
      TextView tvStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTitle == null) {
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

      // Reached only when every lookup succeeded. Arguments must stay in constructor order,
      // because most share the type TextView or LinearLayout and a swap would still compile. The
      // cast repeats the one made for contentLayout, so it cannot fail at this point.
      return new StudyPlanDetailsBinding((LinearLayout) rootView, TvPlanDetails, actionLeftIv,
          btToSettings, contentLayout, llBack, llBg1, llBg2, llCompleteStudyTime,
          llCompleteStudyTime2, llCompleteStudyTime3, llControlTime, llSleep, llStudyLine, title,
          toolbar, tvCompleteStudyTime, tvCompleteStudyTime2, tvCompleteStudyTime3, tvControlTip,
          tvControlType, tvPalnTitle, tvStopStudyPlan, tvStudyDays1, tvStudyLine1, tvStudyTitle,
          tvStudyWordCount, tvWordCount1, tvWordCountT1, tvWordCountT2);
    }
    // Converts the failing ID to its full resource name for the message. No binding object is
    // returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
