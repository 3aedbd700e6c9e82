package com.melromex.phonemanager.parent.ui.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;
import com.melromex.phonemanager.parent.ui.agent.activity.mine.SurplusActivateCodeActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.pre.VipGitfActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import app.util.SpUtils;

/**
 * Job A2: the agent home (MainActivity's first tab): code counts, gifts and remaining codes, authorizing a parent,
 * exporting codes, scanning a child device to activate it; and a 401 from the agent host ending the agent login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v2/activatecodes/counts\": {\"data\": {\"activatesDeviceSum\": \"4\", \"allActivateSum\": \"10\", \"residueActivateSum\": \"6\"}},"
            + "\"/agent/v20/api/biz/v2/vipgoods/activatecodes/counts\": {\"data\": ["
            + "{\"id\": 1, \"code\": 11, \"name\": \"Year\", \"surplusCount\": 3, \"gifts\": [{\"title\": \"Watch\", \"subtitle\": \" band\", \"count\": 2}]}, {\"id\": 2, \"code\": 12, \"name\": \"Month\", \"surplusCount\": 0}]},"
            + "\"/agent/v20/api/biz/v2/activates/devices\": {\"data\": \"ok\"},"
            + "\"/agent/v20/api/biz/v1/parentsearchs\": {\"data\": [{\"phone\": \"13800001111\", \"kidName\": \"Tom\", \"deviceId\": 70}]},"
            + "\"/agent/v20/api/biz/v2/activateCode/authorize\": {\"data\": \"ok\"},"
            + "\"/agent/v20/api/biz/v2/exports/{count}/activatecodes\": {\"data\": [\"https://api.vendor.example:10443/img/c1.png\"]}}");

    /** An agent logged in as LoginActivity leaves it. */
    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentLoginSeccuss", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentUserInfo", "{\"userId\": \"3\", \"realname\": \"Li\", \"isAdmin\": 1}");
    }

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        return main;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheCodeCountsAndTheTypesInStock() {
        MainActivity main = open();
        assertEquals("at1", agent.last("/agent/v20/api/biz/v2/activatecodes/counts").header("token"));
        assertEquals("6 10 4", text(main, R.id.tvResidueNumber) + " " + text(main, R.id.tvAllNumber) + " " + text(main, R.id.tvUsedNumber));
        assertEquals("3", text(main, R.id.tvSurplusCode));
        assertEquals("孩子端充值（Year）", text(main, R.id.tvScanTitle));
    }

    @Test
    public void opensTheGiftsAndTheRemainingCodes() {
        MainActivity main = open();
        main.findViewById(R.id.tvToGitfDetails).performClick();
        Intent gifts = shadowOf(main).getNextStartedActivity();
        VipGitfActivity gift = Robolectric.buildActivity(VipGitfActivity.class, gifts).setup().get();
        AgentScreens.row(gift.findViewById(R.id.mRecyclerView), "Watch band");

        main.findViewById(R.id.surplusCode).performClick();
        Intent surplus = shadowOf(main).getNextStartedActivity();
        assertEquals(SurplusActivateCodeActivity.class.getName(), surplus.getComponent().getClassName());
        SurplusActivateCodeActivity codes = Robolectric.buildActivity(SurplusActivateCodeActivity.class, surplus).setup().get();
        assertEquals(2, ((RecyclerView) codes.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void a401FromTheAgentHostEndsTheAgentLoginAndClosesItsScreens() throws IOException {
        agent.serve("{\"/agent/v20/api/biz/v2/activatecodes/counts\": {\"code\": 401, \"msg\": \"login expired\"}}");
        MainActivity main = open();
        assertEquals(false, SpUtils.getBoolean(main, "agentLoginSeccuss", true));
        assertEquals("", SpUtils.getString("AgentToken"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void authorizesAParentFoundByNumberForTheKidDevice() {
        MainActivity main = open();
        ((EditText) main.findViewById(R.id.etPhone)).setText("1111");
        main.findViewById(R.id.ivSearch).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"parentPhone\":\"1111\",\"kidName\":\"\"}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/parentsearchs").body));

        AgentScreens.row(main.findViewById(R.id.mRecyclerView), "13800001111").performClick();
        main.findViewById(R.id.tvSumbitPre).performClick();
        CareKit.dialog().findViewById(R.id.tvSumbitKid).performClick();
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"phone\":\"13800001111\",\"confirmPhone\":\"13800001111\",\"vipGoodsId\":11,\"deviceId\":70}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v2/activateCode/authorize").body));
        assertEquals("授权成功", CareKit.toast());
    }

    @Test
    public void aNumberShorterThanFourDigitsIsNotSearched() {
        MainActivity main = open();
        ((EditText) main.findViewById(R.id.etPhone)).setText("138");
        main.findViewById(R.id.ivSearch).performClick();
        assertEquals("请输入有效家长号码", CareKit.toast());
        assertNull(agent.last("/agent/v20/api/biz/v1/parentsearchs"));
    }

    @Test
    public void exportsCodesAndDownloadsTheirImages() {
        MainActivity main = open();
        main.findViewById(R.id.tvExport).performClick();
        assertTrue(ScreenText.dialog().contains("确认导出1张Year激活码？"));
        CareKit.dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("/agent/v20/api/biz/v2/exports/1/activatecodes?exportCount=1&vipGoodsId=11",
                agent.last("/agent/v20/api/biz/v2/exports/1/activatecodes").path);

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!download.getComponent().getClassName().equals(DownloadIntentService.class.getName())) {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("https://api.vendor.example:10443/img/c1.png", download.getStringExtra("url"));
        ServiceController<DownloadIntentService> service = Robolectric.buildService(DownloadIntentService.class, download).create();
        service.get().onHandleIntent(download);
        service.destroy();
        TestBackend.idle();
        assertEquals(1, agent.server.requests.stream().filter(r -> r.path.equals("/img/c1.png")).count());
        assertEquals("下载完成,请在相册中查阅图片", CareKit.toast());
    }

    @Test
    public void backClosesTheDownloadDialogAfterAFailedDownload() throws IOException {
        agent.serve("{\"/agent/v20/api/biz/v2/exports/{count}/activatecodes\": {\"data\": [\"https://127.0.0.1:1/img/c1.png\"]}}");
        MainActivity main = open();
        main.findViewById(R.id.tvExport).performClick();
        CareKit.dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        Dialog downloading = CareKit.dialog();

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!download.getComponent().getClassName().equals(DownloadIntentService.class.getName())) {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        ServiceController<DownloadIntentService> service = Robolectric.buildService(DownloadIntentService.class, download).create();
        service.get().onHandleIntent(download);
        service.destroy();
        TestBackend.idle();
        assertTrue(downloading.isShowing());

        downloading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        downloading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestBackend.idle();
        assertFalse(downloading.isShowing());
    }

    @Test
    public void moreCodesThanInStockAreNotExported() {
        MainActivity main = open();
        main.findViewById(R.id.nice_spinner).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(4);
        main.findViewById(R.id.tvExport).performClick();
        CareKit.dialog().findViewById(R.id.btn_comfirm).performClick();
        assertEquals("剩余激活码不足", CareKit.toast());
        assertNull(agent.last("/activatecodes"));
    }

    @Test
    public void scanningWithNoCodeInStockActivatesNothing() throws IOException {
        agent.serve("{\"/agent/v20/api/biz/v2/vipgoods/activatecodes/counts\": {\"data\": [{\"id\": 2, \"code\": 12, \"name\": \"Month\", \"surplusCount\": 0}]}}");
        MainActivity main = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanUtil.setNextScan(new HmsScan("kid-device-qr"));
        main.findViewById(R.id.ivQR).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        TestBackend.idle();
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        TestBackend.idle();

        assertEquals("无可使用激活码", CareKit.toast());
        assertNull(agent.last("/agent/v20/api/biz/v2/activates/devices"));
    }

    @Test
    public void scanningAChildDeviceActivatesItWithTheSelectedCodeType() {
        MainActivity main = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanUtil.setNextScan(new HmsScan("kid-device-qr"));
        main.findViewById(R.id.ivQR).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        TestBackend.idle();
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"qrCode\":\"kid-device-qr\",\"vipGoodsId\":11}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v2/activates/devices").body));
        assertEquals("激活成功", CareKit.toast());
    }
}
