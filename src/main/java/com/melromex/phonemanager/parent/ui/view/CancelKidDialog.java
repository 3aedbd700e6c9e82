/*
 * Presents a title, a message and two buttons, and reports the choice to an OnClickListener or
 * simply dismisses when none is set. showPwd can reveal the password field, and showM sets the
 * texts, optionally reveals the acknowledgement section and then displays the dialog. The submit
 * button enforces the checkbox only while that section is visible, and it passes on the typed
 * password together with whether the field was shown.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

/**
 * Confirmation popup that can optionally require a password and an acknowledgement checkbox. The
 * single-argument and theme constructors inflate the layout, and the cancelable constructor leaves
 * the view fields null.
 */
public class CancelKidDialog extends Dialog {

    /**
     * setWidth casts this to Activity, and the submit check uses it for its toast, so the dialog
     * must be built with an Activity context.
     */
    private Context context;
    private TextView btCal;
    private TextView btSub;
    private ImageView ivClose;
    /**
     * When null, the cancel and submit buttons just dismiss; when set, closing the dialog is left
     * to the listener.
     */
    private CancelKidDialog.OnClickListener mOnClickListener;
    private TextView txt_massage;
    private TextView txt_titleName;
    private EditText etPwd;
    private LinearLayout layout_ios;
    private CheckBox checkbox;

    public CancelKidDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }


    public CancelKidDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public CancelKidDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Wires each button: cancel and submit defer to the listener if there is one, while the close
     * icon always dismisses without telling it.
     */
    private void initListener() {
        btCal.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            } else {
                dismiss();
            }
        });
        btSub.setOnClickListener(v -> {
           
            // While the acknowledgement section is shown, submit is blocked with a toast until the
            // checkbox is ticked, and the listener is not called.
            if ((layout_ios.getVisibility()==View.VISIBLE)&&(!checkbox.isChecked())){
                Toast.makeText(context, MyApplication.getInstance().getString(R.string.tip_please_check_i_have), Toast.LENGTH_SHORT).show();
              return;
            }
            if (mOnClickListener != null) {
                // The password text is always passed, even when the field is hidden, so the
                // boolean tells the listener whether that text means anything.
                mOnClickListener.onSumbit(etPwd.getText().toString(),etPwd.getVisibility()==View.VISIBLE?true:false);
            } else {
                dismiss();
            }
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void initView(Context context) {
        this.context = context;
        // Inflated without a parent; the root becomes the dialog's content view further down.
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_cancel_kid, null);
        btCal = (TextView) inflate.findViewById(R.id.btn_cancel);
        btSub = (TextView) inflate.findViewById(R.id.btn_comfirm);
        txt_massage = (TextView) inflate.findViewById(R.id.txt_massage);
        txt_titleName = (TextView) inflate.findViewById(R.id.txt_titleName);
        etPwd = (EditText) inflate.findViewById(R.id.etPwd);
        ivClose = (ImageView) inflate.findViewById(R.id.ivClose);

        layout_ios = (LinearLayout) inflate.findViewById(R.id.layout_ios);
        checkbox = (CheckBox) inflate.findViewById(R.id.checkbox);

        // Listeners are attached before setContentView, which works because the views are already
        // bound from the inflated tree.
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(inflate);
        setWidth(0.8f);
    }

    public interface OnClickListener {

        void onCancel();

        void onSumbit(String pwdStr,boolean showPwdView);
    }


    public void setOnClickListener(CancelKidDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setWidth(float widthPrecents) {
        Window window = getWindow();
        Activity curr = (Activity) context;
        Display display = curr.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For a 1080-pixel display at 0.8f, the window becomes 864 pixels wide, and its height
        // follows the content.
        lp.width = (int) (display.getWidth() * widthPrecents);
        window.setAttributes(lp);
    }


    /**
     * The acknowledgement section is only ever made visible here, so a reused instance stays gated
     * once shown with ios set to true.
     */
    public void showM(String titleName, String msgStr, String subStr, String cancelStr, boolean ios) {
        if(ios) {
            layout_ios.setVisibility(View.VISIBLE);
        }
        txt_titleName.setText(titleName);
        txt_massage.setText(msgStr);
        btSub.setText(subStr);
        btCal.setText(cancelStr);

        show();
    }

    /**
     * 是否输入密码
     * @param isShowPwd
     */
    public void showPwd(boolean isShowPwd){

        // False leaves the field as it is; nothing here hides it again.
        if(isShowPwd) {
            etPwd.setVisibility(View.VISIBLE);
        }
    }

}
