package com.melromex.phonemanager.parent.network;

import android.os.Build;
import android.text.TextUtils;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateEntity;
import com.melromex.phonemanager.parent.entity.AwardDetailsEntity;
import com.melromex.phonemanager.parent.entity.AwardEntity;
import com.melromex.phonemanager.parent.entity.AwardHistoryEntity;
import com.melromex.phonemanager.parent.entity.AwardIconEntity;
import com.melromex.phonemanager.parent.entity.DailyAppDetailsEntity;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.FixedScreenEntity;
import com.melromex.phonemanager.parent.entity.HeadIconEntity;
import com.melromex.phonemanager.parent.entity.HomeDataEntity;
import com.melromex.phonemanager.parent.entity.HomeStudySituationEntity;
import com.melromex.phonemanager.parent.entity.InterceptAppEntity;
import com.melromex.phonemanager.parent.entity.TorraVelEntity;
import com.melromex.phonemanager.parent.entity.TorraVelListEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.PunishmentEntity;
import com.melromex.phonemanager.parent.entity.ShareTotalEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.network.response.ElasticTaskResp;
import com.melromex.phonemanager.parent.network.response.ExtensionDatailsResp;
import com.melromex.phonemanager.parent.network.response.ExtensionStatResp;
import com.melromex.phonemanager.parent.network.response.ImageWordResp;
import com.melromex.phonemanager.parent.network.response.JoinCodeResp;
import com.melromex.phonemanager.parent.network.response.KidDeviceResp;
import com.melromex.phonemanager.parent.network.response.KidstudyvideohistorysResp;
import com.melromex.phonemanager.parent.network.response.StudyHomeWordStatisticsResp;

import io.reactivex.rxjava3.core.Observable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;

import device.DeviceIdUtil;
import app.util.Logger;
import app.util.NetworkChecker;
import app.util.SpUtils;

/**
 * 请求数据接口地址
 */
public class NetServer {

    // 日使用时长详情
    public Observable<DailyAppDetailsEntity> getDailyAppUseDetails(long kidId, String startTime, String endTime) {
        // Every call that goes through this check fails fast with the localized no-network text as
        // the error message, so subscribers see it in onError instead of a socket exception.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // startTime and endTime are joined into the path as they are, so they must not contain "/"
        // or they split into extra path segments.
        return RxHttp.get("/api/biz/v3/kids/" + kidId +"/day-report-app/"+startTime+"/"+endTime)
                .addAllHeader(getHeader())
                .toObservableResponse(DailyAppDetailsEntity.class);
    }

