/*
 * Shows the child device's permission-status list and lets the parent start a remote repair.
 * onCreate builds the views through initView and updateView, then sends a pushDevice request. Each
 * onResume and each pull-to-refresh calls getData, which parses the JSON list into mList,
 * refreshes the adapter and sets the tvSub and tvMsg2 wording. Tapping tvSub opens a
 * MaintenanceDialog whose confirm calls devicesOverhaul, and the text tvSub currently shows
 * decides which dialog variant appears. Network subscriptions are observed on the main thread and
 * bound to this activity through RxLife.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.DeviceStatusEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.MaintenanceDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DeviceStatusAdapter;
import app.util.BrandUtils;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class DeviceStatusActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Shared with the adapter by reference, so getData refills this same list in place instead of
     * assigning a new one.
     */
    private List<DeviceStatusEntity> mList = new ArrayList<>();
    private DeviceStatusAdapter adapter;
    /**
     * tvSub is the action button, and its current text also acts as the mode flag that the click
     * listener in updateView reads.
     */
    private TextView tvSub,tvMsg2;

    /**
     * 发起检修
     */
    private void devicesOverhaul() {
        try {
            // doOnSubscribe shows the loading indicator and doFinally hides it on both success and
            // error.
            NetServer.getInstance().devicesOverhaul(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        // Only code 200 counts as accepted; any other code shows the server's own
                        // message in a dialog.
                        if (resp.getCode() == 200) {
                            showToastbg(R.string.status_initiate_success);
                            String model = getDeviceModel();
                            // After a successful request, only models that BrandUtils matches for
                            // either of its two brand checks also open MaintenanceTipActivity.
                            if (BrandUtils.isOppoBrand(model) || BrandUtils.isVivoBrand(model)){
                                Intent intent = new Intent(DeviceStatusActivity.this,MaintenanceTipActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }, throwable -> {
                        try {
                            // A ParseException's message is shown as it is; any other error gets
                            // the generic network-retry text, and a failure while showing it is
                            // only logged.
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

    private void getData() {
        try {
            NetServer.getInstance().getDeviceStatus(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(deviceStatus -> {
                        try {
                            // An empty response leaves the list and both texts as they were.
                            if (!TextUtils.isEmpty(deviceStatus)) {
                                List<DeviceStatusEntity> list = new Gson().fromJson(deviceStatus, new TypeToken<List<DeviceStatusEntity>>() {
                                }.getType());
                                // One entry with a status other than 1 marks the whole set
                                // abnormal, so statuses [1, 1, 0] give abnormal = true.
                                // ownerStatus stays 0 unless an entry has type TYPE_OWNER_STATUS,
                                // and if several do, the last one wins.
                                boolean abnormal = false;
                                int ownerStatus = 0;
                                for (DeviceStatusEntity deviceStatusEntity : list) {
                                    if (deviceStatusEntity.getStatus() != 1) {
                                        abnormal = true;
                                    }
                                    // A null type throws here; the catch below prints it and skips
                                    // the rest of this update, including the list refresh.
                                    if (deviceStatusEntity.getType().equals("TYPE_OWNER_STATUS")){
                                        ownerStatus = deviceStatusEntity.getStatus();
                                    }
                                }

                                // The abnormal wording hides tvMsg2. The normal wording shows
                                // tvMsg2 only when tvSub is already visible, for example after
                                // initView revealed it for a matched brand.
                                if (abnormal) {
                                    tvSub.setText(R.string.action_permission_abnormal_initiate_repair);
                                    tvMsg2.setVisibility(View.GONE);
                                }else {
                                    tvSub.setText(R.string.str_initiate_repair);
                                    if (tvSub.getVisibility() == View.VISIBLE){
                                        tvMsg2.setVisibility(View.VISIBLE);
                                    }
                                }

                                mList.clear();
                                mList.addAll(list);
                                adapter.notifyDataSetChanged();
                                // Ends the pull-to-refresh animation once the new list is bound.
                                mRefreshLayout.finishRefresh();
                                KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                                Logger.logObject("VVVVVVVVVVVVV",kidInfoEntity);
                                // An ownerStatus below 2, including the default 0 when no owner
                                // entry exists, allows the upgrade offer. Each of the three
                                // uppercase model-prefix branches needs apkVersion above 4010009
                                // and getaVersion() at a per-branch minimum (34, 31, 34). A match
                                // shows tvSub with the upgrade-permission text that the click
                                // listener later detects. For example, apkVersion 4010010 with
                                // getaVersion() 31 qualifies only the second branch.
                                if (ownerStatus < 2){
                                    if (kidInfoEntity.deviceInfo.model.startsWith("HONOR")) {
                                        if (kidInfoEntity.deviceInfo.apkVersion > 4010009 && kidInfoEntity.deviceInfo.getaVersion() >= 34) {
                                            tvSub.setVisibility(View.VISIBLE);
                                            tvSub.setText(R.string.action_upgrade_device_permission);
                                            if (tvSub.getVisibility() == View.VISIBLE) {
                                                tvMsg2.setVisibility(View.VISIBLE);
                                            }
                                            tvMsg2.setText(R.string.tip_permissions_normal_but_restarts_try_upgrade_device_permission);
                                        }
                                    }
                                    if (kidInfoEntity.deviceInfo.model.startsWith("XIAOMI") || kidInfoEntity.deviceInfo.model.startsWith("REDMI")) {
                                        if (kidInfoEntity.deviceInfo.apkVersion > 4010009 && kidInfoEntity.deviceInfo.getaVersion() >= 31) {
                                            tvSub.setVisibility(View.VISIBLE);
                                            tvSub.setText(R.string.action_upgrade_device_permission);
                                            if (tvSub.getVisibility() == View.VISIBLE) {
                                                tvMsg2.setVisibility(View.VISIBLE);
                                            }
                                            tvMsg2.setText(R.string.tip_permissions_normal_but_restarts_try_upgrade_device_permission);
                                        }
                                    }
                                    // Same thresholds as the first branch, but this one sets a
                                    // different note in tvMsg2.
                                    if (kidInfoEntity.deviceInfo.model.startsWith("SAMSUNG")) {
                                        if (kidInfoEntity.deviceInfo.apkVersion > 4010009 && kidInfoEntity.deviceInfo.getaVersion() >= 34) {
                                            tvSub.setVisibility(View.VISIBLE);
                                            tvSub.setText(R.string.action_upgrade_device_permission);
                                            if (tvSub.getVisibility() == View.VISIBLE) {
                                                tvMsg2.setVisibility(View.VISIBLE);
                                            }
                                            tvMsg2.setText(R.string.msg_note_above_permissions_normal_child_control_ineffective);
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        try {
                            // The error path also ends the refresh animation before showing the
                            // dialog.
                            mRefreshLayout.finishRefresh();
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

    /**
     * Returns the lowercased first '|' segment of the stored model, so "Abc|X1" gives "abc". A
     * null or empty model, or an empty first segment such as "|X1", gives "".
     */
    private String getDeviceModel() {
        String model = MyApplication.getMyApplication().getModel();
        if (TextUtils.isEmpty(model)) {
            return "";
        }
        String[] array = model.split("\\|");
        if (array.length == 0 || TextUtils.isEmpty(array[0])) {
            return "";
        }
        return array[0].toLowerCase();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvSub = findViewById(R.id.tvSub);
        tvMsg2 = findViewById(R.id.tvMsg2);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        updateView();
        String model = getDeviceModel();
        // At setup tvSub is shown only for models BrandUtils matches. Elsewhere it keeps the
        // layout's own visibility until getData's upgrade branch reveals it.
        if (BrandUtils.isOppoBrand(model) || BrandUtils.isVivoBrand(model)){
            tvSub.setVisibility(View.VISIBLE);
            tvSub.setText(R.string.str_initiate_repair);
        }

    }

    private void push(){
        try {
            // Sent once per onCreate with the fixed command "updatePermission"; failures are only
            // logged.
            NetServer.getInstance().pushDevice("updatePermission");
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    private void updateView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is disabled, so only pull-to-refresh triggers getData from this layout.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData();
        });
        // The adapter receives mList itself, which is why getData mutates that list and then calls
        // notifyDataSetChanged.
        adapter = new DeviceStatusAdapter(mList);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both texts come from the same string resources, so the comparison holds in any
                // locale. The upgrade text gets a dialog with custom button and title labels set
                // through setData, while any other text gets the dialog's defaults. Both variants
                // confirm into devicesOverhaul.
                if (getString(R.string.action_upgrade_device_permission).equals(tvSub.getText().toString())){
                    Html.fromHtml(getString(R.string.devicestatus_act_cplx_html_001));
                    new MaintenanceDialog(DeviceStatusActivity.this).setOnClickListener(new MaintenanceDialog.OnClickListener() {
                        @Override
                        public void click() {
                            devicesOverhaul();
                        }
                    }).setData(getString(R.string.action_initiate_upgrade),getString(R.string.str_cancel),getString(R.string.action_upgrade_device_permission),"").show();
                }else {
                    new MaintenanceDialog(DeviceStatusActivity.this).setOnClickListener(new MaintenanceDialog.OnClickListener() {
                        @Override
                        public void click() {
                            devicesOverhaul();
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The layout must be set before initView, because initView looks up its views with
            // findViewById. Any exception in this setup is logged rather than rethrown.
            setContentView(R.layout.activity_device_status);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_device_permission_status);
            setBackButton();
            initView();
            push();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first display after onCreate, so
        // the list is reloaded each time.
        getData();
    }
}
