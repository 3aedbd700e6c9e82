package com.melromex.phonemanager.parent.ui.activity.NetworkBlackManager;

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

import com.google.gson.JsonObject;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the older website blacklist, its entries and its switch. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v1/name-list/blocklist/{kidId}\": {\"data\": [{\"nameListId\": 71, \"unionId\": 7, \"websiteName\": \"Games\", \"url\": \"games.example\"}]},"
            + "\"api/biz/v1/policy-name-list\": {\"data\": null},"
            + "\"/api/biz/v1/policy-name-list/{id}\": {\"data\": null}}");

    private NetworkManagerActivity start() {
        NetworkManagerActivity activity = Robolectric.buildActivity(NetworkManagerActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    private AddNetWorkActivity add(NetworkManagerActivity list, String name, String url) {
        list.findViewById(R.id.action_right_tv).performClick();
        AddNetWorkActivity add = Robolectric.buildActivity(AddNetWorkActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etTitle)).setText(name);
        ((EditText) add.findViewById(R.id.etUrl)).setText(url);
        add.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();
        return add;
    }

    @Test
    public void aSiteIsAdded() {
        logIn("1010");
        AddNetWorkActivity add = add(start(), "Chat", "chat.example");

        JsonObject sent = json(backend.last("/api/biz/v1/policy-name-list").body).getAsJsonObject();
        assertEquals(7, sent.get("unionId").getAsLong());
        assertEquals("Chat", sent.get("websiteName").getAsString());
        assertEquals("chat.example", sent.get("url").getAsString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void anEntryIsDeleted() {
        logIn("1010");
        NetworkManagerActivity list = start();
        row(list.findViewById(R.id.mRecyclerView), 0).performClick();
        AddNetWorkActivity edit = Robolectric.buildActivity(AddNetWorkActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.tvDelete).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();

        assertEquals("DELETE", backend.last("/api/biz/v1/policy-name-list/71").method);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theBlacklistIsSwitchedOn() {
        logIn("1010");
        NetworkManagerActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"controlledType\":2,\"isClose\":1}"), json(backend.last("/api/biz/v3/kids/openCloseWhiteBlack").body));
    }

    @Test
    public void aRefusedSwitchLeavesTheBlacklistOffAndSaysWhy() throws Exception {
        logIn("1010");
        backend.serve("{\"/api/biz/v3/kids/openCloseWhiteBlack\": {\"code\": 500, \"msg\": \"busy\"}}");
        NetworkManagerActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(activity.getString(R.string.action_enable_website_blacklist), ((TextView) activity.findViewById(R.id.btStart)).getText().toString());
        assertEquals("busy", ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void aUrlWithoutADotIsRefused() {
        logIn("1010");
        AddNetWorkActivity add = add(start(), "Chat", "localhost");

        assertNull(backend.last("/api/biz/v1/policy-name-list"));
        assertEquals(add.getString(R.string.tip_please_enter_valid_website_url), ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }
}
