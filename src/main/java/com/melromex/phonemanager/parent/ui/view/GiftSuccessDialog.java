/*
 * Shows a one-message success popup. Each constructor inflates dialog_gift_success, sets both the
 * next button and the close icon to dismiss, lets an outside touch close the dialog, and sizes the
 * window to 80% of the display width. Callers then pass the message to show(String), which writes
 * it into the title view before showing. The listener setter returns the dialog so it can be
 * chained before show.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class GiftSuccessDialog extends Dialog {
    /**
     * Kept for setWidth, which casts it to Activity, so a non-Activity context throws
     * ClassCastException during construction.
     */
    private Context context;

    public OnClickListener onClickListener;
    private TextView tvTitle;

    public GiftSuccessDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public GiftSuccessDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public GiftSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public GiftSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    /**
     * 初始化
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_success, null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        View tvNext = view.findViewById(R.id.tvNext);
        tvNext.setOnClickListener((View v) -> {
            dismiss();
        });

        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener((View v) -> {
            dismiss();
        });

        setCanceledOnTouchOutside(true);
        setContentView(view);

        setWidth(0.8f);
    }

    /**
     * 调整控件宽度
     *
     * @param percent 百分比
     */
    public void setWidth(float percent) {
        Window window = this.getWindow();
        Activity mActivity = (Activity) context;
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is a fraction of the default display's width, and the height wraps the
        // content; for example, a 1080 px display and 0.8 give (int) 864.0 = 864 px, and the cast
        // truncates any fraction.
        p.width = (int) (d.getWidth() * percent);
        window.setAttributes(p);
    }

    public void show(String msg) {
        // tvTitle is assigned in initView, which every constructor calls, so it is set here; each
        // call replaces the earlier text.
        this.tvTitle.setText(msg);
        show();
    }

    public interface OnClickListener {
        void click();
    }
}
