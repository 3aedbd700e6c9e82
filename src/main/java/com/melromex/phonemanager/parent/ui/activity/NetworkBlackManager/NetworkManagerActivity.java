/*
 * Shows the current kid's website blacklist and a button that turns the blacklist feature on or
 * off. When logged out, the list is filled from a demo JSON asset instead of the server. getData
 * runs on every onResume, so the list reloads on first show and again after returning from
 * AddNetWorkActivity. Tapping a row opens that screen with the entry as a "databean" JSON extra,
 * and the top-right action opens it empty. The on/off state is cached in the kid info entity's
 * openWebsiteBlack and mirrored by the button's text and background. openCloseWhiteBlack changes
 * both only after the server confirms. An EventBus "succeeded" status closes the policy dialog and
 * reloads the list.
 */
package com.melromex.phonemanager.parent.ui.activity.NetworkBlackManager;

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
import com.melromex.phonemanager.parent.entity.NetWorkEntity;
import com.melromex.phonemanager.parent.network.NetServer;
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

import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.NetWorkAdapter;

import com.rxjava.rxlife.RxLife;

public class NetworkManagerActivity extends BaseActivity {
    private CommonDialog commonDialog;
    private TextView tvEmpty;
    private Button btStart;
    private TextView title;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private NetWorkAdapter mNetworkAdapter;
    /**
     * Shared with the adapter by reference. initData refills this same list in place, so the
     * adapter always sees the current entries.
     */
    private List<NetWorkEntity> mList = new ArrayList<>();
    /**
     * Created lazily the first time a user-initiated toggle succeeds, then reused. Its countdown
     * is cancelled in onDestroy and on a success event.
     */
    private UpdatePolicyDialog updatePolicyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_network_manager);
            EventBus.getDefault().register(this);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_website_blacklist);// 标题
            setBackButton();// 返回键 左上角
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
            EventBus.getDefault().unregister(this);
            if (updatePolicyDialog != null) {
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
            // The initial list load happens here, not in onCreate, because onResume always follows
            // onCreate.
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        tvEmpty = findViewById(R.id.tvEmpty);
        title = findViewById(R.id.title);
        // Tapping the title shows the tip on demand, passing false as the last argument where the
        // automatic first-run showing passes true.
        title.setOnClickListener(v -> {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.showM(getString(R.string.network_manager_dialog_title), getString(R.string.network_manager_dialog_msg), getString(R.string.network_manager_dialog_tip), false);
            tipDialog.setOnClickListener(isCheck -> {
                if (isCheck) {
                    SpUtils.putValue(this, "NetWorkManagerDialogStatus", true);
                }
            });
        });
        // The stored flag becomes true only when the dialog reports isCheck. Until then the tip
        // reappears each time this screen is created.
        boolean networkManagerDialogStatus = (boolean) SpUtils.getValue("NetWorkManagerDialogStatus", false);
        if (!networkManagerDialogStatus) {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.showM(getString(R.string.network_manager_dialog_title), getString(R.string.network_manager_dialog_msg), getString(R.string.network_manager_dialog_tip), true);
            tipDialog.setOnClickListener(isCheck -> {
                if (isCheck) {
                    SpUtils.putValue(this, "NetWorkManagerDialogStatus", true);
                }
            });
        }
        btStart = findViewById(R.id.btStart);
        findViewById(R.id.action_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLoginDialog returning false stops navigation; the same guard protects row taps
                // and the toggle button.
                if (!isLoginDialog()) return;
                Intent intent = new Intent(NetworkManagerActivity.this, AddNetWorkActivity.class);
                startActivity(intent);
            }
        });

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setEnableLoadMore(false);
        // A pull re-fetches the list, and the indicator is ended after 500 ms whether or not the
        // request has finished. Load-more is disabled because getData fetches the whole list in
        // one call.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            mRefreshLayout.finishRefresh(500);
        });
        updateView();
        if (!isLogin()) {
            btStart.setText(R.string.tip_please_login);
        }
    }

    private void updateView() {
        // The tapped entity is serialised to JSON so AddNetWorkActivity can open in edit mode with
        // its id.
        mNetworkAdapter = new NetWorkAdapter(mList, (position, entity) -> {
            if (!isLoginDialog()) return;
            Intent intent = new Intent(this, AddNetWorkActivity.class);
            intent.putExtra("databean", new Gson().toJson(entity));
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mNetworkAdapter);
        btStart.setOnClickListener(v -> {
            if (!isLoginDialog()) return;
            // Enabling or disabling is refused while the list is empty.
            if (mList.size() == 0) {
                showDialogMain(R.string.tip_please_add_website_list_first);
                return;
            }
            if (!isHasAccess("1010",
                    getString(R.string.tip_vip_expired_cannot_use_website_blacklist_invite_friends))) {
                return;
            }
            // The direction is taken from the button's current text, not from the cached flag:
            // text containing the "open" string requests 1, anything else requests 0.
            if (btStart.getText().toString().contains(getString(R.string.action_open))) {
                openCloseWhiteBlack(1, true);
            } else {
                openCloseWhiteBlack(0, true);
            }
        });
        // The initial button state comes from the cached flag. If it is on but the access check
        // fails, the feature is switched off with isHasAccess false, so no policy dialog follows.
        if (MyApplication.getMyApplication().getKidInfoEntity().openWebsiteBlack == 1) {
            btStart.setText(R.string.action_close_website_blacklist);
            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));
            // 判断是否开启黑名单白名单 权限
            if (!isHasAccess("1010", "")) {
                // 如果非会员，关闭黑名单功能
                openCloseWhiteBlack(0, false);
            }
        } else {
            btStart.setText(R.string.action_enable_website_blacklist);
            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        }
    }

    private void getData() {
        try {
            // Logged-out users get the bundled demo list, and no request is made.
            if (!isLogin()) {
                String blackNetwork = FileUtils2.readAsset("temp/demo_black_network.json");
                List<NetWorkEntity> jsonList = new Gson().fromJson(blackNetwork, new TypeToken<List<NetWorkEntity>>() {
                }.getType());
                initData(jsonList);
                return;
            }
            NetServer.getInstance().getNetworkList(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(NetworkManagerActivity.this))
                    .subscribe(jsonList -> {
                        initData(jsonList);
                        // An empty server list forces the feature off, without the policy dialog.
                        if (mList.size() == 0) {
                            openCloseWhiteBlack(0, false);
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
     * 开启或关闭网址黑名单
     */
    private void openCloseWhiteBlack(int isOpen, boolean isHasAccess) {
        try {
            // No request is sent when the cached flag already equals the target: with
            // openWebsiteBlack 0 and isOpen 0 the method returns at once. This keeps repeated
            // empty-list reloads from sending redundant off requests.
            if (MyApplication.getMyApplication().getKidInfoEntity().openWebsiteBlack == isOpen) return;
            NetServer.getInstance().openCloseWhiteBlack(MyApplication.getMyApplication().getKidId(), 2, isOpen)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_executing), isHasAccess))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(NetworkManagerActivity.this))
                    .subscribe(resp -> {
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the cached flag and button as they were.
                        if (resp.getCode() != 200) {
                            showDialogMain(resp.getMsg());
                            return;
                        }
                        // The cache is written only after a 200 response, so later calls compare
                        // against the server-confirmed state.
                        MyApplication.getMyApplication().getKidInfoEntity().openWebsiteBlack = isOpen;
                        // The button flips according to its own current text. After a successful
                        // close it shows the enable text and the submit background; after an open
                        // it shows the close text and the delete background.
                        if (btStart.getText().toString().contains(getString(R.string.str_close))) {
                            btStart.setText(R.string.action_enable_website_blacklist);
                            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                            // Only user-initiated toggles show the policy dialog. showM(0, 0) is
                            // followed by showM(1, 0) when the first stage finishes; the open
                            // branch uses 1 as the second argument instead of 0.
                            if (isHasAccess) {
                                if (updatePolicyDialog == null) {
                                    updatePolicyDialog = new UpdatePolicyDialog(this);
                                }
                                updatePolicyDialog.showM(0, 0);
                                updatePolicyDialog.setOnFinishListener(() -> {
                                    if (updatePolicyDialog == null) {
                                        updatePolicyDialog = new UpdatePolicyDialog(this);
                                    }
                                    updatePolicyDialog.showM(1, 0);
                                });
                            }
                        } else {
                            btStart.setText(R.string.action_close_website_blacklist);
                            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));
                            if (isHasAccess) {
                                if (updatePolicyDialog == null) {
                                    updatePolicyDialog = new UpdatePolicyDialog(this);
                                }
                                updatePolicyDialog.showM(0, 1);
                                updatePolicyDialog.setOnFinishListener(() -> {
                                    if (updatePolicyDialog == null) {
                                        updatePolicyDialog = new UpdatePolicyDialog(this);
                                    }
                                    updatePolicyDialog.showM(1, 1);
                                });
                            }
                        }
                    }, throwable -> {
                        try {
                            // A ParseException's message is shown directly; any other failure
                            // shows the generic retry message, and the flag and button stay
                            // unchanged.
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

    private void initData(List<NetWorkEntity> jsonList) {
        // Clearing and refilling keeps the adapter's list reference. The empty-state text is shown
        // exactly when the new list has no entries.
        mList.clear();
        mList.addAll(jsonList);
        mNetworkAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        if (event.getStatus().equals("succeeded")) {
            // Only reacts while the policy dialog is showing. It confirms the operation, closes
            // the dialog and stops its countdown, then reloads the list from the server.
            if (updatePolicyDialog != null && updatePolicyDialog.isShowing()) {
                showToast(R.string.status_operation_success);
                updatePolicyDialog.dismiss();
                updatePolicyDialog.cancelDownTime();
                getData();
            }
        }
    }
}
