/*
 * Lists withdrawal requests page by page and filters them by time range. The shared pageNo is set
 * to 1 by pull-to-refresh and by filter changes, raised by load-more, and stepped back by
 * onGetDataError after a failed load. getData sends pageNo with an optional range, and
 * onDataLoaded clears dataList on page 1 and appends otherwise. The range is either a preset
 * picked from a popup built from timeTypes, or a custom range from two chained date pickers, with
 * selectedDate carrying the start date from the first picker to the second.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.brokerage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.ActivateDeviceReq;
import com.melromex.phonemanager.parent.network.req.TimeReq;
import com.melromex.phonemanager.parent.network.req.TimeReqUtils;
import com.melromex.phonemanager.parent.network.response.BrokerageWithdrawLogResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import adapter.WithdrawLogAdapter;

import app.ui.binding.AgentBrokerageWithdrawLogBinding;
import app.util.DateUtils;
import app.widget.AgentPopupMenu;
import app.widget.DatePickerBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class BrokerageWithDrawLogActivity extends BaseActivity {

    public AgentBrokerageWithdrawLogBinding binding;
    public int pageSize = 10;
    /**
     * One-based page index; load-more raises it before calling getData, and onGetDataError lowers
     * it again on failure.
     */
    public int pageNo = 1;
    public WithdrawLogAdapter adapter;
    /**
     * Raw list of BrokerageWithdrawLogResp.Databean entries given to the adapter; it is changed
     * only in place, followed by notifyDataSetChanged.
     */
    public List dataList;
    /**
     * The popup position indexes this list directly, so its order must match the item names shown.
     */
    public List timeTypes = new ArrayList();
    public TimeReq selectedTime = null;
    /**
     * Holds the start date text between the two picker steps.
     */
    public String selectedDate;
    /**
     * Both bounds are set or cleared together; a null or empty startTime means the request carries
     * no range.
     */
    public String startTime = null;
    public String endTime = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = AgentBrokerageWithdrawLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_withdraw_records);
        setBackButton();
        initView();
    }

    private void initView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getData();
        });
        dataList = new ArrayList();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The listener is an empty anonymous implementation, so no item callbacks are acted on
        // here.
        adapter = new WithdrawLogAdapter(dataList, new WithdrawLogAdapter.OnWithdrawLogListener() {});
        binding.recyclerView.setAdapter(adapter);

        // Presets are loaded before the first request and before any popup can index them; this
        // getData fetches page 1 without a range.
        initTimeTypes();
        getData();
        bindClickListeners();
    }

    /**
     * Appends on each call, so calling it again would duplicate every preset.
     */
    private void initTimeTypes() {
        timeTypes.add(TimeReqUtils.getToday());
        timeTypes.add(TimeReqUtils.getAll());
        timeTypes.add(TimeReqUtils.getCustom());
        timeTypes.add(TimeReqUtils.getYesterday());
        timeTypes.add(TimeReqUtils.getTOWeek());
        timeTypes.add(TimeReqUtils.getLastWeek());
        timeTypes.add(TimeReqUtils.getMouth());
        timeTypes.add(TimeReqUtils.getLastMouth());
    }

    /**
     * Each view gets its own handler, so no resource-id dispatch is needed.
     */
    public final void bindClickListeners() {
        binding.timeTypeText.setOnClickListener(this::onTimeTypeClick);
        binding.searchTimeText.setOnClickListener(this::onStartTimeClick);
    }

    public final void onDataLoaded(BrokerageWithdrawLogResp resp) {
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Turns load-more off once the current page reaches the server's page count. For
            // example, with 2 pages, page 2 disables it.
            if (resp.pages <= pageNo) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // A first page replaces earlier results, covering both refresh and a new filter.
            if (pageNo == 1) {
                dataList.clear();
            }
            if (resp.records != null && resp.records.size() > 0) {
                for (BrokerageWithdrawLogResp.Databean log : resp.records) {
                    dataList.add(log);
                }
            } else {
                // Shown for any empty page, including a later page when earlier rows are still
                // listed.
                showToast(R.string.str_temp_no_data);
            }
            // Visibility follows the total list, so an empty later page keeps the label hidden.
            if (dataList == null || dataList.size() == 0) {
                binding.emptyText.setVisibility(View.VISIBLE);
            } else {
                binding.emptyText.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void onTimeTypeSelected(int which) {
        selectedTime = (TimeReq) timeTypes.get(which);
        binding.timeTypeText.setText(selectedTime.name);
        // Presets named All or Custom, matched by localized name, drop the range; Custom only
        // clears here, and the date text opens the pickers.
        if (selectedTime.name.equals(getString(R.string.label_all)) || selectedTime.name.equals(getString(R.string.str_custom))) {
            startTime = null;
            endTime = null;
            binding.searchTimeText.setText("");
        } else {
            // A time is appended to each preset date to cover whole days, giving " 00:00:00" at
            // the start and " 23:59:59" at the end.
            startTime = selectedTime.startTime + " 00:00:00";
            endTime = selectedTime.endTime + " 23:59:59";
            binding.searchTimeText.setText(selectedTime.startTime + getString(R.string.str_to) + selectedTime.endTime);
        }
        pageNo = 1;
        getData();
    }

    /**
     * Receives getData failures on the main thread; it steps back a failed load-more, shows the
     * message, and stops both indicators.
     */
    public final void onGetDataError(Throwable e) {
        if (pageNo > 1) {
            pageNo--;
        }
        try {
            if (e instanceof ParseException) {
                ParseException pe = (ParseException) e;
                showDialogSimple(pe.getMessage());
            } else {
                showDialogSimple(getString(R.string.tip_network_abnormal_please_retry));
            }
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getData() {
        ActivateDeviceReq activateDeviceReq = new ActivateDeviceReq();
        // Only startTime is tested, which is enough because every setter in this class assigns
        // both bounds together.
        if (!TextUtils.isEmpty(startTime)) {
            activateDeviceReq.startTime = startTime;
            activateDeviceReq.endTime = endTime;
        }

        NetServer.getInstance().getAgentwalletapplys(pageNo, activateDeviceReq)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onDataLoaded, this::onGetDataError);
    }

    public final void onTimeTypeClick(View v) {
        // Names are copied in timeTypes order so the returned position matches
        // onTimeTypeSelected's index.
        List itmes = new ArrayList();
        for (int i = 0; i < timeTypes.size(); i++) {
            itmes.add(((TimeReq) timeTypes.get(i)).name);
        }
        new AgentPopupMenu(this, which -> {
            onTimeTypeSelected(which);
        }).create(binding.timeTypeText.getWidth()).show(binding.timeTypeText, itmes);
    }

    /**
     * Second picker step: combines the stored start date with this end date into whole-day bounds,
     * then reloads from page 1. selectedTime is not updated.
     */
    public final void onCustomEndTimeSelected(Date date, View v) {
        binding.timeTypeText.setText(R.string.str_custom);
        startTime = selectedDate + " 00:00:00";
        endTime = DateUtils.formatDate(date.getTime()) + " 23:59:59";
        binding.searchTimeText.setText(selectedDate + getString(R.string.str_to) + DateUtils.formatDate(date.getTime()));
        pageNo = 1;
        getData();
    }

    /**
     * Stores the chosen start date as text, then opens the end picker, passing the chosen date as
     * its end bound and the current time as its start bound.
     */
    public final void onStartTimeSelected(Date date, View v) {
        selectedDate = DateUtils.formatDate(date.getTime());
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        // This local shadows the selectedDate field, which already received the formatted start
        // date above.
        Calendar selectedDate = Calendar.getInstance();
        new DatePickerBuilder(this, this::onCustomEndTimeSelected)
                .setEndDate(startDate)
                .setTitle(getString(R.string.tip_please_select_end_time))
                .setStartDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build().show();
    }

    public final void onStartTimeClick(View v) {
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, 2024);
        // Calendar.MONTH counts from zero, so 8 is the ninth month; the hour and minute stay at
        // the current time.
        endDate.set(Calendar.MONTH, 8);
        endDate.set(Calendar.DAY_OF_MONTH, 1);
        Calendar startDate = Calendar.getInstance();
        new DatePickerBuilder(this, this::onStartTimeSelected)
                .setEndDate(endDate)
                .setTitle(getString(R.string.tip_please_select_start_time))
                .setStartDate(startDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build().show();
    }

}
