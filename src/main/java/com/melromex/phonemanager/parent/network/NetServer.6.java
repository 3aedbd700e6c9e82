package com.melromex.phonemanager.parent.network;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.JoinFamilyEntity;
import com.melromex.phonemanager.parent.entity.LockScreenEntity;
import com.melromex.phonemanager.parent.entity.LoginEntity;
import com.melromex.phonemanager.parent.entity.MessageEntity;
import com.melromex.phonemanager.parent.entity.ParentEntity;
import com.melromex.phonemanager.parent.entity.PointsDataEntity;
import com.melromex.phonemanager.parent.entity.PositionEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordEntity;
import com.melromex.phonemanager.parent.entity.StudyDateDetails;
import com.melromex.phonemanager.parent.entity.StudyDateLogEntity;
import com.melromex.phonemanager.parent.entity.StudyGradeEntity;
import com.melromex.phonemanager.parent.entity.StudyRecordDetails;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.TemporaryEntity;
import com.melromex.phonemanager.parent.entity.UnbindPasswordEntity;
import com.melromex.phonemanager.parent.entity.VipControlledModuleEntity;
import com.melromex.phonemanager.parent.entity.VipGoodEntity;
import com.melromex.phonemanager.parent.entity.WeeklyDetailsEntity;
import com.melromex.phonemanager.parent.entity.WeeklyEntity;
import com.melromex.phonemanager.parent.network.response.AppVersionResp;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.LearningStatsResp;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.network.response.StudyControlResp;
import com.melromex.phonemanager.parent.network.response.StudyProgressResp;
import com.melromex.phonemanager.parent.network.response.SubjectKnowledgeStatus;
import com.melromex.phonemanager.parent.network.response.TaskRateResp;

import model.ActivateCodeInfo;

import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import app.util.NetworkChecker;
import app.util.SpUtils;

/**
 * Thin wrapper over RxHttp for the parent app's server calls. Nearly every method first checks
 * connectivity and returns an Observable that errors at once with the localized "no network" text,
 * so no request is built while offline. Subscribers therefore see a plain Throwable whose message
 * is ready to show to the user.
 */
public class NetServer {


    //获取使用统计积分数据
    public Observable<List<PointsDataEntity>> getStatPoints(long kidId, String startDate, String endDate) {
        // The offline error is created here but only delivered on subscribe; nothing is sent. The
        // start and end dates below are both sent at midnight.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The caller passes date-only strings, because " 00:00:00" is appended to each. A value
        // such as "d" becomes "d 00:00:00". Passing a value that already has a time part would
        // produce a doubled time.
        return RxHttp.postJson("/api/biz/v5/self-discipline/stat-points")
                .add("kidId", kidId)
                .add("promiseStartDate", startDate + " 00:00:00")
                .add("promiseEndDate", endDate + " 00:00:00")
                .addAllHeader(getHeader())
                .toObservableResponseList(PointsDataEntity.class);
    }

