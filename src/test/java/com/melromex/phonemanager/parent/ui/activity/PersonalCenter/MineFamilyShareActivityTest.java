package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job 53: inviting by QR code: the group's join code, its expiry, saving it. */
@RunWith(RobolectricTestRunner.class)
public class MineFamilyShareActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/family/group/code\": {\"data\": {\"joinCode\": \"JC1\", \"expireTime\": \"2030-01-01 12:00\"}}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
    }

    @Test
    public void showsTheJoinCodesExpiryAndSavingAsksForStorageFirst() {
        MineFamilyShareActivity activity = Robolectric.buildActivity(MineFamilyShareActivity.class).setup().get();
        TestBackend.idle();
        assertEquals("t1", backend.last("/api/biz/v3/family/group/code").header("token"));
        assertTrue(((TextView) activity.findViewById(R.id.tvExpireTime)).getText().toString().endsWith("2030-01-01 12:00"));

        activity.findViewById(R.id.tvSave).performClick();
        assertTrue(ScreenText.dialog().contains(activity.getString(R.string.msg_save_invite_qr_code_enable_storage_permission)));
    }

    @Test
    public void withoutAJoinCodeTheButtonsOnlySayRetry() throws Exception {
        backend.serve("{\"/api/biz/v3/family/group/code\": {\"code\": 500, \"msg\": \"not in a group\"}}");
        MineFamilyShareActivity activity = Robolectric.buildActivity(MineFamilyShareActivity.class).setup().get();
        TestBackend.idle();
        activity.findViewById(R.id.tvWechat).performClick();

        assertEquals(activity.getString(R.string.tip_network_abnormal_please_retry), ScreenText.toast());
    }
}
