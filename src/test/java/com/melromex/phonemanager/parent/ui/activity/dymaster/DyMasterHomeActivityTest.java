package com.melromex.phonemanager.parent.ui.activity.dymaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.video.VideoListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.SpUtils;

/** Job 42, trial: the teaching videos Douyin finds for a sample topic, and one of them played. */
@RunWith(RobolectricTestRunner.class)
public class DyMasterHomeActivityTest {
    private static String video(int i) {
        return "{\"item_id\": \"v" + i + "\", \"title\": \"Decimals " + i + "\", \"videoUrl\": \"https://video.example/" + i + ".mp4\"}";
    }

    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/douyin/search\": {\"data\": ["
            + video(1) + "," + video(2) + "," + video(3) + "," + video(4) + "," + video(5) + "]}}");

    @Test
    public void showsFourFoundVideosAndPlaysOne() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        DyMasterHomeActivity trial = Robolectric.buildActivity(DyMasterHomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        JsonObject search = JsonParser.parseString(backend.last("/api/biz/v1/douyin/search").body).getAsJsonObject();
        assertEquals(trial.getString(R.string.label_grade_4_math_decimals_meaning), search.get("keyword").getAsString());
        RecyclerView videos = trial.findViewById(R.id.mRecyclerView);
        assertEquals(4, videos.getAdapter().getItemCount());

        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 5000);
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = null;
        for (int i = 0; i < 50 && player == null; i++) {
            Thread.sleep(100);
            player = shadowOf(trial).getNextStartedActivity();
        }
        assertEquals(VideoListActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("position", -1));
    }
}
