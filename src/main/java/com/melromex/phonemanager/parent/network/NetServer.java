/*
 * Wraps the app's backend calls as RxJava Observables built with RxHttp, behind a lazily created
 * singleton reached through getInstance. Most methods first ask NetworkChecker whether the device
 * is online and, if not, return an Observable that fails with the localized no-network message,
 * and nothing is sent. The rest build the request straight away. Calls to the main service attach
 * the map from getHeader, which re-reads the stored token, push token, parent id and device id on
 * every call. Agent-console calls attach only the stored AgentToken. A few void methods subscribe
 * themselves and drop or log the result, and checkNetwork walks a chain of fallback hosts, storing
 * the first that answers as Config.BASE_URL.
 */
package com.melromex.phonemanager.parent.network;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.RxHttpBodyParam;
import com.melromex.phonemanager.parent.RxHttpFormParam;
import com.melromex.phonemanager.parent.RxHttpJsonParam;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateCodeEntity;
import com.melromex.phonemanager.parent.entity.ActivateEntity;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.AppletEntity;
import com.melromex.phonemanager.parent.entity.AwardDetailsEntity;
import com.melromex.phonemanager.parent.entity.AwardEntity;
import com.melromex.phonemanager.parent.entity.AwardHistoryEntity;
import com.melromex.phonemanager.parent.entity.AwardIconEntity;
import com.melromex.phonemanager.parent.entity.BrowserControlEntity;
import com.melromex.phonemanager.parent.entity.BrowserLogsEntity;
import com.melromex.phonemanager.parent.entity.CallWhiteEntity;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.CarefulControlListEntity;
import com.melromex.phonemanager.parent.entity.CarefulControlListV5Entity;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.entity.ChatEntity;
import com.melromex.phonemanager.parent.entity.ChildStudyPlanDataEntity;
import com.melromex.phonemanager.parent.entity.DailyAppDetailsEntity;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.FixedScreenEntity;
import com.melromex.phonemanager.parent.entity.HeadIconEntity;
import com.melromex.phonemanager.parent.entity.HomeDataEntity;
import com.melromex.phonemanager.parent.entity.HomeStudySituationEntity;
import com.melromex.phonemanager.parent.entity.InterceptAppEntity;
import com.melromex.phonemanager.parent.entity.JoinFamilyEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.KidRegionInfoEntity;
import com.melromex.phonemanager.parent.entity.LocaitonEntity;
import com.melromex.phonemanager.parent.entity.LockScreenEntity;
import com.melromex.phonemanager.parent.entity.LoginEntity;
import com.melromex.phonemanager.parent.entity.LoginLogEntity;
import com.melromex.phonemanager.parent.entity.MessageEntity;
import com.melromex.phonemanager.parent.entity.NetWorkEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.entity.OrderEntity;
import com.melromex.phonemanager.parent.entity.ParentAppVersionResp;
import com.melromex.phonemanager.parent.entity.ParentCodeEntity;
import com.melromex.phonemanager.parent.entity.ParentEntity;
import com.melromex.phonemanager.parent.entity.PayRespEntity;
import com.melromex.phonemanager.parent.entity.PermissionEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppsEntity;
import com.melromex.phonemanager.parent.entity.PlanEntity;
import com.melromex.phonemanager.parent.entity.PointsDataEntity;
import com.melromex.phonemanager.parent.entity.PositionEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordDetailsEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordEntity;
import com.melromex.phonemanager.parent.entity.PromiseTotalEntity;
import com.melromex.phonemanager.parent.entity.PunishmentEntity;
import com.melromex.phonemanager.parent.entity.RecommendVideosEntity;
import com.melromex.phonemanager.parent.entity.SearchBlackAppEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.entity.SelfSportEntity;
import com.melromex.phonemanager.parent.entity.SelfStatusEntity;
import com.melromex.phonemanager.parent.entity.ShareTotalEntity;
import com.melromex.phonemanager.parent.entity.StudyDateDetails;
import com.melromex.phonemanager.parent.entity.StudyDateLogEntity;
import com.melromex.phonemanager.parent.entity.StudyGradeEntity;
import com.melromex.phonemanager.parent.entity.StudyRecordDetails;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.TemporaryEntity;
import com.melromex.phonemanager.parent.entity.TorraVelEntity;
import com.melromex.phonemanager.parent.entity.TorraVelListEntity;
import com.melromex.phonemanager.parent.entity.UnbindEntity;
import com.melromex.phonemanager.parent.entity.UnbindPasswordEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.entity.VipControlledModuleEntity;
import com.melromex.phonemanager.parent.entity.VipGoodEntity;
import com.melromex.phonemanager.parent.entity.WeeklyDetailsEntity;
import com.melromex.phonemanager.parent.entity.WeeklyEntity;
import com.melromex.phonemanager.parent.entity.WeeklyListEntity;
import com.melromex.phonemanager.parent.network.req.ActivateDeviceReq;
import com.melromex.phonemanager.parent.network.req.ElasticTaskConfReq;
import com.melromex.phonemanager.parent.network.req.MotionplanrecordsReq;
import com.melromex.phonemanager.parent.network.req.PromisesRecordReq;
import com.melromex.phonemanager.parent.network.req.StudyControlReq;
import com.melromex.phonemanager.parent.network.response.AccountListResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsPageResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsStatResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodesResp;
import com.melromex.phonemanager.parent.network.response.ActivateDeviceResp;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.network.response.AgentUsersResp;
import com.melromex.phonemanager.parent.network.response.AppVersionResp;
import com.melromex.phonemanager.parent.network.response.BrokerageResp;
import com.melromex.phonemanager.parent.network.response.BrokerageWithdrawLogResp;
import com.melromex.phonemanager.parent.network.response.CancelactivatesCResp;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.network.response.ElasticTaskResp;
import com.melromex.phonemanager.parent.network.response.ExportActivateCodeLogDetailsResp;
import com.melromex.phonemanager.parent.network.response.ExportActivateCodeLogResp;
import com.melromex.phonemanager.parent.network.response.ExtensionDatailsResp;
import com.melromex.phonemanager.parent.network.response.ExtensionStatResp;
import com.melromex.phonemanager.parent.network.response.FamilyPolicySegmentWeekReq;
import com.melromex.phonemanager.parent.network.response.ImageWordResp;
import com.melromex.phonemanager.parent.network.response.JoinCodeResp;
import com.melromex.phonemanager.parent.network.response.KidActivateEntity;
import com.melromex.phonemanager.parent.network.response.KidDeviceResp;
import com.melromex.phonemanager.parent.network.response.KidstudyvideohistorysResp;
import com.melromex.phonemanager.parent.network.response.LearningStatsResp;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.network.response.MarketingDataResp;
import com.melromex.phonemanager.parent.network.response.MarketingOrderListResp;
import com.melromex.phonemanager.parent.network.response.MarketingRegisterListResp;
import com.melromex.phonemanager.parent.network.response.MemoryPoolResp;
import com.melromex.phonemanager.parent.network.response.MotionDevicesResp;
import com.melromex.phonemanager.parent.network.response.MotionplanRecordsDetailsResp;
import com.melromex.phonemanager.parent.network.response.MotionplanRecordsDetailsWeekResp;
import com.melromex.phonemanager.parent.network.response.MotionplanRecordsResp;
import com.melromex.phonemanager.parent.network.response.ParentNoticesResp;
import com.melromex.phonemanager.parent.network.response.ParentResp;
import com.melromex.phonemanager.parent.network.response.PicAnswerAuthorizationResp;
import com.melromex.phonemanager.parent.network.response.RecommendVideoLogResp;
import com.melromex.phonemanager.parent.network.response.SelfClockInListResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanHomeDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanLogListResp;
import com.melromex.phonemanager.parent.network.response.SportLogResp;
import com.melromex.phonemanager.parent.network.response.StudyControlResp;
import com.melromex.phonemanager.parent.network.response.StudyCurrentLearnPathResp;
import com.melromex.phonemanager.parent.network.response.StudyGrageResp;
import com.melromex.phonemanager.parent.network.response.StudyHomeWordStatisticsResp;
import com.melromex.phonemanager.parent.network.response.StudyProgressResp;
import com.melromex.phonemanager.parent.network.response.SubjectKnowledgeStatus;
import com.melromex.phonemanager.parent.network.response.TaskRateResp;
import com.melromex.phonemanager.parent.network.response.UploadFileResp;
import com.melromex.phonemanager.parent.push.PushMsgResp;

import app.util.DateUtils;
import app.util.Logger;
import app.util.NetworkChecker;
import app.util.SpUtils;
import device.DeviceIdUtil;
import event.StatusEvent;
import io.reactivex.rxjava3.core.Observable;
import model.ActivateCodeInfo;
import okhttp3.CacheControl;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state. Each method assembles a fresh RxHttp request and hands it back
 * unsubscribed, so nothing goes over the wire until the caller subscribes; the void methods are
 * the exception, because they subscribe themselves. The only shared state is the singleton field
 * below and the preferences that getHeader, checkNetwork, douyinSearch and getRequestUserAgent
 * read or write.
 */
public class NetServer {
    /**
     * The single instance. getInstance assigns it on the first call that finds it null, and no
     * code in this class clears or replaces it afterwards.
     */
    private static NetServer mNetworkUtils;

    /**
     * Creates the instance lazily on first use and returns that same object on every later call,
     * so callers can keep or re-fetch it freely.
     */
    public static NetServer getInstance() {
        if (mNetworkUtils == null) {
            mNetworkUtils = new NetServer();
        }
        return mNetworkUtils;
    }

    /**
     * Private so that callers go through getInstance. It sets nothing up, because every request is
     * assembled inside the method that sends it.
     */
    private NetServer() {

    }

    /**
     * Posts the given authorization code to the phone-bind-wx endpoint with the common headers.
     * Unlike most calls here, it parses the whole reply into DataNullResp with toObservable
     * instead of going through toObservableResponse.
     */
    public Observable<DataNullResp> bindWechat(String code) {
        // This guard opens most methods. When NetworkChecker reports no network, no request is
        // built: the caller gets an Observable that fails at once with a plain Throwable whose
        // message is the localized status_no_network text. The subscriber's error path therefore
        // runs without any server contact, and a caller can show that message directly.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // A relative path, so the request goes to RxHttp's default domain. Calls below that spell
        // out a full https URL go straight to that host instead, and the relative ones do not.
        return RxHttp.postJson("/api/biz/v2/auth/phone-bind-wx")
                .add("code", code)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }


