package com.melromex.phonemanager.parent.ui.agent.activity.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowListPopupWindow;

import app.util.SpUtils;

/** Job A3: exporting activation codes as images (agent Mine menu), the export log and one export's codes. */
@RunWith(RobolectricTestRunner.class)
public class ExportActivateCodeActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v2/vipgoods/activatecodes/counts\": {\"data\": [{\"id\": 1, \"code\": 11, \"name\": \"Year\", \"count\": 3}]},"
            + "\"/agent/v20/api/biz/v2/exports/{count}/activatecodes\": {\"data\": [\"https://api.vendor.example:10443/img/c1.png\", \"https://api.vendor.example:10443/img/c2.png\"]},"
            + "\"/agent/v20/api/biz/v1/activatecodes/exports\": {\"data\": {\"list\": [{\"id\": 9, \"exportCount\": \"2\", \"exportTime\": \"2024-05-01 10:00\", \"exportType\": \"Year\"}], \"totalPage\": 1}},"
            + "\"/agent/v20/api/biz/v1/activatecodes/exports/{id}\": {\"data\": ["
            + "{\"code\": \"12345678\", \"name\": \"Year\", \"isUse\": 0, \"activateCodeInfo\": {\"url\": \"https://api.vendor.example:10443/img/c1.png\"}}]}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
    }

    private ExportActivateCodeActivity open() {
        ExportActivateCodeActivity export = Robolectric.buildActivity(ExportActivateCodeActivity.class).setup().get();
        TestBackend.idle();
        return export;
    }

    @Test
    public void exportsTheChosenNumberOfCodesAsImages() {
        ExportActivateCodeActivity export = open();
        assertEquals("3", ((TextView) export.findViewById(R.id.tvNum)).getText().toString());
        export.findViewById(R.id.nice_spinner).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        export.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();
        assertEquals("/agent/v20/api/biz/v2/exports/2/activatecodes?exportCount=2&vipGoodsId=1",
                agent.last("/agent/v20/api/biz/v2/exports/2/activatecodes").path);

        for (int i = 0; i < 2; i++) {
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (!download.getComponent().getClassName().equals(DownloadIntentService.class.getName())) {
                download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            assertEquals("https://api.vendor.example:10443/img/c" + (i + 1) + ".png", download.getStringExtra("url"));
            ServiceController<DownloadIntentService> service = Robolectric.buildService(DownloadIntentService.class, download).create();
            service.get().onHandleIntent(download);
            service.destroy();
        }
        TestBackend.idle();
        assertTrue(ScreenText.dialog().contains(export.getString(R.string.status_download_complete_check_album_comma)));
    }

    @Test
    public void moreCodesThanInStockAreNotExported() {
        ExportActivateCodeActivity export = open();
        export.findViewById(R.id.nice_spinner).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(3);
        export.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();
        assertTrue(ScreenText.dialog().contains(export.getString(R.string.tip_remaining_activate_code_insufficient)));
        assertNull(agent.last("/activatecodes"));
    }

    @Test
    public void theExportLogOpensTheCodesOfOneExport() {
        ExportActivateCodeActivity export = open();
        export.findViewById(R.id.action_right_tv).performClick();
        ExportActivateCodeLogActivity log = Robolectric.buildActivity(ExportActivateCodeLogActivity.class,
                shadowOf(export).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        assertEquals("/agent/v20/api/biz/v1/activatecodes/exports?limit=10&page=1", agent.last("/agent/v20/api/biz/v1/activatecodes/exports").path);
        AgentScreens.row(log.findViewById(R.id.mRecyclerView), "2024-05-01 10:00").performClick();

        Intent details = shadowOf(log).getNextStartedActivity();
        assertEquals(9, details.getIntExtra("exportId", 0));
        ExportActivateCodeLogDetailsActivity codes = Robolectric.buildActivity(ExportActivateCodeLogDetailsActivity.class, details).setup().get();
        TestBackend.idle();
        assertEquals("at1", agent.last("/agent/v20/api/biz/v1/activatecodes/exports/9").header("token"));
        AgentScreens.row(codes.findViewById(R.id.mRecyclerView), "12345678");
    }
}
