/*
 * Shows the user's avatar and nickname, lets them pick a new avatar from a server list or type a
 * new nickname, and saves both together. The url and name fields hold the pending values:
 * updateView fills them from the stored profile, the dialog callbacks replace them, and editParent
 * sends them when the right-hand action text is tapped. Nothing reaches the server before that
 * tap, and the screen closes once the save returns.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.EventTracker;
import app.util.Logger;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseHeadDialog;
import com.melromex.phonemanager.parent.ui.view.DiyIdentityDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class MineDataActivity extends BaseActivity {

    private RoundImageView ivIcon;
    private TextView tvName;
    private TextView action_right_tv;
    /**
     * Pending avatar URL and nickname that editParent sends. Each stays empty unless the stored
     * profile or a dialog supplies a value.
     */
    private String url = "", name = "";
    private UserInfoEntity userInfoEntity;
    private long pageViewTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_data);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_personal_profile);
            setBackButton();
            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        ivIcon = findViewById(R.id.ivIcon);
        tvName = findViewById(R.id.tvName);
        action_right_tv = findViewById(R.id.action_right_tv);
        updateView();
    }

    private void updateView() {
        userInfoEntity = MyApplication.getMyApplication().getUserInfo();
        // The image is requested at 180×180; an empty or failing avatar URL shows the default head
        // icon.
        Glide.with(this).load(userInfoEntity.getAvatar()).override(180, 180).error(R.mipmap.icon_head_commom).into(ivIcon);
        // An empty nickname shows placeholder text, but name stays empty, so the placeholder is
        // never sent as a nickname.
        if (TextUtils.isEmpty(userInfoEntity.getNickName())) {
            tvName.setText(R.string.str_nickname);
        } else {
            tvName.setText(userInfoEntity.getNickName());
            name = userInfoEntity.getNickName();
        }
        if (!TextUtils.isEmpty(userInfoEntity.getAvatar())) {
            url = userInfoEntity.getAvatar();
        }
    }

    private void initListener() {
        // The avatar list is fetched again on every tap.
        ivIcon.setOnClickListener(v -> {
            getData();
        });

        tvName.setOnClickListener(v -> {
            // A new dialog is built on each tap; its callback changes only the label and the
            // pending name.
            DiyIdentityDialog diyIdentityDialog = new DiyIdentityDialog(this);
            diyIdentityDialog.showM(this, getString(R.string.str_nickname), getString(R.string.tip_please_enter_nickname), 0);
            diyIdentityDialog.setOnClickListener(nickname -> {
                tvName.setText(nickname);
                name = nickname;
            });
        });

        action_right_tv.setOnClickListener(v -> {
            EventTracker.trackClick(MineDataActivity.this, "兑换", "兑换码页面");
            editParent();
        });
    }

    private void editParent() {
        try {
            // Sends the parent id with the pending url and name. Whatever the server emits leads
            // to the save toast and closing the screen, while errors show a dialog.
            NetServer.getInstance().editParent(userInfoEntity.getParentId(), url, name)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        showToast(R.string.str_save_success);
                        finish();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                                return;
                            }
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getData() {
        try {
            NetServer.getInstance().getHeadIconList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                // No dialog is shown for an empty list or while the activity is
                                // finishing or destroyed, since a dialog cannot be attached to a
                                // window that is going away.
                                if (data.isEmpty() || isFinishing() || isDestroyed()) {
                                    return;
                                }
                                ChooseHeadDialog chooseHeadDialog = new ChooseHeadDialog(this);
                                // The current pending URL is passed along with the list.
                                chooseHeadDialog.showM(data, url);
                                chooseHeadDialog.setOnClickListener(avatarUrl -> {
                                    // The choice is only previewed and kept in url; it is saved
                                    // when the action text is tapped.
                                    url = avatarUrl;
                                    Glide.with(this).load(avatarUrl).error(R.mipmap.icon_head_commom).override(180, 180).into(ivIcon);
                                });
                            },
                            throwable -> {
                                try {
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                        return;
                                    }
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start time for the duration that onDestroy reports.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports whole seconds since the last onResume.
        EventTracker.trackPageView(MineDataActivity.this, "个人资料", "首页-个人", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_home_personal));
    }
}
