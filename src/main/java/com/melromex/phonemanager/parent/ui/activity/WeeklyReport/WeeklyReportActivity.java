/*
 * Shows weekly report rows for one kid. From the header the parent can switch kids, add a kid, buy
 * a membership or open a week's details. initView picks the kid whose id matches the "kidId" extra
 * from the app's kid list and fills the header. getData then fetches that kid's weeks into mList,
 * and updateView refreshes the header and the membership gating. When the kid is not a member, the
 * membership panels are shown and touches on the scroll view are consumed, so the page cannot be
 * scrolled. notifyData swaps the kid chosen in the dialog and reloads.
 */
package com.melromex.phonemanager.parent.ui.activity.WeeklyReport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.WeeklyEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidAddActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseKidDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import app.adapter.WeeklyReportAdapter2;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class WeeklyReportActivity extends BaseActivity {

    private RelativeLayout rePage;
    private NestedScrollView scrollView;
    private RecyclerView mRecyclerView;
    private WeeklyReportAdapter2 adapter;
    private TextView tvPay, tvPay1, tvName;
    private RoundImageView reHead;
    /**
     * Rows of the weekly list. They are replaced in place on each load, and the click handler
     * reads them to build the date strings for the details screen.
     */
    private List<WeeklyEntity.WeekReport> mList = new ArrayList<>();
    /**
     * The kid being shown. initView sets it from the intent and notifyData changes it. getData and
     * updateView read it, so it must be set before either one runs.
     */
    private KidInfoEntity kidInfoEntity;
    private boolean isVip = false;
    private List<KidInfoEntity> kidInfoEntityList = new ArrayList<>();
    /**
     * Index of the shown kid in kidInfoEntityList. It is passed to the chooser dialog and to
     * VipCenterActivity as "kidPosi".
     */
    private int kidPosi = 0;
    private LinearLayout llVip1, llVip2, llTop;
    /**
     * Milliseconds of the last onResume. Every tracking call reports (now - pageViewTime) / 1000
     * as whole seconds.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_weekly_report);
            setRootViewFitsSystemWindows1(this);
            setBackButton();
            initView();
            initListener();
            // Runs after initView, because the request uses the kidInfoEntity that initView
            // selects.
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void initListener() {

        // The avatar opens the kid chooser with the current index marked. Choosing a kid calls
        // notifyData with its index.
        reHead.setOnClickListener(v -> {
            ChooseKidDialog chooseKidDialog = new ChooseKidDialog(this);
            chooseKidDialog.showM(kidInfoEntityList, -1);
            chooseKidDialog.setPosi(kidPosi);
            chooseKidDialog.setOnClickListener(this::notifyData);
            // The chooser's add button reports the time on page, then opens KidAddActivity with
            // this screen's title as "from".
            chooseKidDialog.setOnAddClickListener(() -> {
                EventTracker.trackPageDuration(this, "周报", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_add_child));
                Intent intent = new Intent(this, KidAddActivity.class);
                intent.putExtra("from", getString(R.string.str_weekly_report));
                startActivity(intent);
            });
        });
        // tvPay and tvPay1 do the same thing: report the time on page and open the membership
        // screen for the current kid index.
        tvPay.setOnClickListener(v -> {
            EventTracker.trackPageDuration(this, "周报", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_buy_member));
            Intent intent = new Intent(this, VipCenterActivity.class);
            intent.putExtra("kidPosi", kidPosi);
            intent.putExtra("from", getString(R.string.str_weekly_report));
            startActivity(intent);

        });
        tvPay1.setOnClickListener(v -> {
            EventTracker.trackPageDuration(this, "周报", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_buy_member));

            Intent intent = new Intent(this, VipCenterActivity.class);
            intent.putExtra("kidPosi", kidPosi);
            intent.putExtra("from", getString(R.string.str_weekly_report));
            startActivity(intent);
        });
    }

    /**
     * Runs after each successful load, so the header and the gating follow whichever kid is now
     * selected.
     */
    private void updateView() {
        //touch事件稀疏吼须显示购买会员 则进行滑动控制
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read at touch time through the static accessor, so it checks the kid selected
                // now. isVip 0 returns true, which consumes the event and stops scrolling. Any
                // other value lets the scroll view handle it.
                if (getKidInfoEntity4(WeeklyReportActivity.this).deviceInfo.isVip == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        tvName.setText(kidInfoEntity.name);
        // sex 1 shows the boy icon. Every other value shows the girl icon.
        if (kidInfoEntity.sex == 1) {
            reHead.setImageResource(R.mipmap.icon_boy);
        } else {
            reHead.setImageResource(R.mipmap.icon_girl);
        }
        // Only isVip 1 hides the two membership panels. Any other value shows them.
        if (kidInfoEntity.deviceInfo.isVip == 1) {
            llVip1.setVisibility(View.GONE);
            llVip2.setVisibility(View.GONE);
        } else {
            llVip1.setVisibility(View.VISIBLE);
            llVip2.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        reHead = findViewById(R.id.reHead);
        tvName = findViewById(R.id.tvName);
        llTop = findViewById(R.id.llTop);
        rePage = findViewById(R.id.rePage);
        scrollView = findViewById(R.id.scrollView);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvPay = findViewById(R.id.tvPay);
        tvPay1 = findViewById(R.id.tvPay1);
        llVip1 = findViewById(R.id.llVip1);
        llVip2 = findViewById(R.id.llVip2);
        // Pushes the top bar's content below the status bar by its exact height.
        llTop.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        //把头像放在appb
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) rePage.getLayoutParams();
        // Top margin is 60dp + status bar - 300dp, so it is normally negative and pulls rePage up
        // under the bar. At 1 px per dp with a 24 px status bar: 60 + 24 - 300 = -216 px.
        mlp.setMargins(0, DensityUtils.dpToPx(this, 60) + DensityUtils.getStatusBarHeight(this) - DensityUtils.dpToPx(this, 300), 0, 0);
        rePage.requestLayout();
        adapter = new WeeklyReportAdapter2(mList, entity -> {
            // Stops here when isHasAccess returns false for "1016". The expired-membership text is
            // passed to it.
            if (!isHasAccess("1016", getString(R.string.tip_vip_expired_cannot_view_weekly_report_data_invite_friends))) {
                return;
            }
            // A week with an empty categoryName has no data, so the user sees a toast instead of
            // the details screen.
            if (TextUtils.isEmpty(entity.categoryName)) {
                showToast(R.string.tip_no_data_this_week);
                return;
            }

            int posi = 0;
            String dateArr = "";
            String dateAtArr = "";

            // Walks mList from last to first and keeps only weeks that have data, each entry
            // followed by a comma. The strings are therefore in reverse order. Rows A, B (empty),
            // C give dateArr "C,A,".
            for (int i = mList.size() - 1; i > -1; i--) {
                if (!TextUtils.isEmpty(mList.get(i).categoryName)) {
                    dateArr = dateArr + mList.get(i).intervalTxt + ",";
                    dateAtArr = dateAtArr + mList.get(i).intervalAt + ",";
                }

            }
            // posi becomes the tapped week's index in that reversed list. split drops the trailing
            // empty piece, so "C,A," splits into 2 parts and tapping A gives 1. If two weeks share
            // the same intervalTxt, the later index wins.
            for (int i = 0; i < dateArr.split(",").length; i++) {
                if (entity.intervalTxt.equals(dateArr.split(",")[i])) {
                    posi = i;
                }
            }

            EventTracker.trackPageDuration(WeeklyReportActivity.this, "周报", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_weekly_report_details));
            Intent intent = new Intent(WeeklyReportActivity.this, WeeklyReportDetailsActivity.class);
            intent.putExtra("kidId", kidInfoEntity.kidId);
            intent.putExtra("posi", posi);
            intent.putExtra("dateArr", dateArr);
            intent.putExtra("dateAtArr", dateAtArr);
            startActivity(intent);


        });
        // Together with the disabled nested scrolling, this means rows move only with the outer
        // NestedScrollView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            //重写canScrollVertically实现用户不可上下滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        kidInfoEntityList.clear();
        // A local copy of the app's kid list. Indices from the chooser refer to this list.
        kidInfoEntityList.addAll(MyApplication.getMyApplication().getKidInfoEntityList());
        // Selects the kid whose id equals the "kidId" extra, which defaults to -1. If nothing
        // matches, kidInfoEntity stays null and kidPosi stays 0.
        for (int i = 0; i < kidInfoEntityList.size(); i++) {
            if (kidInfoEntityList.get(i).kidId == getIntent().getLongExtra("kidId", -1)) {
                kidPosi = i;
                kidInfoEntity = kidInfoEntityList.get(i);
                // The header is filled from the matched kid right away, before any report data
                // arrives.
                tvName.setText(kidInfoEntity.name);
                if (kidInfoEntity.sex == 1) {
                    reHead.setImageResource(R.mipmap.icon_boy);
                } else {
                    reHead.setImageResource(R.mipmap.icon_girl);
                }
                if (kidInfoEntity.deviceInfo.isVip == 1) {
                    llVip1.setVisibility(View.GONE);
                    llVip2.setVisibility(View.GONE);
                } else {
                    llVip1.setVisibility(View.VISIBLE);
                    llVip2.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * kidPosi is updated before the check. For a kid with no deviceInfo, only a toast is shown,
     * and kidInfoEntity and the data stay on the previous kid.
     */
    private void notifyData(int i) {
        kidPosi = i;
        if (kidInfoEntityList.get(i).deviceInfo == null) {
            showToast(R.string.tip_unbound_child);
        } else {
            kidInfoEntity = kidInfoEntityList.get(i);
            getData();
        }

    }


    /**
     * Static access to the activity's current kid. The scroll view's touch listener uses it.
     */
    public static KidInfoEntity getKidInfoEntity4(WeeklyReportActivity weeklyReportActivity) {
        return weeklyReportActivity.kidInfoEntity;
    }

    private void getData() {
        try {
            // Requests the weekly list for the current kid and today's date, handled on the main
            // thread and tied to this activity's lifecycle.
            NetServer.getInstance().getWeeklyList(kidInfoEntity.kidId, DateUtils.getCurrentDate())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(
                            report -> {
                                // Replaces the rows in place, refreshes the adapter, then runs
                                // updateView for the header and gating.
                                mList.clear();
                                mList.addAll(report.statWeekReports);
                                adapter.notifyDataSetChanged();
                                updateView();

                            },
                            throwable -> {
                                try {
                                    // A ParseException's message is shown as is. Any other error
                                    // shows the generic network retry text.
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The "from" extra is reported as both the source and the destination of the time spent
        // here.
        EventTracker.trackPageDuration(this, "周报", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getIntent().getStringExtra("from"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the page timer on every resume, including when returning from screens opened
        // here.
        pageViewTime = System.currentTimeMillis();
    }
}
