/*
 * Wraps a Dialog for a titled message with optional submit and cancel buttons and a back icon,
 * sized to 70% of the display width. After construction, a caller sets the title and message with
 * setTitleAndMessage, sets the button texts and confirm listener with setButtons, then calls show.
 * Button taps go to a single onClick keyed by view id, and the back icon and cancel button just
 * close the dialog. The context must be an Activity, because width sizing casts it.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

public class CommonDialog2 implements View.OnClickListener {
    public Dialog dialog;
    public Context context;
    public ImageView backImage;
    public ImageView showImage;
    public TextView titleText;
    public TextView messageText;
    public LinearLayout contentLayout;
    public TextView cancelButton;
    public TextView submitButton;

    public ConfirmListener confirmListener = null;

    /**
     * Set it to false to keep the dialog open after submit while the listener runs.
     */
    public boolean dismissOnSubmit = true;

    public CommonDialog2(Context context) {
        this.context = context;
        initView();
    }

    public final void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_commom_new, null);
        backImage = root.findViewById(R.id.ivBcak);
        showImage = root.findViewById(R.id.ivShowImage);
        titleText = root.findViewById(R.id.tvTitleName);
        messageText = root.findViewById(R.id.tvMassage);
        submitButton = root.findViewById(R.id.btSumbit);
        cancelButton = root.findViewById(R.id.btCancel);
        contentLayout = root.findViewById(R.id.layout_content);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dialog = new Dialog(context,R.style.toolDialog);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        setWidthRatio(0.7f);

        // The back icon closes the dialog without calling any listener.
        backImage.setOnClickListener(v -> onBackClicked(v));
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 有两个按钮的提示框
     */
    public void setButtons(String okBtnText, final ConfirmListener listener,
                           String cancelBtnText, final CancelListener cancelListener) {
        // A button with null or empty text is hidden, so passing no texts leaves only the back
        // icon to close the dialog; a later call with text shows a hidden button again.
        confirmListener = listener;
        if (okBtnText != null && !"".equals(okBtnText)) {
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText(okBtnText);
        } else {
            submitButton.setVisibility(View.GONE);
        }
        if (cancelBtnText != null && !"".equals(cancelBtnText)) {
            cancelButton.setText(cancelBtnText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * 标题
     *
     * @param titleText
     */
    public void setTitleAndMessage(String titleText, String message) {
        this.titleText.setText(titleText);
        messageText.setText(message);
        // The content area is hidden for a null or empty message and shown otherwise.
        if (TextUtils.isEmpty(message)) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 属性比例
     *
     * @param ratio
     */
    public void setWidthRatio(float ratio) {
        // Width is the ratio times the default display width in pixels, for example 1080 × 0.7 =
        // 756; height wraps the content.
        Window dialogWindow = dialog.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        p.width = (int) (d.getWidth() * ratio);
        dialogWindow.setAttributes(p);
    }

    public void show() {
        // The guard makes repeated show calls harmless.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public final void onBackClicked(View view) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btCancel:
                dialog.dismiss();
                break;
            // With a listener, dismissOnSubmit decides whether to close before the listener runs;
            // without one, submit only closes the dialog.
            case R.id.btSumbit:
                if (confirmListener != null) {
                    if (dismissOnSubmit) {
                        dialog.dismiss();
                    }
                    confirmListener.onClick();
                } else {
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public static interface ConfirmListener {
        void onClick();
    }

    public static interface CancelListener {
    }
}
