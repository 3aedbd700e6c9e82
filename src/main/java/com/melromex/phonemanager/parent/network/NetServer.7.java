package com.melromex.phonemanager.parent.network;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.RxHttpNoBodyParam;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateCodeEntity;
import com.melromex.phonemanager.parent.entity.LoginEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.entity.OrderEntity;
import com.melromex.phonemanager.parent.entity.PayRespEntity;
import com.melromex.phonemanager.parent.entity.PermissionEntity;
import com.melromex.phonemanager.parent.entity.PlanEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordDetailsEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordEntity;
import com.melromex.phonemanager.parent.entity.RecommendVideosEntity;
import com.melromex.phonemanager.parent.network.req.MotionplanrecordsReq;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;

import app.util.Logger;
import app.util.NetworkChecker;
import app.util.SpUtils;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

// Wraps the app's remote API calls.
public class NetServer {

    public Observable<ActivateCodeEntity> scanActivate(Long kidId, String code) {
        // Every network method follows this pattern: with no connection it returns an error
        // Observable carrying the localised no-network message, and no request is made.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // kidId is boxed, so a null reaches the request as it is.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // GET with codeId as a query parameter, returning the response data as a String.
        return RxHttp.get("/api/biz/ac-code/download")
                .add("codeId", codeId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    public Observable<OrderEntity> orderList(int page, int pageSize) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The page size goes out under the name "limit".
        return RxHttp.get("/api/biz/person/order/list")
                .add("page", page)
                .add("limit", pageSize)
                .addAllHeader(getHeader())
                .toObservableResponse(OrderEntity.class);
    }

    public Observable<String> quitGroup(long familyFlockId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/family/group/quit?familyFlockId")
                .add("familyFlockId", familyFlockId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);

    }

    public Observable<String> removeMember(long outParentId, long familyFlockId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // DELETE with a JSON body carrying both ids.
        return RxHttp.deleteJson("/api/biz/v3/family/group/out")
                .add("outParentId", outParentId)
                .add("familyFlockId", familyFlockId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);

    }

    public Observable<PayRespEntity> payWechat(int vipGoodsId, long deviceId, double shuyuCoin, double balanceAmount) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Same endpoint as payAli. Only payType differs: 1 here, 2 there. Keep both values in step
        // with the server's payment type codes.
        return RxHttp.postJson("/api/biz/v2/viporders")
                .add("vipGoodsId", vipGoodsId)
                .add("deviceId", deviceId)
                .add("payType", 1)
                .add("shuyuCoin", shuyuCoin)
                .add("balanceAmount", balanceAmount)
                .addAllHeader(getHeader())
                .toObservableResponse(PayRespEntity.class);
    }


