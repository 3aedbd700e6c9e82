/*
 * Shows a child's app blacklist to the parent and lets them edit it and switch it on or off. When
 * not logged in, the list is read from a bundled asset; otherwise it is fetched from the server
 * for the current kid id into mList, which the adapter renders. The toggle button calls
 * openCloseWhiteBlack, which compares the request against the cached openAppBlack flag, updates
 * the button's text and background, and after a user click shows UpdatePolicyDialog in two steps.
 * Rows open BlackAddAppActivity or confirm a delete, and onResume reloads the list each time. A
 * "succeeded" StatusEvent received through EventBus closes the policy dialog and reloads.
 */
package com.melromex.phonemanager.parent.ui.activity.BlackAppManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.BlackAppAdapter;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;

public class BlackAppManagerActivity extends BaseActivity {

    // 控件
    private RecyclerView mRecyclerView;
    /**
     * Built in updateView over mList; every change to mList is made in place and followed by
     * notifyDataSetChanged so the rows match the list.
     */
    private BlackAppAdapter appManagerAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The button's text doubles as the on/off state: the click handler and openCloseWhiteBlack
     * choose their branch by checking whether the text contains the "open" or "close" string.
     */
    private Button btStart;
    private TextView title;
    private TextView tvEmpty;
    // 数据
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * Set on each resume and read in onDestroy, so only the time since the last resume is
     * reported. For example, a resume at 10,000 ms and a destroy at 75,500 ms give 65 seconds
     * after integer division by 1000.
     */
    private long pageViewTime = 0;
    /**
     * Created lazily, only when a toggle the user clicked succeeds; onDestroy and updateEvent both
     * act on it.
     */
    private UpdatePolicyDialog updatePolicyDialog;
    private CommonDialog commonDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The layout must be set before initView, because initView looks up every view by id.
            setContentView(R.layout.activity_black_app_manager);
            // This registration is what lets updateEvent receive StatusEvent; onDestroy
            // unregisters it.
            EventBus.getDefault().register(this);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_app_forbid_install_list);
            setBackButton();
            initView();
            showDemoView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Reports the seconds between the last onResume and now.
            EventTracker.trackPageDuration(this, "应用黑名单", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "首页");
            EventBus.getDefault().unregister(this);
            if (updatePolicyDialog != null) {
                // Only a dialog that was actually created gets cancelDownTime called on it.
                updatePolicyDialog.cancelDownTime();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            pageViewTime = System.currentTimeMillis();
            // Reloading on every resume means edits made in BlackAddAppActivity show up when the
            // user comes back.
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getData() {
        try {
            // When logged out, a sample list is parsed from the asset file, with no network call
            // and no change to the on/off state.
            if (!isLogin()) {
                String json = FileUtils2.readAsset("temp/demo_black_apps.json");
                List<PersonalAppEntity> list = new Gson().fromJson(json, new TypeToken<List<PersonalAppEntity>>() {
                }.getType());
                initData(list);
                return;
            }
            // observeOn moves results onto the main thread so initData can touch views, and
            // RxLife.to ties the subscription to this activity's lifecycle.
            ObservableLife<List<PersonalAppEntity>> observable = NetServer.getInstance().getBlackApps(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this));
            observable.subscribe(list -> {
                initData(list);
                // An empty list from the server requests that the blacklist be switched off;
                // openCloseWhiteBlack sends nothing if the cached flag is already 0.
                if (mList.size() == 0) {
                    openCloseWhiteBlack(0, false);
                }
            }, throwable -> {
                try {
                    // A ParseException carries a message that is shown as is; any other failure
                    // shows the generic network-retry tip.
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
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
     * Replaces the contents of mList rather than the list object, then shows the empty-state text
     * only when no entries remain.
     */
    private void initData(List<PersonalAppEntity> list) {
        mList.clear();
        mList.addAll(list);
        appManagerAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tvEmpty = findViewById(R.id.tvEmpty);
        title = findViewById(R.id.title);
        // Tapping the title opens the explanation dialog again at any time, passing false as the
        // last argument, where the automatic first-visit dialog passes true. Confirming either one
        // stores the flag that stops the automatic showing.
        title.setOnClickListener(v -> {
            TipDialog tipDialog1 = new TipDialog(BlackAppManagerActivity.this);
            tipDialog1.showM(getString(R.string.black_app_manager_dialog_title),
                    getString(R.string.black_app_manager_dialog_msg),
                    getString(R.string.black_app_manager_dialog_tip), false);
            tipDialog1.setOnClickListener(yes -> {
                if (yes) {
                    SpUtils.put(this, "BlackAppManagerDialogStatus", true);
                }
            });
        });
        // The flag defaults to false, so the dialog appears on every visit until the user confirms
        // once.
        boolean status = (boolean) SpUtils.get("BlackAppManagerDialogStatus", false);
        if (!status) {
            TipDialog tipDialog = new TipDialog(BlackAppManagerActivity.this);
            tipDialog.showM(getString(R.string.black_app_manager_dialog_title),
                    getString(R.string.black_app_manager_dialog_msg),
                    getString(R.string.black_app_manager_dialog_tip), true);
            tipDialog.setOnClickListener(yes -> {
                if (yes) {
                    SpUtils.put(this, "BlackAppManagerDialogStatus", true);
                }
            });
        }
        btStart = findViewById(R.id.btStart);


        // 新增黑名单
        findViewById(R.id.action_right_tv).setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            Intent intent = new Intent(this, BlackAddAppActivity.class);
            // The current list is sent to the add screen as JSON under "dataList".
            intent.putExtra("dataList", new Gson().toJson(mList));
            startActivity(intent);
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        // 初始化上下拉刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is disabled because the whole list arrives in one request.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新数据
            getData();
            // The refresh indicator is closed after 500 ms whether or not the request has
            // finished.
            mRefreshLayout.finishRefresh(500);
        });
        // updateView needs btStart and mRecyclerView, which must already be assigned above.
        updateView();
        if (!isLogin()) {
            // When logged out, the button shows a login prompt instead; clicks still go through
            // isLoginDialog.
            btStart.setText(R.string.tip_please_login);
        }
    }

    // 开启（1）或关闭（0）应用黑名单，状态未变时不请求
    private void openCloseWhiteBlack(int type, boolean isClick) {
        try {
            // Nothing is sent when the requested state equals the cached flag. For example, type 0
            // while openAppBlack is 0 returns at once.
            if (MyApplication.getMyApplication().getKidInfoEntity().openAppBlack == type) {
                return;
            }
            ObservableLife<DataNullResp> observable = NetServer.getInstance().openCloseWhiteBlack(MyApplication.getMyApplication().getKidId(), 1, type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(v -> showLoading(getString(R.string.tip_executing), isClick))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(this));
            observable.subscribe(val -> {
                // Only code 200 counts as success. Any other code shows the server's message and
                // leaves the cached state and button as they were.
                if (val.getCode() != 200) {
                    showDialogMain(val.getMsg());
                    return;
                }
                // The cached flag changes only after a 200 reply, so the next comparison above
                // matches what the server accepted.
                MyApplication.getMyApplication().getKidInfoEntity().openAppBlack = type;
                // The branch depends on the button's current text, not on type: text containing
                // "close" means the list was on and is now off, so the button switches to the
                // enable label.
                if(btStart.getText().toString().contains(getString(R.string.str_close))){
                    btStart.setText(R.string.action_enable_app_blacklist);
                    btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg,null));
                    if (isClick) {
                        if (updatePolicyDialog == null) {
                            updatePolicyDialog = new UpdatePolicyDialog(BlackAppManagerActivity.this);
                        }
                        // The policy dialog is shown in two steps: first showM(0, 0), then
                        // showM(1, 0) when its finish listener fires. The enable path below uses 1
                        // as the second argument.
                        updatePolicyDialog.showM(0,0);
                        updatePolicyDialog.setOnFinishListener(() -> {
                            if (updatePolicyDialog == null) {
                                updatePolicyDialog = new UpdatePolicyDialog(BlackAppManagerActivity.this);
                            }
                            updatePolicyDialog.showM(1,0);
                        });
                    }
                    // Returning here keeps the enable-side button update below from running.
                    return;
                }
                btStart.setText(R.string.action_close_app_blacklist);
                btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));
                // Dialogs appear only for clicks by the user; automatic switch-offs pass isClick
                // false and update the button silently.
                if (isClick) {
                    if (updatePolicyDialog == null) {
                        updatePolicyDialog = new UpdatePolicyDialog(BlackAppManagerActivity.this);
                    }
                    updatePolicyDialog.showM(0,1);
                    updatePolicyDialog.setOnFinishListener(() -> {
                        if (updatePolicyDialog == null) {
                            updatePolicyDialog = new UpdatePolicyDialog(BlackAppManagerActivity.this);
                        }
                        updatePolicyDialog.showM(1,1);
                    });
                }
            }, throwable -> {
                try {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateView() {
        // Row callbacks: onClick opens the editor with the tapped entry, and onDelete confirms
        // before removing.
        appManagerAdapter = new BlackAppAdapter(mList, new BlackAppAdapter.AppActionListener() {
            @Override
            public void onClick(PersonalAppEntity model) {
                if (!isLoginDialog()) {
                    return;
                }
                Intent intent = new Intent(BlackAppManagerActivity.this, BlackAddAppActivity.class);
                // The editor gets the tapped entry under "databean" and the full list under
                // "dataList".
                intent.putExtra("databean", new Gson().toJson(model));
                intent.putExtra("dataList", new Gson().toJson(mList));
                startActivity(intent);
            }

            @Override
            public void onDelete(int pos, PersonalAppEntity model) {
                // Each delete builds its own dialog; deleteBlackAppList runs only when "yes" is
                // pressed, and "no" has no listener.
                CommonDialog commonDialog = new CommonDialog(BlackAppManagerActivity.this);
                commonDialog.setMessage(getString(R.string.msg_you_are_moving) + model.getAppName() + getString(R.string.msg_remove_app_blacklist_continue));
                commonDialog.setDoubleButton(getString(R.string.str_yes), new CommonDialog.ComfirmBtnOnClickListener() {
                    @Override
                    public void onClick() {
                        // pos is captured when the dialog is built and is later used to remove
                        // that index from mList.
                        deleteBlackAppList(model.getAppListId(), pos);
                    }
                }, getString(R.string.str_no), null);
                commonDialog.show();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(appManagerAdapter);
        btStart.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            // The checks run in order: login, a non-empty list, then the access check for code
            // "1008". Failing any one stops the toggle.
            if (mList.size() == 0) {
                showDialogMain(R.string.tip_please_add_app_blacklist_first);
                return;
            }
            if (!isHasAccess("1008", getString(R.string.tip_vip_expired_cannot_use_app_blacklist_invite_friends))) {
                return;
            }
            // Text containing "open" sends 1 to enable the blacklist; any other text sends 0 to
            // disable it.
            if (btStart.getText().toString().contains(getString(R.string.action_open))) {
                openCloseWhiteBlack(1, true);
            } else {
                openCloseWhiteBlack(0, true);
            }
        });
        // The first button state comes from the cached flag on the kid info, not from the server.
        if (MyApplication.getMyApplication().getKidInfoEntity().openAppBlack == 1) {
            btStart.setText(R.string.action_close_app_blacklist);
            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));
            // 关闭会员过期黑白名单开关
            if (!isHasAccess("1008", "")) {
                openCloseWhiteBlack(0, false);
            }
        } else {
            btStart.setText(R.string.action_enable_app_blacklist);
            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        }
    }

    /**
     * 删除黑名单列表
     */
    private void deleteBlackAppList(Long id, int pos) {
        try {
            // Returns without doing anything when logged out.
            if (!isLogin()) {
                return;
            }
            ObservableLife<DataNullResp> observable = NetServer.getInstance().deleteBlackAppList(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(v -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(this));
            observable.subscribe(resp -> {
                if (resp.getCode() == 200) {
                    showToast(R.string.str_delete_success);
                    // Removes the entry from the local list instead of reloading it, then
                    // refreshes the adapter.
                    mList.remove(pos);
                    appManagerAdapter.notifyDataSetChanged();
                    // Removing the last entry also requests that the blacklist be switched off.
                    if (mList.size() == 0) {
                        openCloseWhiteBlack(0, false);
                    }
                } else {
                    showDialogMain(resp.getMsg());
                }
            }, throwable -> {
                try {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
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
     * 更新策略消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        // Acts only on a "succeeded" status while the policy dialog is showing: it shows a toast,
        // closes the dialog, stops its countdown and reloads the list.
        if (event.getStatus().equals("succeeded") && updatePolicyDialog.isShowing()) {
            showToast(R.string.status_operation_success);
            updatePolicyDialog.dismiss();
            updatePolicyDialog.cancelDownTime();
            getData();
        }
    }
}
