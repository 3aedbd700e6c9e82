/*
 * Shows the signed-in parent's profile screen, a sized ad banner and a grid of entries that each
 * open another screen. onViewCreated wires every entry to onClick, sizes the header cards, shows
 * cached or freshly fetched user info and requests the banner ads. User info flows from
 * getUserInfo through saveUserInfo, which caches it in the application object and preferences,
 * into updateUserInfoView. Network callbacks can arrive after the view is gone, so the
 * view-writing methods first check that binding is non-null, and onDestroyView clears it. Most
 * entries are gated by checkLoggedIn, which shows one reusable login prompt instead of navigating.
 */
package app.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.FeedbackWebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.ChatActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.ComplainActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineAccountActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateUseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineDataActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineMessageActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineOrderActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineTestActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.MainActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.binding.HomeMineBinding;

import app.util.AppInstallUtil;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpUtils;
import app.util.UpdateChecker;

import base.BaseFragment;

import com.rxjava.rxlife.RxLife;

/**
 * Fragment hosted by a screen that must be HomeActivity for the tracked clicks, because onClick
 * casts getActivity() to read its pageViewTime.
 */
@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment {

    /**
     * View binding for the inflated layout; null before onCreateView and after onDestroyView,
     * which is what the guards in the async callbacks test.
     */
    public HomeMineBinding binding;
    /**
     * Last entity shown while logged in; onClick reads its family id, so it is only set once
     * updateUserInfoView has run in the logged-in state.
     */
    public UserInfoEntity userInfo;
    /**
     * Created lazily by checkLoggedIn and reused so repeated taps never stack several prompts.
     */
    public LoginTipDialog loginTipDialog;

    /**
     * Custom-scheme shop link handed to the store app's VIEW intent in the llPhone branch, and
     * reused as the data URI when an explicit component cannot be started.
     */
    public String shopUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=YOUR_SHOP_ID";

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflates without attaching to container, as a fragment's root must be returned
        // unattached for the framework to add it.
        binding = HomeMineBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        bindRootView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so late network results hitting showBannerAd or updateUserInfoView see null and
        // return instead of touching dead views.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Throttles refetching: a re-show within 5000 ms of the last one only moves the
            // timestamp. Shown at 0 s and again at 3 s, the second show skips the fetch and stores
            // 3 s; a show at 9 s is 6 s later and fetches.
            if (System.currentTimeMillis() - lastVisibleTime < 5000) {
                lastVisibleTime = System.currentTimeMillis();
                return;
            }
            lastVisibleTime = System.currentTimeMillis();
            getUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Process the scanning result.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Logger.logDebug("CaptureActivity", "requestCode:" + requestCode);
        if (requestCode == scanRequestCode) {
            // The scan kit returns its decoded code as a parcelable under ScanUtil.RESULT; a null
            // one means nothing could be recognized.
            HmsScan scan = data.getParcelableExtra(ScanUtil.RESULT);

            if (scan == null) {
                showToast(getString(R.string.status_qr_code_recognize_failed));
                return;
            }
            Logger.logDebug("CaptureActivity", "resultData:" + scan.getOriginalValue());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Time of the last fetch-triggering or throttled re-show, compared against in onHiddenChanged.
     */
    public long lastVisibleTime = 0;

    /**
     * Request code passed to ScanUtil.startScan and matched in onActivityResult.
     */
    public final int scanRequestCode = 100;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // One try covers all setup steps, so an exception in an earlier step skips the later ones,
        // leaving them unset, and is only logged.
        try {
            //设置监听
            initListener();
            //初始化头部刷新
            initRefreshLayout();
            //加载Banner广告位
            loadBanner();
            // Hides the feedback entry when the build's manifest channel, read by getUmengChannel,
            // equals this literal.
            if ("_huawei".equals(getUmengChannel())) {
                binding.llFeedback.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        // Every entry shares onClick, which dispatches on the view id.
        binding.ivIcon.setOnClickListener(this::onClick);
        binding.tvName.setOnClickListener(this::onClick);
        binding.reMessage.setOnClickListener(this::onClick);
        binding.llFamily.setOnClickListener(this::onClick);
        binding.llKefuOnline.setOnClickListener(this::onClick);
        binding.llVip.setOnClickListener(this::onClick);
        binding.llActivate.setOnClickListener(this::onClick);
        binding.llPhone.setOnClickListener(this::onClick);
        binding.llInviteFriends.setOnClickListener(this::onClick);
        binding.llAccount.setOnClickListener(this::onClick);
        binding.llFeedback.setOnClickListener(this::onClick);
        binding.llQuestion.setOnClickListener(this::onClick);
        binding.llGood.setOnClickListener(this::onClick);
        binding.llShare.setOnClickListener(this::onClick);
        binding.ivScan.setOnClickListener(this::onClick);
        binding.llComplain.setOnClickListener(this::onClick);
        binding.llVideo.setOnClickListener(this::onClick);
        binding.llAgent.setOnClickListener(this::onClick);
        binding.llKefu.setOnClickListener(this::onClick);
        binding.llShuyubi.setOnClickListener(this::onClick);
        binding.llPoints.setOnClickListener(this::onClick);
        binding.tvMakeMoney.setOnClickListener(this::onClick);
        binding.tvWithdraw.setOnClickListener(this::onClick);
        binding.llOrder.setOnClickListener(this::onClick);
        binding.llUpdate.setOnClickListener(this::onClick);
        binding.llActivateCode.setOnClickListener(this::onClick);
    }

    public long lastActionTime = 0;

    @SuppressLint("CheckResult")
    public final void loadBanner() {
        try {
            // Requests the ads for this placement key; RxLife ties the subscription to this
            // fragment's lifecycle, and errors are swallowed so the banner keeps its layout state.
            NetServer.getInstance().banner("MineBannerNewSize")
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(
                this::showBannerAd, e -> {
                });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void showBannerAd(List<AdEntity> adList) {
        // Guards against callbacks after detach or view destruction.
        if (!isAdded() || getActivity() == null || binding == null || binding == null) {
            return;
        }
        try {
            if (getActivity() == null ) {
                return;
            }

            // No ads hides the banner entirely rather than showing an empty slot.
            if (adList.size() == 0) {
                binding.banner.setVisibility(View.GONE);
                return;
            }

            // Banner spans the screen minus 32 dp, and its height keeps the first ad's aspect
            // ratio; the integer product is taken before dividing. For a 984 px width and a
            // 750×300 ad, height is 300×984/750 = 393 after truncating 393.6.
            int width = DensityUtils.getScreenWidth(getActivity())
                - DensityUtils.dip2px(getActivity(), 32);
            int height = adList.get(0).height * width / adList.get(0).width;
            binding.banner.setVisibility(View.VISIBLE);
            // Margins are 10 dp on the sides while the width subtracts 32 dp in total, so the
            // banner does not fill the space between the margins exactly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.leftMargin = DensityUtils.dip2px(getActivity(), 10);
            params.rightMargin = DensityUtils.dip2px(getActivity(), 10);
            params.topMargin = DensityUtils.dip2px(getActivity(), 10);
            binding.banner.setLayoutParams(params);

            // Adapter receives only the picture URLs, while the click listener receives the full
            // ad list; pages advance every 3000 ms with a circle indicator.
            List datas = new ArrayList();

            //准备数据
            for (int i = 0; i < adList.size(); i++) {
                datas.add(adList.get(i).pictureUrl);
            }

            //设置Banner样式
            binding.banner.setAdapter(new RoundedImageAdapter(this, datas))
                .setIndicator(new CircleIndicator(getContext()), false).setLoopTime(3000)
                .setOnBannerListener(new BannerClickListener(this, adList));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns the UMENG_CHANNEL meta-data value from the manifest, or an empty string when there
     * is no context, no meta-data bundle, no such key or the package lookup fails.
     */
    public String getUmengChannel() {
        try {
            if (getContext() == null) {
                return "";
            }

            // GET_META_DATA is required, otherwise metaData is not populated.
            ApplicationInfo appInfo = getContext().getPackageManager().getApplicationInfo(ContextUtil.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle == null) {
                return "";
            }
            return String.valueOf(bundle.getString("UMENG_CHANNEL",""));
        } catch (PackageManager.NameNotFoundException e) {

        }
        return "";
    }

    @SuppressLint("CheckResult")
    private void getUserInfo() {
        try {
            // Only a logged-in session hits the network; the result feeds saveUserInfo, and
            // failures are ignored, so the screen keeps its previous values.
            if (MyApplication.getMyApplication().islogin()) {
                NetServer.getInstance().getParentInfo()
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe(
                    this::saveUserInfo, e -> {
                    });
            } else {
                // Logged out: a blank entity is passed, and updateUserInfoView then shows its
                // default placeholders without reading it.
                updateUserInfoView(new UserInfoEntity());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public final void saveUserInfo(UserInfoEntity userInfo) {
        // Caches in the application object first, which initRefreshLayout checks on the next view
        // creation, then persists the entity as JSON under "userInfo" in preferences.
        MyApplication.getMyApplication().setUserInfo(userInfo);
        SpUtils.putValue(getContext(), "userInfo", new Gson().toJson(userInfo));

        // Rendering comes last, so the cache is current even if the view is already gone and
        // rendering returns early.
        updateUserInfoView(userInfo);
    }

    private void initRefreshLayout() {
        try {
            // Sizes must be set before user info is rendered into these cards.
            adjustLayoutSize();
            //刷新样式
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            // Only pull-to-refresh is used; loading more is disabled although a footer is set.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setOnRefreshListener(this::handleRefresh);
            // Cached info renders instantly; otherwise a fetch starts and the name shows the login
            // prompt until a response replaces it.
            if(MyApplication.getMyApplication().getUserInfo() != null){
                updateUserInfoView(MyApplication.getMyApplication().getUserInfo());
            }else{
                getUserInfo();
                binding.tvName.setText(R.string.tip_click_to_login);
            }

            binding.tvVersionName.setText("v5.0.7");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleRefresh(RefreshLayout refreshLayout) {
        // Refetches user info only; the banner is not reloaded on refresh.
        getUserInfo();
        // Ends the refresh animation after 500 ms regardless of whether the fetch has finished or
        // failed.
        binding.refreshLayout.finishRefresh(500);
    }

    public final void adjustLayoutSize() {
        try {
            //头部卡片尺寸
            int width = DensityUtils.getScreenWidth(getContext());
            // Header card keeps an 1125:843 ratio at full screen width; a 1080 px screen gives
            // 1080×843/1125 = 809 px after truncating 809.28.
            int height = width * 843 / 1125;
            binding.rlTop.setLayoutParams(
                new LinearLayout.LayoutParams(width, height));

            //余额卡片尺寸
            width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 32);
            // Balance card is screen width minus 32 dp at an 343:80 ratio; if 32 dp is 96 px on a
            // 1080 px screen, width is 984 and height 984×80/343 = 229.
            height = width * 80 / 343;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.leftMargin = DensityUtils.dip2px(getContext(), 16);
            lp.rightMargin = DensityUtils.dip2px(getContext(), 16);
            // Pins the balance card to the bottom of the header layout, with the 16 dp margins
            // matching the 32 dp removed from its width.
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.llYue.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUserInfoView(UserInfoEntity userInfo) {
        try {
            // Same guard as showBannerAd, since this also runs from network callbacks.
            if (!isAdded() || getActivity() == null || binding == null) {
                return;
            }

            //未登录时显示默认值
            if (!MyApplication.getMyApplication().islogin()) {
                // Logged-out state resets every counter to the placeholder text and returns
                // without storing the passed entity.
                binding.tvName.setText(R.string.tip_click_to_login);
                binding.tvShuyuCoin.setText(R.string.str_0_sec_quote);
                binding.tvPoints.setText(R.string.str_0_sec_quote);
                binding.tvBalance.setText(R.string.str_0_sec_quote);
                binding.tvVipCount.setText(R.string.str_0_sec_quote);
                return;
            }

            // Stored before rendering so onClick sees the entity currently shown.
            this.userInfo = userInfo;

            //头像設置
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                // Avatar is loaded at 180×180 with a fallback image on error; an empty avatar
                // leaves whatever image the view already had.
                Glide.with(binding.ivIcon).load(this.userInfo.getAvatar())
                    .override(180, 180)
                    .error(R.mipmap.icon_head_commom).into(binding.ivIcon);
            }

            //昵称显示设置
            if (TextUtils.isEmpty(this.userInfo.getNickName())) {
                binding.tvName.setText(R.string.str_nickname);
            } else {
                binding.tvName.setText(this.userInfo.getNickName());
            }

            // A positive unread count shows the message dot; zero or negative hides it.
            if (this.userInfo.getMessageNum() > 0) {
                binding.tvMsgPoint.setVisibility(View.VISIBLE);
            } else {
                binding.tvMsgPoint.setVisibility(View.GONE);
            }

            //头部数据
            binding.tvShuyuCoin.setText((int) (userInfo.getShuyuCoin()) + "");
            // Coin and points values are shown as whole numbers through an int cast; balance and
            // activation code count use their own string form.
            binding.tvPoints.setText((int) (userInfo.getPoints()) + "");
            binding.tvBalance.setText(userInfo.getBalanceAmount() + "");
            binding.tvVipCount.setText(userInfo.getActivateCodeCount() + "");

            // No assistance info hides the invite entry, and the progress block below is skipped.
            if(userInfo.getAssistanceInfo() == null){
                binding.llInviteFriends.setVisibility(View.GONE);
            }else{
                binding.llInviteFriends.setVisibility(View.VISIBLE);

                UserInfoEntity.ParentAssistanceInfoRespVo assistanceInfoRespVo = userInfo.getAssistanceInfo();
                int levelOneCount = assistanceInfoRespVo.getLevelOne();//一档人数
                int levelTwoCount = assistanceInfoRespVo.getLevelTwo();//二档人数
                int levelThreeCount = assistanceInfoRespVo.getLevelThree();//三档人数
                int originNewCount = assistanceInfoRespVo.getNewUser();
                int newUserCount = assistanceInfoRespVo.getNewUserCount();
                // Old users are counted in threes: a raw count of 9 contributes 3 toward the
                // target.
                int oldUserCount = assistanceInfoRespVo.getOldUserCount() / 3;//老用户总人数/3

                int vipCount = assistanceInfoRespVo.getVipCount();//目标等级，0、1、2

                Logger.logVerbose("XXXXXXXXXXXXX"
                    , "vipCount:"+vipCount+",newUserCount:"+newUserCount+",oldUserCount:"+oldUserCount);

                // Progress depends on the target tier: tier 0 fills up to 28, tier 1 up to 58, any
                // other value up to 100. Each tier's old-user share is capped by its threshold
                // minus the tier's multiple of the original new-user count.
                int leave_width = 0;
                //等级0，进度上限28
                if (vipCount == 0) {
                    // Example: levelOne 10, originNew 2, newUserCount 3, old share 3 gives min(8,
                    // 3) = 3, then (3+3)/10×28 = 16.8, truncated to 16.
                    leave_width = (int) ((newUserCount + Math.min(levelOneCount - originNewCount, oldUserCount)) * 1.0 / (levelOneCount) * 28);
                    binding.progressBar.setProgress(leave_width);
                }
                //等级1，进度上限58
                else if (vipCount == 1) {
                    // Same shape with twice originNew subtracted; with levelTwo 20, originNew 2,
                    // newUserCount 4 and old share 6, min(16, 6) = 6 and (4+6)/20×58 = 29.
                    leave_width = (int) ((newUserCount + Math.min(levelTwoCount - 2 * originNewCount, oldUserCount)) * 1.0 / (levelTwoCount) * 58);
                    binding.progressBar.setProgress(leave_width);
                } else {
                    // Other tiers scale to the full 100.
                    leave_width = (int) ((newUserCount + Math.min(levelThreeCount - 3 * originNewCount, oldUserCount)) * 1.0 / (levelThreeCount) * 100);
                }
                Logger.logVerbose("XXXXXXXXXXXXX", "progress:"+leave_width);

                // Caps the value so the progress bar never receives more than 100.
                leave_width = Math.min(leave_width, 100);

                binding.progressBar.setProgress(leave_width);
                binding.tvDays.setText(String.valueOf(assistanceInfoRespVo.getDays()));

                String filterHtml = getString(R.string.mine_frag_str_001);
                // Fills the resource's format slots with new users, the raw old-user count (not
                // divided by 3) and the tier, using Locale.CHINA for number formatting, then
                // renders the result as legacy-mode HTML.
                binding.tvMsg.setText(Html.fromHtml(String.format(Locale.CHINA, filterHtml, assistanceInfoRespVo.getNewUserCount(), assistanceInfoRespVo.getOldUserCount(), assistanceInfoRespVo.getVipCount()), Html.FROM_HTML_MODE_LEGACY));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onClick(View view) {
        try {
            // Every branch runs inside one try, so a failure such as the HomeActivity cast or a
            // missing activity only prints a stack trace and that click does nothing.
            switch (view.getId()) {
                //个人信息
                case R.id.tvName:
                    // Name taps open the profile editor only when isProfileEditable allows it; no
                    // login check is made here.
                    if (isProfileEditable()) {
                        openProfileEditor();
                    }
                    break;

                //儿童端
                case R.id.llAgent:
                    // Child-side entry: after the login check, the "agentLoginSeccuss" preference,
                    // false by default, chooses between that side's login screen and its main
                    // screen.
                    if (!checkLoggedIn()) {
                        return;
                    }

                    //判断是否登录了
                    boolean agentLoginSeccuss = (boolean) SpUtils.getValue(getContext(), "agentLoginSeccuss", false);
                    if (!agentLoginSeccuss) {
                        startActivity(new Intent(getContext(), com.melromex.phonemanager.parent.ui.agent.activity.LoginActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), MainActivity.class));
                    }
                    break;
                case R.id.llActivateCode:
                    if (!checkLoggedIn()) {
                        return;
                    }

                    // A true result from openProfileEditor ends the click here instead of opening
                    // the activation screen.
                    if (openProfileEditor()) {
                        return;
                    }

                    startActivity(new Intent(getContext(), MineActivateUseActivity.class));
                    break;
                case R.id.llInviteFriends:
                    //需要登录才能进
                    if (!checkLoggedIn()) {
                        return;
                    }
                    // Opens the shared web screen on a relative path, where the other branches
                    // below pass full URLs or a toJudgePage key.
                    startActivity(new Intent(getContext(), ShareActivity.class)
                        .putExtra("url","/webActivity/referralAssist"));
                    break;
                case R.id.llVideo:
                    startActivity(new Intent(getContext(), ShareActivity.class).putExtra("showTitle", true)
                        .putExtra("url", "https://h5.parent-app.example/teaching-videos"));
                    break;
                //订单
                case R.id.llOrder:
                    //需要登录才能进
                    if (!checkLoggedIn()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), MineOrderActivity.class));
                    break;
                case R.id.llUpdate:
                    // Passing true starts an update check from this tap.
                    new UpdateChecker(getActivity()).checkUpdate(true);
                    break;
                //在线客服
                case R.id.llKefuOnline:
                    //需要登录才能进
                    if (!checkLoggedIn()) {
                        return;
                    }

                    // Tracked clicks report whole seconds since the host's pageViewTime, e.g.
                    // 125400 ms elapsed is sent as 125, plus the entry's label.
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.str_online_service));
                    startActivity(new Intent(getContext(), ChatActivity.class));
                    break;

                //投诉举报
                case R.id.llComplain:
                    //需要登录才能进
                    if (!checkLoggedIn()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.label_complaint_report));
                    startActivity(new Intent(getContext(), ComplainActivity.class));
                    break;
                //修改个人信息
                case R.id.ivIcon:
                    //需要登录才能进
                    if (!checkLoggedIn()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.label_personal_profile));
                    startActivity(new Intent(getContext(), MineDataActivity.class));
                    break;
                //消息中心
                case R.id.reMessage:
                    //需要登录才能进
                    if (!checkLoggedIn()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.label_message_notification));
                    startActivity(new Intent(getContext(), MineMessageActivity.class));
                    break;
                //家庭守护
                case R.id.llFamily:
                    //需要登录才能进
                    if (!checkLoggedIn()) {
                        return;
                    }
                    // A nonzero family id opens the existing family; zero opens family creation.
                    // This needs userInfo set by a logged-in render.
                    if (userInfo.getFamilyFlockId() != 0) {
                        EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.str_family_guard));
                        startActivity(new Intent(getContext(), MineFamilyActivity.class));
                    } else {
                        EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.str_create_family));
                        startActivity(new Intent(getContext(), MineFamilyCreateActivity.class));
                    }
                    break;
                //客服中心
                case R.id.llKefu:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.str_customer_service));
                    startActivity(new Intent(getContext(), MineKefuActivity.class));
                    break;

                //跳转会员中心
                case R.id.llVip:
                // Both entries open the member center with the home label as "from".
                case R.id.llShuyubi:
                    if (!checkLoggedIn()) {
                        return;
                    }

                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.str_buy_member));
                    startActivity(new Intent(getContext(), VipCenterActivity.class).putExtra("from", getString(R.string.str_home)));
                    break;
                //跳转激活码管理
                case R.id.llActivate:
                    if (!checkLoggedIn()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.str_member_code_manage));
                    startActivity(new Intent(getContext(), MineActivateActivity.class));
                    break;
                //进入商城
                case R.id.llPhone:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.label_tmall_home));
                    try {
                        // Store entry falls back in three steps: an explicit component in the
                        // installed store app, then a plain VIEW intent on the same link if that
                        // start throws, and if anything else in the block throws, the web shop
                        // page in a new task.
                        if (AppInstallUtil.isAppInstalled(getContext(), "com.taobao.taobao")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(shopUrl);
                                intent.setData(content_url);
                                intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                                startActivity(intent);
                            } catch (Exception e) {
                                // Reached when the explicit store activity cannot be started; lets
                                // the system resolve the link instead.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(shopUrl);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        } else {
                            // Store app not installed: the system resolves the custom-scheme link,
                            // and if nothing handles it the outer catch opens the web URL.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(shopUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        // NEW_TASK lets the web link open in its own task in this last fallback.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=YOUR_SELLER_ID&shopId=YOUR_SHOP_ID&inShopPageId=YOUR_PAGE_ID&pathInfo=shop/index2");
                        intent.setData(content_url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                //账户信息
                case R.id.llAccount:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.label_account_info_2));
                    startActivity(new Intent(getContext(), MineAccountActivity.class));
                    break;
                //常见问题
                case R.id.llQuestion:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.str_faq));
                    startActivity(new Intent(getContext(), FeedbackWebviewActivity.class).putExtra("url", "https://www.parent-app.example/qiyewenhua/"));
                    break;
                //问题反馈
                case R.id.llFeedback:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.label_problem_description));
                    startActivity(new Intent(getContext(), FeedbackWebviewActivity.class).putExtra("url", "https://support.qq.com/product/YOUR_PRODUCT_ID"));
                    break;
                //五星好评
                case R.id.llGood:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.label_five_star_review));
                    startActivity(new Intent(getContext(), MineTestActivity.class));
                    break;
                //奖励抽奖
                case R.id.llPoints:
                    if (!checkLoggedIn()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), ShareActivity.class).putExtra("toJudgePage", "/lottery/detail"));
                    break;
                //进入分享赚钱
                case R.id.tvMakeMoney:
                case R.id.llShare:
                    if (!checkLoggedIn()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.action_share_promotion));
                    startActivity(new Intent(getContext(), ShareActivity.class).putExtra("from", "vipCenter"));
                    break;
                //进入提现
                case R.id.tvWithdraw:
                    if (!checkLoggedIn()) {
                        return;
                    }
                    startActivity(
                        new Intent(getContext(), ShareActivity.class)
                            .putExtra("toJudgePage", "/top-up")
                            .putExtra("from", "vipCenter")
                    );
                    break;
                case R.id.ivScan: {
                    if(!checkLoggedIn()){
                        return;
                    }
                    // Without camera permission a dialog explains the need; its confirm button
                    // requests the permission and the other button only closes it, so scanning
                    // starts on a later tap once permission is granted.
                    if (getContext().checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                        final CommonDialog commonDialog = new CommonDialog(getContext());
                        commonDialog.setMessage(
                            getString(R.string
                                .msg_scan_qr_need_camera_permission_and_storage_for_album_confirm));
                        commonDialog.setMsgGravity(Gravity.LEFT);
                        commonDialog.setDoubleButton(getString(R.string.action_open),
                            this::requestCameraPermission,
                            getString(R.string.action_temp_not_open), null);
                        commonDialog.show();

                    } else {
                        // Limits recognition to QR and Data Matrix codes.
                        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
                            .create();
                        // Started from the activity with scanRequestCode, so the result arrives
                        // through activity result dispatch.
                        ScanUtil.startScan(getActivity(), scanRequestCode, options);
                    }
                }
                break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code passed with the permission request made through the activity.
     */
    public int cameraRequestCode = 100;

    private void requestCameraPermission() {
        // Builds the list of permissions still missing, so only ungranted ones are requested; with
        // everything granted no request is made.
        String[] permissionArray = new String[]{Manifest.permission.CAMERA,};
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissionArray.length; i++) {
            if (getContext()
                .checkSelfPermission(permissionArray[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissionArray[i]);
            }
        }
        if (permissionList.size() > 0) {
            String[] applyPermissionArray = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                applyPermissionArray[i] = permissionList.get(i);
            }
            // Requested on the activity, so the grant result is delivered to the activity with
            // cameraRequestCode.
            ActivityCompat.requestPermissions(getActivity(), applyPermissionArray,
                cameraRequestCode);
        }
    }

    /**
     * Returns true when logged in; otherwise shows the shared login prompt, whose button opens the
     * login screen, and returns false so callers stop.
     */
    private boolean checkLoggedIn() {
        if (!MyApplication.getMyApplication().islogin()) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(() -> openLogin());
            }

            // A prompt already on screen is left alone rather than shown again.
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            return false;
        }
        return true;
    }

    public final void openLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

}
