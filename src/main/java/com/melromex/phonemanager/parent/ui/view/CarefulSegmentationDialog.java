/*
 * Bottom-anchored confirmation dialog with a cancel button and a confirm button. Only the
 * single-argument constructor calls initView; with the other constructors initView must be called
 * before showing, since it inflates the layout, attaches the listeners and sizes the window.
 * Confirm notifies onDismissListener through onSumbit and then dismisses, while cancel only
 * dismisses.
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

/**
 * 分割提示框
 */
public class CarefulSegmentationDialog extends Dialog {

    private TextView tvCal,tvNext;
    private Context context;

    /**
     * Uses the toolDialog style and builds the view at once, so context must be an Activity for
     * the cast in setWidth.
     */
    public CarefulSegmentationDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public CarefulSegmentationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CarefulSegmentationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        tvCal.setOnClickListener(v -> dismiss());
        // The callback runs before dismiss, so it sees the dialog still open; with a null listener
        // the dialog just closes.
        tvNext.setOnClickListener(v -> {
            if(onDismissListener!=null){
                onDismissListener.onSumbit();
            }
            dismiss();
        });
    }

    public void initView(Context context) {
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_care_segmentation, null);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        initListener();
        setContentView(view);
        setWidth(1);
    }
    public OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onSumbit();
    }

    /**
     * 设置窗口宽度
     */
    public void setWidth(float parentWndRatio){
        // Width is parentWndRatio times the display width, height wraps the content, and the
        // window sits at the bottom. The Activity cast throws ClassCastException for any other
        // kind of context.
        Window dialogWindow = getWindow();
        Display display =((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int)(display.getWidth()*parentWndRatio);

        // 设置显示位置
        p.gravity= Gravity.BOTTOM;
        dialogWindow.setAttributes(p);
    }

}
