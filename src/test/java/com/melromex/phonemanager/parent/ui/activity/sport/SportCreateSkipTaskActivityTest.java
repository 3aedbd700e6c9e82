package com.melromex.phonemanager.parent.ui.activity.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 33: a first skipping task shows the supported skipping devices until the parent dismisses them. */
@RunWith(RobolectricTestRunner.class)
public class SportCreateSkipTaskActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/motiondevices/1\": {\"data\": [{\"deviceName\": \"Rope S1\"}, {\"deviceName\": \"Rope S2\"}]}}");

    @Test
    public void showsTheSkippingDevicesOnce() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        Robolectric.buildActivity(SportCreateSkipTaskActivity.class).setup();
        TestBackend.idle();
        Dialog devices = ShadowDialog.getLatestDialog();
        assertTrue(devices.isShowing());
        assertEquals(2, ((RecyclerView) devices.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        devices.findViewById(R.id.btCal).performClick();
        assertEquals(true, SpUtils.getBoolean("SportSkipTip", false));

        backend.server.requests.clear();
        Robolectric.buildActivity(SportCreateSkipTaskActivity.class).setup();
        TestBackend.idle();
        assertEquals(null, backend.last("/api/biz/v1/motiondevices/1"));
    }
}
