package com.melromex.phonemanager.parent.network;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AwardDetailsEntity;
import com.melromex.phonemanager.parent.entity.AwardIconEntity;
import com.melromex.phonemanager.parent.entity.CallWhiteEntity;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.NetWorkEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;

import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import app.util.NetworkChecker;
import app.util.SpUtils;

/**
 * Most methods first check connectivity and, when offline, return an Observable that errors with
 * the localized no-network message. No request is built in that case. Callers should treat that
 * Throwable message as user-facing text.
 */
public class NetServer {
    /**
     * The returned Observable is cold, so nothing is sent until a caller subscribes.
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
     * This is a PUT to the plan path and returns the updated plan record.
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
     * The result of this request is ignored. Without a network the method returns silently, and an
     * empty subscriber swallows the response. Callers get no success or failure signal.
     */
    @SuppressLint("CheckResult")
    public void closeWeekReport() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        // The subscribe call with only an onNext handler gives no error handler. A failed request
        // therefore reaches RxJava's global error handling instead of the caller.
        RxHttp.get("/api/biz/parent/offKidWeekReport")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class).subscribe(s -> {
                });
    }
    /**
     * The plan id is sent in the JSON body as "planId", not in the path.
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
     * The response data is read as the new group's id.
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
     * This request is a POST to the write-off endpoint.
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
    public Observable<String> deleteActivateCodeGrants(int deviceId, String grantTime) {
        // This call uses a full URL, a separate agent token and no getHeader() headers. It also
        // skips the network check, so without connectivity it fails inside RxHttp rather than with
        // the no-network message.
        return RxHttp.deleteJson("https://api.service.example:10443/agent/v20/api/biz/v1/activatecodegrants")
                .addHeader("token", SpUtils.getValue("AgentToken"))
                .add("grantTime", grantTime)
                .add("deviceId", deviceId)
                .toObservableResponse(String.class);
    }
    /**
     * Methods that return DataNullResp use toObservable and get the whole response wrapper. The
     * toObservableResponse methods get only the unwrapped data of the given type.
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
    public Observable<DataNullResp> deleteBrowserEntity(int id) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.
                    error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.deleteJson("/api/biz/v1/kidwebsiteinfos/" + id)
                .addAllHeader(getHeader())
                .toObservable(DataNullResp.class);
    }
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
    public Observable<String> deleteCheckPhone(String Phone, String code, boolean isEmail) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        // One verification call serves both channels. When isEmail is true, the Phone argument
        // holds an email address and is sent as "email". Otherwise it is sent as "phone".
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
     * The ids list is serialized as the "fixedScreenIds" array in one batch request. An empty list
     * is still sent.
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
    public Observable<DataNullResp> deleteRecommendVideo(long unionId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        // The "token" header is added after addAllHeader. Any token set by getHeader() may be
        // overridden by the stored "Token" value, depending on how RxHttp treats duplicate header
        // names.
        return RxHttp.deleteJson("/api/biz/v1/recommendvideos/" + unionId)
                .addAllHeader(getHeader())
                .addHeader("token",SpUtils.getValue("Token"))
                .toObservable(DataNullResp.class);
    }
    /**
     * The server's online status comes back as an Integer, unwrapped from the response.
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
     * The keyword is sent unchanged together with the stored search device id.
     */
    public Observable<List<DouyinSearchResp>> douyinSearch(String name) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        // Create and store a search device id on first use
        String douyinId = SpUtils.getString(MyApplication.getInstance(), "douyinId");
        // Both null and an empty stored string count as "not yet created", so either leads to a
        // new id.
        if (TextUtils.isEmpty(douyinId)) {
            // The id is the current epoch milliseconds followed by the kid device id, joined as
            // text. For example, 1700000000000 and "42" give "170000000000042". It is built only
            // when no stored value is found, so later searches send the same id.
            douyinId = System.currentTimeMillis() + MyApplication.getMyApplication().getKidDeviceId() + "";
            // Storing the id means it is generated only once and stays stable across calls and
            // restarts until the stored value is cleared.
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
     * contentIdList is sent as given, along with the intercepted app name, for the kid identified
     * by unionId.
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
     * Every field comes from the entity. whiteListId is sent as it is, whatever its value.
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
    public Observable<String> editCareful(long kidId, List<Integer> timeList, List<SegmentEntity> segmentList) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        // This method always sends isFlexibleMode 0, so it only covers the non-flexible case. The
        // flexible variant goes through editCarefulAndFlexible.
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
     * parentControlledModeId field unchanged. isFission is sent as the isFlexibleMode value.
     */
    public Observable<String> editCarefulAndFlexible(Long PolicyId, long kidId, int isFission, List<CarefulCheckTimeEntity.WeekData> weekDataList, long FlTimeId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        // Both -1 and 0 mean there is no existing time policy. In that case familyTimePolicyId is
        // sent as an explicit null, so the request describes a new policy. Any other value is sent
        // as the id of the policy being edited.
        if (FlTimeId == -1||FlTimeId==0) {
            return RxHttp.postJson("/api/biz/v3/familytimepolicys")
                    .add("parentControlledModeId", PolicyId)
                    .add("kidId", kidId)
                    .add("isFlexibleMode", isFission)
                    .add("weekDataList", weekDataList)
                    .add("familyTimePolicyId", null)
                    .addAllHeader(getHeader())
                    .toObservableResponse(String.class);
        }else {
            // This branch differs from the one above only in sending FlTimeId as
            // familyTimePolicyId. Keep the other fields of both branches in step.
            return RxHttp.postJson("/api/biz/v3/familytimepolicys")
                    .add("parentControlledModeId", PolicyId)
                    .add("kidId", kidId)
                    .add("isFlexibleMode", isFission)
                    .add("weekDataList", weekDataList)
                    .add("familyTimePolicyId", FlTimeId)
                    .addAllHeader(getHeader())
                    .toObservableResponse(String.class);
        }
    }
    /**
     * previc is sent as controlledAppIdList, and colors as modeColour.
     */
    public Observable<String> editCarefulControlModel(long unionId, long kidId, String name, String colors, List<Long> previc) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.putJson("/api/biz/v1/parent/parent-controlledmodes")
                .add("id", unionId)
                .add("kidId", kidId)
                .add("name", name)
                .add("modeColour", colors)
                .add("controlledAppIdList", previc)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * The whole entity is serialized as the JSON request body. Its field names therefore define
     * the wire format.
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
     * The list is sent as a JSON array body, so every entry is serialized in full.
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
     * StartTime and endTime are sent as beginTime and endTime. NextDay sets acrossDay, which marks
     * a range that runs past midnight. IsNetwork is sent as isUsePhone.
     */
    public Observable<OpenControlEntity> editFixedScreens(long id, long kidId, int StartTime, int endTime, int IsNetwork, int NextDay, int status) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/fixedscreens/update")
                .add("id", id)
                .add("kidId", kidId)
                .add("beginTime", StartTime)
                .add("endTime", endTime)
                .add("isUsePhone", IsNetwork)
                .add("acrossDay", NextDay)
                .add("status", status)
                .addAllHeader(getHeader())
                .toObservableResponse(OpenControlEntity.class);
    }
    /**
     * selectPosition is sent as the sex value. chickedDate is sent as membership, chickedDate2 as
     * birthday, and i as screenIsUsephone.
     */
    public Observable<String> editKid(long kidId, String Name, int selectPosition, String chickedDate, String chickedDate2, int i) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable
                    .error(new Throwable(MyApplication.getInstance()
                            .getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/update")
                .add("kidId", kidId)
                .add("name", Name)
                .add("sex", selectPosition)
                .add("membership", chickedDate)
                .add("birthday", chickedDate2)
                .add("screenIsUsephone", i)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }
    /**
     * RoleType and Role are boxed and sent as parentRole and membership. A null is passed through
     * as it is.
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
     * Every field comes from the entity, including nameListId, whatever its value.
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
     * source is sent as the avatar value and name as nickName. The updated user info is returned.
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
     * The argument order differs from the field order. permission is sent as isAllow, deadline as
     * userTime, and ShutDown as offlineTime.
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
     * This binds the new phone number using the verification code sent with it.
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

}
