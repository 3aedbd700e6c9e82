package com.melromex.phonemanager.parent.network;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AppletEntity;
import com.melromex.phonemanager.parent.entity.BrowserControlEntity;
import com.melromex.phonemanager.parent.entity.BrowserLogsEntity;
import com.melromex.phonemanager.parent.entity.CallWhiteEntity;
import com.melromex.phonemanager.parent.entity.CarefulControlListV5Entity;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.entity.ChatEntity;
import com.melromex.phonemanager.parent.entity.ChildStudyPlanDataEntity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.FixedScreenEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.req.ActivateDeviceReq;
import com.melromex.phonemanager.parent.network.response.AccountListResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsPageResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsStatResp;
import com.melromex.phonemanager.parent.network.response.ActivateCodesResp;
import com.melromex.phonemanager.parent.network.response.ActivateDeviceResp;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.network.response.AgentUsersResp;
import com.melromex.phonemanager.parent.network.response.BrokerageResp;
import com.melromex.phonemanager.parent.network.response.BrokerageWithdrawLogResp;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.PicAnswerAuthorizationResp;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanDataResp;
import com.melromex.phonemanager.parent.network.response.StudyCurrentLearnPathResp;
import com.melromex.phonemanager.parent.network.response.StudyGrageResp;

import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import app.util.NetworkChecker;
import app.util.SpUtils;

/**
 * Wraps each backend call as an Observable. Most calls check connectivity first and carry the
 * shared headers from getHeader(); the agent calls carry only the stored "AgentToken" token
 * header.
 */
public class NetServer {
    /**
     * 家长操作弹框
     */
    public Observable<FamilyTimePolicyEntity> flexibleDetails(
            long appUserTimeId
    ) {
        // With no network, the call fails at once with a Throwable holding the localized "no
        // network" text, and no request is built. Subscribers get this through onError like any
        // other failure.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The policy id goes into the path rather than the query, so every id maps to its own
        // resource path.
        return RxHttp.get("/api/biz/v3/familytimepolicys/appusertime/" + appUserTimeId)
                .addAllHeader(getHeader())
                .toObservableResponse(FamilyTimePolicyEntity.class);
    }


    /**
     * 查询定时应用
     */
    public Observable<List<CarefulControlListV5Entity>> familyTimePolicyV5(
            long kidId) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This version always asks for non-flexible policies, because isFlexibleMode is pinned to
        // "0" and not taken from the caller.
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
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The body is sent as JSON. All four fields are passed on as given, so the caller decides
        // what an empty or null tag, contact or urls means.
        return RxHttp.postJson("/api/biz/v3/feedbacks")
                .add("tag", tag)
                .add("content", content)
                .add("contact", contact)
                .add("urls", urls)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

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
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // A week of 0 stands for day-target mode. The server then expects week to be null instead
        // of 0, so this branch sends null.
        if (week == 0) {
            return RxHttp.get("/api/biz/v3/familytimepolicys")
                    .add("kidId", kidId)
                    .add("isFlexibleMode", isFlexibleMode)
                    .add("week", null)//查询周目标 0:查询天目标模式下，填null  1-7:查询星期几
                    .addAllHeader(getHeader())
                    .toObservableResponseList(FamilyTimePolicyEntity.class);
        } else {
            // Here week is 1 to 7, the weekday to query. Other values are sent as they are, with
            // no check.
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
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This call goes to the separate AI class gateway by full URL, but it still carries the
        // shared headers. Its result is read with toObservable rather than toObservableResponse.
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
        // None of the agent calls check connectivity first. When offline, they fail through the
        // request itself. Their token is read from SpUtils at call time, so a token saved later is
        // picked up by the next call.
        return RxHttp.get("https://api.kidguard.example:10443/agent/v20/api/biz/v2/activatecodes/counts").addHeader("token", SpUtils.getString("AgentToken")).toObservableResponse(ActivateCodesResp.class);
    }

    public Observable<AccountListResp> getAccountList(int page, int limit) {
        // isAdmin is always 0 here. Only page and limit come from the caller.
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentusers/page").addHeader("token", SpUtils.getString("AgentToken"))
                .add("limit", limit)
                .add("page", page)
                .add("isAdmin", 0)
                .toObservableResponse(AccountListResp.class);
    }

    /**
     * getAgentUsers returns the list, while getAgentusers below returns one info object. The two
     * names differ only in letter case.
     */
    public Observable<List<AgentUsersResp>> getAgentUsers() {
        return RxHttp.get("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentusers/list").addHeader("token", SpUtils.getString("AgentToken")).toObservableResponseList(AgentUsersResp.class);
    }

