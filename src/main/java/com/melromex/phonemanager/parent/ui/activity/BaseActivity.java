/*
 * Base screen that the app's other screens extend. It wraps each screen's context with the
 * language helper and opens the no-network screen on create. It tracks visibility in the onStop
 * flag, which the loading helpers check before showing the one loading dialog, created on first
 * use. It also gives toasts and a reusable single-button message dialog: the Bg variants post to
 * the UI thread, and the Main variants expect to already run on it. Toolbar, status bar and inset
 * helpers look up views by fixed ids in the subclass layout. Feature access passes a chain of
 * gates (stored login token, selected kid, bound device, module code); a failure shows a login,
 * add-kid or payment dialog or starts the binding screen.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.BeianActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidAddActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidBindCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.LoadingDialog;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.LanguageUtils;
import app.util.Logger;
import app.util.NetworkChecker;
import app.util.SpUtils;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created by the first showLoading call and reused afterwards, so text set by one call stays
     * until another call passes a new message.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Shared by every showDialog call; created once and refilled with the new title and message
     * each time, so at most one message dialog is open per activity.
     */
    CommonDialog mCommonDialog;
    /**
     * Read when the right toolbar text is tapped; while null, the tap does nothing.
     */
    public RightBarOnClickListener rightBarOnClickListener;
    /**
     * While null, the back view set up by setBackButton simply finishes the activity.
     */
    public BackOnClickListener backOnClickListener;
    /**
     * True between onStop and the next onStart or onResume; the showLoading helpers read it so no
     * dialog is shown while the screen is not visible.
     */
    public boolean onStop = false;

    /**
     * Every context of the screen is wrapped before use, so getString and layouts resolve in the
     * language chosen through LanguageUtils.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        //绑定语言
        super.attachBaseContext(LanguageUtils.wrapContext(newBase));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared here and again in onResume, so the loading helpers may show dialogs once the
        // screen is visible.
        onStop = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        onStop = false;

    }

    @Override
    public void onStop() {
        super.onStop();
        // Set after super.onStop; from here on, showLoading calls return without showing anything
        // until onStart runs.
        onStop = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss is wrapped because the dialog window may already be gone during teardown; any
        // exception is only printed.
        try {
            if (mCommonDialog != null && mCommonDialog.isShowing()) {
                mCommonDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 控制显示的透明度
     *
     * @param bgAlpha 0~1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, e.g. 0.5f makes it half transparent; the
        // dim flag is added on every call and is not cleared here, so passing 1.0f later keeps the
        // flag set.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void showLoading() {
        try {
            // Returns while destroyed, finishing or stopped, because showing a dialog on a window
            // that is not on screen can throw; any other exception is logged instead of crashing.
            if (isDestroyed() || isFinishing() || onStop) {
                return;
            }
            if (mLoadingDialog == null)
                mLoadingDialog = new LoadingDialog(this);
            // Unlike the other overloads, calls show without checking isShowing and keeps whatever
            // message an earlier call set.
            mLoadingDialog.show();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void showLoading(String msg) {
        try {
            if (isDestroyed() || isFinishing() || onStop) {
                return;
            }
            if (mLoadingDialog == null)
                mLoadingDialog = new LoadingDialog(this);
            // The message is updated even when the dialog is already open, so a running loading
            // dialog can change its text without being shown again.
            mLoadingDialog.setMsg(msg);
            if (!mLoadingDialog.isShowing())
                mLoadingDialog.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void showLoading(String msg, boolean isShow) {
        try {
            // isShow lets the caller pass a condition instead of wrapping the call; e.g.
            // showLoading("Saving", false) returns at once.
            if (!isShow || isDestroyed() || isFinishing() || onStop) {
                return;
            }
            if (mLoadingDialog == null)
                mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setMsg(msg);
            if (!mLoadingDialog.isShowing())
                mLoadingDialog.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void dismissLoading() {
        try {
            // The dismiss still runs while the activity is stopped, so the dialog does not stay
            // open after the screen returns.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (mLoadingDialog == null) {
                return;
            }
            // Dismiss is posted to the UI thread so network callbacks can call this directly; the
            // null check above runs on the calling thread.
            runOnUiThread(() -> {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void initMainBar(@ColorInt int color, boolean isDark) {
        View decor = getWindow().getDecorView();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The light status bar flag is added only when isDark, giving dark icons on a light bar;
        // LAYOUT_STABLE is added in the other branch here, and in both branches on API 26 and
        // later.
        int vis = isDark ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vis = isDark ? vis | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : vis | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decor.setSystemUiVisibility(vis);
        window.setStatusBarColor(color);
        // The navigation bar becomes white when isDark and black otherwise; the color argument
        // affects only the status bar.
        window.setNavigationBarColor(isDark ? Color.WHITE : Color.BLACK);
    }

    public void showToastbg(int resId) {
        showToastbg(getString(resId));
    }

    public void showToastbg(String msg) {
        // Posted to the UI thread so it can be called from worker threads; the application context
        // keeps the toast from holding this activity.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());

    }

    public void showToastMain(int resId) {
        showToastMain(getString(resId));
    }

    public void showToastMain(String msg) {
        // Shown directly, so the caller must already be on the UI thread.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

    }

    public void showDialogBg(int resId) {
        showDialogBg(getString(resId));
    }

    public void showDialogBg(int tipResId, String msg) {
        showDialogBg(getString(tipResId), msg);
    }

    public void showDialogBg(String title, String msg) {
        // Checked on the calling thread before posting; showDialog checks again before showing,
        // because the activity may finish in between.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        runOnUiThread(() -> showDialog(title, msg));


    }

    public void showDialogBg(String msg) {
        // Uses the generic tip string as the dialog title.
        showDialogBg(getString(R.string.str_tip), msg);
    }

    public void showDialogMain(int resId) {
        showDialogMain(getString(resId));
    }

    public void showDialogMain(String title, String msg) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Runs synchronously, so callers must be on the UI thread.
        showDialog(title, msg);

    }

    public void showDialogMain(String msg) {
        showDialogMain(getString(R.string.str_tip), msg);
    }

    public void showDialog(String title, String msg) {
        // The first call creates the dialog and calls setShowing(true) on it; later calls reuse
        // the same instance.
        if (null == mCommonDialog) {
            mCommonDialog = new CommonDialog(BaseActivity.this);
            mCommonDialog.setShowing(true);

        }
        // The confirm callback is set again on each call and only dismisses the shared dialog.
        mCommonDialog.setSingleButton(getString(R.string.str_confirm), () -> {

            mCommonDialog.dismiss();
        });
        mCommonDialog.setTitle(title);

        mCommonDialog.setMessage(msg);

        // If the dialog is already open, the new title and message replace the visible ones and no
        // second dialog opens.
        if (!mCommonDialog.isShowing() && !isDestroyed() && !isFinishing()) {
            mCommonDialog.show();
        }

    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String msg) {
        // Only the destroyed state is checked, so a finishing activity still shows the toast.
        if (isDestroyed()) {
            return;
        }
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(String msg, int length) {
        runOnUiThread(() -> {
            // The toast is made with empty text and its view replaced by the inflated custom
            // layout, whose text view gets the message.
            Toast toast = Toast.makeText(this, "", length);
            View toastRoot = LayoutInflater.from(this).inflate(R.layout.view_toast, null);
            TextView tvText = toastRoot.findViewById(R.id.tvMassage);
            tvText.setText(msg);
            toast.setView(toastRoot);
            toast.show();
        });


    }

    public void showToastFromRes(int resId, int length) {
        showToast(getString(resId), length);
    }

    /**
     * Same as showToast(msg, length), using the custom toast layout.
     */
    public void showCustomToast(String msg, int length) {
        showToast(msg, length);
    }

    /**
     * Goes through showDialogMain, so it must run on the UI thread.
     */
    public void showDialogSimple(String msg) {
        showDialogMain(msg);
    }

    public void setStatusBar(@ColorInt int color, boolean isDark) {
        initMainBar(color, isDark);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When NetworkChecker reports state 0, UnconnectedNetworkActivity starts on top; this
        // activity is not finished and is still there when the user comes back.
        if (NetworkChecker.getNetworkState(this) == 0) {
            startActivity(new Intent(this, UnconnectedNetworkActivity.class));
        }
    }

    public void setNavigationBarColor(String color) {
    }

    /**
     * 让根布局避开状态栏和导航栏
     */
    public void setRootViewFitsSystemWindows(Activity activity) {
        //获取 content
        LinearLayout contentView = activity.findViewById(R.id.content);
        // Layouts without a LinearLayout with id content are left unchanged.
        if (null == contentView) {
            return;
        }

        // 为根布局设置监听器
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
            // 获取状态栏和导航栏的 Insets
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // 为布局设置 padding 避免被状态栏和导航栏覆盖
            v.setPadding(0, systemBars.top, 0, systemBars.bottom);

            // 返回 WindowInsetsCompat 表示 insets 已经被处理
            return insets;
        });

        // 立即应用当前的 insets，以处理初始布局中的 padding 调整
        ViewCompat.requestApplyInsets(contentView);
    }

    /**
     * Unlike the listener version, sets the top padding to 0 and the bottom padding to the
     * navigation bar height once, keeping the side padding; the layout must contain a LinearLayout
     * with id content.
     */
    public void setRootViewFitsSystemWindows1(Activity activity) {
        LinearLayout contentView = activity.findViewById(R.id.content);
        contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), DensityUtils.getNavigationBarHeight(activity));
    }

    /**
     * Requires a TextView with id title in the current layout.
     */
    public void setTitleName(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void setToolbarTitle(String title) {
        TextView textView = findViewById(R.id.title);
        // Adds a suffix chosen from BASE_URL: a URL containing "test" gets the beta label,
        // otherwise one containing "per" gets the pre-release label; e.g. "Home" on a test URL
        // shows "Home" followed by the beta label. The test check wins if both substrings match.
        if (Config.BASE_URL.contains("test")) {
            textView.setText(title + getString(R.string.label_beta_version));
        } else if (Config.BASE_URL.contains("per")) {
            textView.setText(title + getString(R.string.label_pre_release));
        } else {
            textView.setText(title);
        }
    }

    public void setToolbarTitle(int textSourceId) {
        TextView tvTitle = findViewById(R.id.title);
        // The resource-id overload sets the text with no environment suffix.
        tvTitle.setText(textSourceId);
    }

    public void setToolbarTitle(Spanned title) {
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);
    }

    public void setBackButton() {
        // Makes the back view visible; the listener field is read at tap time, so
        // setOnBackClickListener may be called before or after this.
        View back = findViewById(R.id.ll_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backOnClickListener == null) {
                    finish();
                    return;
                }
                backOnClickListener.onClick();
            }
        });

    }

    public void showTip(String content, View view, BubbleDialog.Position position) {
        // Builds a 60 percent opaque black bubble with a 40 by 20 pointer, anchored to the given
        // view at the given position; the text goes into the inflated tip layout.
        BubbleLayout bubbleLayout = new BubbleLayout(this);
        bubbleLayout.setBubbleColor(Color.BLACK);
        bubbleLayout.setAlpha(0.6f);
        bubbleLayout.setLookWidth(40);
        bubbleLayout.setLookLength(20);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_popup_tip, null);
        TextView tvContent = contentView.findViewById(R.id.tvText);
        tvContent.setText(content);
        new BubbleDialog(this)
                .addContentView(contentView)
                .setClickedView(view)
                .setTransParentBackground()
                .calBar(true)
                .setPosition(position)
                .setBubbleLayout(bubbleLayout)
                .show();
    }

    public void setBackClick() {
        View back = findViewById(R.id.ll_back);
        // Unlike setBackButton, ignores backOnClickListener and does not change the view's
        // visibility.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void setRightTitle(String title, int color) {
        TextView rightView = findViewById(R.id.action_right_tv);
        rightView.setText(title);
        rightView.setTextColor(color);
        // The listener field is read on each tap, so the callback can be registered later through
        // setOnClickListener.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBarOnClickListener != null) {
                    rightBarOnClickListener.onClick();
                }

            }
        });

    }


    /**
     * Sets only the right-bar callback, not any click listener on a view.
     */
    public void setOnClickListener(RightBarOnClickListener rightBarOnClickListener) {
        this.rightBarOnClickListener = rightBarOnClickListener;
    }

    public void setOnBackClickListener(BackOnClickListener backOnClickListener) {
        this.backOnClickListener = backOnClickListener;
    }

    public interface RightBarOnClickListener {
        void onClick();
    }

    public interface BackOnClickListener {
        void onClick();
    }

    public void showDemoView() {
        // Logged-in users see nothing; otherwise the demo strip becomes visible and a tap on it
        // opens the login prompt.
        if (isLogin()) {
            return;
        }
        LinearLayout llDemo = findViewById(R.id.llDemo);
        llDemo.setVisibility(View.VISIBLE);
        llDemo.setOnClickListener(v -> {
            isLoginDialog();
        });

    }


    public boolean isLogin() {
        // Login state is only whether a non-empty token is stored; null and "" both count as
        // logged out.
        String token = SpUtils.get("Token");

        return !TextUtils.isEmpty(token);
    }

    public boolean isLoginDialog() {
        if (!isLogin()) {
            LoginTipDialog dialog = new LoginTipDialog(this);
            // Confirm opens LoginActivity and finishes this one, so pressing back does not return
            // here.
            dialog.setOnClickListener(() -> {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            });
            dialog.showM();

            // Returns false right after showing the dialog, before the user makes any choice.
            return false;
        }
        return true;
    }

    public boolean isVip() {
        // Checks the kid held by the application; isVip(entity) applies the same checks to a kid
        // passed in.
        KidInfoEntity entity = MyApplication.getMyApplication().getKidInfoEntity();
        if (entity == null) {
            return false;
        }
        if (entity.deviceInfo == null) {
            return false;
        }
        String vipEndTime = entity.vipEndTime;
        if (TextUtils.isEmpty(vipEndTime)) {
            return false;
        }
        // VIP only when a device is bound and the end time from DateUtils.toMillis is later than
        // now; an end time one second in the past gives false.
        long endTime = DateUtils.toMillis(vipEndTime);
        return endTime > System.currentTimeMillis();
    }

    public boolean isVip(KidInfoEntity entity) {

        if (entity == null) {
            return false;
        }
        if (entity.deviceInfo == null) {
            return false;
        }
        String vipEndTime = entity.vipEndTime;
        if (TextUtils.isEmpty(vipEndTime)) {
            return false;
        }
        long endTime = DateUtils.toMillis(vipEndTime);
        return endTime > System.currentTimeMillis();
    }

    /**
     * 功能权限
     *
     * @param controlNumber 功能权限代码
     * @param dialogTip     不为空时弹出激活提示
     */
    public boolean isHasAccess(String controlNumber, String dialogTip) {
        // showInstallTip may already have shown a dialog or started a screen; in that case access
        // is denied before the module code is checked.
        if (showInstallTip()) {
            return false;
        }
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();

        if (kidInfoEntity == null) {
            return false;
        }

        //激活的功能权限代码
        if (!TextUtils.isEmpty(kidInfoEntity.vipControlledModuleCode) && kidInfoEntity.vipControlledModuleCode.contains(controlNumber)) {
            return true;
        } else if (!TextUtils.isEmpty(dialogTip)) {
            toActivate(controlNumber);
        }
        return false;

    }

    /**
     * Same gates and matching as the two-argument form, but never opens the payment dialog;
     * showInstallTip may still show UI.
     */
    public boolean isHasAccess(String controlNumber) {
        if (showInstallTip()) {
            return false;
        }
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        if (kidInfoEntity == null) {
            return false;
        }
        //激活的功能权限代码
        return !TextUtils.isEmpty(kidInfoEntity.vipControlledModuleCode) && kidInfoEntity.vipControlledModuleCode.contains(controlNumber);
    }

    public boolean isHasActivate(String controlNumber) {
        // Checks the logged-in user's activated codes, not the kid's, with the same substring
        // match.
        UserInfoEntity userInfoEntity = MyApplication.getMyApplication().getUserInfo();
        Logger.logDebug("XXXXXXXXXXXXXXX", "getVipControlledModuleCode:" + userInfoEntity.getVipControlledModuleCode());
        Logger.logDebug("XXXXXXXXXXXXXXX", "controlNumber:" + controlNumber);
        return !TextUtils.isEmpty(userInfoEntity.getVipControlledModuleCode()) && userInfoEntity.getVipControlledModuleCode().contains(controlNumber);
    }

    public boolean showInstallTip() {

        KidInfoEntity entity = MyApplication.getMyApplication().getKidInfoEntity();

        //未登录
        if (!isLogin()) {
            // When logged out, returns true without showing anything, so callers simply deny.
            return true;
        }

        //提示添加孩子
        if (entity == null || entity.kidId == 0) {
            LoginTipDialog dialog = new LoginTipDialog(this);
            dialog.setOnClickListener(() -> {
                //添加孩子
                startActivity(new Intent(this, KidAddActivity.class));
            });
            dialog.showAddKid();
            return true;
        }

        //未绑定设备时进入绑定页
        if (entity.deviceInfo == null || (entity.deviceInfo.model.startsWith("IOS") && TextUtils.isEmpty(entity.deviceInfo.androidId))) {
            Logger.logObject("CCCCCCCCC", entity);

            Intent intent = new Intent(this, KidBindCodeActivity.class);
            intent.putExtra("qrCode", entity.qrCode);
            intent.putExtra("account", entity.account);
            intent.putExtra("password", entity.password);
            intent.putExtra("isNewBind", true);
            startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * 功能权限激活
     *
     * @param controlNumber 功能权限代码
     */
    public boolean toActivate(String controlNumber) {
        UserInfoEntity userInfoEntity = MyApplication.getMyApplication().getUserInfo();
        Logger.logDebug("XXXXXXXXXXXXXXX", "getVipControlledModuleCode:" + userInfoEntity.getVipControlledModuleCode());
        Logger.logDebug("XXXXXXXXXXXXXXX", "controlNumber:" + controlNumber);

        // res becomes 1 when the user's activated codes contain controlNumber; it is passed to
        // PayTipDialog.show to choose the dialog's form and also decides the return value.
        int res = 0;
        if (!TextUtils.isEmpty(userInfoEntity.getVipControlledModuleCode()) && userInfoEntity.getVipControlledModuleCode().contains(controlNumber)) {
            res = 1;
        }
        new PayTipDialog(this).setOnClickListener(new PayTipDialog.OnClickListener() {
            @Override
            public void onCLick(int id) {
                if (R.id.btSumbit == id) {
                    // User info is read again at tap time because activation may have changed
                    // while the dialog was open; a matching code opens the activation screen with
                    // the current kid id, otherwise the VIP center opens.
                    UserInfoEntity userInfoEntity = MyApplication.getMyApplication().getUserInfo();
                    if (!TextUtils.isEmpty(userInfoEntity.getVipControlledModuleCode()) && userInfoEntity.getVipControlledModuleCode().contains(controlNumber)) {
                        startActivity(new Intent(BaseActivity.this, MineActivateActivity.class).putExtra("kidPosi", MyApplication.getMyApplication().getKidId()).putExtra("from", getString(R.string.str_home)));
                    } else {
                        startActivity(new Intent(BaseActivity.this, VipCenterActivity.class));
                    }
                }
            }
        }).show(res);

        // The result reflects the state when the dialog opened, not the button the user taps
        // later.
        return res == 1;
    }

    public void startSafe() {
        // Requires a view with id llBeian in the layout; a tap on it opens BeianActivity.
        View safe = findViewById(R.id.llBeian);
        safe.setOnClickListener(v -> startActivity(new Intent(this, BeianActivity.class)));
    }

}
