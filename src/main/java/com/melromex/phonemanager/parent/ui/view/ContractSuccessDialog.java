/*
 * Shows a confirmation dialog with a title, a message and two text buttons, each of which runs an
 * optional callback and then dismisses the dialog. Every constructor calls initView, which
 * inflates the layout, caches the four views and sizes the window to 80% of the display width.
 * setData, the listener setters and showM can then be chained at any point after construction.
 * setWidth reads the display through the construction Context cast to Activity.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class ContractSuccessDialog extends Dialog {

    private Context context;
    private TextView tvCal, tvNext;
    private TextView tvMsg,tvTitle;

    public ContractSuccessDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }


    /**
     * btnLeft labels tvNext, which fires onClickListener; btnRight labels tvCal, which fires
     * onCancelClickListener. Returns this for chaining.
     */
    public ContractSuccessDialog setData(String btnLeft, String btnRight,
                                         String tipTitle, String tipMsg) {
        tvNext.setText(btnLeft);
        tvCal.setText(btnRight);
        tvTitle.setText(tipTitle);
        tvMsg.setText(tipMsg);
        return this;
    }

    /**
     * Same label mapping as the String overload, but the message keeps its spans for styled text.
     */
    public ContractSuccessDialog setData(String btnLeft, String btnRight,
                                         String tipTitle, Spanned tipMsg) {
        tvNext.setText(btnLeft);
        tvCal.setText(btnRight);
        tvTitle.setText(tipTitle);
        tvMsg.setText(tipMsg);
        return this;
    }


    public interface OnClickListener {
        void click();
    }

    public OnClickListener onClickListener;

    public ContractSuccessDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
    public OnCancelClickListener onCancelClickListener;
    public  interface  OnCancelClickListener{
        void click();
    }
    /**
     * This listener runs only when tvCal is tapped, not when the dialog is cancelled by the back
     * key or an outside touch.
     */
    public ContractSuccessDialog setOnCancelListener(OnCancelClickListener onCancelClickListener){
        this.onCancelClickListener=onCancelClickListener;
        return this;
    }

    /** 初始化界面控件 */
    private void initView(Context context) {

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View mDialogView = inflater.inflate(R.layout.dialog_contract_success, null);
        tvTitle=mDialogView.findViewById(R.id.tvTitle);
        tvMsg = mDialogView.findViewById(R.id.tvMsg);
        tvCal = mDialogView.findViewById(R.id.tvCal);
        tvNext = mDialogView.findViewById(R.id.tvNext);

        // The callback runs before dismiss; with a null listener the tap just closes the dialog.
        tvCal.setOnClickListener(v -> {
            if (onCancelClickListener!=null){
                onCancelClickListener.click();
            }
            dismiss();
        });
        tvNext.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.click();
            }
            dismiss();
        });

        // An outside touch also closes the dialog, but neither callback runs.
        setCanceledOnTouchOutside(true);
        setContentView(mDialogView);
        setWidth(0.8f);
    }

    /**
     * 设置宽度大小
     *
     * @param ratio 宽度占比 0-1
     */
    public void setWidth(float ratio) {
        // Example: on a display 1080 pixels wide, a ratio of 0.8 gives (int)(1080 × 0.8) = 864
        // pixels; the height always wraps the content.
        android.view.Window window = getWindow();
        Display Windisplay = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (Windisplay.getWidth() * ratio);
        window.setAttributes(p);
    }


    /***
     * 设置内容并展示
     **/
    public void showM(String msg) {
        // Replaces only the message; the title and button labels keep whatever was set before.
        tvMsg.setText(msg);
        show();
    }

    public ContractSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ContractSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }
}
