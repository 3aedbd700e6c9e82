/*
 * Shows an 80%-width prompt with a title, message and single button, filled in one of two fixed
 * ways: asking the user to add a child, or asking them to log in. The button calls the optional
 * listener and then closes the dialog. The layout's checkbox row is always hidden here. The
 * context must be an Activity because the width is read from its window manager.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class LoginTipDialog extends Dialog {

    private TextView tvTitle, tvMsg;
    private LinearLayout llCheck;

    /**
     * Public, so it can be set directly as well as through setOnClickListener.
     */
    public LoginTipDialog.OnClickListener onClickListener;
    private Context context;
    Button buSub;

    public LoginTipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    private void initView(Context context) {
        // The context is stored first so setWidth, called at the end, can cast it to Activity.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        llCheck = (LinearLayout) view.findViewById(R.id.llCheck);
        llCheck.setVisibility(View.GONE);
        buSub = (Button) view.findViewById(R.id.btSub);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // The listener runs before dismiss, so it still sees the dialog as showing.
        buSub.setOnClickListener(v -> {
            if(onClickListener!=null){
                onClickListener.click();
            }
            dismiss();
        });
        setOnDismissListener(dialog->{
            dismiss();
        });
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(0.8f);
    }

    public void setOnClickListener(LoginTipDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setWidth(float ratio) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) (context)).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: a 0.8 ratio on a 1080 px display gives 864 px.
        p.width = (int) (d.getWidth() * ratio);
        dialogWindow.setAttributes(p);
    }
    /**
     * Each variant sets the title, message, centring and button text anew, so one instance can
     * switch between variants across shows.
     */
    public void showAddKid() {
        tvTitle.setText(R.string.str_tip);
        tvMsg.setText(R.string.tip_you_not_added_child_add_first);
        tvMsg.setGravity(Gravity.CENTER);
        buSub.setText(R.string.str_add_child);
        show();
    }
    public void showM() {
        tvTitle.setText(R.string.str_tip);
        tvMsg.setText(R.string.tip_please_login_to_experience_full_features);
        tvMsg.setGravity(Gravity.CENTER);
        buSub.setText(R.string.str_login);
        show();
    }
    public LoginTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public LoginTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public interface OnClickListener {
        void click();
    }
}
