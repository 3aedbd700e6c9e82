/*
 * Shows a screen titled with the device-offline string and a banner image that opens a shop page
 * when tapped, and reports the seconds spent on the page when it is destroyed. onCreate sets up
 * the bars and layout, then loads the image and attaches the click handler. pageViewTime is reset
 * on each onResume and read in onDestroy.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;

import app.ui.binding.OutlineExplainBinding;

import app.util.AppInstallUtil;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;

public class OutlineExplainActivity extends BaseActivity {
    private OutlineExplainBinding binding;
    private long pageViewTime = 0L;
    /**
     * Deep link opened by the banner's click handler.
     */
    private String URL = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001";

    private void getData() {
    }

    private void initListener() {
        // Three-way launch: straight to the app's shop activity when it is installed, to any app
        // that handles the deep link when it is not, or to a fixed https link when the outer block
        // throws.
        binding.toTaobaoIcon.setOnClickListener(v -> {
            try {
                if (AppInstallUtil.isAppInstalled(this, "com.taobao.taobao")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(URL));
                        intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    Intent intent =  new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(URL));
                    startActivity(intent);
                }
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://m.tb.cn/h.Example"));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        updateView();
    }

    String url_low = "https://assets.example/parent/icon_outline_bg.png";

    private void updateView() {
        // The image spans the screen minus 32dp of margin and keeps a 686:430 ratio. On a 1080 px
        // screen where dp2px gives 96, width = 984 and height = 984 * 430 / 686 = 616 after
        // integer division.
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 32.0F);
        // Multiplying before dividing keeps the precision that integer division would otherwise
        // lose.
        int height = width * 430/686;

        Glide.with(this).load(url_low).override(width, height).placeholder(R.mipmap.icon_not_suport).into(binding.toTaobaoIcon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = OutlineExplainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.status_device_offline);
            setBackButton();

            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stay time is in whole seconds counted from the latest onResume: 12,900 ms reports 12,
        // and any time visible before a pause is dropped.
        EventTracker.trackPageStay(this, "设备离线", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
