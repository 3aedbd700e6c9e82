/*
 * Hosts two screen-lock fragments in one container and switches between them with a radio group,
 * hiding every known fragment and showing the chosen one rather than replacing it. Tapping the
 * title opens a tip dialog that can play an intro video and remember a "don't show again" choice
 * in SharedPreferences. The activity registers with EventBus for its whole lifetime, and a
 * "succeeded" StatusEvent closes the policy dialog opened by showPolicyDialog. Page duration is
 * reported on destroy, measured from the last onResume.
 */
package com.melromex.phonemanager.parent.ui.activity.ScreenControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PlayActivity;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;

import parent.fixedscreen.FixedScreenFragment;
import parent.fixedscreen.ScreenControlFragment;

import app.ui.binding.ActivityScreenControlBinding;

import app.util.EventTracker;
import app.util.Logger;
import app.util.DensityUtils;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

public class ScreenControlActivity extends BaseActivity {

    LinearLayout llPage;
    private RadioGroup rgLock;

    /**
     * Set in onResume and subtracted in onDestroy, so the reported duration covers only the last
     * resumed stretch.
     */
    private long pageViewTime = 0;

    private ActivityScreenControlBinding binding;

    /**
     * Reused from the FragmentManager by tag when the activity is recreated, so the container
     * never holds two copies.
     */
    ScreenControlFragment mScreenLockFragment;

    FixedScreenFragment mScreenLockLoopFragment;

    public FragmentManager fm;

    /**
     * Static entry point that only delegates to changeFragment; the radio listener goes through
     * it.
     */
    public static void showFragment(ScreenControlActivity activity, Fragment show) {
        activity.changeFragment(show);
    }

    /**
     * Adds the target once, tagged with its class name (the tag initView searches for), then shows
     * it after hiding both fields. An exception is logged and swallowed, so the visible page may
     * simply not change.
     */
    private void changeFragment(Fragment show) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            FragmentTransaction ft = fm.beginTransaction();
            hideAllFragment(ft);
            if (!show.isAdded()) {
                ft.add(R.id.mFragment, show, show.getClass().getName());
            }
            ft.show(show).commit();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Each fragment is null-checked because the fields are filled only in initView.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        if (mScreenLockLoopFragment != null) {
            ft.hide(mScreenLockLoopFragment);
        }
        if (mScreenLockFragment != null) {
            ft.hide(mScreenLockFragment);
        }
    }

    private void initListener() {
        // Ticking the dialog's checkbox stores ScreenDialogStatus as true; an unchecked result
        // writes nothing, so a stored true is never cleared here.
        binding.title.setOnClickListener(v -> {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.showM(getString(R.string.screen_dialog_title), getString(R.string.screen_dialog_msg), getString(R.string.screen_dialog_tip), false);
            tipDialog.onOpenVideo(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PlayActivity receives the video address and the title through the "url" and
                    // "title" extras.
                    Intent intent = new Intent(ScreenControlActivity.this, PlayActivity.class);
                    intent.putExtra("url", "http://download.example:18880/apk/lockcontrol.mp4");
                    intent.putExtra("title", getString(R.string.label_one_click_lock_intro));
                    startActivity(intent);
                }
            });
            tipDialog.setOnClickListener(isCheck -> {
                // 设置状态保存到Sp中
                if (isCheck) {
                    SpUtils.put(ScreenControlActivity.this, "ScreenDialogStatus", true);
                }
            });
        });
    }

    private void initView() {
        llPage = findViewById(R.id.llPage);
        rgLock = findViewById(R.id.rgLock);
        // Top padding equal to the status bar height keeps the page content below the bar.
        llPage.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        // Finds an existing instance by the same class-name tag that changeFragment uses; a new
        // one is made only if none is found.
        mScreenLockFragment = (ScreenControlFragment) getSupportFragmentManager().findFragmentByTag(ScreenControlFragment.class.getName());
        if (mScreenLockFragment == null) mScreenLockFragment = new ScreenControlFragment();
        mScreenLockLoopFragment = (FixedScreenFragment) getSupportFragmentManager().findFragmentByTag(FixedScreenFragment.class.getName());
        if (mScreenLockLoopFragment == null) mScreenLockLoopFragment = new FixedScreenFragment();
        // The one-click lock fragment is the page shown first.
        changeFragment(mScreenLockFragment);

        rgLock.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the two known radio ids switch pages; any other id is ignored.
            if (checkedId == R.id.rbLock) {
                ScreenControlActivity.showFragment(ScreenControlActivity.this, mScreenLockFragment);
            } else if (checkedId == R.id.rbLockLoop) {
                ScreenControlActivity.showFragment(ScreenControlActivity.this, mScreenLockLoopFragment);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setContentView must come before initView, whose findViewById calls need the layout, and
        // binding must be set before initListener uses binding.title.
        super.onCreate(bundle);
        initMainBar(0, false);
        binding = ActivityScreenControlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with unregister in onDestroy so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
        setToolbarTitle(R.string.str_one_click_lock);
        setBackButton();
        initView();
        showDemoView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //记录事件
        EventTracker.trackPageDuration(this, "一键锁屏", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
        if (updatePolicyDialog != null) updatePolicyDialog.cancelDownTime();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }


    private UpdatePolicyDialog updatePolicyDialog;

    //对话框关闭后再开启
    public void showPolicyDialog() {
        if (updatePolicyDialog == null) {
            updatePolicyDialog = new UpdatePolicyDialog(this);
        }
        updatePolicyDialog.showM(0, 1);
        updatePolicyDialog.setOnFinishListener(() -> {
            if (updatePolicyDialog == null) {
                updatePolicyDialog = new UpdatePolicyDialog(this);
            }
            updatePolicyDialog.showM(1, 1);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        if (event.getStatus().equals("succeeded")) {
            // 收到成功状态后关闭弹窗
            if (updatePolicyDialog != null && updatePolicyDialog.isShowing()){
                showToast(R.string.status_receive_success);
                updatePolicyDialog.dismiss();
                updatePolicyDialog.cancelDownTime();
            }
        }
    }
}
