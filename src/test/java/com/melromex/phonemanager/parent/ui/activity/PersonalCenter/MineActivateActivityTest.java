package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.activity.vip.VIPDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.util.SpUtils;

/** Job 51: the member-code centre (Mine → 会员码管理): list, use on a kid, upgrade, save, share. */
@RunWith(RobolectricTestRunner.class)
public class MineActivateActivityTest {
    private static final String CODE = "{\"id\": 11, \"code\": \"ABCD1234\", \"codeType\": 2, \"codeStatus\": 0, \"dayFormat\": \"1年\", "
            + "\"isCanUpgrade\": 1, \"effectiveTime\": \"2099-01-01 00:00:00\"}";

    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/ac-code/list\": {\"data\": {\"totalPage\": 1, \"list\": [" + CODE + "]}}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 3}", UserInfoEntity.class));
        KidInfoEntity kid = new Gson().fromJson("{\"kidId\": 9, \"name\": \"小明\", \"deviceInfo\": {\"deviceId\": 55, \"model\": \"HUAWEI|P40\"}}", KidInfoEntity.class);
        MyApplication.getMyApplication().setKidInfoEntityList(new ArrayList<>(Collections.singletonList(kid)));
    }

    private MineActivateActivity open() {
        MineActivateActivity activity = Robolectric.buildActivity(MineActivateActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static View row(MineActivateActivity activity, int id) {
        return ScreenText.row(activity.findViewById(R.id.mRecyclerView), 0).findViewById(id);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestBackend.idle();
    }

    @Test
    public void usingAListedCodeOnTheKidIsRefusedByTheShippedBackend() {
        MineActivateActivity activity = open();
        JsonObject list = JsonParser.parseString(backend.last("/api/biz/v3/ac-code/list").body).getAsJsonObject();
        assertEquals(1, list.get("page").getAsInt());
        assertEquals(2, list.get("codeType").getAsInt());
        assertEquals("t1", backend.last("/api/biz/v3/ac-code/list").header("token"));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoOrder).getVisibility());
        assertTrue(ScreenText.of(ScreenText.row(activity.findViewById(R.id.mRecyclerView), 0)).contains("1年"));

        row(activity, R.id.tvUse).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvNext);

        JsonObject use = JsonParser.parseString(backend.last("/api/biz/ac-code/use").body).getAsJsonObject();
        assertEquals(9, use.get("kidId").getAsLong());
        assertEquals("ABCD1234", use.get("code").getAsString());
        assertEquals(0, use.get("isExchangeCode").getAsInt());
        assertTrue(ScreenText.dialog().contains("invalid code"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void usingACodeNeedsAKidWithADevice() {
        MyApplication.getMyApplication().setKidInfoEntityList(new ArrayList<>(Collections.singletonList(new KidInfoEntity())));
        MineActivateActivity activity = open();
        row(activity, R.id.tvUse).performClick();
        TestBackend.idle();

        assertEquals(activity.getString(R.string.tip_unbound_child_device), ScreenText.toast());
        assertNull(backend.last("/api/biz/ac-code/use"));
    }

    @Test
    public void theMonthCardTabListsCodeType3() {
        MineActivateActivity activity = open();
        com.flyco.tablayout.CommonTabLayout tabs = activity.findViewById(R.id.mSlidingTabLayout);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        TestBackend.idle();

        assertEquals(3, JsonParser.parseString(backend.last("/api/biz/v3/ac-code/list").body).getAsJsonObject().get("codeType").getAsInt());
    }

    @Test
    public void upgradingNeedsTheRiskBoxTickedThenAsksTheServer() throws Exception {
        backend.serve("{\"/api/biz/v3/ac-code/list\": {\"data\": {\"totalPage\": 1, \"list\": [" + CODE.replace("\"codeStatus\": 0", "\"codeStatus\": 1") + "]}},"
                + "\"/api/biz/ac-code/upgrade/{id}\": {\"data\": \"ok\"}}");
        MineActivateActivity activity = open();
        row(activity, R.id.tvVIP).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.btSub);
        assertEquals(activity.getString(R.string.tip_please_check_agree_and_know_potential_risks), ScreenText.toast());
        assertNull(backend.last("/upgrade/11"));

        click(dialog, R.id.checkbox);
        click(dialog, R.id.btSub);
        assertEquals("POST", backend.last("/api/biz/ac-code/upgrade/11").method);
        assertEquals(activity.getString(R.string.str_upgrade_success), ScreenText.toast());
    }

    @Test
    public void savingAskedForTheImageOfTheCodeAndDownloadsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.serve("{\"/api/biz/ac-code/download\": {\"data\": \"https://img.example/code11.png\"}}");
        MineActivateActivity activity = open();
        row(activity, R.id.tvSave).performClick();
        TestBackend.idle();

        assertTrue(backend.last("/api/biz/ac-code/download").path.endsWith("?codeId=11"));
        Intent download = shadowOf(activity).getNextStartedService();
        while (!download.getComponent().getClassName().equals(DownloadIntentService.class.getName())) {
            download = shadowOf(activity).getNextStartedService();
        }
        assertEquals("https://img.example/code11.png", download.getStringExtra("url"));
    }

    @Test
    public void sharingToWechatWithoutWechatAsksToInstallIt() {
        MineActivateActivity activity = open();
        row(activity, R.id.tvShare).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.llWechat);

        assertEquals(activity.getString(R.string.tip_please_install_wechat_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingACodeOpensItsPrivileges() {
        MineActivateActivity activity = open();
        ScreenText.row(activity.findViewById(R.id.mRecyclerView), 0).performClick();

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(11, details.getLongExtra("activateId", 0));
    }
}
