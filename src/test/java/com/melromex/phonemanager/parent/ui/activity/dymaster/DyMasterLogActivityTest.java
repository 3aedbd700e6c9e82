package com.melromex.phonemanager.parent.ui.activity.dymaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job 42, history: the videos the child watched, grouped by day, narrowed to a subject, and one replayed. */
@RunWith(RobolectricTestRunner.class)
public class DyMasterLogActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v1/kidStudyKnowledge/subject/list\": {\"data\": [\"Maths\", \"English\"]},"
            + "\"/api/biz/v1/kidstudyvideohistorys/page\": {\"data\": {\"totalPage\": 1, \"list\": ["
            + "  {\"title\": \"Decimals\", \"videoOriginalUrl\": \"https://video.example/1.mp4\", \"createTime\": \"2024-05-01 10:00:00\"},"
            + "  {\"title\": \"Fractions\", \"videoOriginalUrl\": \"https://video.example/2.mp4\", \"createTime\": \"2024-05-01 09:00:00\"},"
            + "  {\"title\": \"Verbs\", \"videoOriginalUrl\": \"https://video.example/3.mp4\", \"createTime\": \"2024-04-30 20:00:00\"}]}}}");

    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void listsTheWatchedVideosBySubjectAndReplaysOne() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setKidId(7);
        DyMasterLogActivity log = Robolectric.buildActivity(DyMasterLogActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView videos = log.findViewById(R.id.rvMain);
        assertEquals(3, videos.getAdapter().getItemCount());
        // a date header on the first video of each day only
        assertEquals(View.VISIBLE, row(videos, 0).findViewById(R.id.tvDate).getVisibility());
        assertEquals(View.GONE, row(videos, 1).findViewById(R.id.tvDate).getVisibility());
        assertEquals(View.VISIBLE, row(videos, 2).findViewById(R.id.tvDate).getVisibility());

        RecyclerView subjects = log.findViewById(R.id.mSubjectRecyclerView);
        assertEquals("English", ((TextView) row(subjects, 1).findViewById(R.id.tvSubject)).getText().toString());
        row(subjects, 1).performClick();
        TestBackend.idle();
        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v1/kidstudyvideohistorys/page").body).getAsJsonObject();
        assertEquals("English", body.get("subject").getAsString());
        assertEquals(1, body.get("number").getAsInt());
        assertEquals(7, body.get("kidId").getAsLong());

        row(videos, 2).performClick();
        Intent player = null;
        for (int i = 0; i < 50 && player == null; i++) {
            Thread.sleep(100);
            player = shadowOf(log).getNextStartedActivity();
        }
        assertEquals(VideoLogListActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("position", -1));
        assertEquals("English", player.getStringExtra("subject"));
    }
}
