/*
 * Lists commission reward records page by page, shows the current balance, and lets the user
 * filter by time range or open the withdrawal screen. The shared pageNo drives paging:
 * pull-to-refresh and every filter change set it to 1, load-more increments it, and a failed load
 * steps it back. getData sends pageNo with an optional start and end time, and onDataLoaded
 * replaces dataList on page 1 or appends to it otherwise. A range comes either from a preset in
 * the popup menu or from two chained date pickers, where the first stores the start date in
 * selectedDate for the second to combine with the end date.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.brokerage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.ActivateDeviceReq;
import com.melromex.phonemanager.parent.network.req.TimeReq;
import com.melromex.phonemanager.parent.network.req.TimeReqUtils;
import com.melromex.phonemanager.parent.network.response.BrokerageResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import adapter.BrokerageAdapter;

import app.ui.binding.AgentBrokerageBinding;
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

public class BrokerageActivity extends BaseActivity {

    public AgentBrokerageBinding binding;
    public int pageSize = 10;
    /**
     * One-based page index sent with each request; load-more raises it before the call, and the
     * error handler undoes that raise.
     */
    public int pageNo = 1;
    public BrokerageAdapter adapter;
    /**
     * Raw list of BrokerageResp.Databean entries handed to the adapter; onDataLoaded changes it in
     * place and then calls notifyDataSetChanged.
     */
    public List dataList;
    /**
     * Filled once by initTimeTypes. The popup's selected position is used directly as an index
     * here, so the popup items and this list must keep the same order.
     */
    public List timeTypes = new ArrayList();
    public TimeReq selectedTime = null;
    /**
     * Start date text from the first picker step, read by onCustomEndTimeSelected to build the
     * custom range.
     */
    public String selectedDate;
    /**
     * A null or empty startTime makes getData leave the request's time fields unset.
     */
    public String startTime = null;
    public String endTime = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = AgentBrokerageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_new_user_commission);
        setBackButton();
        initView();
    }

    private void getData() {
        ActivateDeviceReq activateDeviceReq = new ActivateDeviceReq();
        // Only startTime is tested and endTime is copied along with it, because every path in this
        // class sets or clears both together.
        if (!TextUtils.isEmpty(startTime)) {
            activateDeviceReq.startTime = startTime;
            activateDeviceReq.endTime = endTime;
        }
        NetServer.getInstance().getAgentrewardFlow(pageNo, activateDeviceReq)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onDataLoaded, e -> {
                    // Undo the load-more increment so the next pull asks for the same page again;
                    // page 1 is never stepped below 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    try {
                        if (e instanceof ParseException) {
                            ParseException pe = (ParseException) e;
                            showDialogBg(pe.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                        // Stop both indicators, because either a refresh or a load-more could have
                        // started this request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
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
        // Created before the adapter so that the adapter and onDataLoaded work on this same list
        // instance.
        dataList = new ArrayList();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BrokerageAdapter(dataList, new BrokerageAdapter.OnBrokerageListener() {
        });
        binding.recyclerView.setAdapter(adapter);

        // Presets must exist before the popup can index them; this first getData loads page 1 with
        // no range.
        initTimeTypes();
        getData();

        // The balance is read once at creation from the app-wide user info, and later loads do not
        // refresh it.
        binding.balanceText.setText(String.valueOf(MyApplication.getMyApplication().getUserInfoResp().getBalanceAmount()));
        // All three views go to onClick, which branches on the clicked view's resource id.
        binding.timeTypeText.setOnClickListener(this::onClick);
        binding.searchTimeText.setOnClickListener(this::onClick);
        binding.submitText.setOnClickListener(this::onClick);
    }

    /**
     * Appends on every call, so a second call would list each preset twice in the popup.
     */
    public final void initTimeTypes() {
        timeTypes.add(TimeReqUtils.getToday());
        timeTypes.add(TimeReqUtils.getAll());
        timeTypes.add(TimeReqUtils.getCustom());
        timeTypes.add(TimeReqUtils.getYesterday());
        timeTypes.add(TimeReqUtils.getTOWeek());
        timeTypes.add(TimeReqUtils.getLastWeek());
        timeTypes.add(TimeReqUtils.getMouth());
        timeTypes.add(TimeReqUtils.getLastMouth());
    }

    public final void onDataLoaded(BrokerageResp resp) {
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Load-more stays on only while pages remain. For example, with 3 pages, page 2 keeps
            // it enabled and page 3 turns it off.
            if (resp.pages <= pageNo) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // Page 1 replaces the list, as on refresh or a new filter; later pages append.
            if (pageNo == 1) {
                dataList.clear();
            }
            if (resp.records != null && resp.records.size() > 0) {
                for (BrokerageResp.Databean log : resp.records) {
                    dataList.add(log);
                }
            } else {
                // This toast also appears when a later page comes back empty, even though earlier
                // records are still listed.
                showToast(R.string.str_temp_no_data);
            }
            // The empty label depends on the whole list, not on this page's records.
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
        // All and Custom are recognised by comparing the preset name with localized strings, and
        // both clear the range. Choosing Custom here does not open a picker; tapping the date text
        // does.
        if (selectedTime.name.equals(getString(R.string.label_all)) || selectedTime.name.equals(getString(R.string.str_custom))) {
            startTime = null;
            endTime = null;
            binding.searchTimeText.setText("");
        } else {
            // A time is appended to each preset date so the range covers whole days: the start
            // gets " 00:00:00" and the end gets " 23:59:59".
            startTime = selectedTime.startTime + " 00:00:00";
            endTime = selectedTime.endTime + " 23:59:59";
            binding.searchTimeText.setText(selectedTime.startTime + getString(R.string.str_to) + selectedTime.endTime);
        }
        pageNo = 1;
        getData();
    }

    /**
     * Second step of the custom range: pairs the start date stored by onStartTimeSelected with
     * this end date, resets to page 1 and reloads. selectedTime is left unchanged.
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
     * First step of the custom range: stores the picked start date as text, then opens the
     * end-date picker bounded by the picked date and the current time.
     */
    public final void onStartTimeSelected(Date date, View v) {
        selectedDate = DateUtils.formatDate(date.getTime());
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        // This local shadows the selectedDate field, which has already been assigned above.
        Calendar selectedDate = Calendar.getInstance();
        new DatePickerBuilder(this, this::onCustomEndTimeSelected)
                .setEndDate(startDate)
                .setTitle(getString(R.string.tip_please_select_end_time))
                .setStartDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build().show();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSumbit) {
            Intent intent = new Intent(this, BrokerageWithdrawActivity.class);
            startActivity(intent);
            return;
        }
        if (id == R.id.tvTimeType) {
            // Popup items are the preset names in timeTypes order, so the position passed back
            // maps straight to onTimeTypeSelected.
            List itmes = new ArrayList();
            for (int i = 0; i < timeTypes.size(); i++) {
                itmes.add(((TimeReq) timeTypes.get(i)).name);
            }
            new AgentPopupMenu(this, which -> {
                onTimeTypeSelected(which);
            }).create(binding.timeTypeText.getWidth()).show(binding.timeTypeText, itmes);
            return;
        }
        if (id == R.id.tvSearchTime) {
            Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.YEAR, 2024);
            // Calendar.MONTH is zero-based, so 8 is the ninth month. The time-of-day fields keep
            // their current values because only the date fields are set.
            endDate.set(Calendar.MONTH, 8);
            endDate.set(Calendar.DAY_OF_MONTH, 1);
            Calendar startDate = Calendar.getInstance();
            new DatePickerBuilder(this, (date, v1) -> onStartTimeSelected(date, v1))
                    .setEndDate(endDate)
                    .setTitle(getString(R.string.tip_please_select_start_time))
                    .setStartDate(startDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build().show();
        }
    }
}
