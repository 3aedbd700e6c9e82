package com.melromex.phonemanager.parent.ui.activity.SetPermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidBindCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.NewWebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineAccountActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.ConnectWifiDebugFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.InstallTipFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.OcrPairFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.OpenDebugTipFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.PermissionGuideFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.SetOwnerFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.TestSettingsFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.util.FileUtils2;
import app.util.SpUtils;

/**
 * Job 10: the child-phone setup wizard (OpenDebugActivity from the account screen → WifiDebugActivity):
 * install tip → debugging tip → connect page → pair page (each can photograph the phone's screen with
 * its Orc…CodeActivity and have it read: token from the backend, text from the OCR host, served on 443
 * like the agent host) → pairing over ADB (the AdbConnection stand-in) → permission guide → set owner
 * or trial settings, whose commands go to the child phone over that connection.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDebugActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/identify/token\": {\"data\": \"ocr-token\"}}");

    @ClassRule
    @Rule
    public static AgentBackend ocr = new AgentBackend(443, "{\"/rest/2.0/ocr/v1/general_basic\": {\"words_result_num\": 4, \"words_result\": ["
            + "{\"words\": \"IP地址和端口\"}, {\"words\": \"192.168.1.5:37125\"}, {\"words\": \"WLAN配对码\"}, {\"words\": \"482913\"}]}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static OpenDebugActivity openDebug() {
        MineAccountActivity account = start(MineAccountActivity.class, new Intent());
        account.findViewById(R.id.llOpenDebug).performClick();
        return start(OpenDebugActivity.class, shadowOf(account).getNextStartedActivity());
    }

    private static Fragment page(WifiDebugActivity wizard) {
        TestBackend.idle();
        return wizard.getSupportFragmentManager().findFragmentById(R.id.mFragment);
    }

    private static WifiDebugActivity wizard() {
        OpenDebugActivity open = openDebug();
        open.findViewById(R.id.llWifiDebug).performClick();
        return start(WifiDebugActivity.class, shadowOf(open).getNextStartedActivity());
    }

    /** The wizard on the connect page, through the install and debugging tips. */
    private static WifiDebugActivity connectPage() {
        WifiDebugActivity wizard = wizard();
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        return wizard;
    }

    private static WifiDebugActivity pairPage() {
        WifiDebugActivity wizard = connectPage();
        type(wizard, R.id.etIP, "192.168.1.5");
        type(wizard, R.id.etPort, "41235");
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        return wizard;
    }

    private static WifiDebugActivity pair(WifiDebugActivity wizard, String code, String ip, String port) {
        type(wizard, R.id.etCode, code);
        type(wizard, R.id.etIP, ip);
        type(wizard, R.id.etPort, port);
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        page(wizard);
        return wizard;
    }

    private static void type(WifiDebugActivity wizard, int field, String text) {
        ((EditText) page(wizard).getView().findViewById(field)).setText(text);
    }

    private static String text(WifiDebugActivity wizard, int view) {
        return ((TextView) page(wizard).getView().findViewById(view)).getText().toString();
    }

    /** The capture screen as the pair page starts it. */
    private static OrcPairCodeActivity capture() {
        WifiDebugActivity wizard = pairPage();
        page(wizard).getView().findViewById(R.id.tvScanPairCode).performClick();
        return start(OrcPairCodeActivity.class, shadowOf(wizard).getNextStartedActivityForResult().intent);
    }

    @Test
    public void theWizardGoesFromTheInstallTipToTheDebuggingTip() {
        OpenDebugActivity open = openDebug();
        open.findViewById(R.id.llWifiDebug).performClick();
        WifiDebugActivity wizard = start(WifiDebugActivity.class, shadowOf(open).getNextStartedActivity());
        assertTrue(page(wizard) instanceof InstallTipFragment);

        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        assertTrue(page(wizard) instanceof OpenDebugTipFragment);
        page(wizard).getView().findViewById(R.id.tvTokefu).performClick();
        assertEquals(MineKefuActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderPhonesGetTheOtgGuide() {
        OpenDebugActivity open = openDebug();
        open.findViewById(R.id.llOtgDebug).performClick();
        AdbPermissionActivity otg = start(AdbPermissionActivity.class, shadowOf(open).getNextStartedActivity());
        otg.findViewById(R.id.tvTokefu).performClick();

        assertEquals(MineKefuActivity.class.getName(), shadowOf(otg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTutorialIsForThePhoneBrandOfTheKid() {
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson(
                "{\"kidId\": 7, \"deviceInfo\": {\"deviceId\": 70, \"model\": \"XIAOMI|M2\"}}", KidInfoEntity.class));
        OpenDebugActivity open = openDebug();
        open.findViewById(R.id.llSettingTutorial).performClick();
        Intent guide = shadowOf(open).getNextStartedActivity();

        assertEquals(NewWebviewActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getStringExtra("url").endsWith("/download?mobile=XIAOMI&level=low"));
    }

    @Test
    public void aKidWithoutAPhoneIsSentToTheBindCodeFirst() {
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson("{\"kidId\": 7, \"account\": \"k7001\"}", KidInfoEntity.class));
        OpenDebugActivity open = openDebug();
        open.findViewById(R.id.llSettingTutorial).performClick();

        assertEquals(KidBindCodeActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theConnectPagePhotographsTheAddressOrTakesItTypedIn() {
        WifiDebugActivity wizard = connectPage();
        assertTrue(page(wizard) instanceof ConnectWifiDebugFragment);
        page(wizard).getView().findViewById(R.id.tvScanConnectCode).performClick();
        assertEquals(OrcConnectCodeActivity.class.getName(), shadowOf(wizard).getNextStartedActivityForResult().intent.getComponent().getClassName());

        type(wizard, R.id.etIP, "192.168.1.5");
        type(wizard, R.id.etPort, "41235");
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        assertTrue(page(wizard) instanceof OcrPairFragment);
        assertEquals("192.168.1.5", SpUtils.get("wifi_ip"));
    }

    @Test
    public void thePairPageHasAPhotoOfThePairingScreenRead() {
        WifiDebugActivity wizard = pairPage();
        page(wizard).getView().findViewById(R.id.tvScanPairCode).performClick();
        ShadowActivity.IntentForResult photo = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(OrcPairCodeActivity.class.getName(), photo.intent.getComponent().getClassName());

        FileUtils2.saveTextToImgDir("OrcPairCode.txt", "aGVsbG8=");
        shadowOf(wizard).receiveResult(photo.intent, Activity.RESULT_OK, new Intent());
        page(wizard);
        assertEquals("t1", backend.last("/api/biz/v1/identify/token").header("token"));
        assertTrue(ocr.last("/rest/2.0/ocr/v1/general_basic").path.endsWith("?access_token=ocr-token"));
        assertTrue(ocr.last("/rest/2.0/ocr/v1/general_basic").body.startsWith("language_type=CHN_ENG&image=data%3Aimage%2Fpng%3Bbase64%2CaGVsbG8%3D"));
        assertEquals("482913", text(wizard, R.id.etCode));
        assertEquals("192.168.1.5", text(wizard, R.id.etIP));
        assertEquals("37125", text(wizard, R.id.etPort));
    }

    @Test
    public void withoutTheCameraTheCaptureScreenSaysItCannotWork() {
        OrcPairCodeActivity capture = capture();
        ShadowActivity.IntentForResult ask = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.getAction());

        capture.onRequestPermissionsResult(ask.requestCode, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(capture.getString(R.string.tip_not_obtained_permission_app_cannot_use_normally), ScreenText.toast());
    }

    @Test
    public void nextSavesTheCaptureForThePairPage() throws Exception {
        File saved = new File(Config.getFileSPath() + "/img/OrcPairCode.txt");
        OrcPairCodeActivity capture = capture();
        capture.findViewById(R.id.tvNext).performClick();
        for (int i = 0; i < 100 && !capture.isFinishing(); i++) {
            TestBackend.idle();
            Thread.sleep(20);
        }
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // Without the camera (CameraX does not run here) the preview has no picture: the capture is empty.
        assertTrue(saved.exists());
        assertEquals("", FileUtils2.readFileText(saved.getPath()));
    }

    @Test
    public void aWellFormedPairingReachesThePermissionGuide() {
        WifiDebugActivity wizard = pair(pairPage(), "482913", "192.168.1.5", "37125");
        assertTrue(page(wizard) instanceof PermissionGuideFragment);
    }

    @Test
    public void aMissingOrMalformedPairingIsToldToBeEnteredAgain() {
        WifiDebugActivity wizard = pair(pairPage(), "", "192.168.1.5", "37125");
        assertEquals("请输入WLAN配对码", ScreenText.toast());
        pair(wizard, "48291", "192.168.1.5", "37125");
        assertEquals("请重新输入配对码和IP端口", ScreenText.toast());
        assertTrue(page(wizard) instanceof OcrPairFragment);
        pair(wizard, "482913", "192.168.1", "37125");
        assertEquals("请重新输入配对码和IP端口", ScreenText.toast());
        assertTrue(page(wizard) instanceof OcrPairFragment);
    }

    @Test
    public void setOwnerMakesTheControlAppTheDeviceOwner() {
        WifiDebugActivity wizard = pair(pairPage(), "482913", "192.168.1.5", "37125");
        page(wizard).getView().findViewById(R.id.tvReturn).performClick();
        assertTrue(page(wizard) instanceof SetOwnerFragment);
        View progress = page(wizard).getView().findViewById(R.id.llIsDownload);
        assertEquals(View.GONE, progress.getVisibility());
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestBackend.idle();

        assertEquals(Collections.singletonList("dpm set-device-owner com.melromex.phonemanager.client/.receiver.AdminReceiver"), wizard.adb.commands);
        assertEquals("已开启设备所有者", ScreenText.toast());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void aPhoneThatRefusesTheOwnerShowsWhy() {
        WifiDebugActivity wizard = pair(pairPage(), "482913", "192.168.1.5", "37125");
        String refusal = "java.lang.IllegalStateException: Not allowed to set the device owner because there are already some accounts on the device";
        wizard.adb.answers.put("dpm set-device-owner " + SetOwnerFragment.ADMIN, refusal);
        page(wizard).getView().findViewById(R.id.tvReturn).performClick();
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();

        assertEquals(refusal, text(wizard, R.id.tvErrorTip));
        assertEquals(View.VISIBLE, page(wizard).getView().findViewById(R.id.tvErrorTip).getVisibility());
    }

    @Test
    public void theTrialSettingsGrantTheControlAppItsPermissions() {
        WifiDebugActivity wizard = pair(pairPage(), "482913", "192.168.1.5", "37125");
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        assertTrue(page(wizard) instanceof TestSettingsFragment);
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        page(wizard);

        assertEquals(Arrays.asList("appops set com.melromex.phonemanager.client GET_USAGE_STATS allow",
                "appops set com.melromex.phonemanager.client SYSTEM_ALERT_WINDOW allow",
                "pm grant com.melromex.phonemanager.client android.permission.ACCESS_FINE_LOCATION",
                "pm grant com.melromex.phonemanager.client android.permission.POST_NOTIFICATIONS"), wizard.adb.commands);
        assertEquals("设置成功", ScreenText.toast());
    }

    @Test
    public void aRefusedGrantStopsTheTrialSettingsAndShowsWhy() {
        WifiDebugActivity wizard = pair(pairPage(), "482913", "192.168.1.5", "37125");
        wizard.adb.answers.put(TestSettingsFragment.COMMANDS[1], "Error: No UID for com.melromex.phonemanager.client in user 0");
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        page(wizard).getView().findViewById(R.id.btSubmit).performClick();
        page(wizard);

        assertEquals(Arrays.asList(TestSettingsFragment.COMMANDS[0], TestSettingsFragment.COMMANDS[1]), wizard.adb.commands);
        assertEquals("Error: No UID for com.melromex.phonemanager.client in user 0", ScreenText.toast());
    }
}
