/*
 * Shows a seven-row weekly preview of the per-day control segments gathered by the guide and, once
 * every day has an entry, submits them. initView parses the "weekDataLists" JSON extra and copies
 * each entry into a display entity. getData then fills the gaps between the user's segments with
 * filler segments marked -999, and gives days with no entry a placeholder row. The single button
 * either finishes back to the previous step, while fewer than seven entries exist, or calls
 * editCareful, which sends the parsed entries for the current kid. onResume and onDestroy bracket
 * a page-duration measurement.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulControlListV5Entity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.FamilyPolicySegmentWeekReq;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import event.CloseEvent;

import app.adapter.CarefulWeekAdapter;

import com.rxjava.rxlife.RxLife;
import rxhttp.wrapper.exception.ParseException;

public class CarefulGuidePreviewActivity extends BaseActivity {
    CarefulWeekAdapter mCarefulWeekTimeAdapter;
    private TextView title;
    private RecyclerView mRecyclerView;
    private Button btStart;
    private List<CarefulControlListV5Entity> carefulList = new ArrayList<>();
    private CommonDialog commonDialog;
    /**
     * Set in onResume and read in onDestroy to report the time spent on the page in seconds.
     */
    private long pageViewTime = 0;


    /**
     * Parsed entries kept in request form for submission; carefulList holds separate display
     * copies that also carry filler segments.
     */
    List<FamilyPolicySegmentWeekReq> weekDataLists = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        setContentView(R.layout.activity_careful_guide_preview);
        setRootViewFitsSystemWindows(this);
        setBackButton();
        initView();
        initListener();
    }

    /**
     * 编辑
     */
    private void editCareful() {
        // The loading indicator appears on subscribe and is always dismissed in doFinally. RxLife
        // ties the request to this activity's lifecycle. A ParseException shows its own message,
        // and any other error shows a generic network message. On success CloseEvent is posted so
        // other guide screens can close.
        try {
            NetServer.getInstance()
                    .editCareful(MyApplication.getMyApplication().getKidId(), weekDataLists)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(ret -> {
                        showToastbg(R.string.status_config_fine_control_strategy_success);
                        EventBus.getDefault().post(new CloseEvent());
                        finish();

                    }, error -> {
                        if (error instanceof ParseException) {
                            showDialogBg(error.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception e) {

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        title.setOnClickListener(v -> {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.showCareful();
            tipDialog.showM(getString(R.string.careful_dialog_title),
                    getString(R.string.careful_dialog_msg),
                    getString(R.string.careful_dialog_tip), false);
            tipDialog.setOnClickListener(isCheck -> {
            });
        });
        btStart.setOnClickListener(v -> {
            // The button's action is chosen by the text initView gave it: "continue" only finishes
            // and returns to the earlier step, and any other text submits.
            if (getString(R.string.action_continue_config).equals(btStart.getText().toString())) {
                finish();
                return;
            }

            editCareful();

        });
    }


    private void initView() {
        String weekDataLists = getIntent().getStringExtra("weekDataLists");
        Logger.logDebug("XXXXXXXXXXXXX", weekDataLists);
        if (!TextUtils.isEmpty(weekDataLists)) {
            List<FamilyPolicySegmentWeekReq> weekDataListModel = new Gson().fromJson(weekDataLists, new TypeToken<List<FamilyPolicySegmentWeekReq>>() {
            }.getType());
            List<CarefulControlListV5Entity> createList = new ArrayList<>();
            for (FamilyPolicySegmentWeekReq model : weekDataListModel) {
                CarefulControlListV5Entity carefulControlListV5Entity = new CarefulControlListV5Entity();
                carefulControlListV5Entity.setWeek(model.getWeek());
                // A new list is made here, so getData extends the display entity's list rather
                // than the request list in weekDataLists.
                carefulControlListV5Entity.setFamilyPolicySegmentWeekRespVoList(new ArrayList<>(model.getFamilyPolicySegmentList()));
                createList.add(carefulControlListV5Entity);
            }
            Logger.logObject("XXXXXXXXXXXXX", createList);

            this.weekDataLists.addAll(weekDataListModel);

            // Fills carefulList; the adapter created below wraps that same list.
            getData(createList);


        }

        btStart = findViewById(R.id.btStart);
        title = findViewById(R.id.title);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        mCarefulWeekTimeAdapter = new CarefulWeekAdapter(carefulList, (t, position) -> {

        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(mCarefulWeekTimeAdapter);


        // For example, six entries show the view-config title and the continue button, and seven
        // show the complete title and submit.
        if (this.weekDataLists.size() < 7) {
            setToolbarTitle(R.string.label_novice_config_view_config);
            btStart.setText(R.string.action_continue_config);
        } else {
            setToolbarTitle(R.string.label_novice_config_complete_config);
            btStart.setText(R.string.str_submit);
        }


    }

    /**
     * 获取一周每一天的时间混合后的数据
     */
    public void getData(List<CarefulControlListV5Entity> list) {

        try {
            carefulList.clear();
            int[] weekArray = new int[]{1, 2, 3, 4, 5, 6, 7};
            List<CarefulControlListV5Entity> weekList = new ArrayList<>();
            for (int week : weekArray) {
                boolean isExist = false;
                for (CarefulControlListV5Entity model : list) {
                    if (model.getWeek() == week) {
                        isExist = true;
                        List<SegmentEntity> segmentEntities = model.getFamilyPolicySegmentWeekRespVoList();
                        List<Long> listTime = new ArrayList<>();
                        for (SegmentEntity segmentEntity : segmentEntities) {
                            listTime.add(DateUtils.timeToSeconds(segmentEntity.beginTime));
                            listTime.add(DateUtils.timeToSeconds(segmentEntity.endTime));
                        }
                        if (listTime.size() > 0) {
                            Collections.sort(listTime);

                            for (int i = 1; i < listTime.size(); i = i + 2) {
                                long endTime = listTime.get(i);
                                Logger.logDebug("XXXXXXXXXXXX", "week:" + week + ";I:" + i);
                                //这是开始时间的前面
                                if (i == 1) {
                                    long beginTime = listTime.get(0);
                                    if (beginTime > 0) {
                                        SegmentEntity dateBean = new SegmentEntity();
                                        dateBean.beginTime = "00:00";
                                        dateBean.endTime = DateUtils.secondsToTime(beginTime);
                                        dateBean.parentControlledModeId = -999L;
                                        segmentEntities.add(dateBean);
                                    }
                                }

                                if (i < listTime.size() - 1) {
                                    long nextBeginTime = listTime.get(i + 1);
                                    // Equal times mean the segments touch, so no empty filler is
                                    // added.
                                    if (nextBeginTime > endTime) {
                                        SegmentEntity dateBean = new SegmentEntity();
                                        dateBean.beginTime = DateUtils.secondsToTime(endTime);
                                        dateBean.endTime = DateUtils.secondsToTime(nextBeginTime);
                                        dateBean.parentControlledModeId = -999L;
                                        segmentEntities.add(dateBean);
                                    }
                                } else {
                                    // 24 * 60 * 60 = 86400 seconds, the end of the day.
                                    if (endTime < 24 * 60 * 60) {
                                        SegmentEntity dateBean = new SegmentEntity();
                                        dateBean.beginTime = DateUtils.secondsToTime(endTime);
                                        dateBean.endTime = "24:00";
                                        dateBean.parentControlledModeId = -999L;
                                        segmentEntities.add(dateBean);
                                    }
                                }
                            }
                            // Rows are ordered by start time so fillers sit between the user's
                            // segments. The long difference, at most 86400, fits in the int cast.
                            Collections.sort(segmentEntities, (o1, o2) -> (int) (DateUtils.timeToSeconds(o1.beginTime) - DateUtils.timeToSeconds(o2.beginTime)));
                            model.setFamilyPolicySegmentWeekRespVoList(segmentEntities);
                            weekList.add(model);
                        } else {
                            // A day entry with no segments becomes one filler covering the whole
                            // day.
                            SegmentEntity dateBean = new SegmentEntity();
                            dateBean.beginTime = "00:00";
                            dateBean.endTime = "24:00";
                            dateBean.parentControlledModeId = -999L;
                            List<SegmentEntity> segmentEntities2 = new ArrayList<>();
                            segmentEntities2.add(dateBean);
                            model.setFamilyPolicySegmentWeekRespVoList(segmentEntities2);
                            weekList.add(model);
                        }
                        // Later entries for the same weekday are ignored.
                        break;
                    }
                }

                if (!isExist) {
                    CarefulControlListV5Entity model = new CarefulControlListV5Entity();
                    model.setWeek(week);
                    SegmentEntity dateBean = new SegmentEntity();
                    // A day with no entry gets one segment with an empty begin time as its
                    // placeholder row.
                    dateBean.beginTime = "";
                    List<SegmentEntity> segmentEntities = new ArrayList<>();
                    segmentEntities.add(dateBean);
                    model.setFamilyPolicySegmentWeekRespVoList(segmentEntities);
                    weekList.add(model);
                }
            }
            // weekList is copied in only at the end, so an exception thrown earlier leaves
            // carefulList empty after the clear above.
            carefulList.addAll(weekList);
            mCarefulWeekTimeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logException(e);

        }
    }

    public void onClick(View v) {
        int id = v.getId();
        // tvMotifyModel opens the control list, and title opens the same tip dialog that
        // initListener sets up.
        if (id == R.id.tvMotifyModel) {
            startActivity(new Intent(this, CarefulGuideControlListActivity.class));
        }
        if (id == R.id.title) {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.showCareful();
            tipDialog.showM(getString(R.string.careful_dialog_title), getString(R.string.careful_dialog_msg), getString(R.string.careful_dialog_tip), false);
            tipDialog.setOnClickListener(isCheck -> {
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((Boolean) SpUtils.get("FlexibleFirstAdd", false)) {
            if ((Boolean) SpUtils.get("FlexibleFirstEnter1", false)) {
            } else {
            }
        } else {
        }
        // Starts the timer again on each resume, so the reported duration covers the time since
        // the last resume.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Elapsed milliseconds are divided by 1000, so the page duration is reported in whole
        // seconds.
        EventTracker.trackPageDuration(this, "弹性管控", "首页",
                (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

}
