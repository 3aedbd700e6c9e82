/*
 * Lets the user search apps by name and add one to the child's app blocklist. onCreate lays out
 * the screen, wires the search box, pull-to-refresh and adapter in initView, reads the
 * already-blocked apps from the "dataList" intent extra, then starts getMyAppData to load the
 * child device's app list. Each search text change calls getData. On page 1 of the results,
 * getData rebuilds mList: matching blocked apps come first, then matching device apps, then server
 * results whose package is not already listed. When the adapter reports a click on an entry not
 * yet blocked, editBlackApp submits it and closes the screen on success.
 */
package com.melromex.phonemanager.parent.ui.activity.BlackAppManager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.BlackAppAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * APP黑名单-添加被限制的APP
 */
public class BlackAddAppActivity extends BaseActivity {

    private List<PersonalAppEntity> mList = new ArrayList<>();//APP数据列表（所有符合条件的App）
    private List<PersonalAppEntity> mMyList = new ArrayList<>();//所有安装的App
    private List<PersonalAppEntity> mBlackList = new ArrayList<>();// 已经添加的黑名单列表
    /**
     * Package names already placed in mList during the current page-1 rebuild; used to drop
     * duplicates from later sources. It is cleared only when a response reports page 1.
     */
    private List<String> appPackageName = new ArrayList<>();

    private BlackAppAdapter appManagerAdapter;
    private RecyclerView mRecyclerView;
    private Button btStart;
    private CommonDialog commonDialog;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based result page for the current query. Reset to 1 on text change and refresh,
     * incremented on load-more, and decremented again in getData if that request fails.
     */
    private int page = 1;
    private EditText edit_query;
    private TextView tvEmpty;
    /**
     * Set in onResume and read in onDestroy to report time on screen.
     */
    private long pageViewTime = 0;

