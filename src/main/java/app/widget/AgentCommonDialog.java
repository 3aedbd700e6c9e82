/*
 * Builds a general message dialog around an owned Dialog rather than subclassing it, exposing
 * chainable setters for title, message, custom content and either a one-button or a two-button
 * row. The constructor inflates the layout, hides both button rows and sets the window width to
 * 80% of the display; a caller then picks a button row and its text and calls show2. A single
 * onClick dispatches every button tap by view id, and a long press on the message copies its text
 * to the clipboard. The context must be an Activity, because width sizing casts it to one.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

public class AgentCommonDialog implements View.OnClickListener {
    /**
     * Owned dialog that every show, dismiss and window call goes through.
     */
    public Dialog dialog;
    public Context context;
    public TextView titleText;
    public TextView messageText;
    public TextView mobileText; // 联系
    public Button comfirmButton;
    public Button cancelButton;
    public Button oneComfirmButton;
    public LinearLayout doubleButtonLayout;
    public LinearLayout singleButtonLayout;
    public LinearLayout contentLayout;
    public LinearLayout titleLayout;

    public ImageView imageView;
    public View lineView;

    /**
     * Set by setDoubleButton; when it is null, the confirm button just closes the dialog.
     */
    public ConfirmListener confirmListener = null;

    /**
     * When true, the dialog closes before the confirm listener runs; set it to false to keep the
     * dialog open, for example while input is checked.
     */
    public boolean dismissOnConfirm = true;

    public AgentCommonDialog(Context context) {
        this.context = context;
        initView();
    }

    public final void initView() {
        // 初始化dialog
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_agent_commom, null);
        titleText = (TextView) dialogView.findViewById(R.id.txt_titleName);
        messageText = (TextView) dialogView.findViewById(R.id.txt_massage);
        // The message view is forced to full width with left gravity, overriding the layout's
        // values, so long text wraps from the left edge.
        messageText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        messageText.setLayoutParams(param);
        mobileText = (TextView) dialogView.findViewById(R.id.txt_mobile);
        lineView = dialogView.findViewById(R.id.dialog_line);
        titleLayout = (LinearLayout) dialogView.findViewById(R.id.layout_title);
        contentLayout = (LinearLayout) dialogView.findViewById(R.id.layout_content);
        doubleButtonLayout = (LinearLayout) dialogView.findViewById(R.id.layout_DoubleBtn);
        singleButtonLayout = (LinearLayout) dialogView.findViewById(R.id.layout_SingleBtn);
        // Both button rows start hidden; without a later setSingleButton or setDoubleButton call,
        // the dialog shows no buttons.
        singleButtonLayout.setVisibility(View.GONE);
        doubleButtonLayout.setVisibility(View.GONE);
        cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        comfirmButton = (Button) dialogView.findViewById(R.id.btn_comfirm);
        oneComfirmButton = (Button) dialogView.findViewById(R.id.btn_oneComfirm);

        imageView = (ImageView) dialogView.findViewById(R.id.iv_showImage);
        // This object is the click listener for all three buttons and the mobile text, and onClick
        // tells them apart by id.
        cancelButton.setOnClickListener(this);
        comfirmButton.setOnClickListener(this);
        oneComfirmButton.setOnClickListener(this);
        mobileText.setOnClickListener(this);
        dialog = new Dialog(context,R.style.toolDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);// 设置点击屏幕外Dialog消失
        messageText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("simple text", messageText.getText().toString());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, (MyApplication.getInstance().getString(R.string.str_copy_success)), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view can still run after the copy.
                return false;
            }
        });
        // Sizing needs the dialog's window, so it runs after the dialog is created; the 0.8 ratio
        // applies until a caller sets another.
        setWidthRatio(0.8f);
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public AgentCommonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AgentCommonDialog setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
        return this;
    }

    /**
     * 有一个按钮的提示框
     * @param btnText
     * @return
     */
    public AgentCommonDialog setSingleButton(String btnText, final OneConfirmListener listener) {
        // Shows the one-button row and hides the two-button row; a null or empty label falls back
        // to the str_confirm string.
        singleButtonLayout.setVisibility(View.VISIBLE);
        doubleButtonLayout.setVisibility(View.GONE);
        if (btnText != null && !"".equals(btnText)) {
            oneComfirmButton.setText(btnText);
        } else {
            oneComfirmButton.setText(R.string.str_confirm);
        }
        return this;
    }

    /**
     * 有两个按钮的提示框
     * @param okBtnText
     * @param cancelBtnText
     * @return
     */
    public AgentCommonDialog setDoubleButton(String okBtnText, final ConfirmListener listener,
                                             String cancelBtnText, final CancelListener cancelListener) {
        // Only one row is visible at a time, so whichever of setSingleButton and setDoubleButton
        // is called last wins.
        doubleButtonLayout.setVisibility(View.VISIBLE);
        singleButtonLayout.setVisibility(View.GONE);

        confirmListener = listener;

        // Each label falls back to its default string, str_confirm or str_cancel, when it is null
        // or empty.
        if (okBtnText != null && !"".equals(okBtnText)) {
            comfirmButton.setText(okBtnText);
        } else {
            comfirmButton.setText(R.string.str_confirm);
        }
        if (cancelBtnText != null && !"".equals(cancelBtnText)) {
            cancelButton.setText(cancelBtnText);
        } else {
            cancelButton.setText(R.string.str_cancel);
        }
        return this;
    }

    /**
     * 内容区域
     * @param view
     * @return
     */
    public AgentCommonDialog setContent(View view){
        // Replaces any view previously placed in the content area instead of adding beside it.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        return this;
    }

    /**
     * 标题
     * @param titleText
     * @return
     */
    public AgentCommonDialog setTitle(String titleText) {
        this.titleText.setText(titleText);
        return this;
    }

    public AgentCommonDialog setSpannedMessage(Spanned spanned) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(spanned);
        return this;
    }

    /**
     * 信息
     * @param message
     * @return
     */
    public AgentCommonDialog setMessage(String message) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(message);
        return this;
    }


    public AgentCommonDialog setDismissOnConfirm(boolean dismissOnConfirm) {
        this.dismissOnConfirm = dismissOnConfirm;
        return this;
    }
    /**
     * 属性比例
     * @param ratio
     */
    public void setWidthRatio(float ratio) {
        // Width is the ratio times the default display's width in pixels, for example 1080 × 0.8 =
        // 864, and the int cast truncates any fraction; height wraps the content.
        Window dialogWindow = dialog.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        p.width = (int) (d.getWidth() * ratio);
        dialogWindow.setAttributes(p);
    }

    /**
     * Shows the dialog without checking whether it is already showing.
     */
    public void show2() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            // With a listener, dismissOnConfirm decides whether to close first, and the listener
            // is always called; without one, the button simply closes the dialog.
            case R.id.btn_comfirm:
                if (confirmListener != null) {
                    if (dismissOnConfirm) {
                        dialog.dismiss();
                    }
                    confirmListener.onClick();
                } else {
                    dialog.dismiss();
                }
                break;
            // The single button only closes the dialog.
            case R.id.btn_oneComfirm:
                dialog.dismiss();
                break;
            case R.id.txt_mobile:
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileText.getText().toString()));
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

    public static interface OneConfirmListener {
    }
}
