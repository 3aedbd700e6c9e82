/*
 * Prompts about an upgrade, filling two messages with the device model from an
 * ActivateEntity.DataBean. Cancel and the close icon dismiss the dialog. Confirm passes the
 * checkbox state to OnClickListener and leaves dismissing to that listener. The window is sized to
 * 0.8 of the display width, which needs an Activity context.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateEntity;

public class UpgradesTipDialog extends Dialog {

    private TextView tvMsg1, tvMsg2;
    private Button btSub, btCancel;
    private ImageView ivClose;

    private Context context;

    private CheckBox checkbox;

    public UpgradesTipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public UpgradesTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public UpgradesTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upgrades_tip, null);
        tvMsg1 = view.findViewById(R.id.tvMsg1);
        tvMsg2 = view.findViewById(R.id.tvMsg2);
        btSub = view.findViewById(R.id.btSub);
        btCancel = view.findViewById(R.id.btCancel);
        checkbox = view.findViewById(R.id.checkbox);
        ivClose = view.findViewById(R.id.ivClose);

        btCancel.setOnClickListener(v -> {
            dismiss();
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // Confirm does not dismiss, so the dialog stays up until the listener or the user closes
        // it.
        btSub.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.click(checkbox.isChecked());
            }
        });

        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(0.8f);
    }

    /**
     * On a 1080 px display, a ratio of 0.8 gives an 864 px width.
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
     * Both format strings take activateDeviceModel as their argument. Calling again while visible
     * only refreshes the text, since show runs only when the dialog is hidden.
     */
    public void showM(ActivateEntity.DataBean data) {
        tvMsg1.setText(String.format(MyApplication.getInstance().getString(R.string.upgradestip_dlg_cplx_fmt_001),data.activateDeviceModel));
        tvMsg2.setText(String.format(MyApplication.getInstance().getString(R.string.upgradestip_dlg_cplx_fmt_002),data.activateDeviceModel));
        if (!isShowing()) {
            show();
        }
    }

    public interface OnClickListener {
        void click(boolean isCheckTip);
    }

    public interface OnCancelClickListener {
        void click();
    }

    public OnClickListener onClickListener;
    public OnCancelClickListener onCancelClickListener;

    /**
     * This overload takes an OnCancelClickListener and is separate from Dialog's
     * setOnCancelListener(DialogInterface.OnCancelListener). It only stores the listener.
     */
    public void setOnCancelListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
