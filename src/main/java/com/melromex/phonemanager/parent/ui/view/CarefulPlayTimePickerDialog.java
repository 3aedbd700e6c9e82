/*
 * Bottom-anchored dialog for choosing a start and an end time as "HH:mm" text, where the end time
 * may carry a next-day prefix. initView builds the hour, minute and day wheels and the two time
 * fields. Tapping a field switches mType between start (0) and end (1) editing and loads that
 * field's text into the wheels through intiTime. Wheel listeners write the selection back into
 * whichever field is being edited. The next button first moves from start to end editing, then
 * validates with jugdeTime and passes both strings to onSelectListener before dismissing; initView
 * must run before the dialog is shown, since every view field is assigned there.
 */
package com.melromex.phonemanager.parent.ui.view;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.DateUtils;
import app.util.Logger;

public class CarefulPlayTimePickerDialog extends Dialog {

    private TextView tvCal,tvNext;
    private TextView tvStartTime,tvEndTime,tvTimeError;
    /**
     * Holds 0 while the start field is being edited and 1 while the end field is. It is set by
     * initView and the two field click handlers, and read by every wheel listener and by the next
     * button.
     */
    private int mType;
    private WheelView day, hour, min;//滚轮
    private Context context;
    /**
     * Labels of the day wheel. Index 1 marks an end time on the following day, and its text is the
     * prefix added to or stripped from the end field.
     */
    private String[] dayArr = new String[]{MyApplication.getInstance().getString(R.string.studyenglish_act_str_001), MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001)};
    /**
     * Wheel positions kept in step with the wheels. dayIndex changes only in the day listener and
     * in intiTime when the prefix is found.
     */
    private int dayIndex = 0,hourIndex = 0,minIndex = 0;
    /**
     * Text of the selected hour and minute, joined as hourTime + ":" + minTime whenever a field is
     * rewritten.
     */
    private String hourTime,minTime;
    /**
     * Minutes in five-minute steps, so a loaded time whose minutes are not a multiple of five
     * falls back to index 0.
     */
    private String[] minArr = new String[]{"00","05","10","15","20","25","30","35","40","45","50","55"};
    /**
     * Hour wheel items "00" to "24", filled by initView. Index 24 is only ever paired with minute
     * "00" by the wheel listeners.
     */
    ArrayList<String> mOptionsItems = new ArrayList<>();
    private TextView tvT;
    public CarefulPlayTimePickerDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
    }

    public CarefulPlayTimePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CarefulPlayTimePickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        // Changing the day only rewrites the end field, and the prefix is added when the index is
        // above 0.
        day.setOnItemSelectedListener((OnItemSelectedListener) index -> {
            try {
                dayIndex = index;
                if (mType == 1) {
                    tvEndTime.setText((dayIndex>0?MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001):"")+  hourTime + ":" + minTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // Selecting hour 24 forces the minute wheel back to "00", so picking "24" while "30" is
        // shown yields "24:00".
        hour.setOnItemSelectedListener((OnItemSelectedListener) index -> {
            try {
                hourIndex = index;
                hourTime = mOptionsItems.get(index);
                if (hourIndex == 24) {
                    min.setCurrentItem(0);
                    minIndex = 0;
                    minTime = minArr[minIndex];
                }
                if(mType==0){
                    tvStartTime.setText(hourTime + ":" + minTime);
                }else{
                    tvEndTime.setText((dayIndex>0?MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001):"")+  hourTime + ":" + minTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        min.setOnItemSelectedListener((OnItemSelectedListener) index -> {
            try {
                // Moving the minute wheel while hour 24 is selected drops the hour to 23, so
                // scrolling to "30" yields "23:30" rather than "24:30".
                if (hourIndex == 24) {
                    hour.setCurrentItem(23);
                    hourIndex = 23;
                    hourTime = mOptionsItems.get(hourIndex);
                }
                Logger.logDebug("CCCCCCCCCCCC", "index:" + index);
                minIndex = index;
                minTime = minArr[minIndex];
                if(mType==0){
                    tvStartTime.setText(hourTime + ":" + minTime);
                }else{
                    tvEndTime.setText((dayIndex>0?MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001):"")+  hourTime + ":" + minTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        tvCal.setOnClickListener(v -> dismiss());
    }
    /**
     * Positions the wheels from a field's text. Empty text selects "00:00"; otherwise the next-day
     * prefix is removed and the text is split on ":". Text without a colon throws
     * ArrayIndexOutOfBoundsException at the minute lookup.
     */
    private void intiTime(String time){
        if(TextUtils.isEmpty(time)){
            hour.setCurrentItem(0);
            min.setCurrentItem(0);
            hourTime = mOptionsItems.get(0);
            minTime = minArr[0];
        }else {
            // When the prefix is present, dayIndex becomes 1 and the day wheel moves to its second
            // item; without it, both keep their previous values.
            if(time.contains(MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001))){
                dayIndex = 1;
                time = time.replace(MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001),"");
                day.setCurrentItem(1);
            }
            hourTime = time.split(":")[0];
            // Each mismatch resets hourIndex to 0 until a match breaks the loop. An hour written
            // as "7" therefore ends at 0, while "07" ends at 7.
            for (int i=0;i<mOptionsItems.size();i++){
                if(mOptionsItems.get(i).equals(hourTime)){
                    hourIndex = i;
                    break;
                }else{
                    hourIndex = 0;
                }
            }
            hour.setCurrentItem(hourIndex);
            hourTime = mOptionsItems.get(hourIndex);
            minTime = time.split(":")[1];
            // Minutes use the same fallback: "07:30" gives index 6, while "07:32" matches nothing
            // and becomes "00".
            for (int i=0;i<minArr.length;i++){
                if(minArr[i].equals(minTime)){
                    minIndex = i;
                    break;
                }else{
                    minIndex = 0;
                }
            }
            min.setCurrentItem(minIndex);
            minTime = minArr[minIndex];
        }
    }
    /**
     * Returns true and shows a message in tvTimeError when the period is invalid, and returns
     * false when it is valid; only the same-day path clears the message. Both times are read from
     * the field texts through DateUtils.toMillis, with the prefix removed from the end time first.
     */
    private boolean jugdeTime(){
       // An end field equal to the label_next_day_00_00 string is rejected before any parsing.
       if(MyApplication.getInstance().getString(R.string.label_next_day_00_00).equals(tvEndTime.getText().toString())){
            tvTimeError.setText(R.string.tip_time_period_config_incorrect_please_reconfig);
            return true;
        }else{
            long starTime = DateUtils.toMillis(tvStartTime.getText().toString());
            long err = DateUtils.toMillis(tvEndTime.getText().toString().replace(MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001),""));
            // For a next-day end, the end clock time must be strictly earlier than the start.
            // Start 22:00 with next-day 06:00 passes, but with next-day 22:00 it fails.
            if(dayIndex==1){
                if(starTime<=err){
                    tvTimeError.setText(R.string.tip_time_period_config_incorrect_please_reconfig);
                    return true;
                }
                return false;
            }else {
                // On the same day the start must be strictly earlier than the end. Only the
                // wording of the message depends on which field is being edited.
                if(mType==0){
                    if(starTime>=err){
                        tvTimeError.setText(R.string.tip_start_time_not_later_than_end_time);
                        return true;
                    }
                }else if(mType==1){
                    if(starTime>=err){
                        tvTimeError.setText(R.string.tip_end_time_not_earlier_than_start_time);
                        return true;
                    }
                }
            }

            tvTimeError.setText("");
            return false;
        }
    }
    /**
     * Builds the content view and must be called before show. type picks which field is edited
     * first, and startTime and endTime are shown as given. The context must be an Activity,
     * because setWidth casts it.
     */
    public void initView(Context context, int type,String startTime,String endTime) {
        this.context = context;
        this.mType = type;
        View view = LayoutInflater.from(context).inflate(R.layout.view_picker_time_fle, null);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        tvTimeError = view.findViewById(R.id.tvTimeError);
        tvTimeError.setVisibility(View.VISIBLE);
        tvTimeError.setText("");
        //时间选择器
        day = (WheelView) view.findViewById(R.id.day);
        hour = (WheelView) view.findViewById(R.id.hour);
        min = (WheelView) view.findViewById(R.id.min);
        day.setVisibility(View.GONE);
        day.setCyclic(false);
        hour.setCyclic(true);
        min.setCyclic(true);
        day.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));// 设置选中项文字颜色
        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));// 设置选中项文字颜色
        //设置默认选中项
        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        day.setCurrentItem(0);
        day.setLineSpacingMultiplier(3);
        hour.setLineSpacingMultiplier(3);//设置间距倍数
        min.setLineSpacingMultiplier(3);//设置间距倍数
        // Hours 0 to 24 get a leading zero below 10, giving "00" to "24" to match the "HH" text
        // that intiTime searches for.
        for(int i=0;i<25;i++){
            mOptionsItems.add((i<10? "0" : "") + i);
        }
        //选项1
        day.setAdapter(new ArrayWheelAdapter(new ArrayList(Arrays.asList(dayArr))));
        //选项2
        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        //选项3
        min.setAdapter(new ArrayWheelAdapter(new ArrayList(Arrays.asList(minArr))));
        TextView title = view.findViewById(R.id.tvT);
        tvT = title;
        // Switching to start editing hides the day wheel and loads the start text into the wheels.
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mType = 0;
                title.setText(R.string.str_start);
                day.setVisibility(View.GONE);
                tvT.setTextColor(getContext().getColor(R.color.text_color_green));
                tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg,null));
                tvEndTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
                tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o,null));
                tvStartTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
                intiTime(tvStartTime.getText().toString());
            }
        });

        // Switching to end editing shows the day wheel so the next-day prefix can be chosen, then
        // loads the end text.
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mType = 1;
                title.setText(R.string.str_end);
                day.setVisibility(View.VISIBLE);
                tvT.setTextColor(getContext().getColor(R.color.text_color_og));
                tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg,null));
                tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));

                tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o,null));
                tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
                intiTime(tvEndTime.getText().toString());
            }
        });
        //显示开始时间或者结束时间
        if (mType == 0) {
            // The wheels are positioned from the startTime argument itself, so it does not matter
            // that the fields are filled afterwards.
            title.setText(R.string.str_start);
            intiTime(startTime);
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            tvT.setTextColor(getContext().getColor(R.color.text_color_green));
        } else {
            // In end mode the day wheel is shown and the wheels load from endTime, so a prefixed
            // endTime preselects the second day item.
            title.setText(R.string.str_end);
            day.setVisibility(View.VISIBLE);
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            intiTime(endTime);
            tvT.setTextColor(getContext().getColor(R.color.text_color_og));

            tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg,null));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
            tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o,null));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
        }
        tvT.setPaintFlags(tvT.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Listeners are attached only after the wheels have their starting positions.
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setWidth(1);
        // In start mode the button only moves on to end editing by triggering the end field's
        // click handler. In end mode an invalid period keeps the dialog open, and a valid one
        // hands both field texts, prefix included, to onSelectListener before dismissing.
        tvNext.setOnClickListener((view1)->{
            if(mType==0){
                tvEndTime.performClick();
            }else {
                if(jugdeTime()){
                    return;
                }
                tvTimeError.setText("");
                if (null != onSelectListener) {
                    onSelectListener.select(tvStartTime.getText().toString(),tvEndTime.getText().toString());
                }
                dismiss();
            }

        });
    }

    /**
     * Receives the chosen start and end texts. When it is null, a valid selection just closes the
     * dialog.
     */
    public OnSelectListener onSelectListener;
    public void setOnClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void select(String startTime,String endTime);
    }
    public OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void dismiss();
    }

    /**
     * 设置窗口宽度
     */
    public void setWidth(float parentWndRatio){
        // Sizes the window to parentWndRatio times the display width, with wrap-content height,
        // and pins it to the bottom; initView passes 1 for full width. It relies on context having
        // been set by initView.
        Window dialogWindow = getWindow();
        Display display =((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int)(display.getWidth()*parentWndRatio);

        // 设置显示位置
        p.gravity= Gravity.BOTTOM;
        dialogWindow.setAttributes(p);
    }

    /**
     * Makes the day wheel visible whatever the mode; it can only be used after initView.
     */
    public void showDay() {
        day.setVisibility(View.VISIBLE);
    }

}
