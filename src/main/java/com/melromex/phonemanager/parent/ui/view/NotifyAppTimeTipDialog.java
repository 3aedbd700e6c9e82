/*
 * Asks the user to confirm a change to an app's time limit, using the dialog_notify_app_time_tip
 * layout at 80% of the display width. The message is either set as plain text through
 * setData(title, msg, ...) or built by setData(todayUsed, totalLimit) from today's usage, the new
 * limit and the app-wide online status. Only the submit button runs the OnClickListener before
 * dismissing; the cancel button and an outside tap just close the dialog.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import app.util.DateUtils;

public class NotifyAppTimeTipDialog extends Dialog {
    private TextView tvMsg;
    private TextView tvTitle;
    private Button buSub;
    private Button btCancel;
    private Context context;

    public void setOnClickListener(OnClickListener listener){
        onClickListener = listener;
    }

    /**
     * Optional; when null, the submit button only dismisses the dialog.
     */
    public OnClickListener onClickListener;

    public NotifyAppTimeTipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public NotifyAppTimeTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public NotifyAppTimeTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Called by every constructor, so both setData overloads can rely on the views found here.
     */
    private void initView(Context context)
    {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notify_app_time_tip,null);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        buSub = (Button) view.findViewById(R.id.btSub);
        btCancel = (Button) view.findViewById(R.id.btCancel);

        btCancel.setOnClickListener(v->{
            dismiss();
        });
        buSub.setOnClickListener(v->{
            if(onClickListener!=null)
                onClickListener.click();
            dismiss();
        });

        setCanceledOnTouchOutside(true);
        setContentView(view);
        // The width is 80% of the display, which requires the context to be an Activity.
        setWidth(0.8f);
    }

    /**
     * 设置Dialog的宽度
     * @param percent  屏幕百分比
     */
    public void setWidth(float percent) {
        Window window = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (d.getWidth() * percent);
        window.setAttributes(layoutParams);
    }

    public interface OnClickListener {
        void click();
    }

    /**
     * Fills the title, the message and both button labels as given, replacing any text from the
     * layout.
     */
    public void setData(String title,String msg,String btSubStr,String btCancelStr)
    {
        buSub.setText(btSubStr);
        btCancel.setText(btCancelStr);
        tvMsg.setText(msg);
        tvTitle.setText(title);
    }

    /**
     * Both values are in the unit DateUtils.formatDuration takes; the remaining time is their
     * difference and may be negative.
     */
    public void setData(long todayUsed,long totalLimit) {
        long remainUsed = totalLimit - todayUsed;
        String todayUsedTimeFormat = DateUtils.formatDuration(todayUsed);
        String remainUsedTimeFormat = DateUtils.formatDuration(remainUsed);

        String msgContent = "";
        // Default submit label; only the offline branch below replaces it.
        buSub.setText(R.string.action_save_changes_effect_immediately);
        // Checked before the online status, so zero usage shows the remaining-time message even
        // when offline.
        if (todayUsed == 0) {
            msgContent = MyApplication.getInstance().getString(R.string.label_today_remaining_usage) + remainUsedTimeFormat + MyApplication.getInstance().getString(R.string.msg_later_will_execute_limit_according_to_modified_duration);
        } else if(!MyApplication.getMyApplication().isOnlineStatus()) {
            msgContent = MyApplication.getInstance().getString(R.string.label_child_today_used) + todayUsedTimeFormat + MyApplication.getInstance().getString(R.string.msg_child_offline_save_modify_effect_after_online);
            buSub.setText(R.string.str_save_changes);
        } else {
            // For example, todayUsed 40 and totalLimit 30 give remainUsed -10, so the else branch
            // builds the message saying that saving blocks use at once; a remainUsed of exactly 0
            // also lands there.
            if (remainUsed > 0) {
                msgContent = MyApplication.getInstance().getString(R.string.label_child_today_used) + todayUsedTimeFormat + MyApplication.getInstance().getString(R.string.label_after_save_effect_today_can_still_use)
                        + remainUsedTimeFormat + MyApplication.getInstance().getString(R.string.msg_later_will_execute_limit_according_to_modified_duration);
            }else{
                msgContent = MyApplication.getInstance().getString(R.string.label_child_today_used) + todayUsedTimeFormat + MyApplication.getInstance().getString(R.string.msg_exceed_modified_duration_save_will_forbid_immediately);
            }
        }

        tvMsg.setText(msgContent);
    }
}
