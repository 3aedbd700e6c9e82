package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;
import com.melromex.phonemanager.parent.ui.agent.activity.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.util.DateUtils;
import app.util.SpUtils;

/** Job A6: parent promotion (agent Mine menu "家长推广"): the totals, the share QR code, the list saved as a spreadsheet. */
@RunWith(RobolectricTestRunner.class)
public class SpreadActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v1/agentusers/extension-stat\": {\"data\": {\"totalRegisterNum\": 7, \"totalPayNum\": 2}},"
            + "\"/agent/v20/api/biz/v1/agentusers/extension\": {\"data\": [{\"phone\": \"13800001111\", \"createTime\": \"2024-05-01\", \"payTime\": \"2024-05-02\", \"paymentAmount\": 99.0}]},"
            + "\"/agent/v20/api/biz/v1/agentusers/share-code\": {\"data\": \"https://share.example/a3\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentUserInfo", "{\"userId\": \"3\", \"isAdmin\": 1}");
    }

    private static SpreadActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgentScreens.openMenu(main, "家长推广");
        SpreadActivity spread = Robolectric.buildActivity(SpreadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        return spread;
    }

    @Test
    public void showsThePromotionTotalsAndTheShareQrCode() {
        SpreadActivity spread = open();
        assertEquals("7 2", ((TextView) spread.findViewById(R.id.tvTotalRegisterNum)).getText() + " " + ((TextView) spread.findViewById(R.id.tvTotalPayNum)).getText());
        spread.findViewById(R.id.showQrcode).performClick();
        TestBackend.idle();
        assertEquals("at1", agent.last("/agent/v20/api/biz/v1/agentusers/share-code").header("token"));
        assertTrue(CareKit.dialog().isShowing());
    }

    @Test
    public void savesTheParentListAsASpreadsheetAndOpensIt() throws Exception {
        SpreadActivity spread = open();
        spread.findViewById(R.id.downloadExl).performClick();
        CareKit.dialog().findViewById(R.id.tvConfirm).performClick();
        File xls = new File(Config.getFileSPath(), spread.getString(R.string.label_sales_data) + DateUtils.formatDate(System.currentTimeMillis()) + ".xls");
        assertEquals("13800001111\t2024-05-01\t2024-05-02\t99.0", new String(Files.readAllBytes(xls.toPath()), "UTF-8"));
        Intent open = shadowOf(spread).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
    }
}
