/*
 * Shows a child device's apps in five sections, lets the parent filter them by name, and sends
 * per-app changes to the server: a personal time limit, a status change, a remote uninstall or a
 * blacklist entry. getData loads the app lists, or a bundled demo JSON when not logged in.
 * initData sorts every app into one of five full lists and copies each into a matching show list.
 * showLayout then toggles the section containers and refreshes the five adapters bound to those
 * show lists. A row tap opens an AppManagerDialog whose choice leads to editApp, getAppUsing,
 * showUninstall or showAddBlackApp, and editApp reloads through getData after a success. An
 * uninstall opens an UpdatePolicyDialog that stays up until an EventBus StatusEvent reporting
 * success closes it and reloads the list.
 */
package com.melromex.phonemanager.parent.ui.activity.AppManager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppsEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.AppManagerDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.NotifyAppTimeTipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.AppManagerAdapter;
import app.ui.binding.AppManagerBinding;
import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * 应用管理
 */
public class AppManagerActivity extends BaseActivity {
    private AppManagerBinding binding;//UI
    /**
     * Each m list holds one full section as sorted by initData, and its show partner holds the
     * subset currently displayed; the show lists are final and only mutated in place because the
     * adapters keep references to them.
     */
    private final List<PersonalAppEntity> mSybList = new ArrayList<>();
    private final List<PersonalAppEntity> showSybList = new ArrayList<>();
    private final List<PersonalAppEntity> mDangerList = new ArrayList<>();
    private final List<PersonalAppEntity> showDangerList = new ArrayList<>();
    private final List<PersonalAppEntity> mLimitList = new ArrayList<>();
    private final List<PersonalAppEntity> showLimitList = new ArrayList<>();
    private final List<PersonalAppEntity> mDisableList = new ArrayList<>();
    private final List<PersonalAppEntity> showDisableList = new ArrayList<>();
    private final List<PersonalAppEntity> mNormalList = new ArrayList<>();
    private final List<PersonalAppEntity> showNormalList = new ArrayList<>();
    /**
     * One adapter per section, each created in updateView over the matching show list; showLayout
     * assumes all five exist.
     */
    private AppManagerAdapter mSybAdapter, mDangerAdapter, mLimitAdapter, mDisableAdapter, mNormalAdapter;
    /**
     * App ids ticked in multi-select mode, filled by the check listeners and emptied when
     * multi-select is switched off.
     */
    private final List<Long> ids = new ArrayList<>();//多选应用
    private UpdatePolicyDialog updatePolicyDialog;//更新拉取策略提示框
    /**
     * Set in onResume and read in onDestroy to get the seconds spent on the page since the last
     * resume.
     */
    private long pageViewTime = 0; //页面的统计时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged instead of crashing the activity, so a failure
        // part-way leaves the screen partially initialised.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The binding must exist before initView, initListener and getData, all of which reach
            // views through it.
            binding = AppManagerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            EventBus.getDefault().register(this); // 注册EventBus
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_app_manage);
            setBackButton();
            // initView builds the adapters through updateView; this has to run before getData,
            // because the demo path calls initData and showLayout synchronously and showLayout
            // calls notifyDataSetChanged on every adapter.
            initView();
            initListener();
            getData();
            showDemoView();
            getDeviceStatus();//获取设备状态
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 获取设备状态(在线/离线)
     */
    private void getDeviceStatus() {
        // The server answers with an integer, and only the value 1 marks the child device as
        // online; errors are ignored, so the stored status keeps its previous value.
        NetServer.getInstance().deviceStatus(MyApplication.getMyApplication().getKidId())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(integer ->
                                MyApplication.getMyApplication().setOnlineStatus(integer == 1)
                        , e -> {
                        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Header and footer are set up, but load-more is disabled below, so only pull-to-refresh
        // is active.
        binding.mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));//为SmartRefreshLayout设置刷新头部
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.mRefreshLayout.setEnableLoadMore(false);//禁用加载更多
        //设置刷新监听器
        binding.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads the lists in the same way as the first load.
            getData();
            // Closes the refresh header after 500 ms whether or not the request from getData has
            // finished.
            binding.mRefreshLayout.finishRefresh(500);
        });

        // updateView creates and attaches the five adapters and all click and check listeners.
        updateView();
    }


    /**
     * 初始化监听器
     */
    private void initListener() {
        // Only afterTextChanged does work; the list is re-filtered on every edit of the search
        // box.
        binding.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The show lists are rebuilt from the full lists each time, so deleting characters
                // widens the result again.
                showSybList.clear();
                showDangerList.clear();
                showLimitList.clear();
                showDisableList.clear();
                showNormalList.clear();
                String queryInfo = s.toString();
                // An empty query restores every section in full; otherwise an app stays only if
                // its name contains the query as a case-sensitive substring, e.g. "Map" matches
                // "Maps" but not "maps".
                if (queryInfo.isEmpty()) {
                    showSybList.addAll(mSybList);
                    showDangerList.addAll(mDangerList);
                    showLimitList.addAll(mLimitList);
                    showDisableList.addAll(mDisableList);
                    showNormalList.addAll(mNormalList);
                } else {
                    for (PersonalAppEntity model : mSybList) {
                        if (model.getAppName().contains(queryInfo)) {
                            showSybList.add(model);
                        }
                    }
                    for (PersonalAppEntity model : mDangerList) {
                        if (model.getAppName().contains(queryInfo)) {
                            showDangerList.add(model);
                        }
                    }
                    for (PersonalAppEntity model : mLimitList) {
                        if (model.getAppName().contains(queryInfo)) {
                            showLimitList.add(model);
                        }
                    }
                    for (PersonalAppEntity model : mDisableList) {
                        if (model.getAppName().contains(queryInfo)) {
                            showDisableList.add(model);
                        }
                    }
                    for (PersonalAppEntity model : mNormalList) {
                        if (model.getAppName().contains(queryInfo)) {
                            showNormalList.add(model);
                        }
                    }
                }
                // Section visibility follows the filtered lists, so a section with no matching app
                // is hidden.
                showLayout();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Without a login the page shows sample data read from the assets instead of calling the
        // server.
        if (!isLogin()) {
            String appManager = FileUtils2.readAsset("temp/demo_app_manager.json");
            // The demo JSON is parsed into the same PersonalAppsEntity shape the server returns,
            // so initData handles both sources identically.
            PersonalAppsEntity model = new Gson().fromJson(appManager, PersonalAppsEntity.class);
            initData(model);
            return;
        }
        // The app lists are requested by the kid's device id, while status, usage and blacklist
        // calls in this class use the kid id.
        NetServer.getInstance().getPersonalApps(MyApplication.getMyApplication().getKidDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::initData, e -> {
                    // A ParseException carries a message that is shown directly; any other error
                    // gets the generic network tip.
                    if (e instanceof ParseException) {
                        showDialogBg(e.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                });
    }

    /**
     * Sorts the server's three lists into the five sections and then displays all of them,
     * discarding any current search filter until the query text changes again.
     */
    private void initData(PersonalAppsEntity model) {
        // The full lists are cleared first so repeated loads from refresh or after an edit do not
        // duplicate entries.
        mSybList.clear();
        mDangerList.clear();
        mLimitList.clear();
        mDisableList.clear();
        mNormalList.clear();

        //设限应用
        if (model.toSetAppList != null) {
            // Each app lands in exactly one section, checked in this order: the fixed package
            // prefix first, then the danger categories, then the list the server put it in. For
            // example, a non-prefixed app in disableAppList with category 120 goes to the danger
            // section, not the disabled one. Every entry is expected to have a package name.
            for (PersonalAppEntity appModel : model.toSetAppList) {
                //特定包名前缀的应用
                if (appModel.getPackageName().startsWith("com.shuyubang.")) {
                    mSybList.add(appModel);
                }
                //危险分类的应用
                else if (isDanger(appModel)) {
                    mDangerList.add(appModel);
                } else {
                    mLimitList.add(appModel);
                }
            }
        }

        //禁用应用
        if (model.disableAppList != null) {
            // Same precedence as above, with the fallback going to the disabled section.
            for (PersonalAppEntity appModel : model.disableAppList) {
                //特定包名前缀的应用
                if (appModel.getPackageName().startsWith("com.shuyubang.")) {
                    mSybList.add(appModel);
                }
                //危险分类的应用
                else if (isDanger(appModel)) {
                    mDangerList.add(appModel);
                } else {
                    mDisableList.add(appModel);
                }
            }
        }

        //无需设置
        if (model.noSetAppList != null) {
            // Same precedence again, with the fallback going to the normal section.
            for (PersonalAppEntity appModel : model.noSetAppList) {
                //特定包名前缀的应用
                if (appModel.getPackageName().startsWith("com.shuyubang.")) {
                    mSybList.add(appModel);
                }
                //危险分类的应用
                else if (isDanger(appModel)) {
                    mDangerList.add(appModel);
                } else {
                    mNormalList.add(appModel);
                }
            }
        }

        // Each show list is copied from its full list, which resets any filter applied in
        // afterTextChanged.
        showSybList.clear();
        showSybList.addAll(mSybList);

        showDangerList.clear();
        showDangerList.addAll(mDangerList);

        showLimitList.clear();
        showLimitList.addAll(mLimitList);

        showDisableList.clear();
        showDisableList.addAll(mDisableList);

        showNormalList.clear();
        showNormalList.addAll(mNormalList);

        showLayout();
    }

    /**
     * 分类为119、120、121的应用归入“危险应用区”
     */
    private boolean isDanger(PersonalAppEntity model) {
        // Exact match on three category ids; any other id, including 0, is not treated as
        // dangerous.
        return model.getCategoryId() == 119 || model.getCategoryId() == 120 || model.getCategoryId() == 121;
    }

    /**
     * 更新布局
     */
    private void showLayout() {
        // A section container is hidden when its show list is empty; the normal section's
        // visibility is not changed here.
        binding.llSyb.setVisibility(showSybList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llDanger.setVisibility(showDangerList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llLimit.setVisibility(showLimitList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llDisable.setVisibility(showDisableList.isEmpty() ? View.GONE : View.VISIBLE);
        // Full rebinds are used because the show lists are replaced wholesale in initData and in
        // the filter.
        mSybAdapter.notifyDataSetChanged();
        mDangerAdapter.notifyDataSetChanged();
        mLimitAdapter.notifyDataSetChanged();
        mDisableAdapter.notifyDataSetChanged();
        mNormalAdapter.notifyDataSetChanged();
    }

    private void updateView() {
        // Every section adapter opens the same AppManagerDialog on a row tap. Choice 0 validates
        // the typed duration and goes through getAppUsing, choice 1 calls editApp with which 1,
        // and any other choice calls editApp with which 0 and no duration.
        mSybAdapter = new AppManagerAdapter(showSybList, model -> {
            AppManagerDialog dialog = new AppManagerDialog(this);
            dialog.showM(this, model, true);
            dialog.setOnClickListener(new AppManagerDialog.OnSelectListener() {
                @Override
                public void select(int which, String hour, String min) {
                    if (which == 0) {   //0,个性化限制
                        // getLimitTime returns null for empty or non-numeric fields, and zero or
                        // negative totals are rejected as well, so only a positive number of
                        // seconds reaches getAppUsing.
                        Integer limitTime = getLimitTime(hour, min);
                        if (limitTime == null) {
                            showDialogMain(R.string.tip_please_set_available_duration);
                            return;
                        } else {
                            if (limitTime <= 0) {
                                showDialogMain(R.string.tip_please_set_available_duration);
                                return;
                            }
                        }
                        getAppUsing(model, limitTime);
                    } else if (which == 1) {
                        // isLimit 0 makes editApp show the status-modified toast rather than the
                        // saved toast.
                        editApp(model.getMyAppId(), 1, null, 0);
                    } else {
                        editApp(model.getMyAppId(), 0, null, 0);
                    }
                }

                @Override
                public void onDisableInstall(PersonalAppEntity model) {
                }

                @Override
                public void onUninstall(PersonalAppEntity model) {
                    showUninstall(model);
                }
            });
        });
        binding.mSybRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mSybRecyclerView.setAdapter(mSybAdapter);
        binding.mSybRecyclerView.setNestedScrollingEnabled(false);

        // The danger section behaves like the others, but no check listener is attached to its
        // adapter below, so ticking a row here does not change ids.
        mDangerAdapter = new AppManagerAdapter(showDangerList, model -> {
            AppManagerDialog dialog = new AppManagerDialog(this);
            dialog.showM(this, model, true);
            dialog.setOnClickListener(new AppManagerDialog.OnSelectListener() {
                @Override
                public void select(int which, String hour, String min) {
                    if (which == 0) {   //0,个性化限制
                        Integer limitTime = getLimitTime(hour, min);
                        if (limitTime == null) {
                            showDialogMain(R.string.tip_please_set_available_duration);
                            return;
                        } else {
                            if (limitTime <= 0) {
                                showDialogMain(R.string.tip_please_set_available_duration);
                                return;
                            }
                        }
                        getAppUsing(model, limitTime);
                    } else if (which == 1) {
                        editApp(model.getMyAppId(), 1, null, 0);
                    } else {
                        editApp(model.getMyAppId(), 0, null, 0);
                    }
                }

                @Override
                public void onDisableInstall(PersonalAppEntity model) {
                }

                @Override
                public void onUninstall(PersonalAppEntity model) {
                    showUninstall(model);
                }
            });
        });
        binding.mDangerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mDangerRecyclerView.setAdapter(mDangerAdapter);
        binding.mDangerRecyclerView.setNestedScrollingEnabled(false);
        //设限应用
        mLimitAdapter = new AppManagerAdapter(showLimitList, model -> {
            AppManagerDialog dialog = new AppManagerDialog(this);
            dialog.showM(this, model, true);
            dialog.setOnClickListener(new AppManagerDialog.OnSelectListener() {
                @Override
                public void select(int which, String hour, String min) {
                    if (which == 0) {   //0,个性化限制
                        Integer limitTime = getLimitTime(hour, min);
                        if (limitTime == null) {
                            showDialogMain(R.string.tip_please_set_available_duration);
                            return;
                        } else {
                            if (limitTime <= 0) {
                                showDialogMain(R.string.tip_please_set_available_duration);
                                return;
                            }
                        }
                        getAppUsing(model, limitTime);
                    } else if (which == 1) {
                        editApp(model.getMyAppId(), 1, null, 0);
                    } else {
                        editApp(model.getMyAppId(), 0, null, 0);
                    }
                }

                @Override
                public void onDisableInstall(PersonalAppEntity model) {
                }

                @Override
                public void onUninstall(PersonalAppEntity model) {
                    showUninstall(model);
                }
            });
        });
        binding.mLimitRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mLimitRecyclerView.setAdapter(mLimitAdapter);
        binding.mLimitRecyclerView.setNestedScrollingEnabled(false);

        //禁用的应用
        mDisableAdapter = new AppManagerAdapter(showDisableList, model -> {
            AppManagerDialog dialog = new AppManagerDialog(this);
            dialog.showM(this, model, true);
            dialog.setOnClickListener(new AppManagerDialog.OnSelectListener() {
                @Override
                public void select(int which, String hour, String min) {
                    if (which == 0) {   //0,个性化限制
                        Integer limitTime = getLimitTime(hour, min);
                        if (limitTime == null) {
                            showDialogMain(R.string.tip_please_set_available_duration);
                            return;
                        } else {
                            if (limitTime <= 0) {
                                showDialogMain(R.string.tip_please_set_available_duration);
                                return;
                            }
                        }
                        getAppUsing(model, limitTime);
                    } else if (which == 1) {
                        editApp(model.getMyAppId(), 1, null, 0);
                    } else {
                        editApp(model.getMyAppId(), 0, null, 0);
                    }
                }

                @Override
                public void onDisableInstall(PersonalAppEntity model) {
                    // The blacklist action is wired only for the disabled and normal sections and
                    // the bulk start button; the other sections leave onDisableInstall empty.
                    showAddBlackApp(model);
                }

                @Override
                public void onUninstall(PersonalAppEntity model) {
                    showUninstall(model);
                }
            });
        });
        binding.mDisableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mDisableRecyclerView.setAdapter(mDisableAdapter);
        binding.mDisableRecyclerView.setNestedScrollingEnabled(false);

        //无需设置
        mNormalAdapter = new AppManagerAdapter(showNormalList, model -> {
            // Apps with isAllowSet equal to 1 get a toast and no dialog, so they cannot be changed
            // from this section.
            if (model.getIsAllowSet() == 1) {
                showToast(R.string.tip_system_app_cannot_be_limited);
                return;
            }
            AppManagerDialog dialog = new AppManagerDialog(this);
            dialog.showM(this, model, true);
            dialog.setOnClickListener(new AppManagerDialog.OnSelectListener() {
                @Override
                public void select(int which, String hour, String min) {
                    if (which == 0) {   //0,个性化限制
                        Integer limitTime = getLimitTime(hour, min);
                        if (limitTime == null) {
                            showDialogMain(R.string.tip_please_set_available_duration);
                            return;
                        } else {
                            if (limitTime <= 0) {
                                showDialogMain(R.string.tip_please_set_available_duration);
                                return;
                            }
                        }
                        getAppUsing(model, limitTime);
                    } else if (which == 1) {
                        // The normal section passes isLimit 1, so a successful change shows the
                        // saved toast instead of the status-modified toast.
                        editApp(model.getMyAppId(), 1, null, 1);
                    } else {
                        editApp(model.getMyAppId(), 0, null, 1);
                    }
                }

                @Override
                public void onDisableInstall(PersonalAppEntity model) {
                    showAddBlackApp(model);
                }

                @Override
                public void onUninstall(PersonalAppEntity model) {
                    showUninstall(model);
                }
            });
        });
        binding.mNormalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mNormalRecyclerView.setAdapter(mNormalAdapter);
        binding.mNormalRecyclerView.setNestedScrollingEnabled(false);


        //特定包名前缀的应用
        mSybAdapter.setCheckListener((isChecked, model) -> {
            // Checking adds the app id and unchecking removes one matching entry from ids.
            if (isChecked) {
                ids.add(model.getMyAppId());
            } else {
                ids.remove(model.getMyAppId());
            }
        });

        //设限应用
        mLimitAdapter.setCheckListener((isChecked, model) -> {
            if (isChecked) {
                ids.add(model.getMyAppId());
            } else {
                ids.remove(model.getMyAppId());
            }
        });

        //禁用应用
        mDisableAdapter.setCheckListener((isChecked, model) -> {
            if (isChecked) {
                ids.add(model.getMyAppId());
            } else {
                ids.remove(model.getMyAppId());
            }
        });

        //无需设置应用
        mNormalAdapter.setCheckListener((isChecked, model) -> {
            if (isChecked) {
                ids.add(model.getMyAppId());
            } else {
                ids.remove(model.getMyAppId());
            }
        });

        //多选
        binding.tvMoreApp.setOnClickListener(v -> {
            // The mode is read from the button's current text: the multi-select label turns
            // selection on, and any other text turns it off.
            if (binding.tvMoreApp.getText().toString().equals(getString(R.string.str_multi_select))) {
                binding.tvMoreApp.setText(R.string.str_cancel_multi_select);
                // The bottom action bar holding the start button is only visible in multi-select
                // mode.
                binding.llSerMoreApp.setVisibility(View.VISIBLE);
                mSybAdapter.setSelectable(true);
                mDangerAdapter.setSelectable(true);
                mLimitAdapter.setSelectable(true);
                mDisableAdapter.setSelectable(true);
                mNormalAdapter.setSelectable(true);
            } else {
                binding.tvMoreApp.setText(R.string.str_multi_select);
                binding.llSerMoreApp.setVisibility(View.GONE);
                mSybAdapter.setSelectable(false);
                mDangerAdapter.setSelectable(false);
                mLimitAdapter.setSelectable(false);
                mDisableAdapter.setSelectable(false);
                mNormalAdapter.setSelectable(false);
                // Leaving multi-select drops all ticked ids, so re-entering starts with an empty
                // selection.
                ids.clear();
            }
            // Rebinding lets each row redraw with or without its checkbox.
            showLayout();
        });

        //开始
        binding.btStart.setOnClickListener(v -> {
            // The start button needs at least one ticked app before it opens the dialog.
            if (ids.isEmpty()) {
                showToast(R.string.tip_app_unselected);
                return;
            }
            // The dialog is opened for a new, empty PersonalAppEntity. Only onDisableInstall is
            // wired, forwarding whatever entity the dialog passes to the blacklist confirmation.
            AppManagerDialog dialog = new AppManagerDialog(this);
            PersonalAppEntity entity = new PersonalAppEntity();
            dialog.showM(this, entity);
            dialog.setOnClickListener(new AppManagerDialog.OnSelectListener() {
                @Override
                public void select(int which, String hour, String min) {
                }

                @Override
                public void onDisableInstall(PersonalAppEntity model) {
                    showAddBlackApp(model);
                }

                @Override
                public void onUninstall(PersonalAppEntity model) {
                }
            });
        });
    }

    /**
     * 应用卸载
     */
    private void showUninstall(PersonalAppEntity model) {
        CommonDialog commonDialog = new CommonDialog(this);
        // The warning text is built by placing the app name between two string resources.
        commonDialog.setMessage(getString(R.string.msg_you_are_trying_remote_uninstall) + model.getAppName() + getString(R.string.msg_uninstall_cannot_be_withdrawn_continue));
        commonDialog.setDoubleButton(getString(R.string.str_yes), () -> {
            // The login check happens again at confirmation time, so without a login the Yes
            // button does nothing.
            if (isLogin()) {
                uninstall(model);
            }
        }, getString(R.string.str_no), null);
        commonDialog.show();
    }

    /**
     * 提交应用卸载
     */
    private void uninstall(PersonalAppEntity model) {
        // Uninstall is requested by the app's own id alone, with no kid or device id.
        NetServer.getInstance().uninstallPersonalApp(model.getMyAppId())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(dataNullResp -> {
                    // Only code 200 counts as accepted; any other code shows the server's message.
                    if (dataNullResp.getCode() == 200) {
                        if (updatePolicyDialog == null)
                            updatePolicyDialog = new UpdatePolicyDialog(this);
                        // The policy dialog is created once and reused. Its first step, 0, runs
                        // until its finish listener swaps it to step 1, and it stays open until
                        // updateEvent receives a success status.
                        updatePolicyDialog.showM(0, 2);
                        updatePolicyDialog.setOnFinishListener(() -> {
                            if (updatePolicyDialog == null)
                                updatePolicyDialog = new UpdatePolicyDialog(this);
                            updatePolicyDialog.showM(1, 2);
                        });
                    } else {
                        showDialogBg(dataNullResp.getMsg());
                    }
                }, e -> {
                    if (e instanceof ParseException) {
                        showDialogBg(e.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                });
    }


    /**
     * 修改应用状态
     */
    private void editApp(long id, int which, Integer before_use_time, int isLimit) {
        // Edits are silently skipped when not logged in.
        if (!isLogin())
            return;
        // Choice 1, or any positive time limit, must pass the access check for feature code 1006;
        // otherwise the edit stops and the check shows the given expiry tip. Choice 0 with no
        // limit skips the check.
        if (which == 1 || (before_use_time != null && before_use_time > 0)) {
            if (!isHasAccess("1006", getString(R.string.tip_vip_expired_cannot_use_one_click_study_invite_friends_spaced)))
                return;
        }

        // The server call takes a list of ids, so the single id is wrapped; this local list
        // shadows the field of the same name.
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        NetServer.getInstance().setAppUse(MyApplication.getMyApplication().getKidDeviceId(), ids, which, before_use_time)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(dataNullResp -> {
                    // Success is assumed from any reply that is not an error, since the response
                    // code is not checked here. isLimit picks the saved toast when non-zero and
                    // the status-modified toast when 0.
                    showToast(getString(isLimit != 0 ? R.string.str_save_success : R.string.status_modify_success));
                    // Reloading moves the app into the section matching its new server state.
                    getData();
                }, e -> {
                    if (e instanceof ParseException) {
                        showDialogBg(e.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                });
    }

    private void getAppUsing(PersonalAppEntity model, int limitTime) {
        // Fetches the app's current usage for the kid so the tip dialog can compare it with the
        // new limit. A loading indicator covers the request and is dismissed by doFinally on
        // success, error or disposal.
        NetServer.getInstance().getAppusingsCurrUse(MyApplication.getMyApplication().getKidId(), model.getPackageName())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(appUsing -> {
                    // Uses the larger of the locally recorded use time and the fetched value; e.g.
                    // 1200 locally and 1500 from the server gives 1500 for the dialog.
                    int max = Math.max(model.getUseTime(), appUsing);
                    NotifyAppTimeTipDialog notifyAppTimeTipDialog = new NotifyAppTimeTipDialog(this);
                    notifyAppTimeTipDialog.setData(max, limitTime);
                    notifyAppTimeTipDialog.setOnClickListener(() -> {
                        // The limit is only applied after the parent confirms in the tip dialog,
                        // sent as which 0 with the duration in seconds and isLimit 1.
                        editApp(model.getMyAppId(), 0, limitTime, 1);
                    });
                    notifyAppTimeTipDialog.show();
                }, e -> {

                });
    }

    /**
     * 获取个性化限制的时间
     */
    private Integer getLimitTime(String hour, String min) {
        // Both fields must be non-empty; an empty minutes field yields null even when hours are
        // set.
        if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(min)) {
            try {
                // The result is in seconds: hour "1" and min "30" give 3600 + 1800 = 5400;
                // non-numeric text is caught below and yields null.
                return Integer.parseInt(hour) * 3600 + Integer.parseInt(min) * 60;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            // Teardown is wrapped so that a failure in tracking or the dialog is logged instead of
            // thrown.
            super.onDestroy();
            //添加页面统计
            EventTracker.trackPageView(this, "应用管理", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "首页");
            // Matches the registration in onCreate; the page-view duration above is whole seconds,
            // e.g. 90,500 ms since resume gives 90.
            EventBus.getDefault().unregister(this);//解除EventBus注册
            // Stops the policy dialog's countdown so it does not keep running after the activity
            // is gone.
            if (updatePolicyDialog != null)
                updatePolicyDialog.cancelDownTime();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on each resume, so the tracked time covers only the last visible stretch.
        pageViewTime = System.currentTimeMillis();//记录统计时间
    }

    /**
     * 设为黑名单
     */
    private void showAddBlackApp(PersonalAppEntity personalAppEntity) {
        CommonDialog commonDialog = new CommonDialog(this);
        // The confirmation text joins two string resources around the app name.
        commonDialog.setMessage(getString(R.string.appmanager_act_cplx_str_001) + personalAppEntity.getAppName() + getString(R.string.msg_added_app_blacklist_continue));
        commonDialog.setDoubleButton(getString(R.string.str_yes), () -> {
            if (isLogin()) {
                editBlackApp(personalAppEntity);
            }
        }, getString(R.string.str_no), null);
        commonDialog.show();
    }

    /**
     * 添加黑名单
     */
    private void editBlackApp(PersonalAppEntity personalAppEntity) {
        // Sends the whole entity for the kid, and keeps a submitting indicator on screen until the
        // request ends.
        NetServer.getInstance().addBlackApp(MyApplication.getMyApplication().getKidId(), personalAppEntity)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    // Only code 200 is reported as success; other codes show the server message in
                    // a dialog.
                    if (resp.getCode() == 200) {
                        showToastMain(R.string.str_add_success);
                    } else {
                        showDialogMain(resp.getMsg());
                    }
                }, e -> {
                    if (e instanceof ParseException) {
                        showDialogBg(e.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                });
    }

    /**
     * 更新策略通知接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        // Only the exact status "succeeded" is handled; any other status is ignored.
        if (event.getStatus().equals("succeeded")) {//策略更新成功
            // The event acts only while the policy dialog from an uninstall is visible, so a
            // success with no dialog open changes nothing.
            if (updatePolicyDialog != null && updatePolicyDialog.isShowing()) {
                showToast(R.string.status_operation_success);
                updatePolicyDialog.dismiss();
                // The dialog is dismissed and its countdown stopped before reloading, so the
                // refreshed list reflects the updated policy.
                updatePolicyDialog.cancelDownTime();
                getData();
            }
        }
    }
}
