package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 53: a guardian's details: edit the role, remove them, leave or dismiss the group, by who is looking. */
@RunWith(RobolectricTestRunner.class)
public class MineFamilyDetailsActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/family/group/member/{id}\": {\"data\": "
            + "{\"id\": 6, \"parentId\": 4, \"parentRole\": 2, \"membership\": \"爸爸\", \"familyFlockId\": 42, \"phone\": \"13900000000\"}},"
            + "\"/api/biz/v3/family/group/update\": {\"data\": \"ok\"}, \"/api/biz/v3/family/group/out\": {\"data\": \"ok\"},"
            + "\"/api/biz/v3/family/group/quit\": {\"data\": \"ok\"}}");

    /** The member page (guardian 4 of group 42) as seen by parent parentId with role parentRole. */
    private static MineFamilyDetailsActivity openAs(long parentId, int parentRole) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson(
                "{\"parentId\": " + parentId + ", \"parentRole\": " + parentRole + "}", UserInfoEntity.class));
        MineFamilyDetailsActivity activity = Robolectric.buildActivity(MineFamilyDetailsActivity.class, new Intent().putExtra("id", 6L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static void confirm(MineFamilyDetailsActivity activity) {
        activity.findViewById(R.id.tvSub).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
    }

    @Test
    public void theCreatorMakesTheGuardianAnAdmin() {
        MineFamilyDetailsActivity activity = openAs(3, 0);
        assertEquals("13900000000", ((TextView) activity.findViewById(R.id.tvPhone)).getText().toString());
        activity.findViewById(R.id.tvPermission).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llManager).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSub).performClick();
        activity.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        assertEquals("PUT", backend.last("/api/biz/v3/family/group/update").method);
        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v3/family/group/update").body).getAsJsonObject();
        assertEquals(6, body.get("id").getAsLong());
        assertEquals(42, body.get("familyFlockId").getAsLong());
        assertEquals(1, body.get("parentRole").getAsInt());
        assertEquals("爸爸", body.get("membership").getAsString());
        assertEquals(activity.getString(R.string.str_save_success), ScreenText.toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCreatorRemovesTheGuardianAfterConfirming() {
        MineFamilyDetailsActivity activity = openAs(3, 0);
        assertEquals(activity.getString(R.string.action_remove_from_family), ((TextView) activity.findViewById(R.id.tvSub)).getText().toString());
        confirm(activity);

        assertEquals("DELETE", backend.last("/api/biz/v3/family/group/out").method);
        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v3/family/group/out").body).getAsJsonObject();
        assertEquals(4, body.get("outParentId").getAsLong());
        assertEquals(42, body.get("familyFlockId").getAsLong());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGuardianLeavesTheGroup() {
        MineFamilyDetailsActivity activity = openAs(4, 2);
        assertEquals(activity.getString(R.string.action_exit_family), ((TextView) activity.findViewById(R.id.tvSub)).getText().toString());
        confirm(activity);

        assertEquals(42, JsonParser.parseString(backend.last("/api/biz/v3/family/group/quit").body).getAsJsonObject().get("familyFlockId").getAsLong());
        assertEquals(activity.getString(R.string.status_exit_success), ScreenText.toast());
    }

    @Test
    public void anotherGuardianCanNeitherEditNorRemove() {
        MineFamilyDetailsActivity activity = openAs(5, 2);

        assertEquals(View.GONE, activity.findViewById(R.id.action_right_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSub).getVisibility());
        assertTrue(!activity.findViewById(R.id.tvPermission).isEnabled());
    }
}
