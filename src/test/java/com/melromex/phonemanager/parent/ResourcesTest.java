package com.melromex.phonemanager.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: aapt's R keeps the ids that public.xml pins, and the app theme is AppCompat's. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsNameTheAppsResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(0x7f120ce1, R.string.tip_enter_app_name_to_search);
        assertEquals("tip_enter_app_name_to_search", res.getResourceEntryName(0x7f120ce1));
        assertEquals(0x7f080198, R.drawable.ic_launcher);
        assertNotNull(res.getDrawable(R.drawable.ic_launcher, null));
        assertEquals(0x7f13000c, R.style.AppTheme);
        assertEquals(16, R.styleable.StateButton_unableTextColor);
    }

    @Test
    public void appCompatActivityStartsWithTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
    }
}
