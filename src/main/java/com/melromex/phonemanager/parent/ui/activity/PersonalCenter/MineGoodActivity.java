/*
 * Shows the five-star review page. Its one button opens this app's store listing, first through
 * the market: scheme and then through the Play Store web page. The time the page was open is
 * tracked between onResume and onDestroy.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.util.EventTracker;
import app.util.Logger;

public class MineGoodActivity extends BaseActivity {


    private TextView tvSub;

    private long pageViewTime = 0;


    private void initListener() {

        tvSub.setOnClickListener(v -> {
            EventTracker.trackEvent(this, "去好评，领会员", "五星好评页面");
            Intent goodIntent = new Intent(Intent.ACTION_VIEW);
            // The listing is selected by this app's own package name passed as the id parameter.
            goodIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            // resolveActivity checks that some app can handle the intent before starting it, since
            // startActivity would throw ActivityNotFoundException. If neither the market nor the
            // web address resolves, the tap does nothing.
            if (goodIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(goodIntent);
            } else {
                goodIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                if (goodIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(goodIntent);
                }
            }
        });
    }

    private void initView() {
        tvSub = findViewById(R.id.tvSub);
        updateView();
    }

    private void updateView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView so findViewById can bind tvSub, and
        // initListener needs that field. Exceptions are logged, not rethrown.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_good);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_five_star_review);
            setBackButton();
            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Seconds since the latest onResume, truncated; resumed at 5,000 ms and destroyed at
        // 12,900 ms gives 7.
        EventTracker.trackPageDuration(this, "五星好评", "首页-个人",
                (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_home_personal));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
