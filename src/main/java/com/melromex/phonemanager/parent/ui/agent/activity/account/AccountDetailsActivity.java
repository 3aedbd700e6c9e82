/*
 * Provides one form screen for both adding and editing an employee account, chosen by whether the
 * launching intent carries a "dataJson" extra. In edit mode that JSON becomes `account` and
 * pre-fills the form. In add mode `account` stays null, and each later check of that null picks
 * between add and edit behaviour. The switches write into `isAdmin` and `open`. Submit validates
 * the fields, builds a new bean and sends it through `NetServer.agentAccount`, with a loading
 * indicator shown for the duration of the request. Success toasts and closes the screen; failure
 * shows a dialog.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.AccountListResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import app.ui.binding.AgentAccountDetailsBinding;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class AccountDetailsActivity extends BaseActivity {
    public AgentAccountDetailsBinding binding;
    public AccountListResp.Databean account;
    /**
     * Defaults used in add mode; in edit mode `initData` overwrites both from the loaded account,
     * and submit sends them as 1 or 0.
     */
    public boolean isAdmin = false;
    public boolean open = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);

        binding = AgentAccountDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setBackButton();
        // `initData` assigns `isAdmin` and `open` directly as well as calling `setChecked`, so the
        // fields are correct whether or not `setChecked` fires the listeners wired here.
        initView();
        initData();
    }

    private void initData() {
        String json = getIntent().getStringExtra("dataJson");
        // Null or empty extra means add mode; `account` is left null.
        if (TextUtils.isEmpty(json)) {
            setToolbarTitle(R.string.action_add_employee_account);
            binding.submitText.setText(R.string.str_confirm_add);
        } else {
            binding.submitText.setText(R.string.str_save);
            setToolbarTitle(R.string.action_edit_employee_account);
            account = new Gson().fromJson(json, AccountListResp.Databean.class);
            binding.userNameEdit.setText(account.getUsername());
            binding.realNameEdit.setText(account.getRealname());
            binding.phoneEdit.setText(account.getPhone());
            // Only exactly 1 counts as true; 0 or any other value gives false.
            isAdmin = account.getIsAdmin() == 1;
            open = account.getIsOpen() == 1;
            binding.adminSwitch.setChecked(isAdmin);
            binding.statusSwitch.setChecked(open);
        }
    }

    private void initView() {
        // The admin row is hidden, so `isAdmin` keeps its default or loaded value but is still
        // submitted.
        binding.adminLayout.setVisibility(View.GONE);
        binding.adminSwitch.setOnCheckedListener(isChecked -> isAdmin = isChecked);
        binding.statusSwitch.setOnCheckedListener(isChecked -> setOpen(isChecked));
        binding.submitText.setOnClickListener(v -> {
            // A fresh bean is sent rather than the loaded `account`, so only the fields set below
            // go to the server.
            AccountListResp.Databean databean = new AccountListResp.Databean();
            String username = binding.userNameEdit.getText().toString();
            // Checks run in order and stop at the first empty field, showing that field's hint as
            // the message; `TextUtils.isEmpty` checks length only, so a space passes.
            if (TextUtils.isEmpty(username)) {
                showDialogSimple(binding.userNameEdit.getHint().toString());
                return;
            }
            databean.setUsername(username);
            String realname = binding.realNameEdit.getText().toString();
            if (TextUtils.isEmpty(realname)) {
                showDialogSimple(binding.realNameEdit.getHint().toString());
                return;
            }
            databean.setRealname(realname);
            String phone = binding.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showDialogSimple(binding.phoneEdit.getHint().toString());
                return;
            }
            databean.setPhone(phone);

            // Passwords are required and read only when adding; in edit mode the password fields
            // are ignored.
            if (account == null) {
                String password = binding.passwordEdit.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showDialogSimple(binding.passwordEdit.getHint().toString());
                    return;
                }
                String confirmPassword = binding.confirmPasswordEdit.getText().toString();
                if (TextUtils.isEmpty(confirmPassword)) {
                    showDialogSimple(binding.confirmPasswordEdit.getHint().toString());
                    return;
                }
                // For example, "abc" and "abd" show the mismatch dialog and nothing is sent.
                if (!password.equals(confirmPassword)) {
                    showDialogSimple(getString(R.string.tip_password_mismatch));
                    return;
                }
                databean.setPassword(password);
                databean.setConfirmPassword(confirmPassword);

            }

            // The user id identifies which record an edit updates; add mode sends none.
            if (account != null) databean.setUserId(account.getUserId());
            databean.setIsAdmin(isAdmin ? 1 : 0);
            databean.setIsOpen(open ? 1 : 0);
            // The second argument is true when adding. `RxLife` binds the subscription to this
            // activity's lifecycle, and `doFinally` hides the loading indicator after success,
            // error or disposal.
            NetServer.getInstance().agentAccount(databean, account == null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::onSubscribe)
                    .doFinally(this::dismissLoading)
                    .to(RxLife.to(this))
                    .subscribe(this::onSaveSuccess, this::onSaveError);
        });
    }

    public final void setOpen(boolean isChecked) {
        open = isChecked;
    }

    /**
     * The disposable is not used; subscribing only shows the loading indicator.
     */
    public final void onSubscribe(Disposable disposable) {
        showLoading();
    }

    public final void onSaveSuccess(String s) {
        // The toast text depends on the mode: add success versus update success.
        showToast(getString(account == null ? R.string.str_add_success : R.string.status_update_success));
        finish();
    }

    public final void onSaveError(Throwable throwable) {
        // A `ParseException` message is shown as-is; any other error gets the generic retry text.
        if (throwable instanceof ParseException) {
            showDialogSimple(throwable.getMessage());
            return;
        }
        showDialogSimple(getString(R.string.tip_network_error_please_retry));

    }
}
