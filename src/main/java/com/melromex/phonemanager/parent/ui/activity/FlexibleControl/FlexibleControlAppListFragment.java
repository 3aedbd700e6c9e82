/*
 * Shows a paged grid of the kid's apps for control type 3, with an empty placeholder first that
 * acts as the add slot, and lets the parent remove apps and save the rest. getAppList fetches the
 * list when the fragment is resumed, shown again or gets its view. update_Apps then rebuilds mList
 * and the page-indicator list on the UI thread. The delete icon puts the adapter into delete mode.
 * The finish text leaves that mode and calls editTemporaryApp, which uploads the remaining ids and
 * reloads on success. update_Apps uses both adapters built in initView, so onViewCreated builds
 * them before its own load.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

import app.adapter.AppListAdapter4;
import app.adapter.IndicatorAdapter;
import base.BaseFragment;
import app.util.EventTracker;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * Class: [应用列表fragment]
 */
@Deprecated
public class FlexibleControlAppListFragment extends BaseFragment {
    public View mView;
    // 应用列表控件
    private AppListAdapter4 appListAdapter;
    /**
     * Backing list shared with appListAdapter; after each load index 0 holds an empty
     * PersonalAppEntity placeholder and real apps start at index 1.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    private RecyclerView mRecyclerViewApp;
    private RecyclerView mIndicatorRecyclerView;

    private PagerGridLayoutManager manager;
    private ImageView ivDelete;
    private TextView tvFinish;

    /**
     * One entry per grid page, "0" for the first page and "1" for each other page; it stays empty
     * when all items fit on one page.
     */
    private List<String> indicatorList = new ArrayList<>();
    private IndicatorAdapter indicatorAdapter;
    private int indicator = 0;

    /**
     * Set in onResume; onAddAppClick uses it to report how many whole seconds passed before the
     * add tap.
     */
    private long pageViewTime = 0;

