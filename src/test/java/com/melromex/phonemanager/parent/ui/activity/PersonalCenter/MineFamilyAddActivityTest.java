package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 53: inviting a guardian by phone (with an SMS code, an identity and a permission) or by QR code. */
@RunWith(RobolectricTestRunner.class)
public class MineFamilyAddActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v2/auth/code\": {\"data\": null},"
            + "\"/api/biz/v3/family/invite/join\": {\"code\": 500, \"msg\": \"the phone is not registered\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 3, \"familyFlockId\": 42}", UserInfoEntity.class));
    }

    private static MineFamilyAddActivity open() {
        return Robolectric.buildActivity(MineFamilyAddActivity.class, new Intent().putExtra("id", 42L)).setup().get();
    }

    @Test
    public void invitingByPhoneSendsTheCodeIdentityAndPermission() {
        MineFamilyAddActivity activity = open();
        ((EditText) activity.findViewById(R.id.edPhone)).setText("13800000000");
        activity.findViewById(R.id.tvReGet).performClick();
        TestBackend.idle();
        assertTrue(backend.last("/api/biz/v2/auth/code").path.endsWith("?phone=13800000000"));

        ((EditText) activity.findViewById(R.id.edCode)).setText("6666");
        activity.findViewById(R.id.tvIdentity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick(); // the first identity, 妈妈
        activity.findViewById(R.id.tvPermission).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llManager).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSub).performClick();
        assertEquals(activity.getString(R.string.str_admin), ((TextView) activity.findViewById(R.id.tvPermission)).getText().toString());
        activity.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();

        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v3/family/invite/join").body).getAsJsonObject();
        assertEquals("13800000000", body.get("phone").getAsString());
        assertEquals("6666", body.get("code").getAsString());
        assertEquals("妈妈", body.get("membership").getAsString());
        assertEquals(0, body.get("sex").getAsInt());
        assertEquals(1, body.get("parentRole").getAsInt());
        // the server's refusal is shown and the page stays
        assertEquals("the phone is not registered", ScreenText.toast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aShortPhoneIsRefusedBeforeAnyRequest() {
        MineFamilyAddActivity activity = open();
        ((EditText) activity.findViewById(R.id.edPhone)).setText("1380000");
        activity.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();

        assertTrue(ScreenText.dialog().contains(activity.getString(R.string.tip_please_enter_phone_number)));
        assertNull(backend.last("/api/biz/v3/family/invite/join"));
    }

    @Test
    public void theQrCodeButtonOpensTheShareOfTheOwnGroup() {
        MineFamilyAddActivity activity = open();
        activity.findViewById(R.id.btQrcode).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineFamilyShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(42, share.getLongExtra("id", 0));
    }

    @Test
    public void theQrCodeButtonSharesTheFamilyTheScreenWasOpenedFor() {
        MineFamilyAddActivity activity = Robolectric.buildActivity(MineFamilyAddActivity.class, new Intent().putExtra("id", 77L)).setup().get();
        activity.findViewById(R.id.btQrcode).performClick();

        assertEquals(77, shadowOf(activity).getNextStartedActivity().getLongExtra("id", 0));
    }
}
