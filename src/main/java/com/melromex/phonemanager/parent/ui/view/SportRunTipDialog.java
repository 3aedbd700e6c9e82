/*
 * Shows a tip dialog at 90% of the screen width with a remote image loaded by Glide, two buttons
 * and an optional image banner. initView builds everything inside a try block that only logs
 * failures. setBannerList later fills the banner from ad entries and sizes it from the screen
 * width. The stored mContext is shared by setWidth, the banner sizing and the banner click, which
 * reaches it through getDialogContext. The cancel button records a SportRunTip flag in SpUtils
 * before dismissing, while the submit button only dismisses.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import app.util.SpUtils;

public class SportRunTipDialog extends Dialog {
    Banner banner;
    private TextView btSumbit;
    private TextView btCal;
    private ImageView ivImage;
    private String url = "https://static.example/parent/img_kid_sport_tip.png";
    
    
    public SportRunTipDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    private Context mContext;

    private void initView(Context mContext) {
        try {
            this.mContext = mContext;
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sport_run_tip, null);
            setCanceledOnTouchOutside(true);
            // setContentView must come before the Dialog's own findViewById below, which searches
            // the installed content.
            setContentView(view);
            banner = findViewById(R.id.mBanner);

            ivImage = view.findViewById(R.id.ivImage);
            btSumbit = view.findViewById(R.id.btSumbit);
            btCal = view.findViewById(R.id.btCal);

            // The image loads asynchronously into ivImage, using the constructor's context.
            Glide.with(mContext).load(url).into(ivImage);
            btSumbit.setOnClickListener(view1 -> dismiss());
            btCal.setOnClickListener(view1 -> {
                SpUtils.put(mContext, "SportRunTip", true);
                dismiss();
            });

            setCancelable(true);
            setWidth(0.9f);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public interface OnCancelClick {
        public void onClick();
    }

    public interface OnConfirmClick {
        public void onClick(boolean agree);
    }

    public SportRunTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public void setBannerList(Context context, List<AdEntity> installTipList) {
        try {
            Logger.logDebug("BBBBBBBBBBB", "banner == null:" + (banner == null));
            // A null banner means initView did not get as far as finding it, so initView is run
            // again with the given context.
            if (banner == null) {
                initView(context);
            }
            // An empty list hides the banner entirely. A null list throws, and the exception is
            // caught and logged below.
            if (installTipList.size() == 0) {
                banner.setVisibility(View.GONE);
                return;
            }
            banner.setVisibility(View.VISIBLE);
            List<String> mAdList = new ArrayList<>();
            for (int i = 0; i < installTipList.size(); i++) {
                mAdList.add(installTipList.get(i).pictureUrl);
            }

            Logger.logObject("BBBBBBBBBBB", mAdList);
            //按图片宽高比计算banner高度
            int screenWidth = (int) (DensityUtils.getScreenWidth(mContext) * 0.9);
            screenWidth -= DensityUtils.dp2px(mContext, 32);
            int bannerHeight = screenWidth * 356 / 1039;

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    bannerHeight);
            banner.setLayoutParams(linearParams);
            banner.setAdapter(new BannerImageAdapter<String>(mAdList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                            .into(holder.imageView);
                }

            }).setIndicator(new CircleIndicator(getContext()), false)
                    .setLoopTime(3000)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object o, int position) {
                            // Entries without a redirect ignore the click and leave the dialog
                            // open.
                            if (TextUtils.isEmpty(installTipList.get(position).redirect)) {
                                return;
                            }
                            // position indexes installTipList directly, which matches the shown
                            // image because mAdList was built in the same order.
                            AdRouter.openRedirect(getDialogContext(SportRunTipDialog.this), installTipList.get(position));
                            SportRunTipDialog.this.dismiss();
                        }
                    });

        } catch (Exception e) {
            Logger.logException(e);

        }
    }

    /**
     * This static accessor lets the anonymous banner listener reach the context stored by
     * initView.
     */
    public static Context getDialogContext(SportRunTipDialog sportSkipDeviceDialog) {
        return sportSkipDeviceDialog.mContext;
    }

    //按屏幕宽度的比例设置dialog宽度
    public void setWidth(float ratio) {
        Window dialogWindow = this.getWindow();
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio); //宽度设置为屏幕宽度乘以比例
        dialogWindow.setAttributes(lp);
    }


}
