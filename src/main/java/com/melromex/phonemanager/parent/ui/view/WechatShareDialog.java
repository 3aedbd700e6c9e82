/*
 * Shows a full-width dialog pinned to the bottom of the screen that offers two choices. Each of
 * the two clickable layouts passes its fixed index (0 or 1) to the optional listener and then
 * dismisses the dialog. The listener is read when a click happens, so it can be registered at any
 * time before the user taps. The one- and two-argument constructors build the content through
 * initView. The three-argument constructor does not, so it leaves the views and listeners unset.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class WechatShareDialog extends Dialog {

    private Context context;
    private LinearLayout llWechat,llWechat1;
    private int select = 0;
    /**
     * This public field can also be set through setOnSelectListener. When it is null, a click only
     * dismisses the dialog.
     */
    public OnClickListener onClickListener;

    public WechatShareDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    private void initListener() {
        llWechat.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onClick(0);
            dismiss();
        });
        llWechat1.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onClick(1);
            dismiss();
        });
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_wechat_share, null);
        llWechat = view.findViewById(R.id.llWechat);
        llWechat1 = view.findViewById(R.id.llWechat1);
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //显示自定义View
        setContentView(view);
        // A scale of 1f gives the full display width, so a 1080 px display gives a 1080 px window.
        setWidth(1f);
    }

    public void setOnSelectListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public void setWidth(float scale) {
        Window mWindow = getWindow();
        // The cast requires the context to be an Activity, otherwise it throws ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * scale);
        // Bottom gravity anchors the window to the lower edge of the screen instead of centering
        // it.
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
    }

    public void showM() {
        this.show();
    }

    public WechatShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Even with a custom theme, this constructor builds the same content and listeners.
        initView(context);
    }

    public WechatShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    //接口
    public interface OnClickListener {
        void onClick(int pos);
    }

}
