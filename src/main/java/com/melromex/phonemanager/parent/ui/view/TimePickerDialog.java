/*
 * Shows a bottom sheet with two wheels, one for hours 00 to 23 and one for minutes in five-minute
 * steps, and reports the chosen pair to an OnSelectListener. The wheels' selection listeners keep
 * hourIndex and minIndex current. showM sets both wheels and both indices from a text value and
 * then shows the dialog, and the confirm button reads the two indices. Callers must open the
 * dialog through showM rather than show, because confirm uses the activity that only showM stores.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimePickerDialog extends Dialog {
    private TextView tvCal, tvNext;

    private WheelView hour;
    private WheelView min;

    private List<String> mOptionsItems = new ArrayList<>();

    private Context context;

    private int hourIndex = 0;
    private int minIndex = 0;
    private int hourStartIndex = 0;
    private int minStartIndex = 0;

    /**
     * Twelve minute labels where position i stands for i*5 minutes, so showM divides parsed
     * minutes by 5 and confirm looks up labels by minIndex.
     */
    private String[] minArr = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};

    private BaseActivity activity;

    public TimePickerDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public TimePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public TimePickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        hour.setOnItemSelectedListener(index -> hourIndex = index);

        min.setOnItemSelectedListener(index -> minIndex = index);

        tvNext.setOnClickListener(view -> {
            // A choice of zero hours and zero minutes is refused with a toast, and the dialog
            // stays open.
            if (hourIndex == 0 && minIndex == 0){
                activity.showToast(R.string.tip_no_time_set);
                return;
            }
            if (onSelectListener != null) {
                // The hour is sent unpadded, built from its index (index 7 gives "7"), while the
                // minute is sent as its padded label (index 1 gives "05").
                onSelectListener.select(hourIndex + "", minArr[minIndex]);
            }
            dismiss();
        });

        tvCal.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * The wheel and button fields exist only after this runs. setWidth casts the context to
     * Activity, so the context has to be one.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.dialog_time_picker, null);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        hour = view.findViewById(R.id.hour);
        min = view.findViewById(R.id.min);

        // Cyclic wheels wrap around, so scrolling past 23 returns to 00 and scrolling past 55
        // returns to 00.
        hour.setCyclic(true);
        min.setCyclic(true);

        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));

        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        hour.setLineSpacingMultiplier(3);
        min.setLineSpacingMultiplier(3);

        mOptionsItems = new ArrayList<>();
        // Single digits are padded so the labels read "00" to "23" and each label's position
        // equals its hour.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mOptionsItems.add("0" + i);
            } else {
                mOptionsItems.add(i + "");
            }
        }

        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        List<String> list = new ArrayList<>(Arrays.asList(minArr));
        min.setAdapter(new ArrayWheelAdapter(list));

        initListener();

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(1f);
    }


    public void showM(BaseActivity activity,String data) {
        this.activity = activity;
        // data is split on the selectusetime_dlg_str_001 string. The part before it is the hour
        // and is also used as the wheel index, so it must parse as an integer from 0 to 23.
        if (data.contains(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))){
            hour.setCurrentItem(Integer.parseInt(data.split(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))[0]));
            // The index is set directly as well as on the wheel, so confirm sees the preset even
            // if the user never scrolls.
            hourIndex = Integer.parseInt(data.split(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))[0]);
        }else {
            hourIndex = 0;
            hour.setCurrentItem(0);
        }
        if (data.contains(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))
                && data.contains(MyApplication.getInstance().getString(R.string.str_minutes))){
            // The text between the selectusetime_dlg_str_001 and str_minutes strings is the
            // minutes, and dividing by 5 gives the wheel index. "2", the first string, "35", then
            // the second string gives hour index 2 and minute index 7 ("35"). 37 also lands on 7,
            // because integer division drops the remainder.
            min.setCurrentItem(Integer.parseInt(data.split(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))[1].split(MyApplication.getInstance().getString(R.string.str_minutes))[0]) / 5);
            minIndex = Integer.parseInt(data.split(MyApplication.getInstance().getString(R.string.selectusetime_dlg_str_001))[1].split(MyApplication.getInstance().getString(R.string.str_minutes))[0]) / 5;
        }else {
            min.setCurrentItem(0);
            minIndex =0;
        }
        show();
    }

    /**
     * Sets the window width to ratio times the display width (1080 px at 1f gives 1080), wraps the
     * height and pins the window to the bottom edge.
     */
    public void setWidth(float ratio) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio); // 宽度设置为屏幕
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    public interface OnSelectListener {
        void select(String hour, String min);// 选中后回调
    }

    public interface OnDismissListener {
        void dismiss();
    }

    public OnSelectListener onSelectListener;
    public OnDismissListener onDismissListener;

    /**
     * Registers the receiver of confirmed selections. With no listener set, confirm only
     * dismisses.
     */
    public void setOnClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
