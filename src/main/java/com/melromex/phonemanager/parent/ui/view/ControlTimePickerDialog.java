/*
 * Shows a bottom-anchored dialog where a start time and then an end time are picked on hour and
 * minute wheels, with a third single-entry day wheel shown only while the end time is edited. The
 * field step holds the mode: in mode 0 the hour wheel lists 20 to 23 and edits the start label,
 * and in mode 1 it lists 05 to 09 and edits the end label. Wheel listeners rewrite the active
 * label from mOptionsItems and minArr, and the start label, end label and next button switch
 * modes. Confirming passes both labels to OnSelectListener. initView must run before initTime or
 * showing the dialog, and only the one-argument constructor calls it.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义时间选择器，使用三个滚轮进行选择
 */
public class ControlTimePickerDialog extends Dialog {

    /**
     * Labels currently on the hour wheel, rebuilt as 20 to 23 for the start time and 05 to 09 for
     * the end time. The wheel listeners read the shown hour from it by hourIndex, so it has to
     * match the list given to the hour wheel's adapter.
     */
    private List<String> mOptionsItems = new ArrayList<>(); // hour
    private WheelView hour, min, day;
    private TextView tvCal, tvStartTime, tvEndTime, tvNext, tvT, tvTimeError;
    /**
     * Positions on the hour and minute wheels, not clock values; for example hourIndex 1 on the
     * start list means 21.
     */
    private int hourIndex = 0, minIndex = 0;
    /**
     * Saved start selection; the click handlers store wheel positions here, while initTime stores
     * the parsed start hour and the minute position.
     */
    private int hourStartIndex = 0, minStartIndex = 0;
    private Context context;
    public int step = 0;// 0 开始时间选择 1 结束时间选择
    /**
     * Only entry of the day wheel; initTime also looks for this same string inside the end time,
     * sets acrossDay when it is found and strips it before showing the end label.
     */
    private String dayArr[] = {MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001)};

    /**
     * Call this before end mode is entered, because idHideDay is read only at the moment the
     * dialog switches to end mode.
     */
    public void setIdHideDay(boolean idHideDay) {
        this.idHideDay = idHideDay;
    }

    private boolean idHideDay = false;

    /**
     * Only this constructor builds the view, using the toolDialog style; the context must be an
     * Activity because setWidth casts it.
     */
    public ControlTimePickerDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    /**
     * Unlike the one-argument constructor, this one does not call initView, so the wheels and
     * labels stay null until initView is called explicitly.
     */
    public ControlTimePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Also skips initView, so initView must be called before the dialog is used.
     */
    public ControlTimePickerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Wires the wheels and labels; called once from initView after the views and adapters exist.
     */
    private void initListener() {
        day.setOnItemSelectedListener(index -> {
        });
        // Keeps the active label in step with the wheel: hour position 2 on the start list and
        // minute position 3 give 22:15 in the start label. Any exception, such as a position
        // outside mOptionsItems after the list was swapped, is printed and the label is left
        // unchanged.
        hour.setOnItemSelectedListener(index -> {
            try {
                hourIndex = index;
                switch (step) {
                    case 0:
                        tvStartTime.setText(mOptionsItems.get(hourIndex) + ":" + minArr[minIndex]);
                        break;
                    case 1:
                        tvEndTime.setText(mOptionsItems.get(hourIndex) + ":" + minArr[minIndex]);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Same rewrite as the hour listener, keeping the stored hour position and changing only
        // the minute.
        min.setOnItemSelectedListener(index -> {
            try {
                minIndex = index;
                switch (step) {
                    case 0:
                        tvStartTime.setText(mOptionsItems.get(hourIndex) + ":" + minArr[minIndex]);
                        break;
                    case 1:
                        tvEndTime.setText(mOptionsItems.get(hourIndex) + ":" + minArr[minIndex]);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        tvCal.setOnClickListener(view -> {
            ControlTimePickerDialog.this.dismiss();
        });
        // In start mode the next button moves to end mode; in end mode it confirms the range.
        tvNext.setOnClickListener(view -> {
            switch (step) {
                case 0:
                    // Swaps the hour wheel to the end hours 05 to 09; the i < 10 test always holds
                    // here, so each label gets a leading zero.
                    mOptionsItems = new ArrayList<>();
                    for (int i = 5; i < 10; i++) {
                        if (i < 10) {
                            mOptionsItems.add("0" + i);
                        } else {
                            mOptionsItems.add(i + "");
                        }
                    }
                    hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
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
                    hourStartIndex = hourIndex;
                    minStartIndex = minIndex;
                    // Turns the end label's hour into a position in 5 to 9: for 07:30 the loop
                    // counts 5 and 6 and stops at 7, giving 2, and 30 / 5 gives minute position 6.
                    // An hour outside 5 to 9 leaves index at 5. The label must hold an hour and a
                    // minute separated by a colon, or the parsing here throws outside any try.
                    int hourIndex_temp = Integer.parseInt(tvEndTime.getText().toString().split(":")[0]);
                    int index = 0;
                    for (int i = 5; i < 10; i++) {
                        if (hourIndex_temp != i) {
                            index++;
                        } else {
                            break;
                        }
                    }
                    hourIndex = index;
                    minIndex = Integer.parseInt(tvEndTime.getText().toString().split(":")[1]) / 5;
                    hour.setCurrentItem(hourIndex);
                    min.setCurrentItem(minIndex);
                    step = 1;
                    tvT.setText(R.string.action_set_end_time);
                    // When initTime has set acrossDay, the day wheel is moved to position 1.
                    if (acrossDay == 1) {
                        day.setCurrentItem(1);
                    }
                    break;
                case 1:
                    // The hour wheel is set back to the start hours 20 to 23 before the equality
                    // check below.
                    mOptionsItems = new ArrayList<>();
                    for (int i = 20; i < 24; i++) {
                        if (i < 10) {
                            mOptionsItems.add("0" + i);
                        } else {
                            mOptionsItems.add(i + "");
                        }
                    }
                    hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
                    // Equal start and end labels show the overlap message and keep the dialog
                    // open, with no callback.
                    if (tvStartTime.getText().toString().equals(tvEndTime.getText().toString())) {
                        tvTimeError.setText(R.string.tip_time_period_overlap);
                        tvTimeError.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (onSelectListener != null) {
                        // The type passed here is 1; the labels are passed as displayed, hour and
                        // minute joined by a colon.
                        onSelectListener.select(1, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                    }
                    dismiss();
                    break;
            }
        });
        // Tapping the start label returns to start mode from either mode: the hour wheel goes back
        // to 20 to 23, the day wheel is hidden and the next button is relabelled.
        tvStartTime.setOnClickListener(view -> {
            mOptionsItems = new ArrayList<>();
            for (int i = 20; i < 24; i++) {
                if (i < 10) {
                    mOptionsItems.add("0" + i);
                } else {
                    mOptionsItems.add(i + "");
                }
            }
            hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
            tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_select_bg_o, null));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.app_color_strong));
            tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.picker_view_unselect_bg, null));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.text_color_3));
            // Start hour to position in 20 to 23: 22:15 gives index 2 and minute position 3, while
            // an hour outside that range leaves index at 4.
            hourIndex = Integer.parseInt(tvStartTime.getText().toString().split(":")[0]);
            int index = 0;
            for (int i = 20; i < 24; i++) {
                if (hourIndex != i) {
                    index++;
                } else {
                    break;
                }
            }
            hourIndex = index;
            tvT.setText(R.string.action_set_start_time);
            minIndex = Integer.parseInt(tvStartTime.getText().toString().split(":")[1]) / 5;
            hour.setCurrentItem(hourIndex);
            min.setCurrentItem(minIndex);
            day.setVisibility(View.GONE);
            step = 0;
            tvNext.setText(R.string.str_next_step);
        });
        // Tapping the end label enters end mode the same way the next button does from start mode,
        // including saving the current positions as the start selection.
        tvEndTime.setOnClickListener(view -> {
            mOptionsItems = new ArrayList<>();
            for (int i = 5; i < 10; i++) {
                if (i < 10) {
                    mOptionsItems.add("0" + i);
                } else {
                    mOptionsItems.add(i + "");
                }
            }
            hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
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
            hourStartIndex = hourIndex;
            minStartIndex = minIndex;
            int hourIndex_temp = Integer.parseInt(tvEndTime.getText().toString().split(":")[0]);
            int index = 0;
            for (int i = 5; i < 10; i++) {
                if (hourIndex_temp != i) {
                    index++;
                } else {
                    break;
                }
            }
            hourIndex = index;
            minIndex = Integer.parseInt(tvEndTime.getText().toString().split(":")[1]) / 5;
            hour.setCurrentItem(hourIndex);
            min.setCurrentItem(minIndex);
            step = 1;
            tvT.setText(R.string.action_set_end_time);
            if (acrossDay == 1) {
                day.setCurrentItem(1);
            }
        });
    }

    /**
     * Twelve minute labels in 5-minute steps, so a minute value divided by 5 is its position: 35
     * gives 7, and 37 also gives 7 because integer division truncates.
     */
    private String[] minArr = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55",};

    /**
     * Fills the labels and wheels from an existing range and does nothing when start is empty. The
     * step argument shadows the field: 0 sets up start mode and leaves the field unchanged, and
     * any other value opens end mode and sets the field to 1.
     */
    public void initTime(String start, String end, int step) {
        if (step == 0) {
            if (!start.equals("")) {
                if (end.contains(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001))) {
                    acrossDay = 1;
                }
                tvStartTime.setText(start);
                // 22:40 gives hour 22 and minute position 8, and the loop turns 22 into position
                // 2. This branch does not reset the hour adapter, so it relies on the wheel still
                // holding 20 to 23, as it does right after initView.
                hourIndex = Integer.parseInt(start.split(":")[0]);
                minIndex = Integer.parseInt(start.split(":")[1]) / 5;
                int index = 0;
                for (int i = 20; i < 24; i++) {
                    if (hourIndex != i) {
                        index++;
                    } else {
                        break;
                    }
                }
                hourIndex = index;
                hour.setCurrentItem(index);
                min.setCurrentItem(minIndex);
                tvEndTime.setText(end.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), ""));
            }
        } else {
            if (!start.equals("")) {
                if (end.contains(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001))) {
                    acrossDay = 1;
                }
                // The parsed clock hour itself is stored here, together with the start minute
                // position.
                hourStartIndex = Integer.parseInt(start.split(":")[0]);
                minStartIndex = Integer.parseInt(start.split(":")[1]) / 5;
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
                tvStartTime.setText(start);
                tvEndTime.setText(end.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), ""));
                // The hour adapter is switched to 05 to 09 and the end hour (for example 7) is
                // turned into a position in that list.
                mOptionsItems = new ArrayList<>();
                for (int i = 5; i < 10; i++) {
                    mOptionsItems.add("0" + i);
                }
                hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
                int hourIndex_temp = Integer.parseInt(end.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), "").split(":")[0]);
                int index = 0;
                for (int i = 5; i < 10; i++) {
                    if (hourIndex_temp != i) {
                        index++;
                    } else {
                        break;
                    }
                }
                hourIndex = index;
                // Minutes of the stripped end time, so 08:45 gives position 9.
                minIndex = Integer.parseInt(end.replace(MyApplication.getInstance().getString(R.string.screencontroladdtime_act_str_001), "").split(":")[1]) / 5;
                hour.setCurrentItem(hourIndex);
                min.setCurrentItem(minIndex);
                // this. is needed because the step parameter shadows the field.
                this.step = 1;
            }
        }
    }

    /**
     * Stores the context for later resource lookups and for setWidth, inflates the layout without
     * a parent, then sets up wheels, adapters, listeners and window size in that order.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View inflate = layoutInflater.inflate(R.layout.view_picker_time_new, null);
        tvT = inflate.findViewById(R.id.tvT);
        tvStartTime = inflate.findViewById(R.id.tvStartTime);
        tvEndTime = inflate.findViewById(R.id.tvEndTime);
        tvCal = inflate.findViewById(R.id.tvCal);
        tvNext = inflate.findViewById(R.id.tvNext);
        tvTimeError = inflate.findViewById(R.id.tvTimeError);

        day = inflate.findViewById(R.id.day);
        hour = inflate.findViewById(R.id.hour);
        min = inflate.findViewById(R.id.min);

        // The day wheel stops at its ends, while the hour and minute wheels wrap around, so
        // scrolling past 23 comes back to 20.
        day.setCyclic(false);
        hour.setCyclic(true);
        min.setCyclic(true);

        day.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        hour.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));
        min.setTextColorCenter(context.getResources().getColor(R.color.app_color_strong));

        // Both indices are still 0 here, so the wheels start at the first hour and 00.
        hour.setCurrentItem(hourIndex);
        min.setCurrentItem(minIndex);
        day.setCurrentItem(0);

        hour.setLineSpacingMultiplier(3f);
        min.setLineSpacingMultiplier(3f);
        day.setLineSpacingMultiplier(3f);

        mOptionsItems = new ArrayList<>();

        // Initial start hours 20 to 23; the i < 10 branch is never taken in this range.
        for (int i = 20; i < 24; i++) {
            if (i < 10) {
                mOptionsItems.add("0" + i);
            } else {
                mOptionsItems.add(i + "");
            }
        }


        day.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(dayArr))));
        hour.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        min.setAdapter(new ArrayWheelAdapter(new ArrayList<>(Arrays.asList(minArr))));

        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(inflate);
        // Scale 1.0 makes the dialog as wide as the display.
        setWidth(1.0f);
    }

    /**
     * Despite its name this registers the OnSelectListener called on confirm; the field is read
     * only at confirm time, so it can be set any time before then.
     */
    public void setOnClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Becomes 1 once initTime finds the day string in the end time; nothing in this class resets
     * it to 0.
     */
    private int acrossDay = 0;
    public OnSelectListener onSelectListener;

    /**
     * Receives a type code and the start and end labels when a range whose labels differ is
     * confirmed.
     */
    public interface OnSelectListener {
        void select(int type, String start, String end);
    }

    public OnDismissListener onDismissListener;

    /**
     * Separate from Dialog's own dismiss listener type; the setter below takes this nested type,
     * so it overloads Dialog.setOnDismissListener rather than replacing it.
     */
    public interface OnDismissListener {
        void dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Sizes the window to scale times the display width, wraps its height and pins it to the
     * bottom. The stored context must be an Activity or the cast throws ClassCastException.
     */
    public void setWidth(float scale) {
        Window dialogWindow = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (display.getWidth() * scale);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Plain alias for show(); initView must already have run.
     */
    public void showM() {
        show();
    }
}
