/*
 * Shows a reminder popup with a title, a highlighted line, a message and one action button, built
 * from dialog_home_tip at 80% of the display width. show(name, isVip, day) fills the texts from a
 * name, a count and a day number, and records the count in vipCount; showM(type, day) picks one of
 * two fixed text sets. Pressing the action button passes vipCount to the click listener and
 * dismisses; the close icon only dismisses. Both show methods call show() only when the dialog is
 * hidden.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

/**
 * 首页提示dialog
 *
 */

public class HomeTipDialog extends Dialog {
    private Context context;

    public OnClickListener onClickListener;
    private TextView tvMsg;
    private TextView tvTitle;
    private TextView tvVip;
    private Button btSub;
    private ImageView ivClose;
    public OnCancelClickListener onCancelClickListener;

    /**
     * Returns this so the setup can be chained, e.g. new
     * HomeTipDialog(activity).setOnClickListener(...).show(...).
     */
    public HomeTipDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }


    public HomeTipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public HomeTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public HomeTipDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_tip, null);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        btSub = (Button) view.findViewById(R.id.btSub);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvVip = (TextView) view.findViewById(R.id.tvVip);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);

        ivClose.setOnClickListener((View v) -> {
            dismiss();
        });

        btSub.setOnClickListener((View v) -> {
            if (onClickListener != null) {
                // The lambda reads vipCount when the button is clicked, not when it is registered,
                // so it gets the value from the last show(name, isVip, day) call, or 0 if only
                // showM was used.
                onClickListener.click(vipCount);
            }
            dismiss();
        });


        setCanceledOnTouchOutside(true);
        setContentView(view);

        setWidth(0.8f);
    }

    public HomeTipDialog setOnCancelListener(OnCancelClickListener cancelClickListener) {
        onCancelClickListener = cancelClickListener;
        return this;
    }

    public interface OnCancelClickListener {
        void click();
    }

    /**
     * 调整控件宽度
     *
     * @param percent 百分比
     */
    public void setWidth(float percent) {
        Window window = this.getWindow();
        Activity mActivity = (Activity) context;
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * percent);
        window.setAttributes(p);
    }

    /**
     * Starts at 0, and showM never changes it.
     */
    private int vipCount = 0;

    public void show(String name, int isVip, int day) {
        vipCount = isVip;
        this.tvTitle.setText(name + getContext().getString(R.string.label_vip_member_expire_reminder));
        this.tvVip.setText(name
                + getContext().getString(R.string.label_vip_member_remaining) + day + getContext().getString(R.string.str_day));
        tvVip.setVisibility(View.VISIBLE);
        // A positive count picks the long message that embeds the count and the name, e.g. isVip =
        // 2 puts 2 after the first string; zero or a negative count picks the fixed fallback text.
        tvMsg.setText(isVip > 0 ? getContext().getString(R.string.msg_you_still_have) + isVip
                + getContext().getString(R.string.preauthorization_act_cplx_str_001) + name + getContext().getString(R.string.hometip_dlg_cplx_str_001)
                : getContext().getString(R.string.hometip_dlg_cplx_str_002));
        // The same test picks the button label, so label and message always switch together.
        btSub.setText(isVip > 0 ? getContext().getString(R.string.action_go_buy_member) : getContext().getString(R.string.action_go_receive));
        if (!isShowing())
            show();
    }

    public void showM(int type, int day) {
        // Type 0 shows the remaining-days line and type 1 hides it; any other type leaves the
        // previous texts in place but still shows the dialog.
        if (type == 0) {
            this.tvTitle.setText(R.string.label_vip_member_expire_reminder);
            this.tvVip.setText(getContext().getString(R.string.label_vip_member_remaining) + day + getContext().getString(R.string.str_day));
            this.tvVip.setVisibility(View.VISIBLE);
            this.tvMsg.setText(R.string.label_share_get_vip);
            this.btSub.setText(R.string.action_go_receive);
        } else if (type == 1) {
            this.tvTitle.setText(R.string.str_warm_tip);
            this.tvVip.setVisibility(View.GONE);
            this.tvMsg.setText(R.string.str_zhengqi_tip);
            this.btSub.setText(R.string.action_buy_student_phone);
        }
        if (!isShowing())
            show();

    }

    public interface OnClickListener {
        void click(int vipCount);
    }
}
