/*
 * Shows a full-width calendar picker anchored to the bottom of the screen and reports a tapped day
 * to one listener. The selectable range runs from 60 days back up to the moment the view is built.
 * Only the one-argument constructor runs initView; with the other constructors, initView must be
 * called before show(long), because calendarView is otherwise null. Picking a day dismisses the
 * dialog first and then calls the listener.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;

import androidx.annotation.NonNull;

import com.melromex.phonemanager.parent.R;

import app.util.DateUtils;
import app.util.Logger;

public class SelfDateDialog extends Dialog {


    private Context context;
    private CalendarView calendarView;

    public SelfDateDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public SelfDateDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public SelfDateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Inflates the calendar layout, wires the day listener, and applies the range, cancel and
     * width settings. It returns this so calls can chain. The context must be an Activity because
     * setWidth casts it.
     */
    public SelfDateDialog initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_self_date, null);
        calendarView = view.findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {

            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                dismiss();
                Logger.logDebug("XXXXXXXXX", year + "年" + month + "月" + dayOfMonth + "日");
                if (onClickListener != null) {
                    onClickListener.onClick(year, month, dayOfMonth);
                }
            }
        });
        // The upper bound is taken when initView runs, so today is the latest day that can be
        // picked.
        calendarView.setMaxDate(System.currentTimeMillis());
        // earliest selectable date lies 60 days back
        calendarView.setMinDate(DateUtils.getDayOffsetTime(-60));
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        // Uses the full display width at the bottom edge: on a 1080-pixel-wide display the window
        // is 1080 pixels wide.
        setWidth(1.0f);
        return this;
    }

    private OnClickListener onClickListener;

    public SelfDateDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public void setWidth(float percentage) {
        Window window = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (display.getWidth() * percentage);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * date is in epoch milliseconds; the calendar moves to it before the dialog appears.
     */
    public void show(long date) {
        calendarView.setDate(date);
        show();
    }

    public interface OnClickListener {
        void onClick(int year, int month, int dayOfMonth);
    }
}
