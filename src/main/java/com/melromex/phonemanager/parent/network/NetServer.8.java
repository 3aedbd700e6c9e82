package com.melromex.phonemanager.parent.network;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.RxHttpBodyParam;
import com.melromex.phonemanager.parent.RxHttpFormParam;
import com.melromex.phonemanager.parent.RxHttpJsonParam;
import com.melromex.phonemanager.parent.RxHttpNoBodyParam;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateCodeEntity;
import com.melromex.phonemanager.parent.entity.CarefulControlListEntity;
import com.melromex.phonemanager.parent.entity.LocaitonEntity;
import com.melromex.phonemanager.parent.entity.LoginEntity;
import com.melromex.phonemanager.parent.entity.MessageEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.SearchBlackAppEntity;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.entity.ShareTotalEntity;
import com.melromex.phonemanager.parent.entity.UnbindEntity;
import com.melromex.phonemanager.parent.entity.WeeklyListEntity;
import com.melromex.phonemanager.parent.network.req.ElasticTaskConfReq;
import com.melromex.phonemanager.parent.network.req.PromisesRecordReq;
import com.melromex.phonemanager.parent.network.req.StudyControlReq;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.melromex.phonemanager.parent.network.response.FamilyPolicySegmentWeekReq;
import com.melromex.phonemanager.parent.network.response.UploadFileResp;

import app.util.Logger;
import app.util.NetworkChecker;
import app.util.SpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Every request method follows one pattern. When the device is offline it returns an error
 * Observable carrying the localized no-network message, so the caller's error callback runs and no
 * request is built. Otherwise it attaches the common headers from getHeader() and returns a cold
 * Observable, which only sends the request when subscribed.
 */
public class NetServer {

