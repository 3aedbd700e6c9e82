/*
 * Shows the open-debugging tip page: a tip image sized to the screen width and three actions
 * routed through WifiDebugActivity.switchPage. btSubmit logs the time spent on the page through
 * EventTracker and switches to connectWifiDebugTip. tvReturn switches to openDebugTip and tvTokefu
 * to toKefu.
 */
package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;

import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;

public class OpenDebugTipFragment extends BaseFragment {
    public View rootView;

    /**
     * Reset in every onResume and read only by the btSubmit branch.
     */
    public long startTime = 0;

    @BindView(R.id.ivOpenTip)
    ImageView ivOpenTip;
    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_open_debug_tip, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            // Runs after bind because loadTipImage needs ivOpenTip; any exception is logged, not
            // rethrown.
            loadTipImage();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Width is the screen width less 50dp of margin, and height keeps a 932:2856 width-to-height
     * ratio using integer math. For a 1080px screen where dp2px returns 150, width is 930 and
     * height is 2856*930/932 = 2849.
     */
    public final void loadTipImage() {
        int screenWidth = DensityUtils.getScreenWidth(getActivity());
        int width = screenWidth - DensityUtils.dp2px(getActivity(), 50.0F);
        int height = 2856 * width / 932;
        // Glide decodes at the computed override size rather than the view's measured size.
        Glide.with(getActivity())
                .load("https://assets.example/parent/img_oppo_debug_tip.png")
                .override(width, height)
                .into(ivOpenTip);
    }

    @OnClick
    public void onClick(View v) {
        WifiDebugActivity activity = (WifiDebugActivity) getActivity();
        switch (v.getId()) {
            case R.id.btSubmit: {
                //下一步
                long endTime = System.currentTimeMillis();
                // Whole seconds since the last onResume, truncated.
                long duration = (endTime - startTime) / 1000;
                EventTracker.trackEvent(getContext(), "WiFi调试", "开启调试提示页面", duration, "WiFi无线配对页面", "成功");
                activity.switchPage("connectWifiDebugTip");
            }
            break;
            case R.id.tvReturn: {
                //返回上一步
                activity.switchPage("openDebugTip");
            }
            break;
            case R.id.tvTokefu: {
                //跳转到客服页面
                activity.switchPage("toKefu");
            }
            break;
        }
    }
}
