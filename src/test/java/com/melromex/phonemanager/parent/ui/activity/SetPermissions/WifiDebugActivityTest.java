package com.melromex.phonemanager.parent.ui.activity.SetPermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidBindCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.NewWebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineAccountActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.InstallTipFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.OpenDebugTipFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/**
 * Job 10: the child-phone setup wizard (OpenDebugActivity from the account screen → WifiDebugActivity).
 * Pairing and connecting need the Kotlin OCR pages and an ADB client, which this build lacks: the
 * wizard is followed up to the debugging tip.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDebugActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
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
}
