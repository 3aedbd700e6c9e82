package com.melromex.phonemanager.parent.ui.activity.CallWhiteManager;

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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 24: the call whitelist, its numbers and its switch. */
@RunWith(RobolectricTestRunner.class)
public class CallWhiteManagerActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v1/call-white-list/{kidId}\": {\"data\": [{\"whiteListId\": 61, \"kidId\": 7, \"contactsName\": \"Mum\", \"phone\": \"13800000001\"}]},"
            + "\"/api/biz/v1/call-white-list\": {\"data\": null}}");

    private CallWhiteManagerActivity start() {
        CallWhiteManagerActivity activity = Robolectric.buildActivity(CallWhiteManagerActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    private AddCallWhiteActivity add(CallWhiteManagerActivity list, String name, String phone) {
        list.findViewById(R.id.action_right_tv).performClick();
        AddCallWhiteActivity add = Robolectric.buildActivity(AddCallWhiteActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText(name);
        ((EditText) add.findViewById(R.id.etPhone)).setText(phone);
        add.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();
        return add;
    }

    @Test
    public void aNumberIsAdded() {
        logIn("1009");
        AddCallWhiteActivity add = add(start(), "Dad", "13800000002");

        JsonObject sent = json(backend.last("/api/biz/v1/call-white-list").body).getAsJsonObject();
        assertEquals(7, sent.get("kidId").getAsLong());
        assertEquals("Dad", sent.get("contactsName").getAsString());
        assertEquals("13800000002", sent.get("phone").getAsString());
        assertTrue(sent.get("whiteListId") == null || sent.get("whiteListId").isJsonNull());
        assertTrue(add.isFinishing());
    }

    @Test
    public void anEntryIsEditedUnderItsId() {
        logIn("1009");
        CallWhiteManagerActivity list = start();
        row(list.findViewById(R.id.mRecyclerView), 0).performClick();
        AddCallWhiteActivity edit = Robolectric.buildActivity(AddCallWhiteActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("13800000001", ((EditText) edit.findViewById(R.id.etPhone)).getText().toString());
        ((EditText) edit.findViewById(R.id.etName)).setText("Mother");
        edit.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v1/call-white-list").body).getAsJsonObject();
        assertEquals(61, sent.get("whiteListId").getAsLong());
        assertEquals("Mother", sent.get("contactsName").getAsString());
    }

    @Test
    public void theWhitelistIsSwitchedOn() {
        logIn("1009");
        CallWhiteManagerActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"controlledType\":0,\"isClose\":1}"), json(backend.last("/api/biz/v3/kids/openCloseWhiteBlack").body));
    }

    @Test
    public void aRefusedSwitchLeavesTheWhitelistOffAndSaysWhy() throws Exception {
        logIn("1009");
        backend.serve("{\"/api/biz/v3/kids/openCloseWhiteBlack\": {\"code\": 500, \"msg\": \"busy\"}}");
        CallWhiteManagerActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(activity.getString(R.string.action_enable_call_whitelist), ((TextView) activity.findViewById(R.id.btStart)).getText().toString());
        assertEquals("busy", ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void loggedOutShowsTheDemoListAndSendsNothing() {
        CallWhiteManagerActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("妈妈", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        assertTrue(backend.server.requests.isEmpty());
    }

    @Test
    public void aShortNumberIsRefused() {
        logIn("1009");
        AddCallWhiteActivity add = add(start(), "Dad", "12345");

        assertNull(backend.last("/api/biz/v1/call-white-list"));
        assertEquals(add.getString(R.string.addcallwhite_act_str_001), ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }
}
