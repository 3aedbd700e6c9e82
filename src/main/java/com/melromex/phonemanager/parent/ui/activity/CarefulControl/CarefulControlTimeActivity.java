package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulControlListV5Entity;
import com.melromex.phonemanager.parent.entity.DayEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.FamilyPolicySegmentWeekReq;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DayAdapter;
import app.adapter.SegmentAdapter;
import app.util.DateUtils;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * 编辑某一天的精细管控时间段，可同时应用到其他日子
 */
public class CarefulControlTimeActivity extends BaseActivity {

    private RecyclerView mRecyclerViewDay;
    private RecyclerView mRecyclerViewTime;
    private TextView tvEmpty;
    private SegmentAdapter segmentAdapter;
    private DayAdapter dayAdapter;
    /**
     * Segments of the edited day; the add-time screen posts the whole replaced list back.
     */
    private List<SegmentEntity> playTime = new ArrayList<>();
    /**
     * 8 entries: 0 is "all", 1..7 are Monday..Sunday, so an index is its week number.
     */
    private List<DayEntity> mString = new ArrayList<>();
    private List<CarefulControlListV5Entity> allDataList = new ArrayList<>();
    private int week = -3;
    private int doingNow = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        setContentView(R.layout.activity_careful_control_time);
        setRootViewFitsSystemWindows(this);
        // Registered so updateModel receives the segment list posted by CarefulControlAddTimeActivity.
        EventBus.getDefault().register(this);
        setBackButton();
        week = getIntent().getIntExtra("week", -3);
        doingNow = getIntent().getIntExtra("doingNow", -1);
        String allData = getIntent().getStringExtra("allDataList");
        if (!TextUtils.isEmpty(allData)) {
            allDataList.addAll(new Gson().fromJson(allData, new TypeToken<List<CarefulControlListV5Entity>>() {
            }.getType()));
        }
        if (week > 0) {
            setToolbarTitle(getString(R.string.str_edit) + " " + getString(DateUtils.getWeekNameRes(week)));
        }
        initView();
        getData();
        showDemoView();
    }

    private void initView() {
        mRecyclerViewDay = findViewById(R.id.mRecyclerViewDay);
        mRecyclerViewTime = findViewById(R.id.mRecyclerViewTime);
        tvEmpty = findViewById(R.id.tvEmpty);

        segmentAdapter = new SegmentAdapter(playTime, new SegmentAdapter.SegmentListener() {
            @Override
            public void delete(int position) {
                playTime.remove(position);
                updateList();
            }

            @Override
            public void onItemClick(int position, SegmentEntity model) {
                startActivity(new Intent(CarefulControlTimeActivity.this, CarefulControlAddTimeActivity.class)
                        .putExtra("playTime", new Gson().toJson(playTime))
                        .putExtra("dataBean", new Gson().toJson(model))
                        .putExtra("notifyPosition", position));
            }
        });
        mRecyclerViewTime.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerViewTime.setNestedScrollingEnabled(false);
        mRecyclerViewTime.setAdapter(segmentAdapter);

        String[] values = new String[]{getString(R.string.carefulcontroltime_act_cplx_str_001), getString(R.string.str_monday), getString(R.string.str_tuesday), getString(R.string.str_wednesday), getString(R.string.str_thursday), getString(R.string.str_friday), getString(R.string.str_saturday), getString(R.string.str_sunday)};
        for (int i = 0; i < 8; i++) {
            DayEntity dayEntity = new DayEntity();
            dayEntity.day = values[i];
            dayEntity.week = i;
            dayEntity.check = i == week;
            dayEntity.canCheck = true;
            mString.add(dayEntity);
        }
        // The day that is running now is left as it is, so "all" cannot be used either.
        if (doingNow > 0 && doingNow != week) {
            mString.get(0).canCheck = false;
            mString.get(doingNow).canCheck = false;
        }
        dayAdapter = new DayAdapter(mString, (data, position) -> {
            // The edited day always stays checked.
            if (position == week || !mString.get(position).canCheck) {
                return;
            }
            mString.get(position).check = !mString.get(position).check;
            if (position == 0) {
                for (int k = 1; k < mString.size(); k++) {
                    if (mString.get(k).canCheck) {
                        mString.get(k).check = mString.get(0).check;
                    }
                }
            } else {
                mString.get(0).check = false;
            }
            if (week > 0) {
                mString.get(week).check = true;
            }
            dayAdapter.notifyDataSetChanged();
        });
        mRecyclerViewDay.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewDay.setNestedScrollingEnabled(false);
        mRecyclerViewDay.setAdapter(dayAdapter);

        findViewById(R.id.tvAddTime).setOnClickListener(v -> startActivity(
                new Intent(this, CarefulControlAddTimeActivity.class)
                        .putExtra("playTime", new Gson().toJson(playTime))));
        findViewById(R.id.tvMotifyModel).setOnClickListener(v ->
                startActivity(new Intent(this, CarefulControlListActivity.class)));
        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            // While fine control is running the change applies at once, so it is confirmed first.
            if (MyApplication.getMyApplication().getControlledType() == 1) {
                new ContractSuccessDialog(this).setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel),
                        getString(R.string.msg_edit_data_take_effect_immediately_confirm_save), "")
                        .setOnClickListener(() -> editCareful()).show();
                return;
            }
            editCareful();
        });
    }

    /**
     * 获取当天的时间段。未登录时用列表页传来的数据。
     */
    private void getData() {
        if (!isLogin()) {
            for (CarefulControlListV5Entity entity : allDataList) {
                if (entity.getWeek() == week) {
                    playTime.addAll(realSegments(entity.getFamilyPolicySegmentWeekRespVoList()));
                }
            }
            updateList();
            return;
        }
        try {
            NetServer.getInstance().getCareTimeDetails(MyApplication.getMyApplication().getKidId(), week)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(segments -> {
                        playTime.clear();
                        playTime.addAll(segments);
                        updateList();
                    }, throwable -> {
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The list screen fills free gaps with placeholder segments (mode id -999); they are not sent
     * back.
     */
    private List<SegmentEntity> realSegments(List<SegmentEntity> segments) {
        List<SegmentEntity> list = new ArrayList<>();
        if (segments != null) {
            for (SegmentEntity segment : segments) {
                if (segment.parentControlledModeId != -999 && !TextUtils.isEmpty(segment.beginTime)) {
                    list.add(segment);
                }
            }
        }
        return list;
    }

    /**
     * Sends all seven days: the checked days get the edited segments, the others keep their own.
     */
    private void editCareful() {
        try {
            List<FamilyPolicySegmentWeekReq> lists = new ArrayList<>();
            for (int i = 1; i < 8; i++) {
                FamilyPolicySegmentWeekReq req = new FamilyPolicySegmentWeekReq();
                req.setWeek(i);
                if (mString.get(i).check) {
                    req.setFamilyPolicySegmentList(new ArrayList<>(playTime));
                } else {
                    List<SegmentEntity> old = new ArrayList<>();
                    for (CarefulControlListV5Entity entity : allDataList) {
                        if (entity.getWeek() == i) {
                            old = realSegments(entity.getFamilyPolicySegmentWeekRespVoList());
                        }
                    }
                    req.setFamilyPolicySegmentList(old);
                }
                lists.add(req);
            }
            NetServer.getInstance().editCareful(MyApplication.getMyApplication().getKidId(), lists)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s -> {
                        showToast(R.string.status_modify_success);
                        finish();
                    }, throwable -> {
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateList() {
        segmentAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(playTime.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the full segment list posted by the add-time screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModel(List<SegmentEntity> list) {
        playTime.clear();
        playTime.addAll(list);
        updateList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
