package com.melromex.phonemanager.parent.ui.activity.self.award;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static com.melromex.phonemanager.parent.CareKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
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

/** Job 46: the rewards shop, its reward items, their points and the exchange history. */
@RunWith(RobolectricTestRunner.class)
public class SelfAwardActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v2/kids/{kidId}/exchanges\": {\"data\": [{\"exchangeId\": 301, \"title\": \"Cinema\", \"points\": 30, \"type\": 0}]},"
            + "\"/api/biz/v2/exchangeicons\": {\"data\": [{\"exchangeIconId\": 1, \"icon\": \"https://cdn.example/i1.png\"}, {\"exchangeIconId\": 2, \"icon\": \"https://cdn.example/i2.png\"}]},"
            + "\"/api/biz/v2/exchanges/{id}\": {\"data\": {\"exchangeId\": 301, \"title\": \"Cinema\", \"description\": \"A film\"}},"
            + "\"/api/biz/v2/kids/{kidId}/exchanges/{id}/exchangedetails\": {\"data\": [{\"exchangeId\": 301, \"name\": \"\", \"points\": 30}]},"
            + "\"/api/biz/v2/kids/{kidId}/exchangedetails\": {\"data\": \"ok\"},"
            + "\"/api/biz/v2/kids/{kidId}/pointflowexchanges\": {\"data\": [{\"title\": \"Cinema\", \"points\": 30, \"createTime\": \"2030-01-01 10:00:00\"}]}}");

    private SelfAwardActivity start() {
        SelfAwardActivity shop = Robolectric.buildActivity(SelfAwardActivity.class).setup().get();
        TestBackend.idle();
        return shop;
    }

    private SelfAwardAddActivity add(String name, String about, String points) throws Exception {
        SelfAwardActivity shop = start();
        // the list and a new item share the path: from here on it answers the save
        backend.serve("{\"/api/biz/v2/kids/{kidId}/exchanges\": {\"data\": \"ok\"}}");
        shop.findViewById(R.id.tvAdd).performClick();
        SelfAwardAddActivity add = Robolectric.buildActivity(SelfAwardAddActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        row(add.findViewById(R.id.mRecyclerView), 1).performClick();
        ((EditText) add.findViewById(R.id.edName)).setText(name);
        ((EditText) add.findViewById(R.id.edMsg)).setText(about);
        ((EditText) add.findViewById(R.id.edPoint)).setText(points);
        add.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();
        return add;
    }

    @Test
    public void aRewardIsCreatedWithItsIcon() throws Exception {
        logIn("1011");
        SelfAwardAddActivity add = add("Ice cream", "One scoop", "20");

        JsonObject sent = json(backend.last("/api/biz/v2/kids/7/exchanges").body).getAsJsonObject();
        assertEquals("POST", backend.last("/api/biz/v2/kids/7/exchanges").method);
        assertEquals("Ice cream", sent.get("title").getAsString());
        assertEquals("One scoop", sent.get("description").getAsString());
        assertEquals("20", sent.get("points").getAsString());
        assertEquals("https://cdn.example/i2.png", sent.get("icon").getAsString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aRewardWithoutPointsIsRefused() throws Exception {
        logIn("1011");
        SelfAwardAddActivity add = add("Ice cream", "One scoop", "");

        assertNull(backend.last("/api/biz/v2/kids/7/exchanges"));
        assertEquals(add.getString(R.string.tip_please_enter_points), toast());
    }

    @Test
    public void aRewardWithNoIconToChooseAsksForOne() throws Exception {
        logIn("1011");
        backend.serve("{\"/api/biz/v2/exchangeicons\": {\"data\": []}}");
        SelfAwardAddActivity add = Robolectric.buildActivity(SelfAwardAddActivity.class, new Intent().putExtra("isAdd", true)).setup().get();
        TestBackend.idle();
        ((EditText) add.findViewById(R.id.edName)).setText("Ice cream");
        ((EditText) add.findViewById(R.id.edMsg)).setText("One scoop");
        ((EditText) add.findViewById(R.id.edPoint)).setText("20");
        add.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v2/kids/7/exchanges"));
        assertEquals(add.getString(R.string.tip_please_select_icon), toast());
    }

    @Test
    public void anEditedRewardKeepsItsSavedIcon() throws Exception {
        logIn("1011");
        backend.serve("{\"/api/biz/v2/exchanges/{id}\": {\"data\": {\"exchangeId\": 301, \"title\": \"Cinema\", \"description\": \"A film\", \"icon\": \"https://cdn.example/i2.png\"}},"
                + "\"/api/biz/v2/kids/{kidId}/exchanges/update\": {\"data\": \"ok\"}}");
        SelfAwardAddActivity edit = Robolectric.buildActivity(SelfAwardAddActivity.class, new Intent().putExtra("exchangeId", 301L)).setup().get();
        TestBackend.idle();
        edit.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v2/kids/7/exchanges/update").body).getAsJsonObject();
        assertEquals("https://cdn.example/i2.png", sent.get("icon").getAsString());
    }

    @Test
    public void aRewardsPointsAreChanged() {
        logIn("1011");
        SelfAwardActivity shop = start();
        row(shop.findViewById(R.id.mRecyclerView), 0).performClick();
        SelfAwardDetailsActivity details = Robolectric.buildActivity(SelfAwardDetailsActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        details.findViewById(R.id.ivEdit).performClick();
        ((EditText) dialog().findViewById(R.id.edName)).setText("50");
        dialog().findViewById(R.id.tvNext).performClick();
        details.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v2/kids/7/exchangedetails").body).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(301, sent.get("exchangeId").getAsLong());
        assertEquals(50, sent.get("points").getAsInt());
    }

    @Test
    public void theExchangeHistoryIsShown() {
        logIn("1011");
        SelfAwardActivity shop = start();
        ((ViewGroup) ((ViewGroup) shop.findViewById(R.id.mSlidingTabLayout)).getChildAt(0)).getChildAt(1).performClick();
        TestBackend.idle();

        RecyclerView history = shop.findViewById(R.id.mRecyclerViewForExchange);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Cinema", ((TextView) row(history, 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
