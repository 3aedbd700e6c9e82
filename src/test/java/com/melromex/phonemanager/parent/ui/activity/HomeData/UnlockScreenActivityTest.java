package com.melromex.phonemanager.parent.ui.activity.HomeData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** Job 31: the parent approves the child's pending unlock request. */
@RunWith(RobolectricTestRunner.class)
public class UnlockScreenActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/applyunlockscreens/{id}\": {\"data\": \"2024-05-01 10:20\"}}");

    @Before
    public void login() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        KidInfoEntity kid = new KidInfoEntity();
        kid.kidId = 7;
        kid.name = "Mia";
        MyApplication.getMyApplication().setKidInfoEntity(kid);
    }

    @Test
    public void approvingSendsTheKidsRequestAndCloses() {
        UnlockScreenActivity activity = Robolectric.buildActivity(UnlockScreenActivity.class).setup().get();
        TestBackend.idle();
        assertEquals("2024-05-01 10:20", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tvMsg)).getText().toString().startsWith("Mia"));

        activity.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();
        assertEquals("POST", backend.last("/api/biz/v1/applyunlockscreens/approval/7").method);
        assertEquals("t1", backend.last("/api/biz/v1/applyunlockscreens/approval/7").header("token"));
        assertEquals(activity.getString(R.string.status_remove_success_2), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedApprovalShowsTheServersMessageAndStays() throws Exception {
        UnlockScreenActivity activity = Robolectric.buildActivity(UnlockScreenActivity.class).setup().get();
        TestBackend.idle();
        backend.serve("{\"/api/biz/v1/applyunlockscreens/approval/{id}\": {\"code\": 500, \"msg\": \"request expired\"}}");
        activity.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();
        assertEquals("request expired", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noPendingRequestClosesTheScreen() throws Exception {
        backend.serve("{\"/api/biz/v1/applyunlockscreens/{id}\": {\"data\": \"\"}}");
        UnlockScreenActivity activity = Robolectric.buildActivity(UnlockScreenActivity.class).setup().get();
        TestBackend.idle();
        assertEquals(activity.getString(R.string.tip_no_apply_data), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
