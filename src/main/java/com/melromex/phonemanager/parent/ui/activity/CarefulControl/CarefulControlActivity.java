/*
 * Shows and switches the fine-grained control screen for one child: a row of seven weekday tabs,
 * the list of time policies for the chosen day, the apps allowed while control runs, and a
 * start/close button. onResume and pull-to-refresh both call getData and getControlModelApp, whose
 * network results come back through RxJava, are tied to this activity by RxLife, and are applied
 * to the views on the UI thread. The start/close button runs role and conflict checks, then
 * ocCareful, whose success handler flips the button and opens UpdatePolicyDialog. An EventBus
 * StatusEvent of "succeeded" dismisses that dialog, so register in onCreate and unregister in
 * onDestroy must stay paired.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import event.StatusEvent;
import app.parent.shared.core.ui.adapter.FlexibleAdapter;
import common.module.app.core.ui.adapter.DayTimeAdapter;
import app.util.EventTracker;
import app.util.Logger;
import app.util.DateUtils;
import common.module.app.core.util.WeekUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.exception.ParseException;

/**
 * @description: （父版）精细管控首页
 */
@Deprecated
public class CarefulControlActivity extends BaseActivity {

    /**
     * The button itself is wired in initListener to open the mode list screen.
     */
    private TextView action_right_tv;//右上角按钮
    private CommonDialog commonDialog;
    /**
     * dayList holds the weekday tabs and mRecyclerView holds the policies of the selected day.
     */
    private RecyclerView dayList, mRecyclerView;
    /**
     * 立即/关闭
     */
    private Button btStart;
    private LinearLayout llControl, llAdd;
    /**
     * 可用应用：xxx、xxx、xxx
     */
    private TextView tvUseApp;

    private TextView tvStatus;

    private TextView tvTip;
    private TextView title;

    private DayTimeAdapter dayTimeAdapter;
    private FlexibleAdapter carefulControlAdapter;

    /**
     * Filled once from strings in updateView; each of the seven labels becomes one cell of the
     * 7-column grid, so strings must keep exactly seven entries.
     */
    private List<String> mString = new ArrayList<>();
    private String[] strings = {"周\n一", "周\n二", "周\n三", "周\n四", "周\n五", "周\n六", "周\n日"};

    /**
     * The same list instance is handed to FlexibleAdapter, so updatePolicyList clears and refills
     * it in place instead of replacing it, and openPolicyEditor reads items from it by adapter
     * index.
     */
    private List<FamilyTimePolicyEntity> mList = new ArrayList<>();
    /**
     * Day value passed to getData; the initial 1 is replaced in updateView from the current
     * weekday and later by onDaySelected with the tapped position.
     */
    private int week = 1;

    private SmartRefreshLayout mRefreshLayout;

    /**
     * Set on every onResume, so the durations sent to EventTracker count seconds since the screen
     * last came to the front, not since it was created.
     */
    private long pageViewTime = 0;

