/*
 * A parent-side screen for editing a fine-grained control mode for the current child. Its apps
 * appear in a paged grid five columns wide, with a row of page-indicator dots under it. A network
 * load fills the shared app list, and returning from AddAppActivity replaces that list. After each
 * change, setLayoutParams rebuilds the grid manager to fit the new count, and the adapters are
 * notified. Every NetServer call is tied to this activity's lifecycle through RxLife, and its
 * success callback moves UI work onto the main thread. Edits made with the delete and finish
 * buttons change only the local list.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

import app.adapter.AppListAdapter4;
import app.adapter.IndicatorAdapter;
import app.util.DensityUtils;
import base.phone.manager.parent.utils.JsonUtils;
import app.util.EventTracker;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

@Deprecated
public class CarefulModelActivity extends BaseActivity {

    private ImageView ivDelete;
    private LinearLayout llApp;
    private TextView tvFinish;
    private PagerGridLayoutManager manager;
    private RecyclerView mRecyclerViewApp, mIndicatorRecyclerView, mRecyclerViewDay;
    private AppListAdapter4 appListAdapter ;
    private IndicatorAdapter indicatorAdapter;
    private TextView action_right_tv;
    /**
     * Holds the mode entity for this screen; nothing shown here reads or writes it.
     */
    private CarefulModelEntity carefulModelEntity;
    private FamilyTimePolicyEntity carefulEntity;
    /**
     * The list backing the app grid adapter; it is changed in place and then notified, so the
     * adapter never needs a new list.
     */
    private List<PersonalAppEntity> mListApp = new ArrayList<>();
    /**
     * Holds one entry per grid page: "0" marks the selected page and "1" marks the rest. It stays
     * empty when everything fits on one page.
     */
    private List<String> indicatorList = new ArrayList<>();
    /**
     * Holds the full policy list from getData, while the grid shows only the first policy's apps.
     */
    private List<FamilyTimePolicyEntity> timeList = new ArrayList<>();
    /**
     * Stays at -1 until policy details are loaded; checkTime sends it to the server.
     */
    private long modelId = -1;
    private CommonDialog commonDialog;
    /**
     * Set at each resume; onDestroy subtracts it to report the time spent on the page.
     */
    private long pageViewTime = 0;
    /**
     * Holds the last message from the time check; an empty message is stored too.
     */
    private String checkMsg = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup errors are only printed, so the screen can be left half built. initView has to run
        // before initListener, because the listener uses action_right_tv, which initView assigns.
        try {
            initMainBar(0,true);
            setContentView(R.layout.activity_careful_model);
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initView();
            initListener();
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The duration is whole seconds and counts from the last resume only. For example,
        // resuming at 10,000 ms and destroying at 75,500 ms reports 65.
        EventTracker.trackPageView(this, "编辑模式", "精细管控",(System.currentTimeMillis() - pageViewTime) / 1000, "精细管控");
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }

    private void initListener() {
        action_right_tv.setOnClickListener(v -> {
            // The "add" extra only picks which page label the click is tracked under; a missing
            // key reads as 0 and is tracked as the edit page.
            if (getIntent().getExtras().getInt("add") == 1){
                EventTracker.trackClick(this,"确认","添加精细管控模式页面");
            } else {
                EventTracker.trackClick(this,"确认","编辑精细管控模式页面");
            }
            // A parentRole of 2 blocks the action with a no-permission toast; the delete and
            // finish buttons make the same check.
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast("守护员角色没有该权限喔~");
                return;
            }
            showToast("未选择星期");
        });
    }

    private void initView() {
        ivDelete = findViewById(R.id.ivDelete);
        llApp = findViewById(R.id.llApp);
        tvFinish = findViewById(R.id.tvFinish);
        mRecyclerViewApp = (RecyclerView) findViewById(R.id.mRecyclerViewApp);//应用列表
        // Starts at 3 rows by 5 columns, which is 15 apps per page; setLayoutParams swaps in a
        // manager sized to the list whenever the list changes.
        manager =  new PagerGridLayoutManager(3, 5, 0);
        mRecyclerViewApp.setLayoutManager(manager);
        appListAdapter = new AppListAdapter4(mListApp) {
        };
        // After an app is removed, the grid is resized to the smaller count before the adapter
        // redraws.
        appListAdapter.setOnItemClickListener(position -> {
            mListApp.remove(position);
            setLayoutParams();
            appListAdapter.notifyDataSetChanged();
        });
        appListAdapter.setAddAppClickListener(new AppListAdapter4.AddListener() {
            @Override
            public void add(int position) {
                // Starts at index 1 to skip slot 0, where onActivityResult puts a blank entity;
                // the IDs of the other entries are sent under "ids".
                ArrayList<String> removeAppList = new ArrayList<>();
                for (int i = 1; i < mListApp.size();i++) {
                    removeAppList.add(String.valueOf(mListApp.get(i).getMyAppId()));
                }
                Intent intent = new Intent(CarefulModelActivity.this, AddAppActivity.class);
                intent.putExtra("from", "编辑精细管控模式");
                intent.putStringArrayListExtra("ids", removeAppList);
                intent.putExtra("kidId", MyApplication.getMyApplication().getKidId());
                intent.putExtra("deviceId", MyApplication.getMyApplication().getKidDeviceId());
                intent.putExtra("needBack", 1);
                intent.putExtra("title", "添加应用");
                // Request code 101 is the only code onActivityResult acts on.
                startActivityForResult(intent, 101);
            }
        });
        // The add tile shows from the start, and the delete badges stay hidden until ivDelete
        // turns on delete mode.
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        mRecyclerViewApp.setAdapter(appListAdapter);

        //指示器
        mIndicatorRecyclerView = findViewById(R.id.mIndicatorRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        mIndicatorRecyclerView.setLayoutManager(layoutManager);
        indicatorAdapter = new IndicatorAdapter(indicatorList);
        mIndicatorRecyclerView.setAdapter(indicatorAdapter);
        mIndicatorRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        action_right_tv = findViewById(R.id.action_right_tv);
        mRecyclerViewDay = findViewById(R.id.mRecyclerViewDay);
        // This listener serves only the first manager. setLayoutParams attaches the same logic to
        // each new manager, or the dots would stop tracking the pages.
        manager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerIndexSelected(int pageIndex, int selected) {
                if (indicatorList.size() > 0) {
                    for (int i = 0; i < indicatorList.size(); i++) {
                        // Marks the selected page with "0" and the rest with "1". With three pages
                        // and page 1 selected, the list becomes ["1","0","1"].
                        if (i == selected) {
                            indicatorList.set(i, "0");
                        } else {
                            indicatorList.set(i, "1");
                        }
                    }
                    indicatorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPagerCountChanged(int pageSize) {

            }
        });

        // Turns on delete mode, swapping the delete icon for the finish button.
        ivDelete.setOnClickListener(v -> {
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast("守护员角色没有该权限喔~");
                return;
            }
            setLayoutParams();
            appListAdapter.setShowDelete(true);
            appListAdapter.notifyDataSetChanged();
            tvFinish.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        });
        // Turns off delete mode and restores the delete icon.
        tvFinish.setOnClickListener(v -> {
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast("守护员角色没有该权限喔~");
                return;
            }
            setLayoutParams();
            appListAdapter.setShowDelete(false);
            appListAdapter.notifyDataSetChanged();
            ivDelete.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.GONE);
        });
        initIntent();
    }

    private void initIntent() {

    }

    private void getData() {
        try {
            // Loads this child's policy list with two zero arguments; RxLife.to(this) ties the
            // subscription to the activity.
            NetServer.getInstance().familyTimePolicy(MyApplication.getMyApplication().getKidId(), 0,0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(familyTimePolicyEntityList -> onPolicyListLoaded(familyTimePolicyEntityList), throwable -> handleDataError(throwable));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onPolicyListLoaded(List<FamilyTimePolicyEntity> familyTimePolicyEntityList) throws Throwable {
        // Changes the list and adapters on the main thread, whichever thread the result arrives
        // on.
        runOnUiThread(() -> {
            // An empty result leaves the current apps and indicators as they are.
            if (familyTimePolicyEntityList.size() > 0) {
                mListApp.clear();
                mListApp.addAll(familyTimePolicyEntityList.get(0).controlledAppList);
                setLayoutParams();
                appListAdapter.notifyDataSetChanged();
                indicatorList.clear();
                int itemSize = mListApp.size();
                // Rounds up when dividing by the 15 apps a page holds. For 16 apps, 16 % 15 = 1
                // and 16 / 15 = 1, which gives 2 pages and ["0","1"]; 15 apps give 1 page and no
                // dots.
                int page = itemSize % 15;
                int currentPage = itemSize / 15;
                if (page > 0) {
                    currentPage = currentPage + 1;
                }
                if (currentPage > 1) {
                    for (int i = 0; i < currentPage; i++) {
                        if (i == 0) {
                            indicatorList.add("0");
                        } else {
                            indicatorList.add("1");
                        }
                    }
                }
                indicatorAdapter.notifyDataSetChanged();
                timeList.clear();
                timeList.addAll(familyTimePolicyEntityList);
            }
        });
    }

    private void handleDataError(Throwable throwable) throws Throwable {
        try {
            // A ParseException shows its own message in the dialog; any other error shows a
            // general network-error message.
            if (throwable instanceof ParseException) {
                showDialogBg(throwable.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getCarefulDetails() {
        try {
            // Reads the policy id from the "familyTimePolicyId" extra, which defaults to 0.
            NetServer.getInstance().getFamilyTimePolicyDetails(getIntent().getLongExtra("familyTimePolicyId", 0))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(familyTimePolicyEntity -> onPolicyDetailsLoaded(familyTimePolicyEntity), throwable -> handleDetailsError(throwable));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onPolicyDetailsLoaded(FamilyTimePolicyEntity familyTimePolicyEntity) throws Throwable {
        runOnUiThread(() -> {
            // Keeps the mode id so checkTime can send it later.
            modelId = familyTimePolicyEntity.parentControlledModeId;
            mListApp.clear();
            // Copies at most the first five apps. A policy with 8 apps shows 5, so setLayoutParams
            // picks a single row.
            if(familyTimePolicyEntity.controlledAppList.size() > 5){
                for(int i = 0; i < 5; i ++){
                    mListApp.add(familyTimePolicyEntity.controlledAppList.get(i));
                }
            } else {
                mListApp.addAll(familyTimePolicyEntity.controlledAppList);
            }
            for (int i = 0; i < familyTimePolicyEntity.familyPlaytimePolicySegmentList.size(); i++) {
                SegmentEntity segmentEntity = new SegmentEntity();
                segmentEntity.segmentId = familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(i).segmentId;
                segmentEntity.beginTime = familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(i).beginTime;
                segmentEntity.endTime = familyTimePolicyEntity.familyPlaytimePolicySegmentList.get(i).endTime;
            }
            setLayoutParams();
            appListAdapter.notifyDataSetChanged();
        });
    }

    private void handleDetailsError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialogBg(throwable.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void deleteCareful() {
        try {
            // Deletes the policy named by the same "familyTimePolicyId" extra; on success the
            // screen shows a toast and closes.
            NetServer.getInstance().deleteCarefulAndFlexible(getIntent().getLongExtra("familyTimePolicyId", 0))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> onDeleteResult(resp), throwable -> handleDeleteError(throwable));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Never reads the response text; any success emission counts as a deletion.
     */
    private void onDeleteResult(String resp) throws Throwable {
        runOnUiThread(()->{
            onDeleteSuccess();
        });
    }

    private void onDeleteSuccess() {
        showToast("删除成功");
        finish();
    }

    private void handleDeleteError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialogBg(throwable.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void checkTime() {
        try {
            // This local list hides the timeList field, and it is sent empty.
            ArrayList<CarefulCheckTimeEntity.WeekData> timeList = new ArrayList<>();
            // A missing policy id defaults to -1 here, but to 0 in the details and delete calls.
            NetServer.getInstance().checkTime(modelId, MyApplication.getMyApplication().getKidId(),
                    0, timeList, getIntent().getLongExtra("familyTimePolicyId", -1))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(msg -> onCheckTimeResult(msg), throwable -> handleCheckTimeError(throwable));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onCheckTimeResult(String msg) throws Throwable {
        runOnUiThread(()->{
            showCheckMsg(msg);
        });
    }

    private void showCheckMsg(String msg) {
        // A dialog opens only for a non-empty message, but checkMsg is updated in both cases.
        if (!TextUtils.isEmpty(msg)) {
            showDialogBg(msg);
        }
        checkMsg = msg;
    }

    private void handleCheckTimeError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialogBg(throwable.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //根据应用数目调整显示的条目
    private void setLayoutParams() {
        // Sizes the grid by app count: under 6 gets 1 row at 75dp, 6 to 10 get 2 rows at 150dp,
        // and more get 3 rows at 220dp. For example, 7 apps get 2 rows.
        int height = DensityUtils.dp2px(this,220);
        int row = 3;
        if (mListApp.size() < 6) {
            height = DensityUtils.dp2px(this,75);
            row = 1;
        } else if (mListApp.size() < 11) {
            height = DensityUtils.dp2px(this,150);
            row = 2;
        }
        // Builds a new manager because the row count can only be set in the constructor, so the
        // page listener has to be attached again.
        manager =  new PagerGridLayoutManager(row, 5, 0);
        manager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerIndexSelected(int pageIndex, int selected) {
                if (indicatorList.size() > 0) {
                    for (int i = 0; i < indicatorList.size(); i++) {
                        if (i == selected) {
                            indicatorList.set(i, "0");
                        } else {
                            indicatorList.set(i, "1");
                        }
                    }
                    indicatorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPagerCountChanged(int pageSize) {

            }
        });
        mRecyclerViewApp.setLayoutManager(manager);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Sets the container height to match the chosen rows, so the grid shows no empty rows.
        llApp.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for request 101 that carries data.
        if (resultCode == RESULT_OK && data != null && requestCode == 101) {
            List<PersonalAppEntity> syncAppList = new ArrayList<>();
            for(int i = 0; i < mListApp.size(); i++){
                // Keeps only the current apps with mustUsable equal to 1; the returned selection
                // replaces all the others.
                if(mListApp.get(i).getMustUsable() == 1){
                    syncAppList.add(mListApp.get(i));
                }
            }
            mListApp.clear();
            // Puts a blank entity in slot 0, which the add handler skips when it collects IDs.
            PersonalAppEntity personalAppEntity = new PersonalAppEntity();
            mListApp.add(personalAppEntity);
            mListApp.addAll(syncAppList);
            // Reads the "list" extra as a JSON array of PersonalAppEntity.
            List<PersonalAppEntity> addAppList = JsonUtils.fromJson(data.getStringExtra("list"), PersonalAppEntity[].class);
            mListApp.addAll(addAppList);
            setLayoutParams();
            appListAdapter.notifyDataSetChanged();
            // The list always has at least the placeholder here, and that placeholder counts
            // toward the pages. The placeholder plus 14 apps makes 15, one page and no dots; plus
            // 15 apps makes 16, two pages.
            if (mListApp.size() > 0) {
                indicatorList.clear();
                int itemSize = mListApp.size();
                int page = itemSize % 15;
                int currentPage = itemSize / 15;
                if (page > 0) {
                    currentPage = currentPage + 1;
                }
                if (currentPage > 1) {
                    for (int i = 0; i < currentPage; i++) {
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
    }
}
