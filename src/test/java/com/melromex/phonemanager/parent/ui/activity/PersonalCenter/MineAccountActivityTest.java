package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.AgreementActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.BindPhoneActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.SMSCodeActivity;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.SpUtils;

import event.WechatAuthEvent;

/** Job 3: account and security settings (MineAccountActivity and the screens it opens). */
@RunWith(RobolectricTestRunner.class)
public class MineAccountActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 5, \"phone\": \"13800001111\", \"openId\": \"ox1\", \"email\": \"mum@example.com\"}},"
            + "\"/api/biz/v2/isregisters/{phone}/parents\": {\"data\": 0},"
            + "\"/api/biz/person/account/logout\": {\"data\": \"ok\"},"
            + "\"/api/biz/person/account/binding/mobile\": {\"data\": \"ok\"},"
            + "\"/api/biz/person/account/login/record\": {\"data\": {\"current\": 1, \"records\": [{\"loginDevice\": \"PIXEL\", \"loginWay\": \"phone\", \"loginTime\": \"2024-05-01 08:00\"}]}}}");

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static MineAccountActivity loggedIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        return start(MineAccountActivity.class, new Intent());
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
    }

    @Test
    public void showsTheAccountFromTheServer() {
        MineAccountActivity account = loggedIn();

        assertEquals("t1", backend.last("/api/biz/person/account/info").header("token"));
        assertEquals("138****1111", ((TextView) account.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals(account.getString(R.string.mineaccount_act_str_001), ((TextView) account.findViewById(R.id.tvBindWechat)).getText().toString());
        assertEquals(View.VISIBLE, account.findViewById(R.id.tvLogout).getVisibility());
    }

    @Test
    public void unbindingTheEmailAsksThenSendsIt() {
        MineAccountActivity account = loggedIn();
        account.findViewById(R.id.tvBindEmail).performClick();
        assertNull(backend.last("/api/biz/v1/auth/email-unbinds"));
        confirm();

        assertEquals("POST", backend.last("/api/biz/v1/auth/email-unbinds").method);
        assertEquals(account.getString(R.string.status_unbind_success), CareKit.toast());
    }

    @Test
    public void wechatsAnswerBindsWechatToTheAccount() {
        MineAccountActivity account = loggedIn();
        WechatAuthEvent answer = new WechatAuthEvent(); // what the missing WXEntryActivity would post
        answer.code = "wx-code-2";
        EventBus.getDefault().post(answer);
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"code\":\"wx-code-2\"}"),
                JsonParser.parseString(backend.last("/api/biz/v2/auth/phone-bind-wx").body));
        assertEquals(account.getString(R.string.status_bind_success), CareKit.toast());
    }

    @Test
    public void logoutClearsTheTokenAndOpensLogin() {
        MineAccountActivity account = loggedIn();
        account.findViewById(R.id.tvLogout).performClick();
        confirm();

        assertEquals("POST", backend.last("/api/biz/person/account/logout").method);
        assertEquals("", SpUtils.getString("Token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.isFinishing());
    }

    @Test
    public void changingThePhoneSendsTheNewNumberWithItsCode() {
        MineAccountActivity account = loggedIn();
        account.findViewById(R.id.tvPhone).performClick();
        BindPhoneActivity bind = start(BindPhoneActivity.class, shadowOf(account).getNextStartedActivity());
        ((EditText) bind.findViewById(R.id.edPhone)).setText("13900002222");
        bind.findViewById(R.id.tvGetCode).performClick();
        TestBackend.idle();
        SMSCodeActivity sms = start(SMSCodeActivity.class, shadowOf(bind).getNextStartedActivity());
        ((EditText) sms.findViewById(R.id.edCode)).setText("5678");
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"phone\":\"13900002222\",\"verificationCode\":\"5678\"}"),
                JsonParser.parseString(backend.last("/api/biz/person/account/binding/mobile").body));
        assertEquals(sms.getString(R.string.status_bind_success), CareKit.toast());
        assertTrue(account.isFinishing() && bind.isFinishing() && sms.isFinishing());
    }

    @Test
    public void bindingAnEmailSendsBothCodes() throws Exception {
        backend.serve("{\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 5, \"phone\": \"13800001111\"}},"
                + "\"/api/biz/v2/isregisters-email/{email}\": {\"data\": 0}}");
        MineAccountActivity account = loggedIn();
        account.findViewById(R.id.tvBindEmail).performClick();
        MineBindEmailActivity bind = start(MineBindEmailActivity.class, shadowOf(account).getNextStartedActivity());
        ((EditText) bind.findViewById(R.id.edEmail)).setText("dad@example.com");
        bind.findViewById(R.id.tvReGetEmailCode).performClick();
        TestBackend.idle();
        assertTrue(backend.last("/code/email").path.endsWith("?email=dad%40example.com"));
        ((EditText) bind.findViewById(R.id.edEmailCode)).setText("1111");
        ((EditText) bind.findViewById(R.id.edPhoneCode)).setText("2222");
        bind.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"phone\":\"13800001111\",\"phoneCode\":\"2222\",\"email\":\"dad@example.com\",\"emailCode\":\"1111\"}"),
                JsonParser.parseString(backend.last("/api/biz/v1/auth/bind-email").body));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void anEmailBoundElsewhereIsRefused() throws Exception {
        backend.serve("{\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 5, \"phone\": \"13800001111\"}},"
                + "\"/api/biz/v2/isregisters-email/{email}\": {\"data\": 1}}");
        loggedIn();
        MineBindEmailActivity bind = start(MineBindEmailActivity.class, new Intent());
        ((EditText) bind.findViewById(R.id.edEmail)).setText("dad@example.com");
        bind.findViewById(R.id.tvReGetEmailCode).performClick();
        TestBackend.idle();

        assertTrue(ScreenText.dialog().contains(bind.getString(R.string.tip_email_already_bound_please_change)));
        assertNull(backend.last("/code/email"));
    }

    @Test
    public void loginRecordsAreListed() {
        MineAccountActivity account = loggedIn();
        account.findViewById(R.id.llLoginLog).performClick();
        LoginLogActivity log = start(LoginLogActivity.class, shadowOf(account).getNextStartedActivity());
        log.findViewById(R.id.mRecyclerView).measure(0, 0);
        log.findViewById(R.id.mRecyclerView).layout(0, 0, 1000, 2000);

        assertTrue(backend.last("/api/biz/person/account/login/record").path.endsWith("?page=1&limit=20"));
        assertTrue(ScreenText.of(log.findViewById(R.id.mRecyclerView)).contains("PIXEL"));
    }

    @Test
    public void pullingUpTheLoginRecordsLoadsTheNextPage() throws Exception {
        backend.serve("{\"/api/biz/person/account/login/record\": {\"data\": {\"current\": 1, \"pages\": 2,"
                + " \"records\": [{\"loginDevice\": \"PIXEL\", \"loginWay\": \"phone\", \"loginTime\": \"2024-05-01 08:00\"}]}}}");
        MineAccountActivity account = loggedIn();
        account.findViewById(R.id.llLoginLog).performClick();
        LoginLogActivity log = start(LoginLogActivity.class, shadowOf(account).getNextStartedActivity());
        ((SmartRefreshLayout) log.findViewById(R.id.mRefreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(backend.last("/api/biz/person/account/login/record").path.endsWith("?page=2&limit=20"));
    }

    @Test
    public void withoutLoginTheRecordsAskToLogInFirst() {
        MineAccountActivity account = start(MineAccountActivity.class, new Intent());
        account.findViewById(R.id.llLoginLog).performClick();

        assertNull(backend.last("/api/biz/person/account/info"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginTipDialog);
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void withdrawingConsentLoggedOutReturnsToTheAgreement() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "agreen_status_private", true);
        MineAccountActivity account = start(MineAccountActivity.class, new Intent());
        account.findViewById(R.id.llRevocationPrivate).performClick();
        confirm();

        assertFalse(SpUtils.getBoolean("agreen_status_private", true));
        assertEquals(AgreementActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedAccountLoadShowsTheServersMessage() throws Exception {
        backend.serve("{\"/api/biz/person/account/info\": {\"code\": 500, \"msg\": \"account locked\"}}");
        loggedIn();

        assertTrue(ScreenText.dialog().contains("account locked"));
    }
}
