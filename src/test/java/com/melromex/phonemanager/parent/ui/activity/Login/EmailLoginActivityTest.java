package com.melromex.phonemanager.parent.ui.activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;

/**
 * Job 2: log in with an email and its code; a new email account then binds a phone
 * (SMSCodeActivity → BindPhoneActivity → SMSCodeActivity → home).
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v1/auth/login/email\": {\"data\": {\"token\": \"tk1\", \"isRegister\": \"1\", \"parentId\": \"5\"}},"
            + "\"/api/biz/v2/isregisters/{phone}/parents\": {\"data\": 0},"
            + "\"/api/biz/v2/auth/emaillogin-bind-phone\": {\"data\": {\"token\": \"tk2\"}}}");

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void aNewEmailAccountLogsInAndIsAskedToBindAPhone() {
        EmailLoginActivity email = start(EmailLoginActivity.class, new Intent());
        ((EditText) email.findViewById(R.id.edPhone)).setText("mum@example.com");
        email.findViewById(R.id.checkbox).performClick();
        email.findViewById(R.id.tvGetCode).performClick();
        SMSCodeActivity sms = start(SMSCodeActivity.class, shadowOf(email).getNextStartedActivity());
        assertTrue(backend.last("/api/biz/v2/auth/code/email").path.endsWith("?email=mum%40example.com"));

        ((EditText) sms.findViewById(R.id.edCode)).setText("1234");
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"email\":\"mum@example.com\",\"code\":\"1234\"}"),
                JsonParser.parseString(backend.last("/api/biz/v1/auth/login/email").body));
        assertEquals("tk1", SpUtils.getString("Token"));
        Intent bind = shadowOf(sms).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBindPhone", false) && bind.getBooleanExtra("isEmail", false));
        assertEquals("5", bind.getStringExtra("parentId"));
    }

    @Test
    public void bindingAPhoneAfterEmailLoginOpensHome() {
        Intent fromLogin = new Intent().putExtra("isBindPhone", true).putExtra("isEmail", true).putExtra("parentId", "5");
        BindPhoneActivity bind = start(BindPhoneActivity.class, fromLogin);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tvSkip).getVisibility()); // an email account may skip
        ((EditText) bind.findViewById(R.id.edPhone)).setText("13800001111");
        bind.findViewById(R.id.tvGetCode).performClick();
        TestBackend.idle();
        assertEquals("GET", backend.last("/api/biz/v2/isregisters/13800001111/parents").method);

        SMSCodeActivity sms = start(SMSCodeActivity.class, shadowOf(bind).getNextStartedActivity());
        ((EditText) sms.findViewById(R.id.edCode)).setText("4321");
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"parentId\":\"5\",\"phone\":\"13800001111\",\"code\":\"4321\"}"),
                JsonParser.parseString(backend.last("/api/biz/v2/auth/emaillogin-bind-phone").body));
        assertEquals("tk2", SpUtils.getString("Token"));
        assertEquals(HomeActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhoneBoundToAnotherAccountIsRefused() throws Exception {
        backend.serve("{\"/api/biz/v2/isregisters/{phone}/parents\": {\"data\": 1}}");
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent().putExtra("isBindPhone", true).putExtra("parentId", "5"));
        ((EditText) bind.findViewById(R.id.edPhone)).setText("13800001111");
        bind.findViewById(R.id.tvGetCode).performClick();
        TestBackend.idle();

        assertEquals(bind.getString(R.string.tip_phone_already_bound_please_change), CareKit.toast());
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    @Test
    public void aSpaceTypedAfterTheFirstDigitIsDropped() {
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent().putExtra("isBindPhone", true).putExtra("parentId", "5"));
        EditText phone = bind.findViewById(R.id.edPhone);
        phone.setText("1");
        phone.append(" ");

        assertEquals("1", phone.getText().toString());
        assertEquals(1, phone.getSelectionStart());
    }

    @Test
    public void anInvalidEmailAsksForOne() {
        EmailLoginActivity email = start(EmailLoginActivity.class, new Intent());
        ((EditText) email.findViewById(R.id.edPhone)).setText("mum@");
        email.findViewById(R.id.checkbox).performClick();
        email.findViewById(R.id.tvGetCode).performClick();

        assertEquals(((EditText) email.findViewById(R.id.edPhone)).getHint().toString(), CareKit.toast());
        assertNull(shadowOf(email).getNextStartedActivity());
    }
}
