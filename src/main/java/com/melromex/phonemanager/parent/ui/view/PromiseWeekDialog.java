/*
 * A full-width dialog at the bottom of the screen for picking which part of the week applies. Two
 * checkboxes combine into a code: 1 for the first box alone, 2 for the second box alone, and 3 for
 * both. showM(Activity, String) records the activity used by the toast helpers, preticks the boxes
 * by matching the given text against three weekday labels, and then shows the dialog. Each label
 * preticks exactly the boxes that submit as its code: Monday-to-Friday gives 1, Saturday-to-Sunday
 * gives 2, and Monday-to-Sunday gives 3. Submitting with no box ticked shows a toast and keeps the
 * dialog open. Otherwise the code goes to OnClickListener and the dialog is dismissed.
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
import com.melromex.phonemanager.parent.constant.MyApplication;

public class PromiseWeekDialog extends Dialog {
    private TextView tvCal;
    private TextView tvSub;
    private CheckBox checkBox;
    private CheckBox checkBox1;
    /**
     * Holds the last submitted code. It is overwritten on each successful submit, before the
     * listener is called.
     */
    private int type = 0;
    private Context context;
    private Activity activity;
    private OnClickListener onClickListener;


    public interface OnClickListener{
        void onClick(int type);
    }

    public PromiseWeekDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public PromiseWeekDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PromiseWeekDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener(){
        tvCal.setOnClickListener(v ->{
            dismiss();
        });

        tvSub.setOnClickListener(v->{
            // The both-ticked case is checked first, so the single-box branches only see the cases
            // where one box is ticked.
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
                // Returning here skips the callback and dismiss, so the user can tick a box and
                // submit again.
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
                .inflate(R.layout.dialog_promise_week, null);
        tvSub = inflate.findViewById(R.id.tvSub);
        tvCal = inflate.findViewById(R.id.tvCal);
        // checkBox is the first box (code 1 on its own) and checkBox1 is the second box (code 2 on
        // its own).
        checkBox = inflate.findViewById(R.id.checkbox);
        checkBox1 = inflate.findViewById(R.id.checkbox1);

        initListener();

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(inflate);
        // setWidth casts the context to Activity, so the dialog must be created with an Activity.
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

    public void showM(Activity activity, String weekText){
        this.activity = activity;
        // The labels are read from the application's resources on each call. Text that matches
        // none of them leaves both boxes as they were, so a previous choice or the layout default
        // carries over.
        if (MyApplication.getInstance().getString(R.string.label_monday_to_friday).equals(weekText)){
            checkBox.setChecked(true);
            checkBox1.setChecked(false);
        }else if (MyApplication.getInstance().getString(R.string.label_saturday_to_sunday).equals(weekText)){
            checkBox.setChecked(false);
            checkBox1.setChecked(true);
        }else if (MyApplication.getInstance().getString(R.string.label_monday_to_sunday).equals(weekText)){
            checkBox.setChecked(true);
            checkBox1.setChecked(true);
        }
        // show() runs after the boxes are set, so the dialog opens with them already ticked.
        show();
    }

    public void showToast(int strID) {
        // The activity comes from showM. If that activity has been destroyed, no toast is shown.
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
        // The toast is posted to the activity's UI thread, so this method can be called from any
        // thread.
        activity.runOnUiThread(() -> {
            // The empty text is replaced by the custom view below, whose text view carries the
            // message.
            Toast toast = Toast.makeText(activity, "", time);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.view_toast, null);
            TextView textView = inflate.findViewById(R.id.tvMassage);
            textView.setText(s);
            toast.setView(inflate);
            toast.show();
        });

    }
}
