package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import app.ui.binding.ComplainBinding;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 投诉举报: sends the complaint text and a contact phone.
 */
public class ComplainActivity extends BaseActivity {
    private ComplainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ComplainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.feedbackText.setOnClickListener(v -> submit());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void submit() {
        String content = binding.complainEdit.getText().toString().trim();
        String phone = binding.mobileEdit.getText().toString().trim();
        if (content.isEmpty()) {
            showToast(R.string.tip_please_enter_description);
        } else if (phone.isEmpty()) {
            showToast(R.string.tip_please_enter_contact_info);
        } else {
            NetServer.getInstance().usercomplaints(content, phone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(this::dismissLoading)
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        if (resp.getCode() == 200) {
                            showToast(R.string.str_submit_success);
                            finish();
                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }, throwable -> showDialogBg(R.string.tip_network_abnormal_please_retry));
        }
    }
}
