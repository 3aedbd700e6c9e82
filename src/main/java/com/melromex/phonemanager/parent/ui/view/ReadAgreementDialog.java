/*
 * Shows a non-cancelable agreement sheet, pinned to the bottom at full screen width, whose four
 * clickable views (tvAgreen, tvPrivate, btSumbit, ivClose) report their view ids to a single
 * caller-supplied callback. The dialog never dismisses itself on any click, and back or outside
 * touches are ignored, so the caller must decide from the id when to close it.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melromex.phonemanager.parent.R;

public class ReadAgreementDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnClickListener mOnClickListener;

    public ReadAgreementDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ReadAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_read_agreement, null);
        view.findViewById(R.id.tvAgreen).setOnClickListener(this);
        view.findViewById(R.id.tvPrivate).setOnClickListener(this);
        view.findViewById(R.id.btSumbit).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        setContentView(view);
        // With both flags false, only a caller's dismiss in response to a reported click can close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Percent 1 makes the width equal to the display width, for example 1080 pixels on a
        // 1080-pixel display.
        setWidth(1);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, all four clicks are silently ignored.
        if(mOnClickListener!=null){
            mOnClickListener.onCLick(view.getId());
        }
    }

    /**
     * 点击事件回调
     */
    public interface OnClickListener{
        /**
         * Receives the R.id of the clicked view, so the caller distinguishes the four sources by
         * comparing ids.
         */
        void onCLick(int viewId);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * 设置dialog的显示宽度
     *
     * @param percent 要设置的宽度百分比
     */
    public void setWidth(float percent) {
        Window window = getWindow();
        // As in initView, context must be an Activity or the cast throws.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度固定
        p.width = (int) (d.getWidth() * percent);    //宽度设置为屏幕宽度的percent
        // Bottom gravity anchors the full-width sheet to the lower screen edge.
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
    }
}
