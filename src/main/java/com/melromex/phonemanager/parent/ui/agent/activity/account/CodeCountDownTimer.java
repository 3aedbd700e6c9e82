/*
 * Shows how long the user must wait before requesting another verification code on the
 * reset-password screen. Each tick writes the remaining seconds into the activity's code label,
 * and the finish restores the label's request text, theme colour and clickability.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.account;

import android.os.CountDownTimer;

import com.melromex.phonemanager.parent.R;

public class CodeCountDownTimer extends CountDownTimer {
    /**
     * Held so both callbacks can reach the activity's public binding.
     */
    private final ResetPwdActivity activity;
    public CodeCountDownTimer(ResetPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished is the remaining milliseconds; integer division truncates, e.g. 59500 shows 59.
        activity.binding.tvCode.setText(millisUntilFinished / 1000 + activity.getString(R.string.tip_seconds_later_reacquire));
    }

    @Override
    public void onFinish() {
        activity.binding.tvCode.setText(R.string.action_get_verify_code);
        activity.binding.tvCode.setTextColor(activity.getResources().getColor(R.color.app_color_theme_2));
        // Re-enables the taps that onCodeResult turned off when this countdown began.
        activity.binding.tvCode.setClickable(true);
    }
}
