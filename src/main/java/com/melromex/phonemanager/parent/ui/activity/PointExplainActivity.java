/*
 * Shows a static screen titled with the child-points string and a back button, and reports the
 * whole seconds spent on it when it is destroyed. getData, initListener and updateView are empty,
 * so the layout supplies all of the content. pageViewTime is set on each onResume and read in
 * onDestroy.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.os.Bundle;

import com.melromex.phonemanager.parent.R;

import app.ui.binding.PointExplainBinding;

import app.util.EventTracker;
import app.util.Logger;

public class PointExplainActivity extends BaseActivity {
    private PointExplainBinding binding;
    private long pageViewTime = 0L;

    private void getData() {
    }

    private void initListener() {

    }

    private void initView() {
        updateView();
    }

    private void updateView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = PointExplainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.label_child_points);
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
        // Elapsed time runs from the latest onResume and is cut to whole seconds, so 59,999 ms
        // reports 59.
        EventTracker.trackPageStay(this, "孩子积分", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