    //获取使用统计计划数据
    public Observable<List<LorreVexTemplatesResp>> getStatSelfPlan(long kidId, String startDate) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // Unlike getStatPoints, promiseDate is sent exactly as given, with no time suffix
        // appended.
        return RxHttp.postJson("/api/biz/v5/self-discipline/stat-template")
                .addAllHeader(getHeader())
                .add("kidId", kidId)
                .add("promiseDate", startDate)
                .toObservableResponseList(LorreVexTemplatesResp.class);
    }

    //按状态获取学习计划
    public Observable<Object> getStudyPlanByStatus(long userId){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // This is an absolute URL to the ai-class gateway rather than a relative path. The user id
        // and a fixed trailing "/1" are path segments, so the status segment cannot be changed by
        // the caller.
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getStudyPlanByStatus/"+userId+"/1")
                .addAllHeader(getHeader())
                .toObservableResponse(Object.class);
    }

    //获取单个学习计划详情
    public Observable<StudyDateDetails> getStudyPlanDetail(long userId, int pageNum){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The pageNum argument is sent under the query name "timeTag", not as a page number.
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getStudyPlanDetail")
                .add("userId", userId)
                .add("timeTag", pageNum)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyDateDetails.class);
    }

    //获取学习计划时间轴列表
    public Observable<List<StudyDateLogEntity>> getStudyPlanDetailMore(long userId, int timeTag){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // Same endpoint family as getStudyPlanDetail. Here timeTag is sent under its own name.
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getStudyPlanDetailMore")
                .add("timeTag", timeTag)
                .add("userId", userId)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyDateLogEntity.class);
    }

    //分页获取学习计划动态列表
    public Observable<List<StudyRecordDetails>> getStudyPlanList(int pageNum, int timeTag, int type){
        // The user id comes from the application's current kid id, not from a parameter, so
        // results follow whichever kid is currently selected.
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // Pages are a fixed 20 items each. The timeTag argument is sent as "planId" and type is
        // sent as "isAi".
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/taskDynamics")
                .add("userId", MyApplication.getMyApplication().getKidId())
                .add("pageNum", pageNum)
                .add("pageSize", 20)
                .add("planId", timeTag)
                .add("isAi", type)
                .addAllHeader(getHeader())
                .toObservableResponseList(StudyRecordDetails.class);
    }

    //获取学习进度
    public Observable<StudyProgressResp> getStudyProgress(long userId){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The user id is concatenated into the path, so a value of 0 or below is still sent as-is.
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/studyProgress/"+userId)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyProgressResp.class);
    }

    //获取当前正在学习的学习计划
    public Observable<StudyingPlanEntity> getStudyingPlan(long userId){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // Returns a single object, not a list, for the given user.
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getStudyingPlan/"+userId)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyingPlanEntity.class);
    }

    //获取学习知识点包含的科目列表
    public Observable<List<String>> getSubject(){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The "token" header is added after addAllHeader, with the value read from SpUtils key
        // "Token" at call time.
        return RxHttp.get("/api/biz/v1/kidStudyKnowledge/subject/list")
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponseList(String.class);
    }

    //获取学习知识点已学会未学会列表
    public Observable<List<SubjectKnowledgeStatus>> getSubjectLearned(String grade, String kemu){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The kid id is taken from the application state at call time. The kemu argument is sent
        // as the JSON field "subject".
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
        // This call has no connectivity check and no addAllHeader. It authenticates only with the
        // stored "AgentToken" on a separate host, and offline failures come from the HTTP layer.
        return RxHttp.get("https://api.parent-app.example:10443/agent/v20/api/biz/v2/vipgoods/activatecodes/counts")
                .addHeader("token", SpUtils.getString("AgentToken"))
                .toObservableResponseList(ActivateCodeInfo.class);
    }

    //获取当前学习计划的学习效果
    public Observable<TaskRateResp> getTaskRate(){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The kid id is read from application state and placed in the path.
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/taskRate/"+MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(TaskRateResp.class);
    }

    //获取临时管控时间策略
    public Observable<TemporaryEntity> getTemporary(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The kid id is a path segment, not a query parameter.
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/familytemporarytimepolicys")
                .addAllHeader(getHeader())
                .toObservableResponse(TemporaryEntity.class);
    }

    //获取临时功能禁用全部app列表
    public Observable<String> getTemporaryAppList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        return RxHttp.get("/api/biz//temporary/control/application/get-allapplication")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    //获取学习管控相关信息
    public Observable<StudyControlResp> getTemporaryStudy(){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The kid id comes from application state, not from a parameter.
        return RxHttp.get("/api/biz/v1/familytimepolicystudys/info/"+MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .toObservableResponse(StudyControlResp.class);
    }

    public void getToken() {

    }

    //获取位置轨迹
    public Observable<List<PositionEntity>> getTrase(long kidId,
                                                     String beginTime, String endTime) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // beginTime and endTime are sent verbatim, so their format must be what the server
        // expects.
        return RxHttp.postJson("/api/biz/v3/kids/position")
                .addAllHeader(getHeader())
                .add("kidId", kidId)
                .add("beginTime", beginTime)
                .add("endTime", endTime)
                .toObservableResponseList(PositionEntity.class);
    }

    //获取解绑相关问题
    public Observable<UnbindPasswordEntity> getUnbindPassword() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/person/account/unbind/question")
                .addAllHeader(getHeader())
                .toObservableResponse(UnbindPasswordEntity.class);
    }

    //获取应用发行版本信息
    public Observable<AppVersionResp> getVersion() {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The platform is fixed to "android" so the server returns this client's release info.
        return RxHttp.get("/api/biz/person/app/version")
                .add("platform", "android")
                .addAllHeader(getHeader())
                .toObservableResponse(AppVersionResp.class);
    }

    //获取学习视频统计
    public Observable<LearningStatsResp> getVideoStat(String grade){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // Uses the same "Token" header pattern as the other kidStudy endpoints.
        return RxHttp.postJson("/api/biz/v1/kidstudyvideohistorys/stat")
                .add("grade", grade)
                .add("kidId", MyApplication.getMyApplication().getKidId())
                .addAllHeader(getHeader())
                .addHeader("token", SpUtils.getString("Token"))
                .toObservableResponse(LearningStatsResp.class);
    }

    //获取单词的列表数据
    public Observable<List<String>> getViewWord(int pageNum,int wordType,int tab){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }


        // Same fixed page size of 20 as getStudyPlanList. The user is the current kid from
        // application state.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("/api/biz/v1/vipcontrolledmodules/list")
                .addAllHeader(getHeader())
                .toObservableResponseList(VipControlledModuleEntity.class);
    }

    //获取VIP商品列表
    public Observable<List<VipGoodEntity>> getVipGoods(int vipType) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // Besides vipType, the query always includes platform "android" and type 1; only vipType
        // varies per call.
        return RxHttp.get("/api/biz/v3/vipgoodss")
                .add("platform", "android")
                .add("vipType", vipType)
                .add("type", 1)
                .addAllHeader(getHeader())
                .toObservableResponseList(VipGoodEntity.class);
    }

    //获取VIP模块管控详情
    public Observable<List<VipControlledModuleEntity>> getVipModuleDetails(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Shares the response type with getVipControlledModuleList, but this one is scoped to one
        // kid by a path segment.
        return RxHttp.get("/api/biz/v1/vipcontrolledmodules/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(VipControlledModuleEntity.class);
    }

    //获取待签署列表
    public Observable<List<PromiseRecordEntity>> getWaitPlanList(long kidId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The kid id is a path segment.
        return RxHttp.get("/api/biz/v3/self-discipline/will-sign/" + kidId)
                .addAllHeader(getHeader())
                .toObservableResponseList(PromiseRecordEntity.class);
    }

    //获取周报详细信息
    public Observable<WeeklyDetailsEntity> getWeeklyDetails(long kidId, String nowTime) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // nowTime is inserted as a raw path segment, so it must not contain "/" or it will change
        // the path.
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/week-report-detail/" + nowTime)
                .addAllHeader(getHeader())
                .toObservableResponse(WeeklyDetailsEntity.class);
    }

    //获取周报列表
    public Observable<WeeklyEntity> getWeeklyList(long kidId, String endTime) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // endTime is also a raw path segment, with the same "/" restriction as getWeeklyDetails.
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/week-report-list/" + endTime)
                .addAllHeader(getHeader())
                .toObservableResponse(WeeklyEntity.class);
    }


    //根据年级获取单词数量
    public Observable<StudyGradeEntity> getWordNumberByGrade(long userId){
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        return RxHttp.get("https://ai-class-api.parent-app.example:20443/ai-class-gateway/api/parent/dynamicplan/getWordNumberByGrade/"+userId)
                .addAllHeader(getHeader())
                .toObservableResponse(StudyGradeEntity.class);
    }

    //查看群组成员
    public Observable<ParentEntity> groupMembers(long flockId) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The flock id is inserted into the path as a number.
        return RxHttp.get("/api/biz/v3/family/group/" + flockId)
                .addAllHeader(getHeader())
                .toObservableResponse(ParentEntity.class);
    }

    //通过邀请加入家庭
    public Observable<DataNullResp> joinFamily(String membership,
                                               int sex, String phone, String code, int parentRole) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // shareTime is the current time in whole seconds, since milliseconds divided by 1000
        // truncates. For example, 12345678 ms becomes 12345 s. This method uses toObservable
        // rather than toObservableResponse, so DataNullResp is parsed from the raw body.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Here shareTime is taken from the caller, unlike joinFamily, which computes it at the
        // moment of the call.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The kid id is a path segment.
        return RxHttp.get("/api/biz/v3/kids/" + kidId + "/lockscreens")
                .addAllHeader(getHeader())
                .toObservableResponse(LockScreenEntity.class);
    }

    /**
     * This method has no connectivity check and adds no shared headers; it posts the credentials
     * to the agent host's login endpoint. The response is returned as a String.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // The isEmail flag selects the endpoint: email-login binding when true, the WeChat
        // not-auth binding when false. Both branches send identical fields and headers.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Sent as a JSON post with an empty body, carrying only the shared headers.
        return RxHttp.postJson("/api/biz/person/account/logout")
                .addAllHeader(getHeader())
                .toObservableResponse(String.class);
    }

    //查看群组单个成员详情
    public Observable<ParentEntity.Parent> memberDetails(long pid) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // Fetches a single member by pid, using the same group path family as groupMembers.
        return RxHttp.get("/api/biz/v3/family/group/member/" + pid)
                .addAllHeader(getHeader())
                .toObservableResponse(ParentEntity.Parent.class);
    }

    //获取消息列表
    public Observable<MessageEntity> messageList(int page, int limit) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }

        // The page number and limit are passed through unchanged, with no fixed page size here.
        return RxHttp.postJson("/api/biz/v1/parentnotifys/page")
                .add("page", page)
                .add("limit", limit)
                .addAllHeader(getHeader())
                .toObservableResponse(MessageEntity.class);
    }

    //修改解绑密码
    public Observable<DataNullResp> modifyUnbindPassword(String unbindPassword,
                                                         String confirmPassword, String oldPassword) {
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // oldPassword is sent under the field "unbindAnswer". The new password is sent both as
        // unbindPassword and as confirmPassword, as the caller supplied them.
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
        if (!NetworkChecker.isNetworkAvailable(MyApplication.getInstance())) {
            return Observable.error(new Throwable(MyApplication.getInstance().getString(R.string.status_no_network)));
        }
        // This posts to the same path as modifyUnbindPassword. The old answer is sent as
        // "unbindAnswer", and the new question and answer are sent under their own field names.
        return RxHttp.postJson("/api/biz/person/account/v2/modify/unbindPassword")
                .add("newUnbindQuestion", newQuestion)
                .add("newUnbindAnswer", newAnswer)
                .add("unbindAnswer", oldAnswer)
                .addAllHeader(getHeader())
                .toObservableResponse(DataNullResp.class);
    }
}
