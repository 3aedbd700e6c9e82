/*
 * Shows a message with a cancel button and a next button. Each button calls its own optional
 * callback and then closes the dialog. Every constructor runs initView, and the context must be an
 * Activity because setWidth casts it. Tapping outside closes the dialog with neither callback.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class SendPlanSuccessDialog extends Dialog {


    private Context context;
    private TextView tvMsg, tvCal, tvNext;

    public SendPlanSuccessDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SendPlanSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public SendPlanSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_plan_success, null);
        tvMsg = view.findViewById(R.id.tvMsg);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        // Cancel path: the callback fires first, then dismiss runs whether or not a callback is
        // set.
        tvCal.setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.click();
            }
            dismiss();
        });
        // The next path mirrors cancel: onClickListener runs first, then dismiss.
        tvNext.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.click();
            }
            dismiss();
        });
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        // Sets 80% of the display width, for example 864 pixels on a 1080-pixel-wide display.
        setWidth(0.8f);
    }

    public OnCancelClickListener onCancelClickListener;
    public OnClickListener onClickListener;

    /**
     * Takes this class's OnCancelClickListener, so it overloads Dialog's setOnCancelListener
     * rather than replacing it. Back presses and outside taps still don't reach it.
     */
    public void setOnCancelListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setWidth(float percentage) {
        Window window = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (display.getWidth() * percentage);
        window.setAttributes(layoutParams);
    }

    public void showM() {
        show();
    }

    /**
     * Called by the tvNext handler.
     */
    public interface OnClickListener {
        void click();
    }

    /**
     * Called by the tvCal handler.
     */
    public interface OnCancelClickListener {
        void click();
    }
}
