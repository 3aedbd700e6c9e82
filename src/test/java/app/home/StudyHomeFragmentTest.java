package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.DyMasterHomeActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.DyMasterHomeManageActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.study.SimulationWebViewActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyEnglishActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.AITestActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyTestActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyVipTipActivity;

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

/** Job 37: the study tab opens the kid's school class page and unbinds the kid from the class. */
@RunWith(RobolectricTestRunner.class)
public class StudyHomeFragmentTest {
    private static final String KID = "{\"kidId\": 7, \"name\": \"Lily\", \"state\": 1, \"memberId\": %d, \"classId\": 9, \"schoolName\": \"No.1 School\", \"className\": \"Class 3\","
            + " \"vipControlledModuleCode\": \"1018\", \"deviceInfo\": {\"deviceId\": 70, \"model\": \"HUAWEI P40\"}}";

    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/kids/list\": {\"data\": [" + String.format(KID, 3) + "]},"
            + "\"/api/biz/v3/kids/kidInfo/7\": {\"data\": " + String.format(KID, 0) + "}}");

    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Logs in, opens the home screen and taps the study tab. */
    static StudyHomeFragment openStudyTab() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (StudyHomeFragment) home.getSupportFragmentManager().findFragmentByTag(StudyHomeFragment.class.getName());
    }

    @Test
    public void opensTheClassPageAndUnbindsTheKid() {
        StudyHomeFragment study = openStudyTab();
        RecyclerView modules = study.getView().findViewById(R.id.mRecyclerView);
        View school = row(modules, 0);
        assertTrue(((TextView) school.findViewById(R.id.tvTitle)).getText().toString().endsWith("(No.1 School-Class 3)"));

        school.findViewById(R.id.tvManager).performClick();
        Intent page = shadowOf(study.getActivity()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://school.example/pages/parent/index/index?classId=9&memberId=3&token=t1", page.getStringExtra("url"));

        school.findViewById(R.id.tvTest).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("POST", backend.last("/api/biz/v1/kids/unbind/student-relation/7").method);
        assertEquals(0, MyApplication.getMyApplication().getKidInfoEntity().getMemberId());
        assertEquals(View.INVISIBLE, row(modules, 0).findViewById(R.id.tvManager).getVisibility());
    }

    @Test
    public void aRefusedUnbindKeepsTheClass() throws Exception {
        StudyHomeFragment study = openStudyTab();
        backend.serve("{\"/api/biz/v1/kids/unbind/student-relation/7\": {\"code\": 500, \"msg\": \"busy\"}}");
        row(study.getView().findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvTest).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, MyApplication.getMyApplication().getKidInfoEntity().getMemberId());
        assertEquals(study.getString(R.string.tip_network_abnormal_please_retry),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString());
    }

    private static String opened(StudyHomeFragment study, int module, int button) {
        row(study.getView().findViewById(R.id.mRecyclerView), module).findViewById(button).performClick();
        Intent next = shadowOf(study.getActivity()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName() + (next.getStringExtra("url") == null ? "" : " " + next.getStringExtra("url"));
    }

    @Test
    public void eachModuleOpensItsScreen() {
        StudyHomeFragment study = openStudyTab();
        assertEquals(StudyEnglishActivity.class.getName(), opened(study, 1, R.id.tvManager));
        assertEquals(StudyTestActivity.class.getName(), opened(study, 1, R.id.tvTest));
        assertEquals(DyMasterHomeManageActivity.class.getName(), opened(study, 2, R.id.tvManager));
        assertEquals(DyMasterHomeActivity.class.getName(), opened(study, 2, R.id.tvTest));
        assertEquals(AITestActivity.class.getName(), opened(study, 3, R.id.tvTest));
        assertEquals(StudyVipTipActivity.class.getName(), opened(study, 3, R.id.tvManager));
        assertEquals(SimulationWebViewActivity.class.getName() + " https://lab.example", opened(study, 4, R.id.tvTest));
        assertEquals(null, opened(study, 5, R.id.tvTest));
        assertEquals(study.getString(R.string.tip_filing_service_temporarily_unavailable),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString());
    }
}
