/*
 * Shows a bottom-anchored, full-width choice dialog with two checkboxes kept mutually exclusive, a
 * cancel button and a next button. The layout is inflated and the listeners are wired in the
 * one-argument constructor through initView. showM fills in the title and option labels before
 * showing. Next reports to OnSelectListener whether the first option is chosen, then closes the
 * dialog.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

public class ControlDisableDialog extends Dialog {

    private Context context;
    private TextView tvAble, tvDisable, tvCal, tvNext, tvT, tvLocationTip;

    private CheckBox checkBox1, checkBox2;

    public ControlDisableDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    /**
     * Sets the starting selection: true checks only the first box and false checks only the
     * second.
     */
    public ControlDisableDialog initCheckBox(boolean onlyCheckBox1) {
        if (onlyCheckBox1) {
            checkBox1.setChecked(true);
            checkBox2.setChecked(false);
        } else {
            checkBox1.setChecked(false);
            checkBox2.setChecked(true);
        }
        return this;
    }

    public ControlDisableDialog setTip(String text) {
        tvLocationTip.setText(text);
        // Once made visible by this call or by showM, the tip is never hidden again by this class.
        tvLocationTip.setVisibility(View.VISIBLE);
        return this;
    }

    public interface OnSelectListener {
        void select(boolean onlyCheckBox1);
    }

    /**
     * Stays null until setOnClickListener is called; Next then closes the dialog without reporting
     * anything.
     */
    public OnSelectListener onSelectListener;

    public ControlDisableDialog setOnClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    /**
     * 初始化界面控件
     */
    public void initView(Context context) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View mDialogView = inflater.inflate(R.layout.view_control_disable, null);
        tvT = mDialogView.findViewById(R.id.tvT);
        checkBox1 = mDialogView.findViewById(R.id.checkbox1);
        checkBox2 = mDialogView.findViewById(R.id.checkbox2);
        tvCal = mDialogView.findViewById(R.id.tvCal);
        tvLocationTip = mDialogView.findViewById(R.id.tvLocationTip);
        tvNext = mDialogView.findViewById(R.id.tvNext);
        tvAble = mDialogView.findViewById(R.id.tvAble);
        tvDisable = mDialogView.findViewById(R.id.tvDisable);

        initListener();

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(mDialogView);
        setWidth(1f);
    }


    private void initListener() {
        // The click has already toggled the box, so both states are forced again; clicking a box
        // that is already checked leaves it checked, so exactly one box stays selected.
        checkBox1.setOnClickListener(view -> {
            checkBox1.setChecked(true);
            checkBox2.setChecked(false);
        });
        checkBox2.setOnClickListener(view -> {
            checkBox1.setChecked(false);
            checkBox2.setChecked(true);
        });

        tvCal.setOnClickListener(view -> dismiss());
        tvNext.setOnClickListener(view -> {
            if (onSelectListener != null) {
                // The listener gets checkBox1's state, so true means the first option and false
                // means the second.
                if (checkBox1.isChecked()) {
                    onSelectListener.select(true);
                } else {
                    onSelectListener.select(false);
                }
            }
            dismiss();
        });
    }

    /**
     * 设置宽度大小，并显示在底部
     *
     * @param ratio 宽度占比 0-1
     */
    public void setWidth(float ratio) {
        Window window = getWindow();
        // The context saved in initView must be an Activity, or this cast throws.
        Display Windisplay = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The ratio scales the display width, e.g. 1f gives the full width and 0.5f on 1080 pixels
        // gives 540. Gravity BOTTOM keeps the dialog at the bottom of the screen.
        p.width = (int) (Windisplay.getWidth() * ratio);
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
    }

    /**
     * 展示对话框
     */
    public void showM(View view, String title, String able, String disable) {
        tvT.setText(title);
        tvAble.setText(able);
        tvDisable.setText(disable);
        // The location tip is shown only when the title contains this string resource; otherwise
        // its visibility is left as it was.
        if (title.contains(MyApplication.getInstance().getString(R.string.controldisable_dlg_str_001))) {
            tvLocationTip.setVisibility(View.VISIBLE);
        }
        show();
    }

    public ControlDisableDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ControlDisableDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
