// Stands in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView, which no registry serves.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import picker.PickerConfig;

/**
 * A date/time picker shown over the bottom of the decor view: one wheel per field (year, month,
 * day, hour, minute, second; hidden per PickerConfig.visibleFlags), each limited to what the
 * start/end range allows given the wheels before it.
 */
public class TimePickerView {
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final PickerConfig config;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final String[] labels;
    // value shown by item 0 of each wheel
    private final int[] first = new int[6];
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerConfig config) {
        this.config = config;
        decorView = config.contentContainer != null ? config.contentContainer
                : (ViewGroup) ((Activity) config.context).findViewById(android.R.id.content);
        rootView = new FrameLayout(config.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (config.isCancelable) {
                dismiss();
            }
        });
        View content = LayoutInflater.from(config.context).inflate(config.layoutRes, rootView, false);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        startDate = config.startDate != null ? config.startDate : date(1900, 0, 1, 0, 0, 0);
        endDate = config.endDate != null ? config.endDate : date(2100, 11, 31, 23, 59, 59);
        Calendar selected = config.selectedDate != null ? config.selectedDate : Calendar.getInstance();
        labels = new String[]{config.labelYear, config.labelMonth, config.labelDay,
                config.labelHour, config.labelMinute, config.labelSecond};
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = value(selected, i);
            wheels[i] = content.findViewById(WHEEL_IDS[i]);
            wheels[i].setVisibility(config.visibleFlags[i] ? View.VISIBLE : View.GONE);
            wheels[i].setCyclic(config.isCyclic);
            wheels[i].setTextColorCenter(config.textColorCenter);
            wheels[i].setDividerColor(config.dividerColor);
            wheels[i].setLineSpacingMultiplier(config.lineSpacingMultiplier);
            wheels[i].setItemsVisibleCount(config.itemsVisible);
            wheels[i].setTextSize(config.contentTextSize);
            int next = i + 1;
            wheels[i].setOnItemSelectedListener(index -> {
                fill(next, values());
                if (config.dateListener != null) {
                    config.dateListener.onTimeSelectChanged(getTime());
                }
            });
        }
        fill(0, values);

        if (config.customListener != null) {
            config.customListener.customLayout(content);
        } else {
            TextView btnSubmit = content.findViewById(R.id.btnSubmit);
            if (config.submitText != null) {
                btnSubmit.setText(config.submitText);
            }
            btnSubmit.setOnClickListener(v -> {
                config.onTimeSelectListener.onTimeSelect(getTime(), v);
                dismiss();
            });
            content.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        }
    }

    public void show() {
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }

    // Rebuilds the wheels from index `from` on for the values of the wheels before it, keeping each
    // wheel's value where the range still allows it.
    private void fill(int from, int[] values) {
        for (int i = from; i < 6; i++) {
            int lo = atBound(startDate, values, i) ? value(startDate, i) : MIN[i];
            int hi = atBound(endDate, values, i) ? value(endDate, i)
                    : i == 2 ? date(values[0], values[1] - 1, 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            String label = labels[i] == null ? "" : labels[i];
            List<String> items = new ArrayList<>();
            for (int n = lo; n <= hi; n++) {
                items.add((i < 3 ? String.valueOf(n) : String.format("%02d", n)) + label);
            }
            first[i] = lo;
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - lo);
        }
    }

    // true when every wheel before `index` shows the bound's value, so the bound limits this wheel
    private static boolean atBound(Calendar bound, int[] values, int index) {
        for (int k = 0; k < index; k++) {
            if (values[k] != value(bound, k)) {
                return false;
            }
        }
        return true;
    }

    private static int value(Calendar calendar, int index) {
        return calendar.get(FIELDS[index]) + (index == 1 ? 1 : 0);
    }

    private static Calendar date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private int[] values() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = first[i] + wheels[i].getCurrentItem();
        }
        return values;
    }

    private Date getTime() {
        int[] v = values();
        return date(v[0], v[1] - 1, v[2], v[3], v[4], v[5]).getTime();
    }
}
