/*
 * Shows the status entries of a single child device. They come from the JSON array string passed
 * in the "jsonData" extra, which KidDeviceActivity fills from the row's getJsonData(). The list is
 * parsed once when the screen is created and is never reloaded or fetched from the network.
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
import com.melromex.phonemanager.parent.entity.DeviceStatusEntity;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import app.adapter.DeviceStatusAdapter;

import app.ui.binding.KidDeviceBinding;

import java.util.List;

/**
 * @description:孩子的设备状态
 */
public class KidDeviceStatusActivity extends BaseActivity {
    public KidDeviceBinding binding;
    public DeviceStatusAdapter adapter;
    public List<DeviceStatusEntity> statuses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = KidDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_device_status);
        setBackButton();
        initView();
    }

    private void initView() {
       // The empty-state view is hidden whatever the parsed list holds, because this screen has no
       // separate empty state.
       binding.notDataLayout.setVisibility(View.GONE);
       String jsonData = getIntent().getStringExtra("jsonData");
       // The TypeToken is needed so Gson builds a List of DeviceStatusEntity rather than generic
       // maps.
       statuses = new Gson().fromJson(jsonData, new TypeToken<List<DeviceStatusEntity>>(){}.getType());
       binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
       adapter = new DeviceStatusAdapter(statuses);
       binding.recyclerView.setAdapter(adapter);
    }

}
