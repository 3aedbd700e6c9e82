package com.melromex.phonemanager.parent.network;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateEntity;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.AwardIconEntity;
import com.melromex.phonemanager.parent.entity.BrowserControlEntity;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.entity.SelfSportEntity;
import com.melromex.phonemanager.parent.network.req.PromisesRecordReq;
import com.melromex.phonemanager.parent.network.response.AccountListResp;
import com.melromex.phonemanager.parent.network.response.CancelactivatesCResp;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.melromex.phonemanager.parent.network.response.ExportActivateCodeLogDetailsResp;
import com.melromex.phonemanager.parent.network.response.ExportActivateCodeLogResp;

import app.util.Logger;
import app.util.NetworkChecker;
import app.util.SpUtils;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;

/**
 * Single shared entry point for the parent app's HTTP calls. Each method builds a request and
 * returns a cold Observable, so nothing is sent until the caller subscribes. The instance holds no
 * state, so every call reads tokens, kid id and parent id fresh at the moment it is made.
 */
public class NetServer {
    private static NetServer mNetworkUtils;

    /**
     * Lazily created on first use and reused afterwards. The private constructor keeps this the
     * only instance.
     */
    public static NetServer getInstance() {
        if (mNetworkUtils == null) {
            mNetworkUtils = new NetServer();
        }
        return mNetworkUtils;
    }

    private NetServer() {

    }

    public Observable<DataNullResp> bindWechat(String code) {
        // Pattern shared by most calls: when the device reports no network, no request is built.
        // Instead the caller gets an Observable that fails immediately with the localized "no
        // network" message. Callers must therefore handle this in onError rather than expect an
        // exception from the method itself.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v2/auth/phone-bind-wx")
                .add("code", code)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }


