/*
 * Displays a tip dialog with a title, a message and an optional tip, a checkbox row that can be
 * hidden, two extra sections that can be revealed, and an underlined clickable text. A single
 * dismiss listener installed at construction passes the checkbox state to OnClickListener whenever
 * the dialog goes away, whether by the button, an outside touch or back. This lets callers read
 * the checkbox result without a separate button callback.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Spanned;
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

public class TipDialog extends Dialog {

    private TextView tvTitle,tvTip, tvMsg, tvOpen;
    private Context context;

    private LinearLayout llCareful;
    private LinearLayout llFlexible;
    private LinearLayout llCheck;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public TipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public TipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTip = view.findViewById(R.id.tvTip);
        tvMsg = view.findViewById(R.id.tvMsg);
        llCareful = view.findViewById(R.id.llCareful);
        llFlexible = view.findViewById(R.id.llFlexible);
        llCheck = view.findViewById(R.id.llCheck);
        tvOpen = view.findViewById(R.id.tvOpen);

        Button btSub = view.findViewById(R.id.btSub);
        CheckBox checkbox = view.findViewById(R.id.checkbox);

        btSub.setOnClickListener(v -> {
            dismiss();
        });

        // Dialog keeps only one dismiss listener, so a caller who calls setOnDismissListener on
        // this dialog replaces this hook and the checkbox report stops.
        setOnDismissListener(dialog -> {
            if (onClickListener != null) {
                // The checkbox is read at dismissal time. When the row is hidden, the box still
                // reports whatever state it last had.
                onClickListener.click(checkbox.isChecked());
            }
        });

        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(0.8f);
    }

    public void onOpenVideo(View.OnClickListener listener){
        // ORing in the underline flag keeps any paint flags already set on the text.
        tvOpen.setPaintFlags(tvOpen.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        tvOpen.setVisibility(View.VISIBLE);
        tvOpen.setOnClickListener(listener);
    }

    /**
     * Sets the width to ratio times the display width (0.8 of 1080 px gives 864 px) and wraps the
     * height. The stored context must be an Activity for the cast.
     */
    public void setWidth(float ratio) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio); // 宽度设置为屏幕
        dialogWindow.setAttributes(lp);
    }

    /**
     * Nothing in this class hides the section again, so on a reused dialog it stays visible across
     * later showM calls.
     */
    public void showCareful() {
        llCareful.setVisibility(View.VISIBLE);
    }

    public void showFlexible() {
        llFlexible.setVisibility(View.VISIBLE);
    }

    public void showM(String title, String msg, String tip, boolean isShowCheck) {
        if (isShowCheck) {
            llCheck.setVisibility(View.VISIBLE);
        } else {
            llCheck.setVisibility(View.GONE);
        }

        tvTitle.setText(title);
        tvMsg.setText(msg);
        tvTip.setText(tip);
        show();
    }

    /**
     * This overload leaves tvTip untouched, so tip text from an earlier showM call stays on
     * screen.
     */
    public void showM(Spanned title, Spanned msg, boolean isShowCheck) {
        if (isShowCheck) {
            llCheck.setVisibility(View.VISIBLE);
        } else {
            llCheck.setVisibility(View.GONE);
        }

        tvTitle.setText(title);
        tvMsg.setText(msg);
        show();
    }

    public interface OnClickListener {
        void click(boolean isCheck);
    }

    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
