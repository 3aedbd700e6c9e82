package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 57: the five-star page: rating the app in a store. (A device with a store app cannot be set up
 * here: with resolve infos registered, Robolectric's PackageManager needs the jre Guava, and the
 * build's guava-android wins.)
 */
@RunWith(RobolectricTestRunner.class)
public class MineGoodActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Test
    public void withNoStoreAppOnTheDeviceNothingOpens() {
        MineGoodActivity activity = Robolectric.buildActivity(MineGoodActivity.class).setup().get();
        activity.findViewById(R.id.tvSub).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
