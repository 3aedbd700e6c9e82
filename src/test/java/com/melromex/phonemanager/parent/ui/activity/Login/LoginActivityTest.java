package com.melromex.phonemanager.parent.ui.activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import event.WechatAuthEvent;

/**
 * Job 2: the login chooser and WeChat login. WeChat is not installed here; its answer (which
 * the missing WXEntryActivity would post) is posted as the WechatAuthEvent the screen waits for.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v4/auth/wx-login\": {\"data\": {\"isRegister\": \"1\", \"parentId\": \"8\"}}}");

    private static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void wechatAnswers(String code) {
        WechatAuthEvent event = new WechatAuthEvent();
        event.code = code;
        EventBus.getDefault().post(event);
        TestBackend.idle();
    }

    @Test
    public void wechatLoginWithoutAPhoneGoesOnToBindOne() {
        LoginActivity login = start();
        wechatAnswers("wx-code-1");

        assertEquals(JsonParser.parseString("{\"appId\":\"YOUR_WECHAT_APP_ID\",\"code\":\"wx-code-1\"}"),
                JsonParser.parseString(backend.last("/api/biz/v4/auth/wx-login").body));
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("8", bind.getStringExtra("parentId"));
    }

    @Test
    public void cancelledWechatAuthFailsWithoutARequest() {
        LoginActivity login = start();
        wechatAnswers(login.getString(R.string.status_user_cancelled));

        assertEquals(login.getString(R.string.str_login_fail), CareKit.toast());
        assertNull(backend.last("/api/biz/v4/auth/wx-login"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatNotInstalledIsSaid() {
        LoginActivity login = start();
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.llWechatLogin).performClick();

        assertEquals(login.getString(R.string.tip_wechat_not_installed), CareKit.toast());
    }

    @Test
    public void phoneAndMailOpenTheirScreens() {
        LoginActivity login = start();
        login.findViewById(R.id.llPhoneLogin).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.llMailLogin).performClick();
        assertEquals(EmailLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
