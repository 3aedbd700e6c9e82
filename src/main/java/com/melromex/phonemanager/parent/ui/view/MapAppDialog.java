/*
 * Shows a full-width dialog pinned to the bottom of the screen, built from dialog_map_app, where
 * three checkboxes act as one single choice. The chosen index, 0 to 2, is kept in select. Only the
 * confirm view tvNext passes it to the OnSelectListener, while tvCal and an outside tap just
 * dismiss. initView finds the views, wires them through initListener and sizes the window.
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
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

public class MapAppDialog extends Dialog {
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private TextView tvCal;
    private TextView tvNext;
    private Context context;
    /**
     * Index of the checked box; it starts at 0, so confirming without touching any box reports the
     * first option.
     */
    private int select = 0;
    public OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * Receives 0, 1 or 2 for checkbox1, checkbox2 or checkbox3.
     */
    public interface OnSelectListener {
        void select(int select);
    }

    public MapAppDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public MapAppDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public MapAppDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Needs initView to have assigned all five view fields first, since every line here calls a
     * method on one of them.
     */
    private void initListener() {
        checkBox1.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so checking it again here
            // stops a second tap from clearing it; clearing the other two leaves only the tapped
            // box checked.
            checkBox1.setChecked(true);
            checkBox2.setChecked(false);
            checkBox3.setChecked(false);
            select = 0;
        });

        checkBox2.setOnClickListener(v -> {
            checkBox1.setChecked(false);
            checkBox2.setChecked(true);
            checkBox3.setChecked(false);
            select = 1;
        });
        checkBox3.setOnClickListener(v -> {
            checkBox1.setChecked(false);
            checkBox2.setChecked(false);
            checkBox3.setChecked(true);
            select = 2;
        });
        tvCal.setOnClickListener(v -> dismiss());
        // The listener receives the last chosen index before the dialog closes.
        tvNext.setOnClickListener(v -> {
            if (onSelectListener != null)
                onSelectListener.select(select);
            dismiss();
        });
    }

    public void initView(Context context) {
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_map_app, null);

        checkBox1 = (CheckBox) view.findViewById(R.id.checkbox1);
        checkBox2 = (CheckBox) view.findViewById(R.id.checkbox2);
        checkBox3 = (CheckBox) view.findViewById(R.id.checkbox3);
        tvCal = (TextView) view.findViewById(R.id.tvCal);
        tvNext = (TextView) view.findViewById(R.id.tvNext);

        initListener();

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(view);
        // 1.f spans the whole display width, and setWidth also anchors the window to the bottom
        // edge.
        setWidth(1.f);
    }

    /**
     * 设置Dialog的宽度
     *
     * @param percent 屏幕百分比
     */
    public void setWidth(float percent) {
        Window window = getWindow();
        // The stored context is cast to Activity, so any other context makes this line throw.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (d.getWidth() * percent);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    public void showM() {
        show();
    }
}
