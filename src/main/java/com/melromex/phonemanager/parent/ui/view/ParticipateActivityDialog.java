/*
 * Shows a two-button prompt from the dialog_participate_activities layout, sized to 80% of the
 * display width. Callers can chain the listener setters, which return this, and then show the
 * dialog with show or showM. Each button runs its optional callback and then dismisses, while an
 * outside tap dismisses without any callback.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class ParticipateActivityDialog extends Dialog {
    private TextView tvMsg;
    private TextView tvCal;
    private TextView tvNext;
    private Context context;
    /**
     * Run by tvCal before dismissal; when null, that button only closes the dialog.
     */
    public OnCancelClickListener onCancelClickListener;
    public OnClickListener onClickListener;

    public ParticipateActivityDialog setOnCancelListener(OnCancelClickListener listener) {
        onCancelClickListener = listener;
        return this;
    }

    public ParticipateActivityDialog setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public ParticipateActivityDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ParticipateActivityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ParticipateActivityDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Each constructor calls this, so the views and click handlers exist before any caller
     * attaches listeners.
     */
    private void initView(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_participate_activities, null);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvCal = (TextView) view.findViewById(R.id.tvCal);
        tvNext = (TextView) view.findViewById(R.id.tvNext);

        tvCal.setOnClickListener(v -> {
            if (onCancelClickListener != null)
                onCancelClickListener.click();
            dismiss();
        });

        tvNext.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.click();
            dismiss();
        });

        // An outside tap cancels the dialog without reaching onCancelClickListener, which only
        // tvCal triggers.
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(0.8f);
    }

    /**
     * 设置Dialog的宽度
     *
     * @param percent 屏幕百分比
     */
    public void setWidth(float percent) {
        Window window = this.getWindow();
        // The stored context is cast to Activity, so passing any other context throws here.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // On a 1080 px wide display with 0.8, the width becomes 864 px; the height follows the
        // content.
        layoutParams.width = (int) (d.getWidth() * percent);
        window.setAttributes(layoutParams);
    }

    /**
     * 取消Dialog监听事件
     */
    public interface OnCancelClickListener {
        void click();
    }

    public interface OnClickListener {
        void click();
    }

    public void showM() {
        show();
    }
}
