/*
 * Shows a popup with an auto-scrolling banner of ad images, a message and one acknowledgement
 * button. The constructor inflates dialog_home_banner_tip, sizes the window to 80% of the display
 * width and looks up the views. showM then passes the ad list to setBannerList, which sizes the
 * banner from the first ad's aspect ratio, loads each picture with rounded corners and sends taps
 * to the ad's redirect. The submit button calls the click listener and dismisses, and the close
 * icon only dismisses; showM shows the dialog only when it is hidden, so later calls just refresh
 * its content.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import app.util.AdRouter;
import app.util.DensityUtils;
import app.util.Logger;

/**
 * 首页提示dialog
 *
 */

public class HomeBannerTipDialog extends Dialog {
    private Context context;

    public OnClickListener onClickListener;
    private Banner mBanner;
    private TextView tvMsg;
    private TextView tvTitle;
    private TextView tvVip;
    private Button btSub;
    private ImageView ivClose;
    public OnCancelClickListener onCancelClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public HomeBannerTipDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public HomeBannerTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public HomeBannerTipDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_banner_tip, null);
        setCanceledOnTouchOutside(true);
        // The content view is set before the lookups because mBanner is found through the dialog's
        // own findViewById, which searches only the installed content.
        setContentView(view);
        setWidth(0.8f);

        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        btSub = (Button) view.findViewById(R.id.btSub);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvVip = (TextView) view.findViewById(R.id.tvVip);
        mBanner = findViewById(R.id.mBanner);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);

        ivClose.setOnClickListener((View v) -> {
            dismiss();
        });

        btSub.setOnClickListener((View v) -> {
            if (onClickListener != null) {
                onClickListener.click();
            }
            dismiss();
        });
    }


    /**
     * 设置广告
     */
    private void setBannerList(List<AdEntity> adEntities) {
        try {
            // Banner width is 85% of the screen width minus 40dp in pixels; for a 1000 px screen
            // where 40dp is 120 px, that is 850 - 120 = 730.
            int width = (int) (DensityUtils.getScreenWidth(context) * 0.85) - DensityUtils.dp2px(context, 40.0F);
            AdEntity ade = adEntities.get(0);
            // Integer math keeps the first ad's aspect ratio by multiplying before dividing, e.g.
            // 730 * 300 / 750 = 292; an ad width of 0 throws ArithmeticException, which the catch
            // below logs.
            int height = width * ade.height / ade.width;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.leftMargin = DensityUtils.dp2px(context, 16.0F);
            lp.rightMargin = DensityUtils.dp2px(context, 16.0F);
            lp.topMargin = DensityUtils.dp2px(context, 10.0F);
            Logger.logDebug("CCCCCCCCCC", "banner:" + (mBanner == null));
            mBanner.setLayoutParams(lp);
            if (adEntities.size() == 0) {
                mBanner.setVisibility(View.GONE);
                return;
            }
            mBanner.setVisibility(View.VISIBLE);
            // Picture URLs are collected in the list's order, so a banner position indexes
            // straight back into adEntities in the click handler.
            List<String> bannerList = new ArrayList<>();
            for (int i = 0; i < adEntities.size(); i++) {
                bannerList.add(adEntities.get(i).pictureUrl);
            }
            // Glide loads each page with 30 px rounded corners, and the banner advances every 3000
            // ms.
            mBanner.setAdapter(new BannerImageAdapter<String>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int
                        position, int size) {
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            }).setIndicator(new CircleIndicator(getContext()), false).setLoopTime(3000L);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // A tap on an ad with no redirect does nothing and leaves the dialog open; any
                    // other ad opens through AdRouter, then the dialog closes.
                    if (TextUtils.isEmpty(adEntities.get(position).redirect)) return;
                    AdRouter.openRedirect(HomeBannerTipDialog.this.context, adEntities.get(position));
                    dismiss();
                }
            });
        } catch (Exception e) {
            // Any failure while building the banner is logged and swallowed, so showM still sets
            // the message and shows the dialog.
            Logger.logException(e);
        }

    }

    /**
     * Overloads Dialog.setOnCancelListener by parameter type and only stores the listener in the
     * public field.
     */
    public void setOnCancelListener(OnCancelClickListener cancelClickListener) {
        onCancelClickListener = cancelClickListener;
    }

    public interface OnCancelClickListener {
        void click();
    }

    /**
     * 调整控件宽度
     *
     * @param percent 百分比
     */
    public void setWidth(float percent) {
        Window window = this.getWindow();
        Activity mActivity = (Activity) context;
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * percent);
        window.setAttributes(p);
    }

    public void showM(List<AdEntity> data, String msg) {
        setBannerList(data);
        this.tvMsg.setText(msg);
        // The button label is reset to the same string on every call.
        this.btSub.setText(R.string.str_got_it_casual);

        if (!isShowing())
            show();
    }

    public interface OnClickListener {
        void click();
    }
}
