/*
 * Shows a bottom-anchored sharing panel with a close button and three targets, each of which
 * dismisses the panel and then reports a position to the registered listener: 0 for llDownload, 1
 * for llWechat and 2 for llWechat1. Only the single-argument constructor inflates the layout and
 * wires the clicks; setWidth then stretches the window across the display. showMsg reveals and
 * fills the message line.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class ShareDialog extends Dialog {

    private TextView tvMsg;
    private Context context;
    private OnClickShareListener onClickShareListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Returns whatever listener was last set, or null if none was.
     */
    public OnClickShareListener getOnClickShareListener() {
        return onClickShareListener;
    }

    //初始化view
    public void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog = layoutInflater.inflate(
                R.layout.view_share, null);
        tvMsg = dialog.findViewById(R.id.tvMsg);

        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dismiss();
        });

        // The panel is dismissed before the listener runs, so the listener acts after the panel
        // has closed.
        dialog.findViewById(R.id.llDownload).setOnClickListener(v -> {
            dismiss();
            // With no listener set, tapping a target only closes the panel.
            if (onClickShareListener != null) {
                onClickShareListener.onclick(0);
            }
        });

        dialog.findViewById(R.id.llWechat).setOnClickListener(v -> {
            dismiss();
            if (onClickShareListener != null) {
                onClickShareListener.onclick(1);
            }
        });

        dialog.findViewById(R.id.llWechat1).setOnClickListener(v -> {
            dismiss();
            if (onClickShareListener != null) {
                onClickShareListener.onclick(2);
            }
        });

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(dialog);

        // Ratio 1 makes the width equal to the display width.
        setWidth(1f);
    }

    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }

    /**
     * 设置宽度
     */
    public void setWidth(float ratio) {
        Window dialogWindow = this.getWindow();
        // The context must be an Activity; with ratio of 1 the dialog spans the full display width and
        // sits at the bottom.
        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    public void showMsg(String msg) {
        // Visibility is forced to VISIBLE on each call, whatever state the layout started the view
        // in.
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText(msg);
    }

    public interface OnClickShareListener {
        /**
         * pos is 0, 1 or 2, matching the three target views wired in initView.
         */
        void onclick(int pos);
    }
}
