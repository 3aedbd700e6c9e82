package base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * Base of the app's fragments. Every screen hosting them is a BaseActivity, so the toasts,
 * dialogs, loading spinner, login, kid and VIP checks are the host's; the many names below are the
 * ones the subclasses call them by. Toasts, dialogs and the spinner are skipped while the fragment
 * is not attached.
 */
public class BaseFragment extends Fragment {

    /** Main-thread handler for subclasses' delayed messages; they clear them in onDestroy. */
    public Handler handler = new Handler(Looper.getMainLooper());

    private long lastClickTime = 0;

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    // Every public name below calls one of these, never another public one, because subclasses
    // override some names (e.g. dismissLoading() { dismissLoadingDialog(); }).

    private void padStatusBar(View rootView) {
        // The tab screens draw under a transparent status bar (HomeActivity pads only the bottom),
        // so the fragment's root view takes the status bar height as top padding.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
        ViewCompat.requestApplyInsets(rootView);
    }

    private void toast(String msg) {
        if (isAdded()) {
            getBaseActivity().showToast(msg);
        }
    }

    private void toast(int resId) {
        if (isAdded()) {
            getBaseActivity().showToast(resId);
        }
    }

    private void toast(String msg, int length) {
        if (isAdded()) {
            getBaseActivity().showToast(msg, length);
        }
    }

    private void dialog(String title, String msg) {
        if (isAdded()) {
            if (title == null) {
                getBaseActivity().showDialogMain(msg);
            } else {
                getBaseActivity().showDialogMain(title, msg);
            }
        }
    }

    private void loading(String msg) {
        if (isAdded()) {
            if (msg == null) {
                getBaseActivity().showLoading();
            } else {
                getBaseActivity().showLoading(msg);
            }
        }
    }

    private void endLoading() {
        if (isAdded()) {
            getBaseActivity().dismissLoading();
        }
    }

    private void bubble(String content, View view, BubbleDialog.Position position) {
        if (isAdded()) {
            getBaseActivity().showTip(content, view, position);
        }
    }

    // ---- the fragment's root view ----

    public void setRootView(View rootView) {
        padStatusBar(rootView);
    }

    public void initRootView(View rootView) {
        padStatusBar(rootView);
    }

    public void initBaseView(View rootView) {
        padStatusBar(rootView);
    }

    public void bindRootView(View rootView) {
        padStatusBar(rootView);
    }

    public void attachRootView(View rootView) {
        padStatusBar(rootView);
    }

    public void bindContentView(View rootView) {
        padStatusBar(rootView);
    }

    public void setContentView(View rootView) {
        padStatusBar(rootView);
    }

    public void initView(View rootView) {
        padStatusBar(rootView);
    }

    // ---- toasts ----

    public void showToast(String msg) {
        toast(msg);
    }

    public void showToast(int resId) {
        toast(resId);
    }

    public void showTypedToast(String msg, int length) {
        toast(msg, length);
    }

    public void showToastFromRes(int resId, int length) {
        if (isAdded()) {
            toast(getString(resId), length);
        }
    }

    public void showToastRes(int resId) {
        toast(resId);
    }

    public void showErrorToast(String msg) {
        toast(msg);
    }

    public void showError(String msg) {
        toast(msg);
    }

    public void showErrorMessage(String msg) {
        toast(msg);
    }

    public void showErrorRes(int resId) {
        toast(resId);
    }

    public void showMessage(String msg) {
        toast(msg);
    }

    public void showSuccess(String msg) {
        toast(msg);
    }

    public void showSuccess(int resId) {
        toast(resId);
    }

    public void showSuccessToast(String msg) {
        toast(msg);
    }

    public void showTip(String msg) {
        toast(msg);
    }

    public void showTip(int resId) {
        toast(resId);
    }

    // ---- dialogs (the host's CommonDialog; the title defaults to "提示") ----

    public void showDialog(String msg) {
        dialog(null, msg);
    }

    public void showMessageDialog(String msg) {
        dialog(null, msg);
    }

    public void showTipDialog(String title, String msg) {
        dialog(title, msg);
    }

    // ---- loading ----

    public void showLoading() {
        loading(null);
    }

    public void showLoading(String msg) {
        loading(msg);
    }

    public void showLoadingDialog(String msg) {
        loading(msg);
    }

    public void dismissLoading() {
        endLoading();
    }

    public void hideLoading() {
        endLoading();
    }

    public void dismissLoadingDialog() {
        endLoading();
    }

    // ---- bubble tips next to a view ----

    public void showTip(String content, View view, BubbleDialog.Position position) {
        bubble(content, view, position);
    }

    public void showTipPopup(String content, View view, BubbleDialog.Position position) {
        bubble(content, view, position);
    }

    public void showBubble(String content, View view, BubbleDialog.Position position) {
        bubble(content, view, position);
    }

    public void showBubbleTip(String content, View view, BubbleDialog.Position position) {
        bubble(content, view, position);
    }

    public void showBubbleMessage(String content, View view, BubbleDialog.Position position) {
        bubble(content, view, position);
    }

