package com.melromex.phonemanager.parent.ui.activity.KidManager;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import event.AppEvent;

/** Job 9: the child app's download QR code and the account the child phone binds with. */
@RunWith(RobolectricTestRunner.class)
public class KidBindCodeActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Test
    public void showsTheCredentialsAndClosesOnceTheChildPhoneBinds() {
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson(
                "{\"kidId\": 7, \"account\": \"k7001\", \"password\": \"246810\", \"qrCode\": \"http://127.0.0.1/qr7.png\"}", KidInfoEntity.class));
        KidBindCodeActivity code = Robolectric.buildActivity(KidBindCodeActivity.class).setup().get();
        String shown = ScreenText.of(code.getWindow().getDecorView());
        assertTrue(shown.contains(code.getString(R.string.str_account_colon) + "k7001"));
        assertTrue(shown.contains(code.getString(R.string.str_password_colon) + "246810"));

        EventBus.getDefault().post(new AppEvent("refresh")); // the bind push from the child phone
        assertTrue(code.isFinishing());
    }
}
