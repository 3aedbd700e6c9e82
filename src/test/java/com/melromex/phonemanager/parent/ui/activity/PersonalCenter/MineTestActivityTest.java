package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 57: the marketing test page behind "五星好评": test conversions per channel, the device's OAID. */
@RunWith(RobolectricTestRunner.class)
public class MineTestActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Test
    public void aChannelsButtonsReportItsTestConversions() {
        MineTestActivity activity = Robolectric.buildActivity(MineTestActivity.class).setup().get();
        RecyclerView channels = activity.findViewById(R.id.mRecyclerView);
        assertEquals(5, channels.getAdapter().getItemCount());

        ScreenText.row(channels, 2).findViewById(R.id.tvShare).performClick(); // 小米渠道: pay
        TestBackend.idle();
        JsonObject action = JsonParser.parseString(backend.last("/api/biz/v1/user/action").body).getAsJsonObject();
        assertEquals("_xiaomi", action.get("channel").getAsString());
        assertEquals("TYPE_APP_PAY", action.get("actionType").getAsString());
        assertEquals(activity.getString(R.string.str_payment_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheOaidCopiesIt() {
        MineTestActivity activity = Robolectric.buildActivity(MineTestActivity.class).setup().get();
        activity.findViewById(R.id.tvOaId).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString()); // the OAID stand-in has none
        assertEquals(activity.getString(R.string.status_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }
}