    /**
     * This is a fire-and-forget call whose response body is ignored. It returns silently when
     * offline.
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
                });
    }

    public Observable<ShareTotalEntity> shareData() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/promote/share-pointData")
                .addAllHeader(getHeader())
                .toObservableResponse(ShareTotalEntity.class);
    }

    public Observable<DataNullResp> signSelfPlan(PromisesRecordReq promisesRecordReq) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postBody("/api/biz/v5/self-discipline/sign")
                .setBody(promisesRecordReq)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * The audio file's length is read once, before the request is built, and sent as a separate
     * form field next to the file part. A file that changes after this call is sent with a stale
     * length.
     */
    public Observable<Double> speechEvaluation(String text, String filePath) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        File file = new File(filePath);
        long length = file.length();
        // An absolute URL is used, so this request goes to the separate gateway host rather than
        // the client's base address.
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
     * Unlike most methods here, this one has no offline check. When offline, the error comes from
     * the HTTP layer rather than the no-network message.
     */
    public Observable<DataNullResp> stopMotionplanRecords(long planId) {

        return RxHttp.postJson("/api/biz/v1/motionplanrecords/stop/" + planId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<DataNullResp> stopPlan(long motionPlanId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v5/self-discipline/apply/stopPlan/" + motionPlanId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * Both the policy id and the status are path segments, so status is sent as its integer value
     * with no body.
     */
    public Observable<DataNullResp> studyOpenOrClose(long id, int status) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/familytemporarytimepolicystudys/openOrClose/" + id + "/" + status)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<List<String>> sysMsg() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz/v2/parentnotices/not-auth")
                .addAllHeader(getHeader())
                .toObservableResponseList(String.class);
    }

    public Observable<DataNullResp> terminateStudyPlan(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This is a DELETE request with a JSON body, sent to the gateway host. The kid id is the
        // last path segment.
        return RxHttp.deleteJson("https://ai-class-api.service.example:20443/ai-class-gateway/api/parent/dynamicplan/terminateStudyPlan/" + kidId)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<UnbindEntity> unbindKid(long kidId, long id, String unbindReason) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Both the kid id and the device record id are path segments. Only the reason goes in the
        // JSON body.
        return RxHttp.postJson("/api/biz/v3/kids/" + kidId + "/kid-devices/devices/" + id + "/delete")
                .add("unbindReason", unbindReason)
                .addAllHeader(getHeader())
                .toObservableResponse(UnbindEntity.class);
    }

    /**
     * This is the older unbind-password endpoint, which takes only the password and its
     * confirmation. The overload further down uses the v2 path and also sets a recovery question
     * and answer.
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

    public Observable<DataNullResp> unbindStudentRelation(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/kids/unbind/student-relation/" + id)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * The flag chooses between two unrelated endpoints. True unbinds email, and false unbinds
     * WeChat.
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

    public Observable<DataNullResp> uninstallPersonalApp(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/v3/mypersonalapps/unload/" + id).addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * The kid id comes from the application's current selection, not from a parameter. type maps
     * to teachingModel and grade maps to knowledgePoint.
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
     * The kid id is again taken from the current selection. The three ints are sent unchanged as
     * the filter switch, the filter mode and the risk-site authorization flag.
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
     * Parameters are renamed on the wire. classId is sent as gradeId and grade is sent as score,
     * so callers must pass them in that order.
     */
    public Observable<Object> updateChileGrade(long userId, int classId, int grade) {

        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This is a PUT request to the gateway host, and the response is parsed as an untyped
        // Object.
        return RxHttp.putJson("https://ai-class-api.service.example:20443/ai-class-gateway/api/parent/dynamicplan/updateChileGrade")
                .add("userId", userId)
                .add("gradeId", classId)
                .add("score", grade)
                .addAllHeader(getHeader())
                .toObservableResponse(Object.class);
    }

    public Observable<DataNullResp> updateElasticTask(ElasticTaskConfReq elasticTaskConfReq) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postBody("/api/biz/v1/elastictaskconfs")
                .setBody(elasticTaskConfReq)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<DataNullResp> updateKidType(long kidId, int kidType) {

        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The kid type is a path segment, not a body field.
        return RxHttp.postJson("/api/biz/v1/kids/updateKidType/" + kidId + "/" + kidType)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    public Observable<DataNullResp> updateParentRegion(SelfLocationEntity selfLocationEntity) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The whole location entity is serialized as the PUT body.
        return RxHttp.putBody("/api/biz/v1/update-parent-region")
                .addAllHeader(getHeader())
                .setBody(selfLocationEntity)
                .toObservable(DataNullResp.class);
    }

    public Observable<DataNullResp> updateParentRegionStatus(int id, int type) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Both the region id and the open or close type go in the path.
        return RxHttp.postJson("/api/biz/v1/openOrCloase-parent-region/" + id + "/" + type)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }

