package com.melromex.phonemanager.parent.ui.activity.browser;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** Job 26: the safe browser's website filter, its lists and the browsing history. */
@RunWith(RobolectricTestRunner.class)
public class SybBrowserSettingsActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v1/kidwebsiteinfos/{kidId}\": {\"data\": {\"isOpenWebsiteFilter\": 0, \"websiteFilterModel\": 1,"
            + " \"blackUrlList\": [{\"id\": 91, \"url\": \"bad.example\"}], \"whiteUrlList\": []}},"
            + "\"/api/biz/v1/kidwebsiteinfos\": {\"data\": [{\"id\": 92, \"url\": \"games.example\"}]},"
            + "\"/api/biz/v1/kids/websiteFilter\": {\"data\": null},"
            + "\"/api/biz/v1/visitLog/page\": {\"data\": {\"totalPage\": 1, \"list\": ["
            + "{\"title\": \"Videos\", \"url\": \"https://video.example/a\"}, {\"title\": \"Bad\", \"url\": \"https://bad.example/x\"}]}}}");

    private SybBrowserSettingsActivity start() {
        SybBrowserSettingsActivity activity = Robolectric.buildActivity(SybBrowserSettingsActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    private void add(SybBrowserSettingsActivity activity, String url) {
        ((EditText) activity.findViewById(R.id.editUrl)).setText(url);
        activity.findViewById(R.id.tvAdd).performClick();
        TestBackend.idle();
    }

    @Test
    public void aSiteIsBlockedByItsHost() {
        logIn("1005");
        add(start(), "https://games.example/play");

        assertEquals(json("{\"kidId\":7,\"websiteFilterModel\":1,\"urls\":[\"games.example\"]}"), json(backend.last("/api/biz/v1/kidwebsiteinfos").body));
    }

    @Test
    public void theFilterIsTurnedOnInTheChosenMode() {
        logIn("1005");
        SybBrowserSettingsActivity activity = start();
        activity.findViewById(R.id.tvSubmit).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"isOpenWebsiteFilter\":1,\"websiteFilterModel\":1,\"isAuthorizeAddRiskWebsite\":0}"),
                json(backend.last("/api/biz/v1/kids/websiteFilter").body));
    }

    @Test
    public void aSiteAlreadyBlockedIsNotSentAgain() {
        logIn("1005");
        SybBrowserSettingsActivity activity = start();
        add(activity, "bad.example");

        assertNull(backend.last("/api/biz/v1/kidwebsiteinfos"));
        assertEquals(activity.getString(R.string.status_url_added), ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void aSiteFromTheHistoryIsBlocked() {
        logIn("1005");
        SybBrowserSettingsActivity settings = start();
        settings.findViewById(R.id.tvLogs).performClick();
        BrowserLogsActivity logs = Robolectric.buildActivity(BrowserLogsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        row(logs.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvAddUrl).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"websiteFilterModel\":1,\"urls\":[\"video.example\"]}"), json(backend.last("/api/biz/v1/kidwebsiteinfos").body));
    }
}
