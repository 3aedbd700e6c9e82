package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.ActivateDeviceReq;
import com.melromex.phonemanager.parent.network.req.TimeReq;
import com.melromex.phonemanager.parent.network.req.TimeReqUtils;
import com.melromex.phonemanager.parent.network.response.ActivateDeviceResp;
import com.melromex.phonemanager.parent.ui.agent.activity.ActivateLogoutActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.AgentListActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.manager.KidDeviceActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.ActivateDeviceAdapter;
import app.util.DateUtils;
import app.widget.DatePickerBuilder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import model.ActivateCodeInfo;

/**
 * 已激活设备: the codes this agent's customers used, filtered by time, employee, VIP type,
 * cancel state and parent phone, 10 a page. A row opens the parent's kid devices or the
 * cancel screen; the toolbar's right button opens the old list.
 */
public class ActivateDeviceActivity extends AgentListActivity<ActivateDeviceResp.Databean> {
    @BindView(R.id.action_right_tv)
    TextView tvActionRight;
    @BindView(R.id.tvTimeType)
    TextView tvTimeType;
    @BindView(R.id.tvAgent)
    TextView tvAgent;
    @BindView(R.id.tvVIPType)
    TextView tvVIPType;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvSearchTime)
    TextView tvSearchTime;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    public final int cancelRequestCode = 101;
    public ActivateDeviceReq req = new ActivateDeviceReq();
    public List<TimeReq> timeTypes = Arrays.asList(TimeReqUtils.getAll(), TimeReqUtils.getToday(), TimeReqUtils.getYesterday(),
            TimeReqUtils.getTOWeek(), TimeReqUtils.getLastWeek(), TimeReqUtils.getMouth(), TimeReqUtils.getLastMouth());
    /**
     * Code types from the agent's stock; a type's days per code is the VIP-type filter value.
     */
    public List<ActivateCodeInfo> vipTypes = new ArrayList<>();
    public String startDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_activate_device, new ActivateDeviceAdapter(dataList, new ActivateDeviceAdapter.OnDeviceActionListener() {
            @Override
            public void onDetailClick(ActivateDeviceResp.Databean item) {
                startActivity(new Intent(ActivateDeviceActivity.this, KidDeviceActivity.class).putExtra("phone", item.phone));
            }

            @Override
            public void onCancelClick(ActivateDeviceResp.Databean item) {
                // An activation already cancelled only shows its state.
                if (item.isCancel == 0) {
                    startActivityForResult(new Intent(ActivateDeviceActivity.this, ActivateLogoutActivity.class)
                            .putExtra("id", item.id).putExtra("phone", item.phone), cancelRequestCode);
                }
            }
        }), true);
        setToolbarTitle("已激活设备");
        NetServer.getInstance().getSurplusCode()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> vipTypes = list, Throwable::printStackTrace);
        getData();
    }

    public Observable<ActivateDeviceResp> request() {
        return NetServer.getInstance().getActivatesNew(pageNo, req);
    }

    @Override
    public final void getData() {
        request().observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> onPageLoaded(resp.pages, resp.records), this::onLoadFailed);
    }

    /**
     * "All" clears the range; any other type covers its days whole.
     */
    public final void onTimeTypeSelected(int which) {
        TimeReq time = timeTypes.get(which);
        if (which == 0) {
            req.startTime = null;
            req.endTime = null;
            tvSearchTime.setText("");
        } else {
            req.startTime = time.startTime + " 00:00:00";
            req.endTime = time.endTime + " 23:59:59";
            tvSearchTime.setText(time.startTime + getString(R.string.str_to) + time.endTime);
        }
        refresh();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_right_tv) {
            startActivity(new Intent(this, ActivateDeviceOldActivity.class));
        } else if (id == R.id.tvTimeType) {
            List<String> names = new ArrayList<>();
            for (TimeReq time : timeTypes) {
                names.add(time.name);
            }
            showPopupMenu(tvTimeType, names, this::onTimeTypeSelected);
        } else if (id == R.id.tvAgent) {
            chooseAgentUser(tvAgent, userId -> {
                req.agentUserId = userId == null ? null : userId.longValue();
                refresh();
            });
        } else if (id == R.id.tvVIPType) {
            List<String> names = new ArrayList<>();
            names.add(getString(R.string.label_all));
            for (ActivateCodeInfo info : vipTypes) {
                names.add(info.name);
            }
            showPopupMenu(tvVIPType, names, which -> {
                req.effectiveDays = which == 0 ? null : vipTypes.get(which - 1).unitCount;
                refresh();
            });
        } else if (id == R.id.tvStatus) {
            List<String> names = Arrays.asList(getString(R.string.label_all), "未注销", getString(R.string.status_account_cancelled));
            showPopupMenu(tvStatus, names, which -> {
                req.isCancel = which == 0 ? null : which - 1;
                refresh();
            });
        } else if (id == R.id.tvSearchTime) {
            // A custom range: the start day first, then the end day.
            new DatePickerBuilder(this, (date, view) -> {
                startDate = DateUtils.formatDate(date.getTime());
                new DatePickerBuilder(this, (end, view1) -> {
                    String endDate = DateUtils.formatDate(end.getTime());
                    tvTimeType.setText(R.string.str_custom);
                    tvSearchTime.setText(startDate + getString(R.string.str_to) + endDate);
                    req.startTime = startDate + " 00:00:00";
                    req.endTime = endDate + " 23:59:59";
                    refresh();
                }).setTitle(getString(R.string.tip_please_select_end_time))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build().show();
            }).setTitle(getString(R.string.tip_please_select_start_time))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build().show();
        } else if (id == R.id.ivSearch) {
            req.phone = textOrNull(etPhone);
            refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cancelRequestCode && resultCode == RESULT_OK) {
            refresh();
        }
    }
}
