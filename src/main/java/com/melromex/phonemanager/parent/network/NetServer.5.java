package com.melromex.phonemanager.parent.network;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidRegionInfoEntity;
import com.melromex.phonemanager.parent.entity.LoginLogEntity;
import com.melromex.phonemanager.parent.entity.NetWorkEntity;
import com.melromex.phonemanager.parent.entity.ParentAppVersionResp;
import com.melromex.phonemanager.parent.entity.ParentCodeEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppsEntity;
import com.melromex.phonemanager.parent.entity.PlanEntity;
import com.melromex.phonemanager.parent.entity.PositionEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordDetailsEntity;
import com.melromex.phonemanager.parent.entity.PromiseTotalEntity;
import com.melromex.phonemanager.parent.entity.PunishmentEntity;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.entity.SelfSportEntity;
import com.melromex.phonemanager.parent.entity.SelfStatusEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.response.KidActivateEntity;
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
import com.melromex.phonemanager.parent.network.response.RecommendVideoLogResp;
import com.melromex.phonemanager.parent.network.response.SelfClockInListResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanHomeDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanLogListResp;
import com.melromex.phonemanager.parent.network.response.SportLogResp;
import com.melromex.phonemanager.parent.push.PushMsgResp;

import io.reactivex.rxjava3.core.Observable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.StatusEvent;
import app.util.DateUtils;
import app.util.NetworkChecker;
import app.util.SpUtils;

/**
 * Builds the request Observables for the parent app. Relative paths go through RxHttp's configured
 * base, while the absolute agent and ai-class URLs bypass it. Methods that return an Observable do
 * no I/O until subscribed. Two of them subscribe here themselves and report only through side
 * effects.
 */
public class NetServer {

