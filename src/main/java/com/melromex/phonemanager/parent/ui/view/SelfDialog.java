/*
 * Builds one push-style prompt whose look and button actions depend on the type code given to
 * showM. Type 7 shows an image with two buttons after a signing succeeds; type 8 shows a single
 * sign button with a close icon. Every button click closes the dialog and posts a sticky AppEvent
 * "dialogDismiss" through EventBus. A ticked checkbox stores a do-not-show-again flag through
 * SpUtils, and the "go" buttons put the kid id into the application object before opening
 * SelfPlanByKidActivity. Only the one-argument constructor builds the views, so showM needs it or
 * an earlier initView call.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanByKidActivity;

import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import event.AppEvent;

public class SelfDialog extends Dialog {


    private android.content.Context context;
    /**
     * Boxed id set by showM; it is handed to the application object when a "go" button opens the
     * plan screen.
     */
    private Long kidId = null;
    private ImageView iv_showImage;
    private LinearLayout layout_SingleBtn, layout_DoubleBtn, llCheck;
    private TextView btCal, btSub, btOne, txt_massage, txt_titleName, txt_titleName1;
    private ImageView ivClose;
    /**
     * Prompt kind from showM. It is -1 until then, which matches no case, so every button only
     * dismisses the dialog and posts the event.
     */
    private int type = -1;
    private CheckBox checkbox;
    /**
     * Set only by showM; both toast methods use it, so showM must have run first.
     */
    private Activity activity;

    public SelfDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);

    }

    public SelfDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelfDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    private void initListener() {
        // Left button of the type 7 pair: it records "signSucceeded" if the box is ticked but
        // opens nothing.
        btCal.setOnClickListener(view -> {
            if (type == 7 && checkbox.isChecked())
                SpUtils.put(context, "signSucceeded", true);
            dismiss();
            // Back presses and outside taps close the dialog without this event; only the four
            // click handlers post it.
            EventBus.getDefault().postSticky(new AppEvent("dialogDismiss"));
        });
        btSub.setOnClickListener(view -> {
            // Type 7 "go" button: it saves the flag if the box is ticked, sets the application's
            // kid id, then starts SelfPlanByKidActivity with the home label as "from".
            if (type == 7) {
                if (checkbox.isChecked())
                    SpUtils.put(context, "signSucceeded", true);
                Intent intent = new Intent(context, SelfPlanByKidActivity.class);
                intent.putExtra("from", MyApplication.getInstance().getString(R.string.str_home));
                MyApplication.getMyApplication().setKidId(kidId);
                context.startActivity(intent);
            }
            dismiss();
            EventBus.getDefault().postSticky(new AppEvent("dialogDismiss"));
        });
        btOne.setOnClickListener(view -> {
            // Single button used by type 8: it stores "signTip" if the box is ticked and opens the
            // same activity with an extra "toSign" set to true.
            if (type == 8) {
                if (checkbox.isChecked())
                    SpUtils.put(context, "signTip", true);
                Intent intent = new Intent(context, SelfPlanByKidActivity.class);
                intent.putExtra("from", MyApplication.getInstance().getString(R.string.str_home));
                intent.putExtra("toSign", true);
                MyApplication.getMyApplication().setKidId(kidId);
                context.startActivity(intent);
            }
            dismiss();
            EventBus.getDefault().postSticky(new AppEvent("dialogDismiss"));
        });
        ivClose.setOnClickListener(view -> {
            switch (type) {
                // Case 7 has no break, so with the box ticked under type 7 both "signSucceeded"
                // and "signTip" are stored; type 8 stores only "signTip".
                case 7://查看，签约成功通知不再提示，去执行
                    if (checkbox.isChecked())
                        SpUtils.put(context, "signSucceeded", true);
                case 8://去签约，签约提醒不再提醒
                    if (checkbox.isChecked())
                        SpUtils.put(context, "signTip", true);
                    break;
            }
            dismiss();
            EventBus.getDefault().postSticky(new AppEvent("dialogDismiss"));
        });
    }

    /**
     * Every view is looked up before initListener attaches handlers, which would otherwise meet
     * null fields. The window is then sized to 80% of the display width, for example 864 of 1080
     * pixels.
     */
    public void initView(Context context) {
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_push, null);
        btCal = view.findViewById(R.id.btn_cancel);
        btSub = view.findViewById(R.id.btn_comfirm);
        iv_showImage = view.findViewById(R.id.iv_showImage);
        txt_massage = view.findViewById(R.id.txt_massage);
        txt_titleName = view.findViewById(R.id.txt_titleName);
        txt_titleName1 = view.findViewById(R.id.txt_titleName1);
        ivClose = view.findViewById(R.id.ivClose);
        layout_DoubleBtn = view.findViewById(R.id.layout_DoubleBtn);
        layout_SingleBtn = view.findViewById(R.id.layout_SingleBtn);
        btOne = view.findViewById(R.id.btn_oneComfirm);
        llCheck = view.findViewById(R.id.llCheck);
        checkbox = view.findViewById(R.id.checkbox);
        initListener();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        setWidth(0.8f);
    }

    public void setWidth(float percentage) {
        Window window = getWindow();
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (display.getWidth() * percentage);
        window.setAttributes(layoutParams);
    }

    /**
     * Stores activity, type and kid id first, because the click handlers read type and kidId
     * later. Both known types reset the checkbox so an earlier tick does not carry over. Any other
     * type leaves the views as they were and still shows the dialog.
     */
    public void showM(Activity activity, int type, long kidId) {
        this.activity = activity;
        this.type = type;
        this.kidId = kidId;
        switch (type) {
            case 7://签约成功
                ivClose.setVisibility(View.GONE);
                iv_showImage.setVisibility(View.VISIBLE);
                iv_showImage.setImageResource(R.mipmap.icon_scan_join_success);
                layout_DoubleBtn.setVisibility(View.VISIBLE);
                layout_SingleBtn.setVisibility(View.GONE);
                llCheck.setVisibility(View.VISIBLE);
                checkbox.setChecked(false);
                txt_titleName.setText(R.string.status_child_sign_success);
                txt_massage.setText(R.string.msg_whether_start_execute_will_close_control_mode_dot);
                btCal.setText(R.string.str_open_later);
                btSub.setText(R.string.action_go_open);
                break;
            case 8:
                ivClose.setVisibility(View.VISIBLE);
                iv_showImage.setVisibility(View.GONE);
                layout_DoubleBtn.setVisibility(View.GONE);
                layout_SingleBtn.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.VISIBLE);
                checkbox.setChecked(false);
                txt_titleName.setText(R.string.status_waiting_sign);
                txt_massage.setText(R.string.status_child_initiated_promise_wait_parent_sign);
                btOne.setText(R.string.action_go_sign);
                break;
        }
        this.show();
    }

    public void showToast(String msg) {
        // Skips the toast once the stored activity is destroyed; the two-argument form does not
        // check this.
        if (!activity.isDestroyed())
            showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(final String msg, int duration) {
        // Runs on the UI thread so it can be called from any thread; the visible text comes from
        // the custom layout, not from makeText's empty string.
        activity.runOnUiThread(() -> {
            Toast toast = Toast.makeText(activity, "", duration);
            View localView = LayoutInflater.from(activity)
                    .inflate(R.layout.view_toast, null);
            TextView tvMassage = localView.findViewById(R.id.tvMassage);
            //加入自定义View
            tvMassage.setText(msg);
            toast.setView(localView);
            toast.show();
        });
    }
}