    /**
     * The phone string is concatenated into the path with no encoding. For example, 5550100 yields
     * /api/biz/v2/isregisters/5550100/parents. The reply is read as a bare Integer and passed on
     * to the caller unchanged.
     */
    public Observable<Integer> checkPhone(String phone) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/isregisters/" + phone + "/parents")
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class);
    }

    /**
     * The type is appended after name= by string concatenation rather than through add, so it
     * reaches the server exactly as given, without URL encoding. The reply is parsed as a list of
     * AdEntity.
     */
    public Observable<List<AdEntity>> banner(String type) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/lides/list?name=" + type)
                .addAllHeader(getHeader())
                .toObservableResponseList(AdEntity.class);
    }

    /**
     * Sends to the full learning-gateway URL and bypasses the default domain. userId is not a
     * parameter: it is read from MyApplication's selected kid while the request is built, so the
     * change applies to whichever kid is selected at that moment. planId, studyType and isAi are
     * forwarded as given.
     */
    public Observable<DataNullResp> changeStudyType(long planId, int isAi, int studyType) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("https://ai-class-api.vendor.example:20443/ai-class-gateway/api/parent/dynamicplan/changeStudyType")
                .add("userId", MyApplication.getMyApplication().getKidId())
                .add("planId", planId)
                .add("studyType", studyType)
                .add("isAi", isAi)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }


    /**
     * Approves the unlock application whose id is the last path segment. The JSON body has no
     * fields, so the id and the common headers are all the server receives. getApplyUnlockStatus
     * reads the state of the same id.
     */
    public Observable<DataNullResp> agreeUnlock(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/applyunlockscreens/approval/" + id)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Sends a PUT to stopPlan with the plan id in the path and no body fields. stopPlan (POST to
     * apply/stopPlan) and refuseStopPlan (POST to refuse/stopPlan) address the same plan id on
     * neighbouring self-discipline paths.
     */
    public Observable<DataNullResp> applyStopPlan(long planId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.putJson("/api/biz/v5/self-discipline/stopPlan/" + planId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Takes no arguments. The kid id in the path is read from MyApplication when this method runs,
     * not when the Observable is subscribed, so switching kids between the two does not change the
     * target.
     */
    public Observable<DataNullResp> changeElasticModel() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/kids/change/elasticModel/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * setBody serializes the whole SelfLocationEntity as the request body through RxHttp's
     * converter, instead of copying chosen fields with add. updateParentRegion sends the same kind
     * of body with PUT, and deleteParentRegion removes one by id.
     */
    public Observable<DataNullResp> addParentRegion(SelfLocationEntity entity) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postBody("/api/biz/v1/add-parent-region")
                .addAllHeader(getHeader())
                .setBody(entity)
                .toObservable(DataNullResp.class);
    }

    /**
     * Returns a paged list of activation codes. codeType is boxed, so a caller with no type filter
     * passes null, and the body then carries codeType as null next to page and limit. The reply is
     * unwrapped into ActivateEntity.
     */
    public Observable<ActivateEntity> activateList(int page, int limit, Integer codeType) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/ac-code/list")
                .add("page", page)
                .add("limit", limit)
                .add("codeType", codeType)
                .addAllHeader(getHeader())
                .toObservableResponse(ActivateEntity.class);
    }

    /**
     * Agent-console request with no offline guard and no getHeader map. Its only header is token
     * from the AgentToken preference, which is separate from the Token preference getHeader uses
     * for the main service. The old and new passwords are sent as given, with no local comparison
     * or validation.
     */
    public Observable<String> changePwd(String oldPwd, String newPwd) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/password")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("oldPassword", oldPwd)
                .add("newPassword", newPwd)
                .toObservableResponse(String.class);
    }

    /**
     * Chooses between create and update on one flag. True routes to addAgentAccount (POST) and
     * false to notifyAgentAccount (PUT). Both send the same serialized Databean to the same
     * agentusers path with the AgentToken header.
     */
    public Observable<String> agentAccount(AccountListResp.Databean data, boolean createNew) {
        if (createNew) {
            return addAgentAccount(data);
        } else {
            return notifyAgentAccount(data);
        }
    }

    /**
     * Gson serializes the whole Databean into a JSON string, and addAll merges its top-level
     * fields into the JSON body. The wire names are therefore the ones Gson derives from the
     * class, and fields that Gson's default settings skip, such as nulls, are absent from the
     * request.
     */
    private Observable<String> addAgentAccount(AccountListResp.Databean data) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/agentusers")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .addAll(new Gson().toJson(data))
                .toObservableResponse(String.class);
    }

    /**
     * Identical body and header to addAgentAccount. Only the HTTP method differs, PUT instead of
     * POST, so a change to the payload shape must be made in both methods.
     */
    private Observable<String> notifyAgentAccount(AccountListResp.Databean data) {
        return RxHttp.putJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/agentusers")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .addAll(new Gson().toJson(data))
                .toObservableResponse(String.class);
    }


    /**
     * Copies only the app name and package name out of the entity, plus the kid id argument. Any
     * other field on PersonalAppEntity is not sent. getBlackApps reads the list back and
     * deleteBlackAppList removes an entry.
     */
    public Observable<DataNullResp> addBlackApp(long kidId, PersonalAppEntity entity) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("api/biz/v1/app-black-lists")
                .add("kidId", kidId)
                .add("appName", entity.getAppName())
                .add("packageName", entity.getPackageName())
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Adds the url list to the selected kid's website settings, under the filter model given in
     * type. It returns the saved entries as a list of BrowserControlEntity.DataBean, and
     * deleteBrowserEntity removes one of them by its id.
     */
    public Observable<List<BrowserControlEntity.DataBean>> addBrowserEntity(int type, List<String> urls) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/kidwebsiteinfos")
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .add("websiteFilterModel", type)
                .add("urls", urls)
                .addAllHeader(getHeader())
                .toObservableResponseList(BrowserControlEntity.DataBean.class);
    }

    /**
     * Creates a controlled mode. title goes out as name, colour as modeColour and the app ids as
     * controlledAppIdList. editCarefulControlModel sends the same fields with PUT, plus the mode
     * id.
     */
    public Observable<String> addCarefulControlModel(String title, String colour, long kidId, List<Long> myAppIdList) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/parent/parent-controlledmodes")
                .add("modeColour", colour)
                .add("name", title)
                .add("kidId", kidId)
                .add("controlledAppIdList", myAppIdList)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Attaches a list of the kid's app ids to a family time policy under the given type.
     * getControlAppList reads such a list back by kid id and policy id.
     */
    public Observable<String> addControlAppList(long kidId, int type, List<Long> myApplist) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/familytimepolicyapps")
                .add("kidId", kidId)
                .add("type", type)
                .add("myAppIdList", myApplist)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * The kid id is in the path and the icon entity is the whole body. editExchange posts the same
     * kind of body to the update path beneath it, and deleteExchange removes one by its own id.
     */
    public Observable<String> addExchange(long kidId, AwardIconEntity entity) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postBody("/api/biz/v2/kids/" + kidId + "/exchanges")
                .setBody(entity)
                .addAllHeader(getHeader()).toObservableResponse(String.class);
    }

    /**
     * Every new entry goes out with status fixed at 0; editFixedScreens and ocFixedScreens change
     * status later on the update path. beginTime and endTime are plain ints passed through
     * unchanged, with no check that begin precedes end. acrossDay is how a range past midnight is
     * told apart.
     */
    public Observable<String> addFixedScreens(long kidId, int beginTime, int endTime, int isUsePhone, int acrossDay) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/fixedscreens")
                .add("kidId", kidId)
                .add("beginTime", beginTime)
                .add("endTime", endTime)
                .add("isUsePhone", isUsePhone)
                .add("acrossDay", acrossDay)
                .add("status", 0)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Creates a kid record from name, sex, membership and birthday and returns the server's
     * Integer reply. birthday is a String passed through in whatever format the caller built it.
     * editKid later sends the same fields plus kidId and screenIsUsephone.
     */
    public Observable<Integer> addKid(String kidName, int sex,String membership,String birthday) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/save")
                .add("name", kidName)
                .add("sex", sex)
                .add("membership",membership)
                .add("birthday",birthday)
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class);
    }

    /**
     * Agent call that registers a parent account. account is sent as phone and confirm as
     * confirmPhone, and the two values are not compared here before sending.
     */
    public Observable<String> addParentAccount(String account, String confirm) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/parentaccount/add")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("phone", account)
                .add("confirmPhone", confirm)
                .toObservableResponse(String.class);
    }

    /**
     * Switches the kid to the controlled mode modId, with both ids in the path and no body.
     * applyCancel posts to a sibling path built the same way, but also puts the kid id in the
     * body.
     */
    public Observable<String> changeModel(long kidId, int modId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/" + kidId + "/selfControlled/" + modId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Sends the whole exercise list under one key, so a single request carries every entry.
     * getSportPlan reads the exercises back by plan id.
     */
    public Observable<DataNullResp> addSportPlan(List<SelfSportEntity> list) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/selfdisciplineplan5exercises")
                .add("selfDisciplinePlan5ExerciseList", list)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Creates a template. planTitle and description are sent as promiseName and
     * promiseDescription, with reward and punishment as ints. notifySelfdisciplinetemplates
     * updates one with PUT using the same field names.
     */
    public Observable<DataNullResp> addSelfdisciplinetemplates(String planTitle, String description, int reward, int punishment) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/selfdisciplinetemplates")
                .add("promiseName", planTitle)
                .add("promiseDescription", description)
                .add("reward", reward)
                .add("punishment", punishment)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * The PromisesRecordReq is the entire body via setBody. signSelfPlan sends the same request
     * type to the sign path, so one request object can feed either call.
     */
    public Observable<DataNullResp> addSelfPlan(PromisesRecordReq req) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postBody("/api/biz/v5/self-discipline/plan")
                .setBody(req)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Submits an agent application. The three strings are sent as applyReason, realName and phone,
     * with no local validation, and the reply is parsed whole into DataNullResp.
     */
    public Observable<DataNullResp> agentApply(String realName, String reason, String phone) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/agentApply")
                .add("applyReason", reason)
                .add("realName", realName)
                .add("phone", phone)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Binds an email using two codes in one request: phoneCode for the current phone and emailCode
     * for the new address. Both are sent under their own names together with the phone and the
     * email.
     */
    public Observable<DataNullResp> bindEmail(String phone, String phoneCode, String email, String emailCode) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/auth/bind-email")
                .add("phone", phone)
                .add("phoneCode", phoneCode)
                .add("email", email)
                .add("emailCode", emailCode)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Multipart upload of the file at path, as form field file, to the gateway's audioToText
     * endpoint, with the current parent id as the last URL segment. The connect and read timeouts
     * are raised to 60 seconds (60000 ms), and the reply is the recognized text as a String.
     */
    public Observable<String> audioToText(String path) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postForm("https://ai-class-api.vendor.example:20443/ai-class-gateway/api/children/asr/audioToText/" + MyApplication.getMyApplication().getParentId())
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .connectTimeout(60000)
                .readTimeout(60000)
                .readTimeout(60000)
                .addFile("file", new File(path))
                .toObservableResponse(String.class);
    }

    /**
     * Sends only the kid id in the body and reads the reply as a String. getTemporaryAppList is
     * the GET that reads a related list back.
     */
    public Observable<String> addTemporaryAppList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/parent-end/api/api/biz/v3/familytimepolicyapps-01")
                .add("kidId", kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Starts a new work-order conversation and is reached from the public uploadChat when
     * workOrderId is 0. It has no offline guard. Connect, read and write timeouts are all 90
     * seconds (90000 ms), matching the reply path for existing orders.
     */
    private Observable<DataNullResp> uploadChat(int type, String text, String url) {
        return RxHttp.postJson("/api/biz/v1/parentWorkOrder/save")
                .add("replyType", type)
                .add("replyContent", text)
                .add("replyUrl", url)
                .addAllHeader(getHeader())
                .connectTimeout(90000)
                .readTimeout(90000)
                .writeTimeout(90000)
                .toObservable(DataNullResp.class);
    }

    /**
     * Agent withdrawal request. money is a double sent as a JSON number, for example 12.5, and
     * remark is always sent as an empty string.
     */
    public Observable<DataNullResponse> agentwalletapplys(double money) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/agentwalletapplys/apply")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("applyMoney", money)
                .add("remark", "")
                .toObservable(DataNullResponse.class);
    }

    /**
     * On a GET, RxHttp places add values in the query string, so page and limit arrive as query
     * parameters on the export log list. The reply is unwrapped into ExportActivateCodeLogResp.
     */
    public Observable<ExportActivateCodeLogResp> activatecodesLog(int page, int limit) {
        return RxHttp.get("https://api.vendor.example:10443/agent/v20/api/biz/v1/activatecodes/exports")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("limit", limit)
                .add("page", page)
                .toObservableResponse(ExportActivateCodeLogResp.class);
    }

    /**
     * The export record id is the last path segment. The reply is a list of
     * ExportActivateCodeLogDetailsResp, one per exported code.
     */
    public Observable<List<ExportActivateCodeLogDetailsResp>> activatecodesLogDetails(int id) {
        return RxHttp.get("https://api.vendor.example:10443/agent/v20/api/biz/v1/activatecodes/exports/" + id)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(ExportActivateCodeLogDetailsResp.class);
    }

    /**
     * Grants an activation code to a parent. phone and confirm go out as phone and confirmPhone
     * and are not compared here. deviceId is boxed, so null is accepted and sent as null.
     */
    public Observable<String> accreditParentAccount(String phone, String confirm, int vipGoodsId, Long deviceId) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v2/activateCode/authorize")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("phone", phone)
                .add("confirmPhone", confirm)
                .add("vipGoodsId", vipGoodsId)
                .add("deviceId", deviceId)
                .toObservableResponse(String.class);
    }

    /**
     * Probes baseUrl and, if it answers, makes it the active base; if not, it retries with the
     * next fallback host. It is fire and forget: the outcome is visible only through
     * Config.BASE_URL and the ip and ipTime preferences. Starting with nextLevel 0 walks the whole
     * chain.
     */
    public void checkNetwork(String baseUrl, int nextLevel) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            // When offline, it returns at once: nothing is probed, no fallback is tried, and
            // Config.BASE_URL keeps its value.
            return;
        }
        // Probes with connect and read timeouts of 3 seconds (3000 ms), so an unreachable host
        // fails quickly before the next one is tried.
        RxHttp.get(baseUrl + "/api/biz/v1/check/onlinne")
                .addAllHeader(getHeader())
                .connectTimeout(3 * 1000)
                .readTimeout(3 * 1000)
                .readTimeout(3 * 1000)
                .toObservableResponse(String.class)
                .subscribe(s -> {
                    // A value reaching onNext switches Config.BASE_URL to this host and persists
                    // it with the time in whole seconds. For example, a clock reading of 1234567
                    // ms stores ipTime 1234.
                    Config.BASE_URL = baseUrl;
                    SpUtils.put(MyApplication.getMyApplication(), "ip", baseUrl);
                    SpUtils.put(MyApplication.getMyApplication(), "ipTime", System.currentTimeMillis() / 1000L);
                }, e -> {
                    // On failure, try the next fallback server
                    try {
                        // nextLevel is the position in the chain. 0 tries the first fallback and
                        // passes 1; 1 tries the second and passes 2; 2 or any other value stops. A
                        // start from 0 therefore probes at most three hosts, and if all fail,
                        // Config.BASE_URL keeps its previous value.
                        if (nextLevel == 0) {
                            checkNetwork("https://api32.vendor.example:10443/parent/v27", 1);
                        } else if (nextLevel == 1) {
                            checkNetwork("https://api22.vendor.example:10443/parent/v27", 2);
                        }
                    } catch (Exception ex) {
                        // An exception raised while launching the next probe is logged, and the
                        // chain ends there.
                        Logger.logException(ex);
                    }
                });
    }

    /**
     * The kid id appears twice, in the path and again in the body, with modId only in the path.
     */
    public Observable<String> applyCancel(long kidId, int modId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/" + kidId + "/applyCancel/" + modId)
                .add("kidId", kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Posts a set of week segments to checkSegment, with the same fields editCarefulAndFlexible
     * saves. familyTimePolicyId is sent exactly as given, including 0 or -1, because this method
     * has no branch for those values.
     */
    public Observable<String> checkTime(long parentControlledModeId, long kidId, int isFlexibleMode, List<CarefulCheckTimeEntity.WeekData> weekDataList, long familyTimePolicyId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/familytimepolicys/checkSegment")
                .add("parentControlledModeId", parentControlledModeId)
                .add("kidId", kidId)
                .add("isFlexibleMode", isFlexibleMode)
                .add("weekDataList", weekDataList)
                .add("familyTimePolicyId", familyTimePolicyId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * type is added with a null value, so the body carries the key with no type in it, and the
     * reply is read as a String.
     */
    public Observable<String> clearMessage() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v2/empty-parentnotifys/delete")
                .add("type", null)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Agent call that cancels one activation code, identified only by the id in the path, and
     * parses the whole reply into DataNullResponse.
     */
    public Observable<DataNullResponse> activateCodeCancel(int cordId) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/activateCode/cancel/" + cordId)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservable(DataNullResponse.class);
    }

    /**
     * Agent call that activates a device from its scanned qrcode for the goods id vipGoodsId. The
     * reply is unwrapped as a String.
     */
    public Observable<String> activate(String qrcode, int vipGoodsId) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v2/activates/devices")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("qrCode", qrcode)
                .add("vipGoodsId", vipGoodsId)
                .toObservableResponse(String.class);
    }

    /**
     * The count appears twice, in the path and again as exportCount in the query, together with
     * vipGoodsId. The reply is the list of exported code strings.
     */
    public Observable<List<String>> activatecodes(int count, int vipGoodsId) {
        return RxHttp.get("https://api.vendor.example:10443/agent/v20/api/biz/v2/exports/" + count + "/activatecodes")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("exportCount", count)
                .add("vipGoodsId", vipGoodsId)
                .toObservableResponseList(String.class);
    }

    /**
     * Agent cancellation keyed by both the code and the qrCode. Unlike activateCodeCancel, it
     * unwraps a CancelactivatesCResp instead of the whole-body DataNullResponse.
     */
    public Observable<CancelactivatesCResp> cancelactivates(String code, String qrCode) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/cancelactivates")
                .add("qrCode", qrCode)
                .add("code", code)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponse(CancelactivatesCResp.class);
    }

    /**
     * Closes the kid's lock screen, with the id in the path and an empty body. openLockScreens
     * posts to kids/lockscreens with a lockDate to start one.
     */
    public Observable<String> closeLockScreens(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/lockscreens/" + unionId + "/close")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * Sends a PUT to the plan path with no body fields and unwraps the PromiseRecordEntity in the
     * reply. openPlan sends the same id in a body to open-plan.
     */
    public Observable<PromiseRecordEntity> closePlan(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.putJson("/api/biz/v3/self-discipline/plan/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseRecordEntity.class);
    }
    /**
     * Closes the punishment for the kid id in the path. openPunishment opens it through the
     * sibling open path, and getPunishment reads its state.
     */
    public Observable<String> closePunishment(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/" + unionId + "/lorreVexPunishment/closes")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * Closes the kid's temporary time policy. openTemporary creates one with a lockDate, and
     * getTemporary reads it.
     */
    public Observable<String> closeTemporary(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.
                    error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/" + unionId + "/familytemporarytimepolicys/closes")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * The lint suppression covers the Disposable that subscribe returns and that is dropped here.
     * The caller gets nothing back, so it cannot cancel or observe this request.
     */
    @SuppressLint("CheckResult")
    public void closeWeekReport() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        // The subscribe call gives an empty error handler. A failed request is therefore ignored
        // and does not reach the caller.
        RxHttp.get("/api/biz/parent/offKidWeekReport")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class).subscribe(s -> {
                }, e -> {});
    }
    /**
     * Signs the plan, with planId in the body, and returns the server's Integer reply unchanged.
     */
    public Observable<Integer> contractPlan(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/self-discipline/sign")
                .add("planId", id)
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class);
    }
    /**
     * Posts an empty body to the family group path and returns the reply as a Long.
     */
    public Observable<Long> createGroup() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/family/group")
                .addAllHeader(getHeader())
                .toObservableResponse(Long.class);
    }
    /**
     * Posts to the write-off path with no body fields. The only identification is the token and
     * parentId carried in the common headers.
     */
    public Observable<String> deleteAccount() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/write-off")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * Agent DELETE that carries a JSON body of grantTime and deviceId. It reads the token through
     * SpUtils.getValue rather than getString, which the other agent calls use.
     */
    public Observable<String> deleteActivateCodeGrants(int deviceId, String grantTime) {
        return RxHttp.deleteJson("https://api.service.example:10443/agent/v20/api/biz/v1/activatecodegrants")
                .addHeader("token", SpUtils.getValue("AgentToken"))
                .add("grantTime", grantTime)
                .add("deviceId", deviceId)
                .toObservableResponse(String.class);
    }
    /**
     * DELETE with the entry id in the path and no body fields. The reply is parsed whole into
     * DataNullResp.
     */
    public Observable<DataNullResp> deleteBlackAppList(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v1/app-black-lists/" + unionId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * DELETE of one website entry by the id that addBrowserEntity returned in its list.
     */
    public Observable<DataNullResp> deleteBrowserEntity(int id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.
                    error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v1/kidwebsiteinfos/" + id)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * DELETE of one call white-list entry by id. editCallWhiteList is the call that adds or
     * changes entries.
     */
    public Observable<DataNullResp> deleteCallWhiteList(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v1/call-white-list/" + unionId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * Deletes the family time policy with this id through the delete path.
     */
    public Observable<String> deleteCarefulAndFlexible(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v3/familytimepolicys/delete/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * Deletes the controlled mode with this id. addCarefulControlModel and editCarefulControlModel
     * create and change modes.
     */
    public Observable<String> deleteCarefulControlModel(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v1/parent/parentcontrolledmodes/delete/" + unionId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * One Phone argument serves both branches. When isEmail is true it is sent as email to
     * email-verifi; otherwise it is sent as phone to phone-verifi. In both cases the code goes out
     * as verificationCode.
     */
    public Observable<String> deleteCheckPhone(String Phone, String code, boolean isEmail) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        if (isEmail) {
            return RxHttp.postJson("/api/biz/person/account/email-verifi")
                    .add("email", Phone)
                    .add("verificationCode", code)
                    .addAllHeader(getHeader())
                    .toObservableResponse(String.class);
        }
        return RxHttp.postJson("/api/biz/person/account/phone-verifi")
                .add("phone", Phone)
                .add("verificationCode", code)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * Removes the exchange by posting to its delete path rather than by sending a DELETE request.
     */
    public Observable<String> deleteExchange(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v2/exchanges/" + unionId + "/delete")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * Batch delete. The first argument is sent as kidId and the id list as fixedScreenIds, so
     * several entries go in one request.
     */
    public Observable<String> deleteFixedScreens(long unionId, List<Long> ids) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/fixedscreens/delete-batch")
                .add("kidId", unionId)
                .add("fixedScreenIds", ids)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * DELETE of a family group by id. quitGroup and removeMember handle a member leaving or being
     * removed instead.
     */
    public Observable<String> deleteGroup(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v3/family/group/" + unionId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * DELETE of a kid record by id, with nothing in the body.
     */
    public Observable<String> deleteKid(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v3/kids/" + unionId + "/delete")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * DELETE of one website list entry. editNetworkList adds or changes entries and getNetworkList
     * reads them.
     */
    public Observable<DataNullResp> deleteNetworkList(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v1/policy-name-list/" + unionId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * DELETE of a parent region by its int id. addParentRegion and updateParentRegion write whole
     * entities.
     */
    public Observable<DataNullResp> deleteParentRegion(int id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v1/delete-parent-region/" + id)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * DELETE of a promise plan by id on the self-discipline path.
     */
    public Observable<String> deletePlan(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v3/self-discipline/promise-plan/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * DELETE with the video id in the path. recommendvideos is the call that adds a
     * recommendation.
     */
    public Observable<DataNullResp> deleteRecommendVideo(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v1/recommendvideos/" + unionId)
                .addAllHeader(getHeader())
                .addHeader("token",SpUtils.getValue("Token"))
                .toObservable(DataNullResp.class);
    }
    /**
     * Reads the online state of the kid's device as an Integer. The value is returned raw and is
     * not mapped to a status here.
     */
    public Observable<Integer> deviceStatus(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kid-device/online/" + unionId)
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class);
    }
    /**
     * Posts an empty body to the overhaul path for the device id given, and parses the whole reply
     * into DataNullResp.
     */
    public Observable<DataNullResp> devicesOverhaul(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/devices/overhaul/" + unionId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * Searches short videos by keyword. The search id sent as deviceId is generated once, stored,
     * and reused on later searches, so the server sees one stable id for as long as the preference
     * is kept.
     */
    public Observable<List<DouyinSearchResp>> douyinSearch(String name) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        // Create and store a search device id on first use
        String douyinId = SpUtils.getString(MyApplication.getInstance(), "douyinId");
        // On first use, an empty stored value triggers generation from the current clock and the
        // kid device id. The result is saved before the request is even built, so it persists even
        // if this request fails.
        if (TextUtils.isEmpty(douyinId)) {
            douyinId = System.currentTimeMillis() + MyApplication.getMyApplication().getKidDeviceId() + "";
            SpUtils.putString(MyApplication.getInstance(), "douyinId", douyinId);
        }
        return RxHttp.postJson("/api/biz/v1/douyin/search")
                .addAllHeader(getHeader())
                .add("deviceId", douyinId)
                .add("keyword", name)
                .addHeader("token",SpUtils.getValue("Token"))
                .toObservableResponseList(DouyinSearchResp.class);
    }
    /**
     * Sends contentIdList for the kid and the intercepting app interceptAppName to the set path.
     * getApplets reads the same kid-and-app pair back.
     */
    public Observable<OpenControlEntity> editApplets(long unionId, String name, List<Long> contentIdList) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/applet/controls/set")
                .add("kidId", unionId)
                .add("interceptAppName", name)
                .add("contentIdList", contentIdList)
                .addAllHeader(getHeader())
                .toObservableResponse(OpenControlEntity.class);
    }
    /**
     * Sends kidId, contactsName, phone and whiteListId copied from the entity through its getters;
     * nothing else on CallWhiteEntity is sent.
     */
    public Observable<DataNullResp> editCallWhiteList(CallWhiteEntity data) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("api/biz/v1/call-white-list")
                .add("kidId", data.getKidId())
                .add("contactsName", data.getContactsName())
                .add("phone", data.getPhone())
                .add("whiteListId", data.getWhiteListId())
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * v5 save of a time policy with isFlexibleMode fixed at 0. timeList goes out as weekList and
     * the segments as familyPolicySegmentList. The overload that takes FamilyPolicySegmentWeekReq
     * posts to v6 instead.
     */
    public Observable<String> editCareful(long kidId, List<Integer> timeList, List<SegmentEntity> segmentList) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v5/familytimepolicys")
                .add("kidId", kidId)
                .add("isFlexibleMode", 0)
                .add("weekList", timeList)
                .add("familyPolicySegmentList", segmentList)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * PolicyId is a boxed Long and is passed through as it is, so a null reaches the
     * parentControlledModeId field unchanged.
     */
    public Observable<String> editCarefulAndFlexible(Long PolicyId, long kidId, int isFlexibleMode, List<CarefulCheckTimeEntity.WeekData> weekDataList, long FlTimeId) {
        // Saves week data for a policy. Only FlTimeId decides how familyTimePolicyId is filled;
        // every other field goes out the same way in both branches.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        // -1 and 0 both mean there is no policy id, and familyTimePolicyId is then sent as null.
        // Any other value is sent as it is; for example, FlTimeId 15 yields familyTimePolicyId 15.
        if (FlTimeId == -1||FlTimeId==0) {
            return RxHttp.postJson("/api/biz/v3/familytimepolicys")
                    .add("parentControlledModeId", PolicyId)
                    .add("kidId", kidId)
                    .add("isFlexibleMode", isFlexibleMode)
                    .add("weekDataList", weekDataList)
                    .add("familyTimePolicyId", null)
                    .addAllHeader(getHeader())
                    .toObservableResponse(String.class);
        }else {
            return RxHttp.postJson("/api/biz/v3/familytimepolicys")
                    .add("parentControlledModeId", PolicyId)
                    .add("kidId", kidId)
                    .add("isFlexibleMode", isFlexibleMode)
                    .add("weekDataList", weekDataList)
                    .add("familyTimePolicyId", FlTimeId)
                    .addAllHeader(getHeader())
                    .toObservableResponse(String.class);
        }
    }
    /**
     * myAppIdList is sent as controlledAppIdList, and colors as modeColour.
     */
    public Observable<String> editCarefulControlModel(long unionId, long kidId, String name, String colors, List<Long> myAppIdList) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        // PUT that carries the mode id as id, next to the same kidId, name, colour and app list
        // that addCarefulControlModel posts.
        return RxHttp.putJson("/api/biz/v1/parent/parent-controlledmodes")
                .add("id", unionId)
                .add("kidId", kidId)
                .add("name", name)
                .add("modeColour", colors)
                .add("controlledAppIdList", myAppIdList)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * The kid id is in the path and the whole entity is the body. addExchange posts to the
     * collection path instead of to update.
     */
    public Observable<String> editExchange(long kidId, AwardIconEntity data) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postBody("/api/biz/v2/kids/" + kidId + "/exchanges/update")
                .setBody(data)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * The whole list becomes the JSON body via setBody, so one request carries every
     * AwardDetailsEntity in it.
     */
    public Observable<String> editExchangePoint(long kidId, List<AwardDetailsEntity> data) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postBody("/api/biz/v2/kids/" + kidId + "/exchangedetails")
                .setBody(data)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * acrossDay marks a range that runs past midnight.
     */
    public Observable<OpenControlEntity> editFixedScreens(long id, long kidId, int beginTime, int endTime, int isUsePhone, int acrossDay, int status) {
        // Sends every field, status included. ocFixedScreens posts to this same update path with
        // only kidId, id and status when just the on or off state changes.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/fixedscreens/update")
                .add("id", id)
                .add("kidId", kidId)
                .add("beginTime", beginTime)
                .add("endTime", endTime)
                .add("isUsePhone", isUsePhone)
                .add("acrossDay", acrossDay)
                .add("status", status)
                .addAllHeader(getHeader())
                .toObservableResponse(OpenControlEntity.class);
    }
    /**
     * A full kid update: all six fields go out on every call, so whatever the caller passes for
     * unchanged fields is sent as well.
     */
    public Observable<String> editKid(long kidId, String name, int sex, String membership, String birthday, int screenIsUsephone) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/update")
                .add("kidId", kidId)
                .add("name", name)
                .add("sex", sex)
                .add("membership", membership)
                .add("birthday", birthday)
                .add("screenIsUsephone", screenIsUsephone)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * RoleType is sent as parentRole and Role as membership. RoleType is boxed, so null is
     * allowed. unionId is the group id and goes out as familyFlockId.
     */
    public Observable<String> editMember(long id, long unionId, Integer RoleType, String Role) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.putJson("/api/biz/v3/family/group/update")
                .add("id", id)
                .add("familyFlockId", unionId)
                .add("parentRole", RoleType)
                .add("membership", Role)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * Fields are copied from the entity by getter: unionId, websiteName, url and nameListId.
     * Nothing else on NetWorkEntity is sent.
     */
    public Observable<DataNullResp> editNetworkList(NetWorkEntity data) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("api/biz/v1/policy-name-list")
                .add("unionId", data.getUnionId())
                .add("websiteName", data.getWebsiteName())
                .add("url", data.getUrl())
                .add("nameListId", data.getNameListId())
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * source is sent as avatar and name as nickName, with id as parentId. The reply is unwrapped
     * as UserInfoEntity, the same type getParentInfo returns.
     */
    public Observable<UserInfoEntity> editParent(long id, String source, String name) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/info")
                .add("parentId", id)
                .add("avatar", source)
                .add("nickName", name)
                .addAllHeader(getHeader())
                .toObservableResponse(UserInfoEntity.class);
    }
    /**
     * The argument names differ from the wire names: permission becomes isAllow, deadline becomes
     * userTime and ShutDown becomes offlineTime. All three are boxed Integers, so any of them can
     * be null.
     */
    public Observable<String> editPermission(long id, Integer permission, Integer deadline, Integer ShutDown) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.putJson("/api/biz/v1/kid/power-set")
                .add("id", id)
                .add("userTime", deadline)
                .add("isAllow", permission)
                .add("offlineTime", ShutDown)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * Rebinds the account to a new phone, sending the number and its verification code.
     */
    public Observable<String> exchangePhone(String phone, String code) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/binding/mobile")
                .add("phone", phone)
                .add("verificationCode", code)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * 家长操作弹框
     */
    public Observable<FamilyTimePolicyEntity> flexibleDetails(
            long appUserTimeId
    ) {
        // This method and those down to getCurrplan check NetworkChecker.isNetworkConnected
        // instead of isNetworkAvailable. On failure they return the same no-network Throwable.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/familytimepolicys/appusertime/" + appUserTimeId)
                .addAllHeader(getHeader())
                .toObservableResponse(FamilyTimePolicyEntity.class);
    }


    /**
     * 查询定时应用
     */
    public Observable<List<CarefulControlListV5Entity>> familyTimePolicyV5(
            long kidId) {
        // isFlexibleMode goes out as the string 0 here, whereas familyTimePolicy sends the
        // caller's int. The reply is a list of CarefulControlListV5Entity.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v5/familytimepolicys")
                .add("kidId", kidId)
                .add("isFlexibleMode", "0") //灵活时间模式 0:否 1:是
                .addAllHeader(getHeader())
                .toObservableResponseList(CarefulControlListV5Entity.class);
    }


    /**
     * 反馈
     */
    public Observable<String> feedback(String tag,
                                       String content,
                                       String contact,
                                       String urls) {
        // urls is one String rather than a list, so several links have to arrive already combined
        // into that single value.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/feedbacks")
                .add("tag", tag)
                .add("content", content)
                .add("contact", contact)
                .add("urls", urls)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Returns the kid's fixed-screen entries as a list from the kid-scoped path. getFixedScreens
     * reads a single FixedScreenEntity from another path.
     */
    public Observable<List<FixedScreenEntity>> fixedScreensList(
            long kidId) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("api/biz/v3/kids/" + kidId + "/fixedscreens")
                .addAllHeader(getHeader())
                .toObservableResponseList(FixedScreenEntity.class);
    }

    /**
     * 查询定时应用
     */
    public Observable<List<FamilyTimePolicyEntity>> familyTimePolicy(
            long kidId,
            int isFlexibleMode, int week) {
        // Queries policies for the kid and mode. The week argument decides whether the week field
        // is null or a number.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Only 0 takes the null branch. Any other week value, in range or not, is sent as given in
        // the second branch.
        if (week == 0) {
            return RxHttp.get("/api/biz/v3/familytimepolicys")
                    .add("kidId", kidId)
                    .add("isFlexibleMode", isFlexibleMode)
                    .add("week", null)//查询周目标 0:查询天目标模式下，填null  1-7:查询星期几
                    .addAllHeader(getHeader())
                    .toObservableResponseList(FamilyTimePolicyEntity.class);
        } else {
            return RxHttp.get("/api/biz/v3/familytimepolicys")
                    .add("kidId", kidId)
                    .add("isFlexibleMode", isFlexibleMode)
                    .add("week", week)//查询周目标 0:查询天目标模式下，填null  1-7:查询星期几
                    .addAllHeader(getHeader())
                    .toObservableResponseList(FamilyTimePolicyEntity.class);
        }
    }

    /**
     * 生成学习计划
     */
    public Observable<DataNullResp> genStudyPlan(long userId,
                                                 int studyWordNumber,
                                                 int studyType,
                                                 int type,
                                                 int isAi,
                                                 int isExcludeStudyWord
    ) {
        // Generates a study plan on the learning gateway. userId is a parameter here, while
        // changeStudyType reads it from MyApplication. All five int flags are sent as given.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/dynamicplan/genPlan")
                .add("userId", userId)
                .add("studyWordNumber", studyWordNumber)
                .add("studyType", studyType)
                .add("type", type)
                .add("isAi", isAi)
                .add("isExcludeStudyWord", isExcludeStudyWord)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 代理商相关接口
     */
    public Observable<ActivateCodesResp> getActivateCode() {
        // Agent code counts: a plain GET with only the AgentToken header and no offline guard,
        // like the other agent-host calls.
        return RxHttp.get("https://api.kidguard.example:10443/agent/v20/api/biz/v2/activatecodes/counts").addHeader("token", SpUtils.getString("AgentToken")).toObservableResponse(ActivateCodesResp.class);
    }

    /**
     * isAdmin is fixed at 0 in every request, next to the caller's page and limit.
     */
    public Observable<AccountListResp> getAccountList(int page, int limit) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentusers/page").addHeader("token", SpUtils.getString("AgentToken"))
                .add("limit", limit)
                .add("page", page)
                .add("isAdmin", 0)
                .toObservableResponse(AccountListResp.class);
    }

    /**
     * Returns the list of agent users. getAgentusers just below differs only in the case of one
     * letter, reads a single path and unwraps AgentUserInfoResp.
     */
    public Observable<List<AgentUsersResp>> getAgentUsers() {
        return RxHttp.get("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentusers/list").addHeader("token", SpUtils.getString("AgentToken")).toObservableResponseList(AgentUsersResp.class);
    }

    public Observable<AgentUserInfoResp> getAgentusers() {
        return RxHttp.get("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentusers").addHeader("token", SpUtils.getString("AgentToken")).toObservableResponse(AgentUserInfoResp.class);
    }

    /**
     * startTime is sent as given, null included, and the reply is a list of grant records.
     */
    public Observable<List<ActivateCodeGrantsResp>> getActivatecodegrants(String startTime) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/activatecodegrants/list").addHeader("token", SpUtils.getString("AgentToken")).add("startTime", startTime).toObservableResponseList(ActivateCodeGrantsResp.class);
    }

    /**
     * TextUtils.isEmpty turns both an empty string and null into null for the start and end times,
     * so the server sees "" and null alike. phone is sent as given.
     */
    public Observable<ActivateCodeGrantsPageResp> getActivateCodeGrantsPageResp(int status, int page, int size, String startTimeStr, String endTimeStr, String phone) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/activatecodegrants/page").addHeader("token", SpUtils.getString("AgentToken"))
                .add("size", size)
                .add("status", status)
                .add("page", page)
                .add("phone", phone)
                .add("startTime", TextUtils.isEmpty(startTimeStr) ? null : startTimeStr)
                .add("endTime", TextUtils.isEmpty(endTimeStr) ? null : endTimeStr)
                .toObservableResponse(ActivateCodeGrantsPageResp.class);
    }

    /**
     * Agent grant statistics: a GET with only the AgentToken header.
     */
    public Observable<ActivateCodeGrantsStatResp> getActivateCodeGrantsStatResp() {
        return RxHttp.get("https://api.kidguard.example:10443/agent/v20/api/biz/v1/activatecodegrants/stat").addHeader("token", SpUtils.getString("AgentToken")).toObservableResponse(ActivateCodeGrantsStatResp.class);
    }

    /**
     * page is added before addAll. If the Gson form of req also contains a page key, that value
     * replaces the argument, because later map entries overwrite earlier ones.
     */
    public Observable<ActivateDeviceResp> getActivates(int page, ActivateDeviceReq req) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v2/activateCode/page").addHeader("token", SpUtils.getString("AgentToken")).add("page", page).addAll(new Gson().toJson(req)).toObservableResponse(ActivateDeviceResp.class);
    }

    /**
     * Same request shape as getActivates, page plus the serialized req, sent to the use/page path.
     */
    public Observable<ActivateDeviceResp> getActivatesNew(int page, ActivateDeviceReq req) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v2/activateCode/use/page").addHeader("token", SpUtils.getString("AgentToken")).add("page", page).addAll(new Gson().toJson(req)).toObservableResponse(ActivateDeviceResp.class);
    }

    /**
     * Same page-plus-serialized-req shape as getActivates, sent to the reward-flow page path and
     * unwrapped as BrokerageResp.
     */
    public Observable<BrokerageResp> getAgentrewardFlow(int page, ActivateDeviceReq req) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentrewardflow/page").addHeader("token", SpUtils.getString("AgentToken")).add("page", page).addAll(new Gson().toJson(req)).toObservableResponse(BrokerageResp.class);
    }

    /**
     * Same page-plus-serialized-req shape as getActivates, sent to the wallet-apply page path and
     * unwrapped as BrokerageWithdrawLogResp.
     */
    public Observable<BrokerageWithdrawLogResp> getAgentwalletapplys(int page, ActivateDeviceReq req) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentwalletapplys/page").addHeader("token", SpUtils.getString("AgentToken")).add("page", page).addAll(new Gson().toJson(req)).toObservableResponse(BrokerageWithdrawLogResp.class);
    }

    /**
     * 查询标记应用列表v3
     */
    public Observable<List<AppletEntity>> getApplets(long kidId, String interceptAppName) {
        // Lists the marked applets for one kid and intercepting app as query parameters.
        // editApplets writes that selection.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/applet/controls")
                .add("kidId", kidId)
                .add("interceptAppName", interceptAppName)
                .addAllHeader(getHeader())
                .toObservableResponseList(AppletEntity.class);
    }

    /**
     * Reads the status of one unlock application as a String. agreeUnlock approves the same id.
     */
    public Observable<String> getApplyUnlockStatus(long id) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/applyunlockscreens/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }


    public Observable<Integer> getAppusingsCurrUse(long kidId,
                                                   String appName) {
        // The app name is concatenated into the path without encoding. The reply is the Integer
        // current-use value for that kid and app.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/appusings/" + kidId + "/currUse/" + appName)
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class);
    }

    /**
     * AI分析-获取上传图片离线鉴权
     */
    public Observable<PicAnswerAuthorizationResp> getAuthorization() {
        // Fetches the upload authorization for the selected kid from the gateway.
        // updateAuthorization changes the same kid's teaching model and knowledge point.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/picAnswer/authorization/getAuthorization/"
                        + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(PicAnswerAuthorizationResp.class);
    }

    /**
     * Reads a token String from identify/token with the common headers and returns it unchanged.
     */
    public Observable<String> getBaiduToken() {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/identify/token")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Reads a balance-lack notice as a String.
     */
    public Observable<String> getBalanceLackMsg() {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/parentnotifys/balanceLack")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Lists the black-listed apps for the id in the path. addBlackApp and deleteBlackAppList
     * modify that list.
     */
    public Observable<List<PersonalAppEntity>> getBlackApps(long id) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/app-black-lists/" + id)
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

    /**
     * 获取浏览器设置
     */
    public Observable<BrowserControlEntity> getBrowserControl() {
        // Reads the website settings of the selected kid. There is no argument; the id comes from
        // MyApplication when the method runs.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/kidwebsiteinfos/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(BrowserControlEntity.class);
    }

    /**
     * 获取浏览器日志
     */
    public Observable<BrowserLogsEntity> getBrowserLogsEntity(
            long number,
            int orderBy) {
        // Page size is fixed at 20, and number selects the page. orderBy is sent twice, as orderBy
        // and as orderByType, with the same value.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/visitLog/page")
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .add("number", number)
                .add("size", 20)
                .add("orderBy", orderBy)
                .add("orderByType", orderBy)
                .addAllHeader(getHeader())
                .toObservableResponse(BrowserLogsEntity.class);
    }

    //获取通话白名单
    public Observable<List<CallWhiteEntity>> getCallWhiteList(long id) {
        // Lists the call white-list for the id in the path.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/call-white-list/" + id)
                .addAllHeader(getHeader())
                .toObservableResponseList(CallWhiteEntity.class);
    }

    //查询定时应用详情
    public Observable<List<SegmentEntity>> getCareTimeDetails(long kidId,
                                                              int week) {
        // isFlexibleMode is the string 0, and week is sent as given with the kid id. The reply is
        // the list of segments for that day.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v5/familytimepolicys/detail")
                .add("kidId", kidId)
                .add("isFlexibleMode", "0")
                .add("week", week)
                .addAllHeader(getHeader())
                .toObservableResponseList(SegmentEntity.class);
    }

    /**
     * Lists the controlled modes for a kid filtered by type, posted as a JSON body even though it
     * only reads data.
     */
    public Observable<List<CarefulModelEntity>> getCarefulControlModel(long kidId, int type) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/parent/parentcontrolledmodes/list")
                .add("kidId", kidId)
                .add("type", type)
                .addAllHeader(getHeader())
                .toObservableResponseList(CarefulModelEntity.class);
    }

    /**
     * No offline guard. When there is no network, the failure comes from the HTTP layer rather
     * than as the no-network message.
     */
    public Observable<List<ChatEntity>> getChatList(int page, String startTime) {
        return RxHttp.postJson("/api/biz/v1/parentWorkOrder/page")
                .add("page", page)
                .add("startTime", startTime)
                .addAllHeader(getHeader())
                .toObservableResponseList(ChatEntity.class);
    }

    /**
     * 获取孩子当前年级
     */
    public Observable<StudyGrageResp> getChildCurrentGrade(long userId
    ) {
        // Reads the kid's current grade from the gateway. getChildGrade lists all grades, and
        // updateChileGrade changes the kid's grade.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/dynamicplan/getChildCurrentGrade/" + userId)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyGrageResp.class);
    }

    /**
     * 获取年级列表
     */
    public Observable<List<StudyGrageResp>> getChildGrade(){
        // Lists every grade from the gateway, independent of any kid.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/studyplan/getGrade")
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyGrageResp.class);
    }

    /**
     * 获取学习数据
     */
    public Observable<ChildStudyPlanDataEntity> getChildStudyPlanData(long userId
    ) {
        // Reads study plan data for the userId in the path from the gateway.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/dynamicplan/getChildStudyPlanData/" + userId)
                .addAllHeader(getHeader())
                .toObservableResponse(ChildStudyPlanDataEntity.class);
    }

    /**
     * 获取手机或邮箱验证码：1 邮箱，2 注销账号邮箱，其他为手机
     */
    public Observable<DataNullResp> getCode(String account, int emailOrPhone) {
        // account is sent as email in both email branches and as phone otherwise. All three
        // branches are GETs whose reply is parsed whole as DataNullResp.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        } else {
            int type = emailOrPhone;
            if (type == 1) {
                //发送邮箱验证码
                return RxHttp.get("/api/biz/v2/auth/code/email")
                        .add("email", account)
                        .addAllHeader(getHeader())
                        .toObservable(DataNullResp.class);
            } else if (type == 2) {

                //判断是否是关闭账号的验证码
                return RxHttp.get("/api/biz/person/account/v1/cancel/code/email")
                        .add("email", account)
                        .addAllHeader(getHeader())
                        .toObservable(DataNullResp.class);
            } else {
                //获取手机验证码
                return RxHttp.get("/api/biz/v2/auth/code")
                        .add("phone", account)
                        .addAllHeader(getHeader())
                        .toObservable(DataNullResp.class);
            }
        }
    }

    //查询局部白名单
    public Observable<List<PersonalAppEntity>> getControlAppList(long kidId,
                                                                 int id) {
        // Both ids are path segments, the kid id first and then the policy id. addControlAppList
        // posts the matching app ids.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/" + kidId + "/familytimepolicyapps/" + id)
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

    /**
     * Lists the templates of the currently running plan for the id in the path.
     */
    public Observable<List<LorreVexTemplatesResp>> getCurrRunSelfPlan(long id) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v5/self-discipline/currRun/" + id)
                .addAllHeader(getHeader())
                .toObservableResponseList(LorreVexTemplatesResp.class);
    }

    /**
     * 获取学习路径 v2
     */
    public Observable<List<StudyCurrentLearnPathResp>> getCurrentLearnPath(int isExcludeStudyWord,
                                                                           int everyDayWordNum,
                                                                           int isAi
    ) {
        // userId comes from MyApplication's selected kid, and the three ints are query parameters,
        // as usual on a GET.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/dynamicplan/v2/getCurrentLearnPath")
                .add("userId", MyApplication.getMyApplication().getKidId())
                .add("isExcludeStudyWord", isExcludeStudyWord)
                .add("everyDayWordNum", everyDayWordNum)
                .add("isAi", isAi)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyCurrentLearnPathResp.class);
    }

    /**
     * Parses the whole reply body with toObservable into SelfPlanDataResp, rather than through
     * toObservableResponse.
     */
    public Observable<SelfPlanDataResp> getCurrplan(long planId) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v5/self-discipline/currplan/" + planId)
                .addAllHeader(getHeader())
                .toObservable(SelfPlanDataResp.class);
    }

    // 日使用时长详情
    public Observable<DailyAppDetailsEntity> getDailyAppUseDetails(long kidId, String startTime, String endTime) {
        // startTime and endTime become path segments without encoding, so a slash in either would
        // add a segment.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId +"/day-report-app/"+startTime+"/"+endTime)
                .addAllHeader(getHeader())
                .toObservableResponse(DailyAppDetailsEntity.class);
    }

    // 日使用报告
    public Observable<DailyEntity> getDailyData(long kidId, String time) {
        // The time string is the last path segment of the day report.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/day-report/" + time)
                .addAllHeader(getHeader())
                .toObservableResponse(DailyEntity.class);
    }

    // 日历 分时长
    public Observable<List<DailyEntity.AppUsing>> getDailyHourUseDetails(long kidId, String startTime, String endTime) {
        // Same path shape as getDailyAppUseDetails with day-report-interval. The reply is a list
        // of hourly AppUsing entries.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId +"/day-report-interval/"+startTime+"/"+endTime)
                .addAllHeader(getHeader())
                .toObservableResponseList(DailyEntity.AppUsing.class);
    }

    // 日历 分类型
    public Observable<List<DailyEntity.AppUsing>> getDailyTypeUseDetails(long kidId, String startTime, String endTime) {
        // Same path shape with day-report-category. The reply is a list of AppUsing entries
        // grouped by category.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId +"/day-report-category/"+startTime+"/"+endTime)
                .addAllHeader(getHeader())
                .toObservableResponseList(DailyEntity.AppUsing.class);
    }

    // 日使用分类型
    public Observable<List<DailyEntity.CategoryDetail>> getDailyTypeUseList(long kidId, String date) {
        // A single date segment on the category path, returning CategoryDetail entries.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId +"/day-report-category/"+date)
                .addAllHeader(getHeader())
                .toObservableResponseList(DailyEntity.CategoryDetail.class);
    }

    public void getData() {
    }

    // 获取设备状态
    public Observable<String> getDeviceStatus(long deviceId) {
        // The device id selects the kid app power settings. The reply is a raw String.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/kidapppowers/" + deviceId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    // 视频列表
    public Observable<KidstudyvideohistorysResp> getDouyinlog(int pageNum, String subject) {
        // A page of study videos for the selected kid filtered by subject. The page size is fixed
        // at 10, and pageNum is sent as number.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/kidstudyvideohistorys/page")
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .add("subject", subject)
                .add("number", pageNum)
                .add("size", 10)
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(KidstudyvideohistorysResp.class);
    }

    // 获取弹性任务
    public Observable<ElasticTaskResp> getElasticTask() {
        // Reads the elastic task of the selected kid. updateElasticTask writes it and
        // changeElasticModel switches the mode.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/kids/elastic-task/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(ElasticTaskResp.class);
    }

    // 查看邮箱有没有被注册
    public Observable<Integer> getEmailStatus(String email) {
        // The email goes into the path unencoded, and the reply is an Integer registration status.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/isregisters-email/" + email)
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class);
    }

    // 已过期学习计划的卡片信息
    public Observable<List<StudyingPlanEntity>> getEndStudyPlan(long kidId) {
        // Lists past plans of the kid from the gateway. getStudyingPlan reads the current one.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parentapp.example:20443/ai-class-gateway/api/parent/dynamicplan/getHistoryPlan/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyingPlanEntity.class);
    }

    // 奖励详情
    public Observable<AwardDetailsEntity> getExchangeDetails(long exchangeId) {
        // Details of one exchange by id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/exchanges/" + exchangeId)
                .addAllHeader(getHeader())
                .toObservableResponse(AwardDetailsEntity.class);
    }

    // 奖励兑换
    public Observable<List<AwardHistoryEntity>> getExchangeHistoryList(long kidId) {
        // The kid's exchange history list.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/kids/" + kidId + "/pointflowexchanges")
                .addAllHeader(getHeader())
                .toObservableResponseList(AwardHistoryEntity.class);
    }

    // 奖励图标
    public Observable<List<AwardIconEntity>> getExchangeIcon() {
        // The icon list for exchanges, without a kid id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/exchangeicons")
                .addAllHeader(getHeader())
                .toObservableResponseList(AwardIconEntity.class);
    }

    // 奖励列表
    public Observable<List<AwardEntity>> getExchangeList(long kidId) {
        // The kid's exchange list. addExchange, editExchange and deleteExchange change it.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/kids/" + kidId + "/exchanges")
                .addAllHeader(getHeader())
                .toObservableResponseList(AwardEntity.class);
    }

    // 孩子的兑换与操作明细列表
    public Observable<List<AwardDetailsEntity>> getExchangePointDetails(long kidId, long pointId) {
        // Kid and exchange ids both go in the path. editExchangePoint posts such a list back.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/kids/" + kidId + "/exchanges/"+pointId+"/exchangedetails")
                .addAllHeader(getHeader())
                .toObservableResponseList(AwardDetailsEntity.class);
    }

    // 获取登录用户的推广博客列表
    public Observable<List<ExtensionDatailsResp>> getExtensionDatails() {
        // Agent extension list: a GET with only the AgentToken header.
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/agentusers/extension")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(ExtensionDatailsResp.class);
    }

    // 获取登录用户的博客推广统计
    public Observable<ExtensionStatResp> getExtensionStat() {
        // Agent extension statistics, read from a sibling path.
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/agentusers/extension-stat")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponse(ExtensionStatResp.class);
    }

    // 分时策略详情
    public Observable<FamilyTimePolicyEntity> getFamilyTimePolicyDetails(long policyId) {
        // One family time policy by id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/familytimepolicys/" + policyId)
                .addAllHeader(getHeader())
                .toObservableResponse(FamilyTimePolicyEntity.class);
    }

    // 定时锁机策略
    public Observable<FixedScreenEntity> getFixedScreens(long kidId) {
        // A single fixed-screen entity by kid id. fixedScreensList returns the list form.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/fixedscreens/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(FixedScreenEntity.class);
    }

    // 孩子 头像列表
    public Observable<List<HeadIconEntity>> getHeadIconList() {
        // The avatar list, without a kid id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/common/avatar")
                .addAllHeader(getHeader())
                .toObservableResponseList(HeadIconEntity.class);
    }

    /**
     * Builds a new map on every call from the device build, fixed app values and stored
     * preferences, so a token or parent id saved later shows up on the next request built. Callers
     * may change the returned map without affecting others. Request methods pass it to
     * addAllHeader, and some then add token once more.
     */
    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        // Brand and model are joined by a pipe and upper-cased; for example, brand acme and model
        // x1 give ACME|X1.
        header.put("model",(Build.BRAND + '|' + Build.MODEL).toUpperCase());
        // Both version headers are constants written here, not read from the installed package.
        header.put("apkVersion", String.valueOf(5000007));
        header.put("apkVersionName","5.0.7");
        // Read fresh on each call, so a token stored after sign-in applies to every request built
        // afterwards.
        header.put("token",  SpUtils.getString("Token"));
        header.put("platform", "android");
        header.put("appId","YOUR_WECHAT_APP_ID");
        // FORCE_NETWORK renders as a no-cache directive, so the request does not take a cached
        // response.
        header.put("Cache-Control", CacheControl.FORCE_NETWORK.toString());//不使用缓存
        header.put("pushToken",  SpUtils.getString("pushToken"));
        header.put("aoid",  SpUtils.getString("aoid"));
        header.put("channel",  SpUtils.getString("CHANNEL"));
        try {
            // parentId falls back to -1 when nothing is stored. The cast expects a stored Long; a
            // different stored type throws here, and the catch below then skips the parent and
            // device id headers.
            long parentId = (long)SpUtils.get("parentId", -1L);
            Logger.logDebug("CCCCCCCC","parentId:"+SpUtils.get("parentId", -1L));
            // Only a positive id adds parentId and clientType parent. With the -1 fallback,
            // neither header is sent.
            if (parentId > 0){
                header.put("parentId",String.valueOf(parentId));
                header.put("clientType","parent");
            }
            // When no device id is stored, DeviceIdUtil.initAndroidId is called, and the
            // preference is read again below instead of reusing this empty result.
            if (TextUtils.isEmpty(SpUtils.getString("android_id"))){
                DeviceIdUtil.initAndroidId();
            }
            // A stored device id is sent twice, as udId and as sId, with the same value.
            if (!TextUtils.isEmpty(SpUtils.getString("android_id"))) {
                header.put("udId",SpUtils.getString("android_id"));
                header.put("sId",SpUtils.getString("android_id"));
            }

        }catch (Exception e){

        }
        // Any exception inside the try is swallowed, so the map holds the headers put before the
        // failure. Every header set ahead of the try is present whenever the method returns.
        return header;
    }

    // 首页信息聚合
    public Observable<HomeDataEntity> getHomeMessage(long kidId) {
        // Aggregated home data for the kid from the v5 path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v5/kids/datas/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(HomeDataEntity.class);
    }

    // 首页 自律惩罚
    public Observable<PunishmentEntity> getHomeSelfPunishment(long kidId) {
        // Punishment detail for the home page, from the detail path. getPunishment reads the base
        // path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId+ "/lorreVexPunishment/detail")
                .addAllHeader(getHeader())
                .toObservableResponse(PunishmentEntity.class);
    }

    // 首页 自律提醒
    public Observable<PromiseEntity> getHomeSelfUnread(long kidId) {
        // Self-discipline notice for the home page by kid id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/notify/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseEntity.class);
    }

    // 学习计划 首页 学习情况
    public Observable<HomeStudySituationEntity> getHomeStudySituation(long kidId) {
        // Study situation for the home page, read from the gateway.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parentapp.example:20443/ai-class-gateway/api/parent/dynamicplan/homeStudySituation/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(HomeStudySituationEntity.class);
    }

    // 学习计划 首页 单词统计
    public Observable<List<StudyHomeWordStatisticsResp>> getHomeWordStatistics(long kidId) {
        // Word statistics for the home page as a list, read from the gateway.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parentapp.example:20443/ai-class-gateway/api/parent/dynamicplan/homeWordStatistics/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyHomeWordStatisticsResp.class);
    }

    // 图文识别
    public Observable<ImageWordResp> getImgText(String accessToken,String base64)
            throws UnsupportedEncodingException {
        // Posts a form to an external OCR endpoint, with the access token in the query and without
        // the common headers. The base64 text is prefixed with a PNG data URI header,
        // language_type is fixed, and the whole reply is parsed into ImageWordResp.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postForm("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic?access_token="+accessToken)
                .add("language_type","CHN_ENG")
                .add("image","data:image/png;base64,"+base64)
                .toObservable(ImageWordResp.class);

    }

    // 拦截APP的列表
    public Observable<List<InterceptAppEntity>> getInterceptApp() {
        // The intercept app list, with no arguments.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/interceptApp/list")
                .addAllHeader(getHeader())
                .toObservableResponseList(InterceptAppEntity.class);
    }

    // 获取邀请码
    public Observable<JoinCodeResp> getJoinCode() {
        // Reads the family invite code. joinFamily and joinGroup consume such codes.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/family/group/code")
                .addAllHeader(getHeader())
                .toObservableResponse(JoinCodeResp.class);
    }

    // 客服二维码的URL
    public Observable<ShareTotalEntity> getKefuCode() {
        // Reads a QR code URL with the common headers.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/client-qrcode")
                .addAllHeader(getHeader())
                .toObservableResponse(ShareTotalEntity.class);
    }

    // 获取孩子设备的所有激活码
    public Observable<List<ActivateEntity.DataBean>> getKidActivateList(long kidId) {
        // The kid's activation codes as a list of ActivateEntity.DataBean.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/kid/activateCode/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(ActivateEntity.DataBean.class);
    }

    // 孩子 设备 个人APP列表
    public Observable<List<PersonalAppEntity>> getKidAppList(long kidId) {
        // The personal apps on the kid's device, from the v4 path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v4/devices/" + kidId + "/personalapps")
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

    // 孩子基本信息
    public Observable<KidInfoEntity> getKidDetails(long kidId) {
        // The kid's basic info by id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/kidInfo/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(KidInfoEntity.class);
    }

    // 获取手机激活与授权信息
    public Observable<List<KidDeviceResp>> getKidDevice(String bearerToken) {
        // bearerToken is concatenated into the path as is, under the AgentToken header, and the
        // reply lists KidDeviceResp entries.
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/device/" + bearerToken)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(KidDeviceResp.class);

    }

    // 获取一条孩子近期的使用记录
    public Observable<TorraVelEntity> getTorraVel(long kidId, int eventId) {
        // One event for the kid, with both ids in the path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/events/" + eventId)
                .addAllHeader(getHeader())
                .toObservableResponse(TorraVelEntity.class);
    }

    // 获取孩子事件的分页结果
    public Observable<TorraVelListEntity> getTorraVelPage(long kidId, int dateType, int pageNum, int maxSize) {
        // Page and limit are passed through unchecked.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            // pageNum is sent as page and maxSize as limit, next to the kid id and dateType.
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/events/page")
                .add("kidId", kidId)
                .add("dateType", dateType)
                .add("page", pageNum)
                .add("limit", maxSize)
                .addAllHeader(getHeader())
                .toObservableResponse(TorraVelListEntity.class);
    }

    // 已连接的孩子列表
    public Observable<List<KidInfoEntity>> getKidList() {
        // Lists the kids linked to the signed-in parent.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/list")
                .addAllHeader(getHeader())
                .toObservableResponseList(KidInfoEntity.class);
    }

    // 亲友权限孩子列表
    public Observable<List<KidInfoEntity>> getKidListGroup() {
        // Lists the kids shared through family permissions, from the family-list path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/family-list")
                .addAllHeader(getHeader())
                .toObservableResponseList(KidInfoEntity.class);
    }

    // 孩子 设备 个人 APP需要的列表
    public Observable<List<PersonalAppEntity>> getKidNeedApp(long kidId) {
        // The apps required on the kid's device, by kid id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/must/mypersonalapps/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

    /**
     * This fires and forgets with an empty error handler. When the network is down it silently does
     * nothing. Only a response of exactly 1 posts the sticky StatusEvent, so a subscriber
     * registered later still receives it. Any other value posts nothing.
     */
    public void getPushStatus() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        // The kid device id from MyApplication is the last path segment.
        RxHttp.get("/api/msg/getUpdateFamilyMsgStatus/" + MyApplication.getMyApplication().getKidDeviceId())
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class)
                .subscribe(response -> {
                    // The comparison unboxes response. A null body would throw inside onNext, and
                    // that goes to the empty error consumer.
                    if (response == 1) EventBus.getDefault().postSticky(new StatusEvent("succeeded"));
                }, e -> {});
    }

    public void getRequestUserAgent() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        // Fetches a String and stores it under RequestUserAgent. Failures go to the empty error
        // consumer, so the stored value stays as it was.
        RxHttp.get("/api/biz/v1/RequestUserAgent/rand")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(String.class)
                .subscribe(response -> {
                    // Code that reads RequestUserAgent sees the new value only after this reply
                    // arrives.
                    SpUtils.putString(MyApplication.getInstance(), "RequestUserAgent", response);
                }, e -> {});
    }

    /**
     * Agent search by parent phone and kid name. Both filters are sent as given, nulls included.
     */
    public Observable<List<ParentResp>> getParentAccount(String parentPhone, String kidName) {
        return RxHttp.postJson("https://api.parentapp.example:10443/agent/v20/api/biz/v1/parentsearchs")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("parentPhone", parentPhone)
                .add("kidName", kidName)
                .toObservableResponseList(ParentResp.class);

    }

    /**
     * Lists the activation codes of one parent, by id in the path.
     */
    public Observable<List<KidActivateEntity>> getParentActivateCodes(long parentId) {
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/activateCode/by-parent/" + parentId)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(KidActivateEntity.class);
    }

    /**
     * Reads the agent's share code as a String.
     */
    public Observable<String> getShareCode() {
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/agentusers/share-code")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponse(String.class);
    }

    public Observable<Integer> getRegionNoReadCount() {
        // No offline guard, so an offline caller gets the HTTP failure instead of the no-network
        // message. The kid id comes from MyApplication.
        return RxHttp.get("/api/biz/v1/noRead/count/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(Integer.class);
    }

    public Observable<ParentCodeEntity> getShareQrcode() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Reads the share QR code as ParentCodeEntity.
        return RxHttp.get("/api/promote/get-shareqrcode")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(ParentCodeEntity.class);
    }

    public Observable<ParentNoticesResp> getParentNotices() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Reads the pop-up notices from a not-auth path, though it still sends the common headers.
        return RxHttp.get("/api/biz/v1/parentnotices/pop/not-auth")
                .addAllHeader(getHeader())
                .toObservableResponse(ParentNoticesResp.class);
    }

    /**
     * The four dates are passed through as strings. getMarketingDataList sends the same fields to
     * statParent/list for the per-row form.
     */
    public Observable<MarketingDataResp> getMarketingData(String startDate, String endDate, String payStartDate, String payEndDate) {
        return RxHttp.postJson("https://api.parentapp.example:10443/agent/v20/api/biz/v1/statParent/sum")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("endDate", endDate)
                .add("startDate", startDate)
                .add("payStartDate", payStartDate)
                .add("payEndDate", payEndDate)
                .toObservableResponse(MarketingDataResp.class);
    }

    /**
     * List form of getMarketingData, with the same fields, sent to statParent/list.
     */
    public Observable<List<MarketingDataResp>> getMarketingDataList(String startDate, String endDate, String payStartDate, String payEndDate) {
        return RxHttp.postJson("https://api.parentapp.example:10443/agent/v20/api/biz/v1/statParent/list")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("endDate", endDate)
                .add("startDate", startDate)
                .add("payStartDate", payStartDate)
                .add("payEndDate", payEndDate)
                .toObservableResponseList(MarketingDataResp.class);
    }

    /**
     * keyword is sent as phone. agentUserId and status are boxed, so null sends those filters as
     * null.
     */
    public Observable<MarketingOrderListResp> getMarketingOrderList(int page, int limit, String keyword, Integer agentUserId, String startDate, String endDate, Integer status, String startCreateTime, String endCreateTime) {
        return RxHttp.postJson("https://api.parentapp.example:10443/agent/v20/api/biz/v1/viporders/page")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("limit", limit)
                .add("page", page)
                .add("phone", keyword)
                .add("agentUserId", agentUserId)
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("status", status)
                .add("startCreateTime", startCreateTime)
                .add("endCreateTime", endCreateTime)
                .toObservableResponse(MarketingOrderListResp.class);
    }

    /**
     * Same filter fields as the order list without status or create times, sent to the parentInfo
     * page path.
     */
    public Observable<MarketingRegisterListResp> getMarketingRegisterList(int page, int limit, String keyword, Integer agentUserId, String startDate, String endDate) {
        return RxHttp.postJson("https://api.parentapp.example:10443/agent/v20/api/biz/v1/parentInfo/page")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("limit", limit)
                .add("page", page)
                .add("phone", keyword)
                .add("agentUserId", agentUserId)
                .add("startDate", startDate)
                .add("endDate", endDate)
                .toObservableResponse(MarketingRegisterListResp.class);
    }

    /**
     * A page of recommended videos for the selected kid, 10 per page, with number picking the
     * page.
     */
    public Observable<RecommendVideoLogResp> getRecommendVideo(int number, int isPlay) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/recommendVideo/page")
                .add("kidId", MyApplication.getMyApplication().getKidId())
                // the played filter is only sent when it is 0
                .add("isAlreadyPlayed", isPlay == 0 ? isPlay : null)
                .add("number", number)
                .add("size", 10)
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(RecommendVideoLogResp.class);
    }

    /**
     * The memory pool of the selected kid, read from the gateway.
     */
    public Observable<MemoryPoolResp> getMemoryPool() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parentapp.example:20443/ai-class-gateway/api/parent/dynamicplan/memoryPool/"
                        + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(MemoryPoolResp.class);
    }

    public Observable<StudyingPlanEntity> getPlanDetail() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Carries the tag getGradeTree, the same tag speechEvaluation sets, so RxHttp handling by
        // tag, such as cancelling, reaches both.
        return RxHttp.get("https://ai-class-api.parentapp.example:20443/ai-class-gateway/api/parent/dynamicplan/getPlanDetail/"
                        + MyApplication.getMyApplication().getKidId())
                .tag("getGradeTree")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(StudyingPlanEntity.class);
    }

    /**
     * No offline guard. Reads the app version info with the common headers.
     */
    public Observable<ParentAppVersionResp> getParentAppVersion() {
        return RxHttp.get("/api/biz/v3/app-version")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(ParentAppVersionResp.class);
    }

    /**
     * No offline guard. Reads the motion plan overview for the selected kid.
     */
    public Observable<MotionplanRecordsResp> getMotionplanRecords() {
        return RxHttp.get("/api/biz/v1/motionplanrecords/manage/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(MotionplanRecordsResp.class);
    }

    /**
     * No offline guard. A page of the motion log with 10 per page.
     */
    public Observable<SportLogResp> getMotionpLog(int number) {
        return RxHttp.postJson("/api/biz/v1/motionplanrecords/page")
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .add("number", number)
                .add("size", 10)
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(SportLogResp.class);
    }

    /**
     * The running sport tasks of the selected kid as a list.
     */
    public Observable<List<MotionplanRecordsResp.MotionParentRunResp>> getSportTask() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/motionplanrecords/currRun-list/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponseList(MotionplanRecordsResp.MotionParentRunResp.class);
    }

    /**
     * No offline guard. Details of one plan record by id.
     */
    public Observable<MotionplanRecordsDetailsResp> getMotionplanRecordsDetails(long planRecordId) {
        return RxHttp.get("/api/biz/v1/motionplanrecords/currRun/" + planRecordId)
                .addAllHeader(getHeader())
                .toObservableResponse(MotionplanRecordsDetailsResp.class);
    }

    public Observable<List<MotionplanRecordsDetailsWeekResp>> getMotionplanRecordsDetailsWeek(long planRecordId) {
        // The window runs from getOffsetDate(-7) to getOffsetDate(-1). The start is padded to
        // 00:00:00 and the end to 23:59:59, so both end days are included whole.
        String endTime = DateUtils.getOffsetDate(-1);
        String startTime = DateUtils.getOffsetDate(-7);
        return RxHttp.postJson("/api/biz/v1/motionplanrecords/currRun/motion-detail")
                .add("planRecordId", planRecordId)
                .add("startTime", startTime + " 00:00:00")
                .add("endTime", endTime + " 23:59:59")
                .addAllHeader(getHeader())
                .toObservableResponseList(MotionplanRecordsDetailsWeekResp.class);
    }

    /**
     * No offline guard. Lists motion devices for the given type.
     */
    public Observable<List<MotionDevicesResp>> getMotionDevices(int deviceType) {
        return RxHttp.get("/api/biz/v1/motiondevices/" + deviceType)
                .addAllHeader(getHeader())
                .toObservableResponseList(MotionDevicesResp.class);
    }

    /**
     * Reads the parent profile. editParent writes name and avatar.
     */
    public Observable<UserInfoEntity> getParentInfo() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/person/account/info")
                .addAllHeader(getHeader())
                .toObservableResponse(UserInfoEntity.class);
    }

    /**
     * Unread push messages as a list of PushMsgResp.
     */
    public Observable<List<PushMsgResp>> getShowMsg() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/msg/unread")
                .addAllHeader(getHeader())
                .toObservableResponseList(PushMsgResp.class);
    }

    /**
     * Reads the punishment for the kid id given. getHomeSelfPunishment reads the detail path.
     */
    public Observable<PunishmentEntity> getPunishment(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + id + "/lorreVexPunishment")
                .addAllHeader(getHeader())
                .toObservableResponse(PunishmentEntity.class);
    }

    /**
     * deviceId is a query parameter. The other getPersonalApps overloads search by app name
     * instead.
     */
    public Observable<PersonalAppsEntity> getPersonalApps(long deviceId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/mypersonalapps")
                .add("deviceId", deviceId)
                .addAllHeader(getHeader())
                .toObservableResponse(PersonalAppsEntity.class);
    }

    /**
     * The website block list by device id.
     */
    public Observable<List<NetWorkEntity>> getNetworkList(long deviceId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/name-list/blocklist/" + deviceId)
                .addAllHeader(getHeader())
                .toObservableResponseList(NetWorkEntity.class);
    }

    /**
     * All parent regions as a list.
     */
    public Observable<List<SelfLocationEntity>> getParentRegion() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/select-parent-region")
                .addAllHeader(getHeader())
                .toObservableResponseList(SelfLocationEntity.class);
    }

    public Observable<KidRegionInfoEntity> getKidRegionInfo(long kidId, String mTime, int number) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // mTime is a day without a time; the two suffixes make the window run from its first to
        // its last second. The page size is 10, and number picks the page.
        return RxHttp.postJson("/api/biz/v1/kidRegionInfo/page")
                .addAllHeader(getHeader())
                .add("kidId", kidId)
                .add("startTime", mTime + " 00:00:00")
                .add("endTime", mTime + " 23:59:59")
                .add("number", number)
                .add("size", 10)
                .toObservableResponse(KidRegionInfoEntity.class);
    }

    /**
     * The latest position for the device id.
     */
    public Observable<PositionEntity> getPosition(long deviceId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/position/" + deviceId)
                .addAllHeader(getHeader())
                .toObservableResponse(PositionEntity.class);
    }

    /**
     * A page of login records, with page and limit as query parameters.
     */
    public Observable<LoginLogEntity> getLoginLog(int page, int limit) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/person/account/login/record")
                .add("page", page)
                .add("limit", limit)
                .addAllHeader(getHeader())
                .toObservableResponse(LoginLogEntity.class);
    }

    /**
     * A page of plans for the kid, with pageSize sent as limit.
     */
    public Observable<PlanEntity> getPlanList(long id, int pageIndex, int pageSize) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline")
                .add("kidId", id)
                .add("page", pageIndex)
                .add("limit", pageSize)
                .addAllHeader(getHeader())
                .toObservableResponse(PlanEntity.class);
    }

    /**
     * Exercises of one plan as a list.
     */
    public Observable<List<SelfSportEntity>> getSportPlan(long planId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/selfdisciplineplan5exercises/" + planId)
                .addAllHeader(getHeader())
                .toObservableResponseList(SelfSportEntity.class);
    }

    /**
     * planId is boxed, so a null becomes the text null in the path through string concatenation.
     */
    public Observable<SelfStatusEntity> getSelfStatus(Long planId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/tip/" + planId)
                .addAllHeader(getHeader())
                .toObservableResponse(SelfStatusEntity.class);
    }

    /**
     * Details of one plan by id.
     */
    public Observable<PromiseRecordDetailsEntity> getPlanDetails(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/plan/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseRecordDetailsEntity.class);

    }

    /**
     * day is added after addAllHeader, but on a GET it still lands in the query string.
     */
    public Observable<List<PromiseEntity>> getPromiseNow(long planId, int day) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/executing/" + planId)
                .addAllHeader(getHeader())
                .add("day", day)
                .toObservableResponseList(PromiseEntity.class);
    }

    /**
     * Statistics for a plan, with date as a query parameter.
     */
    public Observable<PromiseTotalEntity> getPromiseTotal(long planId, String date) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/promise/stat/" + planId)
                .addAllHeader(getHeader())
                .add("date", date)
                .toObservableResponse(PromiseTotalEntity.class);
    }

    /**
     * Self-discipline home data by kid id.
     */
    public Observable<SelfPlanHomeDataResp> getSelfHomeData(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v5/self-discipline/home/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(SelfPlanHomeDataResp.class);
    }

    /**
     * The page size is fixed at 10, and the kid comes from MyApplication.
     */
    public Observable<SelfPlanLogListResp> getSelfPlanLog(int page, int number) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v5/self-discipline/page")
                .addAllHeader(getHeader())
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .add("page", number)
                .add("limit", 10)
                .toObservableResponse(SelfPlanLogListResp.class);
    }

    /**
     * status filters the clock-in list, and limit is fixed at 10.
     */
    public Observable<SelfClockInListResp> getSeltClockIn(int status, int page) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/selfdisciplineplan5clockins")
                .addAllHeader(getHeader())
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .add("status", status)
                .add("page", page)
                .add("limit", 10)
                .toObservableResponse(SelfClockInListResp.class);
    }

    //获取使用统计积分数据
    public Observable<List<PointsDataEntity>> getStatPoints(long kidId, String startDate, String endDate) {
        // Both dates get a 00:00:00 time appended before they are sent.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v5/self-discipline/stat-points")
                .add("kidId", kidId)
                .add("promiseStartDate", startDate + " 00:00:00")
                .add("promiseEndDate", endDate + " 00:00:00")
                .addAllHeader(getHeader())
                .toObservableResponseList(PointsDataEntity.class);
    }

    //获取使用统计计划数据
    public Observable<List<LorreVexTemplatesResp>> getStatSelfPlan(long kidId, String startDate) {
        // startDate is sent as promiseDate without any time suffix.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v5/self-discipline/stat-template")
                .addAllHeader(getHeader())
                .add("kidId", kidId)
                .add("promiseDate", startDate)
                .toObservableResponseList(LorreVexTemplatesResp.class);
    }

    //按状态获取学习计划
    public Observable<Object> getStudyPlanByStatus(long userId){
        // The reply is typed as Object, so the caller receives whatever structure the converter
        // builds.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getStudyPlanByStatus/"+userId+"/1")
                .addAllHeader(getHeader())
                .toObservableResponse(Object.class);
    }

    //获取单个学习计划详情
    public Observable<StudyDateDetails> getStudyPlanDetail(long userId, int timeTag){
        // userId and timeTag are query parameters.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getStudyPlanDetail")
                .add("userId", userId)
                .add("timeTag", timeTag)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyDateDetails.class);
    }

    //获取学习计划时间轴列表
    public Observable<List<StudyDateLogEntity>> getStudyPlanDetailMore(long userId, int timeTag){
        // The same userId and timeTag pair as getStudyPlanDetail, sent to the timeline path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getStudyPlanDetailMore")
                .add("timeTag", timeTag)
                .add("userId", userId)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyDateLogEntity.class);
    }

    //分页获取学习计划动态列表
    public Observable<List<StudyRecordDetails>> getStudyPlanList(int pageNum, int planId, int isAi){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // Pages are a fixed 20 items each.
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/taskDynamics")
                .add("userId", MyApplication.getMyApplication().getKidId())
                .add("pageNum", pageNum)
                .add("pageSize", 20)
                .add("planId", planId)
                .add("isAi", isAi)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyRecordDetails.class);
    }

    //获取学习进度
    public Observable<StudyProgressResp> getStudyProgress(long userId){
        // The study progress for userId, read from the gateway.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/studyProgress/"+userId)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyProgressResp.class);
    }

    //获取当前正在学习的学习计划
    public Observable<StudyingPlanEntity> getStudyingPlan(long userId){
        // The current plan for userId. getEndStudyPlan lists past ones.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getStudyingPlan/"+userId)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyingPlanEntity.class);
    }

    //获取学习知识点包含的科目列表
    public Observable<List<String>> getSubject(){
        // Lists subject names as strings.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v1/kidStudyKnowledge/subject/list")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponseList(String.class);
    }

    //获取学习知识点已学会未学会列表
    public Observable<List<SubjectKnowledgeStatus>> getSubjectLearned(String grade, String kemu){
        // kemu is sent as subject, with grade and the selected kid.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v1/kidStudyKnowledge/knowledge-stat")
                .add("grade", grade)
                .add("subject", kemu)
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponseList(SubjectKnowledgeStatus.class);
    }

    //获取剩余兑换码数量
    public Observable<List<ActivateCodeInfo>> getSurplusCode(){
        // Agent count of remaining codes per goods, as ActivateCodeInfo entries.
        return RxHttp.get("https://api.parent-app.example:10443/agent/v20/api/biz/v2/vipgoods/activatecodes/counts")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(ActivateCodeInfo.class);
    }

    //获取当前学习计划的学习效果
    public Observable<TaskRateResp> getTaskRate(){
        // The task rate of the selected kid.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/taskRate/"+MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(TaskRateResp.class);
    }

    //获取临时管控时间策略
    public Observable<TemporaryEntity> getTemporary(long kidId) {
        // The kid's temporary policy. openTemporary and closeTemporary change it.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/familytemporarytimepolicys")
                .addAllHeader(getHeader())
                .toObservableResponse(TemporaryEntity.class);
    }

    //获取临时功能禁用全部app列表
    public Observable<String> getTemporaryAppList(long kidId) {
        // The app list as a raw String.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz//temporary/control/application/get-allapplication")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    //获取学习管控相关信息
    public Observable<StudyControlResp> getTemporaryStudy(){
        // Study control info for the selected kid.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v1/familytimepolicystudys/info/"+MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(StudyControlResp.class);
    }

    public void getToken() {

    }

    //获取位置轨迹
    public Observable<List<PositionEntity>> getTrase(long kidId,
                                                     String beginTime, String endTime) {
        // Returns the positions between beginTime and endTime as one list. The paged overload
        // returns a LocaitonEntity from position/page.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v3/kids/position")
                .addAllHeader(getHeader())
                .add("kidId", kidId)
                .add("beginTime", beginTime)
                .add("endTime", endTime)
                .toObservableResponseList(PositionEntity.class);
    }

    //获取解绑相关问题
    public Observable<UnbindPasswordEntity> getUnbindPassword() {
        // Reads the unbind question.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/person/account/unbind/question")
                .addAllHeader(getHeader())
                .toObservableResponse(UnbindPasswordEntity.class);
    }

    //获取应用发行版本信息
    public Observable<AppVersionResp> getVersion() {
        // platform android travels both as a query parameter and in the common headers.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/person/app/version")
                .add("platform", "android")
                .addAllHeader(getHeader())
                .toObservableResponse(AppVersionResp.class);
    }

    //获取学习视频统计
    public Observable<LearningStatsResp> getVideoStat(String grade){
        // Video statistics for the grade and the selected kid.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v1/kidstudyvideohistorys/stat")
                .add("grade", grade)
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(LearningStatsResp.class);
    }

    //获取单词的列表数据
    public Observable<List<String>> getViewWord(int pageNum,int wordType,int tab){
        // The page size is fixed at 20, and wordType and tab are forwarded as given.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }


        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/viewWord")
                .add("userId", MyApplication.getMyApplication().getKidId())
                .add("pageNum", pageNum)
                .add("pageSize", 20)
                .add("wordType", wordType)
                .add("tab", tab)
                .addAllHeader(getHeader())
                .toObservableResponseList(String.class);
    }

    //获取VIP管控模块列表
    public Observable<List<VipControlledModuleEntity>> getVipControlledModuleList() {
        // Lists every VIP module, independent of any kid.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/vipcontrolledmodules/list")
                .addAllHeader(getHeader())
                .toObservableResponseList(VipControlledModuleEntity.class);
    }

    //获取VIP商品列表
    public Observable<List<VipGoodEntity>> getVipGoods(int vipType) {
        // type is fixed at 1 and platform at android; only vipType comes from the caller.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v3/vipgoodss")
                .add("platform", "android")
                .add("vipType", vipType)
                .add("type", 1)
                .addAllHeader(getHeader())
                .toObservableResponseList(VipGoodEntity.class);
    }

    //获取VIP模块管控详情
    public Observable<List<VipControlledModuleEntity>> getVipModuleDetails(long kidId) {
        // VIP module settings for the kid.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/vipcontrolledmodules/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(VipControlledModuleEntity.class);
    }

    //获取待签署列表
    public Observable<List<PromiseRecordEntity>> getWaitPlanList(long kidId) {
        // The plans waiting to be signed.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/will-sign/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(PromiseRecordEntity.class);
    }

    //获取周报详细信息
    public Observable<WeeklyDetailsEntity> getWeeklyDetails(long kidId, String nowTime) {
        // Weekly details, with kid id and time as path segments.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/week-report-detail/" + nowTime)
                .addAllHeader(getHeader())
                .toObservableResponse(WeeklyDetailsEntity.class);
    }

    //获取周报列表
    public Observable<WeeklyEntity> getWeeklyList(long kidId, String endTime) {
        // The weekly list up to endTime. The one-argument overload returns the list form.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/week-report-list/" + endTime)
                .addAllHeader(getHeader())
                .toObservableResponse(WeeklyEntity.class);
    }


    //根据年级获取单词数量
    public Observable<StudyGradeEntity> getWordNumberByGrade(long userId){
        // The word count by grade for userId.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getWordNumberByGrade/"+userId)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyGradeEntity.class);
    }

    //查看群组成员
    public Observable<ParentEntity> groupMembers(long flockId) {
        // Group members by group id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v3/family/group/" + flockId)
                .addAllHeader(getHeader())
                .toObservableResponse(ParentEntity.class);
    }

    //通过邀请加入家庭
    public Observable<DataNullResp> joinFamily(String membership,
                                               int sex, String phone, String code, int parentRole) {
        // shareTime is the current time in whole seconds, taken when the request is built; for
        // example, 1234567 ms becomes 1234. joinGroup takes shareTime from its caller instead.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/family/invite/join")
                .add("membership", membership)
                .add("sex", sex)
                .add("phone", phone)
                .add("code", code)
                .add("shareTime", System.currentTimeMillis() / 1000)
                .add("parentRole", parentRole)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    //加入群组
    public Observable<JoinFamilyEntity> joinGroup(String joinCode, long familyFlockId,
                                                  long shareTime, String membership) {
        // Joins a group with the code, group id, membership and a shareTime supplied by the
        // caller.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/family/group/add")
                .add("joinCode", joinCode)
                .add("familyFlockId", familyFlockId)
                .add("membership", membership)
                .add("shareTime", shareTime)
                .addAllHeader(getHeader())
                .toObservableResponse(JoinFamilyEntity.class);
    }

    //获取锁屏时间
    public Observable<LockScreenEntity> lockScreens(long kidId) {
        // The kid's lock screen state.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/lockscreens")
                .addAllHeader(getHeader())
                .toObservableResponse(LockScreenEntity.class);
    }

    /**
     * Agent login. It sends username and password with no headers at all, not even AgentToken, and
     * returns the reply as a String.
     */
    public Observable<String> login(String username, String password) {
        return RxHttp.postJson("https://api.parent-app.example:10443/agent/v20/api/biz/v1/auth/login")
                .add("username", username)
                .add("password", password)
                .toObservableResponse(String.class);
    }

    //邮箱或微信登录后绑定手机号
    public Observable<LoginEntity> loginBindPhone(String parentId, String phone,
                                                  String code, boolean isEmail) {
        // isEmail picks the path: emaillogin-bind-phone for email, otherwise the not-auth wxlogin
        // path. Both send parentId as a String with phone and code.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        if (isEmail) {
            return RxHttp.postJson("/api/biz/v2/auth/emaillogin-bind-phone")
                    .add("parentId", parentId)
                    .add("phone", phone)
                    .add("code", code)
                    .addAllHeader(getHeader())
                    .toObservableResponse(LoginEntity.class);
        } else {
            return RxHttp.postJson("/api/biz/v2/auth/wxlogin-bind-phone/not-auth")
                    .add("parentId", parentId)
                    .add("phone", phone)
                    .add("code", code)
                    .addAllHeader(getHeader())
                    .toObservableResponse(LoginEntity.class);
        }
    }

    //退出登录
    public Observable<String> logout() {
        // Posts the logout with the common headers.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/logout")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    //查看群组单个成员详情
    public Observable<ParentEntity.Parent> memberDetails(long pid) {
        // One group member by id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/family/group/member/" + pid)
                .addAllHeader(getHeader())
                .toObservableResponse(ParentEntity.Parent.class);
    }

    //获取消息列表
    public Observable<MessageEntity> messageList(int page, int limit) {
        // Sends page and limit only. The searchType overload posts to roll, and the four-argument
        // overload adds searchType and kidId to this page path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v1/parentnotifys/page")
                .add("page", page)
                .add("limit", limit)
                .addAllHeader(getHeader())
                .toObservableResponse(MessageEntity.class);
    }

    //修改解绑密码
    public Observable<DataNullResp> modifyUnbindPassword(String unbindPassword,
                                                         String confirmPassword, String oldPassword) {
        // oldPassword travels as unbindAnswer, next to the new password and its confirmation.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/v2/modify/unbindPassword")
                .add("unbindPassword", unbindPassword)
                .add("confirmPassword", confirmPassword)
                .add("unbindAnswer", oldPassword)
                .addAllHeader(getHeader())
                .toObservableResponse(DataNullResp.class);
    }

    //修改解绑密保问题
    public Observable<DataNullResp> modifyUnbindQuestion(String oldAnswer,
                                                         String newQuestion, String newAnswer) {
        // Sends the new question and answer together with the old answer as unbindAnswer.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/v2/modify/unbindPassword")
                .add("newUnbindQuestion", newQuestion)
                .add("newUnbindAnswer", newAnswer)
                .add("unbindAnswer", oldAnswer)
                .addAllHeader(getHeader())
                .toObservableResponse(DataNullResp.class);
    }

    /**
     * kidId is boxed, so null is allowed and sent as null with the scanned code.
     */
    public Observable<ActivateCodeEntity> scanActivate(Long kidId, String code) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/ac-code/scan")
                .add("kidId", kidId)
                .add("code", code)
                .addAllHeader(getHeader())
                .toObservableResponse(ActivateCodeEntity.class);
    }

    /**
     * 下载激活码
     *
     * @param codeId
     * @return
     */
    public Observable<String> saveActivate(long codeId) {
        // codeId is a query parameter on the download GET, and the reply is a String.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/ac-code/download")
                .add("codeId", codeId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * pageSize is sent as limit.
     */
    public Observable<OrderEntity> orderList(int page, int pageSize) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/person/order/list")
                .add("page", page)
                .add("limit", pageSize)
                .addAllHeader(getHeader())
                .toObservableResponse(OrderEntity.class);
    }

    /**
     * familyFlockId is sent in the JSON body.
     */
    public Observable<String> quitGroup(long familyFlockId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/family/group/quit?familyFlockId")
                .add("familyFlockId", familyFlockId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);

    }

    /**
     * DELETE with a JSON body that names the parent to remove and the group.
     */
    public Observable<String> removeMember(long outParentId, long familyFlockId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v3/family/group/out")
                .add("outParentId", outParentId)
                .add("familyFlockId", familyFlockId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);

    }

    /**
     * Identical to payAli except that payType is 1 here and 2 there. shuyuCoin and balanceAmount
     * are doubles sent as JSON numbers.
     */
    public Observable<PayRespEntity> payWechat(int vipGoodsId, long deviceId, double shuyuCoin, double balanceAmount) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v2/viporders")
                .add("vipGoodsId", vipGoodsId)
                .add("deviceId", deviceId)
                .add("payType", 1)
                .add("shuyuCoin", shuyuCoin)
                .add("balanceAmount", balanceAmount)
                .addAllHeader(getHeader())
                .toObservableResponse(PayRespEntity.class);
    }


    /**
     * The same order request as payWechat, with payType 2.
     */
    public Observable<PayRespEntity> payAli(int vipGoodsId, long deviceId, double shuyuCoin, double balanceAmount) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v2/viporders")
                .add("vipGoodsId", vipGoodsId)
                .add("deviceId", deviceId)
                .add("payType", 2)
                .add("shuyuCoin", shuyuCoin)
                .add("balanceAmount", balanceAmount)
                .addAllHeader(getHeader())
                .toObservableResponse(PayRespEntity.class);
    }



    /**
     * 支付接口
     *
     * @param vipGoodsId
     * @param deviceId
     * @param shuyuCoin
     * @param balanceAmount
     * @return
     */
    public Observable<PayRespEntity> notPay(int vipGoodsId, long deviceId, double shuyuCoin, double balanceAmount) {
        // Posts the order to v3 with no payType field at all, unlike the two v2 payment calls
        // above.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/viporders")
                .add("vipGoodsId", vipGoodsId)
                .add("deviceId", deviceId)
                .add("shuyuCoin", shuyuCoin)
                .add("balanceAmount", balanceAmount)
                .addAllHeader(getHeader())
                .toObservableResponse(PayRespEntity.class);
    }

    /**
     * 获取可选的控制项
     *
     * @param sysType
     * @param kidId
     * @return
     */
    public Observable<List<PermissionEntity>> permissionList(int sysType, long kidId) {
        // The available control items for sysType and the kid.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/kid/power-set/list")
                .add("sysType", sysType)
                .add("kidId", kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(PermissionEntity.class);
    }

    /**
     * 上传运动计划记录
     *
     * @param req
     * @return
     */
    public Observable<DataNullResp> motionplanrecords(MotionplanrecordsReq req) {
        // No offline guard. The request object is the whole body.
        return RxHttp.postBody("/api/biz/v1/motionplanrecords")
                .setBody(req)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
    /**
     * 按管控类型开关管控
     *
     * @param kidId
     * @param controlledType
     * @param isCloseOhter
     * @return
     */
    public Observable<OpenControlEntity> ocCarefulAndFlexible(long kidId, int controlledType, int isCloseOhter) {
        // isCloseOhter is forwarded as given, under the same spelling, with kidId and
        // controlledType.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/openCloseKidByControlledType")
                .add("kidId", kidId)
                .add("controlledType", controlledType)
                .add("isCloseOhter", isCloseOhter)
                .addAllHeader(getHeader())
                .toObservableResponse(OpenControlEntity.class);
    }

    /**
     * 修改密码
     *
     * @param username
     * @param phone
     * @param code
     * @param password
     * @return
     */
    public Observable<DataNullResponse> resetPwd(String username, String phone, String code, String password) {
        // Agent password reset by phone code. It sends no token header and is tagged reset-pwd.
        return RxHttp.postJson("https://api.parent-service.example:10443/agent/v20/api/biz/v1/agentusers/modify-password")
                .tag("reset-pwd")
                .add("username", username)
                .add("phone", phone)
                .add("code", code)
                .add("password", password)
                .toObservable(DataNullResponse.class);
    }

    /**
     * 一键登录
     *
     * @param token
     * @param appkey
     * @return
     */
    public Observable<LoginEntity> oneKeyLogin(String token, String appkey) {
        // token goes out under the key youmengToken, together with appkey.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/auth/oneclick-login")
                .addAllHeader(getHeader())
                .add("youmengToken", token)
                .add("appkey", appkey)
                .toObservableResponse(LoginEntity.class);
    }

    /**
     * 开启锁屏
     *
     * @param kidId
     * @param lockDate
     * @param isUsePhone
     * @return
     */
    public Observable<OpenControlEntity> openLockScreens(long kidId, String lockDate, int isUsePhone) {
        // lockDate is a String passed through, and isUsePhone is an int.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/lockscreens")
                .add("kidId", kidId)
                .add("lockDate", lockDate)
                .add("isUsePhone", isUsePhone)
                .addAllHeader(getHeader())
                .toObservableResponse(OpenControlEntity.class);
    }

    /**
     * 更新固屏状态
     */
    public Observable<OpenControlEntity> ocFixedScreens(long id, long kidId, int status) {
        // The same update path as editFixedScreens, but only kidId, id and status are sent.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/fixedscreens/update")
                .add("kidId", kidId)
                .add("id", id)
                .add("status", status)
                .addAllHeader(getHeader())
                .toObservableResponse(OpenControlEntity.class);
    }

    /**
     * 开启临时时间策略
     *
     * @param kidId
     * @param lockDate
     * @return
     */
    public Observable<OpenControlEntity> openTemporary(long kidId, String lockDate) {
        // lockDate is passed through as a String with the kid id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/familytemporarytimepolicys")
                .add("kidId", kidId)
                .add("lockDate", lockDate)
                .addAllHeader(getHeader())
                .toObservableResponse(OpenControlEntity.class);
    }

    /**
     * 开关黑白名单
     *
     * @param kidId
     * @param controlledType
     * @param isClose
     * @return
     */
    public Observable<DataNullResp> openCloseWhiteBlack(long kidId, int controlledType, int isClose) {
        // Toggles the white or black list by controlledType, with isClose forwarded as given.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/openCloseWhiteBlack")
                .add("kidId", kidId)
                .add("controlledType", controlledType)
                .add("isClose", isClose)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 开启自律惩罚
     *
     * @param kidId
     * @return
     */
    public Observable<String> openPunishment(long kidId) {
        // Opens the punishment for the kid in the path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/" + kidId + "/lorreVexPunishment/open")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * 恢复历史方案
     *
     * @param planId
     * @param isAi
     * @return
     */
    public Observable<DataNullResp> restartHistoryPlan(int planId, int isAi) {
        // userId comes from MyApplication, and planId and isAi are forwarded.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("https://ai-class-api.parent-service.example:20443/ai-class-gateway/api/parent/dynamicplan/restartHistoryPlan")
                .add("userId", MyApplication.getMyApplication().getKidId())
                .add("planId", planId)
                .add("isAi", isAi)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 开启约定
     *
     * @param planId
     * @return
     */
    public Observable<PromiseRecordEntity> openPlan(long planId) {
        // Builds a PlanEntity.DataBean holding only planId and sends it as the body. The bean's
        // other fields go out at their default values, or are left out, depending on the
        // converter.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        PlanEntity.DataBean db = new PlanEntity.DataBean();
        db.planId = planId;
        return RxHttp.postBody("/api/biz/v3/self-discipline/open-plan")
                .setBody(db)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseRecordEntity.class);
    }

    /**
     * 撤回方案
     *
     * @param planId
     * @return
     */
    public Observable<DataNullResp> recallPlan(long planId) {
        // Posts to the cancel path for the plan id, with no body fields.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v5/self-discipline/cancel/" + planId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 拒绝停止方案
     *
     * @param planId
     * @return
     */
    public Observable<DataNullResp> refuseStopPlan(long planId) {
        // Posts to refuse/stopPlan for the plan id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v5/self-discipline/refuse/stopPlan/" + planId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 重新发送方案
     *
     * @param planId
     * @return
     */
    public Observable<PromiseRecordDetailsEntity> resendPlan(long kidId, long planId, Long clockTime, List<PromiseEntity> promises) {
        // The same endpoint as sendPlan, with planId added. clockTime is boxed, so null is
        // allowed.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/self-discipline/plan")
                .add("kidId", kidId)
                .add("planId", planId)
                .add("clockTime", clockTime)
                .add("promises", promises)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseRecordDetailsEntity.class);
    }

    /**
     * No offline guard. It logs its inputs, sends them to user/action and subscribes itself,
     * logging the reply object or the error message.
     */
    public void postUa(String channel, String actionType, String ua, String clientIp, String imei, String oaid) {
        Logger.logDebug("AdvertisementUtils", "channel:" + channel + ",\n" + "actionType:" + actionType + "\n" + "ua:" + ua + ",\n" + "clientIp:" + clientIp + "\n" + "imei:" + imei + ",\n" + "oaid:" + oaid);
        RxHttp.postJson("/api/biz/v1/user/action")
                .add("clientIp", clientIp)
                .add("ua", ua)
                .add("channel", channel)
                .add("actionType", actionType)
                .add("imei", imei)
                .add("oaid", oaid)
                .addAllHeader(getHeader())
                .toObservable(Object.class).subscribe(v -> Logger.logObject("AdvertisementUtils", v), v -> Logger.logDebug("AdvertisementUtils", v.getMessage()));
    }

    /**
     * 更新消息状态
     */
    public void pushAck(String messageId, String messageIds) {
        // Marks one message with messageId in the path. The reply and any error are dropped.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        RxHttp.get("/api/msg/update-msg/" + messageId).tag("ack").addAllHeader(getHeader()).toObservableResponse(String.class)
                .subscribe(
                        s -> {

                        }, e -> {});
    }

    /**
     * 绑定推送
     *
     * @param clientid
     */
    public void pushDevice(String clientid) {
        // Delegates with content null, so the given id is sent as the action field.
        pushDevice(clientid, null);
    }

    /**
     * 获取模板详情
     *
     * @param templateId
     * @return
     */
    public Observable<List<LorreVexTemplatesResp>> planListTemplate(long templateId) {
        // Template details by id as a list.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/selfdisciplinetemplates/" + templateId)
                .addAllHeader(getHeader())
                .toObservableResponseList(LorreVexTemplatesResp.class);
    }

    /**
     * 获取约定模板
     *
     * @param templateId
     * @return
     */
    public Observable<List<PromiseEntity>> promiseListTemplate(long templateId) {
        // Promise templates by id.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/promise-template/" + templateId)
                .addAllHeader(getHeader())
                .toObservableResponseList(PromiseEntity.class);
    }


    /**
     * Posts the kid id to the states path. MyApplication's own selection is not changed here.
     */
    public Observable<String> selectKid(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v2/parent-kids/" + kidId + "/states")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * Uses the kid id from MyApplication in the path.
     */
    public Observable<DataNullResp> receiveVip() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/ph/receive-activatecodes/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 发送方案
     *
     * @param kidId
     * @param clockTime
     * @param promises
     * @return
     */
    public Observable<PromiseRecordDetailsEntity> sendPlan(long kidId, Long clockTime, List<PromiseEntity> promises) {
        // The same endpoint as resendPlan, without planId.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/self-discipline/plan")
                .add("kidId", kidId)
                .add("clockTime", clockTime)
                .add("promises", promises)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseRecordDetailsEntity.class);
    }

    /**
     * 通过打卡申请
     *
     * @param id
     * @param points
     * @param parentDescription
     * @return
     */
    public Observable<DataNullResp> selfdisciplineplan5ClockinsApply(int id, int points, String parentDescription) {
        // status is fixed at 1 in every request from this method.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/selfdisciplineplan5clockins/apply")
                .add("id", id)
                .add("status", 1)
                .add("points", points)
                .add("parentDescription", parentDescription)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 解除管控
     *
     * @param planId
     * @return
     */
    public Observable<DataNullResp> releasecontrol(long planId) {
        // Posts releasecontrol with the plan id in the path.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/familytemporarytimepolicystudys/releasecontrol/" + planId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 批量设置应用可用性
     *
     * @param deviceId
     * @param myAppIds
     * @param disallow
     * @param limitTime
     * @return
     */
    public Observable<DataNullResp> setAppUse(long deviceId, List<Long> myAppIds, int disallow, Integer limitTime) {
        // limitTime is boxed, so null is allowed. disallow and limitTime apply to each id in the
        // list.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/mypersonalapps/bath/set")
                .add("deviceId", deviceId)
                .add("myAppIdList", myAppIds)
                .add("disallow", disallow)
                .add("limitTime", limitTime)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 根据包名设置应用可用性
     *
     * @param packageName
     * @param disallow
     * @return
     */
    public Observable<DataNullResp> setByPackageName(String packageName, int disallow) {
        // deviceId is the kid device id from MyApplication, not a parameter.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/mypersonalapps/setByPackageName")
                .add("deviceId", MyApplication.getMyApplication().getKidDeviceId())
                .add("packageName", packageName)
                .add("disallow", disallow)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * isEmail routes to the v1 email login, with phone sent as email. Otherwise it goes to the v4
     * phone login.
     */
    public Observable<LoginEntity> phoneLogin(String phone, String code, boolean isEmail) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        if (isEmail) {
            return RxHttp.postJson("/api/biz/v1/auth/login/email")
                    .add("email", phone)
                    .add("code", code)
                    .addAllHeader(getHeader())
                    .toObservableResponse(LoginEntity.class);
        }
        return RxHttp.postJson("/api/biz/v4/auth/login")
                .add("phone", phone)
                .add("code", code)
                .addAllHeader(getHeader())
                .toObservableResponse(LoginEntity.class);
    }

    /**
     * PUT update where id and promiseTemplateId, sent as planId, identify the record.
     * promiseTemplateId is boxed and may be null.
     */
    public Observable<DataNullResp> notifySelfdisciplinetemplates(int id, String templatesName, String templatesDescription, int templatesReward, int punishment, Long promiseTemplateId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.putJson("/api/biz/v1/selfdisciplinetemplates")
                .add("promiseName", templatesName)
                .add("id", id)
                .add("planId", promiseTemplateId)
                .add("promiseDescription", templatesDescription)
                .add("reward", templatesReward)
                .add("punishment", punishment)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 解绑密保问题
     */
    public Observable<DataNullResp> setUnbindQuestion(String unbindPassword, String confirmPassword, String unbindQuestion, String unbindAnswer) {
        // Sets the password and question fields under their own names.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/v1/modify/question")
                .add("unbindPassword", unbindPassword)
                .add("confirmPassword", confirmPassword)
                .add("unbindQuestion", unbindQuestion)
                .add("unbindAnswer", unbindAnswer)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Agent reset for the id in the path.
     */
    public Observable<DataNullResponse> resetUnbindPwd(int id) {
        return RxHttp.postJson("https://api.parent-service.example:10443/agent/v20/api/biz/v1/resettingPassword/" + id)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservable(DataNullResponse.class);
    }

    /**
     * 视频推荐
     */
    public Observable<DataNullResp> recommendvideos(RecommendVideosEntity videosEntity) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This mutates the caller's entity: its kid id is set from MyApplication before
        // serialization, so the caller sees the changed kidId afterwards.
        videosEntity.setKidId(MyApplication.getMyApplication().getKidId());
        return RxHttp.postJson("/api/biz/v1/recommendvideos")
                .addAll(new Gson().toJson(videosEntity))
                .addAllHeader(getHeader())
                .addHeader("token",SpUtils.getString("Token"))
                .toObservable(DataNullResp.class);
    }

    /**
     * Fire and forget: the reply and any error are both dropped.
     */
    public void shareAccount() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        RxHttp.get("/api/promote/share-accout")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class)
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                    }
                }, throwable -> {
                    // a refused count (e.g. not an agent) must not reach the crash handler
                });
    }

    /**
     * Share statistics as ShareTotalEntity.
     */
    public Observable<ShareTotalEntity> shareData() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/promote/share-pointData")
                .addAllHeader(getHeader())
                .toObservableResponse(ShareTotalEntity.class);
    }

    /**
     * The request object is the whole body, as in addSelfPlan.
     */
    public Observable<DataNullResp> signSelfPlan(PromisesRecordReq promisesRecordReq) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postBody("/api/biz/v5/self-discipline/sign")
                .setBody(promisesRecordReq)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<Double> speechEvaluation(String text, String filePath) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The length is read before sending and sent as fileLenght. File.length returns 0 for a
        // missing file, so that case goes out as 0.
        File file = new File(filePath);
        long length = file.length();
        // Connect and read timeouts are 5 seconds (5000 ms), and the tag matches getPlanDetail.
        return RxHttp.postForm("https://ai-class-api.service.example:20443/ai-class-gateway/app/dynamic/train/speechEvaluation")
                .tag("getGradeTree")
                .add("wordName", text)
                .addFile("file", file)
                .add("fileLenght", length)
                .addAllHeader(getHeader())
                .readTimeout(5000)
                .connectTimeout(5000)
                .readTimeout(5000)
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(Double.class);
    }

    /**
     * No offline guard. Stops the motion plan record with the id in the path.
     */
    public Observable<DataNullResp> stopMotionplanRecords(long planId) {

        return RxHttp.postJson("/api/biz/v1/motionplanrecords/stop/" + planId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Despite the motionPlanId name, the id goes to the self-discipline apply/stopPlan path.
     */
    public Observable<DataNullResp> stopPlan(long motionPlanId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v5/self-discipline/apply/stopPlan/" + motionPlanId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * id and status are both path segments. The StudyControlReq overload posts a body to the v2
     * path instead.
     */
    public Observable<DataNullResp> studyOpenOrClose(long id, int status) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/familytemporarytimepolicystudys/openOrClose/" + id + "/" + status)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Notice strings from a not-auth path.
     */
    public Observable<List<String>> sysMsg() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v2/parentnotices/not-auth")
                .addAllHeader(getHeader())
                .toObservableResponseList(String.class);
    }

    /**
     * DELETE to the gateway with the kid id in the path.
     */
    public Observable<DataNullResp> terminateStudyPlan(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("https://ai-class-api.service.example:20443/ai-class-gateway/api/parent/dynamicplan/terminateStudyPlan/" + kidId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * unbindReason is in the body, and the kid and device ids are in the path.
     */
    public Observable<UnbindEntity> unbindKid(long kidId, long id, String unbindReason) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/" + kidId + "/kid-devices/devices/" + id + "/delete")
                .add("unbindReason", unbindReason)
                .addAllHeader(getHeader())
                .toObservableResponse(UnbindEntity.class);
    }

    /**
     * Posts to the v1 path. The four-argument overload adds a question and answer and posts to v2.
     */
    public Observable<DataNullResp> unbindPassword(String password, String confpassword) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/modify/unbindPassword")
                .add("unbindPassword", password)
                .add("confirmPassword", confpassword)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Posts to the unbind path for the id.
     */
    public Observable<DataNullResp> unbindStudentRelation(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/kids/unbind/student-relation/" + id)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * isEmail picks email-unbinds; false picks the weixin unbind path.
     */
    public Observable<DataNullResp> unbindWechatOrEmail(boolean isEmail) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        if (isEmail) {
            return RxHttp.postJson("/api/biz/v1/auth/email-unbinds")
                    .addAllHeader(getHeader())
                    .toObservable(DataNullResp.class);
        } else {
            return RxHttp.postJson("/api/biz/person/account/unbinding/weixin")
                    .addAllHeader(getHeader())
                    .toObservable(DataNullResp.class);
        }
    }

    /**
     * Posts to the unload path for the app id.
     */
    public Observable<DataNullResp> uninstallPersonalApp(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v3/mypersonalapps/unload/" + id).addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * type is sent as teachingModel and grade as knowledgePoint, for the selected kid.
     */
    public Observable<DataNullResp> updateAuthorization(int type, int grade) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("https://ai-class-api.service.example:20443/ai-class-gateway/picAnswer/authorization/updateAuthorization")
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .add("teachingModel", type)
                .add("knowledgePoint", grade)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * The three ints map to isOpenWebsiteFilter, websiteFilterModel and isAuthorizeAddRiskWebsite.
     */
    public Observable<DataNullResp> updateBrowserControl(int state, int type, int risk) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v1/kids/websiteFilter")
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .add("isOpenWebsiteFilter", state)
                .add("websiteFilterModel", type)
                .add("isAuthorizeAddRiskWebsite", risk)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * PUT to the gateway, with the reply typed as Object.
     */
    public Observable<Object> updateChileGrade(long userId, int gradeId, int score) {

        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.putJson("https://ai-class-api.service.example:20443/ai-class-gateway/api/parent/dynamicplan/updateChileGrade")
                .add("userId", userId)
                .add("gradeId", gradeId)
                .add("score", score)
                .addAllHeader(getHeader())
                .toObservableResponse(Object.class);
    }

    /**
     * The configuration object is the whole body.
     */
    public Observable<DataNullResp> updateElasticTask(ElasticTaskConfReq elasticTaskConfReq) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postBody("/api/biz/v1/elastictaskconfs")
                .setBody(elasticTaskConfReq)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * kidId and kidType are path segments.
     */
    public Observable<DataNullResp> updateKidType(long kidId, int kidType) {

        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/kids/updateKidType/" + kidId + "/" + kidType)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * PUT with the whole entity as the body.
     */
    public Observable<DataNullResp> updateParentRegion(SelfLocationEntity selfLocationEntity) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.putBody("/api/biz/v1/update-parent-region")
                .addAllHeader(getHeader())
                .setBody(selfLocationEntity)
                .toObservable(DataNullResp.class);
    }

    /**
     * id and type are path segments.
     */
    public Observable<DataNullResp> updateParentRegionStatus(int id, int type) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/openOrCloase-parent-region/" + id + "/" + type)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Runs only when online and logged in; otherwise it returns silently. The stored push token is
     * read at call time and placed in the path.
     */
    public void updatePushToken() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        if (MyApplication.getMyApplication().islogin()) {
            RxHttp.get("/api/msg/update-umeng-token/" + SpUtils.getString("pushToken") + "/android")
                    .tag("ack")
                    .addAllHeader(getHeader())
                    .toObservable(DataNullResp.class)
                    .subscribe(new io.reactivex.rxjava3.functions.Consumer<DataNullResp>() {
                        @Override
                        public void accept(DataNullResp o) throws Exception {
                        }
                    }, e -> {});
        }

    }

    /**
     * Posts to the upgrade path for the id.
     */
    public Observable<String> upgradeActivate(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/ac-code/upgrade/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * No offline guard. It logs the file's name and size, then uploads the file as form field file
     * with 90-second timeouts.
     */
    public Observable<UploadFileResp> uploadFile(String path) {
        File file = new File(path);
        Logger.logDebug("VVVVVVVVVVV", file.getName() + "," + file.length());
        return RxHttp.postForm("/sys/oss/chat/upload")
                .addFile("file", file)
                .addAllHeader(getHeader())
                .connectTimeout(90000)
                .readTimeout(90000)
                .writeTimeout(90000)
                .toObservable(UploadFileResp.class);
    }

    /**
     * Each map key becomes the form field name for its file.
     */
    public Observable<String> uploadPicMore(Map<String, File> map) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postForm("/api/biz/common/v1/multipart-upload/pic")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .addFiles(map)
                .toObservableResponse(String.class);
    }

    /**
     * type is sent as isExchangeCode.
     */
    public Observable<ActivateCodeEntity> useActivate(long kidId, String code, int type) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/ac-code/use")
                .add("kidId", kidId)
                .add("code", code)
                .add("isExchangeCode", type)
                .addAllHeader(getHeader())
                .toObservableResponse(ActivateCodeEntity.class);
    }

    /**
     * content is sent as complaintContent, with phone.
     */
    public Observable<DataNullResp> usercomplaints(String content, String phone) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v1/usercomplaints")
                .add("complaintContent", content)
                .add("phone", phone)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * appId is a constant in the body and also in the common headers.
     */
    public Observable<LoginEntity> wechatLogin(String code) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v4/auth/wx-login")
                .add("appId", "YOUR_WECHAT_APP_ID")
                .add("code", code)
                .addAllHeader(getHeader())
                .toObservableResponse(LoginEntity.class);
    }

    /**
     * Pushes an action to the selected kid's app. The whole body sits in a try, so an exception
     * while building or subscribing is printed instead of thrown.
     */
    public void pushDevice(String action, String content) {
        try {
            if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
                return;
            }

            // A kid id of 0 or less means no kid is selected, and nothing is sent.
            if (MyApplication.getMyApplication().getKidId() <= 0) {
                return;
            }

            RxHttp.postJson("/api/biz/v1/kidapppowers/push")
                    .add("kidId", MyApplication.getMyApplication().getKidId())
                    .add("action", action)
                    .add("content", content)
                    .addAllHeader(getHeader())
                    .toObservable(DataNullResp.class)
                    .subscribe(new io.reactivex.rxjava3.functions.Consumer<DataNullResp>() {
                        @Override
                        public void accept(DataNullResp dataNullResp) throws Exception {
                        }
                    }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The list form of the weekly reports, with only the kid id in the path.
     */
    public Observable<List<WeeklyListEntity>> getWeeklyList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/week-report-list/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(WeeklyListEntity.class);
    }

    /**
     * The request object is the whole body, posted to the v2 path.
     */
    public Observable<DataNullResp> studyOpenOrClose(StudyControlReq studyControlReq) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postBody("/api/biz/v2/familytimepolicystudys/openOrClose")
                .setBody(studyControlReq)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Searches apps by name, 10 per page.
     */
    public Observable<SearchBlackAppEntity> getPersonalApps(String appName, int page) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/personalapps/page")
                .add("appName", appName)
                .add("page", page)
                .add("limit", 10)
                .addAllHeader(getHeader())
                .toObservableResponse(SearchBlackAppEntity.class);
    }

    /**
     * Posts to roll. searchType and kidId are boxed and may be null.
     */
    public Observable<MessageEntity> messageList(Integer searchType, Long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v1/parentnotifys/roll")
                .add("searchType", searchType)
                .add("kidId", kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(MessageEntity.class);
    }

    /**
     * Posts the password and new question fields to the v2 path.
     */
    public Observable<DataNullResp> unbindPassword(String password, String confpassword, String newUnbindQuestion, String newUnbindAnswer) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/person/account/v2/modify/unbindPassword")
                .add("unbindPassword", password)
                .add("confirmPassword", confpassword)
                .add("newUnbindQuestion", newUnbindQuestion)
                .add("newUnbindAnswer", newUnbindAnswer)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * 10 per page; startTime is sent as beginTime.
     */
    public Observable<LocaitonEntity> getTrase(long kidId, String startTime, String endTime, int page) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/position/page")
                .addAllHeader(getHeader())
                .add("kidId", kidId)
                .add("beginTime", startTime)
                .add("endTime", endTime)
                .add("page", page)
                .add("limit", 10)
                .toObservableResponse(LocaitonEntity.class);
    }

    /**
     * The v6 form takes per-week requests under familyPolicyWeekReqVoList, with isFlexibleMode
     * fixed at 0.
     */
    public Observable<String> editCareful(long kidId, List<FamilyPolicySegmentWeekReq> familyPolicySegmentWeekReqList) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v6/familytimepolicys")
                .add("kidId", kidId)
                .add("isFlexibleMode", 0)
                .add("familyPolicyWeekReqVoList", familyPolicySegmentWeekReqList)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    public Observable<DataNullResp> uploadChat(long workOrderId, int type, String content, String url) {
        // Without a work order id the message starts a new conversation
        if (workOrderId == 0) {
            return uploadChat(type, content, url);
        } else {
            // A non-zero id posts the reply to workOrderInteract/save with the same 90-second
            // timeouts as the private overload.
            return RxHttp.postJson("/api/biz/v1/workOrderInteract/save")
                    .add("workOrderId", workOrderId)
                    .add("replyType", type)
                    .add("replyContent", content)
                    .add("replyUrl", url)
                    .addAllHeader(getHeader())
                    .connectTimeout(90000)
                    .readTimeout(90000)
                    .writeTimeout(90000)
                    .toObservable(DataNullResp.class);
        }
    }

    /**
     * Adds searchType and kidId to the page path.
     */
    public Observable<MessageEntity> messageList(int currentPage, int pageCount, Integer searchType, Long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v1/parentnotifys/page")
                .add("page", currentPage)
                .add("limit", pageCount)
                .add("searchType", searchType)
                .add("kidId", kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(MessageEntity.class);
    }

    /**
     * name is concatenated into the path unencoded.
     */
    public Observable<List<PersonalAppEntity>> getPersonalApps(String name) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/personalapps/" + name)
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

    /**
     * The v4 policy set returned as one CarefulControlListEntity.
     */
    public Observable<CarefulControlListEntity> familyTimePolicy(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v4/familytimepolicys")
                .add("kidId", kidId)
                .add("isFlexibleMode", "0")
                .addAllHeader(getHeader())
                .toObservableResponse(CarefulControlListEntity.class);
    }

    /**
     * Agent code request tagged code, with no token header and no offline guard.
     */
    public Observable<DataNullResponse> getCode(String username, String phone) {

        return RxHttp.postJson("https://api.service.example:10443/agent/v20/api/biz/v1/agentusers/verification-code")
                .tag("code")
                .add("username", username)
                .add("phone", phone)
                .add("platform", "android")
                .toObservable(DataNullResponse.class);
    }

}
