/*
 * Shows a cancelable dialog built from an inflated layout that has a close icon and a submit text
 * view. The one-argument constructor inflates the layout, finds both views, wires their clicks and
 * sizes the window to 80% of the display width. Either click runs its optional callback and then
 * dismisses the dialog. The click handlers read the callback fields only when a click happens, so
 * the setters can be called after construction. The other two constructors skip initView, so they
 * set up no content, listeners or width.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class WechatBindDialog extends Dialog {

    private Context context;
    private OnBindClick onBindClick;
    private OnCloseClick onCloseClick;
    private ImageView ivClose;
    private TextView tvSub;

    public WechatBindDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        // The context must be an Activity, because setWidth casts it to read the display size.
        initView(context);
    }

    private void initListener() {
        tvSub.setOnClickListener(v -> {
            // A missing callback is allowed, and the dialog is still dismissed.
            if (onBindClick != null)
                onBindClick.onClick();
            dismiss();
        });
        ivClose.setOnClickListener(v -> {
            if (onCloseClick != null)
                onCloseClick.onClose();
            dismiss();
        });
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_wechat_bind, null);
        ivClose = view.findViewById(R.id.ivClose);
        tvSub = view.findViewById(R.id.tvSub);

        // Listeners must be attached after findViewById has assigned ivClose and tvSub, or the
        // calls would hit null views.
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //显示自定义View
        setContentView(view);
        // The width is applied after the content is set. For example, a 1080 px display gives 1080
        // × 0.8 = 864 px.
        setWidth(0.8f);
    }

    public void setWidth(float scale) {
        Window mWindow = getWindow();
        // A non-Activity context, such as the application context, makes this cast throw
        // ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * scale);
        mWindow.setAttributes(lp);
    }

    public void showM() {
        this.show();
    }

    /**
     * This constructor does not call initView, so the views, listeners and window width stay
     * unset.
     */
    public WechatBindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public WechatBindDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 设置监听
     *
     * @param onBindClick
     */
    public void setOnBindClick(OnBindClick onBindClick) {
        this.onBindClick = onBindClick;
    }

    public void setOnCloseClick(OnCloseClick onCloseClick) {
        this.onCloseClick = onCloseClick;
    }

    //接口
    public interface OnBindClick {
        void onClick();
    }

    public interface OnCloseClick {
        void onClose();
    }

}
