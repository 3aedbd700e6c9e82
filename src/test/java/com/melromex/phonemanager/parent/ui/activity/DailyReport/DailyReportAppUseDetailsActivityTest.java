package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import static com.melromex.phonemanager.parent.CareKit.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

/** Job 34: an app's day in detail, and its daily limit set from there. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportAppUseDetailsActivityTest {
    static final String DETAILS = "\"/api/biz/v3/kids/7/day-report-app/com.maths/2024-05-01\": {\"data\": {\"appName\": \"Maths Lab\","
            + " \"appTotalUsingAt\": 3600, \"useTime\": 3600, \"useTimeBg\": 0, \"isAllowSet\": %d, \"disAllow\": 0, \"limitTime\": 0, \"myAppId\": 11,"
            + " \"intervalList\": [{\"intervalKey\": \"08:00\", \"intervalValue\": 3600}]}}";

    @Rule
    public TestBackend backend = new TestBackend("{" + String.format(DETAILS, 0) + "}");

    @Before
    public void login() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson(
                "{\"kidId\": 7, \"deviceInfo\": {\"deviceId\": 70, \"model\": \"HUAWEI P40\"}}", KidInfoEntity.class));
    }

    /** Opened as the data tab opens it for an app of a kid whose control app is installed. */
    private static DailyReportAppUseDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyReportAppUseDetailsActivity.class)
                .putExtra("kidId", 7L).putExtra("isInstall", 1).putExtra("date", "2024-05-01")
                .putExtra("name", "Maths Lab").putExtra("packageName", "com.maths");
        DailyReportAppUseDetailsActivity activity = Robolectric.buildActivity(DailyReportAppUseDetailsActivity.class, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString();
    }

    @Test
    public void setsAOneHourThirtyLimit() {
        DailyReportAppUseDetailsActivity activity = open();
        assertEquals("Maths Lab", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("1小时0分钟", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());

        activity.findViewById(R.id.llSelect).performClick();
        Dialog limits = ShadowDialog.getLatestDialog();
        limits.findViewById(R.id.checkbox1).performClick();
        swipe(limits.findViewById(R.id.hour), 1, 18);
        swipe(limits.findViewById(R.id.min), 6, 18);
        limits.findViewById(R.id.tvNext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btSub).performClick();
        TestBackend.idle();

        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v3/mypersonalapps/bath/set").body).getAsJsonObject();
        assertEquals(70, body.get("deviceId").getAsLong());
        assertEquals(11, body.get("myAppIdList").getAsJsonArray().get(0).getAsLong());
        assertEquals(0, body.get("disallow").getAsInt());
        assertEquals(5400, body.get("limitTime").getAsInt());
        assertEquals(activity.getString(R.string.status_modify_success), toastText());
    }

    @Test
    public void aZeroLimitIsRefused() {
        DailyReportAppUseDetailsActivity activity = open();
        activity.findViewById(R.id.llSelect).performClick();
        Dialog limits = ShadowDialog.getLatestDialog();
        limits.findViewById(R.id.checkbox1).performClick();
        limits.findViewById(R.id.tvNext).performClick();
        TestBackend.idle();
        assertEquals(activity.getString(R.string.tip_duration_unselected), toastText());
        assertNull(backend.last("/api/biz/v3/mypersonalapps/bath/set"));
    }

    @Test
    public void aSystemAppCannotBeLimited() throws Exception {
        backend.serve("{" + String.format(DETAILS, 1) + "}");
        DailyReportAppUseDetailsActivity activity = open();
        assertEquals(activity.getString(R.string.tip_system_app_cannot_be_limited), ((TextView) activity.findViewById(R.id.tvHasUse)).getText().toString());
        activity.findViewById(R.id.llSelect).performClick();
        TestBackend.idle();
        assertEquals(activity.getString(R.string.tip_system_app_cannot_be_limited), toastText());
    }
}
