/*
 * Shows a purchase-success popup whose three buttons each close it, two of them after opening the
 * share or the activation screen. Every constructor goes through initView, which inflates the
 * layout, wires the buttons and sizes the window to 80% of the screen width, so all view fields
 * are bound before any show call. The caller then uses show(VipGoodEntity, boolean) to fill the
 * title, reveal the activation button and hide the month-card row as the entity requires, and the
 * dialog appears.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.VipGoodEntity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;

/**
 * Purchase-success popup with buttons to continue, open sharing, or open activation.
 */
public class BuySuccessDialog extends Dialog {

    public OnClickListener onClickListener;
    /**
     * Used to start the follow-up screens and by setWidth, which casts it to Activity, so the
     * dialog must be built with an Activity context.
     */
    private Context context;
    private TextView tvNext;
    private LinearLayout llGiveMonthCard;
    private TextView tvTitle;
    private ImageView ivTop;

    private TextView tvToShare;
    private TextView tvToActivate;


    public BuySuccessDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }


    public BuySuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public BuySuccessDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Called from every constructor, after super has created the window, so setWidth can read and
     * change the window attributes here.
     */
    private void initView(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_buy_success, null);
        tvNext = (TextView) inflate.findViewById(R.id.tvNext);
        llGiveMonthCard = (LinearLayout) inflate.findViewById(R.id.llGiveMonthCard);
        ivTop = (ImageView) inflate.findViewById(R.id.ivTop);
        tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);


        tvToShare = (TextView) inflate.findViewById(R.id.tvToShare);
        tvToActivate = (TextView) inflate.findViewById(R.id.tvToActivate);


        tvNext.setOnClickListener(v -> {
            dismiss();
        });


        // The activity is started before dismiss, so the dialog's own context is still the one
        // launching it.
        tvToShare.setOnClickListener(v -> {
            context.startActivity(new Intent(context,ShareActivity.class));
            dismiss();
        });

        tvToActivate.setOnClickListener(v -> {
            context.startActivity(new Intent(context, MineActivateActivity.class));
            dismiss();
        });

        // Tapping outside the popup closes it the same way the continue button does.
        setCanceledOnTouchOutside(true);
        setContentView(inflate);

        setWidth(0.8f);
    }

    public BuySuccessDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void click();
    }

    /**
     * The width is a fraction of the display width, and ivTop is resized to match it, so the whole
     * popup scales with the screen.
     */
    public void setWidth(float widthPrecents) {
        Window window = getWindow();
        Activity curr = (Activity) context;
        Display display = curr.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (display.getWidth() * widthPrecents);
        // Keeps the top image at a 1011:365 ratio using integer division; for a 1080-pixel display
        // at 0.8f, the width is 864 and the height is 864*365/1011 = 311.
        ivTop.setLayoutParams(new LinearLayout.LayoutParams(lp.width, lp.width * 365 / 1011));
        window.setAttributes(lp);
    }

    /**
     * This is the only place these views change visibility, and each changes in one direction
     * only, so the layout's initial visibility decides the other case.
     */
    public void show(VipGoodEntity vipGoodEntity, boolean needActivate) {
        if (needActivate) {
            tvToActivate.setVisibility(View.VISIBLE);
        }
        // The title is the product name followed by a localized suffix read from the application
        // instance.
        tvTitle.setText(vipGoodEntity.name + MyApplication.getInstance().getString(R.string.buysuccess_dlg_cplx_str_001));
        // A giveMonthCard of 0 hides the bonus row; any other value leaves it as inflated.
        if (vipGoodEntity.giveMonthCard == 0) {
            llGiveMonthCard.setVisibility(View.GONE);
        }
        show();
    }

}
