/*
 * Shows an update dialog with a rich text message, a progress bar, and confirm and cancel buttons
 * driven by CommonDialog's listener types. When a button has a listener set, it calls that
 * listener and returns without dismissing, leaving closing to the caller; with no listener it just
 * dismisses. setSingleButton hides cancel and setDoubleButton wires both buttons. The label
 * setters fall back to the standard confirm or cancel strings when given null or empty text.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

//更新dialog
public class VersionUpdateDialog extends Dialog {
    private ProgressBar progress_bar;
    private TextView tvUpdate, tvCancel, tv_rich_text;
    private CommonDialog.ComfirmBtnOnClickListener comfirmOnClickListener = null;
    private CommonDialog.CancelBtnOnClickListener cancelOnClickListener = null;

    public VersionUpdateDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public VersionUpdateDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        // The content view must be set before the findViewById calls, because Dialog looks up
        // views in its content view and returns null otherwise.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null));
        // Outside touches are ignored, but back can still cancel because cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        tvCancel = findViewById(R.id.tvCancel);
        tvUpdate = findViewById(R.id.tvUpdate);
        tv_rich_text = findViewById(R.id.tv_rich_text);
        progress_bar = findViewById(R.id.progress_bar);
        setWidth(0.8f,context);
        //设置取消
        tvCancel.setOnClickListener(view -> {
            if (null != cancelOnClickListener) {
                cancelOnClickListener.onClick();
                // Returning here means a set listener replaces the dismiss instead of running
                // alongside it.
                return;
            }
            dismiss();
        });
        //设置确认
        tvUpdate.setOnClickListener(view -> {
            if (null != comfirmOnClickListener) {
                comfirmOnClickListener.onClick();
                return;
            }
            dismiss();
        });
    }

    /**
     * Only the confirm listener is stored, and the cancel button is hidden.
     */
    public void setSingleButton(String btnComfirmText, CommonDialog.ComfirmBtnOnClickListener listener) {
        tvCancel.setVisibility(View.GONE);
        comfirmOnClickListener = listener;
        // Null or empty text falls back to str_confirm.
        if (null != btnComfirmText && !"".equals(btnComfirmText)) {
            tvUpdate.setText(btnComfirmText);
        } else {
            tvUpdate.setText(R.string.str_confirm);
        }
    }


    public void setDoubleButton(String btnComfirmText, CommonDialog.ComfirmBtnOnClickListener comfirmListener, String btnCancelText, CommonDialog.CancelBtnOnClickListener cancelListener) {
        cancelOnClickListener = cancelListener;
        comfirmOnClickListener = comfirmListener;
        if (null != btnComfirmText && !"".equals(btnComfirmText)) {
            tvUpdate.setText(btnComfirmText);
        } else {
            tvUpdate.setText(R.string.str_confirm);
        }
        if (null != btnCancelText && !"".equals(btnCancelText)) {
            tvCancel.setText(btnCancelText);
        } else {
            tvCancel.setText(R.string.str_cancel);
        }
    }

    public void setCancelText(String btnCancelText) {
        if (null != btnCancelText && !"".equals(btnCancelText)) {
            tvCancel.setText(btnCancelText);
        } else {
            tvCancel.setText(R.string.str_cancel);
        }
    }

    /**
     * Takes the context as an argument because this class keeps no context field. It must be an
     * Activity for the cast, and 0.8 of a 1080 px display gives 864 px.
     */
    public void setWidth(float ratio,Context context) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio); // 宽度设置为屏幕
        dialogWindow.setAttributes(lp);
    }

    public void showM(String msgStr) {
        // Sets the cancel button's label to msgStr and then shows the dialog.
        tvCancel.setText(msgStr);
        show();
    }

    public void setMessage(String msgStr) {
        tv_rich_text.setText(msgStr);
    }

    public void setMessage(Spanned msgStr) {
        tv_rich_text.setText(msgStr);
    }

    public void setTvUpdate(String msgStr) {
        tvUpdate.setText(msgStr);
    }


    /**
     * ProgressBar clamps the value to its range of 0 to its max.
     */
    public void setProgress(int progress) {
        progress_bar.setProgress(progress);
    }

    public interface OnClickListener {
        void onClick();
    }

    public interface TimeFinishListener {
        void finish();
    }
}
