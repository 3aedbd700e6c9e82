/*
 * A full-width dialog at the bottom of the screen with two checkboxes that combine into a weekday
 * choice code: 1 for the checkbox2 view alone, 2 for the checkbox1 view alone, and 3 for both.
 * Pressing submit with neither box checked shows a toast and keeps the dialog open. Otherwise the
 * code goes to OnClickListener and the dialog closes. showM(Activity) records the activity that
 * the toast helpers use, so the dialog needs to be opened through showM before a toast can appear.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.annotation.SuppressLint;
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
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class PromisePickerDayDialog extends Dialog {
    private TextView tvCal;
    private TextView tvSub;
    private CheckBox checkBox;
    private CheckBox checkBox1;
    /**
     * Holds the last submitted code. It is reassigned on each successful submit, before the
     * listener runs.
     */
    private int type = 0;
    private Context context;
    private Activity activity;
    private PromisePickerDayDialog.OnClickListener onClickListener;


    public interface OnClickListener{
        void onClick(int type);
    }

    public PromisePickerDayDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public PromisePickerDayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PromisePickerDayDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener(){
        tvCal.setOnClickListener(v ->{
            dismiss();
        });

        tvSub.setOnClickListener(v->{
            // The both-checked case is tested first, so it wins before the single-box cases are
            // considered.
            if (checkBox.isChecked() && checkBox1.isChecked()){
                type = 3;
                // 周一到周日
            }else if (!checkBox.isChecked() && checkBox1.isChecked()){
                type = 2;
                // 周末
            }else if (checkBox.isChecked() && !checkBox1.isChecked()){
                type = 1;
                // 周一到周五
            }
            else {
                showToast(R.string.tip_please_select_execute_weekday);
                // Returning here skips both the callback and dismiss, leaving the dialog open for
                // another attempt.
                return;
            }
            if (onClickListener != null){
                onClickListener.onClick(type);
            }
            dismiss();
        });
    }


    public void initView(Context context) {
        this.context = context;
        @SuppressLint("InflateParams")
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_promise_picker_day, null);
        tvSub = inflate.findViewById(R.id.tvSub);
        tvCal = inflate.findViewById(R.id.tvCal);
        // The field checkBox holds the checkbox2 view and checkBox1 holds the checkbox1 view, so
        // code 1 means the checkbox2 view alone.
        checkBox = inflate.findViewById(R.id.checkbox2);
        checkBox1 = inflate.findViewById(R.id.checkbox1);

        initListener();

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(inflate);
        // setWidth(1f) spans the full display width. It casts the context to Activity.
        setWidth(1f);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public void setWidth(float percent) {
        Window window = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams attributes = window.getAttributes(); // 获取对话框当前的参数值
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = (int) (d.getWidth() * percent);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    public void showM(Activity activity){
        this.activity = activity;
        show();
    }

    public void showToast(int strID) {
        // The activity is the one recorded by showM. If that activity has been destroyed, no toast
        // is shown.
        if (!activity.isDestroyed()){
            showToast(activity.getString(strID), Toast.LENGTH_SHORT);
        }
    }

    public void showToast(String s) {
        if (!activity.isDestroyed()){
            showToast(s, Toast.LENGTH_SHORT);
        }
    }

    public void showToast(String s, int time) {
        // The toast is posted to the activity's UI thread, so callers on any thread can use this
        // method.
        activity.runOnUiThread(() -> {
            // The toast is created with empty text, and its view is then replaced by a custom
            // layout whose text view carries the message.
            Toast toast = Toast.makeText(activity, "", time);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.view_toast, null);
            TextView textView = inflate.findViewById(R.id.tvMassage);
            textView.setText(s);
            toast.setView(inflate);
            toast.show();
        });

    }
}
