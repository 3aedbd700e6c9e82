package com.melromex.phonemanager.parent.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.SpUtils;

/** Job 43: the simulation lab H5 gets the token from the app and turns the screen when it asks. */
@RunWith(RobolectricTestRunner.class)
public class SimulationWebViewActivityTest {
    @Test
    public void theLabLoadsAndTurnsTheScreen() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        SimulationWebViewActivity lab = Robolectric.buildActivity(SimulationWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimulationWebViewActivity.class).putExtra("url", "https://lab.example")).setup().get();
        WebView page = (WebView) lab.webView.getView();
        assertEquals("https://lab.example", shadowOf(page).getLastLoadedUrl());

        SimulationWebViewActivity.JS js = (SimulationWebViewActivity.JS) shadowOf(page).getJavascriptInterface("android");
        assertEquals("t1", js.getToken());
        js.setScreenOrientation(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, lab.getRequestedOrientation());

        Configuration landscape = new Configuration(lab.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        lab.onConfigurationChanged(landscape);
        TestBackend.idle();
        assertEquals("javascript:screenOrientationCallBack('1')", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anotherSiteOpenedInTheLabGetsNoToken() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        SimulationWebViewActivity lab = Robolectric.buildActivity(SimulationWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimulationWebViewActivity.class).putExtra("url", "https://lab.example")).setup().get();
        WebView page = (WebView) lab.webView.getView();
        SimulationWebViewActivity.JS js = (SimulationWebViewActivity.JS) shadowOf(page).getJavascriptInterface("android");
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://other.example/", null);
        assertEquals("", js.getToken());
    }

    @Test
    public void onlyTheLabItselfGetsTheMicrophone() {
        SimulationWebViewActivity lab = Robolectric.buildActivity(SimulationWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimulationWebViewActivity.class).putExtra("url", "https://lab.example")).setup().get();
        WebChromeClient chrome = shadowOf((WebView) lab.webView.getView()).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        for (String origin : new String[]{"https://lab.example/", "https://other.example/"}) {
            chrome.onPermissionRequest(new PermissionRequest() {
                @Override public Uri getOrigin() { return Uri.parse(origin); }
                @Override public String[] getResources() { return new String[]{RESOURCE_AUDIO_CAPTURE}; }
                @Override public void grant(String[] resources) { answers.add("granted " + resources.length); }
                @Override public void deny() { answers.add("denied"); }
            });
        }
        assertEquals(Arrays.asList("granted 1", "denied"), answers);
    }
}