    /**
     * The loading dialog appears on subscribe and is dismissed in doFinally, so it closes on
     * success and on error alike. RxLife binds the subscription to this activity's lifecycle.
     */
    private void editBlackApp(long kidId, PersonalAppEntity personalAppEntity) {
        try {

            NetServer.getInstance().addBlackApp(kidId, personalAppEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(BlackAddAppActivity.this))
                    .subscribe(dataNullResp -> {

                        // Only code 200 counts as success; any other code shows the server's
                        // message and keeps the screen open.
                        if (dataNullResp.getCode() == 200) {
                            showToast(R.string.str_add_success);
                            finish();
                            return;
                        } else {
                            showDialogMain(dataNullResp.getMsg());
                        }

                    }, throwable -> {
                        try {
                            // A ParseException carries a message to show as is; any other error
                            // gets the generic network-retry tip.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                                return;
                            } else {

                                showDialogBg(R.string.tip_network_abnormal_please_retry);

                                return;
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 过滤搜索条件搜索得到的已添加黑名单APP
     */
    private List<PersonalAppEntity> filtrateAddData(String queryStr) {
        // Matching is a case-insensitive substring test, e.g. query "Chat" matches "WeChat"
        // because "wechat" contains "chat". Matched entries are flagged as added in mBlackList
        // itself, and their packages are recorded in appPackageName.
        List<PersonalAppEntity> list = new ArrayList<>();
        Logger.logObject("XXXXXXXX", mBlackList);
        if (mBlackList.size() > 0) {
            for (PersonalAppEntity mData : mBlackList) {
                if (mData.getAppName().toLowerCase().contains(queryStr.toLowerCase())) {
                    appPackageName.add(mData.getPackageName());
                    mData.setAdd(true);
                    list.add(mData);
                }
            }
        }
        return list;
    }

    /**
     * 过滤搜索条件搜索得到的手机数据
     */
    private List<PersonalAppEntity> filtrateData(String queryStr) {
        List<PersonalAppEntity> list = new ArrayList<>();
        if (mMyList.size() > 0) {
            for (PersonalAppEntity mData : mMyList) {
                // Runs after filtrateAddData, so device apps that are already blocked are skipped.
                // Because each match is recorded immediately, a package repeated within mMyList is
                // also listed only once.
                if (mData.getAppName().toLowerCase().contains(queryStr.toLowerCase()) && !appPackageName.contains(mData.getPackageName())) {
                    appPackageName.add(mData.getPackageName());
                    mData.setInstall(true);
                    list.add(mData);
                }
            }
        }
        return list;
    }

    /**
     * 获取黑名单APP的数据
     */
    private void getData(String queryStr) {
        try {
            NetServer.getInstance().getPersonalApps(queryStr, page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(BlackAddAppActivity.this))
                    .subscribe(result -> {
                        // Drops stale responses. For example, if "we" was requested but the box
                        // now reads "wec", the result is ignored, so the list always reflects the
                        // current text.
                        if (!queryStr.equals(edit_query.getText().toString())) {
                            return;
                        }
                        // Only a page-1 response rebuilds the list from the local blocked and
                        // device lists. Later pages only append server results, so local matches
                        // stay at the top.
                        if (result.getCurrPage() == 1) {
                            mList.clear();
                            appPackageName.clear();
                            mList.addAll(filtrateAddData(queryStr));
                            mList.addAll(filtrateData(queryStr));
                        }
                        Logger.logObject("XXXXXXX", mList);
                        //因为已添加的APP永远只有在第一页展开

                        if (result.getTotalPage() == page) {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        if (result.getList() != null) {
                            for (PersonalAppEntity entity : result.getList()) {
                                // Server entries already shown from the local lists are skipped,
                                // so each package appears once.
                                if (!appPackageName.contains(entity.getPackageName())) {
                                    mList.add(entity);    //得到搜索搜索APP的数据
                                }
                            }
                        }
                        appManagerAdapter.notifyDataSetChanged();
                        // The empty view follows the combined list, not just the server page.
                        if (mList.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                        }
                    }, throwable -> {
                        // Rolls the page back so the next load-more requests the same page again.
                        // For example, if page 2 fails, page returns to 1 and the next load-more
                        // asks for 2. Failures for an outdated query leave page alone.
                        if (page > 1 && queryStr.equals(edit_query.getText().toString())) {
                            page--;
                        }
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                                return;
                            } else {

                                showDialogBg(R.string.tip_network_abnormal_please_retry);

                                return;
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 获取所有已安装的APP数据
     */
    private void getMyAppData() {
        try {
            // Fills mMyList asynchronously in the order to-set, disabled, not-set. filtrateData
            // uses this list, so device matches appear only in page-1 results handled after it has
            // loaded.
            NetServer.getInstance().getPersonalApps(MyApplication.getMyApplication().getKidDeviceId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(BlackAddAppActivity.this))
                    .subscribe(personalAppsEntity -> {
                        mMyList.clear();
                        mMyList.addAll(personalAppsEntity.toSetAppList);
                        mMyList.addAll(personalAppsEntity.disableAppList);
                        mMyList.addAll(personalAppsEntity.noSetAppList);
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                                return;
                            } else {

                                showDialogBg(R.string.tip_network_abnormal_please_retry);

                                return;
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        edit_query = findViewById(R.id.edit_query);
        tvEmpty = findViewById(R.id.tvEmpty);
        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box clears the list and shows the empty view without any request.
                // Otherwise paging restarts at page 1.
                String queryStr = s.toString();
                page = 1;
                if (TextUtils.isEmpty(queryStr)) {
                    mList.clear();
                    tvEmpty.setVisibility(View.VISIBLE);
                    appManagerAdapter.notifyDataSetChanged();
                    return;
                }
                // Re-enabled because an earlier query may have turned load-more off at its last
                // page.
                mRefreshLayout.setEnableLoadMore(true);
                getData(queryStr);
            }
        });

        btStart = findViewById(R.id.btStart);
        View mActionLeft = findViewById(R.id.action_left_iv);
        mActionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        this.mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        this.mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            String queryStr = edit_query.getText().toString();
            if (TextUtils.isEmpty(queryStr)) {
                mList.clear();
                tvEmpty.setVisibility(View.VISIBLE);
                appManagerAdapter.notifyDataSetChanged();
                // The 500 ms delay closes the refresh header independently of any request.
                mRefreshLayout.finishRefresh(500);
                return;
            }
            mRefreshLayout.setEnableLoadMore(true);
            page = 1;
            getData(queryStr);
            // Called right after starting the request, so the header does not wait for the
            // response.
            mRefreshLayout.finishRefresh(500);
        });

        // 自动加载.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String queryStr = edit_query.getText().toString();
                if (TextUtils.isEmpty(queryStr)) {
                    mList.clear();
                    tvEmpty.setVisibility(View.VISIBLE);
                    appManagerAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishLoadMore(500);
                    return;
                }
                // Incremented before the request; getData decrements it again on failure.
                page++;
                getData(queryStr);
                mRefreshLayout.finishLoadMore(500);
            }
        });


        // 列表处理.
        updateView();
        // The existing blocklist arrives as a JSON array of PersonalAppEntity. Without the extra,
        // mBlackList stays empty and no entry is flagged as added.
        String dataList = this.getIntent().getStringExtra("dataList");
        if (!TextUtils.isEmpty(dataList)) {
            mBlackList = new Gson().fromJson(dataList, new TypeToken<List<PersonalAppEntity>>() {
            }.getType());
        }
    }

    private void updateView() {

        // The adapter holds mList itself, so getData's in-place changes followed by
        // notifyDataSetChanged update the list.
        appManagerAdapter = new BlackAppAdapter(mList, new BlackAppAdapter.AppActionListener() {
            @Override
            public void onClick(PersonalAppEntity limitItem) {
                // Entries flagged by filtrateAddData are already blocked; they only get a toast
                // and are not submitted again.
                if (limitItem.isAdd()) {
                    showToastMain(R.string.status_app_added);
                    return;
                }
                editBlackApp(MyApplication.getMyApplication().getKidId(), limitItem);
            }

            @Override
            public void onDelete(int position, PersonalAppEntity limitItem) {

            }
        });
        appManagerAdapter.setEditMode(true);
        appManagerAdapter.setItemListener(new BlackAppAdapter.BlackAppListener() {
            @Override
            public void check(int position, boolean check) {
                // Stores the checkbox state on the entity at that position in mList.
                mList.get(position).setChecked(check);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(BlackAddAppActivity.this);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(appManagerAdapter);
        btStart.setOnClickListener(view -> {
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The layout must be set before initView looks up its views. getMyAppData runs last,
            // once the views it may use for error dialogs exist.
            setContentView(R.layout.activity_black_add_app);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_add_app_install_blacklist);
            setBackButton();
            initView();
            getMyAppData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Reports whole seconds since the last onResume, e.g. 90,500 ms becomes 90 through
            // integer division.
            EventTracker.trackPageView(this, "应用黑名单", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "首页");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Restarted on each resume, so the reported time covers only the latest visible
            // stretch.
            pageViewTime = System.currentTimeMillis();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
