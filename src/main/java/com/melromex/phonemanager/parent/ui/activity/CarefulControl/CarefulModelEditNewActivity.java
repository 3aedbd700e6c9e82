/*
 * Shows the current kid's apps for control type 0 in a five-column grid and lets the parent edit
 * and save that set. The list loads from the server in onCreate. The parent can remove apps, open
 * the add-app screen and merge its result, then save the chosen app ids and reload from the
 * server. mList backs the adapter, and after each load or merge index 0 holds a blank
 * PersonalAppEntity used as the add tile. For that reason, every loop that reads real apps starts
 * at 1.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.adapter.AppListAdapter4;
import base.phone.manager.parent.utils.JsonUtils;
import app.util.EventTracker;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class CarefulModelEditNewActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * Shared with the adapter, so every change here must be followed by a notify call to show on
     * screen. Index 0 is the placeholder tile added by showAppList and onActivityResult.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    private AppListAdapter4 appListAdapter;
    private long pageViewTime = 0;
    private ImageView ivDelete;
    private TextView action_right_tv;
    /**
     * Request code that onActivityResult checks before merging the add screen's result.
     */
    private final int SelectRequest = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, so a failure before initView finishes leaves
        // the screen without listeners or data.
        try {
            initMainBar(0, true);
            setContentView(R.layout.activity_careful_model_edit_new);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("更多应用");
            setBackButton();
            initView();
            // Must run after initView, because showAppList notifies the adapter created there.
            getControlModelApp();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list loads once in onCreate, so unsaved edits survive coming back from the add
        // screen or the background.
        pageViewTime = System.currentTimeMillis();
    }

    private void initView() {
        ivDelete = findViewById(R.id.ivDelete);
        action_right_tv = findViewById(R.id.action_right_tv);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        // The adapter wraps mList itself, not a copy made here, so edits to mList reach it through
        // notifyDataSetChanged.
        appListAdapter = new AppListAdapter4(mList) {
        };
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        mRecyclerView.setAdapter(appListAdapter);
        // The add listener receives a position, and openAddAppPage acts only when it is 0.
        appListAdapter.setAddAppClickListener(this::openAddAppPage);
        appListAdapter.setOnItemClickListener(this::removeApp);
        ivDelete.setOnClickListener(this::toggleDeleteMode);
        action_right_tv.setOnClickListener(this::onSaveClick);
    }

    private void openAddAppPage(int position) {
        // Only the placeholder tile at index 0 opens the add screen; other positions are ignored.
        if (position == 0) {
            EventTracker.onPageStay(getApplicationContext(), "弹性管控", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "添加应用");
            EventTracker.onClickEvent(getApplicationContext(), "添加应用", "弹性管控首页");
            // Collects the ids of apps already listed, skipping the placeholder, and sends them as
            // the "ids" extra.
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 1; i < mList.size(); i++) {
                ids.add(String.valueOf(mList.get(i).getMyAppId()));
            }
            Intent intent = new Intent(CarefulModelEditNewActivity.this, AddAppActivity.class);
            intent.putExtra("from", "编辑学习模式");
            intent.putStringArrayListExtra("ids", ids);
            intent.putExtra("kidId", MyApplication.getMyApplication().getKidId());
            intent.putExtra("deviceId", MyApplication.getMyApplication().getKidDeviceId());
            intent.putExtra("ControlType",0);
            intent.putExtra("needBack", 0);
            intent.putExtra("title", "添加应用");
            // The result comes back through onActivityResult with SelectRequest.
            startActivityForResult(intent, SelectRequest);
        }
    }

    private void removeApp(int position) {
        // Removal is local only; the server keeps the old set until the parent saves.
        mList.remove(position);
        appListAdapter.notifyDataSetChanged();
    }


    private void toggleDeleteMode(View view) {
        // Flips delete mode, then redraws every item so each cell picks up the new flag.
        appListAdapter.setShowDelete(!appListAdapter.isShowDelete());
        appListAdapter.notifyDataSetChanged();
    }


    /**
     * 保存
     */
    private void onSaveClick(View view) {
        // Role 2 gets a toast and no request is sent.
        if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
            showToast("守护员角色没有该权限喔~");
            return;
        }
        // Leaves delete mode before saving so the grid is back in normal display.
        appListAdapter.setShowDelete(false);
        appListAdapter.notifyDataSetChanged();
        editTemporaryApp();
    }


    /**
     * 编辑临时模式
     */
    private void editTemporaryApp() {
        try {
            // Sends only entries whose mustUsable is 0. For example, [placeholder, A(0), B(1),
            // C(0)] sends the ids of A and C.
            List<Long> appGids = new ArrayList<>();
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0) {
                    appGids.add(mList.get(i).getMyAppId());
                }
            }
            // Type 0 here matches the type getControlModelApp reads. RxLife binds the subscription
            // to this activity's lifecycle.
            NetServer.getInstance().addControlAppList(MyApplication.getMyApplication().getKidId(), 0, appGids)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((result) -> onSaveSuccess(result), e -> showRequestError(e));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onSaveSuccess(String result) throws Throwable {
        // Posted to the UI thread because the follow-up shows a toast and touches the adapter.
        runOnUiThread(()->showSuccessAndReload());
    }

    private void showSuccessAndReload() {
        showToast("编辑成功");
        // Reloads from the server so the grid matches what was saved and any local edits are
        // replaced.
        getControlModelApp();
    }

    /**
     * 查询模式内的应用列表
     */
    private void getControlModelApp() {
        try {
            NetServer.getInstance()
                    .getControlAppList(MyApplication.getMyApplication().getKidId(), 0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((list) -> onAppListLoaded(list), e -> showErrorDialog(e));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onAppListLoaded(List list) throws Throwable {
        runOnUiThread(()->showAppList(list));
    }

    private void showAppList(List list) {
        // Rebuilds the list as the placeholder followed by the server list, in server order.
        mList.clear();
        mList.add(new PersonalAppEntity());
        mList.addAll(list);
        appListAdapter.notifyDataSetChanged();
    }

    private void showErrorDialog(Throwable e) throws Throwable {
        try {
            // A ParseException's message is shown as is; any other error gets a generic network
            // message.
            if (e instanceof ParseException) {
                showDialogBg(e.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * 保存时错误
     */
    private void showRequestError(Throwable e) throws Throwable {
        // Same split as showErrorDialog: a ParseException's own text, otherwise a generic network
        // message. Exceptions thrown while showing the dialog are logged.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //已添加的应用列表
        if (resultCode == RESULT_OK && data != null && requestCode == SelectRequest) {
            // Keeps current entries with mustUsable 1 and drops the others; the returned selection
            // then replaces them. For example, [placeholder, A(1), B(0)] with a returned [C, D]
            // becomes [placeholder, A, C, D].
            List<PersonalAppEntity> temporaryList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 1) {
                    temporaryList.add(mList.get(i));
                }
            }
            mList.clear();
            mList.add(new PersonalAppEntity());
            mList.addAll(temporaryList);
            // The "list" extra is a JSON array parsed into PersonalAppEntity objects.
            mList.addAll(JsonUtils.toList(data.getStringExtra("list"), PersonalAppEntity[].class));
            appListAdapter.notifyDataSetChanged();
        }
    }
}
