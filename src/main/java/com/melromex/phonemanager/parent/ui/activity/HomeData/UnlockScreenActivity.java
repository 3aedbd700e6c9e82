/*
 * Lets a parent approve a pending unlock request for the current child. initView fills the message
 * from the stored kid name and immediately calls getData, which loads the request time and closes
 * the screen when there is none or the call fails. The submit button calls agreeUnlcok, which
 * posts the approval for the same kid id. Both requests are observed on the main thread and bound
 * to this activity through RxLife.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.UnlockScreenBinding;

import app.util.Logger;

import com.rxjava.rxlife.RxLife;

public class UnlockScreenActivity extends BaseActivity {
    private UnlockScreenBinding binding;

    /**
     * The loading indicator appears when the request is subscribed, and doFinally removes it after
     * success, error or disposal alike. Code 200 confirms with a toast and closes the screen. Any
     * other code keeps the screen open and shows the server's message, while a transport error
     * shows a failure toast and closes it.
     */
    private void agreeUnlcok() {
        try {
            NetServer.getInstance().agreeUnlock(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.tip_submitting));
                    })
                    .doFinally(() -> {
                        dismissLoading();
                    })
                    .to(RxLife.to(this))
                    .subscribe(dataNullResp -> {
                        if (dataNullResp.getCode() == 200) {
                            showToastbg(R.string.status_remove_success_2);
                            finish();
                        } else {
                            showDialogBg(dataNullResp.getMsg());
                        }
                    }, throwable -> {
                        showToastbg(R.string.status_load_failed);
                        finish();
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void getData() {
        try {
            NetServer.getInstance().getApplyUnlockStatus(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(body -> {
                        // An empty or null body means no request is pending, so the screen closes;
                        // otherwise the body string is shown as given.
                        if (TextUtils.isEmpty(body)) {
                            showToastbg(R.string.tip_no_apply_data);
                            finish();
                        } else {
                            binding.tvTime.setText(body);
                        }
                    }, throwable -> {
                        showToastbg(R.string.status_load_failed);
                        finish();
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        binding.tvMsg.setText(MyApplication.getMyApplication().getKidInfoEntity().name + getString(R.string.msg_due_to_close_location_trigger_lock_now_opened_apply_unlock));
        binding.btSubmit.setOnClickListener(view -> {
            agreeUnlcok();
        });
        getData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If setup throws before initView, getData is never called and the screen stays open with
        // nothing loaded.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = UnlockScreenBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_unlock_notification);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
