/*
 * Shows the parent's paged list of member codes or gifted month cards, with a tab choosing which
 * kind is loaded from NetServer.activateList. The list is loaded again on resume, tab switch,
 * pull-to-refresh and load-more. These paths share the fields page, codeType and mList: setting
 * page to 1 makes the next response replace the list, while load-more moves page forward and a
 * failed request moves it back. Each row action from ActivateAdapter is routed by its value to one
 * flow: using the code on a child's device, saving its QR image through DownloadIntentService
 * (completion comes back as an EventBus DownloadEvent), sharing to WeChat, upgrading, or opening
 * another screen. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateEntity;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanActivateSuccessActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.vip.VIPDetailsActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseKidDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.UpgradesTipDialog;
import com.melromex.phonemanager.parent.ui.view.WechatShareDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.EventTracker;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.DownloadEvent;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.ActivateAdapter;

import share.WxShareHelper;

import com.rxjava.rxlife.RxLife;

public class MineActivateActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter once; getData clears and fills this same instance and
     * then notifies the adapter, so the field must never be replaced.
     */
    private List<ActivateEntity.DataBean> mList = new ArrayList<>();
    private ActivateAdapter adapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * One-based index of the last page requested; getData reads it to decide whether to replace or
     * append.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 20;
    private TextView tvNoOrder;
    private int kidSelect = 0;
    private int activateSelect = 0;//我的会员码列表选择的下标
    private TextView action_right_tv;
    private int codeType = 2;//2会员码，3月卡
    private CommonTabLayout mSlidingTabLayout;
    /**
     * Set on each resume; durations are this difference divided by 1000, so 65,400 ms reports 65
     * seconds.
     */
    private long pageViewTime = 0;
    /**
     * Time of the last useActivate call that got past the one-second guard.
     */
    private long usetime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every setup step is inside one try, so a failure is only logged and the screen stays up
        // with whatever views were set before it.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_activate);
            setRootViewFitsSystemWindows(this);
            // Needed so saveCode receives DownloadEvent; it must stay paired with the unregister
            // in onDestroy.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.str_member_center);
            setBackButton();
            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Seconds since the last resume, sent with the page event, so a stay is measured from the
        // most recent return to this screen.
        long time = (System.currentTimeMillis() - pageViewTime) / 1000;
        EventTracker.onPageEvent(this, "会员码管理", "首页-个人", time, getString(R.string.label_home_personal));
    }

    private void initListener() {
        // The right-hand toolbar text opens MineActivateUseActivity after logging the time spent
        // here so far.
        action_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long time = (System.currentTimeMillis() - pageViewTime) / 1000;
                EventTracker.onPageEvent(MineActivateActivity.this, "会员码管理", "首页-个人", time, getString(R.string.label_exchange_code));
                startActivity(new Intent(MineActivateActivity.this, MineActivateUseActivity.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume makes the response replace the list, so statuses
        // changed on other screens show up here.
        page = 1;
        getData();
        pageViewTime = System.currentTimeMillis();
    }

    /**
     * Both request codes are 100: initData asks with REQUEST_EXTERNAL_STORAGE and the result
     * handler matches PERMISSION_REQUEST, so the two must stay equal.
     */
    int REQUEST_EXTERNAL_STORAGE = 100;
    private final int PERMISSION_REQUEST = 100;

    /**
     * Collects only the storage permissions not yet granted and asks for them in one call; when
     * all are granted it requests nothing.
     */
    private void initData() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        List<String> permissionList = new ArrayList<>();

        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // 申请权限
        if (permissionList.size() > 0) {
            // Copies the pending permissions into the array form that requestPermissions takes.
            String[] temp = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                temp[i] = permissionList.get(i);
            }
            ActivityCompat.requestPermissions(this, temp, REQUEST_EXTERNAL_STORAGE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            if (requestCode == PERMISSION_REQUEST) {

                // Builds a tip that names each denied permission; only write-storage adds text,
                // and other denials add nothing.
                StringBuilder tips = new StringBuilder();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        switch (permissions[i]) {
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                tips.append(getString(R.string.home_act_str_007));
                                tips.append("");
                                break;
                            default:
                                break;
                        }
                    }
                }
                showToast(getString(R.string.tip_please_allow) + tips.toString() + getString(R.string.mineactivate_act_cplx_str_001));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        // Called outside the try, so the base class gets the result even if building the tip
        // throws.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void initView() {
        mSlidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        List<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Two tabs: index 0 maps to codeType 2 and index 1 maps to codeType 3 in the listener
        // below.
        String[] mTitles = {getString(R.string.label_vip_member), getString(R.string.str_gift_month_card)};

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // The cast holds because mTabEntities was created as an ArrayList.
        mSlidingTabLayout.setTabData((ArrayList<CustomTabEntity>) mTabEntities);
        mSlidingTabLayout.setCurrentTab(0);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    if (position == 0) {
                        codeType = 2;
                    } else {
                        codeType = 3;
                    }
                    // Restarting at page 1 makes the response replace the other tab's rows instead
                    // of appending to them.
                    page = 1;
                    getData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvNoOrder = findViewById(R.id.tvNoOrder);
        action_right_tv = findViewById(R.id.action_right_tv);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);

        // Must run after the views above are found, because it configures mRefreshLayout and
        // mRecyclerView.
        updateView();

    }

    private void updateView() {

        // Wires pull-to-refresh and load-more to getData and attaches the adapter whose row
        // callback runs every per-code action.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Turned back on because an earlier last-page response may have disabled load-more.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; getData's error handler undoes it, so a failed page
            // 2 leaves page at 1 and the next load-more asks for page 2 again.
            page++;
            getData();
        });

        // The callback gets the row position and an action value: 0 use, 1 save, 2 gift, 999
        // upgrade, 888 share screen, 777 VIP details. Any other value does nothing. The position
        // is kept in activateSelect.
        adapter = new ActivateAdapter(mList, (position, val) -> {
            activateSelect = position;
            switch (val) {
                case 0:
                    EventTracker.onEvent(MineActivateActivity.this, "使用", "会员码管理页面");
                    // Using a code needs at least one child, and at least one child with a bound
                    // device.
                    if (MyApplication.getMyApplication().getKidInfoEntityList().size() == 0) {
                        showToast(R.string.tip_child_not_created_yet);
                        return;
                    }
                    // boo stays true only if every child has a null deviceInfo.
                    boolean boo = true;
                    for (int i = 0; i < MyApplication.getMyApplication().getKidInfoEntityList().size(); i++) {
                        if (MyApplication.getMyApplication().getKidInfoEntityList().get(i).deviceInfo != null) {
                            boo = false;
                        }
                    }

                    if (boo) {
                        showToast(R.string.tip_unbound_child_device);
                        return;
                    }

                    // The dialog preselects the app's current child; the chosen index po is
                    // checked again because the picked child may have no device.
                    ChooseKidDialog dialog = new ChooseKidDialog(MineActivateActivity.this);
                    dialog.setPosi(MyApplication.getMyApplication().getKidPosition());
                    dialog.showM(MyApplication.getMyApplication().getKidInfoEntityList(), 0);
                    dialog.setOnClickListener((po) -> {
                        try {
                            kidSelect = position;
                            if (MyApplication.getMyApplication().getKidInfoEntityList().get(po).deviceInfo == null) {
                                showToast(R.string.tip_unbound_child_device);
                                return;
                            }
                            // Sends the row's code and the chosen child's fields; the child's
                            // device model becomes deviceType, which is used only for analytics
                            // after success.
                            useActivate(MyApplication.getMyApplication().getKidInfoEntityList().get(po).kidId,
                                    mList.get(position).code,
                                    MyApplication.getMyApplication().getKidInfoEntityList().get(po).sex,
                                    MyApplication.getMyApplication().getKidInfoEntityList().get(po).name,
                                    MyApplication.getMyApplication().getKidInfoEntityList().get(po).deviceInfo.model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    break;
                case 1:
                    EventTracker.onEvent(MineActivateActivity.this, "保存", "会员码管理页面");
                    // Without storage permission, an explanation dialog appears first and the
                    // request is made only from its open button; the other button has no action.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        CommonDialog sdDialog = new CommonDialog(MineActivateActivity.this);
                        sdDialog.setMessage(getString(R.string.tip_save_member_code_needs_storage_permission));

                        sdDialog.setMsgGravity(Gravity.LEFT);
                        sdDialog.setDoubleButton(getString(R.string.action_open), () -> {
                            initData();
                        }, getString(R.string.action_temp_not_open), null);
                        sdDialog.show();
                    } else {
                        // In this branch permission is already granted, so initData requests
                        // nothing, the check below passes and the save goes ahead.
                        initData();
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            showToast(getString(R.string.tip_save_needs_storage_permission_please_allow));
                        } else {
                            saveActivate(mList.get(position).id);
                        }
                    }
                    break;
                case 2:
                    //分享
                    EventTracker.onEvent(MineActivateActivity.this, "赠送", "会员码管理页面");
                    WechatShareDialog wechatShareDialog = new WechatShareDialog(MineActivateActivity.this);
                    wechatShareDialog.showM();
                    wechatShareDialog.setOnSelectListener((i) -> {
                        // Picks the date for the share link: an unused code (status 0) uses its
                        // expiry time, status -1 uses its effective time, and only the text before
                        // the first space is kept. Without such a date the suffix is empty.
                        if (mList.get(position).codeStatus == 0 && !TextUtils.isEmpty(mList.get(position).activateExpireTime)) {
                            wechatShare(i, mList.get(position).id, "&date=" + mList.get(position).activateExpireTime.split(" ")[0]);
                        } else if (mList.get(position).codeStatus == -1 && !TextUtils.isEmpty(mList.get(position).effectiveTime)) {
                            wechatShare(i, mList.get(position).id, "&date=" + mList.get(position).effectiveTime.split(" ")[0]);
                        } else {
                            wechatShare(i, mList.get(position).id, "");
                        }
                    });

                    break;
                case 999://升级
                    // The upgrade runs only when the dialog reports agreement; otherwise a toast
                    // asks the user to agree and the dialog stays open.
                    UpgradesTipDialog upgradesDialog = new UpgradesTipDialog(MineActivateActivity.this);
                    upgradesDialog.setOnClickListener(new UpgradesTipDialog.OnClickListener() {
                        @Override
                        public void click(boolean isAgree) {
                            if (isAgree) {
                                upgradeActivate(mList.get(position));
                                upgradesDialog.dismiss();
                            } else {
                                showToast(getString(R.string.tip_please_check_agree_and_know_potential_risks));
                            }
                        }
                    });
                    upgradesDialog.showM(mList.get(position));
                    break;
                case 888:
                    startActivity(new Intent(MineActivateActivity.this, ShareActivity.class).putExtra("from", "ActivateCenter"));
                    break;
                case 777:
                    startActivity(new Intent(MineActivateActivity.this, VIPDetailsActivity.class).putExtra("activateId", mList.get(position).id));
                    break;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

    }

    //保存二维码
    private void saveActivate(long id) {

        try {
            NetServer.getInstance().saveActivate(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s -> {

                                // The server's response is the image address; the file name
                                // carries the current epoch seconds, so saves made in different
                                // seconds get distinct names. Completion is reported through
                                // saveCode.
                                long time = System.currentTimeMillis() / 1000;
                                Intent download_intent = new Intent(this, DownloadIntentService.class);
                                download_intent.putExtra("url", s);
                                download_intent.putExtra("fileName", "parent_activate_code_" + time + ".png");
                                startService(download_intent);

                            },
                            throwable -> {
                                try {
                                    // A ParseException message is shown as it is, as server error
                                    // text; any other error gets the generic network tip. The
                                    // other request handlers follow the same pattern.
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
     * 使用会员码
     */
    private void useActivate(long kidId, String code, int sex, String name, String deviceType) {
        try {
            // Drops a call made within 1000 ms of the last accepted one: with the last at 5000, a
            // call at 5800 is ignored and one at 6000 goes ahead.
            if (System.currentTimeMillis() - usetime < 1000) {//按钮快速点击处理
                return;
            }
            usetime = System.currentTimeMillis();
            NetServer.getInstance().useActivate(kidId, code, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                                // Status 0 refreshes the child, shows a toast and closes this
                                // screen. Any other status reports analytics and opens the success
                                // screen with the code's day values.
                                if (entity.statue == 0) {
                                    getKidList();
                                    showToast(R.string.str_exchange_success);
                                    finish();
                                } else {
                                    getKidList();

                                    //上报统计事件
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("Um_Key_days", entity.activateCode.dayFormat);
                                    map.put("Um_Key_Agent", entity.agentName);
                                    // Keeps the model text before the first '|', so "A|B" reports
                                    // "A".
                                    map.put("Um_Key_Chiphones", deviceType.split("\\|")[0]);
                                    map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                                    MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Mcode", map);

                                    long time = (System.currentTimeMillis() - pageViewTime) / 1000;
                                    EventTracker.onPageEvent(this, "会员码管理", "首页-个人", time, getString(R.string.status_member_code_use_success));

                                    Intent intent = new Intent(this, ScanActivateSuccessActivity.class);
                                    intent.putExtra("name", name);
                                    intent.putExtra("from", getString(R.string.str_member_code_manage));
                                    intent.putExtra("day", entity.activateCode.dayFormat);
                                    intent.putExtra("days", entity.activateCode.days);
                                    intent.putExtra("sex", sex);
                                    startActivity(intent);


                                }

                            },
                            throwable -> {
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

    //获取会员码列表
    private void getData() {
        try {
            // RxLife binds the request to this activity's lifecycle, and results are handled on
            // the main thread.
            NetServer.getInstance().activateList(page, limit, codeType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                // Load-more is disabled once the current page reaches the total;
                                // with 3 pages, a response for page 3 turns it off.
                                if (entity.getTotalPage() <= page) {
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                // Page 1 replaces the list and later pages append to it, which is
                                // why every reload path resets page first.
                                if (page == 1) {
                                    mList.clear();
                                }
                                if (entity.getList().size() > 0) {
                                    mList.addAll(entity.getList());
                                }
                                adapter.notifyDataSetChanged();
                                // Shows the empty-state text in place of the list when no codes
                                // are held.
                                if (mList == null || mList.size() == 0) {
                                    tvNoOrder.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    tvNoOrder.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }

                            },
                            throwable -> {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                // Rolls back the increment made by load-more; page 1 is left as it
                                // is.
                                if (page > 1) {
                                    page--;
                                }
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

    public void getKidList() {
        try {
            // Refreshes the current child's details in app-wide state. A loading indicator is
            // shown on subscribe and dismissed when the request finishes, whether it succeeds or
            // fails, and errors are ignored.
            NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(userInfoEntity -> {
                                MyApplication.getMyApplication().setKidInfoEntity(userInfoEntity);
                            },
                            throwable -> {
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * 微信二维码分享
     */
    private void wechatShare(int type, long id, String date) {
        // The shared address is the code id plus the optional date suffix built by the gift
        // action.
        String webpageUrl = "https://parent-h5.example/qrcode?codeId=" + id + date;
        String webpageTitle = getString(R.string.msg_parent_app_one_click_manage_prevent_addiction);
        String webpageDescription = getString(R.string.msg_friend_gifted_1_vip_receive_to_view_usage_limit_games);
        // Shares only when WeChat timeline sharing is supported. Type 0 or 1 is passed through as
        // the last share argument, and any other type does nothing.
        if (WxShareHelper.getInstance(MineActivateActivity.this).isTimelineSupported()) {
            Bitmap webpageThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_wechat_share);
            switch (type) {
                case 0:
                    WxShareHelper.getInstance(MineActivateActivity.this).shareWebpage(webpageUrl, webpageTitle, webpageThumb, webpageDescription, 0);
                    break;
                case 1:
                    WxShareHelper.getInstance(MineActivateActivity.this).shareWebpage(webpageUrl, webpageTitle, webpageThumb, webpageDescription, 1);
                    break;
            }

        } else {
            Toast.makeText(MineActivateActivity.this, getString(R.string.tip_please_install_wechat_first), Toast.LENGTH_LONG).show();
        }

    }

    //保存二维码回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveCode(DownloadEvent downloadEvent) {
        // Only the "finish" status shows the saved toast; every other download status is ignored.
        if (downloadEvent.status.equals("finish"))
            showToast(R.string.status_save_success_view_in_album);
    }


    /**
     * Upgrades the given code with a loading indicator, then reloads from page 1 so the row shows
     * its new state; failures only dismiss the indicator.
     */
    public void upgradeActivate(ActivateEntity.DataBean item) {

        try {
            NetServer.getInstance().upgradeActivate(item.id)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_upgrading)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                                showToast(R.string.str_upgrade_success);
                                page = 1;
                                getData();
                            },
                            throwable -> {
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }
}
