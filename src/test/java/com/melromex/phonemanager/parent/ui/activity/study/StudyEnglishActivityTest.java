package com.melromex.phonemanager.parent.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.backend.BackendStandIn;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.SpUtils;

/**
 * Jobs 38 to 40: the English study screen and its plan wizard. The profile, the control release and the
 * study control run on the main backend; the grades, the plan and its figures come from the AI gateway,
 * served on its own port like the agent host (by default: no running plan, no grade list, the kid in grade 4).
 */
@RunWith(RobolectricTestRunner.class)
public class StudyEnglishActivityTest {
    private static final String KID = "{\"kidId\": 7, \"name\": \"Lily\", \"sex\": 0, \"membership\": \"Mum\", \"birthday\": \"2015-03-01\","
            + " \"vipControlledModuleCode\": \"%s\", \"deviceInfo\": {\"deviceId\": 70, \"model\": \"HUAWEI P40\", \"isInstalledControlApp\": 1}}";

    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/kids/kidInfo/7\": {\"data\": " + String.format(KID, "1018") + "},"
            + "\"/api/biz/v3/kids/update\": {\"data\": \"ok\"}}");

    private static final String GATEWAY = "/ai-class-gateway/api/parent/";

    @ClassRule
    @Rule
    public static AgentBackend gateway = new AgentBackend(20443, "{\"" + GATEWAY + "dynamicplan/getStudyingPlan/7\": {\"data\": {\"planId\": 0}},"
            + "\"" + GATEWAY + "studyplan/getGrade\": {\"data\": []},"
            + "\"" + GATEWAY + "dynamicplan/getChildCurrentGrade/7\": {\"data\": {\"id\": 4, \"gradeName\": \"四年级\", \"stage\": \"小学\", \"stageCode\": 1, \"cutoffScore\": 100, \"gradeWordNum\": 800}},"
            + "\"" + GATEWAY + "dynamicplan/v2/getCurrentLearnPath\": {\"data\": [{\"type\": 0, \"path\": \"Unit 1-6\", \"day\": 30, \"everyDayWordNum\": 6, \"wordNum\": 180},"
            + " {\"type\": 1, \"path\": \"Unit 1-4\", \"day\": 20, \"everyDayWordNum\": 9, \"wordNum\": 180}]}}");

    private static StudyEnglishActivity open(String kidModules, String parentJson) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson(parentJson, UserInfoEntity.class));
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson(String.format(KID, kidModules), KidInfoEntity.class));
        StudyEnglishActivity activity = Robolectric.buildActivity(StudyEnglishActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }

    /** Starts the screen as the one before it started it and lets its requests be answered. */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    /** Taps the button and returns what the screen started. */
    private static Intent next(Activity screen, int button) {
        screen.findViewById(button).performClick();
        TestBackend.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString();
    }

    @Test
    public void aPlanStartsWithTheKidsProfile() {
        StudyEnglishActivity english = open("1018", "{\"parentId\": 1}");
        assertEquals(View.VISIBLE, english.findViewById(R.id.llNotData).getVisibility());
        english.findViewById(R.id.btSubmit).performClick();
        Intent next = shadowOf(english).getNextStartedActivity();
        assertEquals(StudyKidDetailsActivity.class.getName(), next.getComponent().getClassName());

        StudyKidDetailsActivity profile = Robolectric.buildActivity(StudyKidDetailsActivity.class, next).setup().get();
        TestBackend.idle();
        assertEquals("Lily", ((TextView) profile.findViewById(R.id.tvNameEd)).getText().toString());
        profile.findViewById(R.id.tvSex).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.reBoy).performClick();
        sex.findViewById(R.id.tvNext).performClick();
        TestBackend.idle();
        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v3/kids/update").body).getAsJsonObject();
        assertEquals(7, body.get("kidId").getAsLong());
        assertEquals(1, body.get("sex").getAsInt());
        assertEquals("Lily", body.get("name").getAsString());
        assertEquals("Mum", body.get("membership").getAsString());

        // the AI gateway has no grade list: without a grade the wizard does not go on
        profile.findViewById(R.id.btSubmit).performClick();
        assertEquals(profile.getString(R.string.tip_please_complete_child_grade_info_first),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
        assertEquals(null, shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void withoutTheStudyModuleTheTrialIsOffered() {
        StudyEnglishActivity english = open("", "{\"parentId\": 1, \"isDrawStudyVip\": 0}");
        english.findViewById(R.id.btSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_oneComfirm).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(english).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void releasesTodaysStudyControl() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "isStudyControlNow", true);
        StudyEnglishActivity english = open("1018", "{\"parentId\": 1}");
        assertEquals(View.VISIBLE, english.findViewById(R.id.llRemoveControl).getVisibility());
        english.findViewById(R.id.tvRemoveControl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("POST", backend.last("/api/biz/v1/familytemporarytimepolicystudys/releasecontrol/7").method);
        assertEquals(english.getString(R.string.status_temp_lift_study_control_success), toastText());
        assertEquals(View.GONE, english.findViewById(R.id.llRemoveControl).getVisibility());
    }

    @Test
    public void aRefusedReleaseKeepsTheControl() throws Exception {
        backend.serve("{\"/api/biz/v1/familytemporarytimepolicystudys/releasecontrol/7\": {\"code\": 500, \"msg\": \"no\"}}");
        SpUtils.put(RuntimeEnvironment.getApplication(), "isStudyControlNow", true);
        StudyEnglishActivity english = open("1018", "{\"parentId\": 1}");
        english.findViewById(R.id.tvRemoveControl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals(english.getString(R.string.status_temp_lift_study_control_failed), toastText());
        assertEquals(View.VISIBLE, english.findViewById(R.id.llRemoveControl).getVisibility());
    }

    /** Job 40: the kid's grade and last score, against the grade's cut-off. */
    @Test
    public void theLevelStepSendsGradeAndScore() throws Exception {
        gateway.serve("{\"" + GATEWAY + "studyplan/getGrade\": {\"data\": [{\"id\": 3, \"gradeName\": \"三年级\"}, {\"id\": 4, \"gradeName\": \"四年级\"}]}}");
        StudyKidDetailsActivity profile = start(StudyKidDetailsActivity.class, next(open("1018", "{\"parentId\": 1}"), R.id.btSubmit));
        assertEquals("四年级", text(profile, R.id.tvGrade));
        Intent tip = next(profile, R.id.btSubmit);
        assertEquals(4, tip.getIntExtra("grade", 0));
        StudyInputScoreActivity score = start(StudyInputScoreActivity.class, next(start(StudyGradeTipActivity.class, tip), R.id.btSubmit));
        ((TextView) score.findViewById(R.id.etScore)).setText("120");
        Intent options = next(score, R.id.btSubmit);
        BackendStandIn.Recorded sent = gateway.last(GATEWAY + "dynamicplan/updateChileGrade");
        assertEquals("PUT", sent.method);
        assertEquals(JsonParser.parseString("{\"userId\": 7, \"gradeId\": 4, \"score\": 120}"), JsonParser.parseString(sent.body));

        // the grade's cut-off is below the score: the score guarantee is greyed out with its tip
        StudyChooseOptionActivity option = start(StudyChooseOptionActivity.class, options);
        assertEquals("小学" + option.getString(R.string.label_stage_vocabulary), text(option, R.id.tvGrageTitle));
        assertEquals("800", text(option, R.id.tvWordCount));
        assertEquals(View.VISIBLE, option.findViewById(R.id.llTip).getVisibility());
        assertEquals(StudyChooseOptionWordActivity.class.getName(), next(option, R.id.btSubmit).getComponent().getClassName());
    }

    /** Job 38: the wizard's last steps generate the plan on the AI gateway, then the study control. */
    @Test
    public void aPlanIsGeneratedWithItsStudyControl() {
        open("1018", "{\"parentId\": 1}");
        StudyChooseOptionWordActivity words = start(StudyChooseOptionWordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyChooseOptionWordActivity.class).putExtra("studyGrageResp", "{\"id\": 4}"));
        words.findViewById(R.id.llBg2).performClick();
        StudyControlActivity control = start(StudyControlActivity.class, next(words, R.id.btSubmit));
        control.findViewById(R.id.llBg1).performClick();
        StudyPlantPeriodActivity period = start(StudyPlantPeriodActivity.class, next(start(StudyAIWordActivity.class, next(control, R.id.btSubmit)), R.id.btSubmit));
        assertTrue(gateway.last(GATEWAY + "dynamicplan/v2/getCurrentLearnPath").path.endsWith("?userId=7&isExcludeStudyWord=0&everyDayWordNum=6&isAi=1"));
        period.findViewById(R.id.llBg2).performClick();
        StudyPlanCreateActivity create = start(StudyPlanCreateActivity.class, next(period, R.id.btSubmit));
        assertEquals("Unit 1-4", text(create, R.id.tvStudyLine2));

        create.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"userId\": 7, \"studyWordNumber\": 9, \"studyType\": 0, \"type\": 1, \"isAi\": 1, \"isExcludeStudyWord\": 0}"),
                JsonParser.parseString(gateway.last(GATEWAY + "dynamicplan/genPlan").body));
        JsonObject studyControl = JsonParser.parseString(backend.last("/api/biz/v2/familytimepolicystudys/openOrClose").body).getAsJsonObject();
        assertEquals(7, studyControl.get("kidId").getAsLong());
        assertEquals(1, studyControl.get("openType").getAsInt());
        assertEquals(create.getString(R.string.status_start_study_plan_success), ScreenText.toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(create.isFinishing());
        assertTrue(period.isFinishing());
    }

    @Test
    public void aRefusedPlanShowsTheGatewaysMessage() throws Exception {
        gateway.serve("{\"" + GATEWAY + "dynamicplan/genPlan\": {\"code\": 500, \"msg\": \"该年级暂无词库\"}}");
        open("1018", "{\"parentId\": 1}");
        StudyPlanCreateActivity create = start(StudyPlanCreateActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudyPlanCreateActivity.class)
                .putExtra("StudyControlReq", "{\"kidId\": 7, \"openType\": 0}").putExtra("learnPathRespType", "{\"type\": 0, \"everyDayWordNum\": 6}"));
        create.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();
        assertEquals("该年级暂无词库", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(false, create.isFinishing());
    }

    /** Job 39: the parent's running plan can be ended from its details. */
    @Test
    public void theRunningPlansDetailsOfferToEndIt() throws Exception {
        gateway.serve("{\"" + GATEWAY + "dynamicplan/getPlanDetail/7\": {\"data\": {\"planId\": 5, \"planName\": \"春季词汇\", \"source\": \"parent\"}}}");
        open("1018", "{\"parentId\": 1}");
        StudyPlanDetailsActivity details = start(StudyPlanDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyPlanDetailsActivity.class).putExtra("isRunning", true));
        assertEquals("春季词汇", text(details, R.id.tvPalnTitle));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvStopStudyPlan).getVisibility());
    }

    /** Job 39: the running plan and its figures. */
    @Test
    public void showsTheRunningPlan() throws Exception {
        gateway.serve("{\"" + GATEWAY + "dynamicplan/getStudyingPlan/7\": {\"data\": {\"planId\": 5, \"planName\": \"春季词汇\", \"gradeName\": \"三年级\","
                + " \"eachStudyWordNumber\": 6, \"isAi\": 1, \"studyType\": 1, \"source\": \"school\"}},"
                + "\"" + GATEWAY + "dynamicplan/homeWordStatistics/7\": {\"data\": [{\"tab\": 0, \"dailyReviewWordNum\": 12, \"dailyStudyWordNum\": 6, \"dailyStudyTimeMinute\": 25},"
                + " {\"tab\": 1, \"dailyReviewWordNum\": 10, \"dailyStudyWordNum\": 5, \"dailyStudyTimeMinute\": 20}]},"
                + "\"" + GATEWAY + "dynamicplan/studyProgress/7\": {\"data\": {\"executeDayNum\": 3, \"totalDayNum\": 30, \"proportion\": 10}},"
                + "\"" + GATEWAY + "dynamicplan/taskRate/7\": {\"data\": {\"successRate\": 67, \"successDayNum\": 2, \"failDayNum\": 1}},"
                + "\"" + GATEWAY + "dynamicplan/memoryPool/7\": {\"data\": {\"deepLayerWordNum\": 30, \"shallowLayerWordNum\": 20, \"notStudyWordNum\": 50, \"totalWordNum\": 100}}}");
        StudyEnglishActivity english = open("1018", "{\"parentId\": 1}");
        assertEquals(View.VISIBLE, english.findViewById(R.id.llHasData).getVisibility());
        assertEquals("春季词汇", text(english, R.id.tvPlanTitle));
        assertEquals("三年级英语", text(english, R.id.tvGradeTitle));
        assertEquals(english.getString(R.string.tip_executing_score_guarantee_mode), text(english, R.id.tvStudyType));
        // a school's plan is not stopped here
        assertEquals(english.getString(R.string.label_created_by_school), text(english, R.id.tvPlanSource));
        assertEquals(View.GONE, english.findViewById(R.id.tvStopPlan).getVisibility());
        assertEquals("12 6 25", text(english, R.id.tvStudyReviewWordCount) + " " + text(english, R.id.tvStudyTodayWordCount) + " " + text(english, R.id.tvStudyTime));
        assertEquals("已执行3天", text(english, R.id.tvStudyDays));
        assertEquals("67% 2 1", text(english, R.id.tvStudyDayParcent) + " " + text(english, R.id.tvStudySuccessDays) + " " + text(english, R.id.tvStudyFailDays));
        assertEquals("30个", text(english, R.id.tvDepthWordCount));
        assertEquals(30, ((ProgressBar) english.findViewById(R.id.mProgressBar1)).getProgress());

        ((ViewGroup) ((ViewGroup) english.findViewById(R.id.mSlidingTabLayout)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals("10 5 20", text(english, R.id.tvStudyReviewWordCount) + " " + text(english, R.id.tvStudyTodayWordCount) + " " + text(english, R.id.tvStudyTime));
        // no study membership: the pay tip is shown over the plan
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayTipDialog);
    }
}
