/*
 * Shows a centered dialog, 80% of the screen width, describing one VIP product and the month-card
 * bonus that comes with it. Each constructor runs initView, which inflates the layout, caches the
 * views and sizes the window. show(VipGoodEntity) then fills those views from the entity and
 * displays the dialog, so it must follow construction. The close icon and the next button both
 * only call dismiss().
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.VipGoodEntity;

public class ShowPayBonusDialog extends Dialog {
    private Context context;
    TextView  tvRealPrice;  //原价
    TextView tvDiscountsPrice;  //优惠后的价格
    TextView tvShuyuCoin;  //可抵扣的币
    TextView tvCornerScript;  //角标
    TextView  tvName;
    LinearLayout llBg;
    TextView tvCardMoney;  //赠送金额
    TextView tvBonusMoney;  //操作获得金额
    TextView tvTip1,tvTip2;
    private ImageView ivClose;
    private TextView tvNext;

    /**
     * Uses the toolDialog style. Every constructor ends in initView, so the cached views exist as
     * soon as the object does.
     */
    public ShowPayBonusDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ShowPayBonusDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ShowPayBonusDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is inflated with no parent, so the window size comes from setWidth rather
        // than from the layout's root params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_pay_bonus, null);
        tvNext = view.findViewById(R.id.tvNext);
        ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(view1 -> {
            dismiss();
        });

        tvNext.setOnClickListener(view1 -> {
            dismiss();
        });


        llBg = view.findViewById(R.id.llBg);
        tvName  = view.findViewById(R.id.tvName);
        tvRealPrice = view.findViewById(R.id.tvRealPrice);
        tvDiscountsPrice = view.findViewById(R.id.tvDiscountsPrice);
        tvShuyuCoin= view.findViewById(R.id.tvShuyuCoin);
        tvCornerScript = view.findViewById(R.id.tvCornerScript);
        tvCardMoney = view.findViewById(R.id.tvCardMoney);
        tvBonusMoney = view.findViewById(R.id.tvBonusMoney);
        tvTip1 = view.findViewById(R.id.tvTip1);
        tvTip2 = view.findViewById(R.id.tvTip2);

        // Touching outside the dialog also dismisses it, alongside the two buttons.
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Runs after setContentView, once the window has content. A ratio of 0.8 gives 80% of the
        // display width.
        setWidth(0.8f);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OnClickListener onClickListener;

    //按屏幕宽度的比例设置dialog宽度
    public void setWidth(float ratio) {
        Window dialogWindow = this.getWindow();
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Example: a 1080 px wide display with ratio = 0.8 gives a width of 864 px.
        lp.width = (int) (d.getWidth() * ratio); //宽度设置为屏幕宽度乘以比例
        dialogWindow.setAttributes(lp);
    }


    /**
     * Entity fields are read directly, so a null entity throws NullPointerException before show()
     * is reached.
     */
    public void show(VipGoodEntity vipGoodEntity) {
        // Backgrounds and the coin text color are set again on every call, so a reused dialog
        // always starts from the same look.
        llBg.setBackground(llBg.getResources().getDrawable(R.drawable.vip_center_item_center_bg,null));
        tvShuyuCoin.setBackground(llBg.getResources().getDrawable(R.drawable.vip_center_item_tip_bg,null));
        tvShuyuCoin.setTextColor(llBg.getResources().getColor(R.color.app_color_strong));
        tvName.setText(vipGoodEntity.name);

        // The shown price is the first positive value among firstPrice, discountPrice and price.
        // For example, firstPrice 0, discountPrice 68 and price 98 display 68.
        if (vipGoodEntity.firstPrice > 0) {
            tvDiscountsPrice.setText( "" + vipGoodEntity.firstPrice);
        } else if (vipGoodEntity.discountPrice > 0) {
            tvDiscountsPrice.setText( "" + vipGoodEntity.discountPrice);
        } else {
            tvDiscountsPrice.setText( "" + vipGoodEntity.price);
        }


        // INVISIBLE rather than GONE keeps the corner label's space, so the layout does not shift
        // between products.
        if (TextUtils.isEmpty(vipGoodEntity.cornerScript)) {
            tvCornerScript.setVisibility(View.INVISIBLE);

        } else {
            tvCornerScript.setVisibility(View.VISIBLE);
            tvCornerScript.setText(vipGoodEntity.cornerScript);
        }
        if (vipGoodEntity.shuyuCoin > 0) {
            tvShuyuCoin.setVisibility(View.VISIBLE);
            // The (int) cast drops any fractional part of the coin amount before it is placed
            // between the two string resources.
            tvShuyuCoin.setText( getContext().getString(R.string.label_num_coin_deductible) + (int) vipGoodEntity.shuyuCoin + getContext().getString(R.string.vipcenter_adp_cplx_str_001));
        }else{
            tvShuyuCoin.setVisibility(View.INVISIBLE);
        }
        tvRealPrice.setText("￥" + vipGoodEntity.price);
        // setFlags replaces the paint's whole flag set with only the strike-through flag. The
        // struck text is the undiscounted price.
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        // The bonus value is the month-card count times a fixed 9.9. For example, 2 cards give
        // 19.8. String.valueOf prints that double as is, and the same value is used in both money
        // views and both tips.
        double cardMoney = vipGoodEntity.giveMonthCard * 9.9;
        tvCardMoney.setText(String.valueOf(cardMoney));
        tvBonusMoney.setText(String.valueOf(cardMoney));

        // Each tip joins resource strings with the card count and the bonus value, so the wording
        // order is fixed here in code rather than in a format string.
        String tip1=getContext().getString(R.string.label_rewarded_vip_month_card) +vipGoodEntity.giveMonthCard+ getContext().getString(R.string.showpaybonus_dlg_cplx_str_001)+ cardMoney +getContext().getString(R.string.vipcenter_adp_cplx_str_001);
        String tip2=getContext().getString(R.string.showpaybonus_dlg_cplx_str_002)+vipGoodEntity.giveMonthCard+ getContext().getString(R.string.label_sheet_times_9_9_yuan_equal)+cardMoney+getContext().getString(R.string.vipcenter_adp_cplx_str_001);

        tvTip1.setText(tip1);
        tvTip2.setText(tip2);

        show();


    }

    public interface OnClickListener {
        public void click();
    }

}
