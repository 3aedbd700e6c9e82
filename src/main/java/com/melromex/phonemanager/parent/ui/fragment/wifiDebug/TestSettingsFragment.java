package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;

import base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ui.binding.TestSettingsBinding;

import app.util.Logger;

import com.rxjava.rxlife.RxLife;

/**
 * The trial settings: without making it the device owner, grants the control app over ADB the
 * permissions the child phone's repair page asks for (usage access, floating window, location,
 * notifications). The phone answers nothing to a grant it made.
 */
public class TestSettingsFragment extends BaseFragment {

    public static final String[] COMMANDS = {
            "appops set " + WifiDebugActivity.CONTROL_APP + " GET_USAGE_STATS allow",
            "appops set " + WifiDebugActivity.CONTROL_APP + " SYSTEM_ALERT_WINDOW allow",
            "pm grant " + WifiDebugActivity.CONTROL_APP + " android.permission.ACCESS_FINE_LOCATION",
            "pm grant " + WifiDebugActivity.CONTROL_APP + " android.permission.POST_NOTIFICATIONS"};

    public TestSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TestSettingsBinding.inflate(inflater, container, false);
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
            Glide.with(getActivity()).load("https://assets.example/parent/img_test_settings.png").into(binding.imgTestSettings);
            binding.wifiDebugBottom.serviceButton.setOnClickListener(this::onKefuClick);
            binding.wifiDebugBottom.stepButton.setOnClickListener(this::onDebugTipClick);
            binding.btSubmit.setOnClickListener(this::onSettingClick);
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

    // The commands run one after another; the first one the phone answers (refuses) stops them.
    private void onSettingClick(View view) {
        WifiDebugActivity activity = (WifiDebugActivity) getActivity();
        Observable.fromCallable(() -> {
                    for (String command : COMMANDS) {
                        String refusal = activity.adb.shell(command);
                        if (!refusal.isEmpty()) {
                            return refusal;
                        }
                    }
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoadingDialog)
                .to(RxLife.to(this))
                .subscribe(this::onSettingAnswer, this::onSettingError);
    }

    private void showLoading(Disposable disposable) {
        showLoadingDialog(getString(R.string.warning_setting_permissions_do_not_exit));
    }

    private void onSettingAnswer(String refusal) {
        showToast(refusal.isEmpty() ? getString(R.string.str_settings_success) : refusal);
    }

    private void onSettingError(Throwable throwable) {
        showToast(R.string.tip_connection_request_failed);
    }
}
