package com.melromex.phonemanager.parent.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 55: the feedback and FAQ web pages the Mine tab opens. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackWebviewActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Test
    public void theFeedbackPageIsLoadedUncached() {
        FeedbackWebviewActivity activity = Robolectric.buildActivity(FeedbackWebviewActivity.class,
                new Intent().putExtra("url", "https://support.qq.com/product/YOUR_PRODUCT_ID")).setup().get();
        com.tencent.smtt.sdk.WebView page = activity.findViewById(R.id.webView);

        assertTrue(shadowOf((WebView) page.getView()).getLastLoadedUrl().startsWith("https://support.qq.com/product/YOUR_PRODUCT_ID?time="));
    }
}
