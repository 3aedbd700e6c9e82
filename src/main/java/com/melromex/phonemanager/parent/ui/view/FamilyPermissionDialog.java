/*
 * Shows a bottom-anchored dialog whose only control, the tvSub view, closes it. The one-argument
 * constructor inflates the layout, makes the dialog cancellable by back or outside touch and sizes
 * the window to full screen width. showM simply shows it.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class FamilyPermissionDialog extends Dialog {
    private Context context;

    /**
     * Builds the content immediately, so the dialog is ready to show right after construction.
     */
    public FamilyPermissionDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    private void initListener() {


    }


    /**
     * Context is stored before setWidth because setWidth casts it to an Activity to read the
     * screen width.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_family_permission, null);
        TextView tvSub = view.findViewById(R.id.tvSub);
        tvSub.setOnClickListener(v -> {
            dismiss();
        });
        initListener();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(1f);
    }

    /**
     * Width equals screen width times percent, e.g. 720 px at 1f gives 720; height wraps content
     * at the bottom.
     */
    public void setWidth(float percent) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度自适应
        lp.width = (int) (d.getWidth() * percent); // 宽度占屏幕宽度百分之多少
        lp.gravity = Gravity.BOTTOM; // 弹窗位置
        dialogWindow.setAttributes(lp);
    }


    public void showM() {
        super.show();

    }


    /**
     * These constructors do not call initView, so no content view is set.
     */
    public FamilyPermissionDialog(@androidx.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public FamilyPermissionDialog(@androidx.annotation.NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
