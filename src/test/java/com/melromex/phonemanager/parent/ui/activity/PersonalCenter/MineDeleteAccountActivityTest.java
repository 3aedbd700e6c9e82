package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import app.util.SpUtils;

/** Job 4: delete the account (MineDeleteAccount → CheckPhone → Confirm → login). */
@RunWith(RobolectricTestRunner.class)
public class MineDeleteAccountActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/person/account/phone-verifi\": {\"data\": \"ok\"},"
            + "\"/api/biz/person/account/write-off\": {\"data\": \"ok\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 5, \"phone\": \"13800001111\"}", UserInfoEntity.class));
        MyApplication.getMyApplication().setKidInfoEntityList(new ArrayList<>(Collections.singletonList(new KidInfoEntity())));
    }

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static MineDeleteAccountCheckPhoneActivity checkPhone() {
        MineDeleteAccountActivity delete = start(MineDeleteAccountActivity.class, new Intent());
        delete.findViewById(R.id.tvDelete).performClick();
        return start(MineDeleteAccountCheckPhoneActivity.class, shadowOf(delete).getNextStartedActivity());
    }

    @Test
    public void verifiedByCodeTheAccountIsWrittenOffAndLoginOpens() {
        MineDeleteAccountCheckPhoneActivity check = checkPhone();
        check.findViewById(R.id.tvGetCode).performClick();
        TestBackend.idle();
        assertTrue(backend.last("/api/biz/v2/auth/code").path.endsWith("?phone=13800001111"));
        ((EditText) check.findViewById(R.id.edCode)).setText("1234");
        check.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"phone\":\"13800001111\",\"verificationCode\":\"1234\"}"),
                JsonParser.parseString(backend.last("/api/biz/person/account/phone-verifi").body));

        MineDeleteAccountConfirmActivity confirm = start(MineDeleteAccountConfirmActivity.class, shadowOf(check).getNextStartedActivity());
        confirm.findViewById(R.id.tvDelete).performClick();
        TestBackend.idle();
        assertEquals("POST", backend.last("/api/biz/person/account/write-off").method);
        assertEquals("t1", backend.last("/api/biz/person/account/write-off").header("token"));
        assertEquals("", SpUtils.getString("Token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(check.isFinishing() && confirm.isFinishing());
    }

    @Test
    public void aChildWithADeviceMustBeUnboundFirst() {
        KidInfoEntity bound = new Gson().fromJson("{\"kidId\": 7, \"deviceInfo\": {\"deviceId\": 70}}", KidInfoEntity.class);
        MyApplication.getMyApplication().setKidInfoEntityList(new ArrayList<>(Collections.singletonList(bound)));
        MineDeleteAccountActivity delete = start(MineDeleteAccountActivity.class, new Intent());
        delete.findViewById(R.id.tvDelete).performClick();

        assertEquals(delete.getString(R.string.tip_please_unbind_child_device_first), CareKit.toast());
        assertNull(shadowOf(delete).getNextStartedActivity());
    }

    @Test
    public void aShortCodeIsNotSent() {
        MineDeleteAccountCheckPhoneActivity check = checkPhone();
        ((EditText) check.findViewById(R.id.edCode)).setText("12");
        check.findViewById(R.id.tvSub).performClick();

        assertEquals(check.getString(R.string.str_verify_code_error), CareKit.toast());
        assertNull(backend.last("/api/biz/person/account/phone-verifi"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() throws Exception {
        backend.serve("{\"/api/biz/person/account/phone-verifi\": {\"code\": 500, \"msg\": \"code expired\"}}");
        MineDeleteAccountCheckPhoneActivity check = checkPhone();
        ((EditText) check.findViewById(R.id.edCode)).setText("1234");
        check.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        assertTrue(ScreenText.dialog().contains("code expired"));
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
