/*
 * Shows a static install tutorial screen under the install tutorial title, with a back button and
 * a submit button that just closes it. All setup runs in one try block, so an exception is logged
 * through Logger instead of crashing the activity, and the steps after the failing one are
 * skipped.
 */
package com.melromex.phonemanager.parent.ui.activity.apple;

import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.AppleGradeTipBinding;

import app.util.Logger;

public class AppleGradeTipActivity extends BaseActivity {

    private AppleGradeTipBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            binding = AppleGradeTipBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.label_install_tutorial);
            setBackButton();
            // Registers this activity with the application-wide instance through addActivity.
            MyApplication.getMyApplication().addActivity(this);
            initView();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    private void initView() {
        binding.btSubmit.setOnClickListener(view -> {
            finish();
        });
    }
}
