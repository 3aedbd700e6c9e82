/*
 * A full-width dialog anchored to the bottom of the screen, holding a non-cyclic wheel of lock
 * durations: a leading "do not lock" text entry followed by 1, 5, 10 and 20. showM(int) takes a
 * value in units of 60 (60, 300, 600 or 1200), preselects the matching entry and shows the dialog.
 * Confirming hands the chosen entry's number to OnSelectListener, or 0 for the first entry. The
 * wheel's selection callback stores the index in dayIndex, which the confirm handler reads. The
 * same callback hides the two unit labels whenever the first entry is chosen. The layout and
 * listeners are built by the one-argument constructor through initView.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class PickerDayTimeDialog extends Dialog {
    private TextView tvCal;
    private TextView tvNext;
    private TextView tvTimeText;
    private TextView tvDay;
    private WheelView day;
    private Context context;
    public OnSelectListener onSelectListener;
    public OnDismissListener onDismissListener;
    /**
     * The wheel entries, in display order. Index 0 is a text label. Every later entry must parse
     * as an integer, because the confirm handler parses it.
     */
    private List<String> mOptionsItems = new ArrayList<>();
    /**
     * The wheel index last reported by the wheel's selection callback; 0 is the "do not lock"
     * entry.
     */
    private int dayIndex = 0;



    public PickerDayTimeDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public PickerDayTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PickerDayTimeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface OnSelectListener {
        void select(int time);
    }

    public interface OnDismissListener {
        void dismiss();
    }

    private void initListener(){
        // Keeps dayIndex in step with the wheel. The unit labels are hidden on the first entry,
        // because that entry has no number.
        day.setOnItemSelectedListener(index -> {
            dayIndex = index;
            if (dayIndex == 0){
                tvTimeText.setVisibility(View.INVISIBLE);
                tvDay.setVisibility(View.INVISIBLE);
            }else {
                tvTimeText.setVisibility(View.VISIBLE);
                tvDay.setVisibility(View.VISIBLE);
            }
        });

        tvCal.setOnClickListener(v ->{
            dismiss();
        });

        tvNext.setOnClickListener(v->{
            if (onSelectListener != null){
                // Index 0 holds a label rather than a number, so it is reported as 0 instead of
                // being parsed. For example, index 3 parses "10" and reports 10.
                if (dayIndex == 0){
                    onSelectListener.select(0);
                }else {
                    onSelectListener.select(Integer.parseInt(mOptionsItems.get(dayIndex)));
                }

            }
            // The dialog closes after confirming, whether or not a select listener is set.
            dismiss();
        });
    }


    public void initView(Context context) {
        this.context = context;
        @SuppressLint("InflateParams")
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_picker_day, null);
        tvCal = inflate.findViewById(R.id.tvCal);
        tvNext = inflate.findViewById(R.id.tvNext);
        tvTimeText = inflate.findViewById(R.id.tvTimeText);
        tvDay = inflate.findViewById(R.id.tvDay);
        // Hidden at first to match the wheel starting on the first entry.
        tvDay.setVisibility(View.INVISIBLE);


        day =  inflate.findViewById(R.id.day);

        day.setCyclic(false);
        day.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        day.setCurrentItem(0);
        day.setLineSpacingMultiplier(3f);
        mOptionsItems.add(MyApplication.getInstance().getString(R.string.action_do_not_lock_screen));
        mOptionsItems.add("1");
        mOptionsItems.add("5");
        mOptionsItems.add("10");
        mOptionsItems.add("20");
        // The adapter uses the same list the confirm handler reads, so wheel positions and list
        // indexes line up.
        day.setAdapter(new ArrayWheelAdapter(mOptionsItems));

        initListener();

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(inflate);
        // setWidth casts the stored context to Activity, so this dialog has to be created with an
        // Activity.
        setWidth(1f);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    public void setWidth(float percent) {
        Window window = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams attributes = window.getAttributes(); // 获取对话框当前的参数值
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = (int) (d.getWidth() * percent);
        // With the full width and Gravity.BOTTOM, the dialog sits along the bottom edge of the
        // screen.
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    public void showM(int time){
        // p stays 0 for any value other than exactly 60, 300, 600 or 1200, including 0, and such
        // values select the first entry. For example, showM(600) sets p to 3, which shows "10".
        int p = 0;
        if (time == 60){
            p = 1;
        }
        if (time == 60*5){
            p = 2;
        }
        if (time == 60*10){
            p = 3;
        }
        if (time == 60*20){
            p = 4;
        }
        if (p == 0){
            tvTimeText.setVisibility(View.INVISIBLE);
            tvDay.setVisibility(View.INVISIBLE);
            day.setCurrentItem(0);
        }else {
            tvTimeText.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.VISIBLE);
            day.setCurrentItem(p);
        }

        show();
    }
}
