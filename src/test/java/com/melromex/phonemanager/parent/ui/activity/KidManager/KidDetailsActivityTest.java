package com.melromex.phonemanager.parent.ui.activity.KidManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/**
 * Job 11: child details (edit, delete), device health and repair, unbinding the device; and job 9's
 * way to the bind code for a child without a phone. Kid 7 has no phone yet, kid 8 has one.
 */
@RunWith(RobolectricTestRunner.class)
public class KidDetailsActivityTest {
    private static final String KID_7 = "{\"kidId\": 7, \"name\": \"Tom\", \"sex\": 1, \"membership\": \"mom\", \"birthday\": \"2016-01-01\","
            + " \"deviceId\": 0, \"qrCode\": \"http://127.0.0.1/qr7.png\", \"account\": \"k7001\", \"password\": \"246810\"}";
    private static final String KID_8 = "{\"kidId\": 8, \"name\": \"Ann\", \"sex\": 0, \"deviceId\": 80, \"model\": \"XIAOMI\","
            + " \"deviceInfo\": {\"deviceId\": 80, \"model\": \"XIAOMI|M2\", \"isInstalledControlApp\": 1}}";

    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/kids/kidInfo/7\": {\"data\": " + KID_7 + "},"
            + "\"/api/biz/v3/kids/kidInfo/8\": {\"data\": " + KID_8 + "},"
            + "\"/api/biz/v3/kids/update\": {\"data\": \"ok\"},"
            + "\"/api/biz/v3/kids/{kidId}/delete\": {\"data\": \"ok\"},"
            + "\"/api/biz/v3/kids/{kidId}/kid-devices/devices/{deviceId}/delete\": {\"data\": {}},"
            + "\"/api/biz/v1/kidapppowers/{kidId}\": {\"data\": \"[{\\\"type\\\": \\\"TYPE_OWNER_STATUS\\\", \\\"status\\\": 2},"
            + " {\\\"type\\\": \\\"TYPE_ACCESSIBILITY\\\", \\\"status\\\": 0}]\"}}");

    static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    /** The care tab's kid header: the kid is the current one, the screen is told where it came from. */
    static KidDetailsActivity details(String kid) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 5, \"unbindPassword\": \"111111\"}", UserInfoEntity.class));
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson(kid, KidInfoEntity.class));
        return start(KidDetailsActivity.class, new Intent().putExtra("from", "home"));
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
    }

    @Test
    public void aRenamedChildIsSentWithTheRestOfItsProfile() {
        KidDetailsActivity details = details(KID_7);
        assertEquals("Tom", ((TextView) details.findViewById(R.id.tvName)).getText().toString());
        assertEquals(details.getString(R.string.str_boy), ((TextView) details.findViewById(R.id.tvSex)).getText().toString());
        details.findViewById(R.id.tvName).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edName)).setText("Tim");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"kidId\":7,\"name\":\"Tim\",\"sex\":1,\"membership\":\"mom\",\"birthday\":\"2016-01-01\",\"screenIsUsephone\":0}"),
                JsonParser.parseString(backend.last("/api/biz/v3/kids/update").body));
    }

    @Test
    public void aChildWithoutAPhoneIsDeletedAfterConfirming() {
        KidDetailsActivity details = details(KID_7);
        details.findViewById(R.id.btnDelete).performClick();
        confirm();

        assertEquals("DELETE", backend.last("/api/biz/v3/kids/7/delete").method);
        assertTrue(details.isFinishing());
    }

    @Test
    public void aChildWithAPhoneMustBeUnboundBeforeDeleting() {
        KidDetailsActivity details = details(KID_8);
        details.findViewById(R.id.btnDelete).performClick();

        assertTrue(ScreenText.dialog().contains(details.getString(R.string.tip_please_unbind_child_before_delete)));
        assertNull(backend.last("/delete"));
    }

    @Test
    public void aChildWithoutAPhoneGetsItsBindCode() {
        KidDetailsActivity details = details(KID_7);
        details.findViewById(R.id.tvBind).performClick();
        Intent bind = shadowOf(details).getNextStartedActivity();
        assertEquals("k7001", bind.getStringExtra("account"));

        KidBindActivity screen = start(KidBindActivity.class, bind);
        assertEquals(screen.getString(R.string.tip_use_child_phone_scan_bind), ((TextView) screen.findViewById(R.id.tvTip)).getText().toString());
        assertTrue(ScreenText.of(screen.getWindow().getDecorView()).contains(screen.getString(R.string.str_password_colon) + "246810"));
    }

    @Test
    public void aMissingPermissionOffersARepair() {
        KidDetailsActivity details = details(KID_8);
        assertEquals(details.getString(R.string.str_error), ((TextView) details.findViewById(R.id.tvStatus)).getText().toString());
        details.findViewById(R.id.tvBind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        assertEquals("POST", backend.last("/api/biz/v1/devices/overhaul/8").method);
        assertEquals(MaintenanceTipActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStatusScreenListsThePermissionsAndAsksTheChildPhoneToReport() {
        KidDetailsActivity details = details(KID_8);
        details.findViewById(R.id.llStatus).performClick();
        DeviceStatusActivity status = start(DeviceStatusActivity.class, shadowOf(details).getNextStartedActivity());

        assertEquals(JsonParser.parseString("{\"kidId\":8,\"action\":\"updatePermission\"}"),
                JsonParser.parseString(backend.last("/api/biz/v1/kidapppowers/push").body));
        assertEquals(status.getString(R.string.action_permission_abnormal_initiate_repair), ((TextView) status.findViewById(R.id.tvSub)).getText().toString());
        status.findViewById(R.id.tvSub).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();
        assertEquals("POST", backend.last("/api/biz/v1/devices/overhaul/8").method);
    }

    @Test
    public void unbindingTheDeviceNeedsTheUnbindPassword() {
        KidDetailsActivity details = details(KID_8);
        details.findViewById(R.id.tvUnbind).performClick();
        KidUnbindActivity unbind = start(KidUnbindActivity.class, shadowOf(details).getNextStartedActivity());
        ((EditText) unbind.findViewById(R.id.etPwd)).setText("000000");
        unbind.findViewById(R.id.tvSub).performClick();
        assertTrue(ScreenText.dialog().contains(unbind.getString(R.string.tip_please_enter_valid_unbind_password_2)));
        assertNull(backend.last("/kid-devices/devices/80/delete"));

        ((EditText) unbind.findViewById(R.id.etPwd)).setText("111111");
        ((EditText) unbind.findViewById(R.id.etComplain)).setText("new phone");
        unbind.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"unbindReason\":\"new phone\"}"),
                JsonParser.parseString(backend.last("/api/biz/v3/kids/8/kid-devices/devices/80/delete").body));
        assertEquals(unbind.getString(R.string.status_unbind_success), CareKit.toast());
        assertTrue(unbind.isFinishing() && details.isFinishing());
    }
}
