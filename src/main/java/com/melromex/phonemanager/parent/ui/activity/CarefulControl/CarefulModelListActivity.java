/*
 * Lists the kid's careful-control modes, reloading them on every resume and on pull-to-refresh.
 * Tapping a mode opens CarefulModelEditActivity to edit it, and the add button opens the same
 * screen to create one. When launched with isSettings false, the screen acts as a picker: the
 * adapter's select listener stores the chosen mode, and the confirm button returns it as JSON with
 * timePosition through setResult. mList backs the adapter, and carefulModelEntity holds the
 * current choice. That choice is set either from the "modelId" extra when data loads or by the
 * select listener.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.CarefulModelAdapter;
import app.util.EventTracker;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * 模式设置
 */
public class CarefulModelListActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Backing list of the adapter; it is replaced in full on each load.
     */
    private List<CarefulModelEntity> mList = new ArrayList<>();
    private CarefulModelAdapter carefulModelAdapter;
    /**
     * Colour palette for new modes; openAddModel picks an entry based on the current list size.
     */
    public String[] colors = {"#FFCF47", "#AC8FEF", "#0089FF", "#FF7D2C", "#F0FFF0", "#228B22", "#8A2BE2", "#90EE90", "#FFE1FF", "#EE7621","#8DEEEE","#DCDCDC"};
    private TextView btAddModel, action_right_tv;
    private long pageViewTime = 0;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Current choice; stays null until a match or a selection, and onConfirmClick refuses to
     * return while it is null.
     */
    private CarefulModelEntity carefulModelEntity;
    /**
     * False switches the screen into picker mode in initData; it is read from the "isSettings"
     * extra, defaulting to true.
     */
    public boolean isSettings = true;

    /**
     * Read from the intent and passed back unchanged in the result, so the caller can tell which
     * slot the choice is for.
     */
    public int timePosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        setContentView(R.layout.activity_careful_model_list);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle("模式设置");
        setBackButton();
        // initView must run before initListener and initData, because both use views and the
        // adapter created there.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        btAddModel = findViewById(R.id.btAddModel);
        action_right_tv = findViewById(R.id.action_right_tv);
        // 获取控件
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);

        //设置 Header 为经典样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为经典样式
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //禁止上拉加载
        mRefreshLayout.setEnableLoadMore(false);
        // 设置下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // 重新加载数据
            onRefreshRequested(refreshLayout);

        });
        // Item clicks open the edit screen; selection in picker mode goes through the separate
        // select listener set in initListener.
        carefulModelAdapter = new CarefulModelAdapter(mList, (item, position) -> {
            openEditModel(item, position);
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An "add" extra of 1 also changes the analytics labels used in the click and destroy
            // handlers.
            int add = bundle.getInt("add");
            if (add == 1) {
                setToolbarTitle("模式设置");
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(carefulModelAdapter);

    }

    // 下拉刷新
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // 重新加载数据
        getData();
        //结束刷新
        mRefreshLayout.finishRefresh(500);
    }

    /**
     * 只打开编辑模式
     */
    private void openEditModel(CarefulModelEntity item, int position) {
        if (getIntent().getIntExtra("add", 0) == 1) {
            EventTracker.onPageStay(this, "模式设置", "编辑模式", (System.currentTimeMillis() - pageViewTime) / 1000, "编辑模式");
        } else {
            EventTracker.onPageStay(this, "模式设置", "精细管控", (System.currentTimeMillis() - pageViewTime) / 1000, "编辑模式");
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Type 1 means edit an existing mode and carries its position, colour and serialized
        // entity; openAddModel uses type 2 with no entity.
        bundle.putInt("type", 1);
        bundle.putInt("position", position);
        bundle.putString("modeColour", mList.get(position).modeColour);
        bundle.putSerializable("model", mList.get(position));
        intent.putExtras(bundle);
        startActivity(intent.setClass(CarefulModelListActivity.this, CarefulModelEditActivity.class));
    }

    private void getData() {
        try {
            NetServer.getInstance().getCarefulControlModel(MyApplication.getMyApplication().getKidId(), 0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((list) -> onDataLoaded(list), e -> showRequestError(e));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onDataLoaded(List list) throws Throwable {
        runOnUiThread(()->applyModelList(list));
    }

    /**
     * Replaces the list in full, then re-applies the preselection from the intent.
     */
    private void applyModelList(List list) {
        mList.clear();
        mList.addAll(list);

        for (int i = 0; i < mList.size(); i++) {
            // The extra defaults to -1 when absent, so no mode matches unless one has id -1.
            // Because this runs after every load, a match here overrides an earlier manual pick.
            if(mList.get(i).id==getIntent().getLongExtra("modelId",-1)) {
                carefulModelEntity=mList.get(i);
                carefulModelAdapter.setSelectedPosition(i);
            }
        }

        carefulModelAdapter.notifyDataSetChanged();
    }

    private void showRequestError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showDialogBg(e.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void initData() {
        // Picker mode shows the confirm button, enables select mode in the adapter and changes the
        // title.
        isSettings = getIntent().getBooleanExtra("isSettings", true);
        timePosition = getIntent().getIntExtra("timePosition", -1);
        if (!isSettings) {
            action_right_tv.setVisibility(View.VISIBLE);
            carefulModelAdapter.setSelectMode(true);
            setToolbarTitle("选择执行模式");
        }
    }

    private void initListener() {
        btAddModel.setOnClickListener(this::openAddModel);
        // Selection only stores the entity and redraws; nothing is returned until confirm.
        carefulModelAdapter.setOnSelectListener(position -> {
            selectModel(position);
        });

        action_right_tv.setOnClickListener(this::onConfirmClick);
    }

    private void openAddModel(View view) {
        if (getIntent().getIntExtra("add", 0) == 1) {
            EventTracker.onClickEvent(this, "添加新模式", "精细管控-选择模式页面");
            EventTracker.onPageStay(this, "模式设置", "编辑模式", (System.currentTimeMillis() - pageViewTime) / 1000, "编辑模式");
        } else {
            EventTracker.onClickEvent(this, "添加新模式", "精细管控-模式设置页面");
            EventTracker.onPageStay(this, "模式设置", "精细管控", (System.currentTimeMillis() - pageViewTime) / 1000, "编辑模式");
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        // Uses colors[size-2] when there is more than one mode and that index is in range,
        // otherwise colors[0]. For example, size 3 gives colors[1], size 1 gives colors[0], and
        // size 14 fails the check 12 > 12 and falls back to colors[0].
        bundle.putString("modeColour", colors.length > mList.size() - 2 && mList.size() > 1 ? colors[mList.size() - 2] : colors[0]);
        intent.putExtras(bundle);
        startActivity(intent.setClass(CarefulModelListActivity.this, CarefulModelEditActivity.class));
    }

    private void selectModel(int position) {
        carefulModelEntity = mList.get(position);
        carefulModelAdapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View v) {
        EventTracker.onClickEvent(this, "确认", "精细管控-选择模式页面");
        EventTracker.onPageStay(this, "模式设置", "编辑模式", (System.currentTimeMillis() - pageViewTime) / 1000, "编辑模式");
        if (carefulModelEntity == null) {
            showToast("未勾选模式");
            return;
        }
        Intent intent = new Intent();
        // The choice is serialized with Gson into the "model" string extra alongside timePosition,
        // and the screen closes with RESULT_OK.
        String model = new Gson().toJson(carefulModelEntity);
        intent.putExtra("model", model);
        intent.putExtra("timePosition", timePosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means changes made on the edit screen show when the
        // parent returns. The stay timer also restarts on each resume.
        getData();
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the stay time measured from the last resume, labelled by the "add" extra as in
        // the other handlers.
        if (getIntent().getIntExtra("add", 0) == 1) {
            EventTracker.onPageStay(this, "模式设置", "编辑模式", (System.currentTimeMillis() - pageViewTime) / 1000, "编辑模式");
        } else {
            EventTracker.onPageStay(this, "模式设置", "精细管控", (System.currentTimeMillis() - pageViewTime) / 1000, "精细管控");
        }
    }
}
