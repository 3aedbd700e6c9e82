/*
 * Drives a screen where a parent starts or stops a timed session for the child given by the
 * "kidId" intent extra, and edits which apps are allowed during it. onCreate builds the views and
 * listeners and then calls getData to fetch the session state; onResume reloads the app grid each
 * time the screen shows. After each load the grid list mList holds a placeholder entry at index 0
 * for the add tile, so every loop and count over real apps starts at 1 or subtracts one. Two
 * checkboxes and two wheels share hourIndex and minIndex to choose either "00:00" or a wheel time.
 * The start button's text decides whether a press opens or closes, and updateView switches between
 * the picker panel and the running-session panel from server results.
 */
package com.melromex.phonemanager.parent.ui.activity.TemporaryControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.TemporaryEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PlayActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.AppListAdapter4;
import app.adapter.IndicatorAdapter;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/*
 * 一键学习
 */
public class TemporaryControlActivity extends BaseActivity {

    private LinearLayout llWheelView, llSelect;
    private RelativeLayout reNow;
    private ImageView ivDelete;
    private TextView tvFinish;
    private WheelView hour, min;
    /**
     * Backing list handed directly to appListAdapter, so any change to it needs
     * notifyDataSetChanged; index 0 is the placeholder for the add tile.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * One entry per grid page: "0" marks the current page and "1" every other page. It stays empty
     * when everything fits on one page.
     */
    private List<String> indicatorList = new ArrayList<>();
    private IndicatorAdapter indicatorAdapter;
    private PagerGridLayoutManager manager;
    private AppListAdapter4 appListAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView mIndicatorRecyclerView;
    private int indicator = 0;
    private CheckBox checkbox1, checkbox2;
    /**
     * Filled in initView with "00" to "23", so a wheel position equals the hour number.
     */
    private List<String> hourArr = new ArrayList<>();
    /**
     * Five-minute steps; minIndex is a position in this array, e.g. index 6 is "30".
     */
    private String[] minArr = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /**
     * hourIndex and minIndex hold the last wheel choice. checkbox1 shows the wheels at 0 without
     * clearing these, so choosing checkbox2 again restores the earlier time.
     */
    private int hourIndex = 0;
    private int minIndex = 0;
    private TextView tvTime;
    private TextView tvEndTime;
    private Button btStart;
    /**
     * Last session fetched by getData; a non-empty beginTime means a session is running.
     */
    private TemporaryEntity temporaryEntity;
    /**
     * Created lazily and reused; its countdown is cancelled in onDestroy, and it is dismissed by a
     * "succeeded" status event.
     */
    private UpdatePolicyDialog updatePolicyDialog;
    private TextView title;
    private TextView tvText1;
    private TextView tvText2;
    private CommonDialog commonDialog;
    /**
     * Set on every onResume and used to report whole seconds spent on the page.
     */
    private long pageViewTime=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged and swallowed, so the screen can stay partly built.
        // initView must run before initListener because the listeners use the views, adapter and
        // layout manager created there.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_temporary_control);
            setRootViewFitsSystemWindows(this);
            // Registers for StatusEvent; the matching unregister is in onDestroy.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.str_one_click_study);
            setBackButton();
            initView();
            initListener();
            getData();
            showDemoView();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        //*********一键学习*************
        EventTracker.onPageTime(this, "一键学习", "首页",(System.currentTimeMillis()-pageViewTime)/1000, getString(R.string.str_home));
        // Stops the dialog's countdown so it does not keep running after the screen is gone.
        if (updatePolicyDialog != null) {
            updatePolicyDialog.cancelDownTime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent status) {
        // Acts only while the policy dialog is showing. A "succeeded" status confirms receipt with
        // a toast and closes the dialog and its countdown.
        if (status.getStatus().equals("succeeded") && updatePolicyDialog != null && updatePolicyDialog.isShowing()) {
            showToast(R.string.status_receive_success);
            updatePolicyDialog.dismiss();
            updatePolicyDialog.cancelDownTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so apps picked in AddAppActivity appear when the user comes back.
        getAppList();

        pageViewTime=System.currentTimeMillis();
    }

    private void initListener() {
        // A tap on the title opens a help dialog with a video link. onClick below builds the same
        // dialog.
        title.setOnClickListener(view -> {
            TipDialog dialog = new TipDialog(this);
            dialog.onOpenVideo(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TemporaryControlActivity.this, PlayActivity.class);
                    intent.putExtra("url", "http://download.example:18880/apk/temporarycontrol.mp4").putExtra("title", getString(R.string.label_one_click_study_intro));
                    startActivity(intent);
                }
            });
            dialog.showM(getString(R.string.temporary_dialog_title), getString(R.string.temporary_dialog_msg), getString(R.string.temporary_dialog_tip), false);
            dialog.setOnClickListener(isClick -> {
                if (isClick) {
                    // Stores the "TemporaryDialogStatus" flag only when the dialog reports true.
                    SpUtils.put(this, "TemporaryDialogStatus", true);
                }
            });
        });
        // First option: the wheels turn grey and show 0 while hourIndex and minIndex are kept. The
        // start button is always enabled here because no wheel time is needed.
        checkbox1.setOnClickListener(view -> {
            checkbox1.setChecked(true);
            checkbox2.setChecked(false);
            hour.setTextColorCenter(getResources().getColor(R.color.text_color_3));
            min.setTextColorCenter(getResources().getColor(R.color.text_color_3));
            hour.setCurrentItem(0);
            min.setCurrentItem(0);
            tvText1.setTextColor(getResources().getColor(R.color.text_color_1));
            tvText2.setTextColor(getResources().getColor(R.color.text_color_3));
            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
            btStart.setEnabled(true);
        });

        // Second option: restores the stored wheel positions and enables the button only for a
        // non-zero time. For example hourIndex 0 with minIndex 0 disables it, and minIndex 1
        // ("05") enables it.
        checkbox2.setOnClickListener(view -> {
            checkbox1.setChecked(false);
            checkbox2.setChecked(true);
            hour.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
            min.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
            hour.setCurrentItem(hourIndex);
            min.setCurrentItem(minIndex);
            tvText1.setTextColor(getResources().getColor(R.color.text_color_3));
            tvText2.setTextColor(getResources().getColor(R.color.text_color_1));
            if (hourIndex == 0 && minIndex == 0) {
                btStart.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                btStart.setEnabled(false);
            } else {
                btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                btStart.setEnabled(true);
            }
        });
        // Scrolling a wheel switches to the second option by itself. The minute listener below
        // does the same and differs only in which index it stores.
        hour.setOnItemSelectedListener(index -> {
            if (checkbox1.isChecked()) {
                tvText1.setTextColor(getResources().getColor(R.color.text_color_3));
                checkbox1.setChecked(false);
            }
            if (!checkbox2.isChecked()) {
                tvText2.setTextColor(getResources().getColor(R.color.text_color_1));
                checkbox2.setChecked(true);
            }
            hourIndex = index;
            hour.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
            min.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
            // Both wheels are set again from the stored indices so their display matches hourIndex
            // and minIndex.
            hour.setCurrentItem(hourIndex);
            min.setCurrentItem(minIndex);
            if (hourIndex == 0 && minIndex == 0) {
                btStart.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                btStart.setEnabled(false);
            } else {
                btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                btStart.setEnabled(true);
            }
        });
        min.setOnItemSelectedListener(index -> {
            if (checkbox1.isChecked()) {
                tvText1.setTextColor(getResources().getColor(R.color.text_color_3));
                checkbox1.setChecked(false);
            }
            if (!checkbox2.isChecked()) {
                tvText2.setTextColor(getResources().getColor(R.color.text_color_1));
                checkbox2.setChecked(true);
            }
            minIndex = index;
            hour.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
            min.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
            hour.setCurrentItem(hourIndex);
            min.setCurrentItem(minIndex);
            if (hourIndex == 0 && minIndex == 0) {
                btStart.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                btStart.setEnabled(false);
            } else {
                btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                btStart.setEnabled(true);
            }
        });
        // Enters delete mode. tvFinish leaves it and saves the edited list to the server.
        ivDelete.setOnClickListener(view -> {
            appListAdapter.setShowDelete(true);
            appListAdapter.notifyDataSetChanged();
            tvFinish.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        });
        tvFinish.setOnClickListener(view -> {
            appListAdapter.setShowDelete(false);
            appListAdapter.notifyDataSetChanged();
            ivDelete.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.GONE);
            // Saving with a toast; the server copy of the list changes only here or before an
            // open.
            editTemporaryApp(true);
        });
        // Removes only the local entry. The position indexes mList directly, so it already counts
        // the placeholder.
        appListAdapter.setOnItemClickListener(position -> {
            mList.remove(position);
            appListAdapter.notifyDataSetChanged();
        });
        // Acts only for position 0, the add tile, and only when isLoginDialog returns true.
        appListAdapter.setAddAppClickListener(position -> {
            if (isLoginDialog() && position == 0) {
                EventTracker.onEvent(this, "添加应用","一键学习页面");
                EventTracker.onPageTime(this, "一键学习", "首页",(System.currentTimeMillis()-pageViewTime)/1000, getString(R.string.action_add_app));

                // Starts at 1 to skip the placeholder, so "ids" carries only real app ids.
                ArrayList<String> dataList = new ArrayList<>();
                for (int i = 1; i < mList.size(); i++) {
                    dataList.add(String.valueOf(mList.get(i).getMyAppId()));
                }

                Intent intent = new Intent(TemporaryControlActivity.this, AddAppActivity.class);
                intent.putStringArrayListExtra("ids", dataList);
                intent.putExtra("from", getString(R.string.str_one_click_study));
                intent.putExtra("kidId", getIntent().getLongExtra("kidId", 0));
                intent.putExtra("ControlType", 2);
                intent.putExtra("deviceId", getIntent().getLongExtra("deviceId", 0));
                intent.putExtra("title", getString(R.string.action_set_available_apps));
                startActivity(intent);
            }
        });
        // When the page changes, the selected page's dot becomes "0" and all others "1". For
        // example with 3 pages and index 1 the list becomes ["1","0","1"].
        manager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerCountChanged(int pagerCount) {

            }

            @Override
            public void onPagerIndexSelected(int prevIndex, int index) {
                if (indicatorList.size() > 0) {
                    for (int i = 0; i < indicatorList.size(); i++) {
                        if (i == index) {
                            indicatorList.set(i, "0");
                        } else {
                            indicatorList.set(i, "1");
                        }
                    }
                    indicatorAdapter.notifyDataSetChanged();
                }
            }
        });

        // The button text also serves as state. Only text equal to str_open_now takes the open
        // branch below; any other text, including the login prompt set here and the close label
        // set in updateView, takes the close branch.
        if (!isLogin()) {
            btStart.setText(R.string.tip_please_login);
        }
        btStart.setOnClickListener(view -> {
            if (isLoginDialog()) {
                if (btStart.getText().toString().equals(getString(R.string.str_open_now))) {
                    // The wheel-time option needs access code "1002", and this two-argument call
                    // is passed a message string. After that, either "1002" or "1019" is enough to
                    // continue.
                    if (checkbox2.isChecked()) {
                        if (!isHasAccess("1002", getString(R.string.tip_vip_expired_cannot_use_one_click_study_invite_friends))) {
                            return;
                        }
                    }
                    if (isHasAccess("1002") || isHasAccess("1019")) {
                        EventTracker.onEvent(this, "立刻开启","一键学习页面");

                        // Rejects a 00:00 wheel time even if the button was pressed while enabled.
                        if (checkbox2.isChecked() && hourIndex == 0 && minIndex == 0) {
                            showToast(R.string.tip_time_not_set);
                            return;
                        }

                        // When isSchoolTimePolicy is 1, a PushDialog of type 9 is shown and
                        // nothing is opened.
                        if (MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1) {
                            new PushDialog(this).showM(this, 9, -1, null);
                        } else {
                            // Role 2 gets a no-permission toast and cannot open a session.
                            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                                showToast(R.string.tip_guardian_role_no_permission);
                                return;
                            }
                            // Saves the current app list without a toast. The request is sent
                            // without waiting for its reply, so openTemporary does not wait for it
                            // either.
                            editTemporaryApp(false);
                            // When isLorreVexPlan is 1, the user must confirm before the session
                            // opens.
                            if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1) {
                                if (commonDialog == null) {
                                    commonDialog = new CommonDialog(this);
                                }
                                commonDialog.showContent();
                                commonDialog.setMessage(getString(R.string.msg_executing_discipline_mode_open_study_will_close));
                                commonDialog.setDoubleButton(getString(R.string.str_confirm_open), () -> {
                                    // The first option always sends "00:00". Otherwise the wheels
                                    // give "HH:mm", e.g. hourIndex 1 and minIndex 6 give "01:30".
                                    if (checkbox1.isChecked()) {
                                        openTemporary("00:00");
                                    } else {
                                        openTemporary(hourArr.get(hourIndex) + ":" + minArr[minIndex]);
                                    }
                                }, getString(R.string.str_cancel), null);
                                commonDialog.show();
                            } else {
                                // When both temporaryType and controlledType are -1, the session
                                // opens with no confirmation. Otherwise a confirm dialog is shown,
                                // with a message chosen by controlledType 1, 2 or any other value.
                                if (MyApplication.getMyApplication().getKidInfoEntity().temporaryType == -1
                                        && MyApplication.getMyApplication().getKidInfoEntity().controlledType == -1) {
                                    if (checkbox1.isChecked()) {
                                        openTemporary("00:00");
                                    } else {
                                        openTemporary(hourArr.get(hourIndex) + ":" + minArr[minIndex]);
                                    }
                                } else {
                                    if (commonDialog == null) {
                                        commonDialog = new CommonDialog(this);
                                    }
                                    commonDialog.setTitle(getString(R.string.msg_whether_confirm_open));
                                    commonDialog.showContent();
                                    if (MyApplication.getMyApplication().getKidInfoEntity().controlledType == 1){
                                        commonDialog.setMessage(getString(R.string.temporarycontrol_act_str_001));
                                    }else if (MyApplication.getMyApplication().getKidInfoEntity().controlledType == 2){
                                        commonDialog.setMessage(getString(R.string.temporarycontrol_act_str_002));
                                    }else{
                                        commonDialog.setMessage(getString(R.string.msg_after_open_prioritize_one_click_study));
                                    }
                                    commonDialog.setDoubleButton(getString(R.string.str_confirm_open), () -> {
                                        if (checkbox1.isChecked()) {
                                            openTemporary("00:00");
                                        } else {
                                            openTemporary(hourArr.get(hourIndex) + ":" + minArr[minIndex]);
                                        }
                                    }, getString(R.string.str_cancel), null);
                                    commonDialog.show();
                                }
                            }
                        }
                    } else {
                        // Neither access code is granted, so the "1019" check is repeated with a
                        // message.
                        isHasAccess("1019", getString(R.string.tip_vip_expired_cannot_use_one_click_study_invite_friends));
                    }
                } else {
                    //*********一键学习*************
                    EventTracker.onEvent(this, "点击关闭","一键学习页面");
                    // Role 2 also cannot close a session.
                    if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                        showToast(R.string.tip_guardian_role_no_permission);
                        return;
                    }
                    // One CommonDialog is shared by the open and close branches, so each branch
                    // sets its own content visibility and buttons before showing it.
                    if (commonDialog == null) {
                        commonDialog = new CommonDialog(this);
                    }
                    commonDialog.hideContent();
                    commonDialog.setTitle(getString(R.string.msg_whether_confirm_close));
                    commonDialog.setDoubleButton(getString(R.string.str_confirm_close), () -> {
                        closeTemporary();
                    }, getString(R.string.str_cancel), null);
                    commonDialog.show();
                }
            }
        });
    }

    private void initView() {
        llWheelView = findViewById(R.id.llWheelView);
        llSelect = findViewById(R.id.llSelect);
        reNow = findViewById(R.id.reNow);
        ivDelete = findViewById(R.id.ivDelete);
        tvFinish = findViewById(R.id.tvFinish);
        hour = findViewById(R.id.hour);
        min = findViewById(R.id.min);
        checkbox1 = findViewById(R.id.checkbox1);
        checkbox2 = findViewById(R.id.checkbox2);
        tvTime = findViewById(R.id.tvTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        btStart = findViewById(R.id.btStart);
        tvText1 = findViewById(R.id.tvText1);
        tvText2 = findViewById(R.id.tvText2);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mIndicatorRecyclerView = findViewById(R.id.mIndicatorRecyclerView);

        /**
         * 每页 15 个应用 (3 x 5)
         */
        manager = new PagerGridLayoutManager(3, 5
                , RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Wraps mList itself, not a copy, so changes made in initData and in the delete handler
        // show after a notify.
        appListAdapter = new AppListAdapter4(mList) {
        };
        // Shows the add tile, which is the placeholder at position 0, and starts outside delete
        // mode.
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        mRecyclerView.setAdapter(appListAdapter);

        mIndicatorRecyclerView = (RecyclerView) findViewById(R.id.mIndicatorRecyclerView);
        LinearLayoutManager indicatorManager = new LinearLayoutManager(getApplicationContext()
                , RecyclerView.HORIZONTAL, false);
        mIndicatorRecyclerView.setLayoutManager(indicatorManager);
        indicatorAdapter = new IndicatorAdapter(indicatorList);
        mIndicatorRecyclerView.setAdapter(indicatorAdapter);
        // Turns off the over-scroll edge effect on the dot indicator row.
        mIndicatorRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        title = findViewById(R.id.title);


        hour.setCyclic(true);
        min.setCyclic(true);
        // The wheels start grey at 0, matching the style the checkbox1 handler applies.
        hour.setTextColorCenter(getResources().getColor(R.color.text_color_3));
        min.setTextColorCenter(getResources().getColor(R.color.text_color_3));
        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        // Widens the spacing between wheel rows to 2.5 times the line height.
        hour.setLineSpacingMultiplier(2.5f);
        min.setLineSpacingMultiplier(2.5f);
        hourArr = new ArrayList<>();
        // Pads single digits with a zero, e.g. 7 becomes "07", so times read as "HH:mm".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourArr.add("0" + i);
            } else {
                hourArr.add(String.valueOf(i));
            }
        }
        // Copies the minute array into a list for the wheel adapter.
        List<String> minArrList = new ArrayList<>(Arrays.asList(minArr));
        hour.setAdapter(new ArrayWheelAdapter(hourArr));
        min.setAdapter(new ArrayWheelAdapter(minArrList));
    }

    /**************************************************** 监控相关 *********************************************************/
    private void editTemporaryApp(boolean isToast) {
        try {
            List<Long> appList = new ArrayList<>();
            // Starts at 1 to skip the placeholder tile.
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0) {
                    appList.add(mList.get(i).getMyAppId());
                }
            }
            NetServer.getInstance().addControlAppList(getIntent().getLongExtra("kidId", 0), 2, appList).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(data -> {
                if (isToast) {
                    showToast(R.string.str_edit_success);
                }
                // Reloads the list so the grid shows what the server stored.
                getAppList();
            }, throwable -> {
                // A ParseException's own message is shown as is, and any other error shows a
                // generic network message; every request in this class handles errors this way.
                try {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            });
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void getAppList() {
        try {
            // With no login, the grid is filled from a bundled JSON asset and the server is not
            // called.
            if (!isLogin()) {
                String json = FileUtils2.readAsset("temp/demo_flexible_apps.json");
                Logger.logDebug("XXXXXXXXXX", json);
                List<PersonalAppEntity> data = new Gson().fromJson(json, new TypeToken<List<PersonalAppEntity>>() {
                }.getType());
                initData(data);
                return;
            }
            // Uses control type 2, the same type editTemporaryApp saves with.
            NetServer.getInstance().getControlAppList(getIntent().getLongExtra("kidId", 0), 2).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(list -> {
                initData(list);
            }, throwable -> {
                try {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            });
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Puts the placeholder first and then computes the page count with ceiling division by 15. For
     * example 16 entries give 16 % 15 = 1 and 16 / 15 = 1, so 2 pages and dots ["0","1"]. Exactly
     * 15 entries give one page, so no dots are added.
     */
    private void initData(List<PersonalAppEntity> list) {
        mList.clear();
        mList.add(new PersonalAppEntity());
        mList.addAll(list);
        appListAdapter.notifyDataSetChanged();
        if (mList.size() > 0) {
            indicatorList.clear();
            int count = mList.size() % 15;
            int page = mList.size() / 15;
            if (count > 0) {
                page += 1;
            }
            if (page > 1) {
                for (int i = 0; i < page; i++) {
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

    private void openTemporary(String time) {
        try {
            // Sends the "HH:mm" time string. On success it reports an analytics event, reloads the
            // session state and shows the policy dialog.
            NetServer.getInstance().openTemporary(getIntent().getLongExtra("kidId", 0), time).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(entity -> {
                // The reply can arrive after the screen has closed; in that case the success
                // handler does nothing.
                if (isDestroyed()) {
                    return;
                }
                //批量向友盟上传数据

                Map<String, Object> map = new HashMap<>();
                //功能名称
                map.put("Um_Key_Functionname", getString(R.string.str_one_click_study));
                //使用类型
                map.put("Um_Key_customertype", entity.useType);
                //使用次数
                map.put("Um_Key_Usenumber", entity.useCount);
                //参数
                if (time.equals("24:00")) {
                    map.put("Um_Key_UseParameter", 24 * 60 * 60);
                } else {
                    int seconds = hourIndex * 3600 + Integer.parseInt(minArr[minIndex]) * 60;
                    map.put("Um_Key_UseParameter", seconds);
                }
                //角色
                if (MyApplication.getMyApplication().getUserInfo().getParentRole() == 0) {
                    map.put("Um_Key_UserRole", getString(R.string.str_creator));
                } else {
                    map.put("Um_Key_UserRole", getString(R.string.str_admin));
                }

                //操作的应用数量，不含首位的添加项
                map.put("Um_Key_APPNum", mList.size() - 1);

                // Adds the parent's id to the analytics event.
                map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());

                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Uonfunction", map);
                // Reloads the session state so updateView shows the running panel.
                getData();
                if (updatePolicyDialog == null) {
                    updatePolicyDialog = new UpdatePolicyDialog(this);
                }
                // The policy dialog is shown with 0 and then, from its finish listener, again with
                // 1. The second argument is 1 here and 0 in closeTemporary.
                updatePolicyDialog.showM(0, 1);
                updatePolicyDialog.setOnFinishListener(() -> {
                    if (updatePolicyDialog == null) {
                        updatePolicyDialog = new UpdatePolicyDialog(this);
                    }
                    updatePolicyDialog.showM(1, 1);
                });
            }, throwable -> {
                try {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            });
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void getData() {
        try {
            // With no login nothing is fetched, so updateView never runs and the button keeps the
            // login prompt text.
            if (!isLogin()) {
                return;
            }
            NetServer.getInstance().getTemporary(getIntent().getLongExtra("kidId", 0)).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(entity -> {
                // Stores the reply and refreshes the panels from it.
                temporaryEntity = entity;
                updateView();
            }, throwable -> {
                try {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            });
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void closeTemporary() {
        try {
            // Ends the session on the server. On success it reloads the state and runs the same
            // two-step policy dialog with 0 as its second argument.
            NetServer.getInstance().closeTemporary(getIntent().getLongExtra("kidId", 0)).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(entity -> {
                // Ignores a reply that arrives after the screen has closed.
                if (isDestroyed()) {
                    return;
                }
                // Reloads the state so updateView returns the screen to the picker panel.
                getData();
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
            }, throwable -> {
                try {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            });
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void updateView() {
        // A running session is shown only when the fetched entity has a non-empty beginTime.
        if (temporaryEntity != null && !TextUtils.isEmpty(temporaryEntity.beginTime)) {

            // If the parent has neither access code and does not have role 2, the running session
            // is closed on the server. That success reloads the state, which then shows the
            // picker.
            if (!isHasAccess("1002", "") && !isHasAccess("1019", "")) {
                if (MyApplication.getMyApplication().getKidInfoEntity().parentRole != 2) {
                    closeTemporary();
                    return;
                }
            }

            llSelect.setVisibility(View.GONE);
            reNow.setVisibility(View.VISIBLE);
            btStart.setText(R.string.str_close);
            btStart.setBackground(getResources().getDrawable(R.drawable.temporary_btn_close, null));
            // The session length is the gap between begin and end in seconds, e.g. 09:00 to 10:30
            // gives 5400. A length of 86400 or more is shown as ongoing with no end time.
            long beginTime = DateUtils.toMillis(temporaryEntity.beginTime);
            long endTime = DateUtils.toMillis(temporaryEntity.endTime);
            long seconds = (endTime - beginTime) / 1000;
            if (seconds >= (24 * 60 * 60)) {
                tvTime.setText(R.string.str_keep_learning);
                tvEndTime.setText(R.string.label_study_end_time_none);
            } else {
                tvTime.setText(DateUtils.formatDuration(seconds));
                // If more than a day remains, the end is labelled tomorrow and one day is taken
                // off the remaining seconds, e.g. 90000 remaining gives formatTime(3600).
                if ((endTime - DateUtils.now()) / 1000 > (24 * 60 * 60)) {
                    tvEndTime.setText(getString(R.string.label_end_time_tomorrow) + DateUtils.formatTime((endTime - DateUtils.now()) / 1000 - (24 * 60 * 60)));
                } else {
                    tvEndTime.setText(getString(R.string.label_study_end_time_colon) + DateUtils.formatTime((endTime - DateUtils.now()) / 1000));
                }
            }
        } else {
            // No session is running: the picker is shown and the button text is reset to the open
            // label, which sends the next press to the open branch.
            llSelect.setVisibility(View.VISIBLE);
            reNow.setVisibility(View.GONE);
            btStart.setText(R.string.str_open_now);
            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        }
    }


    /**
     * Acts only for the title view and builds the same help dialog as the title listener set in
     * initListener.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.title) {
            TipDialog dialog = new TipDialog(this);
            dialog.onOpenVideo(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TemporaryControlActivity.this, PlayActivity.class);
                    intent.putExtra("url", "http://download.example:18880/apk/temporarycontrol.mp4").putExtra("title", getString(R.string.label_one_click_study_intro));
                    startActivity(intent);
                }
            });
            dialog.showM(getString(R.string.temporary_dialog_title), getString(R.string.temporary_dialog_msg), getString(R.string.temporary_dialog_tip), false);
            dialog.setOnClickListener(isClick -> {
                if (isClick) {
                    SpUtils.put(this, "TemporaryDialogStatus", true);
                }
            });
        }
    }
}
