/*
 * Guide page of the wireless-debugging flow that shows a banner image sized to the screen and
 * three buttons that ask the host WifiDebugActivity to switch pages. onResume stamps the time, and
 * the test button reports the time spent since then to EventTracker before moving on.
 */
package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;

import base.BaseFragment;

import app.ui.binding.FragmentSetAppPermissionBinding;

import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;

public class PermissionGuideFragment extends BaseFragment {

    public FragmentSetAppPermissionBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetAppPermissionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            loadBanner();
            bindListeners();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so the reported time covers only the latest visit.
        resumeTime = System.currentTimeMillis();
    }

    private void bindListeners() {
        binding.wifiDebugBinding.serviceButton.setOnClickListener(this::onKefuClick);
        binding.wifiDebugBinding.stepButton.setOnClickListener(this::onOwnerClick);
        binding.submitButton.setOnClickListener(this::onTestClick);

    }

    public long resumeTime;

    private void loadBanner() {

        // Width is the screen width minus 40dp, and height keeps a 1005:722 ratio, e.g. 1080px at
        // density 3 gives 960 by 689.
        int imageWidth = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dpToPx(getActivity(), 40.0f);
        int imageHeight = imageWidth * 722 / 1005;
        // override makes Glide load the image at exactly the computed size.
        Glide.with(getActivity()).load("https://assets.example/parent/img_set_permision.png").override(imageWidth, imageHeight).into(binding.setPermissionImage);
    }


    private void onKefuClick(View view) {
        ((WifiDebugActivity) getActivity()).switchPage("toKefu");
    }

    private void onOwnerClick(View view) {
        ((WifiDebugActivity) getActivity()).switchPage("setOwner");
    }

    private void onTestClick(View view) {
        long testTime = System.currentTimeMillis();

        // Integer division truncates to whole seconds, so 95,800 ms gives 95.
        long min = (testTime - resumeTime) / 1000;
        EventTracker.trackEvent(this.getContext(), "WiFi 调试", "开始设置权限页面", min, "查看体验设置页面", "成功");
        ((WifiDebugActivity) getActivity()).switchPage("testSetting");
    }
}
