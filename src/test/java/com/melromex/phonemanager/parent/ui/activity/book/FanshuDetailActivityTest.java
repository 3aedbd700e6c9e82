package com.melromex.phonemanager.parent.ui.activity.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 57: the Fanshu book page: open the Fanshu app, or its store listing when it is missing. */
@RunWith(RobolectricTestRunner.class)
public class FanshuDetailActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Test
    public void withoutFanshuTheButtonLeadsToItsStoreListing() {
        FanshuDetailActivity activity = Robolectric.buildActivity(FanshuDetailActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btSubmit);
        assertEquals(activity.getString(R.string.action_go_app_store_download), button.getText().toString());

        button.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=io.dushu.fandengreader", store.getDataString());
    }
}
