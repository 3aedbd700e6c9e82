package com.melromex.phonemanager.parent.ui.activity.KidManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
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

import app.util.SpUtils;

/** Job 12: switch how the child phone is controlled (UpdateKidTypeActivity, from the care tab). */
@RunWith(RobolectricTestRunner.class)
public class UpdateKidTypeActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson("{\"kidId\": 7, \"kidType\": 1}", KidInfoEntity.class));
    }

    private static UpdateKidTypeActivity switchOn() {
        UpdateKidTypeActivity type = Robolectric.buildActivity(UpdateKidTypeActivity.class).setup().get();
        assertEquals(type.getString(R.string.str_not_started), ((TextView) type.findViewById(R.id.tvStatus)).getText().toString());
        type.findViewById(R.id.tvNotChoosed).performClick();
        assertEquals(type.getString(R.string.status_opened), ((TextView) type.findViewById(R.id.tvStatus)).getText().toString());
        type.findViewById(R.id.tvNext).performClick();
        TestBackend.idle();
        return type;
    }

    @Test
    public void turningPhoneControlOnSendsTheNewType() {
        UpdateKidTypeActivity type = switchOn();

        assertEquals("POST", backend.last("/api/biz/v1/kids/updateKidType/7/1").method);
        assertEquals("t1", backend.last("/api/biz/v1/kids/updateKidType/7/1").header("token"));
        assertTrue(type.isFinishing());
    }

    @Test
    public void aRefusalShowsTheServersMessageAndStays() throws Exception {
        backend.serve("{\"/api/biz/v1/kids/updateKidType/{kidId}/{type}\": {\"code\": 500, \"msg\": \"not a VIP\"}}");
        UpdateKidTypeActivity type = switchOn();

        assertTrue(ScreenText.dialog().contains("not a VIP"));
        assertFalse(type.isFinishing());
    }
}
