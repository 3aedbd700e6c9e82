package com.melromex.phonemanager.parent.ui.activity.TorraVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.SpUtils;

/** Job 30: the child's event feed for today, yesterday and the day before. */
@RunWith(RobolectricTestRunner.class)
public class TorraVelActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/kids/events/page\": {\"data\": {\"totalPage\": 1, \"list\": ["
            + "{\"createTime\": \"2024-05-01 09:30:12\", \"name\": \"Maps\", \"nameMsg\": \"opened Maps\"}]}}}");

    @Before
    public void login() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        KidInfoEntity kid = new KidInfoEntity();
        kid.kidId = 7;
        MyApplication.getMyApplication().setKidInfoEntity(kid);
    }

    private static JsonObject body(TestBackend backend) {
        return JsonParser.parseString(backend.last("/api/biz/v3/kids/events/page").body).getAsJsonObject();
    }

    @Test
    public void showsTodaysEventsThenYesterdaysOnTheSecondTab() {
        TorraVelActivity activity = Robolectric.buildActivity(TorraVelActivity.class).setup().get();
        TestBackend.idle();
        JsonObject today = body(backend);
        assertEquals(7, today.get("kidId").getAsLong());
        assertEquals(0, today.get("dateType").getAsInt());
        assertEquals(1, today.get("page").getAsInt());
        assertEquals(20, today.get("limit").getAsInt());
        assertEquals("t1", backend.last("/api/biz/v3/kids/events/page").header("token"));
        View page = TorraVelActivity.getTodayFragment(activity).getView();
        RecyclerView list = page.findViewById(R.id.mRecyclerViewData);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llHasEvent).getVisibility());

        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        TestBackend.idle();
        assertEquals(1, body(backend).get("dateType").getAsInt());
        assertTrue(TorraVelActivity.getYesterdayFragment(activity).isVisible());
        assertTrue(TorraVelActivity.getTodayFragment(activity).isHidden());
    }

    @Test
    public void anEmptyDayShowsTheNoEventText() throws Exception {
        backend.serve("{\"/api/biz/v3/kids/events/page\": {\"data\": {\"totalPage\": 0, \"list\": []}}}");
        TorraVelActivity activity = Robolectric.buildActivity(TorraVelActivity.class).setup().get();
        TestBackend.idle();
        View page = TorraVelActivity.getTodayFragment(activity).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvNoEvent).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llHasEvent).getVisibility());
    }

    @Test
    public void aServerErrorShowsItsMessage() throws Exception {
        backend.serve("{\"/api/biz/v3/kids/events/page\": {\"code\": 500, \"msg\": \"kid not found\"}}");
        Robolectric.buildActivity(TorraVelActivity.class).setup();
        TestBackend.idle();
        assertEquals("kid not found", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        backend.serve("{\"/api/biz/v3/kids/events/page\": {\"data\": {\"totalPage\": 3, \"list\": ["
                + "{\"createTime\": \"2024-05-01 09:30:12\", \"name\": \"Maps\", \"nameMsg\": \"opened Maps\"}]}}}");
        TorraVelActivity activity = Robolectric.buildActivity(TorraVelActivity.class).setup().get();
        TestBackend.idle();
        SmartRefreshLayout refresh = TorraVelActivity.getTodayFragment(activity).getView().findViewById(R.id.mRefreshLayout);
        backend.serve("{\"/api/biz/v3/kids/events/page\": {\"code\": 500, \"msg\": \"busy\"}}");
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, body(backend).get("page").getAsInt());

        backend.serve("{}");
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, body(backend).get("page").getAsInt());
    }
}
