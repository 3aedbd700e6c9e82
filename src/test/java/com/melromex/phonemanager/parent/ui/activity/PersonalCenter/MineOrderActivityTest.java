package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job 52: the order history (Mine → 我的订单). */
@RunWith(RobolectricTestRunner.class)
public class MineOrderActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/person/order/list\": {\"data\": {\"totalPage\": 1, \"list\": "
            + "[{\"dayFormat\": \"12个月\", \"amount\": 199.0, \"payTime\": \"2024-05-01 10:00:00\", \"kidName\": \"小明\", \"model\": \"P40\", "
            + "\"vipOrderGiftList\": []}]}}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
    }

    private static MineOrderActivity open() {
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void listsTheOrdersOfTheFirstPage() {
        MineOrderActivity activity = open();

        assertTrue(backend.last("/api/biz/person/order/list").path.endsWith("?page=1&limit=20"));
        assertEquals("t1", backend.last("/api/biz/person/order/list").header("token"));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoOrder).getVisibility());
        String row = ScreenText.of(ScreenText.row(activity.findViewById(R.id.mRecyclerView), 0));
        assertTrue(row, row.contains("￥199.0") && row.contains("2024-05-01") && row.contains("小明-P40"));
    }

    @Test
    public void withNoOrdersTheEmptyTextShows() throws Exception {
        backend.serve("{\"/api/biz/person/order/list\": {\"data\": {\"list\": [], \"totalPage\": 0}}}");
        MineOrderActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoOrder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mRecyclerView).getVisibility());
    }

    @Test
    public void aRefusedListIsShownAsNoData() throws Exception {
        backend.serve("{\"/api/biz/person/order/list\": {\"code\": 500, \"msg\": \"server busy\"}}");
        open();

        assertTrue(ScreenText.dialog().contains("暂无数据"));
    }
}
