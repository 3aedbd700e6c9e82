/*
 * Shows a two-button prompt dialog and reports which button was tapped. The button texts depend on
 * the type passed to show(int). Both buttons share one click handler. That handler forwards the
 * tapped view's id to the registered listener and then dismisses, so callers tell the buttons
 * apart by comparing the id with R.id.btSumbit and R.id.btCancel.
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
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

public class PayTipDialog extends Dialog implements View.OnClickListener{

    private TextView btSumbit;
    private TextView btCancel;
    private PayTipDialog.OnClickListener mOnClickListener;


    public PayTipDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public PayTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.dialog_pay_tip, null);
        btSumbit = inflate.findViewById(R.id.btSumbit);
        btSumbit.setOnClickListener(this);
        btCancel = inflate.findViewById(R.id.btCancel);
        btCancel.setOnClickListener(this);

        this.setContentView(inflate);
        // Sizing is applied after setContentView, on the dialog's own window. The context passed
        // in must be an Activity, because setWidth casts it to one.
        setWidth(context, 0.8f);
    }

    public void onClick(View v) {
        if (this.mOnClickListener != null) {
            mOnClickListener.onCLick(v.getId());
        }

        // The dialog is dismissed after the callback, and also when no listener is registered.
        this.dismiss();
    }


    /**
     * Returns this, so creating the dialog and setting its listener can be chained.
     */
    public PayTipDialog setOnClickListener(PayTipDialog.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;
    }

    public interface OnClickListener {
        void onCLick(int id);
    }

    public void setWidth(Context context, float percent) {
        Window window = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams attributes = window.getAttributes(); // 获取对话框当前的参数值
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is a fraction of the display width, truncated to an int. For example, a
        // 1080-pixel-wide display at 0.8 gives 864.
        attributes.width = (int) (d.getWidth() * percent);
        window.setAttributes(attributes);
    }

    public void show(int type){
        // Type 0 selects the buy wording; every other value selects the member-code wording.
        if (type == 0){
            btSumbit.setText(R.string.action_go_buy);
            btCancel.setText(R.string.str_think_again);
        }else {
            btSumbit.setText(R.string.action_i_have_member_code_go_use);
            btCancel.setText(R.string.action_use_later);
        }
        // The labels are updated even while the dialog is showing, but show() is only called when
        // it is not.
        if (isShowing()){
            return;
        }else {
            show();
        }
    }
}
