package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 57: "check for updates" on the Mine tab (the app is version code 485). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/person/app/version\": {\"data\": {\"versionCode\": 485}}}");

    @Before
    public void agreed() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "agreen_status_private", true);
    }

    private static HomeActivity tapCheckUpdate() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.idle();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.mSlidingTabLayout)).getChildAt(0)).getChildAt(4).performClick();
        TestBackend.idle();
        home.findViewById(R.id.llUpdate).performClick();
        TestBackend.idle();
        return home;
    }

    @Test
    public void theSameVersionIsReportedUpToDate() {
        HomeActivity home = tapCheckUpdate();

        assertTrue(backend.last("/api/biz/person/app/version").path.endsWith("?platform=android"));
        assertEquals(home.getString(R.string.tip_already_latest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsOfferedAndUpdatingDownloadsIt() throws Exception {
        backend.serve("{\"/api/biz/person/app/version\": {\"data\": {\"versionCode\": 490, \"updateMessage\": \"修复问题\", "
                + "\"downloadUrl\": \"https://dl.example/parent.apk\"}}}");
        HomeActivity home = tapCheckUpdate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(ScreenText.of(dialog.getWindow().getDecorView()).contains("修复问题"));

        dialog.findViewById(R.id.tvUpdate).performClick();
        Intent download = shadowOf(home).getNextStartedService();
        while (!download.getComponent().getClassName().equals(DownloadIntentService.class.getName())) {
            download = shadowOf(home).getNextStartedService();
        }
        assertEquals("https://dl.example/parent.apk", download.getStringExtra("url"));
        assertEquals("parent_490.apk", download.getStringExtra("fileName"));
    }
}
