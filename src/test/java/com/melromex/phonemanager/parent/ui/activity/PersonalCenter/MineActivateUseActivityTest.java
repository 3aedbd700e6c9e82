package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanActivateSuccessActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import app.util.FileUtils2;
import app.util.SpUtils;

/** Job 51: redeeming a member code by typing it or scanning it (Mine → 兑换码). */
@RunWith(RobolectricTestRunner.class)
public class MineActivateUseActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 3}", UserInfoEntity.class));
        setKid("{\"kidId\": 9, \"name\": \"小明\", \"sex\": 1, \"state\": 1, \"deviceInfo\": {\"deviceId\": 55, \"model\": \"HUAWEI|P40\"}}");
    }

    private static void setKid(String json) {
        MyApplication.getMyApplication().setKidInfoEntityList(new ArrayList<>(Collections.singletonList(new Gson().fromJson(json, KidInfoEntity.class))));
    }

    private static MineActivateUseActivity open() {
        return Robolectric.buildActivity(MineActivateUseActivity.class).setup().get();
    }

    private static void redeem(MineActivateUseActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edCode)).setText(code);
        activity.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();
    }

    @Test
    public void aTypedCodeForTheKidIsRefusedByTheShippedBackend() {
        MineActivateUseActivity activity = open();
        redeem(activity, "ABCD1234");

        JsonObject body = JsonParser.parseString(backend.last("/api/biz/ac-code/use").body).getAsJsonObject();
        assertEquals(9, body.get("kidId").getAsLong());
        assertEquals("ABCD1234", body.get("code").getAsString());
        assertEquals(1, body.get("isExchangeCode").getAsInt());
        assertEquals("t1", backend.last("/api/biz/ac-code/use").header("token"));
        assertTrue(ScreenText.dialog().contains("invalid code"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCodeShorterThan8IsRejectedWithoutARequest() {
        MineActivateUseActivity activity = open();
        redeem(activity, "ABC123");

        assertEquals(activity.getString(R.string.tip_exchange_code_error), ScreenText.toast());
        assertNull(backend.last("/api/biz/ac-code/use"));
    }

    @Test
    public void withKidsButNoneSelectedTheCodeIsRedeemedWithoutAKid() {
        setKid("{\"kidId\": 9, \"name\": \"小明\", \"state\": 5}");
        MineActivateUseActivity activity = open();
        redeem(activity, "ABCD1234");

        assertEquals(-1, JsonParser.parseString(backend.last("/api/biz/ac-code/use").body).getAsJsonObject().get("kidId").getAsLong());
    }

    @Test
    public void aCodeRedeemedWithoutASelectedKidOpensTheSuccessPage() throws Exception {
        backend.serve("{\"/api/biz/ac-code/use\": {\"data\": {\"statue\": 1, \"activateCode\": {\"dayFormat\": \"1年\", \"days\": 365, \"kidName\": \"小红\"}}}}");
        setKid("{\"kidId\": 9, \"name\": \"小明\", \"state\": 5}");
        MineActivateUseActivity activity = open();
        redeem(activity, "ABCD1234");

        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivateSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("小红", success.getStringExtra("name"));
    }

    @Test
    public void aScannedCodeIsRedeemedAndTheSuccessPageOpens() throws Exception {
        backend.serve("{\"/api/biz/ac-code/scan\": {\"data\": {\"statue\": 1, \"activateCode\": {\"dayFormat\": \"1年\", \"days\": 365}}}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MineActivateUseActivity activity = open();
        ScanUtil.setNextScan(new HmsScan("https://h5.example/code?" + FileUtils2.md5Short("num") + "=QR998877"));
        activity.findViewById(R.id.ivScan).performClick();
        TestBackend.idle();

        JsonObject body = JsonParser.parseString(backend.last("/api/biz/ac-code/scan").body).getAsJsonObject();
        assertEquals(9, body.get("kidId").getAsLong());
        assertEquals("QR998877", body.get("code").getAsString());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivateSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("小明", success.getStringExtra("name"));
        assertEquals("1年", success.getStringExtra("day"));
    }

    @Test
    public void withoutAScanNothingIsSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MineActivateUseActivity activity = open();
        activity.findViewById(R.id.ivScan).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/ac-code/scan"));
    }
}
