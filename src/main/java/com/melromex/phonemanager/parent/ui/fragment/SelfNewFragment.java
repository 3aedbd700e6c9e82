/*
 * Shows a child's device summary from the application-wide KidInfoEntity, with a demo placeholder
 * when there is none. On the first visit until the user agrees, it also shows a one-time consent
 * dialog and loads three remote images. onCreateView binds the views and sets up the refresh
 * layout and tip images; each onResume reloads the entity and redraws it. When device info is
 * present, it starts a lifecycle-bound request for online status, and the result is applied on the
 * UI thread and also recorded in the application object. Pull-to-refresh only finishes the
 * animation after a delay and reloads no data.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.SelfTipDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BaseFragment;
import app.util.DensityUtils;
import app.util.SpUtils;
import app.util.DateUtils;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.exception.ParseException;

/**
 * The lint suppression applies to the whole class because the click handler compares a resource id
 * with ==.
 */
@SuppressLint("NonConstantResourceId")
public class SelfNewFragment extends BaseFragment {

    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rivHeader)
    public RoundImageView rivHeader;
    @BindView(R.id.tvBindName)
    public TextView tvBindName;

    @BindView(R.id.tvModel)
    public TextView tvModel;

    @BindView(R.id.ivStatus)
    public ImageView ivStatus;
    @BindView(R.id.tvOnloineStatus)
    public TextView tvOnloineStatus;

    @BindView(R.id.llInstallLv)
    public LinearLayout llInstallLv;
    @BindView(R.id.tvControlLv)
    public TextView tvControlLv;
    @BindView(R.id.ivLock)
    public ImageView ivLock;

    @BindView(R.id.tvVip)
    public TextView tvVip;

    @BindView(R.id.ivTipUp)
    public ImageView ivTipUp;

    @BindView(R.id.llNotKid)
    public LinearLayout llNotKid;

    @BindView(R.id.llSeltTip)
    public LinearLayout llSeltTip;
    @BindView(R.id.llSeltTipMsg)
    public LinearLayout llSeltTipMsg;
    @BindView(R.id.ivImgSelfTip)
    public ImageView ivImgSelfTip;
    @BindView(R.id.ivImgSelfTipMsg)
    public ImageView ivImgSelfTipMsg;

    @BindView(R.id.ivQrcode)
    public ImageView ivQrcode;

    /**
     * This is the inflated layout root, returned from onCreateView and passed to the base class
     * setup.
     */
    public View rootView;

    /**
     * These image locations are public fields read once in loadSelfTipImages, so any change to
     * them must happen before onCreateView runs.
     */
    public String selfTipImageUrl = "https://cdn.example/parent/img_self_tip.png";
    public String selfTipMsgImageUrl = "https://cdn.example/parent/img_self_tip_msg.png";
    public String qrcodeImageUrl = "https://cdn.example/parent/qrcode_zilv.png";

    /**
     * Reloaded from the application in every onResume. refreshKidInfo may replace it with a local
     * demo entity, which the application never sees.
     */
    public KidInfoEntity kidInfo;

    /**
     * Starts at 0, so the first time the fragment is shown the elapsed-time check always passes
     * and the time gets recorded.
     */
    public long lastShowTime = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not applied
        // against a container.
        rootView = inflater.inflate(R.layout.fragment_self_new, null);
        // Must run before initBaseView and initRefreshLayout, since both use the bound fields.
        ButterKnife.bind(this, rootView);

        initBaseView(rootView);

        initRefreshLayout(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending messages with what 100 from the inherited handler so they are not
        // delivered after the fragment is destroyed.
        handler.removeMessages(100);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The time is updated only when more than 5000 ms have passed since the last recorded
            // show. Showing the fragment again within 5 s leaves the earlier time in place.
            if (System.currentTimeMillis() - lastShowTime > 5000) {
                lastShowTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The entity is fetched again on each resume so changes made elsewhere in the application
        // show up when the fragment returns.
        kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
        refreshKidInfo();

    }

    public final void refreshKidInfo() {
        // A null entity or an empty name falls back to a demo entity named "演示账号" with sex 0. That
        // entity has no device info, so the not-installed branch below is taken.
        if (kidInfo == null || TextUtils.isEmpty(kidInfo.name)) {
            kidInfo = new KidInfoEntity();
            kidInfo.name = "演示账号";
            kidInfo.sex = 0;
        }
        String kidName = kidInfo.name;
        tvBindName.setText(kidName);

        // Any sex value other than 0 selects the boy icon.
        if (kidInfo.sex == 0) {
            rivHeader.setImageResource(R.mipmap.icon_girl);
        } else {
            rivHeader.setImageResource(R.mipmap.icon_boy);
        }

        StringBuilder builder = new StringBuilder();

        if (kidInfo.deviceInfo != null) {
            if (isVip()) {
                tvVip.setVisibility(View.VISIBLE);
                // Only the part of vipEndTime before the first space is shown, so "2030-01-01
                // 00:00:00" becomes "2030-01-01" followed by the expiry suffix.
                tvVip.setText(kidInfo.vipEndTime.split(" ")[0] + "到期");
                // The divisor is one 365-day year in milliseconds (31,536,000,000), and integer
                // division truncates. So an end time 40 years away gives 40 and replaces the text,
                // while 30.9 years gives 30 and keeps the date.
                if ((DateUtils.toMillis(kidInfo.vipEndTime) - System.currentTimeMillis()) / (365 * 24 * 60 * 60 * 1000L) > 30) {
                    //超过30年视为长期会员
                    tvVip.setText("长期会员");
                }
            } else if (kidInfo.deviceInfo.vipOrderInfo == null) {
                // For a non-VIP with a non-null vipOrderInfo, tvVip keeps whatever visibility and
                // text it had before.
                tvVip.setVisibility(View.GONE);
            }

            // Builds text such as "MODEL | 电量80% | "; the trailing separator is kept as is.
            builder.append(kidInfo.deviceInfo.model);
            builder.append(" | ");
            builder.append("电量");
            builder.append(kidInfo.deviceInfo.battery);
            builder.append("% | ");

            ivLock.setVisibility(View.VISIBLE);
            ivTipUp.setVisibility(View.GONE);

            if ((kidInfo.deviceInfo.isInstalledControlApp == 1) || kidInfo.deviceInfo.permissionStatus == 1) {

                // String.contains is case-sensitive, so only uppercase brand names in the model
                // string match. An enterprise flag of 1 counts as reinforced whatever the model
                // is.
                if (kidInfo.deviceInfo.model.contains("HUAWEI")
                        || kidInfo.deviceInfo.model.contains("HONOR")
                        || kidInfo.deviceInfo.model.contains("XIAOMI")
                        || kidInfo.deviceInfo.model.contains("REDMI")
                        || kidInfo.deviceInfo.model.contains("SAMSUNG")
                        || kidInfo.deviceInfo.isEnterprise == 1) {

                    tvControlLv.setText("管控已加固");
                    ivLock.setImageResource(R.mipmap.icon_is_lock);

                } else if (kidInfo.deviceInfo.permissionStatus == 2) {
                    tvControlLv.setText("管控已加固");
                    ivLock.setImageResource(R.mipmap.icon_is_lock);
                }

                // This check runs after the brand check and overrides it, so permissionStatus 1
                // always ends with the not-reinforced text and the upgrade tip visible. If neither
                // earlier branch matched, tvControlLv keeps its previous text.
                if (kidInfo.deviceInfo.permissionStatus == 1) {
                    tvControlLv.setText("管控未加固");
                    ivLock.setImageResource(R.mipmap.icon_is_lock);

                    ivTipUp.setVisibility(View.VISIBLE);
                }
            }

            llInstallLv.setVisibility(View.VISIBLE);

            //获取孩子设备在线状态
            loadDeviceStatus(kidInfo.kidId);

        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            llInstallLv.setVisibility(View.INVISIBLE);
            ivStatus.setImageResource(R.mipmap.icon_home_uninstall_control);
            tvOnloineStatus.setText("未安装绑定");
        }

        tvModel.setText(builder.toString());

    }

    /**
     * 获取孩子设备在线状态
     *
     * @param kidId
     */
    public final void loadDeviceStatus(long kidId) {
        try {
            // The chain is bound to this fragment's lifecycle via RxLife.to(this). Exceptions thrown
            // while building it are only logged.
            NetServer.getInstance().deviceStatus(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(value -> {
                        // The status is handed on through the activity's UI thread before any view
                        // is touched.
                        postOnlineStatus(value);
                    }, throwable -> {
                        // Only ParseException messages reach the user. Any other error ends the
                        // request with no visible effect.
                        showParseError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showParseError(Throwable throwable) throws Throwable {
        try {
            ParseException parseException = null;
            if (throwable instanceof ParseException) {
                parseException = (ParseException) throwable;
                showToast(parseException.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postOnlineStatus(Integer status) throws Throwable {
        try {
            // requireActivity throws IllegalStateException once the fragment is detached, and the
            // catch below logs that. runOnUiThread runs the update at once if the caller is
            // already on the UI thread.
            requireActivity().runOnUiThread(() -> updateOnlineStatus(status));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateOnlineStatus(Integer status) {
        // Any value other than 1 is treated as offline, both in the global flag and in the UI.
        MyApplication.getMyApplication().setOnlineStatus(status == 1);
        if (status == 1) {
            ivStatus.setImageResource(R.drawable.shape_status_green);
            tvOnloineStatus.setText("在线");
        } else {
            ivStatus.setImageResource(R.drawable.shape_status_gray);
            tvOnloineStatus.setText("离线");
        }
    }

    @OnClick({R.id.btSubmit})
    public void onClick(View v) {
        // btSubmit switches from the first tip panel to the message tip panel. The two panels are
        // not switched back anywhere in this class.
        if (v.getId() == R.id.btSubmit) {
            llSeltTip.setVisibility(View.GONE);
            llSeltTipMsg.setVisibility(View.VISIBLE);
        }
    }

    public final void initRefreshLayout(View rootView) {

        // The dialog shows until the stored flag is true, and only agreeing sets it. Declining
        // means the dialog appears again each time the view is created.
        boolean needShow = !SpUtils.getBoolean("SelfDialogStatus", false);
        if (needShow) {
            SelfTipDialog dialog = new SelfTipDialog(getContext());
            dialog.showM();
            dialog.setOnClickListener(agree -> {
                markSelfDialogShown(agree);
            });
        }

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Only pull-down refresh is used; the footer is set but loading more is disabled.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onPullRefresh(refreshLayout);
        });

        loadSelfTipImages();
    }

    public final void loadSelfTipImages() {
        // Both images span the screen width minus 70 dp, and their heights keep fixed aspect
        // ratios. On a 1080 px screen at density 3, the margin is 210 px and the width is 870 px.
        // That gives 870*218/914 = 207 px and 870*956/909 = 914 px. The multiplication comes
        // before the division so the integer result is not truncated to 0.
        int leftRightMargin = DensityUtils.dp2px(getContext(), 70);
        int imgWidth = DensityUtils.getScreenWidth(getContext()) - leftRightMargin;
        int imgHeightTip = imgWidth * 218 / 914;
        int imgHeightMsgTip = imgWidth * 956 / 909;
        Glide.with(this)
                .load(selfTipImageUrl)
                .override(imgWidth, imgHeightTip)
                .into(ivImgSelfTip);
        Glide.with(this)
                .load(selfTipMsgImageUrl)
                .override(imgWidth, imgHeightMsgTip)
                .into(ivImgSelfTipMsg);
        // The QR code is loaded without an override, so Glide sizes it from the target view.
        Glide.with(this)
                .load(qrcodeImageUrl)
                .into(ivQrcode);
    }

    private void markSelfDialogShown(boolean agree) {
        if (agree) {
            SpUtils.putBoolean(getContext(), "SelfDialogStatus", true);
        }
    }

    private void onPullRefresh(@NonNull RefreshLayout refreshLayout) {
        // This only ends the refresh animation after 500 ms; no data is reloaded and refreshLayout
        // is not used.
        mRefreshLayout.finishRefresh(500);
    }
}
