/*
 * Lists the built-in modes followed by the server-side modes and reloads them each time the screen
 * resumes. Tapping a mode opens CarefulModelEditActivity with a "type" extra and the mode as JSON,
 * and the add button opens the same screen with type 2 and a default colour. The list object is
 * shared with the adapter and refilled in place.
 */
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
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CarefulModelAdapter;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;
import app.ui.binding.CarefulControlListBinding;
import app.util.Logger;

public class CarefulControlListActivity extends BaseActivity {

    private CarefulControlListBinding binding;
    CarefulModelAdapter mCarefulControlListAdapter;
    /**
     * The same instance is handed to the adapter, so it must be cleared and refilled rather than
     * reassigned.
     */
    private List<CarefulModelEntity> careList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMainBar(0, true);
        binding = CarefulControlListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_mode_manage);
        setBackButton();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes edits done in CarefulModelEditActivity appear on return.
        getModelList();
    }

    private void initView() {
        mCarefulControlListAdapter = new CarefulModelAdapter(careList, new CarefulModelAdapter.OnModelClickListener() {
            public void onAdd() {

            }

            @Override
            public void onItemClick(CarefulModelEntity item) {
                // Type mapping: id 0 sends -1, id -999 sends 0, and every other id sends 1.
                if (item.id == 0L) {
                    startActivity(new Intent(CarefulControlListActivity.this, CarefulModelEditActivity.class)
                            .putExtra("type", -1)
                            .putExtra("model", new Gson().toJson(item)));
                } else {
                    startActivity(new Intent(CarefulControlListActivity.this, CarefulModelEditActivity.class)
                            .putExtra("type", item.id == -999L ? 0 : 1)
                            .putExtra("model", new Gson().toJson(item)));
                }


            }
        });
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.mRecyclerView.setAdapter(mCarefulControlListAdapter);

        binding.tvAddModel.setOnClickListener(view -> {
            // Adding sends no model, only type 2 and a starting colour.
            startActivity(new Intent(CarefulControlListActivity.this, CarefulModelEditActivity.class)
                    .putExtra("type", 2)
                    .putExtra("modeColour", "#323232"));
        });
    }


    /**
     * 获取模式
     */
    private void getModelList() {
        try {
            if (!isLogin()) {
                return;
            }
            ((ObservableLife) NetServer.getInstance().getCarefulControlModel(MyApplication.getMyApplication().getKidId(), 0).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))).subscribe((Consumer<List>) baseModelList -> {
            careList.clear();
            // Built-in entries are re-added on each load so they always precede the server modes.
            careList.add(new CarefulModelEntity(getString(R.string.str_control_mode), R.mipmap.icon_care_control_model, "#FF951C", -999L));
            careList.add(new CarefulModelEntity(getString(R.string.str_open_mode), R.mipmap.icon_care_open_model, "#1BAD53", -1L));
            if (!isLogin()) {
                careList.add(new CarefulModelEntity(getString(R.string.str_study_mode), R.mipmap.icon_care_study_model, "#5389E6", 1L));
            }
            careList.add(new CarefulModelEntity(getString(R.string.label_sleep_mode), R.mipmap.icon_care_sleep_model, "#AB53E6", 0L));
            careList.addAll(baseModelList);
            // The whole list is redrawn because the entire content is replaced.
            mCarefulControlListAdapter.notifyDataSetChanged();
        }, (Consumer<Throwable>) throwable -> {});
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
