/*
 * Shows the parent's home screen for the selected kid's self-discipline plan. loadData fires three
 * independent requests (messages, home stats, current plan), each observed on the main thread and
 * bound to this fragment's lifecycle through RxLife. Each result is drawn into the binding. The
 * kid header comes from the kid entity cached in MyApplication, which fetchKidDetails refreshes.
 * The responses leave selfPlan and hasRecords behind, and onClick reads them to decide where taps
 * lead. Every click listener funnels into onClick, which dispatches by view id. currentKidId and
 * lastVisibleTime let onHiddenChanged decide whether a re-show needs a reload.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.MessageEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.SelfPlanDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanHomeDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanNowResp;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfClockInActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfControlActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfMessageActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanBeforActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanByKidActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanNowActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfTrackActivity;
import com.melromex.phonemanager.parent.ui.activity.self.award.SelfAwardActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.SelfTipDialog;
import com.melromex.phonemanager.parent.ui.view.marqueeview.MarqueeView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SelfNewFragmentBinding;

import app.util.AdRouter;
import app.util.DensityUtils;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import com.rxjava.rxlife.RxLife;

import base.BaseFragment;

public class SelfFragment extends BaseFragment {

    public SelfNewFragmentBinding binding;
    /**
     * Header image source. loadHeaderImage sizes it to the screen width.
     */
    public String imageUrl = "https://assets.example/parent/img_self_kongzi.png";
    /**
     * Starts at 0, so the first re-show in onHiddenChanged always counts as more than 5 seconds
     * and triggers a reload.
     */
    public long lastVisibleTime = 0; // 记录上次可见时间
    public HomeActivity homeActivity;
    /**
     * Raw list of the last message response's notify entries. showMessages treats its elements as
     * MessageEntity.DataBean.
     */
    public List messageList = new ArrayList();
    /**
     * Holds null when the kid has no plan. onClick reads it for the status button and for the
     * earlier-plans entry.
     */
    public SelfPlanNowResp selfPlan; // 当前自律计划
    /**
     * The kid id last drawn by updateKidInfo. onHiddenChanged compares it with MyApplication's kid
     * id to detect a switch.
     */
    public long currentKidId = 0;

    /**
     * Set by showHomeData when keep count plus default count is above zero. It gates opening
     * SelfPlanBeforActivity.
     */
    public boolean hasRecords = false; // 是否有记录

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = SelfNewFragmentBinding.inflate(inflater, container, false);
        setRootView(binding.getRoot());
        // The cast fails with ClassCastException if the host is not a HomeActivity.
        // showCurrentPlan and updateKidInfo both dereference homeActivity.
        homeActivity = (HomeActivity) getActivity();
        // Must run after binding and homeActivity are set: loadData, when logged out, calls
        // updateKidInfo, which uses both.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    private void initViews() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Only pull-to-refresh is used. Paging is off.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the header to close after 500 ms, independent of when the requests
                // below finish.
                binding.refreshLayout.finishRefresh(500);
                loadData();
                // loadData does not redraw the kid header while logged in, so kid details are
                // refetched here as well.
                fetchKidDetails();
            }
        });

        // 顶部背景图片
        loadHeaderImage();

        loadData();

        // 消息公告切换监听
        binding.homeSelfNew.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Opening the message screen from the marquee needs the same login and kid check
                // as the other entries.
                if (!checkLoginAndKid()) {
                    return;
                }
                startActivity(new Intent(getContext(), SelfMessageActivity.class));
            }
        });

        // 绑定点击事件
        binding.homeSelfNew.nameText.setOnClickListener(this::onNameClick);
        binding.homeSelfNew.infoView.setOnClickListener(this::onInfoClick);
        binding.homeSelfNew.deviceView.setOnClickListener(this::onDeviceClick);
        binding.homeSelfNew.createPlanButton.setOnClickListener(this::onPlanClick);
        binding.homeSelfNew.planStatusView.setOnClickListener(this::onPlanStatusClick);
        binding.homeSelfNew.messageView.setOnClickListener(this::onMessageClick);
        binding.homeSelfNew.tipView.setOnClickListener(this::onTipClick);
        binding.homeSelfNew.shareView.setOnClickListener(this::onShareClick);


        binding.homeSelfNew.statusButton.setOnClickListener(this::onStatusClick);
        binding.homeSelfNew.trackView.setOnClickListener(this::onTrackClick);
        // This layout goes straight to onClick, without a wrapper method like its neighbours.
        binding.homeSelfNew.selfShopLayout.setOnClickListener(this::onClick);


        binding.homeSelfNew.pointsView.setOnClickListener(this::onPointsClick);
        binding.homeSelfNew.avatarImage.setOnClickListener(this::onAvatarClick);
    }

    private void loadData() {
        // Logged out, no request is sent. Only the header is redrawn, with placeholder text.
        if (!MyApplication.getMyApplication().islogin()) {
            updateKidInfo();
            return;
        }
        // 获取消息列表
        NetServer.getInstance().messageList(0, MyApplication.getMyApplication().getKidId())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(messageEntityBaseEntity -> {
                    // Errors are ignored in all three requests, so a failure leaves the previous
                    // content on screen. The responses can arrive in any order.
                    showMessages(messageEntityBaseEntity);
                }, throwable -> {
                });


        // 获取自律首页数据
        NetServer.getInstance().getSelfHomeData(MyApplication.getMyApplication().getKidId())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(response -> {
                    // showHomeData sets hasRecords, which onClick uses for the earlier-plans
                    // entry.
                    showHomeData(response);
                }, throwable -> {

                });

        //获取当前自律
        NetServer.getInstance().getCurrplan(MyApplication.getMyApplication().getKidId())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(response -> {
                    // showCurrentPlan replaces selfPlan and toggles HomeActivity's isSelf flag.
                    showCurrentPlan(response);
                }, throwable -> {

                });
    }

    /**
     * 加载顶部背景图片
     */
    private void loadHeaderImage() {
        // The header spans the screen width minus 20 dp. For example, on a 1080 px screen where
        // dp2px gives 60 px, width is 1020.
        int width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 20.0F);
        // Keeps a fixed 836:1372 height-to-width ratio with integer division. 1020 * 836 / 1372 =
        // 621.
        int height = width * 836 / 1372;
        // override makes Glide decode the image at exactly width by height pixels.
        Glide.with(this).load(imageUrl).override(width, height).into(binding.homeSelfNew.headerImage);
    }

    public final void showMessages(MessageEntity messageEntityBaseEntity) {

        // Clearing first makes the list mirror only the latest response, with no entries left from
        // earlier loads.
        messageList.clear();
        messageList.addAll(messageEntityBaseEntity.getParentNotifyList());
        ArrayList<String> messages = new ArrayList<>();
        // This is an unchecked cast. A non-DataBean element would throw ClassCastException here,
        // and nothing in this method catches it.
        for (MessageEntity.DataBean message : (List<MessageEntity.DataBean>) messageList) {
            messages.add(message.content);
        }
        // 为空给一个
        if (messages.size() == 0) {
            // The marquee always gets at least one line. An empty response shows a placeholder
            // string instead of a blank marquee.
            messages.add(getString(R.string.str_no_messages));
        }

        // startWithList replaces whatever the marquee was showing.
        binding.homeSelfNew.marqueeView.startWithList(messages);

        // The badge appears only for a positive count. Zero or negative hides it.
        if (messageEntityBaseEntity.getNotifyCount() > 0) {
            binding.homeSelfNew.messageCountText.setVisibility(View.VISIBLE);
            binding.homeSelfNew.messageCountText.setText(String.valueOf(messageEntityBaseEntity.getNotifyCount()));

        } else {
            binding.homeSelfNew.messageCountText.setVisibility(View.GONE);
        }

    }

    public final void showHomeData(SelfPlanHomeDataResp response) {
        // Any exception, for example getContext() returning null after detach, is printed and the
        // rest is skipped. Views updated before the failure keep their new values.
        try {
            // 1. 天数
            int days = response.getSumDays();
            binding.homeSelfNew.daysText.setText(String.valueOf(days));

            // 2. 分数
            int points = response.getPoints();
            // Only the color is decided here. The points text itself is set further down from the
            // same getPoints value.
            if (points < 0) {
                binding.homeSelfNew.pointsText.setTextColor(getContext().getColor(R.color.text_color_og));
            } else {
                binding.homeSelfNew.pointsText.setTextColor(getContext().getColor(R.color.text_color_g));
            }

            // 3. 待处理打卡数
            int noApplyClockInCount = response.getNoApplyClockInCount();
            // The pending clock-in badge follows the same rule as the message badge: visible only
            // above zero.
            if (noApplyClockInCount > 0) {
                binding.homeSelfNew.clockInCountText.setVisibility(View.VISIBLE);
                binding.homeSelfNew.clockInCountText.setText(String.valueOf(response.getNoApplyClockInCount()));
            } else {
                binding.homeSelfNew.clockInCountText.setVisibility(View.GONE);
            }

            // 4. 是否有遵守或违约记录
            if (response.getKeepCount() + response.getDefaultCount() > 0) {
                // Example: keep 0 and default 2 give 2, so hasRecords becomes true. 0 and 0 make
                // it false.
                hasRecords = true;
            } else {
                hasRecords = false;
            }

            // 分数
            binding.homeSelfNew.pointsText.setText(String.valueOf(response.getPoints()));
            // 遵守数
            binding.homeSelfNew.keepCountText.setText(String.valueOf(response.getKeepCount()));
            // 违约数
            binding.homeSelfNew.defaultCountText.setText(String.valueOf(response.getDefaultCount()));
        } catch (Exception e) {
            // hasRecords keeps its old value if the exception happens before step 4.
            e.printStackTrace();
        }


    }

    /**
     * Draws the plan card from the current-plan response. It resets the shared widgets to an
     * "open" look, then overrides them per status code. It also stores the plan in selfPlan and
     * mirrors whether a plan is active into homeActivity.isSelf.
     */
    public final void showCurrentPlan(SelfPlanDataResp response) {
        // 当前自律
        try {
            // Hidden up front, then shown again only in the no-plan branch and for status 3, so no
            // stale visibility is left from an earlier response.
            binding.homeSelfNew.createPlanButton.setVisibility(View.GONE);
            // Stored even when null. onClick then falls through to SelfPlanNowActivity for the
            // status button.
            selfPlan = response.getData();
            if (selfPlan == null) {
                //没有计划
                homeActivity.isSelf = false;
                binding.homeSelfNew.planStateText.setText(R.string.str_not_started);
                binding.homeSelfNew.planStateText.setTextColor(getContext().getColor(R.color.text_color_4));
                binding.homeSelfNew.planStateText.setBackground(getContext().getDrawable(R.drawable.self_bg_fff));
                binding.homeSelfNew.planStatusText.setText(R.string.msg_no_plan_executing);
                binding.homeSelfNew.createPlanButton.setVisibility(View.VISIBLE);
                binding.homeSelfNew.noPlanView.setVisibility(View.VISIBLE);
                binding.homeSelfNew.planStatusText.setVisibility(View.GONE);
                binding.homeSelfNew.statusButton.setVisibility(View.GONE);
            } else {

                // 有 自律 判断状态
                binding.homeSelfNew.noPlanView.setVisibility(View.GONE);
                binding.homeSelfNew.planStatusText.setVisibility(View.VISIBLE);
                // Starts as true for any plan. Status 1 flips it back to false below.
                homeActivity.isSelf = true;
                binding.homeSelfNew.statusButton.setVisibility(View.VISIBLE);
                // These defaults apply to every status. The branches below change only what
                // differs for their status.
                binding.homeSelfNew.planStateText.setText(R.string.status_opened);
                binding.homeSelfNew.planStateText.setTextColor(getContext().getColor(R.color.study_text_color_pass));
                binding.homeSelfNew.planStateText.setBackground(getContext().getDrawable(R.drawable.self_points_bg_2));
                binding.homeSelfNew.statusButton.setBackground(getContext().getDrawable(R.drawable.login_phone_login));
                binding.homeSelfNew.statusButton.setText(R.string.str_plan_details);
                // Codes as handled: 0 waits on the other party, with text chosen by initiatorType;
                // 1 clears isSelf; 2 shows the period; 3 shows a linked message; 4 is a
                // termination request. For status 2, split(" ")[0] keeps only the text before the
                // first space of the sign and end times, so "A B" gives "A".
                int status = selfPlan.getStatus();
                if (status == 0) {
                    // 未开始
                    if (selfPlan.getInitiatorType() == 0) {
                        // initiatorType 0 means the parent started it, so the text waits for the
                        // kid. Any other value asks the parent to approve, with a different button
                        // background.
                        binding.homeSelfNew.planStatusText.setText(getString(R.string.status_you_initiated_self_discipline_plan_wait_child_agree));
                    } else {
                        binding.homeSelfNew.planStatusText.setText(getString(R.string.msg_child_initiated_self_discipline_plan_please_approve));
                        binding.homeSelfNew.statusButton.setBackground(getContext().getDrawable(R.drawable.button_sub_bg));
                    }
                } else if (status == 1) {
                    // 没有自律
                    homeActivity.isSelf = false;
                } else if (status == 2) {
                    // 执行中,时间
                    binding.homeSelfNew.planStatusText.setText(getString(R.string.status_is_executing) + selfPlan.getSignTime().split(" ")[0] + getString(R.string.selfnew_frag_cplx_str_001) + selfPlan.getEndTime().split(" ")[0] + getString(R.string.str_end));
                } else if (status == 3) {
                    // The message contains the guard label. The span covers the first occurrence
                    // of that label found by indexOf.
                    SpannableString spannableString = new SpannableString(getString(R.string.msg_no_plan_executing_child_phone_in_self_discipline_guard));
                    // The span opens SelfControlActivity when its text is tapped.
                    SelfControlSpan clickableSpan = new SelfControlSpan(this);
                    String buttonText = getString(R.string.str_self_discipline_guard);

                    // 找到自律相关文字的起始位置
                    int start = spannableString.toString().indexOf(buttonText);
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing if text is inserted at
                    // its edges.
                    spannableString.setSpan(clickableSpan, start, start + buttonText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 设置文字内容
                    binding.homeSelfNew.planStatusText.setMovementMethod(LinkMovementMethod.getInstance()); // 让链接可点击
                    // Without LinkMovementMethod the TextView would not pass taps to the span.
                    binding.homeSelfNew.planStatusText.setText(spannableString);
                    binding.homeSelfNew.createPlanButton.setVisibility(View.VISIBLE);      // 创建自律按钮
                    binding.homeSelfNew.statusButton.setVisibility(View.GONE);      // 自律详情按钮
                } else if (status == 4) {
                    if (selfPlan.getApplicantEndType() == 0) { // 0家长，1孩子
                        binding.homeSelfNew.planStatusText.setText(R.string.status_wait_child_agree_terminate_plan);
                    } else {
                        binding.homeSelfNew.planStatusText.setText(R.string.msg_child_apply_terminate_plan);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws the kid header from the entity cached in MyApplication. A null entity, or one with an
     * empty name, is replaced by a placeholder: "click to login", or "add child" once logged in.
     */
    private void updateKidInfo() {
        KidInfoEntity currentKid = MyApplication.getMyApplication().getKidInfoEntity();
        // A placeholder is built rather than returning, so the header never keeps the previous
        // kid's name.
        if (currentKid == null || TextUtils.isEmpty(currentKid.name)) {
            currentKid = new KidInfoEntity();
            currentKid.name = getString(R.string.tip_click_to_login);
            currentKid.sex = 0;

            if (isLoggedIn()) {
                currentKid.name = getString(R.string.str_add_child);
            }
        }
        binding.homeSelfNew.nameText.setText(currentKid.name);
        // Sex 0 selects the girl icon. Every other value selects the boy icon.
        if (currentKid.sex == 0) {
            binding.homeSelfNew.avatarImage.setImageResource(R.mipmap.icon_girl);
        } else {
            binding.homeSelfNew.avatarImage.setImageResource(R.mipmap.icon_boy);
        }
        // Recorded so that onHiddenChanged can tell when MyApplication's selected kid has changed
        // since the last draw.
        currentKidId = currentKid.kidId;
        // The (int) cast removes any fraction before the points are appended to the label.
        binding.homeSelfNew.kidPointsText.setText(getString(R.string.label_self_discipline_points_colon) + (int) currentKid.points);
        // The level name is derived by FileUtils2 from the same points value.
        binding.homeSelfNew.levelText.setText(FileUtils2.getLevelName(currentKid.points));

        // 检查VIP有效期
        homeActivity.showVipExpireTime(getString(R.string.home_act_str_004));
    }

    // 获取孩子详情
    public void fetchKidDetails() {
        // Errors while building the request go to Logger. Errors from the request itself are
        // ignored, like those in loadData.
        try {
            if (!MyApplication.getMyApplication().islogin()) {
                return;
            }
            // The result reaches onKidDetailsLoaded on the main thread.
            NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                        onKidDetailsLoaded(response);
                    }, throwable -> {

                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void onKidDetailsLoaded(KidInfoEntity entity) {
        // The response may arrive after the fragment is detached or its view destroyed, when
        // onDestroyView has set binding to null. Drawing then would fail.
        if (!isAdded() || getActivity() == null || binding == null || binding == null) {
            return;
        }

        try {
            // The shared cache is written first, because updateKidInfo reads the kid from
            // MyApplication, not from this argument.
            MyApplication.getMyApplication().setKidInfoEntity(entity);
            updateKidInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These wrappers only forward to onClick, which decides the action from the view's id.
     */
    private void onNameClick(View view) {
        onClick(view);
    }

    private void onInfoClick(View view) {
        onClick(view);
    }

    public final void onDeviceClick(View view) {
        onClick(view);
    }

    private void onPlanClick(View view) {
        onClick(view);
    }

    public final void onPlanStatusClick(View view) {
        onClick(view);
    }

    public final void onMessageClick(View view) {
        onClick(view);
    }

    public final void onTipClick(View view) {
        onClick(view);
    }

    public final void onTrackClick(View view) {
        onClick(view);
    }

    public final void onStatusClick(View view) {
        onClick(view);
    }

    public final void onPointsClick(View view) {
        onClick(view);
    }

    public final void onAvatarClick(View view) {
        onClick(view);
    }

    public final void onShareClick(View view) {
        onClick(view);
    }

    /**
     * Every action requires checkLoginAndKid() to pass and isClickBlocked() to be false. Several
     * branches call checkLoginAndKid() again before navigating. Any exception is printed and the
     * tap is dropped.
     */
    public void onClick(View v) {
        try {
            // The device branches dereference this entity, so a null here throws and is swallowed
            // by the catch below.
            KidInfoEntity currentKid = MyApplication.getMyApplication().getKidInfoEntity();

            int id = v.getId();

            if (checkLoginAndKid() && !isClickBlocked()) {
                if (id == R.id.llBeforMsg) {
                    // Earlier plans open only when a current plan exists, its status is not 0, and
                    // the last home data reported records. Otherwise the tap does nothing.
                    if (selfPlan != null && (selfPlan.getStatus() != 0 && hasRecords == true)) {
                        startActivity(new Intent(getContext(), SelfPlanBeforActivity.class));
                    }
                } else if (id == R.id.tvName) {
                } else if (id == R.id.tvCreateSelfPlan) {

                    if (!checkLoginAndKid()) {
                        return;
                    }

                    // A selected kid without a bound device gets a prompt to bind one first.
                    if (currentKid.deviceInfo == null) {
                        // A kid with no device info cannot create a plan. Only the toast is shown.
                        showToast(getString(R.string.tip_please_bind_device_first));
                        return;
                    }
                    String model = currentKid.deviceInfo.model;
                    // The match is case-sensitive, so only models containing "IOS" in capitals are
                    // refused.
                    if (model != null && model.contains("IOS")) {
                        showToast(getString(R.string.tip_iphone_not_support_self_discipline_plan));
                        return;
                    }

                    // The "SelfDialogStatus" preference defaults to false, so the tip dialog
                    // appears until the user checks its box once.
                    if (!(boolean) SpUtils.get("SelfDialogStatus", false)) {

                        SelfTipDialog selfTipDialog = new SelfTipDialog(getContext());
                        selfTipDialog.showM();
                        selfTipDialog.setOnClickListener(new SelfTipDialog.OnClickListener() {
                            @Override
                            public void click(boolean isChecked) {
                                // Ticking the box only affects persistence. The plan screen opens
                                // either way.
                                if (isChecked) {
                                    SpUtils.put(getContext(), "SelfDialogStatus", true);
                                }
                                startActivity(new Intent(getContext(), SelfPlanActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(getContext(), SelfPlanActivity.class));
                    }

                } else if (id == R.id.tvShowTipDialog) {
                    // This entry reopens the tip dialog at any time. It saves the checkbox choice
                    // and opens no screen.
                    SelfTipDialog selfTipDialog = new SelfTipDialog(getContext());
                    selfTipDialog.showM();
                    selfTipDialog.setOnClickListener(isChecked ->{
                        saveTipDialogStatus(isChecked);
                    });
                } else if (id == R.id.llSelfControl) {
                    if (!checkLoginAndKid()) {
                        return;
                    }
                    if (currentKid.deviceInfo == null) {
                        showToast(getString(R.string.tip_please_bind_device_first));
                        return;
                    }
                    // The plugin dialog shows when the control app is reported as not installed
                    // (0) or permissionStatus is 1. Otherwise the control screen opens directly.
                    if (currentKid.deviceInfo.isInstalledControlApp == 0 ||
                            currentKid.deviceInfo.permissionStatus == 1) {
                        CommonDialog dialog = new CommonDialog(getContext());
                        dialog.showClose();
                        dialog.setTitle(getString(R.string.tip_control_plugin_not_downloaded));
                        dialog.setMessage(getString(R.string.tip_download_to_manage_child_phone));
                        dialog.setSingleButton(getString(R.string.action_view_download_tutorial), new CommonDialog.SingleBtnOnClickListener() {
                            @Override
                            public void onClick() {
                                // The download page gets the "download" tag and the current kid
                                // captured above.
                                AdRouter.openDownloadPage(getContext(), "download", currentKid);
                            }
                        });
                        dialog.show();
                    } else {
                        startActivity(new Intent(getContext(), SelfControlActivity.class));
                    }

                } else if (id == R.id.llSelfMessage) {
                    if (!checkLoginAndKid()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SelfMessageActivity.class));
                } else if (id == R.id.llSelfMsg) {
                    if (!checkLoginAndKid()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SelfClockInActivity.class));
                } else if (id == R.id.llSelfShop) {
                    if (!checkLoginAndKid()) {
                        return;
                    }
                    // 跳转到自律奖励
                    startActivity(new Intent(getContext(), SelfAwardActivity.class));
                } else if (id == R.id.llSelfTrack) {
                    if (!checkLoginAndKid()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SelfTrackActivity.class));
                } else if (id == R.id.tvSelfShare) {
                    // Share opens without a second login check, relying on the check at the top of
                    // the method.
                    startActivity(new Intent(getContext(), ShareActivity.class));
                } else if (id == R.id.tvSelfStatusBtn) {

                    // A plan still at status 0 opens for review. initiatorType 1 goes to the
                    // kid-initiated screen, anything else to SelfPlanActivity, and both get the
                    // plan as Gson JSON in "jsonData". Any other status, or no plan, opens
                    // SelfPlanNowActivity.
                    if (selfPlan != null && selfPlan.getStatus() == 0) {
                        // 跳转计划详情
                        if (selfPlan.getInitiatorType() == 1) {
                            // The button background is set again here to the same drawable
                            // showCurrentPlan uses for a kid-initiated plan.
                            binding.homeSelfNew.statusButton.setBackground(getContext().getDrawable(R.drawable.button_sub_bg));
                            startActivity(new Intent(getContext(), SelfPlanByKidActivity.class).putExtra("jsonData", new Gson().toJson(selfPlan)));
                        } else {
                            startActivity(new Intent(getContext(), SelfPlanActivity.class).putExtra("jsonData", new Gson().toJson(selfPlan)));
                        }
                    } else {
                        startActivity(new Intent(getContext(), SelfPlanNowActivity.class));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same key as the create-plan branch, so ticking the box here also skips the dialog
     * there.
     */
    public final void saveTipDialogStatus(boolean isChecked) {
        // 给一个本地的缓存记录，后面不再弹窗提示
        if (isChecked) {
            //添加
            SpUtils.put(getContext(), "SelfDialogStatus", true);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // 当Fragment重新显示时（hidden为false）
        if (!hidden) {
            // 记录当前时间
            long currentTime = System.currentTimeMillis();

            // 距离上次可见超过5秒，或孩子已切换时刷新
            if (currentTime - lastVisibleTime >= 5 * 1000 || currentKidId != MyApplication.getMyApplication().getKidId()) {
                // The timestamp is refreshed on every re-show, so it measures time since the last
                // showing, not since the last load. Example: re-shown 3000 ms later with the same
                // kid, only the time updates. Re-shown after 6000 ms, or after a kid switch, the
                // data reloads.
                lastVisibleTime = System.currentTimeMillis();
                // Reload first, then redraw the header from the cached kid, which also updates
                // currentKidId.
                loadData();
                updateKidInfo();
            } else {
                // 不足5秒，更新最后可见时间
                lastVisibleTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is redrawn from the cache before the network data is requested again on every
        // resume.
        updateKidInfo();
        loadData();
    }

    @Override
    public void onStart() {
        // The marquee flips only between onStart and onStop, so it does not animate while the
        // fragment is not started.
        super.onStart();
        // 开始滚动
        binding.homeSelfNew.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止滚动
        binding.homeSelfNew.marqueeView.stopFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理资源
        handler.removeMessages(100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views can be released. onKidDetailsLoaded checks for null
        // before drawing.
        binding = null;
    }
}
