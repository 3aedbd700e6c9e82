/*
 * Shows a repair tutorial for one kind of device-status problem, chosen by the "type" intent
 * extra: powerOptimize, startSelf or power. initView reads the child device's model and aversion
 * from the stored kid info. From these it picks the toolbar title, an HTML tip rendered with
 * Html.fromHtml, and a remote illustration loaded by Glide, which falls back to default_img_failed
 * on error. onCreate inflates the view binding before initView, because initView writes into it,
 * and onDestroy clears the binding.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.os.Bundle;
import android.text.Html;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.ActivityDeviceTutorialTipBinding;

import app.util.BrandUtils;
import app.util.Logger;

/**
 * 设备状态异常教程类型
 * startSelf：开启自动启动
 * power：开启省电策略
 * powerOptimize：关闭电池优化
 */
public class DeviceTutorialTipActivity extends BaseActivity {

    /**
     * Assigned in onCreate and set to null in onDestroy, so it is only usable between those two
     * calls.
     */
    private ActivityDeviceTutorialTipBinding binding;

    private void initView(){
        getIntent().getStringExtra("imgUrl");
        String type = getIntent().getStringExtra("type");
        // Uses the lowercased first '|' segment, so "Abc|X" gives "abc". Unlike
        // DeviceStatusActivity.getDeviceModel, it has no empty checks.
        String[] arr = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.model.split("\\|");
        String model = arr[0].toLowerCase();
        // A null or non-numeric aversion throws NumberFormatException, which the catch in onCreate
        // logs, leaving the title, tip and image unset.
        int aversion = Integer.parseInt(MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.aversion);
        // A null type throws and is caught in onCreate. Any type other than the three cases leaves
        // the title and tip unset.
        switch (type){
            case "powerOptimize":
                setToolbarTitle(R.string.label_close_power_optimization_repair_tutorial);
                // Tip bands: below 31 uses text 001, 31 to 32 uses 002, 33 to 34 uses 003, and 35
                // and above uses 004. For example, aversion 32 selects 002. The image is chosen
                // separately, with its only split at 35.
                if (BrandUtils.isOppoBrand(model)){
                    if (aversion < 31){
                        String text = getString(R.string.devicetutorialtip_act_str_001);
                        binding.tvTip.setText(Html.fromHtml(text));
                    }else if (aversion < 33){
                        String text = getString(R.string.devicetutorialtip_act_str_002);
                        binding.tvTip.setText(Html.fromHtml(text));
                    }else if (aversion < 35){
                        String text = getString(R.string.devicetutorialtip_act_str_003);
                        binding.tvTip.setText(Html.fromHtml(text));
                    }else {
                        String text = getString(R.string.devicetutorialtip_act_str_004);
                        binding.tvTip.setText(Html.fromHtml(text));
                    }
                    if (aversion < 35){
                        Glide.with(this).load("https://cdn.example/parent/oppo_power_min15.png").error(R.mipmap.default_img_failed).into(binding.ivTipImg);
                    }else {
                        Glide.with(this).load("https://cdn.example/parent/oppo_power_15.png").error(R.mipmap.default_img_failed).into(binding.ivTipImg);
                    }
                }
                break;
            case "startSelf":
                setToolbarTitle(R.string.action_open_auto_start_repair_tutorial);
                // The two brand checks are independent. A model that matches neither leaves the
                // tip and image empty under this title.
                if (BrandUtils.isOppoBrand(model)){
                    String text = getString(R.string.tip_enter_child_phone_settings_enable_auto_start);
                    binding.tvTip.setText(Html.fromHtml(text));
                    Glide.with(this).load("https://cdn.example/parent/oppo_self_15.png").error(R.mipmap.default_img_failed).into(binding.ivTipImg);
                }
                if (BrandUtils.isVivoBrand(model)){
                    String text = getString(R.string.tip_enter_child_phone_search_auto_start_enable);
                    binding.tvTip.setText(Html.fromHtml(text));
                    Glide.with(this).load("https://cdn.example/parent/vivo_self_15.png").error(R.mipmap.default_img_failed).into(binding.ivTipImg);
                }
                break;
            case "power":
                setToolbarTitle(R.string.label_open_power_saving_repair_tutorial);
                if (BrandUtils.isOppoBrand(model)){
                    String text = getString(R.string.tip_enter_child_phone_power_manage_enable_background_auto_start);
                    binding.tvTip.setText(Html.fromHtml(text));
                    Glide.with(this).load("https://cdn.example/parent/oppo_self_min15.png").error(R.mipmap.default_img_failed).into(binding.ivTipImg);
                }
                if (BrandUtils.isVivoBrand(model)){
                    // Bands: below 34 uses text 005, exactly 34 uses 006, and 35 and above uses
                    // 007. One image is used for all three.
                    if (aversion < 34){
                        String text = getString(R.string.devicetutorialtip_act_str_005);
                        binding.tvTip.setText(Html.fromHtml(text));
                    } else if (aversion < 35) {
                        String text = getString(R.string.devicetutorialtip_act_str_006);
                        binding.tvTip.setText(Html.fromHtml(text));
                    }else {
                        String text = getString(R.string.devicetutorialtip_act_str_007);
                        binding.tvTip.setText(Html.fromHtml(text));
                    }
                    Glide.with(this).load("https://cdn.example/parent/vivo_power.png").error(R.mipmap.default_img_failed).into(binding.ivTipImg);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The binding must exist before setContentView and initView, since both read it.
            binding = ActivityDeviceTutorialTipBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after destroy so the activity no longer holds references to its inflated views.
        binding = null;
    }
}
