/*
 * Shows the install tip page of the WiFi debugging flow. On btSubmit it logs through EventTracker
 * how long the page was shown, then moves WifiDebugActivity to the openDebugTip page.
 */
package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;

import app.util.EventTracker;
import app.util.Logger;

public class InstallTipFragment extends BaseFragment {
    public View rootView;

    /**
     * Reset in every onResume and stays 0 until the first resume.
     */
    public long startTime = 0;
    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_install_tip, null);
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
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSubmit: {
                long endTime = System.currentTimeMillis();
                // Whole seconds since the last onResume, truncated, so 12,999 ms gives 12;
                // returning to the page after a pause restarts the count.
                long duration = (endTime - startTime) / 1000;
                EventTracker.trackEvent(getContext(), "WiFi调试", "安装提示页面", duration, "开启调试页面", "成功");
                // The hosting activity must be WifiDebugActivity for this cast to succeed.
                WifiDebugActivity activity = (WifiDebugActivity) getActivity();
                activity.switchPage("openDebugTip");
            }
        }
    }
}
