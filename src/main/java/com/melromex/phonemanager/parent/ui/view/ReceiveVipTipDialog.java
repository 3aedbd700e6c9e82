/*
 * Shows a single-button tip dialog in three variants: a plain message, a reminder to install the
 * child app first, and a success message with an image. Each constructor inflates the layout
 * through initView, so any show method can fill the views straight away. The button calls the
 * optional caller callback and then dismisses. An outside touch also closes the dialog, but
 * without calling the callback. The checkbox row in the layout is hidden for all variants.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class ReceiveVipTipDialog extends Dialog {
    private Context context;
    private ImageView ivImage;
    private TextView tvTitle,tvMsg;
    Button buSub;

    private LinearLayout llCheck;
    public interface OnClickListener {
        void click();
    }
    /**
     * Public, so callers can assign it directly or through the chaining setter; it stays null
     * until one of them does.
     */
    public ReceiveVipTipDialog.OnClickListener onClickListener;
    public ReceiveVipTipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);

    }

    public ReceiveVipTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * This constructor also runs initView, so the show methods find their views.
     */
    public ReceiveVipTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }



    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_tip, null);
        ivImage = view.findViewById(R.id.ivImage);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvMsg = view.findViewById(R.id.tvMsg);
        llCheck = view.findViewById(R.id.llCheck);
        // The row is hidden once at inflation and no show method makes it visible again.
        llCheck.setVisibility(View.GONE);
        buSub = view.findViewById(R.id.btSub);
        CheckBox checkbox = view.findViewById(R.id.checkbox);
        // The callback runs before dismiss, so it executes while the dialog is still on screen.
        buSub.setOnClickListener(view1 -> {
            if(onClickListener != null){
                onClickListener.click();
            }
            dismiss();
        });
        setOnDismissListener((listener) ->{
            dismiss();
        });
        // An outside touch dismisses without calling onClickListener, so the callback fires only
        // from the button.
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(0.8f);
    }

    /**
     * Returns this so calls can chain, for example new
     * ReceiveVipTipDialog(activity).setOnClickListener(listener).show(msg).
     */
    public ReceiveVipTipDialog setOnClickListener(ReceiveVipTipDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * 设置dialog的显示宽度
     *
     * @param percent 要设置的宽度百分比
     */
    public void setWidth(float percent) {
        Window window = getWindow();
        // The cast requires an Activity context. For example, a 1080-pixel-wide display and 0.8
        // give a width of 864 pixels.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度固定
        p.width = (int) (d.getWidth() * percent);    //宽度设置为屏幕宽度的percent
        window.setAttributes(p);
    }

    /**
     * No image is set here, so on a reused instance ivImage keeps what the layout or an earlier
     * showSuccess put there.
     */
    public void show(String msg) {
        tvTitle.setText(R.string.str_tip);
        tvMsg.setText(msg);
        tvMsg.setGravity(Gravity.CENTER);
        buSub.setText(R.string.str_got_it_confirm);
        show();

    }

    /**
     * Both texts come from fixed string resources, so this variant takes no argument.
     */
    public void showNotBind() {
        tvTitle.setText(R.string.tip_please_complete_child_app_install_first);
        tvMsg.setText(R.string.tip_download_child_app_from_market);
        tvMsg.setGravity(Gravity.CENTER);
        buSub.setText(R.string.str_got_it_confirm);
        show();

    }

    /**
     * The success image stays set, so later show or showNotBind calls on the same instance still
     * display it.
     */
    public void showSuccess(String msg) {
        ivImage.setImageResource(R.mipmap.icon_scan_activate_success);
        tvTitle.setText(R.string.msg_congratulations);
        tvMsg.setText(msg);
        tvMsg.setGravity(Gravity.CENTER);
        buSub.setText(R.string.str_got_it_confirm);
        show();

    }
}
