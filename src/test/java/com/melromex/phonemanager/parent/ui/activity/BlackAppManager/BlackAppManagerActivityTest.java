package com.melromex.phonemanager.parent.ui.activity.BlackAppManager;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 23: the app-install blacklist, its entries and its switch. */
@RunWith(RobolectricTestRunner.class)
public class BlackAppManagerActivityTest {
    private static final String ONE = "\"/api/biz/v1/app-black-lists/{kidId}\": {\"data\": [{\"appListId\": 51, \"appName\": \"TikTok\", \"packageName\": \"a.tiktok\"}]}";

    @Rule
    public TestBackend backend = new TestBackend("{" + ONE + ","
            + "\"/api/biz/v3/mypersonalapps\": {\"data\": {\"noSetAppList\": [], \"toSetAppList\": [], \"disableAppList\": []}},"
            + "\"/api/biz/v3/personalapps/page\": {\"data\": {\"currPage\": 1, \"totalPage\": 1, \"list\": ["
            + "{\"appName\": \"TikTok\", \"packageName\": \"a.tiktok\"}, {\"appName\": \"TikTok Lite\", \"packageName\": \"a.tiktok.lite\"}]}},"
            + "\"api/biz/v1/app-black-lists\": {\"data\": null}}");

    private BlackAppManagerActivity start() {
        BlackAppManagerActivity activity = Robolectric.buildActivity(BlackAppManagerActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void theListIsSwitchedOn() {
        logIn("1008");
        BlackAppManagerActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"controlledType\":1,\"isClose\":1}"), json(backend.last("/api/biz/v3/kids/openCloseWhiteBlack").body));
        assertEquals(activity.getString(R.string.action_close_app_blacklist), ((TextView) activity.findViewById(R.id.btStart)).getText().toString());
    }

    @Test
    public void aRefusedSwitchLeavesTheListOffAndSaysWhy() throws Exception {
        logIn("1008");
        backend.serve("{\"/api/biz/v3/kids/openCloseWhiteBlack\": {\"code\": 500, \"msg\": \"busy\"}}");
        BlackAppManagerActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(activity.getString(R.string.action_enable_app_blacklist), ((TextView) activity.findViewById(R.id.btStart)).getText().toString());
        assertEquals("busy", ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void aSearchedAppIsAdded() {
        logIn("1008");
        BlackAppManagerActivity list = start();
        list.findViewById(R.id.action_right_tv).performClick();
        BlackAddAppActivity add = Robolectric.buildActivity(BlackAddAppActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        ((EditText) add.findViewById(R.id.edit_query)).setText("Tik");
        TestBackend.idle();
        // TikTok is already listed and comes first; the search adds TikTok Lite
        assertEquals("TikTok Lite", ((TextView) row(add.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.tvName)).getText().toString());
        row(add.findViewById(R.id.mRecyclerView), 1).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"appName\":\"TikTok Lite\",\"packageName\":\"a.tiktok.lite\"}"), json(backend.last("/api/biz/v1/app-black-lists").body));
        assertTrue(add.isFinishing());
    }

    @Test
    public void anEmptyListCannotBeSwitchedOn() throws Exception {
        logIn("1008");
        backend.serve("{\"/api/biz/v1/app-black-lists/{kidId}\": {\"data\": []}}");
        BlackAppManagerActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v3/kids/openCloseWhiteBlack"));
        assertEquals(activity.getString(R.string.tip_please_add_app_blacklist_first), ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void removingTheLastEntrySwitchesTheListOff() {
        logIn("1008").openAppBlack = 1;
        BlackAppManagerActivity activity = start();
        row(activity.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.ivDelete).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();

        assertEquals("DELETE", backend.last("/api/biz/v1/app-black-lists/51").method);
        assertEquals(json("{\"kidId\":7,\"controlledType\":1,\"isClose\":0}"), json(backend.last("/api/biz/v3/kids/openCloseWhiteBlack").body));
    }
}
