package com.melromex.phonemanager.parent.ui.activity.HomeData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 32: the certificate page's source links open in the browser. */
@RunWith(RobolectricTestRunner.class)
public class BeianActivityTest {
    private static Intent tapLink(BeianActivity activity, int id) {
        TextView text = activity.findViewById(id);
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bothSourceLinksOpenTheirSite() {
        BeianActivity activity = Robolectric.buildActivity(BeianActivity.class).setup().get();
        assertEquals("https://app.eduyun.cn/bmp-web/", tapLink(activity, R.id.tvJiaoyu).getDataString());
        Intent dengbao = tapLink(activity, R.id.tvDengbao);
        assertEquals(Intent.ACTION_VIEW, dengbao.getAction());
        assertEquals("https://www.cspec.org.cn/", dengbao.getDataString());
    }
}
