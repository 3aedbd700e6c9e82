package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CarefulModelAdapter;
import app.ui.binding.CarefulGuideControlListBinding;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.CloseEvent;

import com.rxjava.rxlife.RxLife;

/**
 * First step of the fine-control guide: shows the modes the segments can use, lets the parent add
 * or edit one, then goes on to pick the weekdays.
 */
public class CarefulGuideControlListActivity extends BaseActivity {

    private CarefulGuideControlListBinding binding;
    private CarefulModelAdapter mCarefulModelAdapter;
    private List<CarefulModelEntity> careList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = CarefulGuideControlListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        // The preview posts CloseEvent after the guide is submitted, which closes this screen too.
        EventBus.getDefault().register(this);
        setToolbarTitle(R.string.label_novice_config_set_mode);
        setBackButton();
        initView();
        showDemoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so modes added or edited in the editor show up here.
        getModelList();
    }

    private void initView() {
        mCarefulModelAdapter = new CarefulModelAdapter(careList, new CarefulModelAdapter.OnModelClickListener() {
            @Override
            public void onItemClick(CarefulModelEntity item) {
                // Same editor types as the mode management list: sleep mode -1, control mode 0,
                // every other mode 1.
                if (item.id == 0L) {
                    startActivity(new Intent(CarefulGuideControlListActivity.this, CarefulModelEditActivity.class)
                            .putExtra("type", -1)
                            .putExtra("model", new Gson().toJson(item)));
                } else {
                    startActivity(new Intent(CarefulGuideControlListActivity.this, CarefulModelEditActivity.class)
                            .putExtra("type", item.id == -999L ? 0 : 1)
                            .putExtra("model", new Gson().toJson(item)));
                }
            }
        });
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.mRecyclerView.setAdapter(mCarefulModelAdapter);

        binding.tvAddModel.setOnClickListener(v -> startActivity(new Intent(this, CarefulModelEditActivity.class)
                .putExtra("type", 2)
                .putExtra("modeColour", "#323232")));
        binding.tvCal.setOnClickListener(v -> finish());
        binding.tvNext.setOnClickListener(v -> startActivity(new Intent(this, CarefulGuideWeekActivity.class)));
    }

    /**
     * 获取模式
     */
    private void getModelList() {
        try {
            if (!isLogin()) {
                return;
            }
            NetServer.getInstance().getCarefulControlModel(MyApplication.getMyApplication().getKidId(), 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(modelList -> {
                        careList.clear();
                        careList.add(new CarefulModelEntity(getString(R.string.str_control_mode), R.mipmap.icon_care_control_model, "#FF951C", -999L));
                        careList.add(new CarefulModelEntity(getString(R.string.str_open_mode), R.mipmap.icon_care_open_model, "#1BAD53", -1L));
                        careList.add(new CarefulModelEntity(getString(R.string.label_sleep_mode), R.mipmap.icon_care_sleep_model, "#AB53E6", 0L));
                        careList.addAll(modelList);
                        mCarefulModelAdapter.notifyDataSetChanged();
                    }, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseEvent event) {
        finish();
    }
}
