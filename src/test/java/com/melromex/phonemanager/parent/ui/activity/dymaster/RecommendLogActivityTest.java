package com.melromex.phonemanager.parent.ui.activity.dymaster;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 42: the videos recommended to the child, filtered to unwatched ones, and one taken back. */
@RunWith(RobolectricTestRunner.class)
public class RecommendLogActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/recommendVideo/page\": {\"data\": {\"totalPage\": 1, \"list\": ["
            + "{\"id\": 41, \"title\": \"Decimals\", \"author\": \"Teacher Li\", \"isAlreadyPlayed\": 0},"
            + "{\"id\": 42, \"title\": \"Fractions\", \"author\": \"Teacher Wu\", \"isAlreadyPlayed\": 1}]}}}");

    @Before
    public void login() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setKidId(7);
    }

    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private JsonObject pageRequest() {
        return JsonParser.parseString(backend.last("/api/biz/v1/recommendVideo/page").body).getAsJsonObject();
    }

    @Test
    public void filtersAndTakesARecommendationBack() {
        RecommendLogActivity log = Robolectric.buildActivity(RecommendLogActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView list = log.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(7, pageRequest().get("kidId").getAsLong());
        assertEquals(false, pageRequest().has("isAlreadyPlayed"));

        log.findViewById(R.id.mCheckBox).performClick();
        TestBackend.idle();
        assertEquals(0, pageRequest().get("isAlreadyPlayed").getAsInt());

        row(list, 1).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();
        assertEquals("DELETE", backend.last("/api/biz/v1/recommendvideos/42").method);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Decimals", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aRefusedDeleteKeepsTheRow() throws Exception {
        backend.serve("{\"/api/biz/v1/recommendvideos/{id}\": {\"code\": 500, \"msg\": \"already watched\"}}");
        RecommendLogActivity log = Robolectric.buildActivity(RecommendLogActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView list = log.findViewById(R.id.mRecyclerView);
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("already watched", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
    }
}
