/*
 * Runs the home screen: a five-tab bottom bar that swaps fragments in one container, plus the
 * startup and resume work that loads account, child and notice data and turns the results into
 * prompts. onCreate sets up the system bars, builds or restores the tab fragments, registers for
 * EventBus events and starts several network requests. onResume refreshes the data that needs a
 * login. getKidList stores the child list and the selected child in this activity and in the
 * application object, then posts message 100 to the main-thread handler. That handler updates
 * MainFragment, checks VIP expiry and decides which tip dialogs to show. Pushed messages arrive
 * either as AppEvent or in the pushMsgResps queue and are shown through one shared, lazily created
 * PushDialog.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.huawei.hms.ml.scan.HmsScan;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateEntity;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.push.MqttManager;
import com.melromex.phonemanager.parent.push.PushMsgResp;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanActivateSuccessActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanJoinFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.FloatingViewManager;
import com.melromex.phonemanager.parent.ui.view.GiftSuccessDialog;
import com.melromex.phonemanager.parent.ui.view.HomMsgTipDialog;
import com.melromex.phonemanager.parent.ui.view.HomeTipDialog;
import com.melromex.phonemanager.parent.ui.view.InstallSuccessDialog;
import com.melromex.phonemanager.parent.ui.view.InstallV10TipDialog;
import com.melromex.phonemanager.parent.ui.view.NotifyAppTimeTipDialog;
import com.melromex.phonemanager.parent.ui.view.ParticipateActivity2Dialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.SelfDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.WechatBindDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import app.home.DataFragment;
import com.melromex.phonemanager.parent.ui.fragment.home.MainFragment;
import com.melromex.phonemanager.parent.ui.fragment.home.MineFragment;
import app.home.SelfFragment;
import app.home.StudyHomeFragment;
import app.home.StudyHomeFragment2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.binding.HomeBinding;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.BrandUtils;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.UpdateChecker;
import app.util.LoginUrlHelper;
import app.util.LoginHelper;
import app.util.NetworkChecker;
import app.util.DensityUtils;
import app.util.SpUtils;
import util.BadgeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.AppEvent;
import event.WechatAuthEvent;

import event.DownloadEvent;

import analytics.AnalyticsTracker;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

import com.melromex.phonemanager.parent.entity.TabEntity;

/**
 * Keeps one instance of each tab fragment in a field and shows or hides them rather than replacing
 * them, so each tab keeps its view state across switches. index mirrors the selected bar position
 * and several methods branch on it.
 */
