/*
 * Presents a result dialog that cannot be cancelled, with its title chosen by a type code and its
 * layout by a push code. With push 0 it shows the top section and runs a five-second countdown in
 * tvTime. The countdown asks NetServer for the push status partway through and, at the end, calls
 * OnFinishListener if the dialog is still showing. Push 1 closes the dialog with a toast instead,
 * and any other push value shows the tip section. The countdown is held in the timer field, which
 * cancelDownTime stops.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;

public class UpdatePolicyDialog extends Dialog {
    String url_hight = "https://cdn.example/parent/updalte_policy.gif";
    private Context context;
    private TextView tvSub, tvTitle, tvTime;
    private ImageView gif;

    private LinearLayout llTop, llTip;

    private CountDownTimer timer;

    public UpdatePolicyDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public UpdatePolicyDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_policy, null);
        gif = view.findViewById(R.id.gif);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTime = view.findViewById(R.id.tvTime);
        llTip = view.findViewById(R.id.llTip);
        llTop = view.findViewById(R.id.llTop);
        tvSub = view.findViewById(R.id.tvSub);

        // Glide loads the animated image into gif asynchronously, once per construction.
        Glide.with(context).asGif().load(url_hight).into(gif);

        tvSub.setOnClickListener(v -> {
            dismiss();
        });

        // Back presses and outside touches are both ignored, so only tvSub or code can dismiss the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);
        setWidth(0.8f);
    }

    public void cancelDownTime() {
        // Exceptions from cancel are printed and swallowed, including the case where downTime has
        // never created a timer.
        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downTime() {
        // The five-second label is set before the first tick arrives.
        tvTime.setText(R.string.tip_child_phone_receiving_5s);
        timer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left come from integer division, so 3998 ms gives 3.
                tvTime.setText(getContext().getString(R.string.tip_child_phone_receiving) + (millisUntilFinished / 1000) + "S)...");
                // On a tick whose whole-seconds value is 3, a push status request is made while
                // the countdown keeps running.
                if (millisUntilFinished / 1000 == 3) {
                    NetServer.getInstance().getPushStatus();
                }
            }

            //当计时结束时被调用
            @Override
            public void onFinish() {
                // Dismissing does not stop the timer, but this check stops a finish after
                // dismissal from reaching the listener.
                if (isShowing() && onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void setWidth(float ratio) {
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio); // 宽度设置为屏幕
        dialogWindow.setAttributes(lp);
    }

    public void showM(int push,int type) {
        // Type 2 gives the generic success title, type 1 the open title, and any other value the
        // close title.
        if (type==2){
            tvTitle.setText(R.string.status_operation_success);
        }else if (type==1){
            tvTitle.setText(R.string.str_open_success);
        }else {
            tvTitle.setText(R.string.str_close_success);
        }
        if (push == 0) {
            downTime();
            llTip.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTip.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
        }

        // Push 1 dismisses even though the layout was just set, and the toast carries the result.
        // For other values show runs only when the dialog is not already showing, so repeated
        // calls update a visible dialog without showing it again.
        if (push == 1) {
            dismiss();
            Toast.makeText(getContext(), getContext().getString(R.string.status_send_success_auto_effect_online), Toast.LENGTH_SHORT).show();
        } else if (!isShowing()) {
            show();
        }
    }


    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
