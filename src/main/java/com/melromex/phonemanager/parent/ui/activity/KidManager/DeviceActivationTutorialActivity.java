/*
 * Builds a list of setup steps for the child's device and shows it to the parent. onCreate
 * inflates the binding and calls initView. initView builds the adapter over mList, attaches it to
 * the RecyclerView and starts getData. getData fetches the device status for the current kid id
 * and passes the parsed DeviceStatusEntity list to initData, which appends the items and notifies
 * the adapter. It adds one item for each reported permission type whose status is not 1, plus
 * brand-dependent power items. Tapping an item shows a hint dialog or, for power items on some
 * brands, opens DeviceTutorialTipActivity.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.DeviceActivationTutorialEntity;
import com.melromex.phonemanager.parent.entity.DeviceStatusEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DeviceActivationTutorialAdapter;
import app.ui.binding.ActivityDeviceActivationTutorialBinding;
import app.util.BrandUtils;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class DeviceActivationTutorialActivity extends BaseActivity {

    private ActivityDeviceActivationTutorialBinding binding;
    private DeviceActivationTutorialAdapter adapter;
    /**
     * initData only appends to this list object, which is the one handed to the adapter, and then
     * notifies the adapter.
     */
    private List<DeviceActivationTutorialEntity> mList = new ArrayList<>();
    /**
     * Prefix for tutorial images; getImgUrl appends the type, brand and Android version to it.
     */
    private String baseurl = "https://cdn.example/parent/";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged and swallowed, so the screen may open partly built
        // instead of crashing.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityDeviceActivationTutorialBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_repair_tutorial);
            setBackButton();
            // initView needs binding, so it must run after the inflate and setContentView above;
            // it also starts the network load.
            initView();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void initView() {
        // The callback gets the tapped item and its position, but only the item's type decides the
        // action, and a type outside the listed cases does nothing.
        adapter = new DeviceActivationTutorialAdapter(mList, (bean, position) -> {
            //点击动作 gps:定位功能 type  accessibility:无障碍功能 type  usage:查看使用情况权限 type  powerOptimize:电池优化 type
            //power:省电优化 type  startSelf:自启动权限 type  notification:通知权限 type  overlays:悬浮窗权限 type
            //非策略手机类型的引导项将直接跳转弹框提示
            switch (bean.getType()) {
                case "accessibility":
                    showDialogMain(getString(R.string.tip_child_repair_page_click_enable_accessibility_permission));
                    break;
                case "usage":
                    showDialogMain(getString(R.string.tip_child_repair_page_click_enable_usage_access_permission));
                    break;
                case "gps":
                    showDialogMain(getString(R.string.tip_child_repair_page_click_enable_location));
                    break;
                case "overlays":
                    showDialogMain(getString(R.string.tip_child_repair_page_click_enable_floating_window_permission));
                    break;
                case "notification":
                    showDialogMain(getString(R.string.tip_child_repair_page_click_enable_app_notification_permission));
                    break;
                case "powerOptimize":
                case "power":
                case "startSelf":
                    // Brand is the part of the model before the first '|', lower-cased: model
                    // "Abc|X1" gives "abc", and a model with no '|' is used whole.
                    String brandModel = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.model.split("\\|")[0].toLowerCase();
                    // Only brands matched by these two checks get the dedicated tip page, with the
                    // item's title, type and image URL as extras; every other brand gets one
                    // general dialog for all three power types.
                    if (BrandUtils.isVivoBrand(brandModel) || BrandUtils.isOppoBrand(brandModel)) {
                        Intent intent = new Intent(this, DeviceTutorialTipActivity.class);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("type", bean.getType());
                        intent.putExtra("imgUrl", bean.getImgUrl());
                        startActivity(intent);
                    } else {
                        showDialogMain(getString(R.string.tip_close_power_saving_mode_and_app_optimization));
                    }
                    break;
            }
        });
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the notifyDataSetChanged in
        // initData refreshes a list that is already bound.
        getData();

    }

    private void getData() {
        try {
            // The result is observed on the main thread because initData touches the adapter and
            // the error path shows dialogs, and RxLife ties the subscription to this activity's
            // lifecycle.
            NetServer.getInstance()
                    .getDeviceStatus(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        try {
                            // An empty body leaves the list empty with no message; otherwise the
                            // body must be a JSON array of DeviceStatusEntity, and a parse failure
                            // is only printed.
                            if (TextUtils.isEmpty(data)) return;
                            List<DeviceStatusEntity> dataList = new Gson().fromJson(data, new TypeToken<List<DeviceStatusEntity>>() {}.getType());
                            initData(dataList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        try {
                            // A parse failure from the HTTP layer shows its own message as is; any
                            // other error shows a generic network retry message.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initData(List<DeviceStatusEntity> dataList) {
        try {
            // Collects the type of every entry whose status is not 1; entries
            // [TYPE_ACCESSIBILITY_STATUS status 1, TYPE_LOCATION_STATUS status 0] yield only
            // TYPE_LOCATION_STATUS, so only the gps item is added below.
            List<String> statusList = new ArrayList<>();
            for (DeviceStatusEntity entity : dataList) {
                if (entity.getStatus() != 1) {
                    statusList.add(entity.getType());
                }
            }
            String brand = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.model.split("\\|")[0].toLowerCase();
            String androidVersion = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.aversion;
            // The five permission checks run in this fixed order, which sets the order in which
            // their items are appended to mList.
            if (statusList.contains("TYPE_ACCESSIBILITY_STATUS")) {//无障碍功能
                DeviceActivationTutorialEntity bean = new DeviceActivationTutorialEntity();
                bean.setType("accessibility");
                bean.setTitle(getString(R.string.action_open_accessibility_permission));
                bean.setTip(getString(R.string.msg_scenario_cannot_intercept_wechat_mini_program_or_settings));
                bean.setImgUrl(getImgUrl("accessibility"));
                mList.add(bean);
            }
            if (statusList.contains("TYPE_APP_USAGE_STATUS")) {//查看app使用情况权限
                DeviceActivationTutorialEntity bean = new DeviceActivationTutorialEntity();
                bean.setType("usage");
                bean.setTitle(getString(R.string.action_open_view_app_usage_permission));
                bean.setTip(getString(R.string.msg_scenario_child_use_normal_parent_no_record));
                bean.setImgUrl(getImgUrl("usage"));
                mList.add(bean);
            }
            if (statusList.contains("TYPE_NOTIFICATION_STATUS")) {//通知权限
                DeviceActivationTutorialEntity bean = new DeviceActivationTutorialEntity();
                bean.setType("notification");
                bean.setTitle(getString(R.string.action_open_app_notification_permission));
                bean.setTip(getString(R.string.msg_scenario_child_phone_not_show_notification));
                bean.setImgUrl(getImgUrl("notification"));
                mList.add(bean);
            }
            if (statusList.contains("TYPE_OVERLAYS_STATUS")) {//悬浮窗权限
                DeviceActivationTutorialEntity bean = new DeviceActivationTutorialEntity();
                bean.setType("overlays");
                bean.setTitle(getString(R.string.action_open_floating_window_permission));
                bean.setTip(getString(R.string.tip_scene_intercept_failed));
                bean.setImgUrl(getImgUrl("overlays"));
                mList.add(bean);
            }

            if (statusList.contains("TYPE_LOCATION_STATUS")) {//定位权限
                DeviceActivationTutorialEntity bean = new DeviceActivationTutorialEntity();
                bean.setType("gps");
                bean.setTitle(getString(R.string.action_open_location_function));
                bean.setTip(getString(R.string.msg_scenario_child_normal_online_parent_not_update_location));
                bean.setImgUrl(getImgUrl("gps"));
                mList.add(bean);
            }

            // The power items below do not depend on the fetched statuses, so every device gets at
            // least one: two for brands matched by isOppoBrand or isVivoBrand, one otherwise.
            if (BrandUtils.isOppoBrand(brand)) {//oppo手机
                DeviceActivationTutorialEntity bean = new DeviceActivationTutorialEntity();
                bean.setType("powerOptimize");
                bean.setTitle(getString(R.string.action_close_battery_optimization));
                bean.setTip(getString(R.string.msg_scenario_child_use_normal_parent_show_offline));
                bean.setImgUrl(getImgUrl("powerOptimize"));
                mList.add(bean);
                // aversion must be a plain integer string: "34" adds the power item, while "35" or
                // higher adds startSelf instead. Anything unparsable throws to the catch below,
                // leaving the items already appended in mList without notifying the adapter.
                if (Integer.parseInt(androidVersion) < 35) {
                    DeviceActivationTutorialEntity bean1 = new DeviceActivationTutorialEntity();
                    bean1.setType("power");
                    bean1.setTitle(getString(R.string.action_open_app_power_saving));
                    bean1.setTip(getString(R.string.msg_scenario_child_use_normal_parent_show_offline));
                    bean1.setImgUrl(getImgUrl("power"));
                    mList.add(bean1);
                } else {
                    DeviceActivationTutorialEntity bean1 = new DeviceActivationTutorialEntity();
                    bean1.setType("startSelf");
                    bean1.setTitle(getString(R.string.action_open_app_auto_start_permission));
                    bean1.setTip(getString(R.string.msg_scenario_clear_process_parent_no_record_manual_open_recover));
                    bean1.setImgUrl(getImgUrl("startSelf"));
                    mList.add(bean1);
                }
            } else if (BrandUtils.isVivoBrand(brand)) {//vivo手机
                DeviceActivationTutorialEntity bean = new DeviceActivationTutorialEntity();
                bean.setType("power");
                bean.setTitle(getString(R.string.action_open_app_power_saving));
                bean.setTip(getString(R.string.msg_scenario_child_use_normal_parent_show_offline));
                bean.setImgUrl(getImgUrl("power"));
                mList.add(bean);
                DeviceActivationTutorialEntity bean1 = new DeviceActivationTutorialEntity();
                bean1.setType("startSelf");
                bean1.setTitle(getString(R.string.action_open_app_auto_start_permission));
                bean1.setTip(getString(R.string.msg_scenario_clear_process_parent_no_record_manual_open_recover));
                bean1.setImgUrl(getImgUrl("startSelf"));
                mList.add(bean1);
            } else {//其他手机
                DeviceActivationTutorialEntity bean = new DeviceActivationTutorialEntity();
                bean.setType("power");
                bean.setTitle(getString(R.string.action_open_app_power_saving));
                bean.setTip(getString(R.string.msg_scenario_child_use_normal_parent_show_offline));
                bean.setImgUrl(getImgUrl("power"));
                mList.add(bean);
            }
            // One full refresh after all appends; it is skipped if any step above throws.
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Joins the parts with no separator between type and brand: type "usage", brand "abc" and
     * aversion "30" give the prefix followed by "usageabc_30.png".
     */
    private String getImgUrl(String type) {
        String brand = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.model.split("\\|")[0].toLowerCase();
        String androidVersion = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.aversion;
        return baseurl + type + brand + "_" + androidVersion + ".png";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view binding so the destroyed views are no longer referenced by this activity.
        binding = null;

    }
}
