/*
 * Binds the fragment_study layout to typed fields so callers can update its views without repeated
 * id lookups. inflate builds the view tree and hands it to bind. bind finds each child by resource
 * id, stops at the first one that is absent, and passes the results to the constructor. The
 * constructor stores each view and also copies many of them into a second field, so pairs such as
 * btSubmit and btStudy, or mProgressBar and pbPlanProgress, name the same object. Changing a view
 * through either name of a pair affects the single view that both point to.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.PieChartView;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public final class StudyHomeBinding implements ViewBinding {
  /**
   * The inflated root as a LinearLayout. llContainer holds this same object, because bind takes it
   * straight from the root instead of looking it up by id.
   */
  public final LinearLayout rootView;

  public final Button btSubmit;

  /**
   * Same Button object as btSubmit: the constructor assigns both from one parameter, so one button
   * sits behind the two names.
   */
  public final Button btStudy;

  public final LinearLayout llContainer;

  public final RoundImageView ivIcon;

  /**
   * Alias of ivIcon, filled from the same constructor argument.
   */
  public final RoundImageView ivAvatar;

  public final ImageView ivStudyBg;

  /**
   * From here on most fields come in pairs that the constructor fills from one argument, for
   * example llHasData with llPlan, llJiyichi with llMemoryPool, llNotData with llNoPlan and
   * llRemoveControl with llStudyControl. Fields with no partner are ivStudyBg, llKidName,
   * llUserHeader, tvIsAi, tvIsControl, tvNotFinish, tvStudyDayTime, tvStudyingTitle, tvToData,
   * vMarginTop and the six TextViews declared after vMarginTop.
   */
  public final LinearLayout llHasData;

  public final LinearLayout llPlan;

  public final LinearLayout llJiyichi;

  public final LinearLayout llMemoryPool;

  public final LinearLayout llKidName;

  public final LinearLayout llNotData;

  public final LinearLayout llNoPlan;

  public final LinearLayout llRemoveControl;

  public final LinearLayout llStudyControl;

  public final LinearLayout llStudyReviewWordCount;

  public final LinearLayout llReviewWords;

  public final LinearLayout llStudyTest;

  /**
   * Typed as a LinearLayout despite its bt prefix; it is the same view as llStudyTest.
   */
  public final LinearLayout btStudyTest;

  public final LinearLayout llStudyTodayWordCount;

  public final LinearLayout llNewWords;

  public final LinearLayout llUserHeader;

  public final PieChartView mPieChartView;

  /**
   * Same PieChartView object as mPieChartView.
   */
  public final PieChartView taskRateChart;

  /**
   * Each of the four progress bars has a second name: mProgressBar with pbPlanProgress,
   * mProgressBar1 with pbDeepLayer, mProgressBar2 with pbShallowLayer, and mProgressBar3 with
   * pbNotStudy.
   */
  public final ProgressBar mProgressBar;

  public final ProgressBar pbPlanProgress;

  public final ProgressBar mProgressBar1;

  public final ProgressBar pbDeepLayer;

  public final ProgressBar mProgressBar2;

  public final ProgressBar pbShallowLayer;

  public final ProgressBar mProgressBar3;

  public final ProgressBar pbNotStudy;

  public final CommonTabLayout mSlidingTabLayout;

  /**
   * Same CommonTabLayout object as mSlidingTabLayout.
   */
  public final CommonTabLayout tabLayout;

  public final TextView tvAgreen;

  /**
   * Alias of tvAgreen; tvGradeName below likewise aliases tvGradeTitle.
   */
  public final TextView tvStudyAgreement;

  public final TextView tvDepthWordCount;

  /**
   * tvDepthWordCount and tvDeepLayerNum are one view, and the two label fields after them are
   * paired in the same way.
   */
  public final TextView tvDeepLayerNum;

  public final TextView tvDepthWordCountLabel;

  public final TextView tvDeepLayerLabel;

  public final TextView tvGradeTitle;

  public final TextView tvGradeName;

  public final TextView tvIsAi;

  public final TextView tvIsControl;

  public final TextView tvLog;

  /**
   * Alias of tvLog; tvKidName below likewise aliases tvName.
   */
  public final TextView tvPlanLogs;

  public final TextView tvName;

  public final TextView tvKidName;

  public final TextView tvNotFinish;

  public final TextView tvNotStudyWordCount;

  /**
   * tvNotStudyWordCount and tvNotStudyNum are one view, as are the two label fields that follow.
   */
  public final TextView tvNotStudyNum;

  public final TextView tvNotStudyWordCountLabel;

  public final TextView tvNotStudyLabel;

  public final TextView tvPlanTitle;

  /**
   * Alias of tvPlanTitle. tvLiftControl and tvTaskList below alias tvRemoveControl and
   * tvScheduleMore in the same way.
   */
  public final TextView tvPlanName;

  public final TextView tvRemoveControl;

  public final TextView tvLiftControl;

  public final TextView tvScheduleMore;

  public final TextView tvTaskList;

  public final TextView tvShallowWordCount;

  /**
   * Alias of tvShallowWordCount, and tvShallowLayerLabel below aliases tvShallowWordCountLabel.
   * tvTerminatePlan and tvStudyControl after them pair with tvStopPlan and tvStudyControlTip.
   */
  public final TextView tvShallowLayerNum;

  public final TextView tvShallowWordCountLabel;

  public final TextView tvShallowLayerLabel;

  public final TextView tvStopPlan;

  public final TextView tvTerminatePlan;

  public final TextView tvStudyControlTip;

  public final TextView tvStudyControl;

  public final TextView tvStudyDayParcent;

  /**
   * Alias of tvStudyDayParcent. tvExecuteDays, tvFailDays and tvTotalDays below pair with
   * tvStudyDays, tvStudyFailDays and tvStudyPlanDays, while tvStudyDayTime has no partner.
   */
  public final TextView tvSuccessRate;

  public final TextView tvStudyDayTime;

  public final TextView tvStudyDays;

  public final TextView tvExecuteDays;

  public final TextView tvStudyFailDays;

  public final TextView tvFailDays;

  public final TextView tvStudyPlanDays;

  public final TextView tvTotalDays;

  public final TextView tvStudyReviewWordCount;

  /**
   * Alias of tvStudyReviewWordCount. Its label pairs with tvReviewWordsTitle, and tvSuccessDays,
   * tvStudyDuration and tvStudyDurationTitle alias the tvStudySuccessDays, tvStudyTime and
   * tvStudyTimeLable views.
   */
  public final TextView tvReviewWordNum;

  public final TextView tvStudyReviewWordCountLable;

  public final TextView tvReviewWordsTitle;

  public final TextView tvStudySuccessDays;

  public final TextView tvSuccessDays;

  public final TextView tvStudyTime;

  public final TextView tvStudyDuration;

  public final TextView tvStudyTimeLable;

  public final TextView tvStudyDurationTitle;

  public final TextView tvStudyTodayWordCount;

  /**
   * Alias of tvStudyTodayWordCount, and tvNewWordsTitle below aliases its label field.
   */
  public final TextView tvNewWordNum;

  public final TextView tvStudyTodayWordCountLable;

  public final TextView tvNewWordsTitle;

  public final TextView tvStudyingTitle;

  public final TextView tvToData;

  public final TextView tvWordCount;

  /**
   * Alias of tvWordCount; tvWordUnit below is likewise the same view as tvWordCountT2.
   */
  public final TextView tvEachStudyWordNum;

  public final TextView tvWordCountT2;

  public final TextView tvWordUnit;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id, but a view must
   * still be present.
   */
  public final View vMarginTop;

  /**
   * The six TextViews from here on each have a single name and are the last lookups bind performs.
   */
  public final TextView tvTodayTaskTip;

  public final TextView tvStudyVipRemaining;

  public final TextView tvTemporaryStudy;

  public final TextView tvStudyMode;

  public final TextView tvPlanSource;

  public final TextView tvPlanDetails;

  /**
   * Stores each argument and fills each alias field from the same argument, so only the first name
   * of a pair appears as a parameter. It does no lookup or null check. Most parameters are
   * TextViews, so swapping two of them compiles without error; the argument order in bind must
   * match this list exactly, including vMarginTop before tvTodayTaskTip.
   */
  public StudyHomeBinding(LinearLayout rootView, Button btSubmit, LinearLayout llContainer,
      RoundImageView ivIcon, ImageView ivStudyBg, LinearLayout llHasData, LinearLayout llJiyichi,
      LinearLayout llKidName, LinearLayout llNotData, LinearLayout llRemoveControl,
      LinearLayout llStudyReviewWordCount, LinearLayout llStudyTest,
      LinearLayout llStudyTodayWordCount, LinearLayout llUserHeader, PieChartView mPieChartView,
      ProgressBar mProgressBar, ProgressBar mProgressBar1, ProgressBar mProgressBar2,
      ProgressBar mProgressBar3, CommonTabLayout mSlidingTabLayout, TextView tvAgreen,
      TextView tvDepthWordCount, TextView tvDepthWordCountLabel, TextView tvGradeTitle,
      TextView tvIsAi, TextView tvIsControl, TextView tvLog, TextView tvName, TextView tvNotFinish,
      TextView tvNotStudyWordCount, TextView tvNotStudyWordCountLabel, TextView tvPlanTitle,
      TextView tvRemoveControl, TextView tvScheduleMore, TextView tvShallowWordCount,
      TextView tvShallowWordCountLabel, TextView tvStopPlan, TextView tvStudyControlTip,
      TextView tvStudyDayParcent, TextView tvStudyDayTime, TextView tvStudyDays,
      TextView tvStudyFailDays, TextView tvStudyPlanDays, TextView tvStudyReviewWordCount,
      TextView tvStudyReviewWordCountLable, TextView tvStudySuccessDays, TextView tvStudyTime,
      TextView tvStudyTimeLable, TextView tvStudyTodayWordCount, TextView tvStudyTodayWordCountLable,
      TextView tvStudyingTitle, TextView tvToData, TextView tvWordCount, TextView tvWordCountT2,
      View vMarginTop,
      TextView tvTodayTaskTip, TextView tvStudyVipRemaining, TextView tvTemporaryStudy,
      TextView tvStudyMode, TextView tvPlanSource, TextView tvPlanDetails) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    // btStudy receives the btSubmit argument, not a view of its own.
    this.btStudy = btSubmit;
    this.llContainer = llContainer;
    this.ivIcon = ivIcon;
    this.ivAvatar = ivIcon;
    this.ivStudyBg = ivStudyBg;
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
    this.llReviewWords = llStudyReviewWordCount;
    this.llStudyTest = llStudyTest;
    // btStudyTest is given the llStudyTest LinearLayout, which is why its declared type is
    // LinearLayout.
    this.btStudyTest = llStudyTest;
    this.llStudyTodayWordCount = llStudyTodayWordCount;
    this.llNewWords = llStudyTodayWordCount;
    this.llUserHeader = llUserHeader;
    this.mPieChartView = mPieChartView;
    this.taskRateChart = mPieChartView;
    this.mProgressBar = mProgressBar;
    this.pbPlanProgress = mProgressBar;
    this.mProgressBar1 = mProgressBar1;
    this.pbDeepLayer = mProgressBar1;
    this.mProgressBar2 = mProgressBar2;
    this.pbShallowLayer = mProgressBar2;
    this.mProgressBar3 = mProgressBar3;
    this.pbNotStudy = mProgressBar3;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.tabLayout = mSlidingTabLayout;
    this.tvAgreen = tvAgreen;
    this.tvStudyAgreement = tvAgreen;
    this.tvDepthWordCount = tvDepthWordCount;
    this.tvDeepLayerNum = tvDepthWordCount;
    this.tvDepthWordCountLabel = tvDepthWordCountLabel;
    this.tvDeepLayerLabel = tvDepthWordCountLabel;
    this.tvGradeTitle = tvGradeTitle;
    this.tvGradeName = tvGradeTitle;
    this.tvIsAi = tvIsAi;
    this.tvIsControl = tvIsControl;
    this.tvLog = tvLog;
    this.tvPlanLogs = tvLog;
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
    this.tvLiftControl = tvRemoveControl;
    this.tvScheduleMore = tvScheduleMore;
    this.tvTaskList = tvScheduleMore;
    this.tvShallowWordCount = tvShallowWordCount;
    this.tvShallowLayerNum = tvShallowWordCount;
    this.tvShallowWordCountLabel = tvShallowWordCountLabel;
    this.tvShallowLayerLabel = tvShallowWordCountLabel;
    this.tvStopPlan = tvStopPlan;
    this.tvTerminatePlan = tvStopPlan;
    this.tvStudyControlTip = tvStudyControlTip;
    this.tvStudyControl = tvStudyControlTip;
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
    this.tvStudyDuration = tvStudyTime;
    this.tvStudyTimeLable = tvStudyTimeLable;
    this.tvStudyDurationTitle = tvStudyTimeLable;
    this.tvStudyTodayWordCount = tvStudyTodayWordCount;
    this.tvNewWordNum = tvStudyTodayWordCount;
    this.tvStudyTodayWordCountLable = tvStudyTodayWordCountLable;
    this.tvNewWordsTitle = tvStudyTodayWordCountLable;
    this.tvStudyingTitle = tvStudyingTitle;
    this.tvToData = tvToData;
    this.tvWordCount = tvWordCount;
    this.tvEachStudyWordNum = tvWordCount;
    this.tvWordCountT2 = tvWordCountT2;
    this.tvWordUnit = tvWordCountT2;
    this.tvTodayTaskTip = tvTodayTaskTip;
    this.tvStudyVipRemaining = tvStudyVipRemaining;
    this.tvTemporaryStudy = tvTemporaryStudy;
    this.tvStudyMode = tvStudyMode;
    this.tvPlanSource = tvPlanSource;
    this.tvPlanDetails = tvPlanDetails;
    // vMarginTop is assigned last here, though it comes before the six trailing TextViews in the
    // parameter list; assignment order inside the constructor has no effect, only parameter order
    // matters.
    this.vMarginTop = vMarginTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_study using parent only to supply layout parameters and never lets the
   * inflater attach the view. When attachToParent is true, the root is added afterwards with
   * addView, and parent must then be non-null. bind runs either way, so a layout missing a
   * required view throws after the root may already have been added to parent.
   */
  public static StudyHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout's own root; with true it would
    // return parent instead, and bind would then look up children and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout root of fragment_study. Returns a binding only if
   * every id below is present; otherwise it throws NullPointerException naming the first missing
   * id, in the order the lookups are written.
   */
  public static StudyHomeBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing id ends up in the exception.
    int id;
    // A break jumps past the return to the throw, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so it needs no null check. The cast runs
      // right after btSubmit is found, so a root that is not a LinearLayout fails here with
      // ClassCastException before any further lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ivIcon;
      // findChildViewById is generic, so the assignment casts its result to RoundImageView. A view
      // of another class under this id fails with ClassCastException rather than returning null,
      // and the same holds for PieChartView and CommonTabLayout below.
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStudyBg;
      ImageView ivStudyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyBg == null) {
        break missingId;
      }

      // llHasData and llNotData are each looked up as required, so the layout must contain both
      // for bind to succeed.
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

      id = R.id.llStudyTest;
      LinearLayout llStudyTest = ViewBindings.findChildViewById(rootView, id);
      if (llStudyTest == null) {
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

      // Required like every other lookup, even though the field is only typed as View.
      id = R.id.vMarginTop;
      View vMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (vMarginTop == null) {
        break missingId;
      }

      id = R.id.tvTodayTaskTip;
      TextView tvTodayTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTaskTip == null) {
        break missingId;
      }

      id = R.id.tvStudyVipRemaining;
      TextView tvStudyVipRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyVipRemaining == null) {
        break missingId;
      }

      id = R.id.tvTemporaryStudy;
      TextView tvTemporaryStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporaryStudy == null) {
        break missingId;
      }

      id = R.id.tvStudyMode;
      TextView tvStudyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyMode == null) {
        break missingId;
      }

      id = R.id.tvPlanSource;
      TextView tvPlanSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSource == null) {
        break missingId;
      }

      id = R.id.tvPlanDetails;
      TextView tvPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetails == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order; because most neighbours are TextViews, a swap would compile but bind the wrong
      // view.
      return new StudyHomeBinding((LinearLayout) rootView, btSubmit, llContainer, ivIcon, ivStudyBg,
          llHasData, llJiyichi, llKidName, llNotData, llRemoveControl, llStudyReviewWordCount,
          llStudyTest, llStudyTodayWordCount, llUserHeader, mPieChartView, mProgressBar,
          mProgressBar1, mProgressBar2, mProgressBar3, mSlidingTabLayout, tvAgreen, tvDepthWordCount,
          tvDepthWordCountLabel, tvGradeTitle, tvIsAi, tvIsControl, tvLog, tvName, tvNotFinish,
          tvNotStudyWordCount, tvNotStudyWordCountLabel, tvPlanTitle, tvRemoveControl,
          tvScheduleMore, tvShallowWordCount, tvShallowWordCountLabel, tvStopPlan, tvStudyControlTip,
          tvStudyDayParcent, tvStudyDayTime, tvStudyDays, tvStudyFailDays, tvStudyPlanDays,
          tvStudyReviewWordCount, tvStudyReviewWordCountLable, tvStudySuccessDays, tvStudyTime,
          tvStudyTimeLable, tvStudyTodayWordCount, tvStudyTodayWordCountLable, tvStudyingTitle,
          tvToData, tvWordCount, tvWordCountT2, vMarginTop, tvTodayTaskTip, tvStudyVipRemaining,
          tvTemporaryStudy, tvStudyMode, tvPlanSource, tvPlanDetails);
    }
    // getResourceName converts the numeric id left by the failed lookup into its package-qualified
    // name, so the exception message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