    // ---- login and kid checks ----

    /** True when a token is stored; shows nothing. */
    public boolean isLoggedIn() {
        return getBaseActivity().isLogin();
    }

    /** True when logged in; otherwise shows the login tip and returns false. */
    public boolean checkLogin() {
        return getBaseActivity().isLoginDialog();
    }

    public boolean canOperate() {
        return getBaseActivity().isLoginDialog();
    }

    public boolean isFeatureAvailable() {
        return getBaseActivity().isLoginDialog();
    }

    public boolean isProfileEditable() {
        return getBaseActivity().isLogin();
    }

    /** True when the tap must stop because the user is not logged in (the login tip is shown). */
    public boolean openProfileEditor() {
        return !getBaseActivity().isLoginDialog();
    }

    /** True when logged in (else the login tip) and a kid is selected. */
    public boolean checkLoginAndKid() {
        return getBaseActivity().isLoginDialog() && MyApplication.getMyApplication().getKidInfoEntity() != null;
    }

    /**
     * True when the kid is not ready: not logged in, no kid (asks to add one) or no bound device
     * (opens the binding screen), as BaseActivity.showInstallTip.
     */
    public boolean checkVip() {
        return getBaseActivity().showInstallTip();
    }

    /** True when logged in with a kid whose device is bound. */
    public boolean checkAccess() {
        return !getBaseActivity().showInstallTip();
    }

    /** True when the caller must stop: the login tip, add-kid prompt or binding screen was shown. */
    private boolean kidNotReady() {
        return !getBaseActivity().isLoginDialog() || getBaseActivity().showInstallTip();
    }

    public boolean isKidNotReady() {
        return kidNotReady();
    }

    public boolean shouldBlockForKidBinding() {
        return kidNotReady();
    }

    public boolean checkLoginAndBind() {
        return kidNotReady();
    }

    public boolean shouldBlockAccess() {
        return kidNotReady();
    }

    public boolean ensureKidBound() {
        return kidNotReady();
    }

    /** True for a second tap within one second, so a double tap opens one screen. */
    public boolean isClickBlocked() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // ---- VIP and module access (codes such as "1001") ----

    public boolean isVip() {
        return getBaseActivity().isVip();
    }

    /** The current kid has the module; no prompt. */
    public boolean isFunctionEnabled(String controlNumber) {
        return getBaseActivity().isHasAccess(controlNumber);
    }

    public boolean hasPermission(String controlNumber) {
        return getBaseActivity().isHasAccess(controlNumber);
    }

    public boolean isVipValid(String controlNumber) {
        return getBaseActivity().isHasAccess(controlNumber);
    }

    /** The current kid has the module; otherwise the activate-or-buy dialog is shown. */
    public boolean checkVip(String controlNumber, String dialogTip) {
        return getBaseActivity().isHasAccess(controlNumber, dialogTip);
    }

    public boolean hasAccess(String controlNumber, String dialogTip) {
        return getBaseActivity().isHasAccess(controlNumber, dialogTip);
    }

    public boolean checkVipFeature(String controlNumber, String dialogTip) {
        return getBaseActivity().isHasAccess(controlNumber, dialogTip);
    }

    public boolean checkVipPermission(String controlNumber, String dialogTip) {
        return getBaseActivity().isHasAccess(controlNumber, dialogTip);
    }

    public boolean hasModuleAccess(String controlNumber, String dialogTip) {
        return getBaseActivity().isHasAccess(controlNumber, dialogTip);
    }

    /** The parent holds the module (an activation code not yet applied to this kid). */
    public boolean canShowFunctionTip(String controlNumber) {
        return getBaseActivity().isHasActivate(controlNumber);
    }

    public boolean needsPurchase(String controlNumber) {
        return getBaseActivity().isHasActivate(controlNumber);
    }

    public boolean isFunctionLimited(String controlNumber) {
        return getBaseActivity().isHasActivate(controlNumber);
    }

    public boolean hasFreeTrial(String controlNumber) {
        return getBaseActivity().isHasActivate(controlNumber);
    }

    /** Shows the activate-or-buy dialog; true when the parent already holds the module. */
    public boolean showFunctionTip(String controlNumber) {
        return getBaseActivity().toActivate(controlNumber);
    }

    public boolean showPurchaseDialog(String controlNumber) {
        return getBaseActivity().toActivate(controlNumber);
    }

    public boolean handleLimitedFunction(String controlNumber) {
        return getBaseActivity().toActivate(controlNumber);
    }

    public boolean isFreeTrialAvailable(String controlNumber) {
        return getBaseActivity().toActivate(controlNumber);
    }

    /** VIP expired for the module: shows the activate-or-buy dialog (the tip text is not shown). */
    public void showVipExpiredTip(String controlNumber, String dialogTip) {
        getBaseActivity().toActivate(controlNumber);
    }

    public void showVipExpiredDialog(String controlNumber, String dialogTip) {
        getBaseActivity().toActivate(controlNumber);
    }
}