    private void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only logged, so the activity stays open even if a later
        // step such as initView did not run.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_careful_control);
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);

            //设置TitleBar标题
            setToolbarTitle("精细管控");
            setBackButton();
            initView();
            initListener();
            initData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Elapsed time is sent in whole seconds: a visit of 75,400 ms is reported as 75.
        EventTracker.onPageEvent(CarefulControlActivity.this, "精细管控", "首页",
                (System.currentTimeMillis() - pageViewTime) / 1000, "首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume so that changes made in the edit, add or list screens
        // opened from here show up on return.
        getData(week);
        getControlModelApp();
        pageViewTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        // Only the "succeeded" status acts, and only while the policy dialog is on screen;
        // otherwise the event is ignored.
        if (event.getStatus().equals("succeeded")) {
            if (updatePolicyDialog != null && updatePolicyDialog.isShowing()) {
                showToast("接收成功");
                updatePolicyDialog.dismiss();
                // The dialog's countdown is cancelled as well, so it does not keep running after
                // the dialog is dismissed.
                updatePolicyDialog.cancelDownTime();
            }
        }
    }

    private void initListener() {
        // Tapping the title opens an explanation dialog whose button does nothing beyond its own
        // handling.
        title.setOnClickListener(this::onTitleClick);

        action_right_tv.setOnClickListener(this::onModelListClick);
        btStart.setOnClickListener(this::onStartButtonClick);
        llControl.setOnClickListener(this::onEditControlClick);
        llAdd.setOnClickListener(this::onAddModeClick);
    }

    private void initView() {
        action_right_tv = findViewById(R.id.action_right_tv);
        dayList = findViewById(R.id.dayList);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        btStart = findViewById(R.id.btStart);
        llControl = findViewById(R.id.llControl);
        llAdd = findViewById(R.id.llAdd);
        tvUseApp = findViewById(R.id.tvUseApp);
        tvStatus = findViewById(R.id.tvStatus);
        tvTip = findViewById(R.id.tvTip);
        title = findViewById(R.id.title);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh is used; the policy list is loaded whole, so load-more is turned
        // off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        //设置界面
        updateView();
    }

    //--------------------------- 处理一些点击事件 -----------------------------------

    /**
     * 标题单击（精细管控说明）
     */
    private void onTitleClick(View view) {
        TipDialog dialog = new TipDialog(this);
        dialog.showCareful();
        dialog.showM(getString(R.string.careful_dialog_title), getString(R.string.careful_dialog_msg),
                getString(R.string.careful_dialog_tip), false);
        dialog.setOnClickListener(result -> {
        });
    }

    /**
     * 右上角按钮
     */
    private void onModelListClick(View view) {
        startActivity(new Intent(CarefulControlActivity.this, CarefulModelListActivity.class));
    }

    /**
     * 立刻开启/关闭
     */
    private void onStartButtonClick(View view) {
        // The mode is read from the button text set by updateView or toggleCarefulState, not from
        // stored state, so any text containing "立刻开启" means the open path.
        if (btStart.getText().toString().contains("立刻开启")) {
            EventTracker.onClickEvent(CarefulControlActivity.this, "立刻开启", "精细管控首页");
            // Checks run in a fixed order and each one returns early: the school-time policy shows
            // a push dialog, then role 2 is refused with a toast, then the self-discipline flag
            // asks for confirmation, and only then are the other control modes checked.
            if (MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1) {
                new PushDialog(CarefulControlActivity.this)
                        .showM(CarefulControlActivity.this, 9, -1, null);
                return;
            }
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast("守护员角色没有该权限喔~");
                return;
            }
            //先判断是否是自律模式中
            if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1) {
                if (commonDialog == null) {
                    commonDialog = new CommonDialog(this);
                }
                commonDialog.showContent();
                commonDialog.setMessage("当前正在执行自律模式，开启精细管控将关闭自律模式");
                // Confirming calls ocCareful(1, 1); cancel has no handler, so nothing is sent.
                commonDialog.setDoubleButton("确认开启", this::openCarefulAfterLorreVex, "取消", null);
                commonDialog.show();
                return;
            }
            //再判断 临时锁屏、临时管控、弹性管控、定时锁屏
            KidInfoEntity entity = MyApplication.getMyApplication().getKidInfoEntity();
            // Later checks overwrite earlier ones, so the last match wins: with temporaryType 1
            // and isFixedScreen 1 the status ends up "定时锁屏", and with controlledType 2 and
            // temporaryType 0 it ends up "弹性管控".
            String status = "";
            if (entity.temporaryType == 0) {
                status = "临时锁屏";
            }
            if (entity.temporaryType == 1) {
                status = "临时管控";
            }
            if (entity.controlledType == 2) {
                status = "弹性管控";
            }
            if (entity.isFixedScreen == 1) {
                status = "定时锁屏";
            }
            // No conflicting mode was found, so control is opened straight away with type 0.
            if (status.equals("")) {
                ocCareful(1, 0);
                return;
            }
            if (commonDialog == null) {
                commonDialog = new CommonDialog(this);
            }
            commonDialog.showContent();
            commonDialog.setTitle("提示");
            // The flexible-control branch offers a single confirm that opens with type 0; the
            // other modes confirm with type 1 and also open with type 0 when cancelled.
            if (status.contains("弹性管控")) {
                commonDialog.setMessage("正在执行【弹性管控】,需要关闭后才能开启精细管控，是否进行关闭");
                commonDialog.setDoubleButton("关闭并开启", this::openCarefulAfterFlexibleClose, "取消", null);
            } else {
                commonDialog.setMessage("正在执行【" + status + "】需要结束后或手动关闭，才能执行精细管控，是否进行关闭");
                commonDialog.setDoubleButton("确认关闭", this::openCarefulAfterTemporaryClose, "取消", this::openCarefulAfterTemporaryCancel);
            }
            commonDialog.show();
        } else {
            EventTracker.onClickEvent(CarefulControlActivity.this, "关闭", "精细管控首页");
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast("守护员角色没有该权限喔~");
                return;
            }
            // Closing skips all conflict checks; only the role-2 refusal applies.
            ocCareful(-1, 0);
        }
    }

    private void openCarefulAfterLorreVex() {
        // The four dialog callbacks differ only in the type argument: the self-discipline confirm
        // and the temporary-mode confirm send 1, the flexible-control confirm and the
        // temporary-mode cancel send 0.
        ocCareful(1, 1);
    }

    private void openCarefulAfterFlexibleClose() {
        ocCareful(1, 0);
    }

    private void openCarefulAfterTemporaryClose() {
        ocCareful(1, 1);
    }

    private void openCarefulAfterTemporaryCancel() {
        ocCareful(1, 0);
    }

    /**
     * 精细管控旁边的编辑按钮
     */
    private void onEditControlClick(View view) {
        EventTracker.onPageEvent(CarefulControlActivity.this, "精细管控", "首页",
                (System.currentTimeMillis() - pageViewTime) / 1000, "编辑管控模式");
        EventTracker.onClickEvent(CarefulControlActivity.this, "管控模式", "精细管控首页");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // type 0 is passed to the edit screen here; openPolicyEditor passes type 2 to a different
        // screen.
        bundle.putInt("type", 0);
        intent.putExtras(bundle);
        startActivity(intent.setClass(CarefulControlActivity.this, CarefulModelEditActivity.class));
    }

    /**
     * 添加已设置的模式
     */
    private void onAddModeClick(View view) {
        EventTracker.onPageEvent(CarefulControlActivity.this, "精细管控", "首页",
                (System.currentTimeMillis() - pageViewTime) / 1000, "添加已设置的模式");
        EventTracker.onClickEvent(CarefulControlActivity.this, "添加已设置的模式", "精细管控首页");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The add screen receives the flag "add" = 1 rather than a "type" value.
        bundle.putInt("add", 1);
        intent.putExtras(bundle);
        startActivity(intent.setClass(CarefulControlActivity.this, CarefulModelAddActivity.class));
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        getData(week);
        getControlModelApp();
        // The header stops after 500 ms whatever the state of the two requests, which keep running
        // and update the views when they return.
        mRefreshLayout.finishRefresh(500);
    }
    private UpdatePolicyDialog updatePolicyDialog;

    /**
     * Set by toggleCarefulState as the dialog's finish listener, so the dialog shows its (0, x)
     * stage first and then this (1, x) stage.
     */
    private void showUpdatePolicyDialogForOpen() {
        if (updatePolicyDialog == null) {
            updatePolicyDialog = new UpdatePolicyDialog(this);
        }
        updatePolicyDialog.showM(1, 0);
    }

    private void showUpdatePolicyDialogForClose() {
        if (updatePolicyDialog == null) {
            updatePolicyDialog = new UpdatePolicyDialog(this);
        }
        updatePolicyDialog.showM(1, 1);
    }

    private void toggleCarefulState(OpenControlEntity entity) {
        // The new state is derived by flipping the current button text, not from the response; the
        // entity is only read for the analytics map in the open branch.
        if (btStart.getText().toString().contains("关闭")) {//变成立刻开启
            btStart.setText("立刻开启");
            getData(week);

            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
            // The stored controlled type is kept in step with the button: -1 after closing, 1
            // after opening, which updatePolicyList and updateView read later.
            MyApplication.getMyApplication().setControlledType(-1);
            if (updatePolicyDialog == null) {
                updatePolicyDialog = new UpdatePolicyDialog(this);
            }
            updatePolicyDialog.showM(0, 0);
            updatePolicyDialog.setOnFinishListener(this::showUpdatePolicyDialogForOpen);
        } else {//变成关闭

            // Analytics is sent only when control is being turned on; the user role is reported as
            // creator for parent role 0 and as administrator for any other value.
            Map<String, Object> map = new HashMap<>();
            map.put("Um_Key_Functionname", "精细管控");
            map.put("Um_Key_customertype", entity.useType);
            map.put("Um_Key_Usenumber", entity.useCount);
            map.put("Um_Key_UseParameter", 0); //默认值为0
            map.put("Um_Key_UserRole", MyApplication.getMyApplication().getUserInfo().getParentRole() == 0 ? "创建者" : "管理员");
            map.put("Um_Key_APPNum", entity.controlledAppNum);
            map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
            //自定义事件统计
            MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Uonfunction", map);//统计

            btStart.setText("关闭");
            getData(week);
            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));
            MyApplication.getMyApplication().setControlledType(1);
            if (updatePolicyDialog == null) {
                updatePolicyDialog = new UpdatePolicyDialog(this);
            }
            updatePolicyDialog.showM(0, 1);
            updatePolicyDialog.setOnFinishListener(this::showUpdatePolicyDialogForClose);
        }
    }

    /**
     * Runs as the RxJava success callback and posts the toggle to the UI thread before touching
     * views.
     */
    private void postToggleCarefulState(OpenControlEntity entity) throws Throwable {
        runOnUiThread(() -> toggleCarefulState(entity));
    }

    /**
     * A parse error carries a server message that is shown as is; any other failure shows a
     * generic network message, and errors while showing it are only logged.
     */
    private void showControlError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialogBg(((ParseException) throwable).getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void ocCareful(int status, int type) {
        try {
            // The child id comes from the launching Intent here, with 0 when the extra is absent,
            // while getData and getControlModelApp read it from MyApplication.
            long kidId = getIntent().getLongExtra("kidId", 0);
            NetServer.getInstance().ocCarefulAndFlexible(kidId, status, type)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(CarefulControlActivity.this))
                    .subscribe(this::postToggleCarefulState, this::showControlError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Joins app names with "、": names A, B, C give "可用应用：A、B、C"; an empty list leaves just the
     * prefix. Items are cast to PersonalAppEntity, so any other element type throws.
     */
    private void showUsableApps(List apps) {
        int len = apps.size();
        String usableApp = "";
        if (len > 0) {
            for (int i = 0; i < apps.size() - 1; i++) {
                usableApp += ((PersonalAppEntity) apps.get(i)).getAppName() + "、";
            }
            usableApp += ((PersonalAppEntity) apps.get(apps.size() - 1)).getAppName();
        }
        tvUseApp.setText("可用应用：" + usableApp);
    }

    private void onAppListLoaded(List apps) throws Throwable {
        runOnUiThread(() -> showUsableApps(apps));
    }

    private void showAppListError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialogBg(((ParseException) throwable).getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getControlModelApp() {
        try {
            // The second argument 0 matches the one passed to familyTimePolicy in getData.
            long kidId = MyApplication.getMyApplication().getKidId();
            NetServer.getInstance().getControlAppList(kidId, 0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(CarefulControlActivity.this))
                    .subscribe(this::onAppListLoaded, this::showAppListError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 界面设置
     */
    private void updateView() {
        // Called once from initView; a second call would add the seven labels again, since mString
        // is not cleared first.
        mString.addAll(Arrays.asList(strings));
        dayTimeAdapter = new DayTimeAdapter(mString, this::onDaySelected);
        dayList.setLayoutManager(new GridLayoutManager(CarefulControlActivity.this, 7));
        // week is set before the tab selection so that tab week-1 is highlighted; a parsed value
        // of 3 selects the third tab.
        week = WeekUtils.parseWeek(DateUtils.getCurrentWeek());
        dayTimeAdapter.setSelectedPosition(week - 1);//选中当前的日期
        dayList.setNestedScrollingEnabled(false);
        dayList.setAdapter(dayTimeAdapter);

        // Tapping a policy row goes to openPolicyEditor with the row's index.
        carefulControlAdapter = new FlexibleAdapter(mList, this::openPolicyEditor);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(CarefulControlActivity.this));
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(carefulControlAdapter);

        // The initial button text and background follow the stored controlled type; only the value
        // 1 shows the close state.
        if (MyApplication.getMyApplication().getControlledType() == 1) {
            btStart.setText("关闭");
            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));
        } else {
            btStart.setText("立刻开启");
            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        }
    }

    private void openPolicyEditor(FamilyTimePolicyEntity entity, int index) {
        EventTracker.onPageEvent(CarefulControlActivity.this, "精细管控", "首页",
                (System.currentTimeMillis() - pageViewTime) / 1000, "编辑模式");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);//编辑模式
        // The id is looked up in mList by index, so the list must not change between the tap and
        // this call.
        bundle.putLong("familyTimePolicyId", mList.get(index).familyTimePolicyId);
        intent.putExtras(bundle);
        startActivity(intent.setClass(CarefulControlActivity.this, CarefulModelActivity.class));
    }

    private void updatePolicyList(List data, int week) {
        // The adapter is refreshed after the shared list is refilled, so it never draws a
        // half-updated list.
        mList.clear();
        mList.addAll(data);
        carefulControlAdapter.notifyDataSetChanged();
        // The status text appears only when the weekday string from DateUtils equals week+1 and
        // the controlled type is 1; with week 2 the check compares against "3". In every other
        // case the tip is shown instead.
        if (!DateUtils.getDayOfWeek().equals(String.valueOf(week + 1))
                || MyApplication.getMyApplication().getControlledType() != 1) {//真实星期比较   不是今天
            tvStatus.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            // Any policy whose statusType is 1 stops the scan and shows the tip; the status text
            // appears only when no loaded policy has that value, including when the list is empty.
            boolean isControling = false;
            for (int i = 0; i < mList.size(); i++) {
                //判断是否有管控中的 全部都不管控 显示
                if (mList.get(i).statusType == 1) {//  1表示生效中
                    isControling = true;
                    break;
                }
            }
            if (isControling) {
                tvStatus.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The week is captured per request, so a late response still applies the day it was asked for.
     */
    private void onPolicyListLoaded(int week, List data) throws Throwable {
        runOnUiThread(() -> updatePolicyList(data, week));
    }

    private void onPolicyLoadError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialogBg(((ParseException) throwable).getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 获取数据
     */
    private void getData(int week) {
        try {
            long kidId = MyApplication.getMyApplication().getKidId();
            // Requests can overlap when the user taps days quickly; each response replaces mList,
            // so the last one to arrive decides what is shown.
            NetServer.getInstance().familyTimePolicy(kidId, 0, week)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(CarefulControlActivity.this))
                    .subscribe(data -> onPolicyListLoaded(week, data), this::onPolicyLoadError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onDaySelected(String day, int position) {
        // The tapped position becomes week, so onResume and pull-to-refresh reload the same day.
        week = position;
        getData(position);
        //刷新dayTimeAdapter
        dayTimeAdapter.notifyDataSetChanged();
    }
}
