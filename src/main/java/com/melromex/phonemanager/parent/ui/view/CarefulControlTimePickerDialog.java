/*
 * A bottom-anchored dialog for choosing the start and end of a control period with three wheels:
 * day, hour, and minute in five-minute slots. In step 0 the wheels edit the start label. Pressing
 * next, or tapping the end label, freezes the current wheel indexes as the start, reloads the
 * wheels from the end label and sets step 1. In step 1 every wheel change re-validates the end
 * against the frozen start and enables or disables the next button. Confirming checks the period
 * once more, tests it for overlap against the segment list, then reports it through
 * OnSelectListener and dismisses. initTime, setList and setIdHideDay act on views and state that
 * only initView creates, so they belong after construction and before show.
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
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.Logger;

//精细化管控时间选择器
public class CarefulControlTimePickerDialog extends Dialog {
    private WheelView day;   // today / next day
    private WheelView hour;  // 00-23
    private WheelView min;   // 00-55 in steps of 5
    /**
     * Hour labels "00" to "23" built in initView; the index equals the hour, so
     * mOptionsItems.get(hourIndex) gives the two-digit label.
     */
    private List<String> mOptionsItems = new ArrayList<>();
    private TextView tvT;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvCal;
    private TextView tvNext;
    private TextView tvTimeError;
    /**
     * The first three mirror the current wheel positions, and the start pair holds the frozen
     * start once step is 1; minute values are slot indexes, so minIndex 7 stands for "35".
     */
    private int dayIndex = 0, hourIndex = 0, minIndex = 0,
            hourStartIndex = 0, minStartIndex = 0;
    /**
     * 0 while the start label is edited, 1 while the end label is edited; every listener branches
     * on it.
     */
    public int step = 0;
    private String[] dayArr = {MyApplication.getInstance().getString(R.string.str_today), MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001)};
    private String[] minArr = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    public OnSelectListener onSelectListener;
    private Context context;
    /**
     * When true the day wheel stays GONE even in end mode, so dayIndex only changes through
     * initTime or acrossDay.
     */
    private boolean idHideDay = false;
    /**
     * Set to 1 by initTime when the end text carries the next-day label; entering end mode then
     * moves the day wheel to item 1.
     */
    private int acrossDay = 0;
    /**
     * Existing segments for the overlap check; the last element is never compared.
     */
    private List<SegmentEntity> list = new ArrayList<>();
    /**
     * The segment opened for editing, as passed to initTime; null when adding.
     */
    private String editBegin, editEnd;

    /**
     * Only this constructor calls initView, and the methods that touch views rely on that.
     */
    public CarefulControlTimePickerDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }


    public CarefulControlTimePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CarefulControlTimePickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initListener() {
        // A next-day end is after any start, so day 1 always clears the error; day 0 compares
        // hours against the frozen start.
        day.setOnItemSelectedListener(index -> {
            dayIndex = index;
            if (index == 0) {
                if (hourIndex < hourStartIndex) {
                    tvTimeError.setText(R.string.tip_end_time_must_be_greater_than_start_time);
                    tvTimeError.setVisibility(View.VISIBLE);
                    tvNext.setEnabled(false);
                } else {
                    tvTimeError.setVisibility(View.INVISIBLE);
                    tvNext.setEnabled(true);
                }
                // Runs after the hour check so an exact match replaces its result: start 08:30
                // with end 08:30 passes the hour test, then gets the overlap message here.
                if (hourIndex == hourStartIndex && minIndex == minStartIndex) {
                    tvTimeError.setVisibility(View.VISIBLE);
                    tvTimeError.setText(R.string.tip_time_period_overlap);
                    tvNext.setEnabled(false);
                }
            } else {
                tvTimeError.setVisibility(View.INVISIBLE);
                tvNext.setEnabled(true);
            }
        });
        // In step 0 only the start label follows the wheel; in step 1 the end label is updated and
        // same-day ends are validated.
        hour.setOnItemSelectedListener(index -> {
            try {
                hourIndex = index;
                if (step == 0) {
                    // Two-digit hour plus minute slot, for example hourIndex 9 and minIndex 3 give
                    // "09:15".
                    tvStartTime.setText(mOptionsItems.get(hourIndex) + ":" + minArr[minIndex]);
                } else if (step == 1) {
                    tvEndTime.setText(mOptionsItems.get(hourIndex) + ":" + minArr[minIndex]);
                    if (dayIndex != 0) {
                        tvTimeError.setVisibility(View.INVISIBLE);
                        tvNext.setEnabled(true);
                    } else {
                        if (hourIndex < hourStartIndex) {
                            tvTimeError.setText(R.string.tip_end_time_must_be_greater_than_start_time);
                            tvTimeError.setVisibility(View.VISIBLE);
                            tvNext.setEnabled(false);
                        } else {
                            tvTimeError.setVisibility(View.INVISIBLE);
                            tvNext.setEnabled(true);
                        }
                        if (hourIndex == hourStartIndex && minIndex == minStartIndex) {
                            tvTimeError.setVisibility(View.VISIBLE);
                            tvTimeError.setText(R.string.tip_time_period_overlap);
                            tvNext.setEnabled(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Minutes only matter when the end is on the same day and in the same hour as the start,
        // since otherwise the hour decides.
        min.setOnItemSelectedListener(index -> {
            try {
                minIndex = index;
                if (step == 0) {
                    tvStartTime.setText(mOptionsItems.get(hourIndex) + ":" + minArr[minIndex]);
                } else if (step == 1) {
                    tvEndTime.setText(mOptionsItems.get(hourIndex) + ":" + minArr[minIndex]);
                    if (dayIndex == 0 && hourIndex == hourStartIndex) {
                        if (minIndex < minStartIndex) {
                            tvTimeError.setText(R.string.tip_end_time_must_be_greater_than_start_time);
                            tvTimeError.setVisibility(View.VISIBLE);
                            tvNext.setEnabled(false);
                        } else {
                            tvTimeError.setVisibility(View.INVISIBLE);
                            tvNext.setEnabled(true);
                        }
                        if (minIndex == minStartIndex) {
                            tvTimeError.setVisibility(View.VISIBLE);
                            tvTimeError.setText(R.string.tip_time_period_overlap);
                            tvNext.setEnabled(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        tvCal.setOnClickListener(v -> {
            dismiss();
        });
        // In step 0 this switches to end mode; in step 1 it validates and confirms.
        tvNext.setOnClickListener(v -> {
            if (step == 0) {
                tvNext.setText(R.string.str_confirm_2);
                if (idHideDay) {
                    day.setVisibility(View.GONE);
                } else {
                    day.setVisibility(View.VISIBLE);
                }
                tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
                tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
                tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
                tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
                // The start must be frozen before hourIndex and minIndex are reloaded from the end
                // label, or the end values would become the start.
                hourStartIndex = hourIndex;
                minStartIndex = minIndex;
                // The hour text is the wheel index and the minutes divided by 5 give the slot, so
                // "22:45" gives 22 and 9.
                hourIndex = Integer.parseInt(tvEndTime.getText().toString().split(":")[0]);
                minIndex = (Integer.parseInt(tvEndTime.getText().toString().split(":")[1])) / 5;
                hour.setCurrentItem(hourIndex);
                min.setCurrentItem(minIndex);
                step = 1;
                tvT.setText(R.string.action_set_end_time);
                if (acrossDay == 1) {
                    day.setCurrentItem(1);
                    dayIndex = 1;
                }
            } else if (step == 1) {
                // The labels are compared as text, which catches an identical start and end on the
                // same day whatever the button state.
                if (dayIndex == 0 && tvStartTime.getText().toString().equals(tvEndTime.getText().toString())) {
                    tvTimeError.setText(R.string.tip_time_period_overlap);
                    tvTimeError.setVisibility(View.VISIBLE);
                    return;
                }
                // Both sides use hour*3600 + slot*60; a slot never exceeds 11, so 660 stays below
                // 3600 and the order holds: 10:05 gives 36060 against 36000 for 10:00.
                if (dayIndex == 0 && (hourIndex * 3600 + minIndex * 60) < (hourStartIndex * 3600 + minStartIndex * 60)) {
                    tvTimeError.setText(R.string.tip_end_time_must_be_greater_than_start_time);
                    tvTimeError.setVisibility(View.VISIBLE);
                    return;
                }
                // Reject a period that overlaps one of the existing segments. The last entry is the
                // caller's empty "add" placeholder, and the segment being edited is not compared
                // with itself.
                for (int i = 0; i < list.size() - 1; i++) {
                    // A segment is skipped only when both its strings equal those given to
                    // initTime, including any next-day suffix.
                    if (list.get(i).beginTime.equals(editBegin) && list.get(i).endTime.equals(editEnd)) {
                        continue;
                    }
                    // Seconds since midnight; 21:30 is 21*3600 + 6*5*60 = 77400.
                    int begin = hourStartIndex * 3600 + minStartIndex * 5 * 60;
                    int end = hourIndex * 3600 + minIndex * 5 * 60;
                    Logger.logObject("VVVVVV", list);
                    // The segment's "HH:mm" texts are parsed to seconds, so "09:00" gives 32400.
                    int begin1 = Integer.parseInt(list.get(i).beginTime.split(":")[0]) * 3600 + Integer.parseInt(list.get(i).beginTime.split(":")[1]) * 60;
                    int end1 = Integer.parseInt(list.get(i).endTime.split(":")[0]) * 3600 + Integer.parseInt(list.get(i).endTime.split(":")[1]) * 60;
                    Logger.logDebug("VVVVVVVVVV", "begin:" + begin + ",end:" + end);
                    Logger.logDebug("VVVVVVVVVV", "begin1:" + begin1 + ",end1:" + end1);
                    // A new period is rejected if its end or its start falls strictly inside a
                    // segment, or if it contains one. Shared endpoints are allowed, so
                    // 08:00-09:00 next to 09:00-10:00 passes. begin and end convert the wheel
                    // indexes to real minutes, so both sides are on the same scale.
                    if ((begin1 < end && end < end1) || (begin1 < begin && begin < end1) || (begin1 >= begin && end >= end1)) {
                        tvTimeError.setText(R.string.tip_time_period_overlap_please_reset);
                        tvTimeError.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // The end label never holds the next-day suffix; selectDay carries it as 0 or 1.
                if (onSelectListener != null) {
                    onSelectListener.select(dayIndex, tvStartTime.getText().toString(),tvEndTime.getText().toString());
                }
                dismiss();
            }
        });
        // Returns to step 0 and reloads the wheels from the start label; hourStartIndex and
        // minStartIndex keep their frozen values until the next switch to end mode.
        tvStartTime.setOnClickListener(v -> {
            tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
            tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
            hourIndex = Integer.parseInt(tvStartTime.getText().toString().split(":")[0]);
            minIndex = (Integer.parseInt(tvStartTime.getText().toString().split(":")[1])) / 5;
            hour.setCurrentItem(hourIndex);
            min.setCurrentItem(minIndex);
            day.setVisibility(View.GONE);
            step = 0;
            tvNext.setText(R.string.str_next_step);
        });
        // Enters end mode from either step, with the same view changes as pressing next in step 0.
        tvEndTime.setOnClickListener(v -> {
            tvNext.setText(R.string.str_confirm_2);
            if (idHideDay) {
                day.setVisibility(View.GONE);
            } else {
                day.setVisibility(View.VISIBLE);
            }
            tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
            tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
            // Same switch to end-time mode as pressing next in step 0. When the start is being
            // edited, the current wheel values become the start, so this must run before
            // hourIndex and minIndex are reloaded from the end label.
            if (step == 0) {
                hourStartIndex = hourIndex;
                minStartIndex = minIndex;
            }
            hourIndex = Integer.parseInt(tvEndTime.getText().toString().split(":")[0]);
            minIndex = (Integer.parseInt(tvEndTime.getText().toString().split(":")[1])) / 5;
            hour.setCurrentItem(hourIndex);
            min.setCurrentItem(minIndex);
            step = 1;
            tvT.setText(R.string.action_set_end_time);
            if (acrossDay == 1) {
                day.setCurrentItem(1);
                dayIndex = 1;
            }
        });

    }

    /**
     * Preloads the pickers from existing "HH:mm" texts. endText may carry the next-day suffix, which
     * is stripped before parsing. clickIndex 0 opens on the start time; any other value opens on
     * the end time with the start fixed. An empty startText leaves the dialog at its defaults.
     */
    public void initTime(String startText, String endText, int clickIndex) {
        // The raw texts, suffix included, are what the overlap loop matches against to skip the
        // segment being edited.
        editBegin = startText;
        editEnd = endText;
        if (clickIndex == 0) {
            if (!startText.equals("")) {
                // In this branch the suffix sets dayIndex at once, but the day wheel only moves
                // when end mode is entered later.
                if (endText.contains(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001))) {
                    acrossDay = 1;
                    dayIndex = 1;
                }
                tvStartTime.setText(startText);
                hourIndex = Integer.parseInt(startText.split(":")[0]);
                minIndex = Integer.parseInt(startText.split(":")[1]) / 5;
                hour.setCurrentItem(hourIndex);
                min.setCurrentItem(minIndex);
                // The suffix is removed so the later split(":") parses only digits.
                tvEndTime.setText(endText.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), ""));

            }
        } else {
            // Opens directly in end mode; the frozen start comes from startText rather than from
            // the wheels.
            if (!startText.equals("")) {
                if (endText.contains(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001))) {
                    acrossDay = 1;
                    dayIndex = 1;
                }
                hourStartIndex = Integer.parseInt(startText.split(":")[0]);
                minStartIndex = Integer.parseInt(startText.split(":")[1]) / 5;
                tvNext.setText(R.string.str_confirm_2);
                if (idHideDay) {
                    day.setVisibility(View.GONE);
                } else {
                    day.setVisibility(View.VISIBLE);
                }
                tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
                tvStartTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
                tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
                tvEndTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
                tvT.setText(R.string.action_set_end_time);
                if (acrossDay == 1) {
                    day.setCurrentItem(1);
                }
                tvStartTime.setText(startText);
                tvEndTime.setText(endText.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), ""));
                // For example, "06:30" followed by the next-day label reduces to "06:30", giving
                // hourIndex 6 and minIndex 6.
                hourIndex = Integer.parseInt(endText.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), "").split(":")[0]);
                minIndex = Integer.parseInt(endText.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), "").split(":")[1]) / 5;
                hour.setCurrentItem(hourIndex);
                min.setCurrentItem(minIndex);
                step = 1;
            }
        }
    }

    public void initView(Context context) {
        this.context = context;
        // A null root is passed because setContentView attaches the view to the dialog afterwards.
        @SuppressLint("InflateParams") View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_picker_time_new, null);
        tvT = v.findViewById(R.id.tvT);
        tvStartTime = v.findViewById(R.id.tvStartTime);
        tvEndTime = v.findViewById(R.id.tvEndTime);
        tvCal = v.findViewById(R.id.tvCal);
        tvNext = v.findViewById(R.id.tvNext);
        tvTimeError = v.findViewById(R.id.tvTimeError);
        day = (WheelView) v.findViewById(R.id.day);
        hour = (WheelView) v.findViewById(R.id.hour);
        min = (WheelView) v.findViewById(R.id.min);

        day.setCyclic(false);
        // Hour and minute wrap around, so 23 is followed by 00; the two-entry day wheel does not.
        hour.setCyclic(true);
        min.setCyclic(true);
        day.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        // The wheels start at 00:00 on the first day entry, matching the zeroed index fields.
        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        day.setCurrentItem(0);
        hour.setLineSpacingMultiplier(3f);
        min.setLineSpacingMultiplier(3f);
        day.setLineSpacingMultiplier(3f);

        mOptionsItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mOptionsItems.add("0" + i);
            } else {
                mOptionsItems.add(String.valueOf(i));
            }
        }
        day.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(dayArr))));
        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        min.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(minArr))));

        // This must follow the findViewById calls, because the listeners capture the view fields.
        initListener();

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(v);
        // The dialog spans the full display width; this needs the Activity context that setWidth
        // casts to.
        setWidth(1);
    }

    public void setIdHideDay(boolean idHideDay) {
        this.idHideDay = idHideDay;
    }

    public void setList(List<SegmentEntity> list) {
        // The list is kept by reference, so changes the caller makes later are seen at confirm
        // time, and its last element must be the placeholder the loop skips.
        this.list = list;
    }

    /**
     * Registers the callback that confirm calls with the day index and the start and end labels.
     */
    public void setOnClickListener(OnSelectListener onClickListener) {
        this.onSelectListener = onClickListener;
    }

    public interface OnSelectListener {
        void select(int selectDay,String begin, String end);
    }

    public interface OnDismissListener {
        void dismiss();
    }
    public OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    /**
     * Width is the display width times scale, so a 1080-pixel display with scale 1 gives 1080; the
     * height wraps the content and the window sits at the bottom.
     */
    public void setWidth(float scale) {
        //需在show()方法之前调用
        Window dialogWindow = this.getWindow();
        // The cast means context must be an Activity, or a ClassCastException is thrown.
        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * scale);
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);
    }

    public void showM() {
        show();
    }
}
