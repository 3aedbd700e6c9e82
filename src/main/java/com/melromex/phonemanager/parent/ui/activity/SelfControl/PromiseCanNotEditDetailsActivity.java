/*
 * Shows a signed promise read-only, using the PromiseEntity passed in the intent. The entity is
 * read and displayed only when the "add" extra equals 1. execType 0 shows a sleep time range, and
 * any other value shows a daily usage limit. The weekday label, start date and end date are filled
 * the same way for both types. There are no requests here; on destroy the page only reports how
 * long it was viewed.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

public class PromiseCanNotEditDetailsActivity extends BaseActivity {
    private TextView action_right_tv;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvWeek;
    private TextView tvSubTitle;
    private TextView tvTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Remains null unless the "add" extra is 1, and updateView is called only in that case.
     */
    private PromiseEntity model;
    private long pageViewTime =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_can_not_edit_details);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_promise_details);
            setBackButton();
            initView();
            initListener();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Seconds since the last onResume, found by integer division of the millisecond gap.
        long viewPageTime =(System.currentTimeMillis()-pageViewTime)/1000;
        EventTracker.trackPageView(this,"承诺详情","已签约承诺详情", viewPageTime,
                this.getString(R.string.label_signed_promise_details));
    }

    private void initListener() {

    }

    private void initView() {
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvWeek = (TextView) findViewById(R.id.tvWeek);
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);

         // A missing extra reads as -1, so the layout keeps its default texts.
         if(getIntent().getIntExtra("add",-1)==1) {
             model = (PromiseEntity) getIntent().getSerializableExtra("entity");
             updateView();
         }
    }
    private void updateView() {
        tvTitle.setText(model.promiseName);
        if (model.execType == 0) {
            tvSubTitle.setText(R.string.label_sleep_time);
            ivIcon.setImageResource(R.mipmap.icon_promise_sleep);
            tvTime.setText("");
            // an end past one day in seconds means the range ends tomorrow
            if (model.timeBetweenEnd > (24 * 60 * 60)) {
                // E.g. start 79200 and end 111600 pass 79200 and 25200, the end after subtracting
                // one day of 86400 seconds, with the tomorrow label between them.
                tvTime.setText(DateUtils.formatClockTime(model.timeBetweenStart) + getString(R.string.label_minus_tomorrow) + DateUtils.formatClockTime(model.timeBetweenEnd - (24 * 60 * 60)));
            } else {
                tvTime.setText(DateUtils.formatClockTime(model.timeBetweenStart) + "-" + DateUtils.formatClockTime(model.timeBetweenEnd));
            }
            // execWeek is split on commas and only the number of entries is compared: 7, 2 and 5
            // pick the three labels, and any other count leaves tvWeek as it was.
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
            // The daily limit is passed straight to formatDuration.
            tvTime.setText(DateUtils.formatDuration(model.timeLimit));
        }
        if (!TextUtils.isEmpty(model.promiseStartTime)) {
            // Only the part before the first space is shown, which drops the time of day.
            tvStartTime.setText(model.promiseStartTime.split(" ")[0]);
        }
        // promiseType 1, or a missing end time, shows the always-running label instead of a date.
        if (model.promiseType==1||TextUtils.isEmpty(model.promiseEndTime)) {
            tvEndTime.setText(R.string.label_always_running);
        }else {
            tvEndTime.setText(model.promiseEndTime.split(" ")[0]);
        }

    }
}