    public Observable<PayRespEntity> payAli(int vipGoodsId, long deviceId, double shuyuCoin, double balanceAmount) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Same endpoint and fields as payWechat, with payType 2.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // A v3 order endpoint that sends no payType field, unlike the v2 payWechat and payAli
        // calls.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The reply is unwrapped as a list of PermissionEntity.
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
        // Unlike the other request methods, this one has no connectivity check. The request object
        // is sent as the raw body, and the reply is read with toObservable, not the unwrapping
        // toObservableResponse.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The field name "isCloseOhter" is sent exactly as spelt, to match the server.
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
        // This goes to an absolute agent URL, not a relative API path, so it skips the usual base
        // address. It carries no getHeader() headers and has no connectivity check. It is tagged
        // "reset-pwd" and parsed with toObservable into DataNullResponse, not an unwrapped
        // response body.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Both id and kidId are sent. id identifies the fixed-screen record being updated.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Read with toObservable into DataNullResp, without unwrapping.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // kidId is part of the path, and the POST carries no body fields.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Absolute gateway URL on a separate host. userId is taken from the application's current
        // kid id, not from a parameter, so it follows whichever kid is selected at call time.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The plan id is wrapped in a PlanEntity.DataBean so it is sent as a serialised body, not
        // as JSON fields added one by one. Only planId is set on that bean.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // v5 endpoint. The plan id is in the path and no body fields are sent.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // v5 endpoint with the plan id in the path.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Same endpoint as sendPlan. The added planId is what tells this request apart from a new
        // plan, so both share the server's request format. clockTime is boxed and may be null.
        return RxHttp.postJson("/api/biz/v3/self-discipline/plan")
                .add("kidId", kidId)
                .add("planId", planId)
                .add("clockTime", clockTime)
                .add("promises", promises)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseRecordDetailsEntity.class);
    }

    /**
     * Fire-and-forget: the call subscribes itself and returns nothing. The success value is logged
     * as an object and any failure only as its message. Unlike most methods here, it sends the
     * request without first checking connectivity.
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
        // With no network this returns silently and the acknowledgement is dropped, not queued or
        // retried. Only messageId goes into the path; messageIds is not sent. The request is
        // tagged "ack".
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        ((RxHttpNoBodyParam) RxHttp.get("/api/msg/update-msg/" + messageId).tag("ack")).addAllHeader(getHeader()).toObservableResponse(String.class)
                .subscribe(
                        s -> {

                        });
    }

    /**
     * 绑定推送
     *
     * @param clientid
     */
    public void pushDevice(String clientid) {
        // Delegates to the two-argument overload with a null second value, so any default for that
        // value is decided there.
        pushDevice(clientid, null);
    }

    /**
     * 获取模板详情
     *
     * @param templateId
     * @return
     */
    public Observable<List<LorreVexTemplatesResp>> planListTemplate(long templateId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The template id is in the path, and the result is unwrapped as a list.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/promise-template/" + templateId)
                .addAllHeader(getHeader())
                .toObservableResponseList(PromiseEntity.class);
    }


    public Observable<String> selectKid(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // POST with the kid id in the path and no body fields.
        return RxHttp.postJson("/api/biz/v2/parent-kids/" + kidId + "/states")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    public Observable<DataNullResp> receiveVip() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The path is built from the currently selected kid id in the application, not from an
        // argument.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Same endpoint as resendPlan but without planId.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The status field is fixed at 1, so this method can only send the approving form of the
        // apply request.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The plan id is in the path and there are no body fields.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // myAppIds is sent as a list under "myAppIdList". limitTime is boxed, so a null is passed
        // through as it is.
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

    public Observable<LoginEntity> phoneLogin(String phone, String code, boolean isEmail) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // With isEmail true, the phone argument is sent as "email" to the email login endpoint.
        // Otherwise it goes to the v4 phone login. Both paths return a LoginEntity.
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

    public Observable<DataNullResp> notifySelfdisciplinetemplates(int id, String templatesName, String templatesDescription, int templatesReward, int punishment, Long promiseTemplateId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // PUT, not POST. Parameter names differ from the wire names: templatesName goes as
        // "promiseName", templatesDescription as "promiseDescription", templatesReward as
        // "reward", and promiseTemplateId as "planId". A null promiseTemplateId is passed through
        // as it is.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Both passwords are sent as given. Checking that they match is not done here.
        return RxHttp.postJson("/api/biz/person/account/v1/modify/question")
                .add("unbindPassword", unbindPassword)
                .add("confirmPassword", confirmPassword)
                .add("unbindQuestion", unbindQuestion)
                .add("unbindAnswer", unbindAnswer)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<DataNullResponse> resetUnbindPwd(int id) {
        // Like resetPwd, this uses the absolute agent URL. The only header sent is the token
        // stored under "AgentToken", not the app's normal headers. There is no connectivity check,
        // so offline failures surface from the request itself.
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
        // The kid id on the caller's entity is overwritten in place before serialising, so the
        // caller sees the change. The entity is sent as Gson JSON fields. A "token" header from
        // the "Token" preference is added after getHeader(), so it sits alongside whatever
        // getHeader() supplies.
        videosEntity.setKidId(MyApplication.getMyApplication().getKidId());
        return RxHttp.postJson("/api/biz/v1/recommendvideos")
                .addAll(new Gson().toJson(videosEntity))
                .addAllHeader(getHeader())
                .addHeader("token",SpUtils.getString("Token"))
                .toObservable(DataNullResp.class);
    }
}
