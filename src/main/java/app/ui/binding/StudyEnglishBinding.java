/*
 * Binds the views of the activity_study_english layout to typed final fields, so callers reach
 * them without their own findViewById calls. The inflate methods build the layout, optionally add
 * it to a parent, and hand the root to bind. bind looks up each required child by id in a fixed
 * order, stops at the first one it cannot find, and throws a NullPointerException naming that id.
 * When every lookup succeeds, bind passes the views to the constructor, which stores them; many
 * views are stored under two field names that point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.PieChartView;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public final class StudyEnglishBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; when built through bind it is the same
   * object as llH.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so llH and rootView are
   * one object.
   */
  @NonNull
  public final LinearLayout llH;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivStudyBg;

  /**
   * Same ImageView as ivStudyBg; the constructor stores one argument in both fields.
   */
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llHasData;

  /**
   * Same LinearLayout as llHasData.
   */
  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llJiyichi;

  /**
   * Same LinearLayout as llJiyichi.
   */
  @NonNull
  public final LinearLayout llMemoryPool;

  @NonNull
  public final LinearLayout llKidName;

  @NonNull
  public final LinearLayout llNotData;

  /**
   * Same LinearLayout as llNotData.
   */
  @NonNull
  public final LinearLayout llNoPlan;

  @NonNull
  public final LinearLayout llRemoveControl;

  /**
   * Same LinearLayout as llRemoveControl.
   */
  @NonNull
  public final LinearLayout llStudyControl;

  @NonNull
  public final LinearLayout llStudyReviewWordCount;

  @NonNull
  public final LinearLayout llStudyTodayWordCount;

  @NonNull
  public final LinearLayout llUserHeader;

  @NonNull
  public final PieChartView mPieChartView;

  /**
   * Same PieChartView as mPieChartView, so a value set through either name shows on one chart.
   */
  @NonNull
  public final PieChartView chartTaskRate;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Same ProgressBar as mProgressBar.
   */
  @NonNull
  public final ProgressBar pbStudyProgress;

  @NonNull
  public final ProgressBar mProgressBar1;

  /**
   * Same ProgressBar as mProgressBar1.
   */
  @NonNull
  public final ProgressBar pbDeepLayer;

  @NonNull
  public final ProgressBar mProgressBar2;

  /**
   * Same ProgressBar as mProgressBar2.
   */
  @NonNull
  public final ProgressBar pbShallowLayer;

  @NonNull
  public final ProgressBar mProgressBar3;

  /**
   * Same ProgressBar as mProgressBar3.
   */
  @NonNull
  public final ProgressBar pbNotStudy;

  @NonNull
  public final CommonTabLayout mSlidingTabLayout;

  /**
   * Same CommonTabLayout as mSlidingTabLayout; tab setup done through one name is seen through the
   * other.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvDepthWordCount;

  /**
   * Same TextView as tvDepthWordCount.
   */
  @NonNull
  public final TextView tvDeepLayerNum;

  @NonNull
  public final TextView tvDepthWordCountLabel;

  /**
   * Same TextView as tvDepthWordCountLabel.
   */
  @NonNull
  public final TextView tvDeepLayerLabel;

  @NonNull
  public final TextView tvGradeTitle;

  /**
   * Same TextView as tvGradeTitle.
   */
  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvIsAi;

  @NonNull
  public final TextView tvIsControl;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvName;

  /**
   * Same TextView as tvName, not the llKidName container.
   */
  @NonNull
  public final TextView tvKidName;

  @NonNull
  public final TextView tvNotFinish;

  @NonNull
  public final TextView tvNotStudyWordCount;

  /**
   * Same TextView as tvNotStudyWordCount.
   */
  @NonNull
  public final TextView tvNotStudyNum;

  @NonNull
  public final TextView tvNotStudyWordCountLabel;

  /**
   * Same TextView as tvNotStudyWordCountLabel.
   */
  @NonNull
  public final TextView tvNotStudyLabel;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Same TextView as tvPlanTitle.
   */
  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvRemoveControl;

  @NonNull
  public final TextView tvScheduleMore;

  @NonNull
  public final TextView tvShallowWordCount;

  /**
   * Same TextView as tvShallowWordCount.
   */
  @NonNull
  public final TextView tvShallowLayerNum;

  @NonNull
  public final TextView tvShallowWordCountLabel;

  /**
   * Same TextView as tvShallowWordCountLabel.
   */
  @NonNull
  public final TextView tvShallowLayerLabel;

  @NonNull
  public final TextView tvStopPlan;

  @NonNull
  public final TextView tvStudyControlTip;

  @NonNull
  public final TextView tvStudyDayParcent;

  /**
   * Same TextView as tvStudyDayParcent.
   */
  @NonNull
  public final TextView tvSuccessRate;

  @NonNull
  public final TextView tvStudyDayTime;

  @NonNull
  public final TextView tvStudyDays;

  /**
   * Same TextView as tvStudyDays.
   */
  @NonNull
  public final TextView tvExecuteDays;

  @NonNull
  public final TextView tvStudyFailDays;

  /**
   * Same TextView as tvStudyFailDays.
   */
  @NonNull
  public final TextView tvFailDays;

  @NonNull
  public final TextView tvStudyPlanDays;

  /**
   * Same TextView as tvStudyPlanDays.
   */
  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvStudyReviewWordCount;

  /**
   * Same TextView as tvStudyReviewWordCount.
   */
  @NonNull
  public final TextView tvReviewWordNum;

  @NonNull
  public final TextView tvStudyReviewWordCountLable;

  /**
   * Same TextView as tvStudyReviewWordCountLable.
   */
  @NonNull
  public final TextView tvReviewWordsTitle;

  @NonNull
  public final TextView tvStudySuccessDays;

  /**
   * Same TextView as tvStudySuccessDays.
   */
  @NonNull
  public final TextView tvSuccessDays;

  @NonNull
  public final TextView tvStudyTime;

  /**
   * Same TextView as tvStudyTime.
   */
  @NonNull
  public final TextView tvStudyMinutes;

  @NonNull
  public final TextView tvStudyTimeLable;

  /**
   * Same TextView as tvStudyTimeLable.
   */
  @NonNull
  public final TextView tvStudyDurationTitle;

  @NonNull
  public final TextView tvStudyTodayWordCount;

  /**
   * Same TextView as tvStudyTodayWordCount.
   */
  @NonNull
  public final TextView tvStudyWordNum;

  @NonNull
  public final TextView tvStudyTodayWordCountLable;

  /**
   * Same TextView as tvStudyTodayWordCountLable.
   */
  @NonNull
  public final TextView tvNewWordsTitle;

  @NonNull
  public final TextView tvStudyingTitle;

  @NonNull
  public final TextView tvToData;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Same TextView as tvWordCount.
   */
  @NonNull
  public final TextView tvEachStudyWordNum;

  @NonNull
  public final TextView tvWordCountT2;

  /**
   * Same TextView as tvWordCountT2.
   */
  @NonNull
  public final TextView tvWordUnit;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View vMarginTop;

  @NonNull
  public final TextView tvTemporaryStudy;

  @NonNull
  public final TextView tvStudyType;

  @NonNull
  public final TextView tvPlanSource;

  @NonNull
  public final TextView tvTodayTaskTip;

  @NonNull
  public final TextView tvVipRemaining;

  /**
   * Typed as plain View like vMarginTop; no subclass is required of the layout.
   */
  @NonNull
  public final View viewStudyControl;

  /**
   * Stores the given views without looking anything up; bind is the path that finds them in a
   * hierarchy. Many parameters share the TextView type, so swapping two of them still compiles but
   * wires the fields to the wrong views; the argument order in bind must follow this parameter
   * list exactly.
   */
  public StudyEnglishBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout llH, @NonNull RoundImageView ivIcon, @NonNull ImageView ivStudyBg,
      @NonNull LinearLayout llHasData, @NonNull LinearLayout llJiyichi,
      @NonNull LinearLayout llKidName, @NonNull LinearLayout llNotData,
      @NonNull LinearLayout llRemoveControl, @NonNull LinearLayout llStudyReviewWordCount,
      @NonNull LinearLayout llStudyTodayWordCount, @NonNull LinearLayout llUserHeader,
      @NonNull PieChartView mPieChartView, @NonNull ProgressBar mProgressBar,
      @NonNull ProgressBar mProgressBar1, @NonNull ProgressBar mProgressBar2,
      @NonNull ProgressBar mProgressBar3, @NonNull CommonTabLayout mSlidingTabLayout,
      @NonNull TextView tvAgreen, @NonNull TextView tvDepthWordCount,
      @NonNull TextView tvDepthWordCountLabel, @NonNull TextView tvGradeTitle,
      @NonNull TextView tvIsAi, @NonNull TextView tvIsControl, @NonNull TextView tvLog,
      @NonNull TextView tvName, @NonNull TextView tvNotFinish,
      @NonNull TextView tvNotStudyWordCount, @NonNull TextView tvNotStudyWordCountLabel,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvRemoveControl,
      @NonNull TextView tvScheduleMore, @NonNull TextView tvShallowWordCount,
      @NonNull TextView tvShallowWordCountLabel, @NonNull TextView tvStopPlan,
      @NonNull TextView tvStudyControlTip, @NonNull TextView tvStudyDayParcent,
      @NonNull TextView tvStudyDayTime, @NonNull TextView tvStudyDays,
      @NonNull TextView tvStudyFailDays, @NonNull TextView tvStudyPlanDays,
      @NonNull TextView tvStudyReviewWordCount, @NonNull TextView tvStudyReviewWordCountLable,
      @NonNull TextView tvStudySuccessDays, @NonNull TextView tvStudyTime,
      @NonNull TextView tvStudyTimeLable, @NonNull TextView tvStudyTodayWordCount,
      @NonNull TextView tvStudyTodayWordCountLable, @NonNull TextView tvStudyingTitle,
      @NonNull TextView tvToData, @NonNull TextView tvWordCount, @NonNull TextView tvWordCountT2,
      @NonNull View vMarginTop,
      @NonNull TextView tvTemporaryStudy, @NonNull TextView tvStudyType,
      @NonNull TextView tvPlanSource, @NonNull TextView tvTodayTaskTip,
      @NonNull TextView tvVipRemaining, @NonNull View viewStudyControl) {
    // Every final field has to be assigned exactly once before the constructor returns, or javac
    // rejects the class, so a new field needs its own line in this block.
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.llH = llH;
    this.ivIcon = ivIcon;
    this.ivStudyBg = ivStudyBg;
    // From here on, pairs of fields receive the same argument. For example, ivStudyBg and
    // ivBackground both hold one ImageView, so setting an image through either name changes the
    // same view.
    this.ivBackground = ivStudyBg;
    this.llHasData = llHasData;
    this.llPlan = llHasData;
    this.llJiyichi = llJiyichi;
    this.llMemoryPool = llJiyichi;
    this.llKidName = llKidName;
    this.llNotData = llNotData;
    this.llNoPlan = llNotData;
    this.llRemoveControl = llRemoveControl;
    this.llStudyControl = llRemoveControl;
    this.llStudyReviewWordCount = llStudyReviewWordCount;
    this.llStudyTodayWordCount = llStudyTodayWordCount;
    this.llUserHeader = llUserHeader;
    this.mPieChartView = mPieChartView;
    this.chartTaskRate = mPieChartView;
    this.mProgressBar = mProgressBar;
    this.pbStudyProgress = mProgressBar;
    this.mProgressBar1 = mProgressBar1;
    this.pbDeepLayer = mProgressBar1;
    this.mProgressBar2 = mProgressBar2;
    this.pbShallowLayer = mProgressBar2;
    this.mProgressBar3 = mProgressBar3;
    this.pbNotStudy = mProgressBar3;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.tabLayout = mSlidingTabLayout;
    this.tvAgreen = tvAgreen;
    this.tvDepthWordCount = tvDepthWordCount;
    this.tvDeepLayerNum = tvDepthWordCount;
    this.tvDepthWordCountLabel = tvDepthWordCountLabel;
    this.tvDeepLayerLabel = tvDepthWordCountLabel;
    this.tvGradeTitle = tvGradeTitle;
    this.tvGradeName = tvGradeTitle;
    this.tvIsAi = tvIsAi;
    this.tvIsControl = tvIsControl;
    this.tvLog = tvLog;
    this.tvName = tvName;
    this.tvKidName = tvName;
    this.tvNotFinish = tvNotFinish;
    this.tvNotStudyWordCount = tvNotStudyWordCount;
    this.tvNotStudyNum = tvNotStudyWordCount;
    this.tvNotStudyWordCountLabel = tvNotStudyWordCountLabel;
    this.tvNotStudyLabel = tvNotStudyWordCountLabel;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPlanName = tvPlanTitle;
    this.tvRemoveControl = tvRemoveControl;
    this.tvScheduleMore = tvScheduleMore;
    this.tvShallowWordCount = tvShallowWordCount;
    this.tvShallowLayerNum = tvShallowWordCount;
    this.tvShallowWordCountLabel = tvShallowWordCountLabel;
    this.tvShallowLayerLabel = tvShallowWordCountLabel;
    this.tvStopPlan = tvStopPlan;
    this.tvStudyControlTip = tvStudyControlTip;
    this.tvStudyDayParcent = tvStudyDayParcent;
    this.tvSuccessRate = tvStudyDayParcent;
    this.tvStudyDayTime = tvStudyDayTime;
    this.tvStudyDays = tvStudyDays;
    this.tvExecuteDays = tvStudyDays;
    this.tvStudyFailDays = tvStudyFailDays;
    this.tvFailDays = tvStudyFailDays;
    this.tvStudyPlanDays = tvStudyPlanDays;
    this.tvTotalDays = tvStudyPlanDays;
    this.tvStudyReviewWordCount = tvStudyReviewWordCount;
    this.tvReviewWordNum = tvStudyReviewWordCount;
    this.tvStudyReviewWordCountLable = tvStudyReviewWordCountLable;
    this.tvReviewWordsTitle = tvStudyReviewWordCountLable;
    this.tvStudySuccessDays = tvStudySuccessDays;
    this.tvSuccessDays = tvStudySuccessDays;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyMinutes = tvStudyTime;
    this.tvStudyTimeLable = tvStudyTimeLable;
    this.tvStudyDurationTitle = tvStudyTimeLable;
    this.tvStudyTodayWordCount = tvStudyTodayWordCount;
    this.tvStudyWordNum = tvStudyTodayWordCount;
    this.tvStudyTodayWordCountLable = tvStudyTodayWordCountLable;
    this.tvNewWordsTitle = tvStudyTodayWordCountLable;
    this.tvStudyingTitle = tvStudyingTitle;
    this.tvToData = tvToData;
    this.tvWordCount = tvWordCount;
    this.tvEachStudyWordNum = tvWordCount;
    this.tvWordCountT2 = tvWordCountT2;
    this.tvWordUnit = tvWordCountT2;
    this.tvTemporaryStudy = tvTemporaryStudy;
    this.tvStudyType = tvStudyType;
    this.tvPlanSource = tvPlanSource;
    this.tvTodayTaskTip = tvTodayTaskTip;
    this.tvVipRemaining = tvVipRemaining;
    this.viewStudyControl = viewStudyControl;
    // Assigned last, but the order inside this block has no effect because each line only copies a
    // reference.
    this.vMarginTop = vMarginTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor; for a binding made by bind this is the
    // view passed to bind.
    return rootView;
  }

  @NonNull
  public static StudyEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent when bind receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root rather than the
    // parent; bind below needs that root. Adding it by hand afterwards keeps the result the same
    // in both cases.
    View root = inflater.inflate(R.layout.activity_study_english, parent, false);
    // Only when attachToParent is true is the root added as the last child of parent; otherwise
    // the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static StudyEnglishBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path after the block can report which
    // view was missing.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the exception below.
    missingId: {
      id = R.id.btSubmit;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // has it. Its generic return is cast to the declared type, so a view with the right id but
      // another class throws ClassCastException instead of breaking out.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // here, after btSubmit has been found but before any later lookup.
      LinearLayout llH = (LinearLayout) rootView;

      id = R.id.ivIcon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Worked trace: if the layout had no ivStudyBg, id would hold R.id.ivStudyBg when the break
      // runs, and the message would end with that resource's name, such as "id/ivStudyBg". Views
      // after it are never looked up.
      id = R.id.ivStudyBg;
      ImageView ivStudyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyBg == null) {
        break missingId;
      }

      id = R.id.llHasData;
      LinearLayout llHasData = ViewBindings.findChildViewById(rootView, id);
      if (llHasData == null) {
        break missingId;
      }

      id = R.id.llJiyichi;
      LinearLayout llJiyichi = ViewBindings.findChildViewById(rootView, id);
      if (llJiyichi == null) {
        break missingId;
      }

      id = R.id.llKidName;
      LinearLayout llKidName = ViewBindings.findChildViewById(rootView, id);
      if (llKidName == null) {
        break missingId;
      }

      id = R.id.llNotData;
      LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.llRemoveControl;
      LinearLayout llRemoveControl = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveControl == null) {
        break missingId;
      }

      id = R.id.llStudyReviewWordCount;
      LinearLayout llStudyReviewWordCount = ViewBindings.findChildViewById(rootView, id);
      if (llStudyReviewWordCount == null) {
        break missingId;
      }

      id = R.id.llStudyTodayWordCount;
      LinearLayout llStudyTodayWordCount = ViewBindings.findChildViewById(rootView, id);
      if (llStudyTodayWordCount == null) {
        break missingId;
      }

      id = R.id.llUserHeader;
      LinearLayout llUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (llUserHeader == null) {
        break missingId;
      }

      id = R.id.mPieChartView;
      // PieChartView is a custom view class, so the layout must declare this id on that exact
      // class or a subclass for the implicit cast to succeed.
      PieChartView mPieChartView = ViewBindings.findChildViewById(rootView, id);
      if (mPieChartView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mProgressBar1;
      ProgressBar mProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar1 == null) {
        break missingId;
      }

      id = R.id.mProgressBar2;
      ProgressBar mProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar2 == null) {
        break missingId;
      }

      id = R.id.mProgressBar3;
      ProgressBar mProgressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar3 == null) {
        break missingId;
      }

      id = R.id.mSlidingTabLayout;
      // CommonTabLayout comes from the FlycoTabLayout library; the same cast rule applies to it.
      CommonTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tvDepthWordCount;
      TextView tvDepthWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthWordCount == null) {
        break missingId;
      }

      id = R.id.tvDepthWordCountLabel;
      TextView tvDepthWordCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthWordCountLabel == null) {
        break missingId;
      }

      id = R.id.tvGradeTitle;
      TextView tvGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tvIsAi;
      TextView tvIsAi = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAi == null) {
        break missingId;
      }

      id = R.id.tvIsControl;
      TextView tvIsControl = ViewBindings.findChildViewById(rootView, id);
      if (tvIsControl == null) {
        break missingId;
      }

      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotFinish;
      TextView tvNotFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFinish == null) {
        break missingId;
      }

      id = R.id.tvNotStudyWordCount;
      TextView tvNotStudyWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStudyWordCount == null) {
        break missingId;
      }

      id = R.id.tvNotStudyWordCountLabel;
      TextView tvNotStudyWordCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStudyWordCountLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvRemoveControl;
      TextView tvRemoveControl = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveControl == null) {
        break missingId;
      }

      id = R.id.tvScheduleMore;
      TextView tvScheduleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleMore == null) {
        break missingId;
      }

      id = R.id.tvShallowWordCount;
      TextView tvShallowWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShallowWordCount == null) {
        break missingId;
      }

      id = R.id.tvShallowWordCountLabel;
      TextView tvShallowWordCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShallowWordCountLabel == null) {
        break missingId;
      }

      id = R.id.tvStopPlan;
      TextView tvStopPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStopPlan == null) {
        break missingId;
      }

      id = R.id.tvStudyControlTip;
      TextView tvStudyControlTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyControlTip == null) {
        break missingId;
      }

      id = R.id.tvStudyDayParcent;
      TextView tvStudyDayParcent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDayParcent == null) {
        break missingId;
      }

      id = R.id.tvStudyDayTime;
      TextView tvStudyDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDayTime == null) {
        break missingId;
      }

      id = R.id.tvStudyDays;
      TextView tvStudyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDays == null) {
        break missingId;
      }

      id = R.id.tvStudyFailDays;
      TextView tvStudyFailDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyFailDays == null) {
        break missingId;
      }

      id = R.id.tvStudyPlanDays;
      TextView tvStudyPlanDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlanDays == null) {
        break missingId;
      }

      id = R.id.tvStudyReviewWordCount;
      TextView tvStudyReviewWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyReviewWordCount == null) {
        break missingId;
      }

      id = R.id.tvStudyReviewWordCountLable;
      TextView tvStudyReviewWordCountLable = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyReviewWordCountLable == null) {
        break missingId;
      }

      id = R.id.tvStudySuccessDays;
      TextView tvStudySuccessDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStudySuccessDays == null) {
        break missingId;
      }

      id = R.id.tvStudyTime;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tvStudyTimeLable;
      TextView tvStudyTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimeLable == null) {
        break missingId;
      }

      id = R.id.tvStudyTodayWordCount;
      TextView tvStudyTodayWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTodayWordCount == null) {
        break missingId;
      }

      id = R.id.tvStudyTodayWordCountLable;
      TextView tvStudyTodayWordCountLable = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTodayWordCountLable == null) {
        break missingId;
      }

      id = R.id.tvStudyingTitle;
      TextView tvStudyingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyingTitle == null) {
        break missingId;
      }

      id = R.id.tvToData;
      TextView tvToData = ViewBindings.findChildViewById(rootView, id);
      if (tvToData == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.tvWordCountT2;
      TextView tvWordCountT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCountT2 == null) {
        break missingId;
      }

      id = R.id.vMarginTop;
      // Declared as View, so no cast can fail for this id; only its absence stops the bind.
      View vMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (vMarginTop == null) {
        break missingId;
      }

      id = R.id.tvTemporaryStudy;
      TextView tvTemporaryStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporaryStudy == null) {
        break missingId;
      }

      id = R.id.tvStudyType;
      TextView tvStudyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyType == null) {
        break missingId;
      }

      id = R.id.tvPlanSource;
      TextView tvPlanSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSource == null) {
        break missingId;
      }

      id = R.id.tvTodayTaskTip;
      TextView tvTodayTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTaskTip == null) {
        break missingId;
      }

      id = R.id.tvVipRemaining;
      TextView tvVipRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemaining == null) {
        break missingId;
      }

      id = R.id.viewStudyControl;
      // Last required lookup; once it succeeds, every local passed to the constructor is non-null.
      View viewStudyControl = ViewBindings.findChildViewById(rootView, id);
      if (viewStudyControl == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again for the root field; the cast at llH has already
      // succeeded by this point, so this one cannot fail. The argument order must match the
      // constructor parameter for parameter.
      return new StudyEnglishBinding((LinearLayout) rootView, btSubmit, llH, ivIcon, ivStudyBg,
          llHasData, llJiyichi, llKidName, llNotData, llRemoveControl, llStudyReviewWordCount,
          llStudyTodayWordCount, llUserHeader, mPieChartView, mProgressBar, mProgressBar1,
          mProgressBar2, mProgressBar3, mSlidingTabLayout, tvAgreen, tvDepthWordCount,
          tvDepthWordCountLabel, tvGradeTitle, tvIsAi, tvIsControl, tvLog, tvName, tvNotFinish,
          tvNotStudyWordCount, tvNotStudyWordCountLabel, tvPlanTitle, tvRemoveControl,
          tvScheduleMore, tvShallowWordCount, tvShallowWordCountLabel, tvStopPlan, tvStudyControlTip,
          tvStudyDayParcent, tvStudyDayTime, tvStudyDays, tvStudyFailDays, tvStudyPlanDays,
          tvStudyReviewWordCount, tvStudyReviewWordCountLable, tvStudySuccessDays, tvStudyTime,
          tvStudyTimeLable, tvStudyTodayWordCount, tvStudyTodayWordCountLable, tvStudyingTitle,
          tvToData, tvWordCount, tvWordCountT2, vMarginTop, tvTemporaryStudy, tvStudyType,
          tvPlanSource, tvTodayTaskTip, tvVipRemaining, viewStudyControl);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into a readable name in the form "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message is the fixed prefix followed by the resolved
    // name, so a layout that lacks a required view fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
