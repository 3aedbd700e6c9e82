package com.melromex.phonemanager.parent.ui.activity.KidManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.util.SpUtils;

/** Job 8: add a child (KidAddActivity, opened from the care tab with a "from" extra). */
@RunWith(RobolectricTestRunner.class)
public class KidAddActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/kids/save\": {\"data\": 1}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 5}", UserInfoEntity.class));
    }

    private static KidAddActivity fill(String name) {
        KidAddActivity add = Robolectric.buildActivity(KidAddActivity.class, new Intent().putExtra("from", "home")).setup().get();
        ((EditText) add.findViewById(R.id.edKidName)).setText(name);
        add.findViewById(R.id.reGirl).performClick();
        add.findViewById(R.id.tvBirthday).performClick();
        add.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick(); // the picker opens 8 years back
        add.findViewById(R.id.tvIdentity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick(); // the first identity
        return add;
    }

    @Test
    public void aFilledFormAddsTheChild() {
        KidAddActivity add = fill("Amy");
        String birthday = ((TextView) add.findViewById(R.id.tvBirthday)).getText().toString();
        assertTrue(birthday.startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 8) + "-"));
        add.findViewById(R.id.tvNextAdd).performClick();
        TestBackend.idle();

        JsonObject sent = JsonParser.parseString(backend.last("/api/biz/v3/kids/save").body).getAsJsonObject();
        assertEquals(JsonParser.parseString("{\"name\":\"Amy\",\"sex\":0,\"membership\":\"" + add.getString(R.string.str_mom)
                + "\",\"birthday\":\"" + birthday + "\"}"), sent);
        assertEquals("t1", backend.last("/api/biz/v3/kids/save").header("token"));
        assertEquals(add.getString(R.string.str_add_success), CareKit.toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aMissingNameBlocksTheSubmit() {
        KidAddActivity add = fill("");
        add.findViewById(R.id.tvNextAdd).performClick();

        assertEquals(add.getString(R.string.tip_please_fill_child_name), CareKit.toast());
        assertNull(backend.last("/api/biz/v3/kids/save"));
    }

    @Test
    public void aRefusalShowsTheServersMessageAndAllowsARetry() throws Exception {
        backend.serve("{\"/api/biz/v3/kids/save\": {\"code\": 500, \"msg\": \"too many children\"}}");
        KidAddActivity add = fill("Amy");
        add.findViewById(R.id.tvNextAdd).performClick();
        TestBackend.idle();

        assertTrue(ScreenText.dialog().contains("too many children"));
        assertTrue(add.findViewById(R.id.tvNextAdd).isEnabled());
        assertFalse(add.isFinishing());
    }
}
