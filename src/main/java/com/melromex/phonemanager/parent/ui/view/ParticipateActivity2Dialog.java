/*
 * Shows a progress dialog for an assistance activity, built from dialog_participate_activities2 at
 * 80% of the display width. During construction it reads the user's assistance info from the
 * application, picks a target by vipCount, fills the progress bar and the days count, and formats
 * an HTML message. Both text buttons run their optional callback and then dismiss. Any exception
 * thrown while building, including one from the user info lookup, is caught and printed, and the
 * views set so far stay as they are.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import java.util.Locale;

import app.util.Logger;

public class ParticipateActivity2Dialog extends Dialog {
    private TextView tvMsg;
    private TextView tvCal;
    private TextView tvNext;
    private TextView tvdays;
    private Context context;
    private ProgressBar mProgressBar;
    public OnCancelClickListener onCancelClickListener;
    public OnClickListener onClickListener;

    public ParticipateActivity2Dialog setOnCancelListener(OnCancelClickListener listener) {
        onCancelClickListener = listener;
        return this;
    }

    public ParticipateActivity2Dialog setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public ParticipateActivity2Dialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ParticipateActivity2Dialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ParticipateActivity2Dialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        // Because everything sits in this try, a failure after setContentView still leaves a
        // showable dialog, with progress, days and message as laid out.
        try {
            this.context = context;

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_participate_activities2, null);
            tvMsg = (TextView) view.findViewById(R.id.tvMsg);
            tvCal = (TextView) view.findViewById(R.id.tvCal);
            tvNext = (TextView) view.findViewById(R.id.tvNext);
            tvdays = (TextView) view.findViewById(R.id.tvdays);
            mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
            tvCal.setOnClickListener(v -> {
                if (onCancelClickListener != null)
                    onCancelClickListener.click();
                dismiss();
            });

            tvNext.setOnClickListener(v -> {
                if (onClickListener != null)
                    onClickListener.click();
                dismiss();
            });

            setCanceledOnTouchOutside(true);
            setContentView(view);
            setWidth(0.8f);

            // Needs user info that holds assistance info; if this lookup throws, the catch below
            // leaves the progress and text untouched.
            UserInfoEntity.ParentAssistanceInfoRespVo assistanceInfoRespVo = MyApplication.getMyApplication().getUserInfo().getAssistanceInfo();
            int levelOne = assistanceInfoRespVo.getLevelOne();
            int levelTwo = assistanceInfoRespVo.getLevelTwo();
            int levelThree = assistanceInfoRespVo.getLevelThree();
            int newUser = assistanceInfoRespVo.getNewUser();
            int newUserCount = assistanceInfoRespVo.getNewUserCount();
            // Old users count in thirds: 7 old users give 2 by integer division.
            int oldUserCount = assistanceInfoRespVo.getOldUserCount() / 3;
            int vipCount = assistanceInfoRespVo.getVipCount();

            Logger.logVerbose("XXXXXXXXXXXXX", "vipCount:" + vipCount + "," + "newUserCount:" + newUserCount + "," + "oldUserCount:" + oldUserCount);

            int t = 0;
            int progress = 0;
            // vipCount picks the tier: 0 uses levelOne scaled to 28, 1 uses levelTwo scaled to 58,
            // and any other value uses levelThree scaled to 100.
            if (vipCount == 0) {
                // Worked example: levelOne 10, newUser 2, newUserCount 3 and a divided
                // oldUserCount of 3 give s = 3 + min(8, 3) = 6, t = 4 and progress = (int)(0.6 *
                // 28) = 16.
                int s = newUserCount + Math.min(levelOne - newUser, oldUserCount);
                t = levelOne - s;
                progress = (int) (s * 1.0 / levelOne * 28.0);

            } else if (vipCount == 1) {
                // The cap on old users subtracts newUser twice in this tier and three times in the
                // last one.
                int s = newUserCount + Math.min(levelTwo - newUser * 2, oldUserCount);
                t = levelTwo - s;
                progress = (int) (s * 1.0 / levelTwo * 58.0);

            } else {
                int s = newUserCount + Math.min(levelThree - newUser * 3, oldUserCount);
                t = levelThree - s;
                progress = (int) (s * 1.0 / levelThree * 100.0);
            }


            Logger.logVerbose("XXXXXXXXXXXXX", "progress:" + progress);
            // Clamped to 100, the ProgressBar's default maximum.
            mProgressBar.setProgress(Math.min(progress, 100));
            tvdays.setText(String.valueOf(assistanceInfoRespVo.getDays()));
            // The joined resource strings form a format template, and its middle part depends on
            // whether any target remains (t > 0).
            String template = MyApplication.getInstance().getString(R.string.participate_act2_dlg_cplx_str_001) + (t > 0 ?
                    MyApplication.getInstance().getString(R.string.participate_act2_dlg_cplx_str_002) : MyApplication.getInstance().getString(R.string.participate_act2_dlg_cplx_str_003)) + "<font>";

            // The arguments are the raw new and old user counts, not the divided old count, then t
            // while it is positive and vipCount otherwise; Locale.CHINA fixes how the numbers are
            // formatted.
            tvMsg.setText(Html.fromHtml(String.format(Locale.CHINA, template, assistanceInfoRespVo.getNewUserCount(), assistanceInfoRespVo.getOldUserCount(),
                    t > 0 ? t : assistanceInfoRespVo.getVipCount()), Html.FROM_HTML_MODE_LEGACY));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Dialog的宽度
     *
     * @param percent 屏幕百分比
     */
    public void setWidth(float percent) {
        Window window = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (d.getWidth() * percent);
        window.setAttributes(layoutParams);
    }

    /**
     * 取消Dialog监听事件
     */
    public interface OnCancelClickListener {
        void click();
    }

    public interface OnClickListener {
        void click();
    }

    public void showM() {
        show();
    }
}
