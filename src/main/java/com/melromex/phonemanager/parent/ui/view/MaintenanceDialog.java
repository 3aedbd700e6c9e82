/*
 * Builds a confirmation dialog from the dialog_maintenance layout with a title, a message, a fixed
 * HTML tip and two text buttons. Callers chain setData or the listener setters, which return this,
 * and then call show or showM. Either button runs its optional callback and then dismisses the
 * dialog.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class MaintenanceDialog extends Dialog {
    private TextView tvMsg;
    private TextView tvCal;
    private TextView tvNext;
    private TextView tvTitle;
    private TextView tvTipMsg;
    private Context context;
    /**
     * Run by tvCal before dismissal; when null, that button only closes the dialog.
     */
    public OnCancelClickListener onCancelClickListener;
    public OnClickListener onClickListener;

    public MaintenanceDialog setOnCancelListener(OnCancelClickListener listener) {
        onCancelClickListener = listener;
        return this;
    }

    public MaintenanceDialog setOnClickListener(OnClickListener listener){
        onClickListener = listener;
        return this;
    }

    public MaintenanceDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public MaintenanceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public MaintenanceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Shared by all three constructors, so the TextView fields that setData and showM write to are
     * filled before any caller can use them.
     */
    private void initView(Context context)
    {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_maintenance,null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvCal = (TextView) view.findViewById(R.id.tvCal);
        tvTipMsg = (TextView) view.findViewById(R.id.tvTipMsg);
        tvNext = (TextView) view.findViewById(R.id.tvNext);

        // The tip comes from a string resource parsed as HTML, so its markup renders as styled
        // text and is not shown literally.
        Spanned spanned= Html.fromHtml(context.getString(R.string.maintenance_dlg_cplx_html_001));
        tvTipMsg.setText(spanned);

        tvCal.setOnClickListener(v->{
            if(onCancelClickListener!=null)
                onCancelClickListener.click();
            dismiss();
        });

        tvNext.setOnClickListener(v->{
            if(onClickListener!=null)
                onClickListener.click();
            dismiss();
        });

        // An outside tap cancels the dialog without reaching onCancelClickListener, which only
        // tvCal triggers.
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Runs after setContentView; 0.8 gives 80% of the display width, e.g. 864 px on a 1080 px
        // display.
        setWidth(0.8f);
    }

    /**
     * 设置Dialog的宽度
     * @param percent  屏幕百分比
     */
    public void setWidth(float percent) {
        Window window = this.getWindow();
        // The stored context is cast to Activity, so a dialog built with any other context throws
        // here.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (d.getWidth() * percent);
        window.setAttributes(layoutParams);
    }

    /**
     * 取消Dialog监听事件
      */
    public interface OnCancelClickListener {
        void click();
    }

    public interface OnClickListener {
        void click();
    }

    /**
     * Sets both button labels, the title and a plain-text message in one call, returning this for
     * chaining.
     */
    public MaintenanceDialog setData(String next,String cal,String title,String msg)
    {
        tvNext.setText(next);
        tvCal.setText(cal);
        tvTitle.setText(title);
        tvMsg.setText(msg);

        return this;
    }

    /**
     * Same as the String overload but keeps the message's spans, such as text produced by
     * Html.fromHtml.
     */
    public MaintenanceDialog setData(String next,String cal,String title,Spanned msg)
    {
        tvNext.setText(next);
        tvCal.setText(cal);
        tvTitle.setText(title);
        tvMsg.setText(msg);

        return this;
    }


    /**
     * Replaces only the message before showing; the title and buttons keep whatever setData or the
     * layout gave them.
     */
    public void showM(String msg){
        tvMsg.setText(msg);
        show();
    }
}
