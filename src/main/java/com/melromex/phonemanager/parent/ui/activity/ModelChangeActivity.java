/*
 * Lets the user switch a kid's device between two modes. The "type" extra marks which mode is
 * current, and the "kidId" extra identifies the device. Either button opens a shared confirmation
 * dialog whose confirm action calls changeModel: the self button passes 1 and the control button
 * passes 0. A successful server call toasts and closes the screen, and a failure shows an error
 * dialog. The time from the last resume to destroy is reported as a page view.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import app.ui.binding.ModelChangeBinding;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;

public class ModelChangeActivity extends BaseActivity {
    private ModelChangeBinding binding;
    /**
     * Reset on every resume, so the reported duration covers only the last visible stretch. For
     * example, a resume at 10000 ms and a destroy at 25500 ms reports 15 seconds, because the
     * integer division truncates.
     */
    private long pageViewTime = 0;
    /**
     * Created lazily and shared by both buttons. Each click resets its title and buttons before
     * showing it.
     */
    private CommonDialog commonDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every setup step is inside the try, so a failure is logged and leaves the screen partly
        // built.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ModelChangeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_switch_mode);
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
        EventTracker.trackPage(this, "模式切换", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }

    private void initView() {
        updateView();
    }

    private void updateView() {
        // Type 0 marks control mode as enabled and type 1 marks self mode as enabled, by swapping
        // labels and backgrounds. Any other value, including the missing-extra default of -1,
        // keeps the layout defaults. Both buttons stay clickable either way.
        if (getIntent().getIntExtra("type", -1) == 0) {
            binding.tvOpenControl.setText(R.string.str_enabled);
            binding.tvOpenControl.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
            binding.tvOpenSelf.setText(R.string.str_enable);
            binding.tvOpenSelf.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        } else if (getIntent().getIntExtra("type", -1) == 1) {
            binding.tvOpenControl.setText(R.string.str_enable);
            binding.tvOpenControl.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
            binding.tvOpenSelf.setText(R.string.str_enabled);
            binding.tvOpenSelf.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
        }
    }

    private void initListener() {
        binding.tvOpenSelf.setOnClickListener(view -> {
            if (commonDialog == null) {
                commonDialog = new CommonDialog(ModelChangeActivity.this);
            }
            commonDialog.hideContent();
            commonDialog.setTitle(getString(R.string.msg_confirm_open_self_discipline_mode));
            // Confirming self mode sends model value 1; cancel has no action and only closes the
            // dialog.
            commonDialog.setDoubleButton(getString(R.string.str_confirm_open), () -> {
                changeModel(1);
            }, getString(R.string.str_cancel), null);
            commonDialog.show();
        });
        binding.tvOpenControl.setOnClickListener(view -> {
            if (commonDialog == null) {
                commonDialog = new CommonDialog(ModelChangeActivity.this);
            }
            commonDialog.hideContent();
            commonDialog.setTitle(getString(R.string.msg_confirm_open_control_mode));
            // Confirming control mode sends model value 0.
            commonDialog.setDoubleButton(getString(R.string.str_confirm_open), () -> {
                changeModel(0);
            }, getString(R.string.str_cancel), null);
            commonDialog.show();
        });
    }

    /**
     * A missing "kidId" extra is sent as 0. Results are observed on the main thread so the toast
     * and dialogs touch the UI safely, and RxLife ties the subscription to this activity's
     * lifecycle.
     */
    private void changeModel(int kidModel) {
        try {
            ((ObservableLife) NetServer.getInstance().changeModel(getIntent().getLongExtra("kidId", 0), kidModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))).subscribe((Consumer<String>) s -> {
                        showToast(R.string.str_open_success);
                        finish();
                    }, (Consumer<Throwable>) throwable -> {
                        try {
                            // A ParseException's own message is shown as is; any other failure
                            // shows the generic network-retry text.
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
}
