package com.melromex.phonemanager.parent.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanJoinFamilyActivity;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.SpUtils;

/** The Mine tab (tab 4 of the home screen): the parent's figures and where its items lead. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 3, \"nickName\": \"王妈妈\", "
            + "\"points\": 12.7, \"activateCodeCount\": 2, \"messageNum\": 1, \"familyFlockId\": 0}}}");

    @Before
    public void agreed() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "agreen_status_private", true);
    }

    private static HomeActivity openMineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        TestBackend.idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return home;
    }

    // The care tab's control grid also holds views with the id tvName, so the name is read inside the Mine tab.
    private static TextView mineName(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView().findViewById(R.id.tvName);
    }

    @Test
    public void loggedOutTheItemsAskToLogInFirst() {
        HomeActivity home = openMineTab();
        assertEquals("点击登录", mineName(home).getText().toString());

        home.findViewById(R.id.llVip).performClick();
        TestBackend.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loggedInItShowsTheParentAndItsItemsOpenTheirScreens() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        HomeActivity home = openMineTab();
        assertEquals("t1", backend.last("/api/biz/person/account/info").header("token"));
        assertEquals("王妈妈", mineName(home).getText().toString());
        assertEquals("12", ((TextView) home.findViewById(R.id.tvPoints)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tvVipCount)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvMsgPoint).getVisibility());

        Object[][] items = {
                {R.id.llVip, "PersonalCenter.VipCenterActivity"},
                {R.id.llActivate, "PersonalCenter.MineActivateActivity"},
                {R.id.llActivateCode, "PersonalCenter.MineActivateUseActivity"},
                {R.id.llOrder, "PersonalCenter.MineOrderActivity"},
                {R.id.llFamily, "PersonalCenter.MineFamilyCreateActivity"},
                {R.id.reMessage, "PersonalCenter.MineMessageActivity"},
                {R.id.llKefuOnline, "PersonalCenter.ChatActivity"},
                {R.id.llKefu, "PersonalCenter.MineKefuActivity"},
                {R.id.llComplain, "PersonalCenter.ComplainActivity"},
                {R.id.llFeedback, "FeedbackWebviewActivity"},
                {R.id.llQuestion, "FeedbackWebviewActivity"},
                {R.id.llPoints, "share.ShareActivity"},
                {R.id.llShare, "share.ShareActivity"},
                {R.id.llGood, "PersonalCenter.MineTestActivity"},
        };
        for (Object[] item : items) {
            home.findViewById((int) item[0]).performClick();
            TestBackend.idle(); // ButterKnife takes the next click only after this one's frame
            Intent started = shadowOf(home).getNextStartedActivity();
            assertTrue(item[1] + " from " + home.getResources().getResourceEntryName((int) item[0]),
                    started != null && started.getComponent().getClassName().endsWith(".ui.activity." + item[1]));
        }
    }

    @Test
    public void withAGroupTheFamilyItemOpensTheGroup() throws Exception {
        backend.serve("{\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 3, \"familyFlockId\": 42}}}");
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        HomeActivity home = openMineTab();
        home.findViewById(R.id.llFamily).performClick();
        TestBackend.idle();

        assertEquals(MineFamilyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanningAFamilyInviteOpensTheJoinPageWithItsCode() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = openMineTab();
        ScanUtil.setNextScan(new HmsScan("https://download.example/resources/parent/parent-app-download.html?joinCode=JC1"));
        home.findViewById(R.id.ivScan).performClick();
        TestBackend.idle();

        Intent join = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanJoinFamilyActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("JC1", join.getStringExtra("joinCode"));
    }
}
