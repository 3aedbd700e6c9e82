package com.melromex.phonemanager.parent.constant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.network.response.AgentUsersResp;
import com.melromex.phonemanager.parent.push.UmengNotificationService;
import com.melromex.phonemanager.parent.service.HostService;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.xingin.xhssharesdk.core.XhsShareSdk;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import app.util.SpUtils;
import app.util.TaskExecutor;

import okhttp3.OkHttpClient;

/**
 * The real application, created by SophixStubApplication (@SophixEntry). It holds the app-wide
 * state the screens share: the login state, the user, the selected kid and the kid list, the
 * agent profile, the open login screens, the SMS countdown; it builds the one OkHttpClient for
 * RxHttp and starts the SDKs. Umeng and X5 start only once the privacy terms are accepted
 * ("agreen_status_private", set by AgreementActivity, which then calls initPushSDK).
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String XHS_APP_KEY = "YOUR_XHS_APP_KEY";

    private static MyApplication instance;

    public KwaiOpenAPI mKwaiOpenAPI;
    public boolean isStudyPlan;
    public boolean isHaveActivateCode;

    private OkHttpClient okHttpClient;
    private TaskExecutor threadPoolUtils;
    private final List<Activity> activityList = new ArrayList<>();
    private Activity homeActivity;

    private UserInfoEntity userInfo;
    private AgentUserInfoResp userInfoResp;
    private List<AgentUsersResp> agentUsers;
    private KidInfoEntity kidInfoEntity;
    private List<KidInfoEntity> kidInfoEntityList = new ArrayList<>();
    private long kidId;
    private long deviceId;
    private String model;
    private int kidPosition;
    private int controlledType;
    private boolean onlineStatus;

    private long codeDownTime;
    private CountDownTimer codeTimer;

    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication getMyApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        threadPoolUtils = new TaskExecutor(1, 1);
        okHttpClient = new OkHttpClient.Builder().build();
        RxHttp.init(okHttpClient);
        // The channel comes from the UMENG_CHANNEL meta-data; requests send it as a header.
        String channel = getChannel();
        SpUtils.put(this, "CHANNEL", channel);
        UMConfigure.preInit(this, UMENG_APP_KEY, channel);
        // HostService must be listening before WelcomeActivity posts MessageEvent2.
        try {
            startService(new Intent(this, HostService.class));
        } catch (IllegalStateException e) {
            Logger.logDebug(TAG, "HostService not started in background: " + e.getMessage());
        }
        // The screens cache the parent profile as JSON under "userInfo" so that it survives a restart.
        String cachedUserInfo = SpUtils.getString("userInfo");
        if (islogin() && !TextUtils.isEmpty(cachedUserInfo)) {
            userInfo = new Gson().fromJson(cachedUserInfo, UserInfoEntity.class);
        }
        if ((boolean) SpUtils.get("agreen_status_private", false)) {
            initPushSDK();
            initX5();
        }
    }

    private String getChannel() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData == null ? "" : appInfo.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Umeng statistics and push. The device token is stored as "pushToken", which
     * NetServer.updatePushToken sends to the backend; custom messages go to
     * UmengNotificationService.
     */
    public void initPushSDK() {
        UMConfigure.init(this, UMENG_APP_KEY, SpUtils.getString("CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SpUtils.put(MyApplication.this, "pushToken", deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
                Logger.logDebug(TAG, "push register failed: " + code + " " + msg);
            }
        });
    }

    /** Tencent X5 WebView core, used by the web screens (QbSdk.isX5Core). */
    public void initX5() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Logger.logDebug(TAG, "X5 core loaded: " + isX5);
            }
        });
    }

    /** AMap location privacy consent; HomeActivity calls it before the map screens are used. */
    public void initAmap() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    /** Xiaohongshu share SDK; the share screens call it again when a share fails unregistered. */
    public void initXhs() {
        XhsShareSdk.registerApp(this, XHS_APP_KEY);
    }

    /** Kuaishou share API, made on first use by the share screens. */
    public void initKuaishou() {
        mKwaiOpenAPI = new KwaiOpenAPI(this);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public TaskExecutor getThreadPoolUtils() {
        return threadPoolUtils;
    }

    /** Logged in means a non-empty token is stored, as BaseActivity.isLogin checks. */
    public boolean islogin() {
        return !TextUtils.isEmpty(SpUtils.getString("Token"));
    }

    /** Screens of the login flow register here so that finish() closes them all once logged in. */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void finish() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    public Activity getHomeActivity() {
        return homeActivity;
    }

    public void setHomeActivity(Activity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public long getParentId() {
        return userInfo.getParentId();
    }

    public AgentUserInfoResp getUserInfoResp() {
        return userInfoResp;
    }

    public void setUserInfoResp(AgentUserInfoResp userInfoResp) {
        this.userInfoResp = userInfoResp;
    }

    public void setAgentUsers(List<AgentUsersResp> agentUsers) {
        this.agentUsers = agentUsers;
    }

    public List<AgentUsersResp> getAgentUsers() {
        return agentUsers;
    }

    public KidInfoEntity getKidInfoEntity() {
        return kidInfoEntity;
    }

    /**
     * Selecting a kid also makes its kid id, device id and model the current ones, since some
     * screens select a kid only this way and others then read getKidId()/getKidDeviceId().
     */
    public void setKidInfoEntity(KidInfoEntity kidInfoEntity) {
        this.kidInfoEntity = kidInfoEntity;
        if (kidInfoEntity != null) {
            kidId = kidInfoEntity.kidId;
            if (kidInfoEntity.deviceInfo != null) {
                deviceId = kidInfoEntity.deviceInfo.deviceId;
                model = kidInfoEntity.deviceInfo.model;
            } else {
                deviceId = 0;
                model = null;
            }
        }
    }

    public List<KidInfoEntity> getKidInfoEntityList() {
        return kidInfoEntityList;
    }

    public void setKidInfoEntityList(List<KidInfoEntity> kidInfoEntityList) {
        this.kidInfoEntityList = kidInfoEntityList;
    }

    public long getKidId() {
        return kidId;
    }

    public void setKidId(long kidId) {
        this.kidId = kidId;
    }

    public long getKidDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getKidPosition() {
        return kidPosition;
    }

    public void setKidPosition(int kidPosition) {
        this.kidPosition = kidPosition;
    }

    public int getControlledType() {
        return controlledType;
    }

    public void setControlledType(int controlledType) {
        this.controlledType = controlledType;
    }

    public boolean isOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /** Milliseconds left before another SMS code may be requested. */
    public long getCodeDownTime() {
        return codeDownTime;
    }

    public void setCodeDownTime(long codeDownTime) {
        this.codeDownTime = codeDownTime;
    }

    /**
     * Keeps the SMS countdown running on the application after the code screen is gone, so the
     * login screens see the time left when they come back.
     */
    public void downTime() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeTimer = new CountDownTimer(codeDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeDownTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                codeDownTime = 0;
            }
        };
        codeTimer.start();
    }
}
