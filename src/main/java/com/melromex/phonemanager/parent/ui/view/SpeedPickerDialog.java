/*
 * Offers a full-width sheet at the bottom of the screen with a cyclic wheel of speed values, and
 * reports the chosen value through OnSelectListener. initView inflates the layout, styles the
 * wheel, wires the cancel and confirm buttons and sizes the window. setType then fills the shared
 * items list and the wheel adapter, and setOnClickListener stores the callback. Both must be
 * called before the user confirms, since confirm reads items at the wheel's index and calls the
 * listener directly.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedPickerDialog extends Dialog {


    public interface OnSelectListener {
        void select(int value);
    }

    public interface OnDismissListener {
        void dismiss();
    }

    private TextView tvCal;
    private TextView tvNext;
    private TextView tvType;
    private WheelView wvSpeed;
    private Context context;
    public OnSelectListener onSelectListener;
    private boolean isStart = true;
    /**
     * Backs the confirm lookup, and a copy of it backs the wheel adapter, so wheel index i maps to
     * items.get(i).
     */
    List<Integer> items = new ArrayList<>();

    public SpeedPickerDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SpeedPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public SpeedPickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initListener() {
        tvCal.setOnClickListener(view -> dismiss());
        tvNext.setOnClickListener(view -> {
            // If setType was never called, items is empty and get throws. A listener that was
            // never set throws NullPointerException.
            onSelectListener.select(items.get(wvSpeed.getCurrentItem()));
            dismiss();
        });
    }

    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_speed_picker, null);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        tvType = view.findViewById(R.id.tvType);
        wvSpeed = view.findViewById(R.id.wvSpeed);

        wvSpeed.setCyclic(true);
        wvSpeed.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        wvSpeed.setCurrentItem(0);
        wvSpeed.setLineSpacingMultiplier(3);

        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(1);
    }

    public SpeedPickerDialog setOnClickListener(OnSelectListener onClickListener) {
        this.onSelectListener = onClickListener;
        return this;
    }

    /**
     * Type 0 lists 3 to 20, and any other type lists 30 to 200 in steps of 10, 18 entries each.
     * Values are appended to items. The wheel then starts on index 5, which is 8 for type 0 and 80
     * otherwise.
     */
    public SpeedPickerDialog setType(int type) {
        if (type == 0) {
            for (int i = 3; i <= 20; i++) {
                items.add(i);
            }
            tvType.setText(R.string.label_minutes_per_km);
        } else {
            for (int i = 3; i <= 20; i++) {
                items.add(i * 10);
            }
            tvType.setText(R.string.str_item_per_minute);
        }
        // The adapter receives its own copy of items, so later changes to items reach the wheel
        // only when setType installs a new adapter.
        wvSpeed.setAdapter(new ArrayWheelAdapter(new ArrayList(items)));
        wvSpeed.setCurrentItem(5);
        return this;
    }

    //按屏幕宽度的比例设置dialog宽度，并显示在底部
    public void setWidth(float ratio) {
        Window dialogWindow = this.getWindow();
        // The context stored by initView must be an Activity for this cast to succeed.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio); //宽度设置为屏幕宽度乘以比例
        // With ratio = 1 the dialog spans the full screen width and sits at the bottom edge.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }


}
