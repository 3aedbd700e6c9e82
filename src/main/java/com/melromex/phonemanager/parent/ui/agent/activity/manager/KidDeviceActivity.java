/*
 * Lists the child devices linked to the phone number passed in the "phone" extra and handles
 * per-row actions. initView builds the adapter over the shared devices list with a row listener,
 * then loadKidDevices fetches the rows, and onKidDevicesLoaded refills the list. A row can open
 * KidActivateActivity with its activation codes serialized as JSON, or open
 * KidDeviceStatusActivity with its JSON string. After a confirmation dialog, it can instead call
 * requestResetUnbindPwd with its parent id. For both requests, a ParseException shows its own
 * message in a dialog, and any other error shows a generic network message.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.manager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.melromex.phonemanager.parent.network.response.KidDeviceResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import adapter.KidDeviceAdapter;

import app.ui.binding.KidDeviceBinding;

import app.widget.AgentCommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * 孩子设备列表
 */
public class KidDeviceActivity extends BaseActivity {
    public KidDeviceBinding binding;
    public KidDeviceAdapter adapter;

    public List<KidDeviceResp> devices;
    /**
     * initView replaces this with the "phone" extra, which is null when the launching intent did
     * not set one.
     */
    public String phone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = KidDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_simple_oms);
        setBackButton();
        initView();
    }

    private void initView() {
        // This must run before the adapter and the device request are set up, since both use the
        // phone value; the reset dialog also reads this field when it is shown.
        phone = getIntent().getStringExtra("phone");
        devices = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new KidDeviceAdapter(devices, new KidDeviceAdapter.KidDeviceListener() {
            @Override
            public void onResetPasswordClick(KidDeviceResp device) {
                // The dialog message wraps the phone number between two string resources. Only the
                // confirm button triggers the reset; cancel has no action.
                new AgentCommonDialog(KidDeviceActivity.this)
                        .setMessage(getString(R.string.msg_confirm_to_reset) + phone+ getString(R.string.msg_confirm_reset_unbind_password_prevent_secret_unbind))
                        .setDoubleButton(getString(R.string.str_confirm_2), () -> {
                            confirmResetUnbind(device);
                        }, getString(R.string.str_cancel), null)
                        .show2();
            }

            @Override
            public void onActivateClick(KidDeviceResp device) {
                // A null or empty code list shows a toast instead of opening an empty code screen.
                if (device.getDeviceActivateCodeRespVoList() == null || device.getDeviceActivateCodeRespVoList().size() == 0) {
                    showToastFromRes(R.string.tip_this_child_account_no_activation_code, Toast.LENGTH_SHORT);
                    return;
                }
                // Only "jsonData" is put, without "parentId", so KidActivateActivity reads 0 for
                // the parent id and parses these codes instead of fetching.
                startActivity(new Intent(KidDeviceActivity.this, KidActivateActivity.class).putExtra("jsonData", new Gson().toJson(device.getDeviceActivateCodeRespVoList())));
            }

            @Override
            public void onStatusClick(KidDeviceResp device) {
                // A null or empty status string means there is nothing to show, so the tap is
                // ignored.
                if (TextUtils.isEmpty(device.getJsonData())) {
                    return;
                }
                startActivity(new Intent(KidDeviceActivity.this, KidDeviceStatusActivity.class).putExtra("jsonData", device.getJsonData()));
            }

            public final void confirmResetUnbind(KidDeviceResp device) {
                // The reset targets the row's parent id, not the phone number this screen was
                // opened with.
                requestResetUnbindPwd(device.getParentId());
            }
        });
        adapter.setPhoneText(phone);
        binding.recyclerView.setAdapter(adapter);
        // The request starts only after the adapter is attached, so results can be shown as soon
        // as they arrive.
        loadKidDevices();
    }

    /**
     * 请求孩子设备列表
     */
    public final void loadKidDevices() {
        // Unlike the reset request, this one shows no loading indicator.
        NetServer.getInstance().getKidDevice(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data -> onKidDevicesLoaded(data), e -> onLoadError(e));
    }

    public final void onKidDevicesLoaded(List<KidDeviceResp> data) {
        try {
            // The list is cleared first, so a repeated load replaces the rows instead of appending
            // to them.
            devices.clear();
            if (data.size() > 0) {
                devices.addAll(data);
            } else {
                showToast(R.string.str_temp_no_data);
            }
            // The empty-state view is shown exactly when the list ends up with no rows, such as
            // after an empty response.
            if (devices == null || devices.size() == 0) {
                binding.notDataLayout.setVisibility(View.VISIBLE);
            } else {
                binding.notDataLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onLoadError(Throwable e) {
        try {
            if (e instanceof ParseException) {
                showDialogBg(((ParseException) e).getMessage());
            } else {
                showDialogBg(R.string.tip_network_abnormal_please_retry);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The disposable is not kept; cancelling is left to RxLife's lifecycle binding.
     */
    public final void onResetStart(Disposable disposable) {
        showLoading();
    }

    public final void onResetResult(DataNullResponse response) {
        try {
            // Only code 200 counts as success; for any other code, the server's message is shown
            // as a toast.
            if (response.getCode() == 200) {
                showToast(R.string.status_reset_unbind_code_success);
            } else {
                showToast(response.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onResetError(Throwable e) {
        try {
            if (e instanceof ParseException) {
                showDialogBg(((ParseException) e).getMessage());
            } else {
                showDialogBg(R.string.tip_network_abnormal_please_retry);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 重置孩子解绑码密码
     */
    public final void requestResetUnbindPwd(int parentId) {
        // The loading indicator appears on subscribe and is dismissed in doFinally after a result,
        // an error or disposal.
        NetServer.getInstance().resetUnbindPwd(parentId)
                .doOnSubscribe(disposable -> onResetStart(disposable))
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(result -> onResetResult(result), e -> onResetError(e));
    }
}
