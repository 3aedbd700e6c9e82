package com.melromex.phonemanager.parent.douyinapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Douyin auth callback: an intent the SDK can't read leaves it open; an auth answer closes it. */
@RunWith(RobolectricTestRunner.class)
public class DouYinEntryActivityTest {
    @Test
    public void onlyAnAuthAnswerClosesIt() {
        DouYinEntryActivity activity = Robolectric.buildActivity(DouYinEntryActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        Authorization.Response response = new Authorization.Response();
        response.errorCode = -2;
        activity.onResponse(response);
        assertTrue(activity.isFinishing());
    }
}