    /**
     * The push token is registered only when the device is online and a user is logged in.
     * Otherwise nothing is sent and nothing is reported.
     */
    public void updatePushToken() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        if (MyApplication.getMyApplication().islogin()) {
            // The stored push token and the platform string are placed directly in the path. They
            // are read at call time, so a token saved later needs another call.
            RxHttp.get("/api/msg/update-umeng-token/" + SpUtils.getString("pushToken") + "/android")
                    .tag("ack")
                    .addAllHeader(getHeader())
                    .toObservable(DataNullResp.class)
                    .subscribe(new io.reactivex.rxjava3.functions.Consumer<DataNullResp>() {
                        @Override
                        public void accept(DataNullResp o) throws Exception {
                        }
                    });
        }

    }

    public Observable<String> upgradeActivate(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.postJson("/api/biz/ac-code/upgrade/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    /**
     * There is no offline check here. The 90 second connect, read and write timeouts allow for
     * large chat attachments on slow links.
     */
    public Observable<UploadFileResp> uploadFile(String path) {
        File file = new File(path);
        // This logs the file name and length before upload. A missing path still builds the
        // request, and length() reports zero in that case.
        Logger.d("VVVVVVVVVVV", file.getName() + "," + file.length());
        return RxHttp.postForm("/sys/oss/chat/upload")
                .addFile("file", file)
                .addAllHeader(getHeader())
                .connectTimeout(90000)
                .readTimeout(90000)
                .writeTimeout(90000)
                .toObservable(UploadFileResp.class);
    }

    public Observable<String> uploadPicMore(Map<String, File> map) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The token header is set explicitly as well as through the common headers. Each map key
        // becomes a form part name for its file.
        return RxHttp.postForm("/api/biz/common/v1/multipart-upload/pic")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .addFiles(map)
                .toObservableResponse(String.class);
    }

    /**
     * type is sent as isExchangeCode, which tells the server whether the code is an exchange code
     * or an activation code.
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

    public Observable<LoginEntity> wechatLogin(String code) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The WeChat app id is a constant. Only the authorization code changes per call.
        return RxHttp.postJson("/api/biz/v4/auth/wx-login")
                .add("appId", "YOUR_WECHAT_APP_ID")
                .add("code", code)
                .addAllHeader(getHeader())
                .toObservableResponse(LoginEntity.class);
    }

    /**
     * This is fire-and-forget. It never returns a result and never throws to the caller. It does
     * nothing when offline or when no kid is selected, and logs any failure.
     */
    public void pushDevice(String action, String content) {
        try {
            if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
                return;
            }

            // A kid id of zero or below means no kid is selected. The push is dropped instead of
            // being sent with that id.
            if (MyApplication.getMyApplication().getKidId() <= 0) {
                return;
            }

            // The kid id is read again here rather than cached. A kid switch between the check
            // above and this call would send the newer id.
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

    public Observable<List<WeeklyListEntity>> getWeeklyList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/week-report-list/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(WeeklyListEntity.class);
    }

    /**
     * This overload sends a full request object to the v2 endpoint. The one above sends only an id
     * and status to the temporary-policy v1 path.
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
     * The page size is fixed at 10. Callers advance page and should stop once a page returns fewer
     * than 10 items.
     */
    public Observable<SearchBlackAppEntity> getPersonalApps(String appName, int page) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The app name goes in the JSON body, so an empty or partial name still performs a page
        // query.
        return RxHttp.postJson("/api/biz/v3/personalapps/page")
                .add("appName", appName)
                .add("page", page)
                .add("limit", 10)
                .addAllHeader(getHeader())
                .toObservableResponse(SearchBlackAppEntity.class);
    }

    /**
     * This uses the roll endpoint, which takes no paging parameters. The overload below pages
     * through the same notices with a caller-chosen limit.
     */
    public Observable<MessageEntity> messageList(Integer searchType, Long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // searchType and kidId are boxed, so a null is passed to the request builder as-is instead
        // of failing on unboxing.
        return RxHttp.postJson("/api/biz/v1/parentnotifys/roll")
                .add("searchType", searchType)
                .add("kidId", kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(MessageEntity.class);
    }

    /**
     * This is the v2 endpoint. It also replaces the unbind recovery question and answer, so all
     * four values are needed together.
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
     * Start and end times are passed through as strings without parsing, so their format must
     * match what the server expects. Pages hold 10 entries.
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
     * isFlexibleMode is fixed at 0 as a number in this body. The week list is serialized as
     * familyPolicyWeekReqVoList.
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
            // This branch has no offline check of its own. It uses the same 90 second timeouts as
            // uploadFile because replies may carry attachment URLs.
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
     * Unlike the similar request methods above, this one lets the caller choose the page size
     * through pageCount.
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
     * The name is concatenated directly into the path.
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
     * This reads the same policy with isFlexibleMode fixed at 0, but here it is sent as the string
     * "0" in a GET query.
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
     * No common headers are added, so this request carries no login token. It also has no offline
     * check, and it targets a different absolute host from the other calls.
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
