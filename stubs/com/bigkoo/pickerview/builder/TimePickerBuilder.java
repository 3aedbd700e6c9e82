// Stands in for com.bigkoo.pickerview.builder.TimePickerBuilder of Android-PickerView, which no registry serves.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import picker.PickerConfig;

/**
 * Collects the options of a date/time picker in the app's PickerConfig (the library's options
 * class) and builds the TimePickerView from them.
 */
public class TimePickerBuilder {
    private final PickerConfig config;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // 2 selects the time layout
        config = new PickerConfig(2);
        config.context = context;
        config.onTimeSelectListener = listener;
    }

    /**
     * @param type which wheels show: year, month, day, hour, minute, second
     */
    public TimePickerBuilder setType(boolean[] type) {
        config.visibleFlags = type;
        return this;
    }

    /**
     * @param endDate null leaves the range open at the end
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        config.selectedDate = date;
        return this;
    }

    /**
     * The custom layout must hold the same wheels as pickerview_time; the listener wires its
     * buttons.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        config.layoutRes = res;
        config.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setLabel(String labelYear, String labelMonth, String labelDay, String labelHour, String labelMinute, String labelSecond) {
        config.labelYear = labelYear;
        config.labelMonth = labelMonth;
        config.labelDay = labelDay;
        config.labelHour = labelHour;
        config.labelMinute = labelMinute;
        config.labelSecond = labelSecond;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * @param decorView the view group the picker is shown in; by default the activity's content
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        config.contentContainer = decorView;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        config.dateListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
