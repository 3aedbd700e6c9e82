/*
 * Shows a bottom-anchored wheel picker that lets the user choose an hour and a five-minute step
 * for one of four rest periods, noon start or end and night start or end. The caller must run
 * initView after construction and before showing. initView picks the hour list for the period
 * type, sets the wheels from the current time and wires the listeners. Each wheel change and the
 * confirm button re-run jugdeTime against the other end's time. Confirm hands "HH:mm" to the
 * select listener and closes only when that check passes.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;

public class ElaControlTimePickerDialog extends Dialog {
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvNext;
    private TextView tvCal;
    private TextView tvT; //午休开始午休结束
    private TextView tvTimeError;
    private WheelView day;
    private WheelView hour;
    private WheelView min;
    /**
     * Wheel positions of the current selection; hourTime and minTime hold the matching strings
     * that jugdeTime parses and confirm reports.
     */
    private int hourIndex = 0;
    private int minIndex = 0;
    private int type = 0; // 1 午休开始 2 午休结束 3 夜间休息开始 4夜间休息结束
    /**
     * Read as hour:minute; when empty, or when it parses to zero seconds, no ordering check is
     * made.
     */
    private String oldTime; // 用于比较的另一端时间
    private Context context;
    /**
     * Single label shown on the day wheel; intiTime strips this same string from the incoming time
     * before parsing it.
     */
    private String dayArr[] = new String[]{MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001)};
    /**
     * Twelve minute choices in steps of five, so a stored minute outside these steps falls back to
     * "00".
     */
    private String minArr[] = new String[]{"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    private String hourNoonStart[] = new String[]{"09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19"};
    private String hourNoonEnd[] = new String[]{"09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19"};
    private String hourNightStart[] = new String[]{"20", "21", "22", "23"};
    private String hourNightEnd[] = new String[]{"05", "06", "07", "08", "09"};
    private String hourTime;
    private String minTime;
    /**
     * Hour choices for the active type, replaced in initView; stays empty until then.
     */
    ArrayList<String> mOptionsItems = new ArrayList<>();
    public OnSelectListener onSelectListener;
    /**
     * Registers the callback that only the confirm button fires, after validation passes.
     */
    public void setOnClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Applies the toolDialog style but builds no content; initView must follow before show.
     */
    public ElaControlTimePickerDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.toolDialog);
    }

    /**
     * The hour and minute wheels re-validate on every change so the error text tracks the
     * selection live, while cancel closes without reporting anything.
     */
    private void initListener() {
        hour.setOnItemSelectedListener(index -> {
            try {
                hourIndex = index;
                hourTime = mOptionsItems.get(index);
                if (jugdeTime()){
                    if (type == 1){
                        tvTimeError.setText(R.string.tip_start_time_not_greater_than_end_time_typo);
                    }else {
                        tvTimeError.setText(R.string.tip_end_time_not_less_than_start_time);
                    }
                }else {
                    tvTimeError.setText("");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        min.setOnItemSelectedListener(index -> {
            try {
                minIndex = index;
                minTime = minArr[index];
                if (jugdeTime()){
                    if (type == 1){
                        tvTimeError.setText(R.string.tip_start_time_not_greater_than_end_time_typo);
                    }else {
                        tvTimeError.setText(R.string.tip_end_time_not_less_than_start_time);
                    }
                }else {
                    tvTimeError.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        tvCal.setOnClickListener(v ->{
            dismiss();
        });
    }

    /**
     * With an empty time both wheels go to their first items; otherwise each part is looked up in
     * its list and falls back to index 0 when absent, e.g. "14:05" for type 1 gives hour index 5
     * and minute index 1.
     */
    private void intiTime(String currentTime){
        if (TextUtils.isEmpty(currentTime)){
            hour.setCurrentItem(0);
            min.setCurrentItem(0);
            hourTime = mOptionsItems.get(0);
            minTime = minArr[0];
            return;
        }
        // A non-empty time must contain ':' after this removal, or the split below has no second
        // part.
        String hourAndMinute = currentTime.replace(MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001),"");
        hourTime = hourAndMinute.split(":")[0];
        hourIndex = 0;
        for (int h = 0; h < mOptionsItems.size(); h++) {
            if (mOptionsItems.get(h).equals(hourTime)){
                hourIndex = h;
                break;
            }
        }
        hourTime = mOptionsItems.get(hourIndex);
        hour.setCurrentItem(hourIndex);
        minTime = hourAndMinute.split(":")[1];
        minIndex = 0;
        for (int m = 0; m < minArr.length; m++) {
            if (minArr[m].equals(minTime)){
                minIndex = m;
                break;
            }
        }
        minTime = minArr[minIndex];
        min.setCurrentItem(minIndex);

    }
    /**
     * Returns true when the selection breaks the order against oldTime; only types 1 and 2 are
     * checked, so night times always pass.
     */
    private boolean jugdeTime() {
        if (type > 2) {
            return false;
        }
        int oldTimeInt = 0;
        if (!TextUtils.isEmpty(oldTime)) {
            oldTimeInt = Integer.parseInt(oldTime.split(":")[0]) * 3600 + Integer.parseInt(oldTime.split(":")[1]) * 60;
        }
        // Both sides are converted to seconds since midnight so that a single integer comparison
        // orders them.
        int newTime = Integer.parseInt(hourTime) * 3600 + Integer.parseInt(minTime) * 60;
        if (oldTimeInt != 0) {
            if (type == 1) { //开始时间大于等于结束时间时出错

                // Start must be strictly before the end: with oldTime 12:30 (45000), 12:30 fails
                // and 12:25 (44700) passes.
                return oldTimeInt > newTime ? false : true;
            } else { //结束时间小于等于开始时间时出错
                // End must be strictly after the start: with oldTime 10:00 (36000), 10:00 fails
                // and 10:05 (36300) passes.
                return oldTimeInt < newTime ? false : true;
            }
        }
        return false;
    }


    /**
     * Stores context first because setWidth casts it to an Activity; type must be 1 to 4, since
     * otherwise the hour list stays empty and the first-item lookups in intiTime fail.
     */
    public void initView(Context context, int type, String startTime, String endTime,String currentTime, String oldTime) {
        this.context = context;
        this.type = type;
        this.oldTime = oldTime;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.view_picker_time_fle, null);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        tvT = view.findViewById(R.id.tvT);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        tvTimeError = view.findViewById(R.id.tvTimeError);
        tvTimeError.setVisibility(View.VISIBLE);
        tvTimeError.setText("");
        day = view.findViewById(R.id.day);
        hour = view.findViewById(R.id.hour);
        min = view.findViewById(R.id.min);
        day.setCyclic(false); //是否循环滚动
        hour.setCyclic(true); //是否循环滚动
        min.setCyclic(true); //是否循环滚动
        day.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        day.setCurrentItem(0);
        hour.setLineSpacingMultiplier(3.0f);
        min.setLineSpacingMultiplier(3.0f);
        day.setLineSpacingMultiplier(3.0f);
        // Each type sets the heading and colour and chooses the hour range, e.g. night start
        // offers only 20 to 23.
        switch (type) {
            case 1: //午休开始
                tvT.setText(R.string.label_noon_break_start);
                mOptionsItems = new ArrayList<>(Arrays.asList(hourNoonStart));
                tvT.setTextColor(getContext().getColor(R.color.text_color_green));
                break;
            case 2:  // 午休结束
                tvT.setText(R.string.label_noon_break_end);
                mOptionsItems = new ArrayList<>(Arrays.asList(hourNoonEnd));
                tvT.setTextColor(getContext().getColor(R.color.text_color_og));
                break;
            case 3:  //夜休开始
                tvT.setText(R.string.label_night_rest_start);
                mOptionsItems = new ArrayList<>(Arrays.asList(hourNightStart));
                tvT.setTextColor(getContext().getColor(R.color.text_color_green));
                break;
            case 4:  //夜休结束
                // Only the night-end type makes the day wheel visible, because that time falls on
                // the following day.
                day.setVisibility(View.VISIBLE);
                tvT.setText(R.string.label_night_rest_end);
                mOptionsItems = new ArrayList<>(Arrays.asList(hourNightEnd));
                tvT.setTextColor(getContext().getColor(R.color.text_color_og));
                break;


        }
        // End-time types swap the highlight from the start tab to the end tab.
        if (type == 2 || type == 4) {
            tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
            tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));

        }
        tvT.setPaintFlags(tvT.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Adapters must be in place before intiTime so setCurrentItem indexes real data.
        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));//设置显示数据
        day.setAdapter(new ArrayWheelAdapter(new ArrayList(Arrays.asList(dayArr))));//设置显示数据
        min.setAdapter(new ArrayWheelAdapter(new ArrayList(Arrays.asList(minArr))));//设置显示数据
        intiTime(currentTime);
        initListener();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(1f);
        // Confirm repeats the check, since the initial selection from intiTime was never validated
        // by the wheel listeners.
        tvNext.setOnClickListener(v -> {
            if (jugdeTime()){
                if (type == 1){
                    tvTimeError.setText(R.string.tip_start_time_not_greater_than_end_time_typo);
                }else {
                    tvTimeError.setText(R.string.tip_end_time_not_less_than_start_time);
                }
            }else {
                tvTimeError.setText("");
                if (onSelectListener != null){
                    // Reports zero-padded hour and minute taken from the lists, e.g. "09:05".
                    onSelectListener.select(hourTime + ":" +minTime);
                }
                this.dismiss();
            }


        });


    }


    /**
     * Width is the screen width times percent, e.g. 1080 px at 1f gives 1080; height wraps content
     * and the window sits at the bottom.
     */
    public void setWidth(float percent) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度自适应
        lp.width = (int) (d.getWidth() * percent); // 宽度占屏幕宽度百分之多少
        lp.gravity = Gravity.BOTTOM; // 弹窗位置
        dialogWindow.setAttributes(lp);
    }

    public OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public interface OnDismissListener {
        void dismiss();
    }
    public interface OnSelectListener {
        void select(String time);
    }


    /**
     * Neither of these constructors applies toolDialog; initView is still required before show.
     */
    public ElaControlTimePickerDialog(@androidx.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ElaControlTimePickerDialog(@androidx.annotation.NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
