package com.melromex.phonemanager.parent.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹性管控禁用时段选择：picks the start and then the end of a disable period on hour and minute wheels
 * (00-23, minutes in steps of 5). The period keeps the name of the segment it edits, or the default
 * name given with it, and is reported as "HH:MM" texts. An end before the start means the next day.
 */
public class FlexibleTimePickerDialog extends Dialog {

    private final Activity activity;
    private WheelView hour, min;
    private TextView tvT, tvStartTime, tvEndTime, tvNext, tvTimeError;
    private final List<String> hourArr = new ArrayList<>();
    private final List<String> minArr = new ArrayList<>();
    private int hourIndex = 0, minIndex = 0;
    /** 0 选择开始时间 1 选择结束时间 */
    private int step = 0;
    private String name = "";
    private OnSelectListener onSelectListener;

    public FlexibleTimePickerDialog(@NonNull Activity activity) {
        super(activity, R.style.toolDialog);
        this.activity = activity;
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.view_picker_time_new, null);
        tvT = view.findViewById(R.id.tvT);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        tvNext = view.findViewById(R.id.tvNext);
        tvTimeError = view.findViewById(R.id.tvTimeError);
        hour = view.findViewById(R.id.hour);
        min = view.findViewById(R.id.min);
        view.findViewById(R.id.day).setVisibility(View.GONE);

        for (int i = 0; i < 24; i++) {
            hourArr.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        for (int i = 0; i < 60; i += 5) {
            minArr.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        for (WheelView wheel : new WheelView[]{hour, min}) {
            wheel.setCyclic(true);
            wheel.setTextColorCenter(activity.getResources().getColor(R.color.app_color_strong));
            wheel.setLineSpacingMultiplier(3f);
        }
        hour.setAdapter(new ArrayWheelAdapter(hourArr));
        min.setAdapter(new ArrayWheelAdapter(minArr));

        // The default night period of the flexible control.
        tvStartTime.setText("22:00");
        tvEndTime.setText("07:00");
        showStep(0);

        hour.setOnItemSelectedListener(index -> {
            hourIndex = index;
            updateTime();
        });
        min.setOnItemSelectedListener(index -> {
            minIndex = index;
            updateTime();
        });
        view.findViewById(R.id.tvCal).setOnClickListener(v -> dismiss());
        tvStartTime.setOnClickListener(v -> showStep(0));
        tvEndTime.setOnClickListener(v -> showStep(1));
        tvNext.setOnClickListener(v -> {
            if (step == 0) {
                showStep(1);
                return;
            }
            String startTime = tvStartTime.getText().toString();
            String endTime = tvEndTime.getText().toString();
            if (startTime.equals(endTime)) {
                tvTimeError.setText(R.string.tip_time_period_overlap);
                tvTimeError.setVisibility(View.VISIBLE);
                return;
            }
            if (onSelectListener != null) {
                onSelectListener.select(name, startTime, endTime);
            }
            dismiss();
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Highlights the start (0) or end (1) label and moves the wheels to its time.
     */
    private void showStep(int step) {
        this.step = step;
        TextView selected = step == 0 ? tvStartTime : tvEndTime;
        TextView other = step == 0 ? tvEndTime : tvStartTime;
        selected.setBackground(activity.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
        selected.setTextColor(activity.getResources().getColor(R.color.app_color_strong));
        other.setBackground(activity.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
        other.setTextColor(activity.getResources().getColor(R.color.text_color_3));
        tvT.setText(step == 0 ? R.string.action_set_start_time : R.string.action_set_end_time);
        tvNext.setText(step == 0 ? R.string.str_next_step : R.string.str_confirm_2);
        tvTimeError.setVisibility(View.GONE);
        String[] time = selected.getText().toString().split(":");
        hourIndex = Integer.parseInt(time[0]);
        minIndex = Integer.parseInt(time[1]) / 5;
        hour.setCurrentItem(hourIndex);
        min.setCurrentItem(minIndex);
    }

    private void updateTime() {
        (step == 0 ? tvStartTime : tvEndTime).setText(hourArr.get(hourIndex) + ":" + minArr.get(minIndex));
        tvTimeError.setVisibility(View.GONE);
    }

    /**
     * Whole hours only: the minute wheel is hidden and keeps the minutes the times already have.
     */
    public FlexibleTimePickerDialog hideMin() {
        min.setVisibility(View.GONE);
        return this;
    }

    public FlexibleTimePickerDialog setSegmentEntity(SegmentEntity segment) {
        return setSegmentEntity(segment, "");
    }

    /**
     * Starts from segment's times and name; defaultName is reported when it has no name. The
     * segment may be null (no period set yet).
     */
    public FlexibleTimePickerDialog setSegmentEntity(SegmentEntity segment, String defaultName) {
        name = defaultName;
        if (segment != null) {
            if (!TextUtils.isEmpty(segment.segmentName)) {
                name = segment.segmentName;
            }
            tvStartTime.setText(segment.beginTime);
            tvEndTime.setText(segment.endTime);
        }
        showStep(0);
        return this;
    }

    public FlexibleTimePickerDialog setOnClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    public interface OnSelectListener {
        void select(String name, String startTime, String endTime);
    }
}
