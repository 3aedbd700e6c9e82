package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job 29, native screens: the child's last position, then the zone list where a zone is switched off. */
@RunWith(RobolectricTestRunner.class)
public class KidPositionActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/kids/position/7\": {\"data\": {\"latitude\": 31.2, \"longitude\": 121.4, \"accuracy\": 30.7, \"address\": \"1 School Road\", \"createTime\": \"2024-05-01 09:30:00\"}},"
            + "\"/api/biz/v1/select-parent-region\": {\"data\": [{\"regionId\": 3, \"name\": \"School\", \"type\": 2, \"positions\": [[121.4, 31.2]]}]}}");

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePositionAndSwitchesAZone() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        KidInfoEntity kid = new KidInfoEntity();
        kid.kidId = 7;
        kid.name = "Mia";
        MyApplication.getMyApplication().setKidInfoEntity(kid);
        KidPositionActivity position = Robolectric.buildActivity(KidPositionActivity.class).setup().get();
        TestBackend.idle();
        assertEquals("1 School Road", text(position, R.id.tvAddress));
        assertEquals("30", text(position, R.id.tvAccuracy));

        position.findViewById(R.id.tvRegion).performClick();
        Intent zones = shadowOf(position).getNextStartedActivity();
        FenceActivity fence = Robolectric.buildActivity(FenceActivity.class, zones).setup().get();
        TestBackend.idle();
        RecyclerView list = fence.findViewById(R.id.mRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("School", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        android.widget.CheckBox zoneSwitch = row.findViewById(R.id.checkbox);
        zoneSwitch.performClick();
        TestBackend.idle();
        // a ticked switch sends status 0 (on), an unticked one 1 (off)
        assertEquals("POST", backend.last("/api/biz/v1/openOrCloase-parent-region/3/" + (zoneSwitch.isChecked() ? 0 : 1)).method);
    }
}
