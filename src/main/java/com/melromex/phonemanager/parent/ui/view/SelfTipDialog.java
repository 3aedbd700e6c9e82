/*
 * Shows a tip with one confirm button and a checkbox, and reports whether the box was ticked to an
 * optional listener before closing. Every constructor runs initView, so the dialog is ready as
 * soon as it exists. The context must be an Activity because setWidth casts it.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class SelfTipDialog extends Dialog {


    private Context context;

    public SelfTipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SelfTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public SelfTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_self_tip, null);
        Button btSub = view.findViewById(R.id.btSub);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        // The listener runs before dismiss and is skipped if none is set; the dialog closes either
        // way.
        btSub.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.click(checkBox.isChecked());
            }
            dismiss();
        });
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        // Sets 90% of the display width: 972 pixels on a 1080-pixel-wide display.
        setWidth(0.9f);
    }

    /**
     * Public, so it can be set directly or through the setter; null means the button only closes
     * the dialog.
     */
    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setWidth(float percentage) {
        Window window = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (display.getWidth() * percentage);
        window.setAttributes(layoutParams);
    }

    /**
     * Same as show(). The checkbox is built once, so its tick state is not reset between showings.
     */
    public void showM() {
        this.show();
    }

    public interface OnClickListener {
        void click(boolean isCheck);
    }
}
