package com.melromex.phonemanager.parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melromex.phonemanager.parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 32: the offline explanation's banner opens the shop in a browser when Taobao is not installed. */
@RunWith(RobolectricTestRunner.class)
public class OutlineExplainActivityTest {
    @Test
    public void theBannerOpensTheShopWithoutTheTaobaoApp() {
        OutlineExplainActivity activity = Robolectric.buildActivity(OutlineExplainActivity.class).setup().get();
        activity.findViewById(R.id.ivToTaobao).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001", shop.getDataString());
        assertNull(shop.getComponent());
    }
}