    /**
     * The phone number is concatenated directly into the path. The response body is read as an
     * Integer.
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
     * type is appended to the query string as given.
     */
    public Observable<List<AdEntity>> banner(String type) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/lides/list?name=" + type)
                .addAllHeader(getHeader())
                .toObservableResponseList(AdEntity.class);
    }

    public Observable<DataNullResp> changeStudyType(long planId, int isAi, int studyType) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Absolute URL on a different host from the relative-path calls. The current kid id is
        // sent under the key "userId".
        return RxHttp.postJson("https://ai-class-api.vendor.example:20443/ai-class-gateway/api/parent/dynamicplan/changeStudyType")
                .add("userId", MyApplication.getMyApplication().getKidId())
                .add("planId", planId)
                .add("studyType", studyType)
                .add("isAi", isAi)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }


    public Observable<DataNullResp> agreeUnlock(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/applyunlockscreens/approval/" + id)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<DataNullResp> applyStopPlan(long planId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.putJson("/api/biz/v5/self-discipline/stopPlan/" + planId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<DataNullResp> changeElasticModel() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Acts on the current kid from MyApplication, not on an argument.
        return RxHttp.postJson("/api/biz/v1/kids/change/elasticModel/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * The entity is sent as the raw request body rather than as individual JSON fields.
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
     * codeType is boxed so it may be null. In that case it is added to the request with a null
     * value.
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
     * Agent-side calls such as this one use an absolute URL on a separate host. They authenticate
     * only with the stored "AgentToken" header, not getHeader(), and skip the connectivity
     * pre-check. Offline failures therefore surface as HTTP-layer errors rather than the localized
     * message.
     */
    public Observable<String> changePwd(String oldPwd, String newPwd) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/password")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("oldPassword", oldPwd)
                .add("newPassword", newPwd)
                .toObservableResponse(String.class);
    }

    /**
     * Create and update share one path. createNew selects POST, which adds an account, or PUT,
     * which modifies one. In both cases the whole Databean is serialized with Gson as the JSON
     * body.
     */
    public Observable<String> agentAccount(AccountListResp.Databean data, boolean createNew) {
        if (createNew) {
            return addAgentAccount(data);
        } else {
            return notifyAgentAccount(data);
        }
    }

    private Observable<String> addAgentAccount(AccountListResp.Databean data) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/agentusers")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .addAll(new Gson().toJson(data))
                .toObservableResponse(String.class);
    }

    private Observable<String> notifyAgentAccount(AccountListResp.Databean data) {
        return RxHttp.putJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/agentusers")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .addAll(new Gson().toJson(data))
                .toObservableResponse(String.class);
    }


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
     * The policyAppId argument is sent to the server under the key "kidId". Callers must pass the
     * value the server expects for that key.
     */
    public Observable<String> addCarefulControlModel(String title, String colour, long policyAppId, List<Long> myAppIdList) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/parent/parent-controlledmodes")
                .add("modeColour", colour)
                .add("name", title)
                .add("kidId", policyAppId)
                .add("controlledAppIdList", myAppIdList)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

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

    public Observable<String> addExchange(long kidId, AwardIconEntity entity) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postBody("/api/biz/v2/kids/" + kidId + "/exchanges")
                .setBody(entity)
                .addAllHeader(getHeader()).toObservableResponse(String.class);
    }

    /**
     * beginTime and endTime are sent as given, with no range check here. acrossDay is a separate
     * flag for ranges that pass midnight. "status" is always sent as 0 by this method.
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
     * Returns the Integer from the server response for the saved kid. birthday and membership are
     * passed through as strings without validation.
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

    public Observable<String> addParentAccount(String account, String confirm) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/parentaccount/add")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("phone", account)
                .add("confirmPhone", confirm)
                .toObservableResponse(String.class);
    }

    public Observable<String> changeModel(long kidId, int modId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/" + kidId + "/selfControlled/" + modId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * The whole list goes in one request under a single key. An empty list is still sent.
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

    public Observable<DataNullResp> addSelfdisciplinetemplates(String planTitle, String description, int reward, int unDis) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/selfdisciplinetemplates")
                .add("promiseName", planTitle)
                .add("promiseDescription", description)
                .add("reward", reward)
                .add("punishment", unDis)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * The whole request object is serialized as the body.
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
     * Uploads the audio file at path as multipart form field "file", with long 60-second timeouts
     * for the upload. Besides the common headers it adds the value stored under "Token". The URL
     * is absolute on the AI-class host and carries the parent id in the path.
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
     * Private helper with no connectivity pre-check. It uses 90-second connect, read and write
     * timeouts, longer than any other call here, to allow slow uploads of chat replies.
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
     * "remark" is always sent as an empty string. The response type here is DataNullResponse, not
     * DataNullResp.
     */
    public Observable<DataNullResponse> agentwalletapplys(double money) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/agentwalletapplys/apply")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("applyMoney", money)
                .add("remark", "")
                .toObservable(DataNullResponse.class);
    }

    public Observable<ExportActivateCodeLogResp> activatecodesLog(int page, int limit) {
        return RxHttp.get("https://api.vendor.example:10443/agent/v20/api/biz/v1/activatecodes/exports")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("limit", limit)
                .add("page", page)
                .toObservableResponse(ExportActivateCodeLogResp.class);
    }

    public Observable<List<ExportActivateCodeLogDetailsResp>> activatecodesLogDetails(int id) {
        return RxHttp.get("https://api.vendor.example:10443/agent/v20/api/biz/v1/activatecodes/exports/" + id)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(ExportActivateCodeLogDetailsResp.class);
    }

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
     * Probes one base URL and, on success, makes it the app's active server. nextLevel drives a
     * fixed fallback chain. Level 0 failing tries the second server with level 1, and level 1
     * failing tries the third with level 2. A failure at level 2 or higher ends the chain, leaving
     * Config.BASE_URL unchanged. The call is fire-and-forget: the subscription is not returned or
     * kept, so callers cannot cancel it or learn the outcome except through Config.BASE_URL and
     * the stored "ip".
     */
    public void checkNetwork(String baseUrl, int nextLevel) {
        // With no connectivity the method returns silently and does not try any fallback. A later
        // call has to start the chain again.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        // Short 3-second timeouts keep a dead server from stalling the fallback chain. Up to three
        // probes run in sequence, so the worst case is a few timeouts back to back.
        RxHttp.get(baseUrl + "/api/biz/v1/check/onlinne")
                .addAllHeader(getHeader())
                .connectTimeout(3 * 1000)
                .readTimeout(3 * 1000)
                .readTimeout(3 * 1000)
                .toObservableResponse(String.class)
                .subscribe(s -> {
                    // Order matters here. The in-memory base URL is switched first so requests
                    // made right after use it, then the choice is persisted. ipTime is stored in
                    // seconds, not milliseconds: 1234567 ms becomes 1234.
                    Config.BASE_URL = baseUrl;
                    SpUtils.put(MyApplication.getMyApplication(), "ip", baseUrl);
                    SpUtils.put(MyApplication.getMyApplication(), "ipTime", System.currentTimeMillis() / 1000L);
                }, e -> {
                    // On failure, try the next fallback server
                    try {
                        // Each fallback is a new asynchronous probe started from inside the error
                        // callback, not a loop. The try/catch only covers starting the next probe.
                        // Failures of that probe arrive in its own error callback.
                        if (nextLevel == 0) {
                            checkNetwork("https://api32.vendor.example:10443/parent/v27", 1);
                        } else if (nextLevel == 1) {
                            checkNetwork("https://api22.vendor.example:10443/parent/v27", 2);
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                });
    }

    /**
     * The kid id is sent twice, once in the path and once in the JSON body.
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
     * "type" is sent explicitly as null rather than omitted, so the JSON body contains the key.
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

    public Observable<DataNullResponse> activateCodeCancel(int cordId) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/activateCode/cancel/" + cordId)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservable(DataNullResponse.class);
    }

    public Observable<String> activate(String qrcode, int vipGoodsId) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v2/activates/devices")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("qrCode", qrcode)
                .add("vipGoodsId", vipGoodsId)
                .toObservableResponse(String.class);
    }

    /**
     * count appears both in the path and as the "exportCount" query parameter. Both take the same
     * value.
     */
    public Observable<List<String>> activatecodes(int count, int vipGoodsId) {
        return RxHttp.get("https://api.vendor.example:10443/agent/v20/api/biz/v2/exports/" + count + "/activatecodes")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("exportCount", count)
                .add("vipGoodsId", vipGoodsId)
                .toObservableResponseList(String.class);
    }

    /**
     * The argument named phone is sent under key "code", and activates under key "qrCode".
     */
    public Observable<CancelactivatesCResp> cancelactivates(String phone, String activates) {
        return RxHttp.postJson("https://api.vendor.example:10443/agent/v20/api/biz/v1/cancelactivates")
                .add("qrCode", activates)
                .add("code", phone)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponse(CancelactivatesCResp.class);
    }

}