    public Observable<AgentUserInfoResp> getAgentusers() {
        return RxHttp.get("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentusers").addHeader("token", SpUtils.getString("AgentToken")).toObservableResponse(AgentUserInfoResp.class);
    }

    public Observable<List<ActivateCodeGrantsResp>> getActivatecodegrants(String startTime) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/activatecodegrants/list").addHeader("token", SpUtils.getString("AgentToken")).add("startTime", startTime).toObservableResponseList(ActivateCodeGrantsResp.class);
    }

    public Observable<ActivateCodeGrantsPageResp> getActivateCodeGrantsPageResp(int status, int page, int size, String startTimeStr, String endTimeStr, String phone) {
        // phone is sent exactly as given. Empty start or end times become null, so they are sent
        // as null instead of "".
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/activatecodegrants/page").addHeader("token", SpUtils.getString("AgentToken"))
                .add("size", size)
                .add("status", status)
                .add("page", page)
                .add("phone", phone)
                .add("startTime", TextUtils.isEmpty(startTimeStr) ? null : startTimeStr)
                .add("endTime", TextUtils.isEmpty(endTimeStr) ? null : endTimeStr)
                .toObservableResponse(ActivateCodeGrantsPageResp.class);
    }

    public Observable<ActivateCodeGrantsStatResp> getActivateCodeGrantsStatResp() {
        return RxHttp.get("https://api.kidguard.example:10443/agent/v20/api/biz/v1/activatecodegrants/stat").addHeader("token", SpUtils.getString("AgentToken")).toObservableResponse(ActivateCodeGrantsStatResp.class);
    }

    public Observable<ActivateDeviceResp> getActivates(int page, ActivateDeviceReq req) {
        // The request fields are serialized with Gson and merged after page. With Gson's default
        // settings, null fields of req are left out of the JSON.
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v2/activateCode/page").addHeader("token", SpUtils.getString("AgentToken")).add("page", page).addAll(new Gson().toJson(req)).toObservableResponse(ActivateDeviceResp.class);
    }

    public Observable<ActivateDeviceResp> getActivatesNew(int page, ActivateDeviceReq req) {
        // Same body as getActivates, sent to the "use" paging endpoint.
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v2/activateCode/use/page").addHeader("token", SpUtils.getString("AgentToken")).add("page", page).addAll(new Gson().toJson(req)).toObservableResponse(ActivateDeviceResp.class);
    }

    /**
     * These calls reuse ActivateDeviceReq as the filter body for brokerage flow pages.
     */
    public Observable<BrokerageResp> getAgentrewardFlow(int page, ActivateDeviceReq req) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentrewardflow/page").addHeader("token", SpUtils.getString("AgentToken")).add("page", page).addAll(new Gson().toJson(req)).toObservableResponse(BrokerageResp.class);
    }

    /**
     * Withdraw log pages use the same page plus filter body shape.
     */
    public Observable<BrokerageWithdrawLogResp> getAgentwalletapplys(int page, ActivateDeviceReq req) {
        return RxHttp.postJson("https://api.kidguard.example:10443/agent/v20/api/biz/v1/agentwalletapplys/page").addHeader("token", SpUtils.getString("AgentToken")).add("page", page).addAll(new Gson().toJson(req)).toObservableResponse(BrokerageWithdrawLogResp.class);
    }

    /**
     * 查询标记应用列表v3
     */
    public Observable<List<AppletEntity>> getApplets(long kidId, String interceptAppName) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // interceptAppName is passed through as given, even when it is null or empty.
        return RxHttp.get("/api/biz/v3/kids/applet/controls")
                .add("kidId", kidId)
                .add("interceptAppName", interceptAppName)
                .addAllHeader(getHeader())
                .toObservableResponseList(AppletEntity.class);
    }

    public Observable<String> getApplyUnlockStatus(long id) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The apply id is put straight into the path. The status is returned as a plain String.
        return RxHttp.get("/api/biz/v1/applyunlockscreens/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }


    public Observable<Integer> getAppusingsCurrUse(long kidId,
                                                   String appName) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Both kidId and appName go into the path, and appName is added without encoding. The
        // result is read as an Integer.
        return RxHttp.get("/api/biz/v3/appusings/" + kidId + "/currUse/" + appName)
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class);
    }

    /**
     * AI分析-获取上传图片离线鉴权
     */
    public Observable<PicAnswerAuthorizationResp> getAuthorization() {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The kid id is read from the application at call time. Switching kids before the call
        // therefore changes which kid is authorized.
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/picAnswer/authorization/getAuthorization/"
                        + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(PicAnswerAuthorizationResp.class);
    }

    public Observable<String> getBaiduToken() {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The token is fetched through our own backend, not straight from the provider.
        return RxHttp.get("/api/biz/v1/identify/token")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    public Observable<String> getBalanceLackMsg() {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/parentnotifys/balanceLack")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    public Observable<List<PersonalAppEntity>> getBlackApps(long id) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The id is part of the path, and the result is a list of PersonalAppEntity.
        return RxHttp.get("/api/biz/v1/app-black-lists/" + id)
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

    /**
     * 获取浏览器设置
     */
    public Observable<BrowserControlEntity> getBrowserControl() {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The browser settings always follow the kid currently selected in the application, not a
        // passed id.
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
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The page size is fixed at 20 and number picks the page. orderBy is sent twice, as both
        // orderBy and orderByType.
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
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The id is part of the path, and the result is a list.
        return RxHttp.get("/api/biz/v1/call-white-list/" + id)
                .addAllHeader(getHeader())
                .toObservableResponseList(CallWhiteEntity.class);
    }

    //查询定时应用详情
    public Observable<List<SegmentEntity>> getCareTimeDetails(long kidId,
                                                              int week) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This is the v5 detail query. It is pinned to non-flexible mode, and week is sent with no
        // check on its range.
        return RxHttp.get("/api/biz/v5/familytimepolicys/detail")
                .add("kidId", kidId)
                .add("isFlexibleMode", "0")
                .add("week", week)
                .addAllHeader(getHeader())
                .toObservableResponseList(SegmentEntity.class);
    }

    public Observable<List<CarefulModelEntity>> getCarefulControlModel(long kidId, int type) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The body is JSON holding kidId and type. The result is a list of mode entries.
        return RxHttp.postJson("/api/biz/v1/parent/parentcontrolledmodes/list")
                .add("kidId", kidId)
                .add("type", type)
                .addAllHeader(getHeader())
                .toObservableResponseList(CarefulModelEntity.class);
    }

    public Observable<List<ChatEntity>> getChatList(int page, String startTime) {
        // No connectivity check is done here. The call also sends startTime as given, even when it
        // is null.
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
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // userId goes into the path of the AI gateway URL.
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/dynamicplan/getChildCurrentGrade/" + userId)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyGrageResp.class);
    }

    /**
     * 获取年级列表
     */
    public Observable<List<StudyGrageResp>> getChildGrade(){
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The grade list takes no parameters beyond the shared headers.
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/studyplan/getGrade")
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyGrageResp.class);
    }

    /**
     * 获取学习数据
     */
    public Observable<ChildStudyPlanDataEntity> getChildStudyPlanData(long userId
    ) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // userId is put into the path. The result is the whole study data entity.
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/dynamicplan/getChildStudyPlanData/" + userId)
                .addAllHeader(getHeader())
                .toObservableResponse(ChildStudyPlanDataEntity.class);
    }

    /**
     * 获取手机或邮箱验证码：1 邮箱，2 注销账号邮箱，其他为手机
     */
    public Observable<DataNullResp> getCode(String account, int emailOrPhone) {
        // The branch depends only on emailOrPhone. 1 means a sign-in email code, 2 means an email
        // code to close the account, and any other value means a phone code.
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        } else {
            int type = emailOrPhone;
            // For both email branches, account is sent as "email". In the phone branch the same
            // value is sent as "phone".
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
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // kidId comes before the resource name in this path. id picks the policy whose apps are
        // listed.
        return RxHttp.get("/api/biz/v3/" + kidId + "/familytimepolicyapps/" + id)
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

    public Observable<List<LorreVexTemplatesResp>> getCurrRunSelfPlan(long id) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The id goes into the path, and the result is a list of templates.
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
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // userId is taken from the kid currently selected in the application, not from a
        // parameter. The other three flags are passed as given.
        return RxHttp.get("https://ai-class-api.kidguard.example:20443/ai-class-gateway/api/parent/dynamicplan/v2/getCurrentLearnPath")
                .add("userId", MyApplication.getMyApplication().getKidId())
                .add("isExcludeStudyWord", isExcludeStudyWord)
                .add("everyDayWordNum", everyDayWordNum)
                .add("isAi", isAi)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyCurrentLearnPathResp.class);
    }

    public Observable<SelfPlanDataResp> getCurrplan(long planId) {
        if (!NetworkChecker.isNetworkConnected(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // planId goes into the path. Unlike most calls here, this one is read with toObservable
        // and not with toObservableResponse.
        return RxHttp.get("/api/biz/v5/self-discipline/currplan/" + planId)
                .addAllHeader(getHeader())
                .toObservable(SelfPlanDataResp.class);
    }

}