    // 日使用报告
    public Observable<DailyEntity> getDailyData(long kidId, String time) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/day-report/" + time)
                .addAllHeader(getHeader())
                .toObservableResponse(DailyEntity.class);
    }

    // 日历 分时长
    public Observable<List<DailyEntity.AppUsing>> getDailyHourUseDetails(long kidId, String startTime, String endTime) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId +"/day-report-interval/"+startTime+"/"+endTime)
                .addAllHeader(getHeader())
                .toObservableResponseList(DailyEntity.AppUsing.class);
    }

    // 日历 分类型
    public Observable<List<DailyEntity.AppUsing>> getDailyTypeUseDetails(long kidId, String startTime, String endTime) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId +"/day-report-category/"+startTime+"/"+endTime)
                .addAllHeader(getHeader())
                .toObservableResponseList(DailyEntity.AppUsing.class);
    }

    // 日使用分类型
    public Observable<List<DailyEntity.CategoryDetail>> getDailyTypeUseList(long kidId, String date) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId +"/day-report-category/"+date)
                .addAllHeader(getHeader())
                .toObservableResponseList(DailyEntity.CategoryDetail.class);
    }

    /**
     * Has an empty body and returns nothing.
     */
    public void getData() {
    }

    // 获取设备状态
    public Observable<String> getDeviceStatus(long deviceId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/kidapppowers/" + deviceId)
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    // 视频列表
    public Observable<KidstudyvideohistorysResp> getDouyinlog(int pageNum, String subject) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The page size is fixed at 10 and the kid id comes from the application, not from a
        // parameter, so this always lists the currently selected kid.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/kids/elastic-task/" + MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(ElasticTaskResp.class);
    }

    // 查看邮箱有没有被注册
    public Observable<Integer> getEmailStatus(String email) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The email goes into the path unencoded, so characters such as "/" or "?" in it change
        // the URL.
        return RxHttp.get("/api/biz/v2/isregisters-email/" + email)
                .addAllHeader(getHeader())
                .toObservableResponse(Integer.class);
    }

    // 已过期学习计划的卡片信息
    public Observable<List<StudyingPlanEntity>> getEndStudyPlan(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This is an absolute URL on a separate gateway, so it bypasses any base URL that relative
        // paths get, yet still carries the common headers.
        return RxHttp.get("https://ai-class-api.parentapp.example:20443/ai-class-gateway/api/parent/dynamicplan/getHistoryPlan/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyingPlanEntity.class);
    }

    // 奖励详情
    public Observable<AwardDetailsEntity> getExchangeDetails(long exchangeId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/exchanges/" + exchangeId)
                .addAllHeader(getHeader())
                .toObservableResponse(AwardDetailsEntity.class);
    }

    // 奖励兑换
    public Observable<List<AwardHistoryEntity>> getExchangeHistoryList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/kids/" + kidId + "/pointflowexchanges")
                .addAllHeader(getHeader())
                .toObservableResponseList(AwardHistoryEntity.class);
    }

    // 奖励图标
    public Observable<List<AwardIconEntity>> getExchangeIcon() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/exchangeicons")
                .addAllHeader(getHeader())
                .toObservableResponseList(AwardIconEntity.class);
    }

    // 奖励列表
    public Observable<List<AwardEntity>> getExchangeList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/kids/" + kidId + "/exchanges")
                .addAllHeader(getHeader())
                .toObservableResponseList(AwardEntity.class);
    }

    // 孩子的兑换与操作明细列表
    public Observable<List<AwardDetailsEntity>> getExchangePointDetails(long kidId, long pointId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v2/kids/" + kidId + "/exchanges/"+pointId+"/exchangedetails")
                .addAllHeader(getHeader())
                .toObservableResponseList(AwardDetailsEntity.class);
    }

    // 获取登录用户的推广博客列表
    public Observable<List<ExtensionDatailsResp>> getExtensionDatails() {
        // The agent endpoints skip the network check and the common headers and authenticate only
        // with the separate AgentToken, so with no network the error comes from the HTTP layer.
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/agentusers/extension")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(ExtensionDatailsResp.class);
    }

    // 获取登录用户的博客推广统计
    public Observable<ExtensionStatResp> getExtensionStat() {
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/agentusers/extension-stat")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponse(ExtensionStatResp.class);
    }

    // 分时策略详情
    public Observable<FamilyTimePolicyEntity> getFamilyTimePolicyDetails(long policyId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/familytimepolicys/" + policyId)
                .addAllHeader(getHeader())
                .toObservableResponse(FamilyTimePolicyEntity.class);
    }

    // 定时锁机策略
    public Observable<FixedScreenEntity> getFixedScreens(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/fixedscreens/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(FixedScreenEntity.class);
    }

    // 孩子 头像列表
    public Observable<List<HeadIconEntity>> getHeadIconList() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/common/avatar")
                .addAllHeader(getHeader())
                .toObservableResponseList(HeadIconEntity.class);
    }

    /**
     * Builds the common header map for the app's own API; a new map is built on every call, so
     * token, push token, channel and android_id changes in SpUtils show up on the next request
     * without any reset.
     */
    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("model",(Build.BRAND + '|' + Build.MODEL).toUpperCase());
        // apkVersion and apkVersionName are fixed strings here, not read from the package; both
        // must be changed together with the app version.
        header.put("apkVersion", String.valueOf(5000007));
        header.put("apkVersionName","5.0.7");
        // getString is called for each stored key on every request; a key never written still
        // produces a header with whatever SpUtils returns for it.
        header.put("token",  SpUtils.getString("Token"));
        header.put("platform", "android");
        header.put("appId","YOUR_WECHAT_APP_ID");
        // FORCE_NETWORK renders as "no-cache", so OkHttp revalidates with the server instead of
        // answering from its cache.
        header.put("Cache-Control", CacheControl.FORCE_NETWORK.toString());//不使用缓存
        header.put("pushToken",  SpUtils.getString("pushToken"));
        header.put("aoid",  SpUtils.getString("aoid"));
        header.put("channel",  SpUtils.getString("CHANNEL"));
        try {
            // The -1L default means "no parent stored"; the cast assumes SpUtils holds this key as
            // a long, and a value of another type throws, which the catch below swallows, leaving
            // parentId, clientType, udId and sId all absent.
            long parentId = (long)SpUtils.get("parentId", -1L);
            Logger.logDebug("CCCCCCCC","parentId:"+SpUtils.get("parentId", -1L));
            // parentId and clientType are sent only for a positive stored id, so 0 and the -1
            // default both send neither header.
            if (parentId > 0){
                header.put("parentId",String.valueOf(parentId));
                header.put("clientType","parent");
            }
            // android_id is read once to decide whether to initialize it and once more after,
            // because DeviceIdUtil.initAndroidId is expected to write it into SpUtils; if it still
            // comes back empty, udId and sId are left out rather than sent empty.
            if (TextUtils.isEmpty(SpUtils.getString("android_id"))){
                DeviceIdUtil.initAndroidId();
            }
            if (!TextUtils.isEmpty(SpUtils.getString("android_id"))) {
                // udId and sId carry the same android_id value.
                header.put("udId",SpUtils.getString("android_id"));
                header.put("sId",SpUtils.getString("android_id"));
            }

        }catch (Exception e){

        }
        return header;
    }

    // 首页信息聚合
    public Observable<HomeDataEntity> getHomeMessage(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v5/kids/datas/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(HomeDataEntity.class);
    }

    // 首页 自律惩罚
    public Observable<PunishmentEntity> getHomeSelfPunishment(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId+ "/lorreVexPunishment/detail")
                .addAllHeader(getHeader())
                .toObservableResponse(PunishmentEntity.class);
    }

    // 首页 自律提醒
    public Observable<PromiseEntity> getHomeSelfUnread(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/self-discipline/notify/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(PromiseEntity.class);
    }

    // 学习计划 首页 学习情况
    public Observable<HomeStudySituationEntity> getHomeStudySituation(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parentapp.example:20443/ai-class-gateway/api/parent/dynamicplan/homeStudySituation/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(HomeStudySituationEntity.class);
    }

    // 学习计划 首页 单词统计
    public Observable<List<StudyHomeWordStatisticsResp>> getHomeWordStatistics(long kidId) {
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This call goes to Baidu OCR with the access token in the query string and, unlike the
        // app API calls, sends none of the common headers; toObservable parses the raw body
        // without the response wrapper the other calls expect.
        return RxHttp.postForm("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic?access_token="+accessToken)
                .add("language_type","CHN_ENG")
                .add("image","data:image/png;base64,"+base64)
                .toObservable(ImageWordResp.class);

    }

    // 拦截APP的列表
    public Observable<List<InterceptAppEntity>> getInterceptApp() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/interceptApp/list")
                .addAllHeader(getHeader())
                .toObservableResponseList(InterceptAppEntity.class);
    }

    // 获取邀请码
    public Observable<JoinCodeResp> getJoinCode() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/family/group/code")
                .addAllHeader(getHeader())
                .toObservableResponse(JoinCodeResp.class);
    }

    // 客服二维码的URL
    public Observable<ShareTotalEntity> getKefuCode() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/client-qrcode")
                .addAllHeader(getHeader())
                .toObservableResponse(ShareTotalEntity.class);
    }

    // 获取孩子设备的所有激活码
    public Observable<List<ActivateEntity.DataBean>> getKidActivateList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/kid/activateCode/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(ActivateEntity.DataBean.class);
    }

    // 孩子 设备 个人APP列表
    public Observable<List<PersonalAppEntity>> getKidAppList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The path segment is a device path but takes the kid id as its value.
        return RxHttp.get("/api/biz/v4/devices/" + kidId + "/personalapps")
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

    // 孩子基本信息
    public Observable<KidInfoEntity> getKidDetails(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/kidInfo/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponse(KidInfoEntity.class);
    }

    // 获取手机激活与授权信息
    public Observable<List<KidDeviceResp>> getKidDevice(String bearerToken) {
        // The bearer token is placed in the path rather than in a header, so it must not contain
        // "/".
        return RxHttp.get("https://api.parentapp.example:10443/agent/v20/api/biz/v1/device/" + bearerToken)
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(KidDeviceResp.class);

    }

    // 获取一条孩子近期的使用记录
    public Observable<TorraVelEntity> getTorraVel(long kidId, int eventId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/events/" + eventId)
                .addAllHeader(getHeader())
                .toObservableResponse(TorraVelEntity.class);
    }

    // 获取孩子事件的分页结果
    public Observable<TorraVelListEntity> getTorraVelPage(long kidId, int dateTime, int pageNum, int maxSize) {
        // dateTime is sent under the key "dateType", and page and limit are passed through
        // unchecked.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.postJson("/api/biz/v3/kids/events/page")
                .add("kidId", kidId)
                .add("dateType", dateTime)
                .add("page", pageNum)
                .add("limit", maxSize)
                .addAllHeader(getHeader())
                .toObservableResponse(TorraVelListEntity.class);
    }

    // 已连接的孩子列表
    public Observable<List<KidInfoEntity>> getKidList() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/list")
                .addAllHeader(getHeader())
                .toObservableResponseList(KidInfoEntity.class);
    }

    // 亲友权限孩子列表
    public Observable<List<KidInfoEntity>> getKidListGroup() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/kids/family-list")
                .addAllHeader(getHeader())
                .toObservableResponseList(KidInfoEntity.class);
    }

    // 孩子 设备 个人 APP需要的列表
    public Observable<List<PersonalAppEntity>> getKidNeedApp(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v3/must/mypersonalapps/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(PersonalAppEntity.class);
    }

}
