package com.melromex.phonemanager.parent.ui.activity.self;

import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.DateUtils;

/** Job 47: the growth track, a chart of the last week's points and the plans of the day. */
@RunWith(RobolectricTestRunner.class)
public class SelfTrackActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v5/self-discipline/stat-points\": {\"data\": [{\"promiseDate\": \"2030-01-01 00:00:00\", \"sumPoints\": 4},"
            + " {\"promiseDate\": \"2030-01-02 00:00:00\", \"sumPoints\": -2}]},"
            + "\"/api/biz/v5/self-discipline/stat-template\": {\"data\": [{\"id\": 3, \"templateLabel\": \"homework\", \"promiseName\": \"Homework\", \"status\": 1}]}}");

    @Test
    public void theWeeksPointsAreChartedAndTodaysPlansListed() {
        logIn("1011");
        SelfTrackActivity track = Robolectric.buildActivity(SelfTrackActivity.class).setup().get();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"promiseStartDate\":\"" + DateUtils.getDateOffset(-7) + " 00:00:00\",\"promiseEndDate\":\""
                + DateUtils.getDateOffset(-1) + " 00:00:00\"}"), json(backend.last("/api/biz/v5/self-discipline/stat-points").body));
        List<Entry> points = ((LineDataSet) ((LineData) ((LineChart) track.findViewById(R.id.mLineChart)).getData()).getDataSets().get(0)).getEntries();
        assertEquals(2, points.size());
        assertEquals(-2f, points.get(1).getY(), 0f);

        assertEquals(json("{\"kidId\":7,\"promiseDate\":\"" + DateUtils.getDateOffset(0) + " 00:00:00\"}"), json(backend.last("/api/biz/v5/self-discipline/stat-template").body));
        assertEquals(1, ((RecyclerView) track.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, track.findViewById(R.id.tvNoMsg).getVisibility());
    }
}
