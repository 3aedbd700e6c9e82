/*
 * Lets the user edit one PromiseEntity that arrives under the intent extra "entity". initView
 * loads the entity and updateView shows its schedule. The click handlers set up by initListener
 * then open dialogs and date pickers, and each choice is written both to a view and to the
 * entity's fields. The toolbar confirm copies the start and end dates from their text views into
 * the entity and returns it with RESULT_OK. The cancel button returns the same entity with an
 * extra isDelete flag. The start picker and the two end pickers share dateStart and dateEnd, so
 * the end picker's lower bound follows a start date chosen earlier in the same session.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ControlTimePickerDialog;
import com.melromex.phonemanager.parent.ui.view.PromiseWeekDialog;
import com.melromex.phonemanager.parent.ui.view.TimePickerDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PromiseDetailsActivity extends BaseActivity {

    /**
     * Entity being edited. It is taken from the intent in initView and returned to the caller
     * unchanged in identity, with its fields updated in place by the dialogs below.
     */
    private PromiseEntity model;

    private Button btStart;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private LinearLayout llDelete;
    private CommonDialog commonDialog;
    private ImageView ivIcon;
    private TextView tvSubTitle;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvWeek;
    private TextView action_right_tv;
    private TimePickerView pvTime;
    TimePickerView timePickerView, timePickerView1;
    /**
     * Last date scrolled to in the start picker. It is reset to null each time that picker opens,
     * and it also sets the lower bound of both end pickers.
     */
    private Date dateStart;
    /**
     * Working end date for showPicker1. It is seeded from dateStart and then updated as the wheel
     * scrolls.
     */
    private Date dateEnd;
    /**
     * Formats picked dates as yyyy-MM-dd. This matches the date part that the confirm handler
     * parses and that updateView splits out of the stored times.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Setup runs in a fixed order: layout and toolbar first, then views and the model, then the
     * listeners that use both. Any exception is logged rather than rethrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_details);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_promise_details);
            setBackButton();
            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void getData() {
    }

    private void initListener() {

        // Builds the result from what the views currently show, not from the date fields, so a
        // date that was scrolled to but never confirmed in a picker is ignored.
        action_right_tv.setOnClickListener(v -> {
            EventTracker.logEvent(this, "确认", "承诺详情页面");
            // Start and end are stored with day-boundary times. A promise from 2024-05-01 to
            // 2024-05-01 therefore spans the whole day, 00:00:00 to 23:59:59.
            model.promiseStartTime = tvStartTime.getText().toString() + " 00:00:00";
            // An end label equal to the always-running text means there is no end date
            // (promiseType 1). promiseEndTime is left as it was in that case.
            if (tvEndTime.getText().toString().equals(getString(R.string.label_always_running))) {
                model.promiseType = 1;
            } else {
                // Only a start later than the end is rejected: the code shows a toast and keeps
                // the page open. Equal dates pass.
                if (DateUtils.parseDateTime(tvStartTime.getText().toString(), "yyyy-MM-dd") > DateUtils.parseDateTime(tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                    showToast(R.string.tip_start_time_not_greater_than_end_time);
                    return;
                }
                model.promiseType = 0;
                model.promiseEndTime = tvEndTime.getText().toString() + " 23:59:59";
            }
            Intent intent = new Intent();
            intent.putExtra("entity", model);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Maps the dialog's choice (1, 2 or 3) to a label and an execWeek list. updateView later
        // tells the three apart only by the number of comma-separated entries: 5, 2 or 7. Any
        // other type changes nothing.
        tvWeek.setOnClickListener(v -> {
            PromiseWeekDialog dialog = new PromiseWeekDialog(this);
            dialog.showM(this, tvWeek.getText().toString());
            dialog.setOnClickListener((type) -> {
                switch (type) {
                    case 1:
                        tvWeek.setText(R.string.label_monday_to_friday);
                        model.execWeek = "1,2,3,4,5";
                        break;
                    case 2:
                        tvWeek.setText(R.string.label_saturday_to_sunday);
                        model.execWeek = "0,6";
                        break;
                    case 3:
                        tvWeek.setText(R.string.label_monday_to_sunday);
                        model.execWeek = "0,1,2,3,4,5,6";
                        break;
                }
            });
        });

        // execType 1 edits a daily duration limit. Any other value edits a start-end time window.
        tvTime.setOnClickListener(v -> {
            if (model.execType == 1) {
                TimePickerDialog dialog = new TimePickerDialog(this);
                dialog.showM(this, tvTime.getText().toString());
                dialog.setOnClickListener((hour, minute) -> {
                    // The limit is stored in seconds. For example, hour "1" and minute "30" give
                    // 3600 + 1800 = 5400.
                    tvTime.setText(DateUtils.formatDuration((Integer.parseInt(hour) * 3600) + (Integer.parseInt(minute) * 60)));
                    model.timeLimit = (Integer.parseInt(hour) * 3600) + (Integer.parseInt(minute) * 60);
                });
            } else {
                ControlTimePickerDialog dialog = new ControlTimePickerDialog(this);
                dialog.showM();
                dialog.setIdHideDay(false);
                // Pre-fills the dialog by splitting the current window text on "-" into its start
                // and end parts.
                dialog.initTime(tvTime.getText().toString().split("-")[0], tvTime.getText().toString().split("-")[1], 0);
                dialog.setOnClickListener((position, startTime, endTime) -> {
                    // Position 0 is a same-day window. Any other position means the end falls on
                    // the next day.
                    if (position == 0) {
                        tvTime.setText(startTime + "-" + endTime);
                        model.timeBetweenStart = (Integer.parseInt(startTime.split(":")[0]) * 3600) + (Integer.parseInt(startTime.split(":")[1]) * 60);
                        model.timeBetweenEnd = (Integer.parseInt(endTime.split(":")[0]) * 3600) + (Integer.parseInt(endTime.split(":")[1]) * 60);
                    } else {
                        tvTime.setText(startTime + getString(R.string.label_minus_tomorrow)+ endTime);
                        model.timeBetweenStart = (Integer.parseInt(startTime.split(":")[0]) * 3600) + (Integer.parseInt(startTime.split(":")[1]) * 60);
                        // A next-day end gets 86400 added. For example, 22:00 to 07:00 stores
                        // start 79200 and end 25200 + 86400 = 111600. updateView treats any end
                        // above 24 hours as "tomorrow".
                        model.timeBetweenEnd = (Integer.parseInt(endTime.split(":")[0]) * 3600) +86400+ (Integer.parseInt(endTime.split(":")[1]) * 60);
                    }
                });
            }
        });
        tvStartTime.setOnClickListener(v -> {
            // Clearing dateStart means that confirming without scrolling falls back to today's
            // date.
            dateStart = null;
            pvTime = new TimePickerBuilder(this, (date, v1) -> {


            })
                    .setLayoutRes(R.layout.dialog_promise_picker_day, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvCal = v.findViewById(R.id.tvCal);
                            tvCal.setOnClickListener(v2 -> {
                                pvTime.dismiss();
                            });
                            TextView tvSub = v.findViewById(R.id.tvSub);
                            tvSub.setOnClickListener(v2 -> {
                                if (dateStart == null) {
                                    tvStartTime.setText(DateUtils.today());
                                } else {
                                    tvStartTime.setText(simpleDateFormat.format(dateStart));
                                }
                                pvTime.dismiss();
                            });
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(DateUtils.nowCalendar(), null)
                    .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day_cn), "", "", "")
                    .setDividerColor(getResources().getColor(R.color.app_color_strong)).setLineSpacingMultiplier(3f)
                    .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))).setTimeSelectChangeListener(date -> {
                        // Tracks the wheel position live, because the builder's own select
                        // callback is empty and the custom confirm button reads this field
                        // instead.
                        dateStart = date;
                    }).build();
            pvTime.show();

        });

        // Opens the end picker that matches the current state: the always-running variant if no
        // end date is set, otherwise the dated variant.
        tvEndTime.setOnClickListener(v -> {
            if (tvEndTime.getText().toString().equals(getString(R.string.label_always_running))) {
                showPicker();
            } else {
                showPicker1();
            }
        });

        // The cancel-promise flow asks for confirmation first. Only the confirm button returns a
        // result; the other button has no callback and just closes the dialog.
        btStart.setOnClickListener(v -> {
            EventTracker.logEvent(this, "取消承诺", "承诺详情页面");
            commonDialog = new CommonDialog(this);
            commonDialog.hideContent();
            commonDialog.setTitle(getString(R.string.msg_whether_confirm_cancel));
            commonDialog.setDoubleButton(getString(R.string.str_confirm_2), () -> {
                Intent intent = new Intent();
                intent.putExtra("entity", model);
                // isDelete tells the caller to remove this entity rather than save it.
                intent.putExtra("isDelete", true);
                setResult(RESULT_OK, intent);
                finish();
            }, getString(R.string.action_do_not_cancel), null);
            commonDialog.show();
        });
    }

    /**
     * Binds the views and loads the model before updateView reads it.
     */
    private void initView() {
        action_right_tv = findViewById(R.id.action_right_tv);
        tvTitle = findViewById(R.id.tvTitle);
        tvWeek = findViewById(R.id.tvWeek);
        ivIcon = findViewById(R.id.ivIcon);
        tvSubTitle = findViewById(R.id.tvSubTitle);
        tvTime = findViewById(R.id.tvTime);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        llDelete = findViewById(R.id.llDelete);
        btStart = findViewById(R.id.btStart);
        model = (PromiseEntity) getIntent().getSerializableExtra("entity");
        // An "add" extra of 1 marks a new promise. Its start defaults to today, but updateView
        // overrides that if the entity already carries a promiseStartTime. The delete section is
        // hidden only in this case.
        if (getIntent().getIntExtra("add", -1) == 1) {
            Logger.logObject("rxAAAAAAA", model);
            tvStartTime.setText(DateUtils.today());
            updateView();
            llDelete.setVisibility(View.GONE);
        } else {
            llDelete.setVisibility(View.VISIBLE);
            updateView();
        }
    }

    /**
     * 选择时间
     */
    private void showPicker() {
        // The lower bound of the range is the chosen start date if one was picked this session,
        // otherwise the current day.
        Calendar selected = Calendar.getInstance();
        if (dateStart == null) {
            selected = DateUtils.nowCalendar();
        } else {
            selected.setTime(dateStart);
        }
        timePickerView = new TimePickerBuilder(this, (date, v1) -> {

        })
                .setLayoutRes(R.layout.dialog_promise_picker_day, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Both option rows are shown, with the first (no end date) checked and
                        // highlighted. Tapping the second checkbox swaps to showPicker1.
                        v.findViewById(R.id.ll1).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.ll2).setVisibility(View.VISIBLE);
                        TextView tvT = v.findViewById(R.id.tvT);
                        tvT.setText(R.string.action_set_end_time);
                        TextView tvText1 = v.findViewById(R.id.tvText1);
                        TextView tvText2 = v.findViewById(R.id.tvText2);
                        tvText1.setTextColor(getResources().getColor(R.color.text_color_1));
                        tvText2.setTextColor(getResources().getColor(R.color.text_color_3));
                        CheckBox checkbox1 = v.findViewById(R.id.checkbox1);
                        checkbox1.setChecked(true);
                        CheckBox checkbox2 = v.findViewById(R.id.checkbox2);
                        checkbox2.setOnClickListener(v2 -> {
                            timePickerView.dismiss();
                            showPicker1();
                        });
                        TextView tvCal = v.findViewById(R.id.tvCal);
                        tvCal.setOnClickListener(v2 -> {
                            timePickerView.dismiss();
                        });
                        TextView tvSub = v.findViewById(R.id.tvSub);
                        // Confirming here always sets the always-running label, whatever date the
                        // wheel shows.
                        tvSub.setOnClickListener(v2 -> {

                            tvEndTime.setText(R.string.label_always_running);
                            timePickerView.dismiss();
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(selected, null)
                .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day_cn), "", "", "")
                .setDividerColor(getResources().getColor(R.color.text_color_3)).setLineSpacingMultiplier(3f)
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))).setTimeSelectChangeListener(date -> {
                }).build();
        timePickerView.show();
    }


    private void showPicker1() {
        // Seeding dateEnd with dateStart makes an unscrolled confirm use the start date. If no
        // start was picked, it uses today.
        dateEnd = dateStart;
        Calendar selected = Calendar.getInstance();
        if (dateStart == null) {
            selected = DateUtils.nowCalendar();
        } else {
            selected.setTime(dateStart);
        }
        timePickerView1 = new TimePickerBuilder(this, (date, v1) -> {

        })
                .setLayoutRes(R.layout.dialog_promise_picker_day, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Mirror of showPicker's layout, with the second option (a dated end)
                        // checked and highlighted. Tapping the first checkbox swaps back.
                        v.findViewById(R.id.ll1).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.ll2).setVisibility(View.VISIBLE);
                        TextView tvT = v.findViewById(R.id.tvT);
                        tvT.setText(R.string.action_set_end_time);
                        TextView tvText1 = v.findViewById(R.id.tvText1);
                        TextView tvText2 = v.findViewById(R.id.tvText2);
                        CheckBox checkbox1 = v.findViewById(R.id.checkbox1);
                        tvText1.setTextColor(getResources().getColor(R.color.text_color_3));
                        tvText2.setTextColor(getResources().getColor(R.color.text_color_1));
                        checkbox1.setOnClickListener(v2 -> {
                            timePickerView1.dismiss();
                            showPicker();
                        });
                        CheckBox checkbox2 = v.findViewById(R.id.checkbox2);
                        checkbox2.setChecked(true);
                        TextView tvCal = v.findViewById(R.id.tvCal);
                        tvCal.setOnClickListener(v2 -> {
                            timePickerView1.dismiss();
                        });
                        TextView tvSub = v.findViewById(R.id.tvSub);
                        tvSub.setOnClickListener(v2 -> {
                            if (dateEnd == null) {
                                tvEndTime.setText(DateUtils.today());
                            } else {
                                tvEndTime.setText(simpleDateFormat.format(dateEnd));
                            }
                            timePickerView1.dismiss();
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(selected, null)
                .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day_cn), "", "", "")
                .setDividerColor(getResources().getColor(R.color.app_color_strong)).setLineSpacingMultiplier(3f)
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))).setTimeSelectChangeListener(date -> {
                    // Updates dateEnd on each wheel change so the custom confirm button can read
                    // it.
                    dateEnd = date;

                }).build();
        timePickerView1.show();
    }

    /**
     * Renders the model into the views. execType 0 shows a time window, and any other value shows
     * a daily duration limit.
     */
    private void updateView() {
        tvTitle.setText(model.promiseName);
        if (model.execType == 0) {
            tvSubTitle.setText(R.string.label_sleep_time);
            ivIcon.setImageResource(R.mipmap.icon_promise_sleep);
            tvTime.setText("");
            // An end above 24 hours is a next-day end. For example, 111600 is shown as 22:00, then
            // the "tomorrow" label, then formatTime(111600 - 86400) = 07:00.
            if (model.timeBetweenEnd > 24 * 3600) {
                tvTime.setText(DateUtils.formatTime(model.timeBetweenStart) + getString(R.string.label_minus_tomorrow) + DateUtils.formatTime(model.timeBetweenEnd - 24 * 3600));
            } else {
                tvTime.setText(DateUtils.formatTime(model.timeBetweenStart) + "-" + DateUtils.formatTime(model.timeBetweenEnd));
            }

            // The week label is chosen only by how many days execWeek lists. A count other than 7,
            // 2 or 5 leaves the label as the layout set it.
            if (model.execWeek.split(",").length == 7) {
                tvWeek.setText(R.string.label_monday_to_sunday);
            } else if (model.execWeek.split(",").length == 2) {
                tvWeek.setText(R.string.label_saturday_to_sunday);
            } else if (model.execWeek.split(",").length == 5) {
                tvWeek.setText(R.string.label_monday_to_friday);
            }
        } else {
            tvSubTitle.setText(R.string.label_daily_duration_not_exceed);
            ivIcon.setImageResource(R.mipmap.icon_careful_control_time);

            if (model.execWeek.split(",").length == 7) {
                tvWeek.setText(R.string.label_monday_to_sunday);
            } else if (model.execWeek.split(",").length == 2) {
                tvWeek.setText(R.string.label_saturday_to_sunday);
            } else if (model.execWeek.split(",").length == 5) {
                tvWeek.setText(R.string.label_monday_to_friday);
            }
            tvTime.setText(DateUtils.formatDuration(model.timeLimit));
        }

        // Only the date part before the space is shown. An empty start keeps whatever the text
        // view already holds, such as today's date for a new promise.
        if (!TextUtils.isEmpty(model.promiseStartTime)) {
            tvStartTime.setText(model.promiseStartTime.split(" ")[0]);
        }
        // A missing end time is shown as always running, the same as promiseType 1.
        if (model.promiseType == 1 || TextUtils.isEmpty(model.promiseEndTime)) {
            tvEndTime.setText(R.string.label_always_running);
        } else {
            tvEndTime.setText(model.promiseEndTime.split(" ")[0]);
        }
    }

    /**
     * Timestamp of the last onResume, used to compute the page duration.
     */
    private long pageViewTime = 0L;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the whole seconds between the most recent onResume and destruction, tagged with
        // the caller's "from" extra.
        EventTracker.logPageDuration(this,
                "承诺详情",
                getIntent().getStringExtra("from"),
                (System.currentTimeMillis() - pageViewTime) / 1000,
                getIntent().getStringExtra("from"));
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        // Reset on every resume, so the reported duration covers only the final visible stretch.
        pageViewTime = System.currentTimeMillis();
    }
}
