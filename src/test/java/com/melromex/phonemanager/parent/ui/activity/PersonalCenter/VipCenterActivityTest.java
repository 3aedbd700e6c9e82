package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.backend.BackendStandIn;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.util.SpUtils;

/** Job 50: buying a membership in the VIP centre (Mine → 购买会员). */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
    private static final String GOOD = "{\"vipGoodsId\": 7, \"name\": \"12个月\", \"price\": 199, "
            + "\"vipControlledModuleRespVoList\": [{\"moduleCode\": \"1003\"}], \"vipGoodsGiftRespVoList\": []}";

    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/vipgoodss\": {\"data\": [" + GOOD + "]},"
            + "\"/api/biz/v1/vipcontrolledmodules/list\": {\"data\": [{\"moduleCode\": \"1003\", \"moduleCategory\": 0}]},"
            + "\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 3, \"balanceAmount\": 50}}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 3, \"balanceAmount\": 50}", UserInfoEntity.class));
        KidInfoEntity kid = new Gson().fromJson("{\"kidId\": 9, \"name\": \"小明\", \"state\": 1, \"deviceInfo\": {\"deviceId\": 55, \"model\": \"HUAWEI|P40\"}}", KidInfoEntity.class);
        MyApplication.getMyApplication().setKidInfoEntityList(new ArrayList<>(Collections.singletonList(kid)));
    }

    private VipCenterActivity open() {
        VipCenterActivity activity = Robolectric.buildActivity(VipCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCenterActivity.class).putExtra("from", "首页")).setup().get();
        TestBackend.idle();
        return activity;
    }

    /** The screen's own view with this id, not one of a list row's (the package rows have a tvName too). */
    private static View own(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = own(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void wechatOrderForTheKidIsRefusedAndGrantsNoVip() {
        VipCenterActivity activity = open();
        assertTrue(backend.last("/api/biz/v3/vipgoodss").path.contains("vipType=3"));
        assertTrue(ScreenText.of(activity.findViewById(R.id.mRecyclerView)).contains("12个月"));
        assertEquals("199.00", ((TextView) activity.findViewById(R.id.tvPrice)).getText().toString());

        activity.findViewById(R.id.cbWechat).performClick();
        activity.findViewById(R.id.tvPay).performClick();
        TestBackend.idle();

        BackendStandIn.Recorded order = backend.last("/api/biz/v2/viporders");
        assertEquals("POST", order.method);
        assertEquals("t1", order.header("token"));
        JsonObject body = JsonParser.parseString(order.body).getAsJsonObject();
        assertEquals(7, body.get("vipGoodsId").getAsInt());
        assertEquals(55, body.get("deviceId").getAsLong());
        assertEquals(1, body.get("payType").getAsInt());
        // the shipped backend refuses the order: its message is shown, nothing is bought
        assertTrue(ScreenText.dialog().contains("payment unavailable"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.mMyVipRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anAcceptedWechatOrderWithoutWechatInstalledGrantsNothing() throws Exception {
        backend.serve("{\"/api/biz/v2/viporders\": {\"data\": {\"boughtNum\": 1, \"orderString\": "
                + "\"{\\\"appid\\\": \\\"wx1\\\", \\\"sign\\\": \\\"s\\\"}\"}}}");
        VipCenterActivity activity = open();
        activity.findViewById(R.id.cbWechat).performClick();
        activity.findViewById(R.id.tvPay).performClick();
        TestBackend.idle();

        assertEquals(activity.getString(R.string.tip_wechat_not_installed_cannot_pay), ScreenText.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void balanceThatCoversThePriceOrdersWithoutPaying() throws Exception {
        backend.serve("{\"/api/biz/v3/vipgoodss\": {\"data\": [" + GOOD.replace("199", "30") + "]},"
                + "\"/api/biz/v3/viporders\": {\"data\": {\"boughtNum\": 1}},"
                + "\"/api/biz/v3/kids/list\": {\"data\": [{\"kidId\": 9, \"name\": \"小明\", \"vipEndTime\": \"2030-01-01 00:00:00\", "
                + "\"vipControlledModuleCode\": \"1003\", \"deviceInfo\": {\"deviceId\": 55}}]}}");
        VipCenterActivity activity = open();
        activity.findViewById(R.id.cbBalance).performClick();
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.tvPrice)).getText().toString());
        activity.findViewById(R.id.tvPay).performClick();
        TestBackend.idle();

        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v3/viporders").body).getAsJsonObject();
        assertEquals(30, body.get("balanceAmount").getAsDouble(), 0);
        assertEquals(55, body.get("deviceId").getAsLong());
        assertTrue(!body.has("payType"));
        assertTrue(ScreenText.dialog().contains("12个月" + activity.getString(R.string.buysuccess_dlg_cplx_str_001)));
        // the kid's membership is shown as the server now reports it
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.mMyVipRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void withNoPackageOnSalePayingSendsNoOrder() throws Exception {
        backend.serve("{\"/api/biz/v3/vipgoodss\": {\"data\": []}}");
        VipCenterActivity activity = open();
        activity.findViewById(R.id.tvPay).performClick();
        TestBackend.idle();

        assertEquals(activity.getString(R.string.tip_package_unselected), ScreenText.toast());
        assertNull(backend.last("/viporders"));
    }

    @Test
    public void theOrderIsForTheKidPickedAndThePackagesOfTheTypePicked() {
        MyApplication.getMyApplication().getKidInfoEntityList().add(new Gson().fromJson(
                "{\"kidId\": 10, \"name\": \"小红\", \"deviceInfo\": {\"deviceId\": 66, \"model\": \"OPPO|A5\"}}", KidInfoEntity.class));
        VipCenterActivity activity = open();
        activity.findViewById(R.id.tvStudy).performClick();
        TestBackend.idle();
        assertTrue(backend.last("/api/biz/v3/vipgoodss").path.contains("vipType=1"));

        own(activity.getWindow().getDecorView(), R.id.tvName).performClick();
        Dialog kids = ShadowDialog.getLatestDialog();
        ScreenText.row(kids.findViewById(R.id.mRecyclerView), 1).performClick();
        kids.findViewById(R.id.tvNext).performClick();
        assertEquals("小红", ((TextView) own(activity.getWindow().getDecorView(), R.id.tvName)).getText().toString());
        activity.findViewById(R.id.tvPay).performClick();
        TestBackend.idle();

        assertEquals(66, JsonParser.parseString(backend.last("/api/biz/v2/viporders").body).getAsJsonObject().get("deviceId").getAsLong());
    }
}
