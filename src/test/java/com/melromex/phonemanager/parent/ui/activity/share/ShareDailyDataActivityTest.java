package com.melromex.phonemanager.parent.ui.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.KidPosition.WebPositionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 36: the H5 page hands a day's pictures to the share screen, which sends them to the chosen platform. */
@RunWith(RobolectricTestRunner.class)
public class ShareDailyDataActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    private static WebPositionActivity page() {
        return Robolectric.buildActivity(WebPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebPositionActivity.class)).setup().get();
    }

    private static WebPositionActivity.JS js(WebPositionActivity page) {
        return (WebPositionActivity.JS) shadowOf((WebView) page.webView.getView()).getJavascriptInterface("android");
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString();
    }

    @Test
    public void sharesTheDaysPicturesToWechat() {
        WebPositionActivity page = page();
        js(page).shareMoreImgs("Mia's day", "3h on the phone", "[\"https://img.example/day1.png\"]", 1);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareDailyDataActivity.class.getName(), intent.getComponent().getClassName());

        ShareDailyDataActivity share = Robolectric.buildActivity(ShareDailyDataActivity.class, intent).setup().get();
        assertEquals("Mia's day", ((TextView) share.findViewById(R.id.tvTopTitle)).getText().toString());
        assertEquals("3h on the phone", ((TextView) share.findViewById(R.id.tvToExplain)).getText().toString());
        share.findViewById(R.id.tvTest).performClick();
        // the share SDK stand-in has no WeChat to share to
        assertEquals(share.getString(R.string.str_share_fail), toastText());
    }

    @Test
    public void withoutPicturesNothingIsShared() {
        ShareDailyDataActivity share = Robolectric.buildActivity(ShareDailyDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareDailyDataActivity.class).putExtra("type", 1)).setup().get();
        share.findViewById(R.id.tvTest).performClick();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFailedXiaohongshuShareIsReportedToThePageAsCancelled() {
        WebPositionActivity page = page();
        js(page).shareMoreImgs("Mia's day", "3h", "[\"https://img.example/day1.png\"]", 4);
        ShareDailyDataActivity share = Robolectric.buildActivity(ShareDailyDataActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        share.findViewById(R.id.llShareTest).performClick();
        TestBackend.idle();
        assertEquals("javascript:shareCallback('4','cancel')", shadowOf((WebView) page.webView.getView()).getLastLoadedUrl());
    }
}
