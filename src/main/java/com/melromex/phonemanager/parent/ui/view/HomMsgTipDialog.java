/*
 * Builds a two-button confirmation popup from dialog_home_msg_tip, sized to 80% of the display
 * width and closed by an outside touch. show(...) fills both button labels, the title and an
 * HTML-rendered message, and installs the listener that the submit button calls before dismissing;
 * the cancel button only dismisses. showM(...) instead sets the title, a plain-text message and a
 * tip line and toggles the checkbox row. Both paths write into the same views, so whichever one
 * ran last decides what is displayed.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

/**
 * 首页提示dialog
 *
 */

public class HomMsgTipDialog extends Dialog {
    /**
     * Must be an Activity, because setWidth casts it.
     */
    private Context context;

    public OnClickListener onClickListener;
    private LinearLayout llCheck;
    private TextView tvTip;
    private TextView tvMsg;
    private TextView tvTitle;
    private Button btSub;
    private Button btCal;
    private LinearLayout llCareful;
    private LinearLayout llFlexible;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public HomMsgTipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public HomMsgTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public HomMsgTipDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_msg_tip, null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTip = (TextView) view.findViewById(R.id.tvTip);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        llCareful = (LinearLayout) view.findViewById(R.id.llCareful);
        llFlexible = (LinearLayout) view.findViewById(R.id.llFlexible);
        llCheck = (LinearLayout) view.findViewById(R.id.llCheck);
        btCal = (Button) view.findViewById(R.id.btCal);
        btSub = (Button) view.findViewById(R.id.btSub);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);

        // The listener runs before dismiss, so the dialog is still showing when it runs; with a
        // null listener the button only dismisses.
        btSub.setOnClickListener((View v) -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            dismiss();
        });

        btCal.setOnClickListener((View v) -> {
            dismiss();
        });

        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(0.8F);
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
        // For example, a 720 px display at 0.8 gives 576 px; the int cast drops any fraction.
        p.width = (int) (d.getWidth() * percent);
        window.setAttributes(p);
    }

    public void show(String submitText, String cancelText, OnClickListener listener, String title, String msg) {
        this.btSub.setText(submitText);
        this.btCal.setText(cancelText);
        // Replaces any listener set earlier, even with null, in which case submit only dismisses.
        this.onClickListener = listener;
        this.tvTitle.setText(title);
        // FROM_HTML_MODE_COMPACT renders the tags in msg, so a literal angle bracket must be
        // escaped to show as text; this overload of Html.fromHtml needs API 24 or later.
        tvMsg.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT));
        show();
    }

    /**
     * showCheck only toggles the checkbox row; the checkbox state is never read back, and the listener
     * is unchanged.
     */
    public void showM(String title, String msg, String tipText, boolean showCheck) {
        if (showCheck) {
            llCheck.setVisibility(View.VISIBLE);
        } else {
            llCheck.setVisibility(View.GONE);
        }

        this.tvTitle.setText(title);
        // Plain text here, unlike show, so any markup in msg appears literally.
        this.tvMsg.setText(msg);
        this.tvTip.setText(tipText);
        show();
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