public class HomeActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();


    private HomeBinding binding;
    /**
     * The tab fragments. initView first looks for instances the FragmentManager restored under
     * their class-name tags, so after the activity is recreated these fields point at the attached
     * fragments instead of new, detached copies.
     */
    DataFragment mDataFragment;


    MainFragment mMainFragment;

    MineFragment mMineFragment;



    SelfFragment mSelfNewFragment;

    StudyHomeFragment mStudyFragment;

    /**
     * Parallel arrays indexed by bar position 0 to 4. initFragment reads titles, selected icons
     * and unselected icons with the same index, and onTabSelect maps the same positions to
     * fragments. All three must therefore keep the same length and order.
     */
    int titles[] = {
            R.string.home_care,
            R.string.home_data,
            R.string.home_study,
            R.string.home_self,
            R.string.home_mine,
    };
    private int mIconSelectIds[] = {
            R.mipmap.icon_bar_home_select,
            R.mipmap.icon_home_data_select,
            R.mipmap.icon_home_study_select,
            R.mipmap.icon_home_self_select,
            R.mipmap.icon_bar_mine_select,
    };
    private int mIconUnselectIds[] = {
            R.mipmap.icon_bar_home_unselect,
            R.mipmap.icon_home_data_unselect,
            R.mipmap.icon_home_study_unselect,
            R.mipmap.icon_home_self_unselect,
            R.mipmap.icon_bar_mine_unselect,
    };
    /**
     * Rebuilt from the three arrays on every initFragment call. It is cleared first so that
     * repeated calls, one per successful kid-list load, do not append duplicate tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Current bar position. initFragment only swaps MainFragment in when it is 0, onResume only
     * reloads the child list when it is 0, and getData only refreshes MineFragment when it is 4.
     */
    private int index = 0;
    /**
     * Filled lazily with the support FragmentManager by initView or changeFragment, whichever runs
     * first.
     */
    public FragmentManager fm;

    /**
     * Child list and current selection from the last successful getKidList. kidPosi stays -1 until
     * a child with state 1 is found, and it is passed as the selected position to dialogs and to
     * the activation and share screens.
     */
    private List<KidInfoEntity> kidList = new ArrayList<>();
    private KidInfoEntity kidInfoEntity;
    private int kidPosi = -1;

    public boolean isSelf = true;
    /**
     * Guards the update check in onCreate. It is an instance field, so every newly created
     * HomeActivity checks for updates again.
     */
    private boolean firstEnter = true;

    private WechatBindDialog wechatBindDialog;
    /**
     * Created on first use and then reused by every push-driven prompt, so all the PushDialog
     * variants share one dialog object.
     */
    private PushDialog pushDialog;
    private HomeTipDialog homeTipDialog1;

    /**
     * Queue of server messages shown one at a time. getShowMsg replaces its contents,
     * showUnreadMsg shows the head without removing it, and the dialogDismiss event removes the
     * head and shows the next one.
     */
    private List<PushMsgResp> pushMsgResps = new ArrayList<>();

    public boolean isStudyControlNow = false;

    //申请权限
    int REQUEST_EXTERNAL_STORAGE = 100;

    /**
     * Marks the scanner result that onActivityResult handles. The two permission request codes
     * share the same value, 100.
     */
    private final int QrCodeRequest = 100;
    private final int PERMISSION_REQUEST = 100;

    /**
     * Set on every onResume. onDestroy uses it to report seconds spent since the most recent
     * resume, so time before that resume is not included.
     */
    public long pageViewTime = 0;

    /**
     * Time of the last back press that showed the exit toast. The first press always shows the
     * toast because 0 lies far in the past.
     */
    long exitTime = 0;
    /**
     * Makes message 100 fetch the self-management status only on its first successful run in each
     * activity instance.
     */
    private boolean isFirstEnter = true;
    /**
     * Kid ids for which the home tip check has already run in this instance. Each child therefore
     * triggers showHomeTip at most once until the activity is recreated.
     */
    private List<Long> homeTip = new ArrayList<>();
    /**
     * Main-looper handler that runs delayed UI work. Callers remove any pending message with the
     * same code before posting it again with a 200 ms delay, so a burst of kid-list reloads ends
     * in one refresh. The whole switch sits inside a try, so an exception in one step skips the
     * remaining steps of that message without crashing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 30:
                        Logger.logDebug("MqttAndroidClient", "连接MQTT服务失败，尝试重新连接");
                        // Retry path: reconnects the push channel. initMQTT itself returns early
                        // when no user is logged in.
                        initMQTT();
                        break;
                    case 100:
                        // The unlock dialog appears only when the selected child has both
                        // isScreenPunishment and isApplyUnlock equal to 1. Agreeing calls
                        // agreeUnlcok, and its success path reloads the kid list, which posts this
                        // message again with fresh flags.
                        if (kidInfoEntity != null) {
                            if (kidInfoEntity.isScreenPunishment == 1 && kidInfoEntity.isApplyUnlock == 1) {
                                NotifyAppTimeTipDialog notifyAppTimeTipDialog = new NotifyAppTimeTipDialog(HomeActivity.this);
                                notifyAppTimeTipDialog.setData(getString(R.string.str_apply_unlock), kidInfoEntity.name + getString(R.string.msg_due_to_close_location_trigger_lock_now_opened_apply_unlock),
                                        getString(R.string.str_agree_unlock), getString(R.string.action_temp_disagree));
                                notifyAppTimeTipDialog.setOnClickListener(new NotifyAppTimeTipDialog.OnClickListener() {
                                    @Override
                                    public void click() {
                                        agreeUnlcok();
                                    }
                                });
                                notifyAppTimeTipDialog.show();
                            }
                        }
                        Logger.logDebug("BBBBBBBBBBBBB", "updateKidList-handleMessage");
                        // Runs even when no child is selected. After a logged-out getKidList the
                        // list is empty while kidInfoEntity keeps whatever value it held before,
                        // and MainFragment receives exactly that combination.
                        mMainFragment.updateKidList(kidList, kidInfoEntity, kidPosi);

                        // Checks the expiry of the control-type VIP. That method reads the
                        // selected child from the application object, not from kidInfoEntity, so
                        // both must agree; getKidList sets them together.
                        showVipExpireTime(getString(R.string.home_act_str_002));

                        // The tip applies only to devices whose model string contains none of the
                        // listed upper-case markers and whose isEnterprise flag is not 1. contains
                        // is case-sensitive, so a model written as "Samsung" does not match
                        // "SAMSUNG" and still counts as another brand.
                        if (kidInfoEntity != null && kidInfoEntity.deviceInfo != null && (!kidInfoEntity.deviceInfo.model.contains("HUAWEI") && !kidInfoEntity.deviceInfo.model.contains("HONOR") && !kidInfoEntity.deviceInfo.model.contains("XIAOMI") && !kidInfoEntity.deviceInfo.model.contains("REDMI") && !kidInfoEntity.deviceInfo.model.contains("SAMSUNG")) && kidInfoEntity.deviceInfo.isEnterprise != 1) {
                            if (!homeTip.contains(kidInfoEntity.kidId)) {
                                showHomeTip();
                                homeTip.add(kidInfoEntity.kidId);
                            }
                        }

                        // Whether the self-status request runs depends on the kidInfoEntity that
                        // exists at this moment. With no child selected, getSelfStatus does
                        // nothing, but the flag is still cleared.
                        if (isFirstEnter) {
                            getSelfStatus();
                            isFirstEnter = false;
                        }
                        break;
                    case 101:
                        // Posted by initView after a 200 ms delay, which gives the MainFragment
                        // add transaction time to commit before the fragment is asked to show the
                        // logged-out state.
                        mMainFragment.showNoLoginState();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Usable activation codes counted per category by getActivateList and passed to the expiry
     * dialog. They stay 0 until that request returns, so an expiry check that runs earlier reports
     * zero codes.
     */
    private int controlActivateCount = 0;
    private int studyActivateCount = 0;
    private int selfActivateCount = 0;


    /**
     * Resets the unread count to 0 before anything else. When no one is logged in, or no child or
     * device info is selected, the count stays 0 and no request is sent. On success the count goes
     * to MainFragment's control item and to the launcher badge. Errors are ignored.
     */
    private void getRegionNoReadCount() {
        try {
            noReadCount = 0;
            if (!isLogin() || MyApplication.getMyApplication().getKidId() == 0 || MyApplication.getMyApplication().getKidInfoEntity() == null || MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null) {
                return;
            }
            NetServer.getInstance().getRegionNoReadCount().observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(integer -> {
                        noReadCount = integer;
                        mMainFragment.updateControlItem(noReadCount);
                        BadgeHelper.updateBadge(this, integer);
                    }, e -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreate, from every onResume while logged in, and from handler message 30, so
     * it can run many times during one activity's life.
     */
    private void initMQTT() {
        try {
            if (!isLogin()) {
                return;
            }
            Logger.logDebug("MqttAndroidClient", "initMQTT");
            MqttManager.getInstance().initMQTT();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces only the root view's bottom padding with the navigation bar height and keeps the
     * other three sides as they are.
     */
    private void applyBottomNavigationInset() {
        int navigationBarHeight = DensityUtils.getNavigationBarHeight(this);
        View root = binding.getRoot();
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), navigationBarHeight);
    }

    /**
     * Lets content draw behind the status bar through LAYOUT_FULLSCREEN. In light mode the
     * status-bar icons turn dark. The light navigation-bar flag needs API 26, hence the version
     * check. Example: in light mode on API 30 the flags are LAYOUT_FULLSCREEN, LIGHT_STATUS_BAR,
     * LIGHT_NAVIGATION_BAR and LAYOUT_STABLE; on API 24 only the first two are set, while the
     * navigation bar is still painted white.
     */
    @Override
    public void initMainBar(int color, boolean isLightMode) {
        View decorView = getWindow().getDecorView();
        Window window = getWindow();
        // 清除半透明状态栏和导航栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        int flags;
        if (isLightMode) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
        }
        // The translucent flags cleared above must be gone before setStatusBarColor and
        // setNavigationBarColor take effect, so the colours are applied last.
        decorView.setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(isLightMode ? Color.WHITE : Color.BLACK);
    }

    /**
     * The order matters. The binding must be the content view before setRootViewFitsSystemWindows
     * looks up R.id.content, and initView must create mMainFragment before any network callback or
     * handler message uses it. One try wraps the whole body, so an exception part-way through
     * skips every later step without crashing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initMainBar(Color.TRANSPARENT, true);
            binding = HomeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            EventBus.getDefault().register(this);
            NetServer.getInstance().checkNetwork("https://api.service.example:10443/parent/v27", 0);
            initView();
            initData();
            // Stores this instance in the application object after the fragments exist, so code
            // that reaches the activity through the application finds it fully set up.
            MyApplication.getMyApplication().setHomeActivity(this);

            // Checks for an update once per activity instance; the false argument is passed
            // straight to UpdateChecker.
            if (firstEnter) {
                new UpdateChecker(this).checkUpdate(false);
                firstEnter = false;
            }

            NetServer.getInstance().updatePushToken();

            MyApplication.getMyApplication().initAmap();

            // The advertising ID is fetched only while none is stored. A synchronous lookup is
            // tried first, and only if it comes back empty does the asynchronous DeviceID callback
            // supply the value. On devices where BrandUtils.isVivo() is true, either value is
            // stored as its lowercase MD5 hex instead of the raw ID.
            if (TextUtils.isEmpty(SpUtils.getString("aoid"))) {
                String aoid = DeviceIdentifier.getOAID(MyApplication.getInstance());
                Logger.logDebug("AdvertisementUtils", "aoid:" + aoid);
                if (!TextUtils.isEmpty(aoid)) {
                    if (BrandUtils.isVivo()) {
                        aoid = FileUtils2.md5Hex(aoid).toLowerCase();
                    }
                    SpUtils.put(HomeActivity.this, "aoid", aoid);
                    // The stored TYPE_APP_ACTIVE_NEW flag defaults to false here, so the event is
                    // sent only while the flag is true. Clearing it right afterwards makes the
                    // event one-shot.
                    if (!TextUtils.isEmpty(aoid) && (Boolean) SpUtils.get("TYPE_APP_ACTIVE_NEW", false)) {
                        AnalyticsTracker.trackEvent("TYPE_APP_ACTIVE_NEW");
                        SpUtils.put(HomeActivity.this, "TYPE_APP_ACTIVE_NEW", false);
                    }
                } else {
                    // This result arrives later, on a callback. The stored ID may therefore still
                    // be empty when the requests below start.
                    DeviceID.getOAID(this, new IGetter() {
                        @Override
                        public void onOAIDGetComplete(String result) {
                            Logger.logDebug("AdvertisementUtils", "result:" + result);
                            if (!TextUtils.isEmpty(result)) {
                                if (BrandUtils.isVivo()) {
                                    result = FileUtils2.md5Hex(result).toLowerCase();
                                }
                                SpUtils.put(HomeActivity.this, "aoid", result);
                                if (!TextUtils.isEmpty(result) && (Boolean) SpUtils.get("TYPE_APP_ACTIVE_NEW", false)) {
                                    AnalyticsTracker.trackEvent("TYPE_APP_ACTIVE_NEW");
                                    SpUtils.put(HomeActivity.this, "TYPE_APP_ACTIVE_NEW", false);
                                }
                            }
                        }

                        @Override
                        public void onOAIDGetError(@NonNull Exception error) {
                            // A failed lookup is only logged. Nothing is stored, so the next
                            // onCreate tries again.
                            Logger.logObject("AdvertisementUtils", error.fillInStackTrace());
                        }
                    });
                }

            }

            // Created before onResume runs getKidList, whose success path shows the floating view
            // only if this field is non-null and the activity is still alive.
            floatingViewManager = new FloatingViewManager(HomeActivity.this);

            initMQTT();

            // These requests all return early or do nothing useful without a login. They run once
            // per onCreate, unlike the ones in onResume.
            getActivateList();

            getBalanceLackMsg();

            getParentNotices();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logDebug(TAG, "onDestroy");
        try {
            EventBus.getDefault().unregister(this);
            // Reports whole seconds since the last onResume. For example, a resume at 1 000 ms and
            // a destroy at 91 500 ms report 90.
            EventTracker.trackPageView(this, "首页", "欢迎页", (System.currentTimeMillis() - pageViewTime) / 1000,
                    getString(R.string.home_act_str_001));
            // Inside the try, so if onCreate failed before this manager was created, the resulting
            // null access is logged rather than thrown.
            floatingViewManager.hideFloatingView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled. Example: presses at 10 000 ms and 11 500 ms
        // exit. Presses at 10 000 ms and 12 500 ms show the toast again and restart the window
        // from 12 500 ms.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 两秒内连按两次返回键才退出
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.action_finish_app), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the key, so the default back handling never finishes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setRootViewFitsSystemWindows(Activity activity) {
        // findViewById is typed to LinearLayout, so R.id.content must be a LinearLayout. When the
        // view is absent, no insets listener is installed.
        LinearLayout layout = activity.findViewById(R.id.content);
        if (layout == null) {
            return;
        }
        // Sets the bottom padding to the system-bar inset on every inset dispatch and sets the
        // other three sides to 0. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(layout, (view, insets) -> {
            view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return insets;
        });
        // Requests a dispatch right away, so the padding is applied without waiting for the next
        // inset change.
        ViewCompat.requestApplyInsets(layout);
    }

    private void initView() {
        if (fm == null) {
            fm = getSupportFragmentManager();
        }
        // The lookup tags are class names, the same tags changeFragment uses when it adds a
        // fragment. Changing either side would stop restored fragments from being found and leave
        // duplicates in the container.
        Fragment fragment = fm.findFragmentByTag(MainFragment.class.getName());
        Fragment dataFragment = fm.findFragmentByTag(DataFragment.class.getName());

        Fragment selfNewFragment = fm.findFragmentByTag(SelfFragment.class.getName());
        Fragment mineFragment = fm.findFragmentByTag(MineFragment.class.getName());

        Fragment studyFragment = fm.findFragmentByTag(StudyHomeFragment.class.getName());

        // A new fragment is created only when nothing was restored and the field is still null, so
        // calling initView again keeps the existing instances.
        if (fragment instanceof MainFragment) {
            mMainFragment = (MainFragment) fragment;
        } else if (mMainFragment == null) {
            mMainFragment = new MainFragment();
        }

        if (dataFragment instanceof DataFragment) {
            mDataFragment = (DataFragment) dataFragment;
        } else if (mDataFragment == null) {
            mDataFragment = new DataFragment();
        }


        if (selfNewFragment instanceof SelfFragment) {
            mSelfNewFragment = (SelfFragment) selfNewFragment;
        } else if (mSelfNewFragment == null) {
            mSelfNewFragment = new SelfFragment();
        }

        if (mineFragment instanceof MineFragment) {
            mMineFragment = (MineFragment) mineFragment;
        } else if (mMineFragment == null) {
            mMineFragment = new MineFragment();
        }

        if (studyFragment instanceof StudyHomeFragment) {
            mStudyFragment = (StudyHomeFragment) studyFragment;
        } else if (mStudyFragment == null) {
            mStudyFragment = new StudyHomeFragment();
        }
        // Builds the tabs, and for index 0 adds and shows MainFragment, before message 101 can
        // reach it.
        initFragment();

        // Removing the pending 101 before posting it keeps at most one logged-out refresh queued.
        if (handler.hasMessages(101)) {
            handler.removeMessages(101);
        }
        handler.sendEmptyMessageDelayed(101, 200);
    }


    private void getBanner() {
        try {
            HomeActivity act = this;
            // Fetches the banner list for the install tip. The dialog is created and shown only
            // while mInstallV10TipDialog is null, so once it exists, later results are dropped.
            NetServer.getInstance().banner("BuyOtgLineBanner").observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        try {
                            if (mInstallV10TipDialog == null) {
                                mInstallV10TipDialog = new InstallV10TipDialog(act);
                                mInstallV10TipDialog.setBannerList(list);
                                mInstallV10TipDialog.setOnClickListener(new InstallV10TipDialog.OnClickListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                });
                                // Showing happens inside the same try as the creation. If showM
                                // throws, the field is already set, and later showHomeTip calls
                                // reuse this dialog.
                                mInstallV10TipDialog.showM();
                            }

                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, e -> {

                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Needs a selected child. The two checks are independent, so both SelfDialog variants, types 7
     * and 8, can appear from one response. Each is skipped while its stored flag, signSucceeded or
     * signTip, is true, or when the matching count is 0. Only ParseException errors show the
     * server message; other errors are silent.
     */
    private void getSelfStatus() {
        try {
            if (kidInfoEntity != null) {
                long kidId = kidInfoEntity.kidId;
                HomeActivity mine = this;
                NetServer.getInstance().getSelfStatus(kidId).observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(selfStatusEntity -> {
                            if (!(boolean) SpUtils.getValue(HomeActivity.this, "signSucceeded", false)) {
                                if (selfStatusEntity.toBeOpenCount != 0) {
                                    new SelfDialog(mine).showM(mine, 7, kidId);
                                }
                            }

                            if (!(boolean) SpUtils.getValue(HomeActivity.this, "signTip", false)) {
                                if (selfStatusEntity.toBeSignCount != 0) {
                                    new SelfDialog(mine).showM(mine, 8, kidId);
                                }
                            }

                        }, e -> {
                            try {
                                if (e instanceof ParseException) {
                                    showDialogBg(e.getMessage());
                                }
                            } catch (Exception e1) {
                                Logger.logException(e1);
                            }
                        });
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Replaces the queue with the server list rather than appending to it, then shows the head. An
     * empty list clears the queue and shows nothing.
     */
    private void getShowMsg() {
        try {
            if (MyApplication.getMyApplication().islogin()) {
                NetServer.getInstance().getShowMsg().observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(list -> {
                            pushMsgResps.clear();
                            pushMsgResps.addAll(list);
                            if (list.size() > 0) {
                                showUnreadMsg();
                            }
                        }, e -> {
                            try {
                                if (e instanceof ParseException) {
                                    showDialogBg(e.getMessage());
                                }
                            } catch (Exception e1) {
                                Logger.logException(e1);
                            }
                        });
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Called from initView and after every successful kid-list load. Each call rebuilds the tab
     * data and, on tab 0, commits another show transaction for MainFragment.
     */
    public void initFragment() {
        try {
            //初始化Tab文字以及图标
            mTabEntities.clear();
            for (int i = 0; i < titles.length; i++) {
                mTabEntities.add(new TabEntity(getString(titles[i]), mIconSelectIds[i], mIconUnselectIds[i]));
            }
            //切换操作
            if (index == 0) {
                changeFragment(mMainFragment, true);
            }
            // setCurrentTab(index) runs after setTabData, so a rebuild keeps the bar on the tab
            // that was selected before.
            binding.slidingTabLayout.setTabData(mTabEntities);
            binding.slidingTabLayout.setCurrentTab(index);
            // A new listener replaces the previous one on each call, so only one mapping from
            // positions to fragments is ever active.
            binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    try {
                        switch (position) {
                            case 0:
                                index = 0;

                                changeFragment(mMainFragment, false);
                                // The last chosen tab is stored under FragmentTag as a class name.
                                // Only tab 0 reloads the child list on selection.
                                SpUtils.put(HomeActivity.this, "FragmentTag", MainFragment.class.getName());
                                getKidList();
                                break;

                            case 4:
                                index = 4;

                                changeFragment(mMineFragment, false);
                                SpUtils.put(HomeActivity.this, "FragmentTag", MineFragment.class.getName());
                                break;

                            case 3:
                                index = 3;

                                MyApplication.getMyApplication().getKidInfoEntity();
                                changeFragment(mSelfNewFragment, false);
                                SpUtils.put(HomeActivity.this, "FragmentTag", SelfFragment.class.getName());
                                break;

                            case 2:
                                index = 2;

                                changeFragment(mStudyFragment, false);
                                SpUtils.put(HomeActivity.this, "FragmentTag", StudyHomeFragment2.class.getName());
                                break;

                            case 1:
                                index = 1;

                                changeFragment(mDataFragment, false);
                                SpUtils.put(HomeActivity.this, "FragmentTag", DataFragment.class.getName());
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches tabs from code. Page 1 selects the data tab, and DataFragment.selectPage(type) runs
     * 500 ms later, after the show transaction has had time to commit. Page 2 moves the bar to
     * position 2 and shows mSelfNewFragment. Any other page is ignored. Neither path stores
     * FragmentTag.
     */
    public void switchPage(int page, int type) {
        switch (page) {
            case 1:
                binding.slidingTabLayout.setCurrentTab(1);
                index = 1;
                changeFragment(mDataFragment, false);
                binding.slidingTabLayout.postDelayed(() -> mDataFragment.selectPage(type), 500);
                break;
            case 2:
                binding.slidingTabLayout.setCurrentTab(2);
                index = 2;
                changeFragment(mSelfNewFragment, false);
                break;
        }
    }

    /**
     * Returns -1 until getKidList finds a child with state 1.
     */
    public int getKidPosi() {
        return kidPosi;
    }

    /**
     * Loads the parent profile, stores it in the application object and as JSON in preferences,
     * and then runs several one-off prompts. A 401 ParseException clears the stored Token and
     * opens the login screen. Other errors are ignored.
     */
    public void getData() {
        try {
            HomeActivity mActivity = this;
            if (MyApplication.getMyApplication().islogin()) {
                NetServer.getInstance().getParentInfo().observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(userInfoEntity -> {
                    MyApplication.getMyApplication().setUserInfo(userInfoEntity);
                    SpUtils.putString(mActivity, "userInfo", new Gson().toJson(userInfoEntity));

                    if (userInfoEntity.getAssistanceInfo() != null) {
                        String referralAssistFlag = SpUtils.getString("referralAssistFlag");
                        // The key is the MD5 of the formatted current date plus the new-user and
                        // old-user counts joined by hyphens. Example: counts 2 and 1 hash the date
                        // followed by "-2-1". If either count changes on the same day, the key
                        // differs and the dialog shows again.
                        String key = FileUtils2.md5Hex(DateUtils.formatDate(System.currentTimeMillis()) + "-" + userInfoEntity.getAssistanceInfo().getNewUserCount() + "-" + userInfoEntity.getAssistanceInfo().getOldUserCount());
                        // The dialog needs both a changed key and a vipCount other than 3. The key
                        // is stored either way, so an unchanged combination never shows the dialog
                        // twice.
                        if (!key.equals(referralAssistFlag) && userInfoEntity.getAssistanceInfo().getVipCount() != 3) {
                            new ParticipateActivity2Dialog(mActivity).setOnClickListener(new ParticipateActivity2Dialog.OnClickListener() {
                                @Override
                                public void click() {
                                    startActivity(new Intent(HomeActivity.this, ShareActivity.class).putExtra("url", "/webActivity/referralAssist"));
                                }
                            }).showM();
                        }
                        SpUtils.put(mActivity, "referralAssistFlag", key);
                    }

                    // MineFragment is refreshed only while its tab is selected and it is attached.
                    // Otherwise it sees the new data through the application object.
                    if (index == 4 && mMineFragment != null && mMineFragment.isAdded()) {
                        mMineFragment.refreshUserInfo(userInfoEntity);
                    }

                    long createTime = DateUtils.parseDate(userInfoEntity.getCreateTime());
                    // The registration event fires only while first_login is still true and the
                    // account was created less than 300 000 ms (five minutes) ago.
                    if ((boolean) SpUtils.get("first_login", true) && (System.currentTimeMillis() - createTime < 5 * 60 * 1000)) {
                        AnalyticsTracker.trackEvent("TYPE_APP_REGISTER");
                    }

                    if (userInfoEntity.getOpenId() == null && (boolean) SpUtils.get("first_login", true)) {
                        // saveDay defaults to 0, so the first check always passes. After that the
                        // prompt waits more than 604 800 seconds (seven days), measured from the
                        // last time the bind button was tapped, not from the last time the prompt
                        // was shown.
                        if (DateUtils.getToday() / 1000 - (long) SpUtils.get("saveDay", 0L) / 1000 > 7 * 24 * 60 * 60) {
                            if (wechatBindDialog == null) {
                                wechatBindDialog = new WechatBindDialog(mActivity);
                            }
                            wechatBindDialog.show();

                            // LoginHelper is initialised with this activity just before login. The
                            // bind result comes back as a WechatAuthEvent, which wechatLoginEvent
                            // handles.
                            wechatBindDialog.setOnBindClick(() -> {
                                LoginHelper.init(mActivity);
                                LoginHelper.login();
                                SpUtils.put(mActivity, "saveDay", DateUtils.getToday());
                            });
                        }

                        // first_login is cleared only inside this branch. For an account with a
                        // non-null openId it stays true, and the registration check above runs on
                        // every load.
                        SpUtils.put(mActivity, "first_login", false);
                    }
                }, error -> {
                    try {
                        if (error instanceof ParseException) {
                            if (((ParseException) error).getErrorCode().equals("401")) {
                                showToastbg(R.string.tip_login_expired_please_relogin);
                                SpUtils.put(getApplicationContext(), "Token", "");
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                });

            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * 获取孩子list
     */
    public void getKidList() {
        try {
            // When logged in, the list is fetched and dismissLoading runs in doFinally after both
            // success and failure. When logged out, the list is emptied locally. Both branches end
            // by posting handler message 100.
            if (MyApplication.getMyApplication().islogin()) {

                NetServer.getInstance().getKidList()
                        .doFinally(() -> {
                            dismissLoading();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(new Consumer<List>() {
                            @Override
                            public void accept(List list) {
                                Logger.logDebug("BBBBBBBBBBBBB", "getKidList");
                                // The application's selected child is reset to null before the
                                // scan. If no child has state 1, the application holds null while
                                // kidInfoEntity and kidPosi here keep their previous values.
                                kidList.clear();
                                kidList.addAll(list);
                                MyApplication.getMyApplication().setKidInfoEntityList(kidList);
                                MyApplication.getMyApplication().setKidInfoEntity(null);


                                // The loop does not stop at a match, so the last child with state
                                // 1 wins. Example: states 1, 0, 1 select position 2.
                                for (int i = 0; i < kidList.size(); i++) {
                                    if (kidList.get(i).state == 1) {
                                        kidInfoEntity = kidList.get(i);
                                        MyApplication.getMyApplication().setKidInfoEntity(kidInfoEntity);
                                        MyApplication.getMyApplication().setKidPosition(i);
                                        kidPosi = i;

                                    }
                                }

                                for (KidInfoEntity kidInfo : (List<KidInfoEntity>) list) {
                                    if (kidInfo != null && kidInfo.deviceInfo != null && kidInfo.deviceInfo.isInstalledControlApp == 1) {
                                        int permissionStatus = kidInfo.deviceInfo.permissionStatus;
                                    }
                                }

                                // Checked against isFinishing and isDestroyed because this
                                // callback can arrive after the activity has started closing.
                                if (floatingViewManager != null && !isFinishing() && !isDestroyed()) {
                                    floatingViewManager.showFloatingView();
                                }

                                // Rebuilds the tabs before the delayed UI refresh so that the bar
                                // stays on index after the new data arrives.
                                initFragment();

                                if (handler.hasMessages(100)) {
                                    handler.removeMessages(100);
                                }
                                handler.sendEmptyMessageDelayed(100, 200);

                            }
                        }, e -> {
                            // A 401 clears the Token, opens login and finishes before any other
                            // handling. Other ParseException errors show the server message.
                            // Non-parse errors are only printed.
                            try {
                                if (e instanceof ParseException) {
                                    if (((ParseException) e).getErrorCode().equals("401")) {
                                        showToastbg(R.string.tip_login_expired_please_relogin);
                                        SpUtils.put(getApplicationContext(), "Token", "");
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                        return;
                                    }
                                    showDialogBg(e.getMessage());
                                } else {
                                    e.printStackTrace();
                                }
                            } catch (Exception ex) {
                                Logger.logException(ex);
                            }
                        });
            } else {

                // Logged out: the application gets the empty list, while kidInfoEntity and kidPosi
                // are left as they were.
                kidList.clear();
                MyApplication.getMyApplication().setKidInfoEntityList(kidList);


                if (handler.hasMessages(100)) {
                    handler.removeMessages(100);
                }
                handler.sendEmptyMessageDelayed(100, 200);

            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //隐藏所有已添加的fragment
    public void hideAllFragment(FragmentTransaction transaction) {
        // Only fragments already added to the manager are hidden. Fragments not yet added are
        // skipped, because a transaction cannot hide them.
        if (mMainFragment != null && mMainFragment.isAdded()) {
            transaction.hide(mMainFragment);
        }

        if (mDataFragment != null && mDataFragment.isAdded()) {
            transaction.hide(mDataFragment);
        }

        if (mSelfNewFragment != null && mSelfNewFragment.isAdded()) {
            transaction.hide(mSelfNewFragment);
        }

        if (mMineFragment != null && mMineFragment.isAdded()) {
            transaction.hide(mMineFragment);
        }

        if (mStudyFragment != null && mStudyFragment.isAdded()) {
            transaction.hide(mStudyFragment);
        }
    }

    /**
     * Hides every tab, adds the target into R.id.mFragment on its first use, and then shows it.
     * Fragments are hidden rather than removed, so their views and state survive a switch. commit
     * is asynchronous, and a commit after onSaveInstanceState throws IllegalStateException, which
     * is caught and logged here.
     */
    private void changeFragment(Fragment targetFragment, boolean isStudy) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            FragmentTransaction transaction = fm.beginTransaction();

            hideAllFragment(transaction);
            //未add过的fragment先添加
            if (!targetFragment.isAdded()) {
                // The class-name tag is what initView looks up after recreation, so the tag and
                // that lookup must stay in step.
                transaction.add(R.id.mFragment, targetFragment,
                        targetFragment.getClass().getName());
            }
            transaction.show(targetFragment).commit();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Copies permissionList into an array and requests it with REQUEST_EXTERNAL_STORAGE. That code
     * equals PERMISSION_REQUEST, so the result reaches that case in onRequestPermissionsResult. An
     * empty list sends no request at all.
     */
    private void initData() {
        List<String> permissionList = new ArrayList<>();
        if (permissionList.size() > 0) {
            String[] permissions = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); ++i) {
                permissions[i] = permissionList.get(i);
            }
            ActivityCompat.requestPermissions(HomeActivity.this, permissions, REQUEST_EXTERNAL_STORAGE);
        }


    }

    /**
     * 权限申请结果回调
     *
     * @param requestCode：请求码
     * @param permissions：申请的权限数组
     * @param grantResults：用户针对该权限的处理结果数组，若同意则为PERMISSION_GRANTED，拒绝为PERMISSION_DENIED
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // permissions and grantResults are read in parallel by the same index. super is called
        // after the switch, so the base class still sees every result.
        switch (requestCode) {
            case PERMISSION_REQUEST:
                try {
                    for (int i = 0; i < permissions.length; ++i) {
                        //只处理被拒绝的权限
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            switch (permissions[i]) {
                                case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    getString(R.string.home_act_str_007);
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logged-in refresh on every resume. The child list is reloaded only when the care tab is
        // selected; the other tabs rely on their own fragments.
        if (MyApplication.getMyApplication().islogin()) {
            getRegionNoReadCount();
            getData();
            if (index == 0) {
                getKidList();
            }

            initMQTT();

        }

        Logger.logDebug(TAG, "isNetAvailable:" + NetworkChecker.isNetAvailable(MyApplication.getInstance()));
        Logger.logDebug(TAG, "Token:" + SpUtils.getString("Token"));
        Logger.logDebug(TAG, "getBirthday:" + DateUtils.getBirthday());

        // The page-view timer restarts on each resume, so onDestroy measures only the last visible
        // stretch.
        pageViewTime = System.currentTimeMillis();

    }

    private FloatingViewManager floatingViewManager;

    /**
     * Hides the floating view while the activity is not visible. The next successful kid-list
     * load, after resume, shows it again.
     */
    @Override
    public void onStop() {
        super.onStop();

        try {
            if (floatingViewManager != null) {
                floatingViewManager.hideFloatingView();
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Sends the authorisation code to the server for binding. ParseException errors show the
     * server's message, and any other failure shows a generic network-retry dialog.
     */
    private void bindWechat(String code) {
        try {
            NetServer.getInstance().bindWechat(code).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(nullResp -> {
                        try {
                            showToast(R.string.status_bind_success);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, e -> {
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * 扫码Activate结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results with data and the scanner request code are handled. A missing
        // SCAN_RESULT shows the recognition-failed dialog.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == QrCodeRequest) {
                HmsScan scanResult = data.getParcelableExtra("SCAN_RESULT");
                if (scanResult == null) {
                    showDialogBg(R.string.status_qr_code_recognize_failed);
                    return;
                }
                String resultData = scanResult.getOriginalValue();
                Logger.logDebug("CaptureActivity", "resultData:" + resultData);

                // Any text containing joinCode is treated as a family invitation. Its parameters
                // are parsed, and an empty or missing joinCode value shows a not-found toast
                // instead of opening the join screen.
                if (resultData.contains("joinCode")) {
                    Map<String, String> params = LoginUrlHelper.parseParams(resultData);
                    if (TextUtils.isEmpty(params.get("joinCode"))) {
                        showToast(R.string.tip_family_info_not_found);
                    } else {
                        Intent intent = new Intent(HomeActivity.this, ScanJoinFamilyActivity.class);
                        intent.putExtra("joinCode", params.get("joinCode"));
                        startActivity(intent);
                    }
                } else {
                    // The marker is a short MD5 computed locally from a fixed input. Scanned text
                    // that contains it carries an activation code after the marker; text without
                    // it is sent as the code unchanged.
                    String code = FileUtils2.md5Short("num");
                    Logger.logDebug("CaptureActivityAA", "MD5_16:" + code);
                    Logger.logDebug("CaptureActivityAA", "resultData:" + resultData);

                    if (!TextUtils.isEmpty(resultData)) {
                        if (resultData.contains(code)) {
                            String[] parts = resultData.split(code);
                            // split drops trailing empty strings, so text that ends with the
                            // marker yields a single part and reaches the failure dialog.
                            if (parts.length < 2 || parts[1].isEmpty()) {
                                showDialogBg(R.string.status_qr_code_recognize_failed);
                                return;
                            }
                            // The one character that directly follows the marker is dropped.
                            // Example: "MARKER=ABC" splits into "" and "=ABC", and scanActivate
                            // receives "ABC".
                            scanActivate(parts[1].substring(1));
                        } else {
                            scanActivate(resultData);
                        }
                    } else {
                        showDialogBg(R.string.status_qr_code_recognize_failed);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveCode(DownloadEvent event) {
        // Only a status of finish produces the saved-to-album toast; other statuses are ignored.
        if (event.status.equals("finish")) {
            showToast(R.string.status_save_success_view_in_album);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent event) {
        // Events with empty results are dropped, and events that arrive while onStop is set are
        // ignored entirely.
        if (TextUtils.isEmpty(event.result)) {
            return;
        }
        if (!onStop) {
            // Failure is detected by comparing the result with three localised strings. On a
            // match, a fresh HomeActivity is started and the application's finish is called. Any
            // other non-empty result is sent to bindWechat as the authorisation code.
            if (getString(R.string.status_user_reject_auth).equals(event.result) || getString(R.string.status_user_cancelled).equals(event.result) || getString(R.string.str_fail).equals(event.result)) {
                showToast(R.string.str_login_fail);
                Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                startActivity(intent);
                MyApplication.getMyApplication().finish();


            } else {

                bindWechat(event.result);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeEvent(AppEvent event) {
        // Dispatches push and UI events by action string. Several actions reuse the shared
        // PushDialog with the same numeric types that showUnreadMsg uses for the same actions.
        switch (event.getAction()) {
            case "installSucceeded":
                // Reloads the list so that the newly bound child's device info appears, then shows
                // the success dialog.
                getKidList();

                InstallSuccessDialog successDialog = new InstallSuccessDialog(HomeActivity.this);
                successDialog.showM();
                successDialog.setOnClickListener(() -> {

                });

                successDialog.setOnDismissListener(() -> {

                });

                Map<String, Object> maps = new HashMap<>();
                maps.put("Um_Key_Bindingstate", getString(R.string.status_bound_child_device));
                // The analytics phone field takes the text up to the first pipe. Example: "SAMSUNG
                // X1|more" records "SAMSUNG X1", and because the text contains SAMSUNG, the
                // enterprise-version label is recorded.
                maps.put("Um_Key_Chiphones", event.getPushMsgResp().getText().split("\\|")[0]);
                if (event.getPushMsgResp().getText().contains("HUAWEI") || event.getPushMsgResp().getText().contains("HONOR") || event.getPushMsgResp().getText().contains("XIAOMI") || event.getPushMsgResp().getText().contains("REDMI") || event.getPushMsgResp().getText().contains("SAMSUNG")) {
                    maps.put("Um_Key_Plugversion", getString(R.string.label_enterprise_version));
                } else {
                    maps.put("Um_Key_Plugversion", getString(R.string.label_adb_version));
                }
                maps.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_PlugDownload", maps);

                break;
            case "dialogDismiss":
                // Removes the message whose dialog just closed and shows the next one. Example:
                // with three queued messages, the first dismissal shows the second, and the third
                // dismissal leaves the queue empty.
                if (pushMsgResps.size() > 0) {
                    pushMsgResps.remove(0);
                    if (pushMsgResps.size() > 0) {
                        showUnreadMsg();
                    }
                }
                break;
            case "finish":
                finish();
                break;
            case "changeTab":
                // Only moves the bar selection to the event's index. Fragment switching depends on
                // the bar's select listener.
                binding.slidingTabLayout.setCurrentTab(event.getTabIndex());
                break;
            case "refresh":
                getKidList();
                break;
            case "childInitiateSigning":
                // Suppressed while the stored signTip flag is true, the same flag getSelfStatus
                // and showUnreadMsg check for type 8.
                if (!(boolean) SpUtils.get("signTip", false)) {
                    if (pushDialog == null) {
                        pushDialog = new PushDialog(HomeActivity.this);
                    }
                    pushDialog.showM(HomeActivity.this, 8, kidPosi, event.getPushMsgResp());
                }

                break;
            case "shareGivingActivateCode":
                // Shows the gift dialog with the push content, then reloads the list so that the
                // new code's effect appears.
                new GiftSuccessDialog(this).show(event.getPushMsgResp().getContent());

                getKidList();
                break;

            case "dialog_vip":
                if (pushDialog == null) {
                    pushDialog = new PushDialog(HomeActivity.this);
                }
                pushDialog.showM(HomeActivity.this, 0, kidPosi, event.getPushMsgResp());
                break;
            case "dialog_activate":
                if (pushDialog == null) {
                    pushDialog = new PushDialog(HomeActivity.this);
                }
                pushDialog.showM(HomeActivity.this, 1, kidPosi, event.getPushMsgResp());
                break;
            case "dialog_share":
                if (pushDialog == null) {
                    pushDialog = new PushDialog(HomeActivity.this);
                }
                pushDialog.showM(HomeActivity.this, 2, kidPosi, event.getPushMsgResp());

                try {
                    // After the share dialog, fetches share totals purely for an analytics event.
                    // Errors are ignored.
                    NetServer.getInstance().shareData().observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(this))
                            .subscribe(
                                    shareTotalEntity -> {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("Um_Key_Frequency", shareTotalEntity.shareAccout);
                                        map.put("Um_Key_Number", shareTotalEntity.registerNum);
                                        map.put("Um_Key_NumPay", shareTotalEntity.payedNum);
                                        map.put("Um_Key_MoneyCate", shareTotalEntity.cash);
                                        map.put("Um_Key_UserID", shareTotalEntity.useId);
                                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Extension", map);
                                    },
                                    e -> {

                                    });

                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;

            case "promiseExecDone":
                // Suppressed while signSucceeded is true, matching the promiseExecDone case in
                // showUnreadMsg.
                if (!(boolean) SpUtils.get("signSucceeded", false)) {
                    if (pushDialog == null) {
                        pushDialog = new PushDialog(HomeActivity.this);
                    }
                    pushDialog.showM(HomeActivity.this, 5, kidPosi, event.getPushMsgResp());
                }
                break;
            case "payOrUseVip":
                showBuyDialog();
                break;

        }
    }

    private void showBuyDialog() {
        // Runs only when the selected child's module code is empty or lacks "1018". The parent's
        // state then chooses the prompt: a parent code containing "1018" leads to activation (type
        // 0); otherwise isDrawStudyVip equal to 0 leads to trial (type 1); anything else leads to
        // purchase (type 2).
        if (TextUtils.isEmpty(kidInfoEntity.vipControlledModuleCode) || !kidInfoEntity.vipControlledModuleCode.contains("1018")) {
            UserInfoEntity userInfo = MyApplication.getMyApplication().getUserInfo();
            String tip;
            String action;
            int toType;
            if (!TextUtils.isEmpty(userInfo.getVipControlledModuleCode()) && userInfo.getVipControlledModuleCode().contains("1018")) {
                tip = getString(R.string.tip_child_account_no_english_vip_go_activate);
                action = getString(R.string.action_go_activate);
                toType = 0;
            } else if (userInfo.getIsDrawStudyVip() == 0) {
                tip = getString(R.string.tip_child_account_no_english_vip_go_apply_trial);
                action = getString(R.string.action_go_apply);
                toType = 1;
            } else {
                tip = getString(R.string.tip_child_account_not_bought_english_vip_go_buy);
                action = getString(R.string.action_go_buy);
                toType = 2;
            }
            new CommonDialog(this)
                    .setTitle(getString(R.string.status_child_initiate_english_study_plan_failed))
                    .setMessage(tip)
                    .showClose()
                    .setSingleButton(action, new CommonDialog.SingleBtnOnClickListener() {
                        @Override
                        public void onClick() {
                            // Type 0 opens the activation list and type 1 opens the share page.
                            // Any other value opens the VIP centre.
                            switch (toType) {
                                case 0:
                                    startActivity(new Intent(HomeActivity.this, MineActivateActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(HomeActivity.this, ShareActivity.class));
                                    break;
                                default:
                                    startActivity(new Intent(HomeActivity.this, VipCenterActivity.class));
                                    break;
                            }
                        }
                    }).show();
        }
    }

    /**
     * Chooses the VIP end time and the code count by comparing type with three localised strings.
     * A type that matches none leaves vipEndTime null, and nothing is shown. The tip appears once
     * per day for each child and type when fewer than seven whole days remain.
     */
    public void showVipExpireTime(String type) {
        try {
            KidInfoEntity infoEntity = MyApplication.getMyApplication().getKidInfoEntity();

            Logger.logDebug("showVipExpireTime", "type：" + type);

            String vipEndTime = null;
            int activateCount = 0;
            if (getString(R.string.home_act_str_002).equals(type)) {
                vipEndTime = infoEntity.vipEndTime;
                activateCount = controlActivateCount;
            }

            if (getString(R.string.home_act_str_006).equals(type)) {
                vipEndTime = infoEntity.studyVipEndTime;
                activateCount = studyActivateCount;
            }

            if (getString(R.string.home_act_str_004).equals(type)) {
                vipEndTime = infoEntity.selfVipEndTime;
                activateCount = selfActivateCount;
            }

            Logger.logDebug("showVipExpireTime", "vipEndTime：" + vipEndTime);

            if (!TextUtils.isEmpty(vipEndTime)) {
                // Integer division truncates. Example: an expiry 3.5 days away gives 3 and
                // qualifies. An expiry 0.9 days away gives 0 and does not. An expiry already past
                // gives 0 or a negative value and is skipped.
                long vipDays = (DateUtils.parseDate(vipEndTime) - System.currentTimeMillis()) / (24 * 60 * 60 * 1000L);
                Logger.logDebug("showVipExpireTime", "vidDays：" + vipDays);
                if (vipDays > 0 && vipDays < 7) {
                    // The preference key joins the child's id, the type string and "vip". It
                    // stores the time the tip was last shown, and the tip returns once
                    // DateUtils.getToday() is later than that stored time.
                    if ((long) SpUtils.get(infoEntity.kidId + type + "vip", 0L) < DateUtils.getToday()) {
                        new HomeTipDialog(this)
                                .setOnClickListener(vipCount -> {
                                    // With at least one unused code for this type the button opens
                                    // the activation list; otherwise it opens the share page. Both
                                    // screens receive kidPosi and the home source label.
                                    if (vipCount > 0) {
                                        Intent intent = new Intent(HomeActivity.this, MineActivateActivity.class);
                                        intent.putExtra("kidPosi", kidPosi);
                                        intent.putExtra("from", getString(R.string.str_home));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(HomeActivity.this, com.melromex.phonemanager.parent.ui.activity.share.ShareActivity.class);
                                        intent.putExtra("kidPosi", kidPosi);
                                        intent.putExtra("from", getString(R.string.str_home));
                                        startActivity(intent);
                                    }

                                })
                                .show(type, activateCount, (int) vipDays);

                        // Stored right after the dialog is built, so a click or a dismissal does
                        // not change when the tip returns.
                        SpUtils.put(HomeActivity.this, infoEntity.kidId + type + "vip", System.currentTimeMillis());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private InstallV10TipDialog mInstallV10TipDialog;

    private void getActivateList() {
        try {
            if (!MyApplication.getMyApplication().islogin()) {
                return;
            }

            // Requests page 1 with 20 entries, so codes beyond the first 20 are not counted. The
            // three counters are reset only when a response arrives, and errors leave the previous
            // counts unchanged.
            NetServer.getInstance().activateList(1, 20, 2).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(activateEntity -> {

                        controlActivateCount = 0;
                        studyActivateCount = 0;
                        selfActivateCount = 0;
                        for (ActivateEntity.DataBean dataBean : activateEntity.getList()) {
                            // Only entries whose codeStatus is -2 or 0 are counted; every other
                            // status is skipped.
                            if (dataBean.codeStatus != -2 && dataBean.codeStatus != 0) {
                                continue;
                            }

                            if (!TextUtils.isEmpty(dataBean.dayFormat)) {
                                // Study and self are exclusive, with study checked first, while
                                // the control check is independent. One dayFormat containing both
                                // the study and the control text therefore increments two
                                // counters.
                                if (dataBean.dayFormat.contains(getString(R.string.home_act_str_003))) {
                                    studyActivateCount++;

                                } else if (dataBean.dayFormat.contains(getString(R.string.home_act_str_004))) {
                                    selfActivateCount++;
                                }

                                if (dataBean.dayFormat.contains(getString(R.string.home_act_str_005))) {
                                    controlActivateCount++;
                                }
                            }

                        }

                    }, e -> {

                    });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sends the scanned code together with the selected child's id, which is null when no child is
     * selected. A statue of 0 means the code was only saved and ends with a toast. Otherwise an
     * analytics event is sent and the success screen opens. Only ParseException errors are shown.
     */
    private void scanActivate(String regionCode) {
        try {
            if (!MyApplication.getMyApplication().islogin()) {
                return;
            }

            Long kidId = null;
            if (kidInfoEntity != null) {
                kidId = kidInfoEntity.kidId;
            }

            HomeActivity mine = this;
            NetServer.getInstance().scanActivate(kidId, regionCode).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(nullResp -> {
                        if (nullResp.statue == 0) {
                            showToast(R.string.status_saved_to_member_code);
                            return;
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("Um_Key_days", nullResp.activateCode.dayFormat);
                        map.put("Um_Key_Agent", nullResp.agentName);
                        // Records the child's device model up to the first pipe, the same split
                        // the install event uses.
                        map.put("Um_Key_Chiphones", kidInfoEntity.deviceInfo.model.split("\\|")[0]);

                        map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Mcode", map);

                        showToast(R.string.str_use_success);


                        Intent intent = new Intent(mine, ScanActivateSuccessActivity.class);
                        intent.putExtra("from", getString(R.string.str_home));
                        intent.putExtra("name", nullResp.activateCode.kidName);
                        intent.putExtra("day", nullResp.activateCode.dayFormat);
                        intent.putExtra("days", nullResp.activateCode.days);
                        intent.putExtra("sex", kidInfoEntity.sex);
                        startActivity(intent);

                    }, e -> {
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            }
                        } catch (Exception e1) {
                            Logger.logException(e1);
                        }
                    });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void showHomeTip() {
        // Applies only when the child's permissionStatus is 1 and the aVersion value is below 30,
        // and while the per-child showInstallV10_ flag is false.
        if (kidInfoEntity.deviceInfo.permissionStatus == 1 && kidInfoEntity.deviceInfo.getaVersion() < 30) {
            if (!(boolean) SpUtils.get("showInstallV10_" + kidInfoEntity.kidId, false)) {
                // With no banner list held, getBanner fetches one and creates and shows the
                // dialog. Otherwise an existing dialog that is not already showing is shown again.
                if (adEntities == null) {
                    getBanner();
                } else {
                    if (mInstallV10TipDialog != null && !mInstallV10TipDialog.isShowing()) {
                        mInstallV10TipDialog.showM();
                    }
                }
            }
        }
    }

    private void getBalanceLackMsg() {
        try {
            if (MyApplication.getMyApplication().islogin()) {
                HomeActivity mine = this;
                NetServer.getInstance().getBalanceLackMsg().observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(msg -> {
                            // An empty message means there is no balance warning, and nothing is
                            // shown.
                            if (TextUtils.isEmpty(msg)) {
                                return;
                            }

                            new HomMsgTipDialog(mine).show(getString(R.string.action_recharge_immediately), getString(R.string.action_recharge_later), new HomMsgTipDialog.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The recharge button opens the share web page at the
                                            // top-up path and marks the visit as coming from home.
                                            Intent vipIntent = new Intent(HomeActivity.this, ShareActivity.class)
                                                    .putExtra("toJudgePage", "/top-up")
                                                    .putExtra("from", "home");
                                            startActivity(vipIntent);
                                        }
                                    }, getString(R.string.label_recharge_reminder),
                                    msg);

                        }, e -> {

                        });
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Latest unread region count. getRegionNoReadCount resets it to 0 before each request.
     */
    public int noReadCount = 0;

    private List<AdEntity> adEntities;


    private void agreeUnlcok() {
        try {
            // Uses the child id held by the application. A loading indicator appears on subscribe
            // and is dismissed in doFinally whatever the outcome. Only a response code of 200
            // counts as success, which triggers a kid-list reload, and that reload posts handler
            // message 100 again so the unlock flags are checked anew.
            NetServer.getInstance().agreeUnlock(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(nullResp -> {
                        if (nullResp.getCode() == 200) {
                            showToastbg(R.string.status_remove_success_2);
                            getKidList();
                        }

                    }, e -> {

                    });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getParentNotices() {
        try {
            HomeActivity mine = this;
            NetServer.getInstance().getParentNotices().observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(parentNoticesResp -> {
                        if (parentNoticesResp != null && !TextUtils.isEmpty(parentNoticesResp.getContent())) {
                            try {
                                // ParentNotices stores "id,count". Example: with a stored value of
                                // "42,2", notice id 42 and a popCount of 3, the count becomes 3
                                // and the notice shows. On the next load 3 >= 3, and it returns
                                // early. A different id starts again from 0, so a new notice shows
                                // at once.
                                String param = SpUtils.getString("ParentNotices");
                                int showCount = 0;
                                if (!TextUtils.isEmpty(param)) {
                                    String[] params = param.split(",");
                                    long id = Long.parseLong(params[0]);
                                    if (id == parentNoticesResp.getId()) {
                                        showCount = Integer.parseInt(params[1]);
                                        if (showCount >= parentNoticesResp.getPopCount()) {
                                            return;
                                        }
                                    }
                                }
                                showCount++;
                                // The count is stored before the dialog is shown, so a failure
                                // while showing still uses up one of the allowed pops.
                                SpUtils.put(mine, "ParentNotices", parentNoticesResp.getId() + "," + showCount);
                                // Title and content are rendered as compact HTML. Html.fromHtml
                                // with a flags argument needs API 24. Any parse or display error
                                // is printed and the notice is skipped.
                                new TipDialog(mine).showM(Html.fromHtml(parentNoticesResp.getTitle(), Html.FROM_HTML_MODE_COMPACT),
                                        Html.fromHtml(parentNoticesResp.getContent(), Html.FROM_HTML_MODE_COMPACT),
                                        false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, e -> {

                    });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Shows only the head of the queue and leaves it there; the dialogDismiss event removes it.
     * Every known action sends an acknowledgement through pushAck, even when a stored flag
     * suppresses the dialog. An action not listed here shows nothing.
     */
    private void showUnreadMsg() {
        if (pushMsgResps == null || pushMsgResps.isEmpty()) {
            return;
        }
        PushMsgResp pushMsgResp = pushMsgResps.get(0);
        String text = pushMsgResp.getText();
        switch (pushMsgResp.getAction()) {
            case "dialog_vip":
                // The PushDialog types follow the action: vip 0, activate 1, share 2, punishment
                // 6, promiseExecDone 5, childSigned 7, childInitiateSigning 8.
                NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");

                if (pushDialog == null) {
                    pushDialog = new PushDialog(this);
                }
                pushDialog.showM(HomeActivity.this, 0, kidPosi, pushMsgResp);
                break;
            case "dialog_activate":
                NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");

                if (pushDialog == null) {
                    pushDialog = new PushDialog(this);
                }
                pushDialog.showM(HomeActivity.this, 1, kidPosi, pushMsgResp);
                break;
            case "dialog_share":
                NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");

                if (pushDialog == null) {
                    pushDialog = new PushDialog(this);
                }
                pushDialog.showM(HomeActivity.this, 2, kidPosi, pushMsgResp);
                break;
            case "punishment":
                NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");

                // punishment, promiseExecDone and childSigned are all suppressed while
                // signSucceeded is true. childInitiateSigning is suppressed by signTip instead.
                if (!(boolean) SpUtils.get("signSucceeded", false)) {
                    if (pushDialog == null) {
                        pushDialog = new PushDialog(this);
                    }
                    pushDialog.showM(HomeActivity.this, 6, kidPosi, pushMsgResp);
                }
                break;
            case "promiseExecDone":
                NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");

                if (!(boolean) SpUtils.get("signSucceeded", false)) {
                    if (pushDialog == null) {
                        pushDialog = new PushDialog(this);
                    }
                    pushDialog.showM(HomeActivity.this, 5, kidPosi, pushMsgResp);
                }
                break;
            case "childInitiateSigning":
                NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");

                if (!(boolean) SpUtils.get("signTip", false)) {
                    if (pushDialog == null) {
                        pushDialog = new PushDialog(HomeActivity.this);
                    }
                    pushDialog.showM(HomeActivity.this, 8, kidPosi, pushMsgResp);
                }
                break;
            case "childSigned":
                NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");

                if (!(boolean) SpUtils.get("signSucceeded", false)) {
                    if (pushDialog == null) {
                        pushDialog = new PushDialog(HomeActivity.this);
                    }
                    pushDialog.showM(HomeActivity.this, 7, kidPosi, pushMsgResp);
                }
                break;
            case "installSucceeded":
                // Reloads the list so the newly installed device appears, then shows the install
                // dialog in place of a PushDialog.
                getKidList();

                InstallSuccessDialog successDialog = new InstallSuccessDialog(HomeActivity.this);
                successDialog.showM();
                successDialog.setOnClickListener(() -> {
                });

                successDialog.setOnDismissListener(() -> {

                });

                NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");

                Map<String, Object> maps = new HashMap<>();
                maps.put("Um_Key_Bindingstate", getString(R.string.status_bound_child_device));
                // Empty text is recorded as an empty model and falls through to the ADB label.
                // Otherwise the text before the first pipe is used.
                maps.put("Um_Key_Chiphones", TextUtils.isEmpty(text) ? "" : text.split("\\|")[0]);
                if (!TextUtils.isEmpty(text) && (text.contains("HUAWEI") || text.contains("HONOR") || text.contains("XIAOMI") || text.contains("REDMI") || text.contains("SAMSUNG"))) {
                    maps.put("Um_Key_Plugversion", getString(R.string.label_enterprise_version));
                } else {
                    maps.put("Um_Key_Plugversion", getString(R.string.label_adb_version));
                }
                maps.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_PlugDownload", maps);
                break;
        }
    }

}
