/*
 * Shows a post-install popup whose one button opens the share screen and then closes the dialog.
 * The button label is chosen once at construction from the application's current user info, and
 * the window is sized to 85% of the display width. Every dismissal is passed on to a listener of
 * the class's own no-argument OnDismissListener type.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;

public class InstallSuccessDialog extends Dialog {

    private OnClickListener onClickListener;
    private TextView tvSub;
    private OnDismissListener onDismissListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public InstallSuccessDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public InstallSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {

        // Read only once here, so the label does not follow later changes to the user info.
        UserInfoEntity userInfo = MyApplication.getMyApplication().getUserInfo();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_install_success, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // Looked up through the dialog after setContentView, which installs the content this
        // lookup searches.
        tvSub = (TextView) findViewById(R.id.tvSub);

        tvSub.setOnClickListener((v) -> {
            context.startActivity(new Intent(context, ShareActivity.class));
            dismiss();
        });

        // A one-argument lambda fits only DialogInterface.OnDismissListener, so this registers
        // with Dialog itself; the nested listener is read at dismiss time, so setting it later
        // still takes effect.
        setOnDismissListener((dialog) -> {
            if (onDismissListener != null) {
                onDismissListener.dismiss();
            }
        });

        // An isDrawVip of 0 selects the free-VIP label; any other value selects the points label.
        if (userInfo.getIsDrawVip() == 0) {
            tvSub.setText(R.string.action_free_get_vip);
        } else {
            tvSub.setText(R.string.action_get_free_points);
        }
        setWidth(0.85F, context);
    }


    /**
     * 调整控件宽度
     *
     * @param percent 百分比
     */
    public void setWidth(float percent, Context context) {
        Window window = this.getWindow();
        // context must be an Activity, otherwise this cast throws ClassCastException during
        // construction.
        Activity mActivity = (Activity) context;
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * percent);
        window.setAttributes(p);
    }

    public interface OnClickListener {
        void onClick();
    }

    public void showM() {
        show();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void dismiss();
    }
}
