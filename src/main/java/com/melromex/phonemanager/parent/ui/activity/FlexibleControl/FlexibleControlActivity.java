/*
 * Shows a parent's flexible-control screen for one child. One panel lists per-day open-duration
 * policies and the other shows a paged grid of allowed apps, both inside a horizontal scroll view
 * that moves only when dispatchTouchEvent detects a horizontal swipe. onResume reloads both lists
 * through NetServer, and updatePolicyList and updateAppList rebuild flexibleList and mList with a
 * blank placeholder entry that the click handlers treat as the add cell. The start button switches
 * control on or off through ocFlexible, and applyControlState then reads the button's current
 * label to tell which way the request went. Leaving delete mode sends the edited app list back to
 * the server.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import event.StatusEvent;
import app.adapter.AppListAdapter4;
import app.adapter.IndicatorAdapter;
import app.parent.shared.core.ui.adapter.FlexibleAdapter;
import app.util.DensityUtils;
import app.util.SpUtils;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.exception.ParseException;

@Deprecated
public class FlexibleControlActivity extends BaseActivity {


    /**
     * Holds the two panels side by side. Its touch listener consumes every touch, so it moves only
     * through the fullScroll calls that dispatchTouchEvent posts.
     */
    private HorizontalScrollView horizontalScrollView;

    private TextView title;

    private RecyclerView mRecyclerView;       //第一层布局
    private RecyclerView mRecyclerViewApp;    //第二层布局

    private LinearLayout llUse;
    private LinearLayout llControl;
    /**
     * Status cards for the running day. updatePolicyList shows at most one of reUse and reLock,
     * and hides both when nothing is running.
     */
    private RelativeLayout reUse;
    private RelativeLayout reLock;
    private FlexibleAdapter flexibleControlAdapter;
    /**
     * After a load this holds the server policies plus one trailing blank FamilyTimePolicyEntity.
     * Loops stop before the blank entry, and openTimePolicyEditor treats its position as the add
     * action.
     */
    private List<FamilyTimePolicyEntity> flexibleList = new ArrayList<>();

    private View viewIndicator1;
    private View viewIndicator2;


    /**
     * After a load, index 0 is a blank PersonalAppEntity and the real apps start at index 1. For
     * that reason the id-collecting loops start at 1, and the analytics app count subtracts one.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    private AppListAdapter4 appListAdapter;

    private RecyclerView mIndicatorRecyclerView;
    private IndicatorAdapter indicatorAdapter;
    /**
     * Holds one string per grid page: "0" marks the selected page and "1" marks every other page.
     * The list stays empty when all apps fit on a single page.
     */
    private List<String> indicatorList = new ArrayList<>();

    private ImageView ivDelete;

    private TextView tvFinish;   //完成
    private LinearLayout llHeightLight1;  //高亮1
    private LinearLayout llHeightLight2;  //高亮2
    private LinearLayout llHeightLight3;  //高亮3
    private View heightLightView;         //滑动后遮罩
    private Button btStart;     //开启按钮
    private TextView tvTime;    //剩余使用时间
    private TextView tvTotalTime;  //总共时间
    private TextView tvTotalTime1;  //锁定时显示的时间

    private int indicator = 0;  //位置

    /**
     * Lays the app grid out in pages of 3 by 5 cells, which is 15 items per page. updateAppList
     * divides by the same 15 when it counts indicator pages.
     */
    private PagerGridLayoutManager manager;

    /**
     * Created lazily and reused for every confirmation prompt. Each caller sets the message and
     * buttons again before calling show.
     */
    private CommonDialog commonDialog;
    /**
     * When true, dispatchTouchEvent hands every event straight to the superclass and skips swipe
     * detection.
     */
    private boolean scrollStatus = false;
    /**
     * Reset on every onResume. The seconds elapsed since then are reported to EventTracker when
     * the user adds an app, edits a duration, or leaves the screen.
     */
    private long pageViewTime = 0;

    /**
     * Holds the policy for the day found running in the latest load. If no day is running, the
     * value from an earlier load is kept.
     */
    private FamilyTimePolicyEntity familyTimePolicyEntity;

    /**
     * Holds the week value of the running day, or -1 when none is running. It is forwarded to the
     * add-time screen.
     */
    private int doingNow = -1; //标记执行中的时间段
    private ImageView gif;

    //更新周策略对话框
    private UpdatePolicyDialog updatePolicyDialog;

    /**
     * Main-thread handler that receives the delayed message 100 queued from onResume. Any
     * exception thrown while handling a message is printed instead of propagated.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what){
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMainBar(0, true);

        setContentView(R.layout.activity_flexible_control);

        setRootViewFitsSystemWindows(this);

        // Registering lets updateEvent receive StatusEvent posts. onDestroy unregisters the
        // activity, so the pair must stay balanced.
        EventBus.getDefault().register(this);

        setToolbarTitle("弹性管控");

        setBackButton();

        // initView must run before initListener, because the listeners attach to the adapters and
        // the pager manager that updateView creates.
        initView();

        initListener();


    }

    private void initView() {
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        llUse = findViewById(R.id.llUse);
        llControl = findViewById(R.id.llControl);
        reUse = findViewById(R.id.reUse);
        reLock = findViewById(R.id.reLock);
        viewIndicator1 = findViewById(R.id.viewIndicator1);
        viewIndicator2 = findViewById(R.id.viewIndicator2);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerViewApp = findViewById(R.id.mRecyclerViewApp);
        mIndicatorRecyclerView = findViewById(R.id.mIndicatorRecyclerView);
        ivDelete = findViewById(R.id.ivDelete);
        tvFinish = findViewById(R.id.tvFinish);
        llHeightLight1 = findViewById(R.id.llHeightLight1);
        llHeightLight2 = findViewById(R.id.llHeightLight2);
        llHeightLight3 = findViewById(R.id.llHeightLight3);
        heightLightView = findViewById(R.id.heightLightView);
        btStart = findViewById(R.id.btStart);
        tvTime = findViewById(R.id.tvTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tvTotalTime1 = findViewById(R.id.tvTotalTime1);
        gif = findViewById(R.id.gif);
        title = findViewById(R.id.title);

        mRecyclerView = findViewById(R.id.mRecyclerView);


        updateView();
    }

    private void updateView() {
        LinearLayout.LayoutParams layoutParamsYsg = (LinearLayout.LayoutParams)llUse.getLayoutParams();
        // Converts the screen width to dp, subtracts 60 dp and converts back to pixels. For
        // example, a 1080 px screen at density 3 gives 360 dp, then 300 dp, then about 900 px, so
        // each panel is 60 dp narrower than the screen.
        layoutParamsYsg.width = DensityUtils.dpToPx(FlexibleControlActivity.this,DensityUtils.pxToDp(FlexibleControlActivity.this,DensityUtils.getScreenWidth(FlexibleControlActivity.this)) - 60);
        layoutParamsYsg.height = LinearLayout.LayoutParams.MATCH_PARENT;
        llUse.setLayoutParams(layoutParamsYsg);

        LinearLayout.LayoutParams layoutParamsYsd = (LinearLayout.LayoutParams)llControl.getLayoutParams();
        layoutParamsYsd.width = DensityUtils.dpToPx(FlexibleControlActivity.this,DensityUtils.pxToDp(FlexibleControlActivity.this,DensityUtils.getScreenWidth(FlexibleControlActivity.this)) - 60);
        layoutParamsYsd.height = LinearLayout.LayoutParams.MATCH_PARENT;
        llControl.setLayoutParams(layoutParamsYsd);


        //一层
        flexibleControlAdapter = new FlexibleAdapter(flexibleList,(policy, position) -> {
           openTimePolicyEditor(policy,position);
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(flexibleControlAdapter);

        //二层
        manager = new PagerGridLayoutManager(3, 5, 0);

        mRecyclerViewApp.setLayoutManager(manager);

        appListAdapter = new AppListAdapter4(mList) {
        };
        // The add cell corresponds to the blank entry that updateAppList places at index 0. Delete
        // marks stay hidden until enterDeleteMode turns them on.
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        mRecyclerViewApp.setAdapter(appListAdapter);


        //导航
        mIndicatorRecyclerView = findViewById(R.id.mIndicatorRecyclerView);
        mIndicatorRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new IndicatorAdapter(indicatorList);
        mIndicatorRecyclerView.setAdapter(indicatorAdapter);
        mIndicatorRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // A controlled type of 2 means flexible control is on; applyControlState sets 2 after
        // opening and -1 after closing. The label chosen here is what onStartButtonClick and
        // applyControlState later test.
        if (MyApplication.getMyApplication().getControlledType() == 2) {
            btStart.setText("关闭");
            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg,null));
        } else {
            btStart.setText("立刻开启");
            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg,null));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {

        title.setOnClickListener(v -> {
            showTipDialog(v);
        });

        // Returning true consumes the touch, so the user cannot drag the scroll view directly.
        // Panel switching happens only in dispatchTouchEvent.
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;   //禁止滑动
            }
        });

        ivDelete.setOnClickListener(v -> {
            enterDeleteMode(v);
        });

        tvFinish.setOnClickListener(v -> {
            exitDeleteMode(v);
        });

        // Removing an app changes only the local list. The server is updated when the user taps
        // finish, which calls exitDeleteMode and then editTemporaryApp.
        appListAdapter.setOnItemClickListener(position -> {
            removeAppAt(position);
        });

        mRecyclerViewApp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (scrollStatus){
                    return false;
                }else {
                    return false;
                }

            }
        });

        reUse.setOnClickListener(v -> {

        });

        reLock.setOnClickListener(v -> {

        });

        appListAdapter.setAddAppClickListener(position -> {
            onAddAppClick(position);
        });

        manager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerCountChanged(int pageCount) {

            }

            @Override
            public void onPagerIndexSelected(int perIndex, int nextIndex) {
                //滑动界面设置导航，修改列表
                if (indicatorList.size() > 0){
                    for (int i = 0; i < indicatorList.size(); i++) {
                        if (i == nextIndex){
                            indicatorList.set(i,"0");
                        }else {
                            indicatorList.set(i,"1");
                        }
                    }
                    indicatorAdapter.notifyDataSetChanged();
                }

            }
        });

        btStart.setOnClickListener(v -> {

            onStartButtonClick(v);
        });
    }

    /**
     * Shows the delete marks on each app cell and swaps the delete icon for the finish button.
     */
    private void enterDeleteMode(View v) {
        appListAdapter.setShowDelete(true);
        appListAdapter.notifyDataSetChanged();
        tvFinish.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.GONE);
    }
    private void exitDeleteMode(View v) {
        appListAdapter.setShowDelete(false);
        appListAdapter.notifyDataSetChanged();
        ivDelete.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.GONE);
        // Runs after the adapter is switched back. It sends whatever apps remain in mList as the
        // new level-3 list.
        editTemporaryApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when the first SpUtils flag is set and the second is not. Any pending message
        // 100 is removed before a new one is queued 100 ms later, so at most one stays queued.
        if(SpUtils.getBoolean("FlexibleFirstAdd", false) && !(SpUtils.getBoolean("FlexibleFirstEnter1", false))){

            if (handler.hasMessages(100)){
                handler.removeMessages(100);
            }
            handler.sendEmptyMessageDelayed(100, 100);
        }

        // Both lists are reloaded every time the screen returns to the foreground, for example
        // after AddAppActivity or FlexibleControlAddTimeActivity closes. This is how changes made
        // on those screens appear here.
        pageViewTime = System.currentTimeMillis();
        getData();
        getAppList();

    }

    /**
     * Requests the level-3 app list for the kid id in the intent extra, which defaults to 0.
     * RxLife ties the subscription to this activity's lifecycle. Results go to showAppList and
     * failures to handleAppListError.
     */
    private void getAppList() {
        try {
            //管控等级 3
            NetServer.getInstance().getControlAppList(getIntent().getLongExtra("kidId",0),3)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlActivity.this))
                    .subscribe(result -> {
                        showAppList(result);
                    }, throwable -> {
                        handleAppListError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        try {
            // Unlike the app list, the policy request takes its kid id from MyApplication rather
            // than from the intent.
            NetServer.getInstance().familyTimePolicy(MyApplication.getMyApplication().getKidId(),1,0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        showPolicyList(result);
                    }, throwable -> {
                        handlePolicyError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    //添加数据
    private void onAddAppClick(int position) {
        // Adding apps is refused while flexible control is on, which is controlled type 2.
        if (MyApplication.getMyApplication().getControlledType() == 2){
            showToast("管控已开启，不可添加应用");
            return;
        }

        // Only position 0, the placeholder add cell, opens the picker. Clicks at any other
        // position do nothing here.
        if (position == 0) {
            EventTracker.trackPageTime(FlexibleControlActivity.this,  "弹性管控", "首页", (System.currentTimeMillis() - pageViewTime)/1000, "添加应用");
            EventTracker.trackClick(FlexibleControlActivity.this, "添加应用","弹性管控首页");

            // Starts at index 1 so the blank placeholder is not sent. Only the ids of the real
            // apps already in the grid are passed as the "ids" extra.
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 1; i < mList.size(); i++) {
                ids.add(String.valueOf(mList.get(i).getMyAppId()));
            }
            Intent intent = new Intent(FlexibleControlActivity.this, AddAppActivity.class);
            intent.putExtra("from", "弹性管控");
            intent.putStringArrayListExtra("ids", ids);
            intent.putExtra("kidId",MyApplication.getMyApplication().getKidId());
            intent.putExtra("ControlType",3);    //带入管控等级参数
            intent.putExtra("deviceId",MyApplication.getMyApplication().getKidDeviceId());
            intent.putExtra("title","设置可用应用");
            startActivity(intent);
        }
    }

    private void onStartButtonClick(View v) {
        // The button label decides the branch. "立刻开启" means flexible control is off and this click
        // opens it; any other label leads to the close path.
        if (btStart.getText().toString().contains("立刻开启") ){

            EventTracker.trackClick(FlexibleControlActivity.this, "立刻开启","弹性管控首页");

            // When the child has a school-time policy, only the PushDialog is shown and no request
            // is sent.
            if (MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1){
                PushDialog dialog = new PushDialog(FlexibleControlActivity.this);
                dialog.showM(FlexibleControlActivity.this,9,-1,null);
            } else {
                if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2){
                    showToast("守护员角色没有该权限喔~");
                    return;
                }

                // flexibleList always holds the blank add entry after a load, so one entry or
                // none means no open duration has been added.
                if (flexibleList.size() <= 1){
                    showToast("未添加开放时长");
                    return;
                }

                // When isLorreVexPlan is 1, the user must confirm before enableFlexibleControl is
                // called.
                if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1){

                    if (commonDialog == null){
                        commonDialog = new CommonDialog(FlexibleControlActivity.this);
                    }
                    commonDialog.showContent();
                    commonDialog.setMessage("当前正在执行自律模式，开启弹性管控将关闭自律模式");
                    commonDialog.setDoubleButton("确认开启", () -> {

                        enableFlexibleControl();
                    }, "取消", null);
                    commonDialog.show();
                }else {
                    //判断是否有管控策略，如果有，那么我们弹对话框选择是否关闭
                    KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();

                    // Later checks overwrite earlier ones, so isFixedScreen takes precedence over
                    // controlledType, which takes precedence over temporaryType. For example,
                    // temporaryType 1 together with isFixedScreen 1 yields "定时锁屏". An empty
                    // message means no other control is active, and control opens without a
                    // prompt.
                    String msg = "";
                    if (kidInfoEntity.temporaryType == 0){    //临时锁屏
                        msg = "临时锁屏";
                    }
                    if (kidInfoEntity.temporaryType == 1){    //临时管控
                        msg = "临时管控";
                    }

                    if (kidInfoEntity.controlledType == 1){
                        msg = "精细管控";
                    }
                    if (kidInfoEntity.isFixedScreen == 1){
                        msg = "定时锁屏";
                    }

                    if (msg.equals("")){
                        enableFlexibleControl();
                    }else {
                        if (commonDialog == null){
                            commonDialog = new CommonDialog(FlexibleControlActivity.this);
                        }
                        commonDialog.showContent();
                        commonDialog.setTitle("提示");
                        // Fine control gets its own prompt, whose confirm button calls
                        // closeCarefulAndEnableFlexible. For the other active controls, the cancel
                        // button still calls keepCarefulControl, which sends the same request as
                        // enableFlexibleControl.
                        if (msg.contains("精细管控")){
                            commonDialog.setMessage("正在执行【精细管控】,需要关闭后才能开启弹性管控，是否进行关闭");
                            commonDialog.setDoubleButton("关闭并开启", () -> {

                                closeCarefulAndEnableFlexible();
                            }, "取消", null);
                        }else {
                            commonDialog.setMessage("正在执行【" + msg + "】需要结束后或手动关闭，才能执行弹性管控，是否进行关闭");
                            commonDialog.setDoubleButton("确认关闭", () -> {

                                closeCarefulControl();
                            }, "取消", () -> {

                                keepCarefulControl();
                            });
                        }

                        commonDialog.show();
                    }
                }
            }


        }else {  //关闭
            // Closing also checks the role first, then always asks for confirmation before calling
            // closeFlexibleControl.
            EventTracker.trackClick(FlexibleControlActivity.this, "点击关闭","弹性管控首页");
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2){
                showToast("守护员角色没有该权限喔~");
                return;
            }

            if (commonDialog == null){
                commonDialog = new CommonDialog(FlexibleControlActivity.this);
            }
            commonDialog.hideContent();
            commonDialog.setTitle("是否确认关闭");
            commonDialog.setDoubleButton("关闭", () -> {

                closeFlexibleControl();
            }, "取消", null);
            commonDialog.show();
        }
    }

    /**
     * 关闭弹性管控
     */
    private void closeFlexibleControl() {
        // Sends controlled type -1, the same value that applyControlState stores after a
        // successful close.
        ocFlexible(-1,0);
    }

    /**
     * 关闭精细管控并开启弹性管控
     */
    private void closeCarefulAndEnableFlexible() {
        ocFlexible(2,0);
    }

    /**
     * 关闭正在执行的管控并开启弹性管控
     */
    private void closeCarefulControl() {
        // All four opening wrappers send controlled type 2. Only this one sets needClose to 1,
        // asking the server to end the control that is currently running.
        ocFlexible(2,1);
    }

    /**
     * 不关闭正在执行的管控，开启弹性管控
     */
    private void keepCarefulControl() {
        ocFlexible(2,0);
    }

    /**
     * 开启弹性管控
     */
    private void enableFlexibleControl() {
        ocFlexible(2,0);
    }

    private void showTipDialog(View v) {
        TipDialog tipDialog = new TipDialog(FlexibleControlActivity.this);
        tipDialog.showFlexible();
        tipDialog.showM(getString(R.string.flexible_dialog_title),getString(R.string.flexible_dialog_msg),"",false);
        tipDialog.setOnClickListener(confirmed -> {

        });
    }

    /**
     * 判断触点是否在控件范围内
     */
    private boolean touchEventInView(View v, float x, float y) {
        if (v == null) {
            return false;
        }

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;
    }

    /**
     * x1 and y1 hold the ACTION_DOWN point of the current gesture. x2 and y2 hold the ACTION_UP
     * point.
     */
    private float x1, x2, y1, y2;   //扩展触屏事件分发

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public boolean dispatchTouchEvent(MotionEvent ev) {


        if(scrollStatus) {
            return super.dispatchTouchEvent(ev);
        }

        //控制水平滑动时禁止RecyclerView滑动
        if (ev.getAction() == MotionEvent.ACTION_MOVE){
            float currentX = ev.getX(0);
            float currentY = ev.getY(0);


            if (touchEventInView(mRecyclerView,currentX,currentY)){
                if (Math.abs(currentX - x1) < 20){   //垂直滑动
                    //当RecyclerView控件处理该事件时，不允许父控件拦截
                    mRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                }

            }else if(touchEventInView(mRecyclerViewApp, currentX, currentY)){
                //RecyclerView控件在水平滚动时禁止父控件拦截该事件
                if (Math.abs(currentY - y1) < 20){
                    mRecyclerViewApp.getParent().requestDisallowInterceptTouchEvent(true);
                }

            }else{

                horizontalScrollView.requestDisallowInterceptTouchEvent(false); //允许父控件拦截
            }

            return super.dispatchTouchEvent(ev);


        }
        // Records the start point that the move and up checks measure against.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            x1 = ev.getX();
            y1 = ev.getY();
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            x2 =  ev.getX();
            y2 =  ev.getY();
            // A left swipe needs the horizontal travel to exceed both the vertical travel and 20
            // px, and neither end of the swipe may lie inside the app grid. For example, down at
            // (800,500) and up at (300,540) gives 500 > 40, so the view scrolls to the second
            // panel and its indicator is highlighted.
            if (x1 - x2 > Math.abs(y2 - y1) && Math.abs(x1 -x2) > 20 && (!touchEventInView(mRecyclerViewApp,x1,y1) && !touchEventInView(mRecyclerViewApp,x2,y2))) {
                Logger.logDebug("dispatchTouchEvent", "left");
                // The scroll is posted so that it runs after the current touch event finishes
                // dispatching.
                horizontalScrollView.post(() -> {
                    scrollToEnd();
                });
                viewIndicator1.setBackground(getResources().getDrawable(R.drawable.screen_control_indicator_bg,null));
                viewIndicator2.setBackground(getResources().getDrawable(R.drawable.screen_control_indicator_select,null));
            } else if (x2 - x1 > Math.abs(y2 - y1) && Math.abs(x1 -x2) > 20 && (!touchEventInView(mRecyclerViewApp,x1,y1) && !touchEventInView(mRecyclerViewApp,x2,y2))) {
                Logger.logDebug("dispatchTouchEvent", "right");
                horizontalScrollView.post(()->{
                    scrollToStart();
                });
                viewIndicator1.setBackground(getResources().getDrawable(R.drawable.screen_control_indicator_select,null));
                viewIndicator2.setBackground(getResources().getDrawable(R.drawable.screen_control_indicator_bg,null));
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 滑动到最左边
     */
    private void scrollToStart() {
        horizontalScrollView.fullScroll(View.FOCUS_LEFT);
    }


    /**
     * 滑动到最右边
     */
    private void scrollToEnd() {
        horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Removes the app locally only. The position comes from the adapter and indexes mList
     * directly, with the placeholder at index 0.
     */
    private void removeAppAt(int position) {
        mList.remove(position);
        appListAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the kid id from the intent extra. The result goes to onControlResult and failures to
     * handleControlError.
     */
    private void ocFlexible(int controlledType,int needClose) {
        try {
            NetServer.getInstance().ocCarefulAndFlexible(getIntent().getLongExtra("kidId",0), controlledType,needClose)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlActivity.this))
                    .subscribe(result -> {
                        onControlResult(result);
                    }, throwable -> {
                        handleControlError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void editTemporaryApp() {
        try {

            List<Long> ids = new ArrayList<>();
            // Skips the placeholder at index 0 and leaves out apps whose mustUsable is not 0. If
            // every app was removed, the empty list is still sent.
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0){
                    ids.add(mList.get(i).getMyAppId());
                }
            }
            //管控等级 3
            NetServer.getInstance().addControlAppList(getIntent().getLongExtra("kidId",0),3, ids)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlActivity.this))
                    .subscribe(result -> {
                        onEditResult(result);
                    }, throwable -> {
                        handleEditError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Reports the total time spent on the screen since the last onResume.
        EventTracker.trackPageTime(FlexibleControlActivity.this,  "弹性管控", "首页", (System.currentTimeMillis() - pageViewTime)/1000, "首页");
    }

    private void showPolicyList(List<FamilyTimePolicyEntity> result) throws Throwable {
        // Hands the list to the UI thread before views and adapter data are changed.
        runOnUiThread(() -> updatePolicyList(result));
    }

    private void updatePolicyList(List<FamilyTimePolicyEntity> result) {

        // Replaces the whole list with the server result plus one trailing blank entry, which
        // serves as the add row.
        flexibleList.clear();
        flexibleList.addAll(result);
        flexibleList.add(new FamilyTimePolicyEntity());

        flexibleControlAdapter.notifyDataSetChanged();
        // Reset so that a day running in an earlier load is not carried into this one.
        doingNow = -1;

        boolean isUse = false;

        boolean isUseing = false;
        int index = 0;

        // Stops before the trailing blank entry. When several days or segments match, the last
        // match wins.
        for (int i = 0; i < flexibleList.size() - 1; i++) {

            //当前就在执行这一天的时长
            if (flexibleList.get(i).statusType == 1){
                doingNow = flexibleList.get(i).week;

                familyTimePolicyEntity = flexibleList.get(i);

                isUseing = true;
            }

            //当日分段策略中某一段正在执行
            for (int j = 0; j < flexibleList.get(i).familyPlaytimePolicySegmentList.size(); j++) {
                if (flexibleList.get(i).familyPlaytimePolicySegmentList.get(j).currenStatus == 1){
                    doingNow = flexibleList.get(i).week;

                    familyTimePolicyEntity = flexibleList.get(i);
                    isUse = true;
                    index = j;
                }
            }

        }
        if (isUse){

            reUse.setVisibility(View.GONE);
            reLock.setVisibility(View.VISIBLE);

            // A segment whose begin time is not earlier than its end time crosses midnight, so its
            // end time gets the next-day prefix. For example, 22:00 to 06:00 shows
            // "22:00-次日06:00", while 08:00 to 10:00 shows plainly.
            if (DateUtils.parseTime(familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(index).beginTime,"HH:mm") < DateUtils.parseTime(familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(index).endTime,"HH:mm")){
                tvTotalTime1.setText(familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(index).beginTime + "-" + familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(index).endTime);
                }else {
                tvTotalTime1.setText(familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(index).beginTime + "-" + "次日" + familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(index).endTime);
                }
        }else {
                if (isUseing){   //正在执行这天

                    // The remaining time is playtimeLimit minus useTime. For example, a limit of
                    // 120 with 45 used shows 75, formatted by DateUtils. When the two values are
                    // equal, the lock card shows instead.
                    if (familyTimePolicyEntity.playtimeLimit != familyTimePolicyEntity.useTime){
                        reUse.setVisibility(View.VISIBLE);
                        reLock.setVisibility(View.GONE);

                        tvTime.setText(DateUtils.formatRemainingTime(familyTimePolicyEntity.playtimeLimit - familyTimePolicyEntity.useTime));
                        tvTotalTime.setText("共" + DateUtils.formatTotalTime(familyTimePolicyEntity.playtimeLimit));
                    }else {  //使用完了时长
                        reUse.setVisibility(View.GONE);
                        reLock.setVisibility(View.VISIBLE);
                        tvTotalTime1.setText("开放时长已用完，共" + DateUtils.formatTotalTime(familyTimePolicyEntity.playtimeLimit));
                    }
                }else {
                    // No day or segment is running, so neither card is shown.
                    reUse.setVisibility(View.GONE);
                    reLock.setVisibility(View.GONE);
                }

            }
    }


    private void handlePolicyError(Throwable throwable) throws Throwable {
        try {
            // A ParseException carries the server's own failure message, which is shown as is. Any
            // other throwable gets the generic network message. The other three error handlers
            // follow the same pattern.
            if (throwable instanceof ParseException) {
                //请求成功，但是和服务器约定的结果：请求失败
                ParseException exception = (ParseException) throwable;
                showDialogBg(exception.getMessage());
            } else {
                //请求失败：网络异常等
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }



    private void showAppList(List<PersonalAppEntity> result) throws Throwable {

        // Hands the list to the UI thread before mList and the indicators are rebuilt.
        runOnUiThread(() -> updateAppList(result));
    }



    private void updateAppList(List<PersonalAppEntity> result) {

        mList.clear();

        // The placeholder goes first, so the add cell is always at position 0 ahead of the
        // server's apps.
        mList.add(new PersonalAppEntity());
        mList.addAll(result);
        appListAdapter.notifyDataSetChanged();

        if (mList.size() > 0) {
            indicatorList.clear();

            //应用列表集合除余
            int mod = mList.size() % 15;
            int indicatorCount = mList.size() / 15;
            if (mod > 0) {
                indicatorCount += 1;
            }

            if (indicatorCount > 1) {
                for (int i = 0; i < indicatorCount; i++) {
                    if (i == 0) {
                        indicatorList.add("0");
                    } else {
                        indicatorList.add("1");
                    }
                }
            }
            indicatorAdapter.notifyDataSetChanged();
        }

    }


    private void handleAppListError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                ParseException exception = (ParseException) throwable;
                showDialogBg(exception.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Runs on the main thread. A "succeeded" status closes the update dialog and stops its
     * countdown, but only while that dialog is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        if (event.getStatus().equals("succeeded") && updatePolicyDialog != null && updatePolicyDialog.isShowing()){
            showToast("接收成功");
            updatePolicyDialog.dismiss();
            updatePolicyDialog.cancelDownTime();
        }
    }

    //更新弹性管控
    private void onControlResult(OpenControlEntity result) throws Throwable {
        runOnUiThread(() -> applyControlState(result));
    }

    private void applyControlState(OpenControlEntity result) {
        // The label still reflects the state before the request, so "关闭" means this result answers
        // a close. That branch stores -1, reloads policies, flips the button and shows the dialog
        // in mode (0,0). When that dialog finishes, it reopens in mode (1,0).
        if (btStart.getText().toString().contains("关闭") ){
            MyApplication.getMyApplication().setControlledType(-1);
            getData();
            btStart.setText("立刻开启");
            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg,null));

            if (updatePolicyDialog == null){
                updatePolicyDialog = new UpdatePolicyDialog(FlexibleControlActivity.this);
            }
            updatePolicyDialog.showM(0,0);
            updatePolicyDialog.setOnFinishListener(() -> {
                showCloseUpdateDialog();
            });
        }else {

            //友盟
            Map<String,Object> map=new HashMap<>();
            map.put("Um_Key_Functionname", "弹性管控");
            map.put("Um_Key_customertype", result.useType);
            map.put("Um_Key_Usenumber",result.useCount);
            map.put("Um_Key_UseParameter",0);
            map.put("Um_Key_UserRole", MyApplication.getMyApplication().getUserInfo().getParentRole() == 0 ? "创建者" : "管理员");
            map.put("Um_Key_APPNum", mList.size() - 1);
            map.put("Um_Key_UserID",MyApplication.getMyApplication().getUserInfo().getParentId());
            MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Uonfunction", map);

            // Stores 2 and flips the button to its close state. The update dialog shows in mode
            // (0,1), and when it finishes it reopens in mode (1,1).
            MyApplication.getMyApplication().setControlledType(2);
            getData();
            btStart.setText("关闭");
            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg,null));

            if (updatePolicyDialog == null){
                updatePolicyDialog = new UpdatePolicyDialog(FlexibleControlActivity.this);
            }
            updatePolicyDialog.showM(0,1);
            updatePolicyDialog.setOnFinishListener(() -> {
                showOpenUpdateDialog();
            });
        }
    }

    /**
     * 开启
     */
    private void showOpenUpdateDialog() {
        if (updatePolicyDialog == null){
            updatePolicyDialog = new UpdatePolicyDialog(FlexibleControlActivity.this);
        }
        updatePolicyDialog.showM(1,1);
    }

    /**
     * 关闭
     */
    private void showCloseUpdateDialog() {
        if (updatePolicyDialog == null){
            updatePolicyDialog = new UpdatePolicyDialog(FlexibleControlActivity.this);
        }
        updatePolicyDialog.showM(1,0);
    }

    private void handleControlError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                //请求成功，但是和服务器约定的结果：请求失败
                ParseException exception = (ParseException) throwable;
                showDialogBg(exception.getMessage());
            } else {
                //请求失败：网络异常等
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    //更新编辑数据
    private void onEditResult(String result) throws Throwable {
        // The returned string is ignored. The app list is reloaded so the grid and its indicators
        // match what the server stored.
        runOnUiThread(() -> onEditSucceeded());
    }

    private void onEditSucceeded() {
        showToast("编辑成功");
        getAppList();
    }

    private void handleEditError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                //请求成功，但是和服务器约定的结果：请求失败
                ParseException exception = (ParseException) throwable;
                showDialogBg(exception.getMessage());
            } else {
                //请求失败：网络异常等
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void openTimePolicyEditor(FamilyTimePolicyEntity policy, int position) {
        EventTracker.trackPageTime(FlexibleControlActivity.this,  "弹性管控", "首页", (System.currentTimeMillis() - pageViewTime)/1000, "编辑时长");

        Intent addTimeIntent = new Intent(FlexibleControlActivity.this, FlexibleControlAddTimeActivity.class);

        // The last position is the blank add row and is sent as type 0; every other row is sent as
        // type 1 for editing. The blank row passes its entity's default id and week.
        if (position == flexibleList.size() - 1){
            addTimeIntent.putExtra("type", 0);

            EventTracker.trackClick(FlexibleControlActivity.this, "添加娱乐时长", "弹性管控首页");
        }else {
            addTimeIntent.putExtra("type", 1);
        }
        addTimeIntent.putExtra("familyTimePolicyId", flexibleList.get(position).familyTimePolicyId);
        addTimeIntent.putExtra("week", flexibleList.get(position).week);
        // Passes the running day's week, or -1, so the editor knows which day is currently
        // running.
        addTimeIntent.putExtra("doingNow", doingNow);

        startActivity(addTimeIntent);
    }
}
