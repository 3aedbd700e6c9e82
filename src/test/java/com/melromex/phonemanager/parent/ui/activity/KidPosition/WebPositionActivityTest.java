package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/**
 * Job 29: the zones and track H5 page. The X5 view runs on the system WebView here, which loads no
 * page, so the test calls the bridge and the "android" interface the way the page's script does.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPositionActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Before
    public void login() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        KidInfoEntity kid = new KidInfoEntity();
        kid.kidId = 7;
        MyApplication.getMyApplication().setKidInfoEntity(kid);
    }

    private static WebPositionActivity open(Intent intent) {
        return Robolectric.buildActivity(WebPositionActivity.class, intent).setup().get();
    }

    private static WebView page(WebPositionActivity activity) {
        return (WebView) activity.webView.getView();
    }

    @Test
    public void zonesPageGetsTheBridgeAndNavigatesToAZone() {
        WebPositionActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WebPositionActivity.class).putExtra("fenceManage", "fenceManage"));
        String url = shadowOf(page(activity)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://parent-h5.app.example/fenceManage?token=t1&time="));

        X5WVJBWebViewClient bridge = (X5WVJBWebViewClient) shadowOf(page(activity)).getJavascriptInterface("_WVJBNative");
        bridge.send("{\"handlerName\": \"getToken\", \"data\": null, \"callbackId\": \"js_cb_1\"}");
        TestBackend.idle();
        assertTrue(shadowOf(page(activity)).getLastEvaluatedJavascript().contains("\"responseId\":\"js_cb_1\""));

        WebPositionActivity.JS js = (WebPositionActivity.JS) shadowOf(page(activity)).getJavascriptInterface("android");
        assertEquals(7, js.getChildId());
        js.openNavigation(31.23, 121.47, "School", "1 Road");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertTrue(map.getDataString(), map.getDataString().contains("&dlat=31.23&dlon=121.47&dname=1%20Road"));
    }

    @Test
    public void thePositionCardOpensTheTrack() {
        WebPositionActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WebPositionActivity.class));
        assertTrue(shadowOf(page(activity)).getLastLoadedUrl().startsWith("https://parent-h5.app.example/fenceManage/childTrajectory?token=t1&"));
    }
}
