/*
 * Hub screen for marketing management that opens four screens: adding a parent account, a data
 * list, a register list and an order list. The add-parent entry is hidden when the signed-in
 * user's VIP day count is 0, so only users with VIP days can reach it.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import app.ui.binding.MarketingBinding;

/**
 * @description:营销管理
 */
public class MarketingActivity extends BaseActivity {
    public MarketingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = MarketingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setBackButton();
        setToolbarTitle(R.string.label_marketing_manage);
        initView();
    }

    private void initView() {
        // The VIP day count is read from the user info held by the application object, which must
        // already be loaded when this screen opens.
        int vipDays = MyApplication.getMyApplication().getUserInfoResp().getVipDays();
        // Only exactly 0 hides the entry; its click listener is still set below, but a hidden view
        // cannot be tapped.
        if(vipDays == 0){
            //不是vip
            binding.llAddParentAccount.setVisibility(View.GONE);
        }
        binding.llAddParentAccount.setOnClickListener(v -> startActivity(new Intent(this, MarketingAddParentActivity.class)));

        binding.llData.setOnClickListener(v -> startActivity(new Intent(this,MarketingDataListActivity.class)));

        binding.llRegister.setOnClickListener(v -> startActivity(new Intent(this, MarketingRegisterListActivity.class)));

        binding.llOrder.setOnClickListener(v -> startActivity(new Intent(this, MarketingOrderListActivity.class)));
    }
}
