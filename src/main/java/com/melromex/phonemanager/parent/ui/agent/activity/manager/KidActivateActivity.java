/*
 * Shows a vertical list of a child account's activation codes. The codes come from one of two
 * sources, chosen by the launching intent. With no nonzero "parentId" extra, they are parsed from
 * the JSON array in the "jsonData" extra; this is how KidDeviceActivity opens the screen.
 * Otherwise they are fetched from the server for that parent id. Both paths append into the list
 * the adapter was built over, then notify the adapter.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.KidActivateEntity;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import adapter.KidActivateAdapter;

import app.ui.binding.KidDeviceBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

/**
 * @description:孩子的激活码列表
 */
public class KidActivateActivity extends BaseActivity {
    public KidDeviceBinding binding;
    public KidActivateAdapter adapter;
    /**
     * The adapter is built over this exact list instance, so new rows are added to it in place and
     * the adapter is notified; assigning a new list would leave the adapter showing the old one.
     */
    public List<KidActivateEntity> activateCodes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = KidDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_child_activate_code);
        setBackButton();
        initView();
    }

    private void initView() {
        binding.notDataLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new KidActivateAdapter(activateCodes);
        binding.recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData(){
        // A missing extra reads as 0, so any launch without a parent id takes the JSON path below.
        long parentId = getIntent().getLongExtra("parentId",0);
        if(parentId == 0){
            //跳转是传过来json数据
            String jsonData = getIntent().getStringExtra("jsonData");
            List<KidActivateEntity> list = new Gson().fromJson(jsonData, new TypeToken<List<KidActivateEntity>>() {}.getType());
            activateCodes.addAll(list);
            adapter.notifyDataSetChanged();
            return;
        }
        // The loading indicator appears on subscribe and is dismissed in doFinally, whether the
        // request succeeds, fails or is disposed. RxLife ties the subscription to this activity's
        // lifecycle.
        NetServer.getInstance().getParentActivateCodes(parentId)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(entities -> {
                    activateCodes.addAll(entities);
                    adapter.notifyDataSetChanged();
                }, throwable -> {

                });
    }
}
