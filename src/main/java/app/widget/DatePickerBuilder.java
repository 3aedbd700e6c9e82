/*
 * Collects settings for a pickerview TimePickerView in one PickerConfig. The constructor stores
 * the context and the selection listener, chainable setters fill in the range, submit text and
 * visible fields, and build hands the config to a new view. Setters must therefore run before
 * build.
 */
package app.widget;

import android.content.Context;

import java.util.Calendar;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import picker.PickerConfig;

public class DatePickerBuilder {

    public PickerConfig config;

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        config = new PickerConfig(2);
        config.context = context;
        config.onTimeSelectListener = listener;
    }

    public TimePickerView build() {
        return new TimePickerView(config);
    }

    public DatePickerBuilder setStartDate(Calendar startDate) {
        config.startDate = startDate;
        return this;
    }

    public DatePickerBuilder setEndDate(Calendar endDate) {
        config.endDate = endDate;
        // Setting the end date also resets the preselected date to the current time.
        config.selectedDate = Calendar.getInstance();
        return this;
    }

    public DatePickerBuilder setTitle(String submitText) {
        config.submitText = submitText;
        return this;
    }

    public DatePickerBuilder setType(boolean[] type) {
        config.visibleFlags = type;
        return this;
    }
}