    //--------------  <appList Start> ---------------
    private void getAppList() {
        try {
            // Success goes to update_Apps and any failure to showLoadError; RxLife ties the
            // subscription to this fragment's lifecycle.
            NetServer.getInstance().getControlAppList(MyApplication.getMyApplication().getKidId(), 3)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        update_Apps(result);
                    }, throwable -> {
                        showLoadError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A ParseException shows its own message, and any other throwable shows a fixed network-error
     * message; an exception raised while showing the dialog is only logged.
     */
    private void showLoadError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialog(throwable.getMessage());
            } else {
                showDialog("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void update_Apps(List<PersonalAppEntity> apps) throws Throwable {
        // The placeholder is inserted before the server's apps so the adapter's position 0 stays
        // the add slot.
        getActivity().runOnUiThread(() -> {
            mList.clear();
            mList.add(new PersonalAppEntity());
            mList.addAll(apps);
            appListAdapter.notifyDataSetChanged();

            if (mList.size() > 0) {
                indicatorList.clear();
                // Pages hold 15 items, matching the 3 by 5 grid, and the count includes the
                // placeholder. The page count rounds up, so 31 items give 2 full pages plus a
                // remainder of 1, which is 3 pages with indicators "0", "1", "1".
                int itemCount = mList.size();
                int remainder = itemCount % 15;
                int page = itemCount / 15;
                if (remainder > 0) {
                    page += 1;
                }
                // With 15 or fewer items there is only one page, so no indicator is added.
                if (page > 1) {
                    for (int i = 0; i < page; i++) {
                        if (i == 0) {
                            //当前页
                            indicatorList.add("0");
                        } else {
                            //其他页
                            indicatorList.add("1");
                        }
                    }
                }
                indicatorAdapter.notifyDataSetChanged();
            }
        });
    }

    private void editTemporaryApp() {
        try {
            List<Long> ids = new ArrayList<>();
            // The loop starts at 1 to skip the placeholder and keeps only apps whose
            // getMustUsable() is 0. The request carries the set still in mList, so apps removed
            // locally are absent from it.
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0) {
                    ids.add(mList.get(i).getMyAppId());
                }
            }
            //设置暂时可用应用， 权限类型 3 代表暂时可用应用
            NetServer.getInstance().addControlAppList(MyApplication.getMyApplication().getKidId(), 3, ids)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        showEditSuccess(result);
                    }, throwable -> {
                        showEditError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The reply string is not read; the toast and the reload run on the UI thread.
     */
    private void showEditSuccess(String result) throws Throwable {
        getActivity().runOnUiThread(() -> {
            showEditSuccess();
        });
    }

    private void showEditSuccess() {
        showToast("编辑成功");
        // Reloads from the server so the grid shows what was saved rather than the local edits.
        getAppList();
    }

    /**
     * Handles edit failures the same way as load failures; any local removals stay on screen until
     * the next reload.
     */
    private void showEditError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialog(throwable.getMessage());
            } else {
                showDialog("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
//--------------  <appList End> ---------------

    private void initView() {
        ivDelete = mView.findViewById(R.id.ivDelete);
        tvFinish = mView.findViewById(R.id.tvFinish);
        initAppListView();
        initIndicatorView();


        // Position 0 is the add slot; onAddAppClick ignores every other position.
        appListAdapter.setAddAppClickListener((position) -> {
            onAddAppClick(position);
        });

        // An item tap removes the app from mList only; nothing is sent until delete mode is left.
        appListAdapter.setOnItemClickListener((position) -> {
            removeApp(position);
        });

        ivDelete.setOnClickListener((v) -> {
            enterDeleteMode(v);
        });
        tvFinish.setOnClickListener((v) -> {
            exitDeleteMode(v);
        });
    }

    private void initAppListView() {
        mRecyclerViewApp = mView.findViewById(R.id.mRecyclerViewApp);
        //app网格列表: 3行5列, 横向
        manager = new PagerGridLayoutManager(3, 5, RecyclerView.HORIZONTAL);
        mRecyclerViewApp.setLayoutManager(manager);

        appListAdapter = new AppListAdapter4(mList) {

        };
        // The add entry is shown, and delete badges stay hidden until enterDeleteMode.
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        mRecyclerViewApp.setAdapter(appListAdapter);
    }

    private void initIndicatorView() {
        //分页指示器
        mIndicatorRecyclerView = mView.findViewById(R.id.mIndicatorRecyclerView);
        mIndicatorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        indicatorAdapter = new IndicatorAdapter(indicatorList);
        mIndicatorRecyclerView.setAdapter(indicatorAdapter);
        mIndicatorRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void onAddAppClick(int position) {
        if (position == 0) {
            // Time since onResume in whole seconds; for example, 12500 ms becomes 12 by integer
            // division.
            long residence = System.currentTimeMillis() - pageViewTime;
            residence = residence / 1000;
            EventTracker.recordPageTime(getContext(), "弹性管控", "首页", residence, "添加应用");
            EventTracker.recordEvent(getContext(), "添加应用", "弹性管控首页");
            ArrayList<String> list = new ArrayList<>();
            // Passes the ids of the apps already in the grid as strings, skipping the placeholder
            // at index 0.
            for (int i = 1; i < mList.size(); i++) {
                list.add(String.valueOf(mList.get(i).getMyAppId()));
            }
            Intent intent = new Intent(getContext(), AddAppActivity.class);
            intent.putExtra("from", "弹性管控");
            intent.putStringArrayListExtra("ids", list);
            intent.putExtra("kidId", MyApplication.getMyApplication().getKidId());
            intent.putExtra("ControlType", 3);
            intent.putExtra("deviceId", MyApplication.getMyApplication().getKidDeviceId());
            intent.putExtra("title", "设置可用应用");
            startActivity(intent);
        }
    }

    private void removeApp(int position) {
        mList.remove(position);
        appListAdapter.notifyDataSetChanged();
    }

    private void enterDeleteMode(View v) {
        appListAdapter.setShowDelete(true);
        appListAdapter.notifyDataSetChanged();
        tvFinish.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.GONE);
    }

    /**
     * Leaving delete mode is the save step: it restores the icons and then uploads the remaining
     * apps through editTemporaryApp.
     */
    private void exitDeleteMode(View v) {
        appListAdapter.setShowDelete(false);
        appListAdapter.notifyDataSetChanged();
        ivDelete.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.GONE);
        editTemporaryApp();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root.
        mView = inflater.inflate(R.layout.fragment_flexible_control_2, null);
        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment is shown again, because showing or hiding a fragment does
        // not call onResume.
        if (!hidden) {
            getAppList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the page timer and reloads, so apps added in AddAppActivity appear on return.
        pageViewTime = System.currentTimeMillis();
        getAppList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // With onResume also loading, the list is requested twice when the fragment first
            // appears; exceptions here are logged instead of propagating.
            ButterKnife.bind(this, view);
            initView();
            getAppList();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
