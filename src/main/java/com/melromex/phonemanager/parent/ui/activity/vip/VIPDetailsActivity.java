package com.melromex.phonemanager.parent.ui.activity.vip;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.VipControlledModuleEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VipEquityAdapter2;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * VIP privileges of one member code (extra "activateId"): the whole module catalogue, with the
 * modules the code does not include dimmed.
 */
public class VIPDetailsActivity extends BaseActivity {
    private final List<VipControlledModuleEntity> modules = new ArrayList<>();
    private final List<String> unlockedCodes = new ArrayList<>();
    private VipEquityAdapter2 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_vip_details);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_vip_privilege);
            setBackButton();

            RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
            adapter = new VipEquityAdapter2(modules, unlockedCodes);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            mRecyclerView.setAdapter(adapter);

            getData(getIntent().getLongExtra("activateId", 0));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getData(long activateId) {
        NetServer.getInstance().getVipModuleDetails(activateId)
                .flatMap(list -> {
                    unlockedCodes.clear();
                    for (VipControlledModuleEntity entity : list) {
                        unlockedCodes.add(entity.moduleCode);
                    }
                    return NetServer.getInstance().getVipControlledModuleList();
                })
                .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    modules.clear();
                    modules.addAll(list);
                    adapter.notifyDataSetChanged();
                }, throwable -> showDialogBg(R.string.tip_network_abnormal_please_retry));
    }
}
