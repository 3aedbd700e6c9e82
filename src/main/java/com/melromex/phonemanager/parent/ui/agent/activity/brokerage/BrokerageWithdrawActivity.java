/*
 * Lets an agent withdraw brokerage balance in fixed amounts and shows the current balance. The
 * balance first comes from the user info cached in MyApplication, then from a network refresh that
 * also writes the result back to that cache and to SpUtils. The amounts fill a three-column grid,
 * and tapping one replaces selectedAmount. Submitting checks selectedAmount against balance before
 * calling agentwalletapplys, with a loading indicator shown until the request ends. A successful
 * withdrawal reloads the user info, so the balance on screen comes from the server rather than
 * from local arithmetic.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.brokerage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.network.response.BrokerageWithDrawResp;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import adapter.WithdrawAdapter;

import app.ui.binding.BrokerageWithdrawBinding;

import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class BrokerageWithdrawActivity extends BaseActivity {


    public BrokerageWithdrawBinding binding;
    public WithdrawAdapter adapter;
    public BrokerageWithDrawResp selectedAmount;
    /**
     * Raw list that holds only BrokerageWithDrawResp items; the adapter renders them, and its
     * click callback is the only place that changes the selection afterwards.
     */
    public List amountOptions;
    /**
     * Compared with selectedAmount.money before any request is sent, and overwritten on every
     * successful user-info load.
     */
    public double balance = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = BrokerageWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.action_withdraw_balance);
        setBackButton();
        initView();
    }

    private void initView() {
        // Reads the cached user info so a balance is visible at once, before loadAgentUsers
        // returns.
        balance = MyApplication.getMyApplication().getUserInfoResp().getBalanceAmount();
        amountOptions = new ArrayList<>();
        amountOptions.add(new BrokerageWithDrawResp(5,4.4));
        amountOptions.add(new BrokerageWithDrawResp (10,8.8));
        amountOptions.add(new BrokerageWithDrawResp (20,17.8));
        amountOptions.add(new BrokerageWithDrawResp (50,44));
        amountOptions.add(new BrokerageWithDrawResp (100,88));
        amountOptions.add(new BrokerageWithDrawResp (300,264));
        // The first option is preselected, so submit works even if the user never taps the grid.
        selectedAmount = (BrokerageWithDrawResp) amountOptions.get(0);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WithdrawAdapter(amountOptions, (item, position) -> {
            selectedAmount = item;
            // notifyDataSetChanged redraws every cell, so the old and new selections both refresh
            // after selectedAmount changes.
            adapter.notifyDataSetChanged();
        });
        binding.recyclerView.setAdapter(adapter);
        binding.tvBalance.setText(String.valueOf(balance));

        loadAgentUsers();
        bindClickListeners();
    }

    public final void loadAgentUsers(){
        NetServer.getInstance()
                .getAgentusers()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onUserInfoLoaded, e -> {
                    // a failed refresh keeps the current balance
                });
    }

    public final void onUserInfoLoaded(AgentUserInfoResp result) {
        try{
            Gson gson = new Gson();
            // Saves the response as JSON under "agentUserInfo" and also sets it on MyApplication,
            // so the stored copy and the in-memory copy match the balance this screen shows.
            SpUtils.putString(this, "agentUserInfo", gson.toJson(result));
            MyApplication.getMyApplication().setUserInfoResp(result);
            balance = result.getBalanceAmount();
            binding.tvBalance.setText(String.valueOf(balance));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindClickListeners() {
        binding.tvWithdrawLog.setOnClickListener(this::openWithdrawLog);
        binding.tvSubmit.setOnClickListener(this::submitWithdraw);
    }

    public final void openWithdrawLog(View view) {
        Intent intent = new Intent(this, BrokerageWithDrawLogActivity.class);
        startActivity(intent);
    }

    public final void submitWithdraw(View view) {
        if (selectedAmount == null) {
            showToastFromRes(R.string.tip_please_select_withdraw_amount, Toast.LENGTH_SHORT);
            return;
        }
        // For example, with a balance of 8.0 and the 10 option selected, 8.0 < 10 shows the
        // insufficient-balance toast and sends no request.
        if (balance < selectedAmount.money) {
            showToastFromRes(R.string.tip_insufficient_balance, Toast.LENGTH_SHORT);
            return;
        }
        // doOnSubscribe shows the loading indicator when the request starts and doFinally hides it
        // on success or error; RxLife ties the subscription to this activity's lifecycle.
        NetServer.getInstance()
                .agentwalletapplys(selectedAmount.money)
                .doOnSubscribe(this::onWithdrawStart)
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onWithdrawResult, this::onWithdrawError);
    }

    public final void onWithdrawStart(Disposable disposable) {
        showLoading();
    }

    public final void onWithdrawResult(DataNullResponse resp) {
        // Only code 200 counts as success; the balance is then fetched again. Any other code shows
        // the response message as a toast.
        if(resp.getCode() == 200){
            loadAgentUsers();
            showToast(R.string.status_apply_withdraw_success);
        }else {
            showToast(resp.getMsg());
        }
    }

    public final void onWithdrawError(Throwable e) {
        // A ParseException's own message is shown in the dialog, and any other failure gets the
        // generic network-error text.
        if(e instanceof ParseException){
            showDialogSimple(e.getMessage());
        }else{
            showDialogSimple(getString(R.string.tip_network_abnormal_please_retry));
        }
    }
}
