package com.melromex.phonemanager.parent.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.VipGoodEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VipGoodAdapter;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 开通VIP: the VIP packages on sale; a tap opens the member center, where the package is bought.
 */
public class VIPListActivity extends BaseActivity {
    private final List<VipGoodEntity> mList = new ArrayList<>();
    private VipGoodAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_vip_list);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_vip_list);
            setBackButton();

            RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
            adapter = new VipGoodAdapter(mList, goods -> startActivity(new Intent(this, VipCenterActivity.class).putExtra("from", "VIP列表")));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);

            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Type 3 is the package type the member center opens with.
     */
    private void getData() {
        NetServer.getInstance().getVipGoods(3)
                .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    mList.clear();
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                }, throwable -> showDialogBg(R.string.tip_network_abnormal_please_retry));
    }
}
