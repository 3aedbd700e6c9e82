package com.melromex.phonemanager.parent.ui.activity.KidManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 13 (legacy, no caller): the kid list and the kid's "more" page with the child's cancel request. */
@RunWith(RobolectricTestRunner.class)
public class KidListActivityTest {
    private static final String ASKING = "{\"kidId\": 7, \"name\": \"Tom\", \"deviceId\": 70, \"applyCancel\": 1, \"parentRole\": 0,"
            + " \"mac\": \"AA:BB\", \"deviceInfo\": {\"deviceId\": 70, \"model\": \"XIAOMI|M2\"}}";

    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/kids/list\": {\"data\": [{\"kidId\": 7, \"name\": \"Tom\", \"account\": \"k7001\", \"sex\": 1}, {\"kidId\": 9, \"name\": \"Amy\", \"vipEndTime\": \"2030-01-01\"}]},"
            + "\"/api/biz/v3/kids/kidInfo/7\": {\"data\": " + ASKING + "},"
            + "\"/api/biz/v3/kids/{kidId}/applyCancel/{type}\": {\"data\": \"ok\"},"
            + "\"/api/biz/v3/kids/{kidId}/kid-devices/devices/{deviceId}/delete\": {\"data\": {}}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 5}", UserInfoEntity.class));
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson(ASKING, KidInfoEntity.class));
    }

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static RecyclerView rows(KidListActivity list) {
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    @Test
    public void listsTheKidsWithAnAddRow() {
        KidListActivity list = start(KidListActivity.class, new Intent());
        RecyclerView rows = rows(list);
        assertEquals(3, rows.getAdapter().getItemCount());
        String shown = ScreenText.of(rows);
        assertTrue(shown.contains("Tom") && shown.contains("k7001") && shown.contains("2030-01-01"));

        rows.getChildAt(0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(KidDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7L, details.getLongExtra("kidId", 0));
        rows.getChildAt(2).performClick();
        assertEquals(KidAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noKidsShowsTheEmptyState() throws Exception {
        backend.serve("{\"/api/biz/v3/kids/list\": {\"data\": []}}");
        KidListActivity list = start(KidListActivity.class, new Intent());

        assertEquals(View.VISIBLE, list.findViewById(R.id.llNotKid).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.mRecyclerView).getVisibility());
    }

    @Test
    public void rejectingTheChildsCancelRequestSendsIt() {
        start(KidMoreActivity.class, new Intent().putExtra("kidId", 7L));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"kidId\":7}"), JsonParser.parseString(backend.last("/api/biz/v3/kids/7/applyCancel/2").body));
    }

    @Test
    public void agreeingToTheCancelRequestUnbindsTheDevice() {
        KidMoreActivity more = start(KidMoreActivity.class, new Intent().putExtra("kidId", 7L));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"unbindReason\":\"\"}"),
                JsonParser.parseString(backend.last("/api/biz/v3/kids/7/kid-devices/devices/70/delete").body));
        assertEquals(more.getString(R.string.str_cancel_account_success), CareKit.toast());
        assertTrue(more.isFinishing());
    }

    @Test
    public void tappingDeleteOrUnbindWithoutTheKidLoadedDoesNothing() throws Exception {
        backend.serve("{\"/api/biz/v3/kids/kidInfo/7\": {\"code\": 500, \"msg\": \"busy\"}}");
        KidMoreActivity more = start(KidMoreActivity.class, new Intent().putExtra("kidId", 7L));
        more.findViewById(R.id.action_right_tv).performClick();
        more.findViewById(R.id.tvUnbind).performClick();

        assertNull(shadowOf(more).getNextStartedActivity());
        assertFalse(more.isFinishing());
    }
}
