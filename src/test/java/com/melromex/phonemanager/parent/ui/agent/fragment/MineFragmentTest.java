package com.melromex.phonemanager.parent.ui.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;
import com.melromex.phonemanager.parent.ui.agent.activity.MainActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.WebViewActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.SpUtils;

/** Job A7: the agent Mine menu: the distribution page (H5 with the agent token), and which rows an employee sees. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{}");

    private static MainActivity logIn(String profile) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentUserInfo", profile);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theDistributionPageOpensWithTheAgentToken() {
        MainActivity main = logIn("{\"userId\": \"3\", \"isAdmin\": 1, \"agentLevel\": 1}");
        AgentScreens.openMenu(main, "分销管理");
        Intent h5 = shadowOf(main).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, h5).setup().get();
        assertEquals("https://agent-h5.example?token=at1", shadowOf((android.webkit.WebView) web.webView.getView()).getLastLoadedUrl());
    }

    @Test
    public void onlyTheDistributionPageItselfGetsTheCamera() {
        MainActivity main = logIn("{\"userId\": \"3\", \"isAdmin\": 1, \"agentLevel\": 1}");
        AgentScreens.openMenu(main, "分销管理");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        android.webkit.WebChromeClient chrome = shadowOf((android.webkit.WebView) web.webView.getView()).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        for (String origin : new String[]{"https://agent-h5.example/", "https://other.example/"}) {
            chrome.onPermissionRequest(new PermissionRequest() {
                @Override public Uri getOrigin() { return Uri.parse(origin); }
                @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
                @Override public void grant(String[] resources) { answers.add("granted " + resources.length); }
                @Override public void deny() { answers.add("denied"); }
            });
        }
        assertEquals(Arrays.asList("granted 1", "denied"), answers);
    }

    @Test
    public void anotherSiteOpenedInTheDistributionPageGetsNoToken() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MainActivity main = logIn("{\"userId\": \"3\", \"isAdmin\": 1, \"agentLevel\": 1}");
        AgentScreens.openMenu(main, "分销管理");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        android.webkit.WebView page = (android.webkit.WebView) web.webView.getView();
        WebViewActivity.JsInterface js = (WebViewActivity.JsInterface) shadowOf(page).getJavascriptInterface("android");
        assertEquals("t1", js.getToken());
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://other.example/", null);
        assertEquals("", js.getToken());
    }

    @Test
    public void anEmployeeHasNoCommissionDistributionOrStaffRows() {
        MainActivity main = logIn("{\"userId\": \"4\", \"isAdmin\": 0, \"agentLevel\": 1}");
        AgentScreens.openMenu(main, "关于账号");
        String menu = ScreenText.of(main.fragments[1].getView().findViewById(R.id.mRecyclerView));
        assertTrue(menu.contains("营销管理"));
        assertFalse(menu.contains("拉新佣金") || menu.contains("分销管理") || menu.contains("员工管理"));
    }
}
