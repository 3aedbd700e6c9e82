/*
 * Shows a child's self-discipline commitments for yesterday, today or tomorrow, along with badges
 * for pending items and a penalty-time banner. initView reads the kid record from the application
 * object, and all three fetches are keyed by its kidId, so initView must run before any request
 * starts. onResume reloads the list for the selected day and the penalty banner, and each
 * successful list load then triggers the badge fetch. The radio group and pull-to-refresh both
 * drive getPromiseList through the shared time field. Request errors show a dialog only for a
 * ParseException.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import app.adapter.PromiseAdapter;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.SelfTipDialog;
import app.util.EventTracker;
import app.util.AdRouter;
import app.util.Logger;
import app.util.SpUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * 自律计划首页
 */
public class SelfHomeActivity extends BaseActivity {

    /**
     * Kid record taken from the application object in initView. Its kidId keys every fetch, and
     * the navigation clicks write it back to the application object before starting the next
     * screen.
     */
    private KidInfoEntity kidInfoEntity;
    private TextView title, tvMsgPoint, tvMsgPoint1, tvAward, tvPunishment, tvAdd;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PromiseAdapter promiseAdapter;
    private RadioGroup rgB;
    private RelativeLayout reAdd, reRecord, rePunishment;
    private LinearLayout llNotPromise, llHasAdd, llHasRecord;
    /**
     * Day offset passed to getPromiseList. It is kept in a field so that onResume and
     * pull-to-refresh can reuse the day last chosen.
     */
    private int time = 0; //0 今天
    /**
     * The same list instance is handed to PromiseAdapter, so getPromiseList clears and refills it
     * instead of replacing it, then calls notifyDataSetChanged.
     */
    private List<PromiseEntity> mList = new ArrayList<>();
    private CommonDialog commonDialog;
    private final int QrCodeRequest = 100;
    /**
     * Set in onResume. Tracked durations are computed as (now - pageViewTime) / 1000 with long
     * division, so an elapsed 125400 ms is logged as 125 seconds.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_self_home);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("自律计划");
            setBackButton();
            // initView must come after setContentView because it looks views up in that layout,
            // and before initListener, which attaches click listeners to the fields initView
            // fills.
            initView();
            initListener();
            getData();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reported time counts only from the most recent onResume, so time spent before a
        // pause and resume is left out.
        EventTracker.recordPageView(this, "自律计划", "首页",
                (System.currentTimeMillis() - pageViewTime) / 1000, "首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        // Also runs right after onCreate, so the first list load happens here. Reloading the day
        // stored in time keeps the same tab when returning from a detail or add screen.
        getPromiseList(time);
        getPunishment();
        // Reset only after the fetches are started, so every later duration is measured from this
        // resume.
        pageViewTime = System.currentTimeMillis();
    }

    private void getData() {
    }

    private void initView() {
        kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        title = findViewById(R.id.title);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        rgB = findViewById(R.id.rgB);
        reAdd = findViewById(R.id.reAdd);
        reRecord = findViewById(R.id.reRecord);
        tvAward = findViewById(R.id.tvAward);
        tvPunishment = findViewById(R.id.tvPunishment);
        tvMsgPoint = findViewById(R.id.tvMsgPoint);
        tvMsgPoint1 = findViewById(R.id.tvMsgPoint1);
        llHasAdd = findViewById(R.id.llHasAdd);
        llHasRecord = findViewById(R.id.llHasRecord);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        llNotPromise = findViewById(R.id.llNotPromise);
        rePunishment = findViewById(R.id.rePunishment);
        tvAdd = findViewById(R.id.tvAdd);

        // The tip dialog appears on entry unless the preference is true. The default false means
        // the first visit shows it, and it is stored as true only when the dialog reports isCheck
        // as true.
        if (!(boolean) SpUtils.get("SelfDialogStatus", false)) {
            SelfTipDialog selfTipDialog = new SelfTipDialog(this);
            selfTipDialog.showM();
            selfTipDialog.setOnClickListener((isCheck) -> {
                if (isCheck)
                    SpUtils.put(SelfHomeActivity.this, "SelfDialogStatus", true);
            });
        }

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // A header and footer are installed, but load-more is switched off, so only pull-down
        // refresh is active.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh checks the today button and lets the checked-change listener do the
            // reload. If today is already checked, the group fires no change event, so the list
            // is fetched directly. The indicator still closes after 500 ms.
            if (rgB.getCheckedRadioButtonId() == R.id.rbTd) {
                time = 0;
                getPromiseList(time);
            } else {
                rgB.check(R.id.rbTd);
            }
            mRefreshLayout.finishRefresh(500);
        });

        rgB = findViewById(R.id.rgB);
        rgB.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps each button to an offset: yesterday -1, today 0, tomorrow 1. Any other id
            // leaves time unchanged and starts no fetch. The rgB.check call in pull-to-refresh
            // also lands here.
            switch (checkedId) {
                case R.id.rbYd: //昨日
                    time = -1;
                    getPromiseList(time);
                    break;
                case R.id.rbTd: //今日
                    time = 0;
                    getPromiseList(time);
                    break;
                case R.id.rbTmrD: //明日
                    time = 1;
                    getPromiseList(time);
                    break;
            }
        });

        // Before leaving, a row tap logs the page view, then opens the detail screen with the
        // tapped entity, the "now" flag set to true and a "from" label. Passing the entity as an
        // extra requires it to be Serializable or Parcelable.
        promiseAdapter = new PromiseAdapter(mList, (entity, position) -> {
            EventTracker.recordPageView(this, "自律计划", "首页",
                    (System.currentTimeMillis() - pageViewTime) / 1000, "承诺详情");
            Intent intent = new Intent(this, PromiseNowDetailsActivity.class);
            intent.putExtra("from", "首页");
            intent.putExtra("entity", entity);
            intent.putExtra("now", true);
            startActivity(intent);
        });
        promiseAdapter.setAnimationEnable(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(promiseAdapter);
    }

    private void initListener() {
        // Tapping the title shows the tip dialog whatever the stored flag says. Ticking the box
        // saves the flag exactly as in initView.
        title.setOnClickListener(v -> {
            SelfTipDialog selfTipDialog = new SelfTipDialog(this);
            selfTipDialog.showM();
            selfTipDialog.setOnClickListener((isCheck) -> {
                if (isCheck)
                    SpUtils.put(SelfHomeActivity.this, "SelfDialogStatus", true);
            });
        });

        reAdd.setOnClickListener(v -> {
            EventTracker.recordPageView(this, "自律计划", "首页",
                    (System.currentTimeMillis() - pageViewTime) / 1000, "选择承诺");
            Intent intent = new Intent(this, PromiseAddActivity.class);
            // The kid id and record are passed through the application object rather than as
            // Intent extras. The same pattern is used for the record and award buttons.
            MyApplication.getMyApplication().setKidId(kidInfoEntity.kidId);
            MyApplication.getMyApplication().setKidInfoEntity(kidInfoEntity);
            startActivity(intent);
        });

        reRecord.setOnClickListener(v -> {
            EventTracker.recordPageView(this, "自律计划", "首页",
                    (System.currentTimeMillis() - pageViewTime) / 1000, "承诺记录");
            Intent intent = new Intent(this, PromiseRecordActivity.class);
            MyApplication.getMyApplication().setKidId(kidInfoEntity.kidId);
            MyApplication.getMyApplication().setKidInfoEntity(kidInfoEntity);
            startActivity(intent);
        });

        tvAward.setOnClickListener(v -> {
            EventTracker.recordPageView(this, "自律计划", "首页",
                    (System.currentTimeMillis() - pageViewTime) / 1000, "兑换列表");
            Intent intent = new Intent(this, PromiseAwardActivity.class);
            MyApplication.getMyApplication().setKidId(kidInfoEntity.kidId);
            MyApplication.getMyApplication().setKidInfoEntity(kidInfoEntity);
            startActivity(intent);
        });

        tvPunishment.setOnClickListener(v -> {
            // The penalty screen opens only when isInstalledControlApp is nonzero and
            // permissionStatus is not 1. For example, installed=1 with permission=0 opens it,
            // while installed=0 or permission=1 shows the download dialog.
            if (kidInfoEntity.deviceInfo.isInstalledControlApp != 0 &&
                    kidInfoEntity.deviceInfo.permissionStatus != 1) {
                EventTracker.recordPageView(this, "自律计划", "首页",
                        (System.currentTimeMillis() - pageViewTime) / 1000, "违约惩罚");
                Intent intent = new Intent(this, PromisePunishmentActivity.class);
                MyApplication.getMyApplication().setKidId(kidInfoEntity.kidId);
                // Unlike the other buttons, this one stores the device id instead of the full kid
                // record.
                MyApplication.getMyApplication().setDeviceId(kidInfoEntity.deviceInfo.deviceId);
                startActivity(intent);
            } else {
                // A new dialog is built on every tap and replaces the one held in the field.
                commonDialog = new CommonDialog(this);
                commonDialog.showClose();
                commonDialog.setTitle("未下载管控插件");
                commonDialog.setMessage("下载后才能管理孩子设备");
                commonDialog.setSingleButton("查看下载教程", () -> {
                    EventTracker.recordPageView(this, "自律计划", "首页",
                            (System.currentTimeMillis() - pageViewTime) / 1000, "下载管控引导H5");
                    AdRouter.openDownloadPage(this, "download", kidInfoEntity);
                });
                commonDialog.show();
            }
        });

    }

    /**
     * 当前承诺
     *
     * @param time 0-今日、1-明日、-1-昨日
     */
    private void getPromiseList(int time) {
        try {
            // subscribeOn uses the main thread, and RxLife ties the subscription to this
            // activity's lifecycle. runOnUiThread makes sure the view updates run on the UI
            // thread.
            NetServer.getInstance()
                    .getPromiseNow(kidInfoEntity.kidId, time)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                                runOnUiThread(() -> {
                                    mList.clear();
                                    mList.addAll(list);
                                    // An empty result shows the no-commitment placeholder and
                                    // hides the list; a non-empty one does the reverse.
                                    if (mList.size() == 0) {
                                        llNotPromise.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        llNotPromise.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    // Badge state is refreshed only after a successful list load,
                                    // so a failed list fetch leaves the badges as they were.
                                    getUnread();
                                    promiseAdapter.notifyDataSetChanged();
                                });
                            },
                            this::onPromiseListError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Declared throws Throwable to match the RxJava 3 error Consumer. Only a ParseException shows
     * a dialog with its message; any other error is ignored, and the on-screen list keeps its
     * previous contents.
     */
    private void onPromiseListError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException)
                showDialogBg(throwable.getMessage());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 违约惩罚时段显示隐藏
     */
    private void getPunishment() {
        // Shows the penalty banner when startTime is non-null. The end time is always the fixed
        // value 23:59, so a startTime of "20:00" displays as "惩罚时间：20:00-23:59"; a null startTime
        // hides the whole row.
        try {
            NetServer.getInstance()
                    .getHomeSelfPunishment(kidInfoEntity.kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                                runOnUiThread(() -> {
                                    if (entity.startTime != null) {
                                        rePunishment.setVisibility(View.VISIBLE);
                                        tvPunishment.setText("惩罚时间：" + entity.startTime + "-" + "23:59");
                                    } else {
                                        rePunishment.setVisibility(View.GONE);
                                    }
                                });
                            },
                            this::onPunishmentError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Applies the same ParseException-only rule as onPromiseListError.
     */
    private void onPunishmentError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException)
                showDialogBg(throwable.getMessage());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 获取消息点接口
     */
    private void getUnread() {
        // Called only from getPromiseList's success path. A value of exactly 1 shows the matching
        // section and dot, and any other value hides them: isToBeSigned controls llHasAdd and
        // tvMsgPoint, while isToBeOpen controls llHasRecord and tvMsgPoint1.
        try {
            NetServer.getInstance()
                    .getHomeSelfUnread(kidInfoEntity.kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                                runOnUiThread(() -> {
                                    if (entity.isToBeSigned == 1) {
                                        llHasAdd.setVisibility(View.VISIBLE);
                                        tvMsgPoint.setVisibility(View.VISIBLE);
                                    } else {
                                        llHasAdd.setVisibility(View.GONE);
                                        tvMsgPoint.setVisibility(View.GONE);
                                    }

                                    if (entity.isToBeOpen == 1) {
                                        llHasRecord.setVisibility(View.VISIBLE);
                                        tvMsgPoint1.setVisibility(View.VISIBLE);
                                    } else {
                                        llHasRecord.setVisibility(View.GONE);
                                        tvMsgPoint1.setVisibility(View.GONE);
                                    }
                                });
                            },
                            this::onUnreadError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Applies the same ParseException-only rule, so other failures leave the badges unchanged.
     */
    private void onUnreadError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException)
                showDialogBg(throwable.getMessage());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


}
