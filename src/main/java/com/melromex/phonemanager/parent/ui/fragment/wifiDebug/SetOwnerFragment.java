package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;

import base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ui.binding.SetOwnerBinding;

import app.util.Logger;

import com.rxjava.rxlife.RxLife;

/**
 * Makes the control app the device owner of the child phone (dpm set-device-owner over ADB). The
 * progress shows while the phone works; a refusal (for example accounts still signed in on the
 * phone) is shown as the phone words it.
 */
public class SetOwnerFragment extends BaseFragment {

    public static final String ADMIN = WifiDebugActivity.CONTROL_APP + "/.receiver.AdminReceiver";

    public SetOwnerBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SetOwnerBinding.inflate(inflater, container, false);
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
            hideProgress();
            binding.wifiDebugBottom.serviceButton.setOnClickListener(this::onKefuClick);
            binding.wifiDebugBottom.stepButton.setOnClickListener(this::onDebugTipClick);
            binding.btSubmit.setOnClickListener(this::onOwnerClick);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void onKefuClick(View view) {
        ((WifiDebugActivity) getActivity()).switchPage("toKefu");
    }

    private void onDebugTipClick(View view) {
        ((WifiDebugActivity) getActivity()).switchPage("openDebugTip");
    }

    private void onOwnerClick(View view) {
        WifiDebugActivity activity = (WifiDebugActivity) getActivity();
        Observable.fromCallable(() -> activity.adb.shell("dpm set-device-owner " + ADMIN))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProgress)
                .to(RxLife.to(this))
                .subscribe(this::onOwnerAnswer, this::onOwnerError);
    }

    private void showProgress(Disposable disposable) {
        binding.tvErrorTip.setVisibility(View.GONE);
        binding.llIsDownload.setVisibility(View.VISIBLE);
        binding.btSubmit.setEnabled(false);
    }

    private void hideProgress() {
        binding.llIsDownload.setVisibility(View.GONE);
        binding.btSubmit.setEnabled(true);
    }

    private void onOwnerAnswer(String answer) {
        if (answer.startsWith("Success")) {
            showToast(R.string.label_enabled_device_owner);
            return;
        }
        binding.tvErrorTip.setText(answer);
        binding.tvErrorTip.setVisibility(View.VISIBLE);
    }

    private void onOwnerError(Throwable throwable) {
        binding.tvErrorTip.setText(R.string.tip_connection_request_failed);
        binding.tvErrorTip.setVisibility(View.VISIBLE);
    }
}
