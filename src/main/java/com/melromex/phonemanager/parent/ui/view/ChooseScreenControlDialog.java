/*
 * A bottom-sheet dialog for picking one start/end time segment, using an hour wheel (00–24), a
 * five-minute wheel and a today/next-day wheel. initView builds everything and must run before
 * show(); the start and end labels switch which end the wheels edit, and each wheel change
 * rewrites the active label from the shared hourTime, minTime and dayIndex. jugdeTime reads both
 * labels back, checks their order and checks for overlap with the other segments passed to
 * setPlayTime. Next first moves from start to end, then reports both label texts through
 * OnSelectListener once the check passes.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.DateUtils;
import app.util.Logger;

public class ChooseScreenControlDialog extends Dialog {
    private TextView tvCal, tvT, tvNext, tvStartTime, tvEndTime, tvTimeError;
    private WheelView day, hour, min;
    // 确定点击事件
    public OnSelectListener onSelectListener;
    public OnDismissListener onDismissListener;
    private Context context;

    public interface OnSelectListener {
        void select(String hourStr, String minStr);
    }

    public interface OnDismissListener {
        void dismiss();
    }

    public ChooseScreenControlDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
    }

    public ChooseScreenControlDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChooseScreenControlDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnClickListener(OnSelectListener onClickListener) {
        onSelectListener = onClickListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Selected row of the day wheel: 0 is today, 1 is the next day; while it is 1, the end label
     * gets the next-day prefix.
     */
    private int dayIndex = 0;
    private int hourIndex = 0;
    private int minIndex = 0;
    /**
     * 0 while the wheels edit the start label, 1 while they edit the end label.
     */
    private int mType = 0;
    /**
     * Index in playTime of the segment being edited; jugdeTime skips it so a segment is not
     * compared with itself.
     */
    private int position;
    /**
     * hourTime and minTime hold the strings shown on the hour and minute wheels and make up the
     * active label's text.
     */
    private String hourTime, minTime,oldTime;
    private String[] days = {MyApplication.getInstance().getString(R.string.str_today), MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001)};
    /**
     * Minutes move in five-minute steps, so a stored minute that is not a multiple of 5 falls back
     * to index 0 ("00") in intiTime.
     */
    private String[] minArr = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    ArrayList<String> mOptionsItems = new ArrayList<>();
    private List<SegmentEntity> playTime = new ArrayList<>();

    /**
     * Supplies the other segments for the overlap check; call it before the wheels move, since
     * jugdeTime reads playTime on every change.
     */
    public void setPlayTime(List<SegmentEntity> playTime, int position) {
        this.playTime = playTime;
        this.position = position;
    }

    /**
     * type picks which label receives time (0 start, 1 end); oldTime fills the other label, and an
     * empty value shows "00:00". The context is kept and cast to Activity by setWidth, so it must
     * be an Activity.
     */
    public void initView(Context context,int type,  String time,String oldTime) {
        Logger.logDebug("BBBBBBBBB","time:"+time+",oldTime:"+oldTime);
        this.context = context;
        mType = type;
        this.oldTime = oldTime;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.view_picker_time_fle, null);
        tvT = inflate.findViewById(R.id.tvT);
        tvStartTime = inflate.findViewById(R.id.tvStartTime);
        tvEndTime = inflate.findViewById(R.id.tvEndTime);
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                mType = 0;
                tvT.setText(R.string.str_start);
                // Start times have no next-day option, so the day wheel is hidden while the start
                // is edited.
                day.setVisibility(View.GONE);
                tvT.setTextColor(getContext().getColor(R.color.text_color_green));
                tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
                tvEndTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
                tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
                tvStartTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
                // Moves the wheels to the time already shown on the start label, so they match the
                // label being edited.
                intiTime(tvStartTime.getText().toString());
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                mType = 1;
                tvT.setText(R.string.str_end);
                day.setVisibility(View.VISIBLE);
                tvT.setTextColor(getContext().getColor(R.color.text_color_og));
                tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
                tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
                tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
                tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
                intiTime(tvEndTime.getText().toString());

            }
        });
        // The selected label gets the app-colored background and text; with type 0 the layout's
        // default styling stays in place.
        if (type == 0) {
            tvT.setText(R.string.str_start);
            tvStartTime.setText(TextUtils.isEmpty(time) ? "00:00" : time);
            tvEndTime.setText(TextUtils.isEmpty(oldTime) ? "00:00" : oldTime);
            tvT.setTextColor(getContext().getColor(R.color.text_color_green));
        } else {
            tvT.setText(R.string.str_end);
            tvStartTime.setText(TextUtils.isEmpty(oldTime) ? "00:00" : oldTime);
            tvEndTime.setText(TextUtils.isEmpty(time) ? "00:00" : time);
            tvT.setTextColor(getContext().getColor(R.color.text_color_og));
            tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
            tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
        }
        // 添加下划线
        tvT.setPaintFlags(tvT.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCal = inflate.findViewById(R.id.tvCal);
        tvNext = inflate.findViewById(R.id.tvNext);
        tvTimeError = inflate.findViewById(R.id.tvTimeError);
        tvTimeError.setVisibility(View.VISIBLE);
        tvTimeError.setText("");

        day = inflate.findViewById(R.id.day);
        hour = inflate.findViewById(R.id.hour);
        min = inflate.findViewById(R.id.min);
        // 不循环滚动
        day.setCyclic(false);
        hour.setCyclic(true);
        min.setCyclic(true);
        day.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        day.setCurrentItem(0);
        hour.setLineSpacingMultiplier(3f);
        min.setLineSpacingMultiplier(3f);
        day.setLineSpacingMultiplier(3f);

        // Fills the hour list with 25 entries, "00" through "24", so an end of 24:00 can be
        // picked; the hour listener pins the minutes to "00" when 24 is chosen.
        for (int x = 0; x < 25; x++) {
            mOptionsItems.add((x < 10 ? "0" : "") + x);
        }
        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        day.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(days))));
        min.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(minArr))));
        // Positions the wheels on the incoming time before the listeners are attached, so this
        // setup fires no label updates.
        intiTime(time);


        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // setContentView comes before setWidth so the window attributes are applied to the dialog
        // once its content is in place.
        setContentView(inflate);
        setWidth(1f);
        tvNext.setOnClickListener(v -> {
            // In start mode Next does not confirm; it switches to end mode by clicking the end
            // label.
            if (mType == 0){
                tvEndTime.performClick();
                return;
            }
            // jugdeTime returns true when the segment is invalid, and it has already written the
            // reason into tvTimeError, so the dialog stays open.
            if (jugdeTime()){
                return;
            }
            tvTimeError.setText("");
            if (onSelectListener != null) {
                onSelectListener.select(tvStartTime.getText().toString(), tvEndTime.getText().toString());
            }
            dismiss();
        });
    }

    @SuppressLint("SetTextI18n")
    private void initListener() {
        day.setOnItemSelectedListener(i -> {
            try {
                // Only the end label carries a day prefix, so a day change in start mode just
                // records the index.
                dayIndex = i;
                if (mType==1)
                tvEndTime.setText((dayIndex > 0 ? MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001) : "") + hourTime + ":" + minTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        hour.setOnItemSelectedListener(i -> {
            try {
                hourIndex = i;
                hourTime = mOptionsItems.get(hourIndex);
                // 24 is only valid as 24:00, so choosing it snaps the minute wheel and minTime
                // back to "00".
                if (hourIndex == 24) {
                    min.setCurrentItem(0);
                    minIndex = 0;
                    minTime = minArr[minIndex];
                }
                if (mType == 0)
                    tvStartTime.setText(hourTime + ":" + minTime);
                else
                tvEndTime.setText((dayIndex > 0 ? MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001) : "") + hourTime + ":" + minTime);
                // The check runs after the label is rewritten, so it sees the new value; a valid
                // result clears any earlier error.
                if (jugdeTime()) return;
                tvTimeError.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        min.setOnItemSelectedListener(i -> {
            try {
                if (!jugdeTime()) {
                    tvTimeError.setText("");
                }


                // With 24 selected, moving the minutes would give a time past 24:00, so the hour
                // drops to 23; for example 24:00 with minute "30" becomes 23:30.
                if (hourIndex == 24) {
                    hour.setCurrentItem(23);
                    hourIndex = 23;
                    hourTime = mOptionsItems.get(hourIndex);
                }
                minIndex = i;
                minTime = minArr[minIndex];
                if (mType == 0)
                    tvStartTime.setText(hourTime + ":" + minTime);
                else
                tvEndTime.setText((dayIndex > 0 ? MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001) : "") + hourTime + ":" + minTime);

            } catch (Exception e) {
                e.printStackTrace();

            }
        });
        tvCal.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Returns true and writes a message to tvTimeError when the segment is invalid. Both labels
     * are converted to seconds with DateUtils.parseTimeToSeconds; the next-day prefix is removed
     * from the end text before parsing.
     */
    private boolean jugdeTime() {
        long startTime = DateUtils.parseTimeToSeconds(tvStartTime.getText().toString());
        long endTime = DateUtils.parseTimeToSeconds(tvEndTime.getText().toString().replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), ""));
        // When dayIndex is 1, the order check is skipped, because the end falls on the next day and is
        // always later than the start. The end is moved a day later for the overlap check.
        if (dayIndex == 1) {
            // Example: start 22:00 is 79200 s and an end of next day 01:00 is 3600 + 86400 = 90000
            // s, so the end comes after the start in the overlap test.
            endTime += 24 * 3600;
        } else {
            if (mType == 0) {
                // An equal start and end is rejected as well, so a segment always lasts at least
                // one five-minute step.
                if (startTime >= endTime) {
                    tvTimeError.setText(R.string.tip_start_time_not_later_than_end_time);
                    return true;
                }
            } else {
                if (startTime >= endTime) {
                    tvTimeError.setText(R.string.tip_start_time_not_later_than_end_time);
                    return true;
                }
            }
        }
            if (playTime.size()>0)
            {
                Logger.logVerbose("VVVVVVVVV","startTime:"+startTime+",endTime:"+endTime);
                boolean isCross =false;
                for (int i = 0;i < playTime.size()-1;i++)
                {
                    // Segments with an empty begin or end time are left out of the comparison.
                    if (position!=i&&!TextUtils.isEmpty(playTime.get(i).beginTime)&&!TextUtils.isEmpty(playTime.get(i).endTime)) {
                        // Converts "HH:mm" to seconds; for example "08:30" gives 8*3600 + 30*60 =
                        // 30600.
                        int oldStart = Integer.parseInt(playTime.get(i).beginTime.split(":")[0])*3600+Integer.parseInt(playTime.get(i).beginTime.split(":")[1])*60;
                        int oldEnd = Integer.parseInt(playTime.get(i).endTime.split(":")[0])*3600+Integer.parseInt(playTime.get(i).endTime.split(":")[1])*60;
                        Logger.logVerbose("VVVVVVVVV","oldStart:"+oldStart+",oldEnd:"+oldEnd);
                        // Two half-open intervals overlap when the later start is before the
                        // earlier end. Example: existing 08:00–10:00 (28800–36000) and new
                        // 09:00–11:00 (32400–39600) give max 32400 < min 36000, which is an
                        // overlap; 10:00–11:00 gives 36000 < 36000, false, so touching ends are
                        // allowed.
                        if (Math.max(startTime, oldStart) < Math.min(endTime,oldEnd)) {
                            tvTimeError.setText(R.string.tip_time_period_overlap_please_reset);
                            tvTimeError.setVisibility(View.VISIBLE);
                            isCross = true;
                        }
                    }
                }
                return isCross;
            }
        return false;
    }

    /**
     * Pins the window to the bottom at widthRatio of the display width, e.g. 1080 px × 1f = 1080
     * px wide; it uses the context saved by initView, so it cannot run before initView.
     */
    public void setWidth(float widthRatio) {
        Window window = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (display.getWidth() * widthRatio);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Sets the wheels and hourTime/minTime from a label text such as "08:15", possibly with the
     * next-day prefix. An empty text resets them to 00:00.
     */
    private void intiTime(String time) {

        if (TextUtils.isEmpty(time)) {
            hour.setCurrentItem(0);
            min.setCurrentItem(0);
            hourTime = mOptionsItems.get(0);
            minTime = minArr[0];
            return;
        }
        // dayIndex is only set here when the prefix is present; without the prefix it keeps its
        // current value.
        if (time.contains(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001))) {
            dayIndex = 1;
            day.setCurrentItem(dayIndex);
        }
        // Strips two label strings so only "HH:mm" remains for splitting on ':'.
        time = time.replace(MyApplication.getInstance().getString(R.string.carefulcontroladdtime_act_str_001), "");
        time = time.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), "");
        hourTime = time.split(":")[0];
        hourIndex = 0;
        // An hour that is not in the list falls back to index 0, so hourTime is always a wheel
        // entry.
        for (int i = 0; i < mOptionsItems.size(); i++) {
            if (mOptionsItems.get(i).equals(hourTime)) {
                hourIndex = i;
                break;
            }
        }
        hourTime = mOptionsItems.get(hourIndex);
        hour.setCurrentItem(hourIndex);
        minTime = time.split(":")[1];
        minIndex = 0;
        for (int i = 0; i < minArr.length; i++) {
            if (minArr[i].equals(minTime)) {
                minIndex = i;
                break;
            }
        }
        minTime = minArr[minIndex];
        min.setCurrentItem(minIndex);
    }

    /**
     * Shows the day wheel without switching to end mode.
     */
    public void showDay() {
        day.setVisibility(View.VISIBLE);
    }
}
