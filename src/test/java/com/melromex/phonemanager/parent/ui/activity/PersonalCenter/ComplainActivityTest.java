package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

/** Job 55: the complaint form (Mine → 投诉举报). */
@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
    }

    private static ComplainActivity submit(String content, String phone) {
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etComplain)).setText(content);
        ((EditText) activity.findViewById(R.id.etMobile)).setText(phone);
        activity.findViewById(R.id.tvFeedback).performClick();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void aComplaintIsSentWithTheContactPhone() {
        ComplainActivity activity = submit("广告太多", "13800000000");

        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v1/usercomplaints").body).getAsJsonObject();
        assertEquals("广告太多", body.get("complaintContent").getAsString());
        assertEquals("13800000000", body.get("phone").getAsString());
        assertEquals("t1", backend.last("/api/biz/v1/usercomplaints").header("token"));
        assertEquals(activity.getString(R.string.str_submit_success), ScreenText.toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPhoneNothingIsSent() {
        ComplainActivity activity = submit("广告太多", "");

        assertEquals(activity.getString(R.string.tip_please_enter_contact_info), ScreenText.toast());
        assertNull(backend.last("/api/biz/v1/usercomplaints"));
    }

    @Test
    public void aRefusedComplaintShowsTheServersMessage() throws Exception {
        backend.serve("{\"/api/biz/v1/usercomplaints\": {\"code\": 500, \"msg\": \"too many complaints today\"}}");
        ComplainActivity activity = submit("广告太多", "13800000000");

        assertTrue(ScreenText.dialog().contains("too many complaints today"));
        assertTrue(!activity.isFinishing());
    }
}
