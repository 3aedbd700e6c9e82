package com.melromex.phonemanager.parent.ui.activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.view.ReadAgreementDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 2: log in with a phone number and the SMS code (PhoneLoginActivity → SMSCodeActivity). */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v4/auth/login\": {\"data\": {\"token\": \"tk9\", \"isRegister\": \"0\", \"parentId\": \"5\"}}}");

    private PhoneLoginActivity typePhone(String digits) {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edPhone)).setText(digits);
        return activity;
    }

    private SMSCodeActivity codeScreen(Intent intent) {
        SMSCodeActivity activity = Robolectric.buildActivity(SMSCodeActivity.class, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void phoneAndCodeLogInAndOpenHome() {
        PhoneLoginActivity phone = typePhone("13800001111");
        assertEquals("138 0000 1111", ((EditText) phone.findViewById(R.id.edPhone)).getText().toString());
        phone.findViewById(R.id.checkbox).performClick();
        phone.findViewById(R.id.tvGetCode).performClick();
        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(SMSCodeActivity.class.getName(), next.getComponent().getClassName());

        SMSCodeActivity sms = codeScreen(next);
        assertEquals("GET", backend.last("/api/biz/v2/auth/code").method);
        assertTrue(backend.last("/api/biz/v2/auth/code").path.endsWith("?phone=13800001111"));
        assertEquals(phone.getString(R.string.status_verify_code_sent), CareKit.toast());

        ((EditText) sms.findViewById(R.id.edCode)).setText("1234");
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"phone\":\"13800001111\",\"code\":\"1234\"}"),
                JsonParser.parseString(backend.last("/api/biz/v4/auth/login").body));
        assertEquals("tk9", SpUtils.getString("Token"));
        Intent home = shadowOf(sms).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("showWechat", false)); // no WeChat bound yet: home offers it
        assertTrue(phone.isFinishing() && sms.isFinishing());
    }

    @Test
    public void incompleteNumberIsRefused() {
        PhoneLoginActivity phone = typePhone("1380000");
        phone.findViewById(R.id.checkbox).performClick();
        phone.findViewById(R.id.tvGetCode).performClick();

        assertEquals(phone.getString(R.string.tip_phone_number_error), CareKit.toast());
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void aSpaceTypedAfterTheFirstDigitIsDropped() {
        PhoneLoginActivity phone = typePhone("1");
        ((EditText) phone.findViewById(R.id.edPhone)).append(" ");

        assertEquals("1", ((EditText) phone.findViewById(R.id.edPhone)).getText().toString());
    }

    @Test
    public void unreadAgreementAsksFirstAndAgreeingGoesOn() {
        PhoneLoginActivity phone = typePhone("13800001111");
        phone.findViewById(R.id.tvGetCode).performClick();
        assertNull(shadowOf(phone).getNextStartedActivity());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReadAgreementDialog);
        dialog.findViewById(R.id.btSumbit).performClick();
        assertTrue(((CheckBox) phone.findViewById(R.id.checkbox)).isChecked());
        assertEquals("13800001111", shadowOf(phone).getNextStartedActivity().getStringExtra("phone"));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        String wrong = RuntimeEnvironment.getApplication().getString(R.string.str_verify_code) + " 1";
        backend.serve("{\"/api/biz/v4/auth/login\": {\"code\": 500, \"msg\": \"" + wrong + "\"}}");
        SMSCodeActivity sms = codeScreen(new Intent().putExtra("phone", "13800001111"));
        ((EditText) sms.findViewById(R.id.edCode)).setText("9999");
        TestBackend.idle();

        assertTrue(ScreenText.dialog().contains(wrong));
        assertEquals(View.VISIBLE, sms.findViewById(R.id.tvErrorCode).getVisibility());
        assertNull(shadowOf(sms).getNextStartedActivity());
        assertEquals("", SpUtils.getString("Token"));
    }
}
