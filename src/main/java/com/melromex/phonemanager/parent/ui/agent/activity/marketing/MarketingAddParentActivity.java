/*
 * Form for adding a parent account by phone number, with the number entered twice. submitAddParent
 * checks both fields and then sends the request. The loading indicator appears on subscribe and is
 * dismissed in doFinally. Success shows a toast and clears both fields for the next entry, and
 * failure shows an error dialog.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import app.ui.binding.MarketingAddParentBinding;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * @description:添加父账号
 */
public class MarketingAddParentActivity extends BaseActivity {
    public MarketingAddParentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = MarketingAddParentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.action_add_inclusive_parent_account);
        setBackButton();
        initView();
    }

    private void initView() {
        binding.tvSubmit.setOnClickListener(v -> submitAddParent());
    }

    public final void onAddStart(Disposable disposable){
        showLoading();
    }

    /**
     * The response body is not used; clearing both fields lets another number be entered straight
     * away.
     */
    public final void onAddSuccess(String data) {
        showToastFromRes(R.string.str_add_success, Toast.LENGTH_SHORT);
        binding.etPhone.setText("");
        binding.etPhoneAgain.setText("");
    }

    public final void onAddError(Throwable e){
        // A ParseException carries the server's message, which is shown as is; any other failure
        // shows a generic network error.
        if (e instanceof ParseException) {
            showDialogBg(((ParseException) e).getMessage());
        } else {
            showDialogBg(R.string.tip_network_error_please_retry);
        }
    }

    public final void submitAddParent() {
        String phone = binding.etPhone.getText().toString();
        // Input shorter than 11 characters is rejected, and the field's hint is shown as the
        // message. For example, 10 characters is refused and 11 or more passes, since no upper
        // limit or digit check is applied.
        if(TextUtils.isEmpty(phone) || phone.length() < 11){
            showDialogSimple(binding.etPhone.getHint().toString());
            return;
        }
        String phoneAgain = binding.etPhoneAgain.getText().toString();
        if(TextUtils.isEmpty(phoneAgain) || phoneAgain.length() < 11){
            showDialogSimple(binding.etPhoneAgain.getHint().toString());
            return;
        }
        // The comparison is exact, so two entries that differ only by a trailing space are
        // refused.
        if(!phone.equals(phoneAgain)){
            showDialogSimple(getString(R.string.tip_please_enter_valid_mobile_number_2));
            return;
        }
        // doOnSubscribe sits below observeOn, so it runs on the subscribing thread. That is the
        // main thread here, because the click handler starts the chain, so showLoading is called
        // there.
        NetServer.getInstance().addParentAccount(phone, phoneAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onAddStart(disposable))
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(result -> onAddSuccess(result), e -> onAddError(e));
    }
}
