/*
 * Shows a bottom-anchored, full-width dialog with year, month and day wheels and two date fields,
 * start and end, for picking a date range. Tapping a field makes it the active one through
 * `isStart`, and each wheel change passes the chosen date to `setDate`. `setDate` writes the
 * display text, the `yyyy-MM-dd` string and the midnight timestamp of the active field. The next
 * button counts whole days between the two timestamps. It reports a positive span to
 * `onSelectListener` and closes, and otherwise shows an error line.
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

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import wheel.ItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtils;
import app.util.Logger;

/**
 * On opening, the start field is active and set to today, while the end field stays empty with a
 * timestamp of 0 until the user taps it and moves a wheel.
 */
public class DatePickerDialog extends Dialog {
    private Context context;
    private WheelView wvYear;
    private WheelView wvMonth;
    private TextView tvNext;
    private WheelView wvDay;
    private TextView tvCal;
    private TextView tvStartTimeTip;
    private TextView tvStartTime;
    private TextView tvEndTimeTip;
    private TextView tvEndTime;
    private TextView tvTimeError;

    /**
     * Maps a year-wheel index to a year: index 0 is the current year, through index 9 for nine
     * years later. The year, month and day listeners read it.
     */
    List<Integer> yearItems = new ArrayList();

    public DatePickerDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public DatePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_date_picker, null);
        tvCal = view.findViewById(R.id.tvCal);
        tvNext = view.findViewById(R.id.tvNext);
        tvStartTimeTip = view.findViewById(R.id.tvStartTimeTip);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTimeTip = view.findViewById(R.id.tvEndTimeTip);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        tvTimeError = view.findViewById(R.id.tvTimeError);
        // The error line is made visible with empty text, and its visibility is later changed by
        // `setDate` and the next button.
        tvTimeError.setVisibility(View.VISIBLE);
        tvTimeError.setText("");
        wvYear = view.findViewById(R.id.wvYear);
        wvMonth = view.findViewById(R.id.wvMonth);
        wvDay = view.findViewById(R.id.wvDay);
        // Only the year wheel is not cyclic, so scrolling stops at the first and tenth year. Month
        // and day wrap around, for example from 12 back to 1.
        wvYear.setCyclic(false);
        wvMonth.setCyclic(true);
        wvDay.setCyclic(true);
        wvYear.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        wvYear.setCurrentItem(0);
        wvYear.setLineSpacingMultiplier(3);
        wvMonth.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        wvMonth.setLineSpacingMultiplier(3);
        wvMonth.setCurrentItem(0);
        wvDay.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        wvDay.setLineSpacingMultiplier(3);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        for (int i = 0; i < 10; i++) {
            yearItems.add(currentYear + i);
        }
        // The adapter gets a copy, so `yearItems` stays the index-to-year lookup for the
        // listeners.
        wvYear.setAdapter(new ArrayWheelAdapter(new ArrayList(yearItems)));
        int currentMonth = calendar.get(Calendar.MONTH);
        List<Integer> monthItems = new ArrayList();
        for (int i = 1; i < 13; i++) {
            monthItems.add(i);
        }
        wvMonth.setAdapter(new ArrayWheelAdapter(monthItems));
        // `Calendar.MONTH` is 0-based, so it serves directly as the wheel index. For example,
        // index 2 holds month 3.
        wvMonth.setCurrentItem(currentMonth);
        int day = calendar.get(Calendar.DATE);
        List<Integer> dayItems = new ArrayList();
        // The day count comes from `DateUtils.daysInMonth`, called with the 1-based month.
        for (int i = 1; i <= DateUtils.daysInMonth(currentYear, currentMonth + 1); i++) {
            dayItems.add(i);
        }
        wvDay.setAdapter(new ArrayWheelAdapter(new ArrayList(dayItems)));
        // The wheel index is one less than the day, so the 15th is index 14.
        wvDay.setCurrentItem(day - 1);
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);

        // Must follow `setContentView`. It reads the window's layout parameters and needs the
        // context to be an `Activity`.
        setWidth(1f);
        tvNext.setOnClickListener(v -> {
            // With midnight timestamps, an end one day after the start gives 1 and is accepted.
            // The same day gives 0 and a date before the start gives a negative count, and both
            // show the error. An end that was never set keeps timestamp 0, so the count is
            // negative.
            int differ = (int) jugdeTime();
            tvTimeError.setVisibility(View.INVISIBLE);
            if (differ <= 0) {
                tvTimeError.setText(R.string.tip_time_not_greater_than_end_time);
                tvTimeError.setVisibility(View.VISIBLE);
            } else {
                onSelectListener.select(tvStartTime.getText().toString(), tvEndTime.getText().toString(), startTime, endTime, differ);
                dismiss();
            }

        });
        // Fills the start field with today, because `isStart` is still true here.
        setDate(currentYear, currentMonth + 1, day);
    }

    private long startTimeL;
    private long endTimeL;
    /**
     * 返回结束时间与开始时间相差的天数
     */
    private long jugdeTime() {
        // Integer division by 86,400,000 ms per day. For example, two midnights 172,800,000 ms
        // apart give 2.
        return (endTimeL - startTimeL) / (24 * 60 * 60 * 1000);
    }

    private String startTime = "";
    private String endTime = "";

    private void initListener() {
        // Switches the wheels' target to the start field and swaps the selected and unselected
        // styling of the two fields and their tips. The wheels keep their position, so the new
        // field changes only when a wheel moves.
        tvStartTime.setOnClickListener(v -> {
            isStart = true;
            tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
            tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
            tvStartTimeTip.setTextColor(context.getResources().getColor(R.color.text_color_light_1));
            tvEndTimeTip.setTextColor(context.getResources().getColor(R.color.text_color_light_3));
        });

        tvEndTime.setOnClickListener(v -> {
            isStart = false;
            tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
            tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
            tvStartTimeTip.setTextColor(context.getResources().getColor(R.color.text_color_light_3));
            tvEndTimeTip.setTextColor(context.getResources().getColor(R.color.text_color_light_1));
        });
        // Rebuilds the date from the chosen year and the month and day wheels' current indexes.
        // The day list is left as it is.
        wvYear.setOnItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int _year = yearItems.get(index);
                int _month = wvMonth.getCurrentItem() + 1;
                int _day = wvDay.getCurrentItem() + 1;
                setDate(_year, _month, _day);
            }
        });

        wvMonth.setOnItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    int _year = yearItems.get(wvYear.getCurrentItem());
                    int _month = index + 1;
                    int days = DateUtils.daysInMonth(_year, _month);
                    Logger.logDebug("XXXXXXXXXXXX", "days:" + days);
                    Logger.logDebug("XXXXXXXXXXXX", "getItemsCount:" + wvDay.getItemsCount());
                    int currentDay = wvDay.getCurrentItem() + 1;
                    if (days != wvDay.getItemsCount()) {
                        List<Integer> dayItems = new ArrayList();
                        for (int i = 1; i <= days; i++) {
                            dayItems.add(i);
                        }
                        wvDay.setAdapter(new ArrayWheelAdapter(new ArrayList(dayItems)));
                        // `currentDay` is read before the adapter is replaced, so it still holds
                        // the day from the old list.
                        if (currentDay > dayItems.size()) {
                            wvDay.setCurrentItem(0);
                            currentDay = 1;
                        }
                    }
                    int _day = currentDay;
                    setDate(_year, _month, _day);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        wvDay.setOnItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    int _year = yearItems.get(wvYear.getCurrentItem());
                    int _month = wvMonth.getCurrentItem() + 1;
                    int _day = index + 1;
                    setDate(_year, _month, _day);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvCal.setOnClickListener(v -> dismiss());
    }

    /**
     * True while the start field is the target of wheel changes. It is set by the field click
     * listeners and read by `setDate`.
     */
    private boolean isStart = true;

    /**
     * Month and day are padded to two digits in both formats, so month 3 and day 7 become `03` and
     * `07`. The display text takes localized year, month and day suffixes from the application
     * resources.
     */
    private void setDate(int _year, int _month, int _day) {
        StringBuilder displayDate = new StringBuilder();
        displayDate.append(_year);
        displayDate.append(MyApplication.getInstance().getString(R.string.str_year));
        displayDate.append(_month > 9 ? "" + _month : "0" + _month);
        displayDate.append(MyApplication.getInstance().getString(R.string.str_month));
        displayDate.append(_day > 9 ? "" + _day : "0" + _day);
        displayDate.append(MyApplication.getInstance().getString(R.string.str_day_cn));
        StringBuilder isoDate = new StringBuilder();
        isoDate.append(_year);
        isoDate.append("-");
        isoDate.append(_month > 9 ? "" + _month : "0" + _month);
        isoDate.append("-");
        isoDate.append(_day > 9 ? "" + _day : "0" + _day);
        // The time of day is cleared to midnight, so the start and the end are compared as whole
        // calendar days.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, _year);
        c.set(Calendar.MONTH, _month - 1);
        c.set(Calendar.DATE, _day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (isStart) {
            tvStartTime.setText(displayDate.toString());
            startTime = isoDate.toString();
            startTimeL = c.getTimeInMillis();
        } else {
            tvEndTime.setText(displayDate.toString());
            endTime = isoDate.toString();
            endTimeL = c.getTimeInMillis();
        }
        // Shows the error line only while the end timestamp is before the start. Its text is
        // whatever was last set, which is empty until the next button fails once.
        if (endTimeL < startTimeL) {
            tvTimeError.setVisibility(View.VISIBLE);
        } else {
            tvTimeError.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the callback used by the next button and returns this dialog so calls can be chained.
     */
    public DatePickerDialog setOnClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    public OnSelectListener onSelectListener;

    public interface OnSelectListener {
        /**
         * Receives the two display texts, the two `yyyy-MM-dd` strings and the positive whole-day
         * difference.
         */
        public void select(String startTimeText, String endTimeText, String startTime, String endTime, int days);
    }

    public DatePickerDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public OnDismissListener onDismissListener;

    public interface OnDismissListener {
        public void dismiss();
    }

    public void setWidth(float ratio) {
        Window window = getWindow();
        // Needs the context to be an `Activity`, since it reads that activity's default display.
        // The width is the display width times `ratio`, so 1f fills the screen.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (display.getWidth() * ratio);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
}