    /**
     * This fires and forgets with no error handler. When the network is down it silently does
     * nothing. Only a response of exactly 1 posts the sticky StatusEvent, so a subscriber
     * registered later still receives it. Any other value posts nothing.
     */
    public void getPushStatus() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        RxHttp.get("/api/msg/getUpdateFamilyMsgStatus/" + MyApplication.getMyApplication().getKidDeviceId())
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class)
                .subscribe(response -> {
                    // The comparison unboxes response. A null body would throw inside onNext, and
                    // with no error consumer that reaches RxJava's global error handler.
                    if (response == 1) EventBus.getDefault().postSticky(new StatusEvent("succeeded"));
                });
    }

    /**
     * This stores the returned string under "RequestUserAgent" for later use. The empty error
     * consumer means a failure leaves any previously stored value in place.
     */
    public void getRequestUserAgent() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        RxHttp.get("/api/biz/v1/RequestUserAgent/rand")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(String.class)
                .subscribe(response -> {
                    SpUtils.putString(MyApplication.getInstance(), "RequestUserAgent", response);
                }, e -> {});
    }

    /**
     * Agent endpoints authenticate with the separately stored "AgentToken", not "Token". They also
     * do not add the common headers from getHeader(). Unlike most methods here, they skip the
     * connectivity pre-check, so offline failures come from the HTTP layer.
     */
    public Observable<List<ParentResp>> getParentAccount(String parentPhone, String kidName) {
        return RxHttp.postJson("https://api.parentapp.example:10443/agent/v20/api/biz/v1/parentsearchs")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .add("parentPhone", parentPhone)
                .add("kidName", kidName)
                .toObservableResponseList(ParentResp.class);

    }

    public Observable<List<KidActivateEntity>> getParentActivateCodes(long parentId) {
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/activateCode/by-parent/" + parentId)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(KidActivateEntity.class);
    }

    public Observable<String> getShareCode() {
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/agentusers/share-code")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponse(String.class);
    }

    /**
     * The unread count is for the kid currently selected in MyApplication. There is no
     * connectivity pre-check.
     */
    public Observable<Integer> getRegionNoReadCount() {
        return RxHttp.get("/api/biz/v1/noRead/count/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(Integer.class);
    }

    /**
     * Many methods fail fast with an error carrying the localized no-network message. Subscribers
     * can therefore show Throwable.getMessage() directly, with no request being made.
     */
    public Observable<ParentCodeEntity> getShareQrcode() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/promote/get-shareqrcode")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(ParentCodeEntity.class);
    }

    /**
     * This uses the "not-auth" path and sends only the common headers, with no token.
     */
    public Observable<ParentNoticesResp> getParentNotices() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/parentnotices/pop/not-auth")
                .addAllHeader(getHeader())
                .toObservableResponse(ParentNoticesResp.class);
    }

    /**
     * The parameters are positional Strings with start and end easy to swap. The body keys carry
     * the meaning, so the argument order must match the signature and not the order of the add
     * calls.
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
     * The keyword is sent under the "phone" key. The Integer parameters (agentUserId, status) may
     * be null so the filter can be left unset. How null is serialized is up to RxHttp.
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
     * A number of 10 results is fetched per page. When isPlay is anything other than 0, the played
     * filter is sent as null, so the server receives no played restriction rather than the value
     * 1.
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
     * This uses the ai-class gateway host with the common headers only. Unlike getPlanDetail, it
     * attaches no "token" header.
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

    /**
     * The "getGradeTree" tag lets this request be found or cancelled by tag elsewhere. The tag
     * name does not match the endpoint, so cancelling by "getGradeTree" also affects this call.
     */
    public Observable<StudyingPlanEntity> getPlanDetail() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parentapp.example:20443/ai-class-gateway/api/parent/dynamicplan/getPlanDetail/"
                        + MyApplication.getMyApplication().getKidId())
                .tag("getGradeTree")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(StudyingPlanEntity.class);
    }

    /**
     * Having no connectivity pre-check, a request made offline fails with an HTTP-layer error
     * rather than the localized message.
     */
    public Observable<ParentAppVersionResp> getParentAppVersion() {
        return RxHttp.get("/api/biz/v3/app-version")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(ParentAppVersionResp.class);
    }

    /**
     * The kid id is read from MyApplication at call time. If the selected kid changes, that
     * affects only requests built afterwards.
     */
    public Observable<MotionplanRecordsResp> getMotionplanRecords() {
        return RxHttp.get("/api/biz/v1/motionplanrecords/manage/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(MotionplanRecordsResp.class);
    }

    /**
     * A number of 10 results is fetched per page, keyed by the kid id currently held by
     * MyApplication.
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

    public Observable<List<MotionplanRecordsResp.MotionParentRunResp>> getSportTask() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/motionplanrecords/currRun-list/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponseList(MotionplanRecordsResp.MotionParentRunResp.class);
    }

    public Observable<MotionplanRecordsDetailsResp> getMotionplanRecordsDetails(long planRecordId) {
        return RxHttp.get("/api/biz/v1/motionplanrecords/currRun/" + planRecordId)
                .addAllHeader(getHeader())
                .toObservableResponse(MotionplanRecordsDetailsResp.class);
    }

    /**
     * The window is the seven whole days before today and excludes today. For example, if today is
     * the 10th, it runs from the 3rd 00:00:00 to the 9th 23:59:59. That assumes
     * DateUtils.getOffsetDate returns a bare date that the time suffixes can be appended to.
     */
    public Observable<List<MotionplanRecordsDetailsWeekResp>> getMotionplanRecordsDetailsWeek(long planRecordId) {
        // The end date is computed first but is the later bound. The offset of -1 means yesterday
        // is the last included day.
        String endTime = DateUtils.getOffsetDate(-1);
        String startTime = DateUtils.getOffsetDate(-7);
        return RxHttp.postJson("/api/biz/v1/motionplanrecords/currRun/motion-detail")
                .add("planRecordId", planRecordId)
                .add("startTime", startTime + " 00:00:00")
                .add("endTime", endTime + " 23:59:59")
                .addAllHeader(getHeader())
                .toObservableResponseList(MotionplanRecordsDetailsWeekResp.class);
    }

    public Observable<List<MotionDevicesResp>> getMotionDevices(int deviceType) {
        return RxHttp.get("/api/biz/v1/motiondevices/" + deviceType)
                .addAllHeader(getHeader())
                .toObservableResponseList(MotionDevicesResp.class);
    }

    public Observable<UserInfoEntity> getParentInfo() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/person/account/info")
                .addAllHeader(getHeader())
                .toObservableResponse(UserInfoEntity.class);
    }

    public Observable<List<PushMsgResp>> getShowMsg() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/msg/unread")
                .addAllHeader(getHeader())
                .toObservableResponseList(PushMsgResp.class);
    }

    public Observable<PunishmentEntity> getPunishment(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + id + "/lorreVexPunishment")
                .addAllHeader(getHeader())
                .toObservableResponse(PunishmentEntity.class);
    }

    /**
     * Here deviceId is sent as a query parameter, whereas getNetworkList and getPosition put it in
     * the path.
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

    public Observable<List<NetWorkEntity>> getNetworkList(long deviceId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/name-list/blocklist/" + deviceId)
                .addAllHeader(getHeader())
                .toObservableResponseList(NetWorkEntity.class);
    }

    public Observable<List<SelfLocationEntity>> getParentRegion() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/select-parent-region")
                .addAllHeader(getHeader())
                .toObservableResponseList(SelfLocationEntity.class);
    }

    /**
     * mTime must be a date string without a time part, because both bounds are built by appending
     * a time of day. The result covers that single calendar day, fetched in pages of 10.
     */
    public Observable<KidRegionInfoEntity> getKidRegionInfo(long kidId, String mTime, int number) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v1/kidRegionInfo/page")
                .addAllHeader(getHeader())
                .add("kidId", kidId)
                .add("startTime", mTime + " 00:00:00")
                .add("endTime", mTime + " 23:59:59")
                .add("number", number)
                .add("size", 10)
                .toObservableResponse(KidRegionInfoEntity.class);
    }

    public Observable<PositionEntity> getPosition(long deviceId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/position/" + deviceId)
                .addAllHeader(getHeader())
                .toObservableResponse(PositionEntity.class);
    }

    /**
     * The page and limit values are sent as query parameters without validation. Zero or negative
     * values go to the server as they are.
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
     * The id is sent as kidId. Pagination is entirely caller-controlled here, unlike the fixed
     * size of 10 used in the POST pages.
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

    public Observable<List<SelfSportEntity>> getSportPlan(long planId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/selfdisciplineplan5exercises/" + planId)
                .addAllHeader(getHeader())
                .toObservableResponseList(SelfSportEntity.class);
    }

    /**
     * The planId is boxed, so a null value becomes the literal "null" in the path through string
     * concatenation.
     */
    public Observable<SelfStatusEntity> getSelfStatus(Long planId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/tip/" + planId)
                .addAllHeader(getHeader())
                .toObservableResponse(SelfStatusEntity.class);
    }

    public Observable<PromiseRecordDetailsEntity> getPlanDetails(long id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/plan/" + id)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseRecordDetailsEntity.class);

    }

    /**
     * The day parameter is added after the headers. The order of add and addAllHeader calls does
     * not matter, because they fill separate parts of the request.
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
     * The date format is whatever the server expects. It is passed through unchanged.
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

    public Observable<SelfPlanHomeDataResp> getSelfHomeData(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v5/self-discipline/home/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(SelfPlanHomeDataResp.class);
    }

    /**
     * The page argument is never sent. The request's "page" field is taken from number, so callers
     * must pass the page index as the second argument. The page size is fixed at 10.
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
     * The page size is fixed at 10. The status value is passed through unchanged as a filter.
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

}
