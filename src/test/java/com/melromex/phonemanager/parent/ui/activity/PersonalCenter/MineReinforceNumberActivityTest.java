package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** Job 6: the child-unbind password and its security question (MineReinforceNumber → Reset → Question). */
@RunWith(RobolectricTestRunner.class)
public class MineReinforceNumberActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/person/account/unbind/question\": {\"data\": {\"unbindQuestion\": \"pet?\", \"unbindAnswer\": \"cat\"}},"
            + "\"/api/biz/person/account/v2/modify/unbindPassword\": {\"data\": {}}}");

    private static <T extends android.app.Activity> T start(Class<T> screen, String unbindPassword, Intent intent) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 5, \"unbindPassword\": " + unbindPassword + "}", UserInfoEntity.class));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Sets the first password (no password yet) with a question, typing the password and its repeat. */
    private static MineReinforceNumberActivity setFirst(String password, String again) {
        MineReinforceNumberActivity set = start(MineReinforceNumberActivity.class, "null", new Intent());
        type(set, R.id.edPwdQuestion, "first pet?");
        type(set, R.id.edPwdAnswer, "cat");
        type(set, R.id.edPwd, password);
        type(set, R.id.edPwdAgain, again);
        set.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();
        return set;
    }

    /** Submits screen and checks the body it sent to path. */
    private void submitSends(android.app.Activity screen, String path, String body) {
        screen.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString(body), JsonParser.parseString(backend.last(path).body));
    }

    @Test
    public void theFirstPasswordIsSetWithAQuestion() throws Exception {
        backend.serve("{\"/api/biz/person/account/unbind/question\": {\"data\": {}}}");
        MineReinforceNumberActivity set = setFirst("123456", "123456");

        assertEquals(View.VISIBLE, set.findViewById(R.id.llPwdQuestion).getVisibility());
        assertEquals(JsonParser.parseString("{\"unbindPassword\":\"123456\",\"confirmPassword\":\"123456\",\"unbindQuestion\":\"first pet?\",\"unbindAnswer\":\"cat\"}"),
                JsonParser.parseString(backend.last("/api/biz/person/account/v1/modify/question").body));
        assertEquals(set.getString(R.string.str_settings_success), ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
    }

    @Test
    public void mismatchedPasswordsAreNotSent() throws Exception {
        backend.serve("{\"/api/biz/person/account/unbind/question\": {\"data\": {}}}");
        MineReinforceNumberActivity set = setFirst("123456", "654321");

        assertTrue(ScreenText.dialog().contains(set.getString(R.string.tip_two_passwords_mismatch)));
        assertNull(backend.last("/modify/question"));
    }

    @Test
    public void aRefusedPasswordShowsTheServersMessageAndStays() throws Exception {
        backend.serve("{\"/api/biz/person/account/unbind/question\": {\"data\": {}},"
                + "\"/api/biz/person/account/v1/modify/question\": {\"code\": 500, \"msg\": \"password too weak\"}}");
        MineReinforceNumberActivity set = setFirst("123456", "123456");

        assertTrue(ScreenText.dialog().contains("password too weak"));
        assertFalse(set.isFinishing());
    }

    @Test
    public void changingNeedsTheOldPassword() {
        MineReinforceNumberActivity change = start(MineReinforceNumberActivity.class, "\"111111\"", new Intent());
        assertEquals(View.VISIBLE, change.findViewById(R.id.llOldPwd).getVisibility());
        type(change, R.id.edOldPwd, "999999");
        type(change, R.id.edPwd, "222222");
        type(change, R.id.edPwdAgain, "222222");
        change.findViewById(R.id.tvSubmit).performClick();
        assertTrue(ScreenText.dialog().contains(change.getString(R.string.tip_please_enter_valid_old_password)));
        assertNull(backend.last("/modify/unbindPassword"));

        type(change, R.id.edOldPwd, "111111");
        submitSends(change, "/api/biz/person/account/modify/unbindPassword", "{\"unbindPassword\":\"222222\",\"confirmPassword\":\"222222\"}");
    }

    @Test
    public void aForgottenPasswordIsResetByTheAnswer() {
        MineReinforceNumberActivity change = start(MineReinforceNumberActivity.class, "\"111111\"", new Intent());
        change.findViewById(R.id.tvReset).performClick();
        MineReinforceNumberResetActivity reset = start(MineReinforceNumberResetActivity.class, "\"111111\"", shadowOf(change).getNextStartedActivity());
        assertEquals("pet?", ((TextView) reset.findViewById(R.id.tvPwdQuestion)).getText().toString());
        type(reset, R.id.edPwdAnswer, "cat");
        type(reset, R.id.edPwd, "333333");
        type(reset, R.id.edPwdAgain, "333333");
        submitSends(reset, "/api/biz/person/account/v2/modify/unbindPassword",
                "{\"unbindPassword\":\"333333\",\"confirmPassword\":\"333333\",\"unbindAnswer\":\"cat\"}");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void theQuestionIsChangedByTheOldAnswer() {
        MineReinforceNumberResetActivity reset = start(MineReinforceNumberResetActivity.class, "\"111111\"", new Intent());
        reset.findViewById(R.id.tvReset).performClick();
        MineReinforceNumberQuestionActivity question = start(MineReinforceNumberQuestionActivity.class, "\"111111\"", shadowOf(reset).getNextStartedActivity());
        type(question, R.id.edPwdAnswer, "cat");
        type(question, R.id.edPwdQuestion, "first school?");
        type(question, R.id.edPwdAnswerNew, "oak");
        submitSends(question, "/api/biz/person/account/v2/modify/unbindPassword",
                "{\"newUnbindQuestion\":\"first school?\",\"newUnbindAnswer\":\"oak\",\"unbindAnswer\":\"cat\"}");
        assertTrue(question.isFinishing());
    }
}
