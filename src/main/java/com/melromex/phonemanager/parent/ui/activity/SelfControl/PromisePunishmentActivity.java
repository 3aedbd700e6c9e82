/*
 * Lets a parent choose which apps fall under breach punishment (control type 4) for the current
 * kid, and turn that punishment on or off. The grid list holds an add placeholder at index 0
 * followed by the server's app list, which is reloaded on every resume. An indicator row marks
 * which grid page is showing. Edits go through editApp, which posts the app ids and then reloads
 * the list. open and close change the punishment state, then call getData to relabel the start
 * button from the returned status. Every network result is observed on the main thread and bound
 * to the activity lifecycle through RxLife.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.PunishmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AppListAdapter4;
import app.adapter.IndicatorAdapter;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PromisePunishmentActivity extends BaseActivity {

    private RecyclerView mRecyclerView,mIndicatorRecyclerView;
    private ImageView ivDelete;
    private TextView tvFinish,tvStart;
    /**
     * Apps shown in the grid. Index 0 holds the add placeholder, so loops over real apps start at
     * 1.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * One entry per grid page: "0" marks the selected page and "1" marks the others. getAppList
     * leaves it empty when everything fits on one page.
     */
    private List<String> indicatorList = new ArrayList<>();
    private int indicator = 0;
    private PagerGridLayoutManager manager;
    private AppListAdapter4 appListAdapter;
    private IndicatorAdapter indicatorAdapter;
    private CommonDialog commonDialog;
    /**
     * Set in onResume. Used to report whole seconds spent on the page when leaving for
     * AddAppActivity or when the activity is destroyed.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup runs inside one try, so a failure is logged instead of thrown. initListener uses
        // the adapter and layout manager that initView builds, so initView must run first.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_punishment);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_breach_punishment);
            setBackButton();
            initView();
            initListener();
            getData();
        }catch (Exception ex){
            Logger.logException(ex);
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mIndicatorRecyclerView = findViewById(R.id.mIndicatorRecyclerView);
        ivDelete = findViewById(R.id.ivDelete);
        tvFinish = findViewById(R.id.tvFinish);
        tvStart = findViewById(R.id.tvStart);
        // first entry is the "add app" placeholder
        mList.add(new PersonalAppEntity());
        // Three rows by five columns, paged horizontally, gives 15 cells per page. This matches
        // the page size used when getAppList counts indicator pages.
        manager = new PagerGridLayoutManager(3,5,RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        appListAdapter = new AppListAdapter4(mList) {
        };
        // The add cell is visible and delete badges stay hidden until the delete icon is tapped.
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        mRecyclerView.setAdapter(appListAdapter);

        mIndicatorRecyclerView = findViewById(R.id.mIndicatorRecyclerView);
        mIndicatorRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        indicatorAdapter = new IndicatorAdapter(indicatorList);
        mIndicatorRecyclerView.setAdapter(indicatorAdapter);
        mIndicatorRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        updateView();
    }

    private void updateView() {


    }

    private void initListener() {
        appListAdapter.setAddAppClickListener(new AppListAdapter4.AddListener() {
            @Override
            public void add(int i) {
                // Only position 0, the placeholder, opens the app picker. Taps on other positions
                // do nothing here.
                if (i == 0){
                    EventTracker.trackEvent(PromisePunishmentActivity.this,"添加应用","违约惩罚页面");
                    ArrayList<String> deviceAppIdList = new ArrayList<>();
                    // Collects the ids of apps already listed, skipping the placeholder, and
                    // passes them to the picker as "ids".
                    if (mList.size()>0){
                        for (int j = 1;j<mList.size();j++){
                            deviceAppIdList.add(String.valueOf(mList.get(j).getMyAppId()));
                        }
                    }
                    // Reports time on this page in whole seconds before leaving. For example,
                    // 95400 ms elapsed gives 95.
                    EventTracker.trackPageDuration(PromisePunishmentActivity.this,"违约惩罚","首页",(System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.action_add_app));
                    Intent intent = new Intent(PromisePunishmentActivity.this, AddAppActivity.class);
                    intent.putStringArrayListExtra("ids",deviceAppIdList);
                    intent.putExtra("kidId",MyApplication.getMyApplication().getKidId());
                    intent.putExtra("from",getString(R.string.label_breach_punishment));
                    // Control type 4 is the same type this screen passes to addControlAppList and
                    // getControlAppList.
                    intent.putExtra("ControlType",4);
                    intent.putExtra("deviceId",MyApplication.getMyApplication().getKidDeviceId());
                    intent.putExtra("title",getString(R.string.action_set_available_apps));
                    startActivity(intent);
                }
            }

        });

        appListAdapter.setOnItemClickListener(new AppListAdapter4.DeleteListener() {
            @Override
            public void delete(int i) {
                // Removes the app locally only. The server list changes when the finish button
                // calls editApp.
                mList.remove(i);
                appListAdapter.notifyDataSetChanged();
            }
        });

        manager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerIndexSelected(int pageIndex, int selectIndex) {
                // The page at selectIndex is marked "0" and every other page "1". For example,
                // with 3 pages and selectIndex 1 the list becomes 1,0,1. Nothing changes when the
                // list is empty.
                if (getIndicatorList(PromisePunishmentActivity.this).size()  > 0){
                    for (int i = 0; i< getIndicatorList(PromisePunishmentActivity.this).size();i++){
                        if (i == selectIndex){
                            getIndicatorList(PromisePunishmentActivity.this).set(i,"0");
                        }else {
                            getIndicatorList(PromisePunishmentActivity.this).set(i,"1");
                        }
                    }
                    getIndicatorAdapter(PromisePunishmentActivity.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onPagerCountChanged(int newCount) {


            }

        });

        // Enters delete mode: the adapter shows delete badges and the finish button replaces the
        // delete icon.
        ivDelete.setOnClickListener(view -> {
            appListAdapter.setShowDelete(true);
            appListAdapter.notifyDataSetChanged();
            tvFinish.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        });

        // Leaves delete mode and saves the edited list. Passing true makes a success toast appear.
        tvFinish.setOnClickListener(view -> {
            appListAdapter.setShowDelete(false);
            appListAdapter.notifyDataSetChanged();
            ivDelete.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.GONE);
            editApp(true);
        });

        tvStart.setOnClickListener(view -> {
            // The button's current label decides the action. getData sets the close text when the
            // status is 1, and the start text otherwise.
            if (tvStart.getText().toString().equals(getString(R.string.str_start_now))){
                EventTracker.trackEvent(PromisePunishmentActivity.this,"开启惩罚","违约惩罚页面");
                // Sends the current app list without a toast, then requests enabling. The two
                // requests are not chained, so they run independently.
                editApp(false);
                open();
            }else {
                EventTracker.trackEvent(PromisePunishmentActivity.this,"关闭惩罚","违约惩罚页面");
                // The dialog is created on the first close tap and reused afterwards. Only its
                // confirm button calls close.
                if (commonDialog == null){
                    commonDialog = new CommonDialog(PromisePunishmentActivity.this);
                }
                commonDialog.setTitle(getString(R.string.msg_whether_confirm_close));
                commonDialog.setMessage(getString(R.string.msg_after_close_breach_promise_not_punish));
                commonDialog.setDoubleButton(getString(R.string.str_confirm_2), () -> {
                    close();
                }, getString(R.string.str_cancel), null);
                commonDialog.show();
            }
        });

    }

    /**
     * Sends the ids of listed apps whose mustUsable is 0 as the type-4 control list; apps with any
     * other mustUsable value are left out. On success it reloads through getAppList, and isClick
     * only decides whether a toast is shown. A ParseException shows its own message, and any other
     * error shows a generic network tip.
     */
    private void editApp(boolean isClick){
        try {
            List<Long> apps = new ArrayList<>();
            for (int i =1;i<mList.size();i++){
                if (mList.get(i).getMustUsable() == 0){
                    apps.add(mList.get(i).getMyAppId());
                }
            }
            NetServer.getInstance().addControlAppList(MyApplication.getMyApplication().getKidId(), 4,apps).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data-> {
                                if (isClick)
                                    showToast(R.string.str_edit_success);
                                getAppList();
                            },
                            th -> {
                                try {
                                    if (th instanceof ParseException) {
                                        showDialogBg(th.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                }catch (Exception e){
                                    Logger.logException(e);
                                }
                            });
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Fetches the punishment state and sets only the start button's label from it. Status 1 means
     * punishment is on, so the button offers closing.
     */
    private void getData() {
        try {
            NetServer.getInstance().getPunishment(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data-> {
                                if (data.status == 1){
                                    tvStart.setText(R.string.str_close_punish);
                                }else {
                                    tvStart.setText(R.string.str_start_now);
                                }
                            },
                            th -> {
                                try {
                                    if (th instanceof ParseException) {
                                        showDialogBg(th.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                }catch (Exception e){
                                    Logger.logException(e);
                                }
                            });
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    /**
     * Rebuilds mList as the placeholder plus the server list, then recomputes the page indicators.
     */
    private void getAppList(){
        try {
            NetServer.getInstance().getControlAppList(MyApplication.getMyApplication().getKidId(),4).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data-> {
                                mList.clear();
                                mList.add(new PersonalAppEntity());
                                mList.addAll(data);
                                appListAdapter.notifyDataSetChanged();
                                if (mList.size() > 0){
                                    indicatorList.clear();
                                    // 15 items per page (3 x 5 grid)
                                    int size = mList.size();
                                    // The page count is the ceiling of size/15, with the
                                    // placeholder counted. For example, 1 placeholder plus 20 apps
                                    // is 21 items: 21/15 is 1 with remainder 6, so 2 pages.
                                    // Indicators are built only when there is more than one page,
                                    // with the first page selected.
                                    int remainder = size %15;
                                    int pages = size /15;
                                    if (remainder  > 0)
                                        pages = pages+1;
                                    if (pages > 1){
                                        for (int i = 0;i<pages;i++){
                                            if (i == 0){
                                                indicatorList.add("0");
                                            }else {
                                                indicatorList.add("1");
                                            }
                                        }
                                    }
                                    indicatorAdapter.notifyDataSetChanged();
                                }
                            },
                            th -> {
                                try {
                                    if (th instanceof ParseException) {
                                        showDialogBg(th.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                }catch (Exception e){
                                    Logger.logException(e);
                                }
                            });
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Enables punishment for the kid, then calls getData so the button label follows the server
     * state.
     */
    private void open(){
        try {
            NetServer.getInstance().openPunishment(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data-> {
                                showToast(R.string.str_open_success);
                                getData();
                            },
                            th -> {
                                try {
                                    if (th instanceof ParseException) {
                                        showDialogBg(th.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                }catch (Exception e){
                                    Logger.logException(e);
                                }
                            });
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Disables punishment, then calls getData to refresh the button label.
     */
    private void close(){
        try {
            NetServer.getInstance().closePunishment(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data-> {
                                showToast(R.string.str_close_success);
                                getData();
                            },
                            th -> {
                                try {
                                    if (th instanceof ParseException) {
                                        showDialogBg(th.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                }catch (Exception e){
                                    Logger.logException(e);
                                }
                            });
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    /**
     * Static accessors that let the pager listener reach this activity's indicator adapter and
     * list.
     */
    public static IndicatorAdapter getIndicatorAdapter(PromisePunishmentActivity activity) {
        return activity.indicatorAdapter;
    }

    public static List getIndicatorList(PromisePunishmentActivity activity) {
        return activity.indicatorList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the control list every time the screen resumes, including on return from
        // AddAppActivity.
        getAppList();
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports seconds since the last resume as the page duration.
        EventTracker.trackPageDuration(PromisePunishmentActivity.this,"违约惩罚","首页",(System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

}
