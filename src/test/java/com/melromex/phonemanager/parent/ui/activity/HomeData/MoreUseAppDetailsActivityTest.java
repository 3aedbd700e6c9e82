package com.melromex.phonemanager.parent.ui.activity.HomeData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 32: the 7-day frequent-app details the care tab opens with the app as JSON. */
@RunWith(RobolectricTestRunner.class)
public class MoreUseAppDetailsActivityTest {
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAppsSevenDayFigures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreUseAppDetailsActivity.class)
                .putExtra("oftenUseApps", "{\"appName\": \"Game\", \"useCount\": 12, \"useTime\": 150, \"useRatio\": 0.456}");
        MoreUseAppDetailsActivity activity = Robolectric.buildActivity(MoreUseAppDetailsActivity.class, intent).setup().get();
        assertEquals("Game", text(activity, R.id.tvAppName));
        assertEquals("12", text(activity, R.id.tvUseCount));
        assertEquals("2", text(activity, R.id.tvUseTime));
        assertEquals("45%", text(activity, R.id.tvUseScale));

        activity.findViewById(R.id.btSubmit).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString().contains("Game"));
    }
}
