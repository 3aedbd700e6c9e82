/*
 * Lets the parent switch one kid setting between two states and save it. The choice lives only in
 * which of tvChoosed and tvNotChoosed is visible. updateView sets that from the kid info's
 * kidType, each label flips it when tapped, and tvNext sends it through updateKidType, which
 * closes the screen on success.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import app.ui.binding.UpdateKidTypeBinding;

import app.util.Logger;
import app.util.DensityUtils;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

public class UpdateKidTypeActivity extends BaseActivity {
    private UpdateKidTypeBinding binding;

    // 记录页面显示的时间戳
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = UpdateKidTypeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_phone_control);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis(); // 记录页面显示时间
    }

    /**
     * Gives binding.llBg a white background with a light grey shadow through ShadowDrawable, using
     * 15dp and 5dp sizes. It then applies the saved state before wiring the clicks.
     */
    private void initView() {

        int color = Color.parseColor("#FFFFFF");
        ShadowDrawable.setShadowDrawable(binding.llBg, color, DensityUtils.dpToPx(this, 15), Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(this, 5), 0, 0);

        updateView();
        initClickListeners();
    }

    /**
     * Saves the type for the application's current kid. Loading shows on subscribe and hides in
     * doFinally after success or error, and RxLife ties the request to this activity.
     */
    private void updateKidType(int type) {
        ((ObservableLife) NetServer.getInstance()
                .updateKidType(MyApplication.getMyApplication().getKidId(), type)
        .doOnSubscribe(d -> showLoading(getString(R.string.str_loading)))
        .doFinally(() -> dismissLoading())
        .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)))
                .subscribe(new Consumer<DataNullResp>() {
                    @Override
                    public void accept(DataNullResp resp) throws Throwable {
                        // Only code 200 closes the screen. Any other code shows the server's
                        // message and leaves the choice on screen so it can be sent again.
                        if (resp.getCode() == 200) {
                            finish();

                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        try {
                            // A ParseException shows its own message; any other failure shows the
                            // generic network tip.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                });
    }

    /**
     * Tapping either label swaps to the other state. Nothing is sent until tvNext is pressed, so
     * leaving by back discards the change.
     */
    private void initClickListeners() {

        // 点关闭
        binding.tvChoosed.setOnClickListener(v -> {
            binding.tvStatus.setText(R.string.str_not_started);
            binding.tvNotChoosed.setVisibility(View.VISIBLE);
            binding.tvChoosed.setVisibility(View.GONE);
        });
        binding.tvNotChoosed.setOnClickListener(v -> {

            binding.tvStatus.setText(R.string.status_opened);
            binding.tvNotChoosed.setVisibility(View.GONE);
            binding.tvChoosed.setVisibility(View.VISIBLE);
        });

        // 点开始

        binding.tvNext.setOnClickListener(v -> {
            // When tvNotChoosed is showing (not-started text), 0 is sent; when tvChoosed is
            // showing (opened text), 1 is sent.
            updateKidType(binding.tvNotChoosed.getVisibility() == View.VISIBLE ? 0 : 1);
        });
    }

    private void updateView() {

        // 获取当前的kidType值
        int kidType = MyApplication.getMyApplication().getKidInfoEntity().kidType;
        // A kidType of 1 shows the not-started state. Every other value, including 0, shows the
        // opened state.
        if (kidType == 1) {
            binding.tvStatus.setText(R.string.str_not_started);
            binding.tvNotChoosed.setVisibility(View.VISIBLE);
            binding.tvChoosed.setVisibility(View.GONE);
        } else {
            binding.tvStatus.setText(R.string.status_opened);
            binding.tvNotChoosed.setVisibility(View.GONE);
            binding.tvChoosed.setVisibility(View.VISIBLE);

        }
    }
}
