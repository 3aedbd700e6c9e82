/*
 * Displays a status image chosen from the child device's model and flags, an advert carousel and a
 * QR code image. onCreate builds the layout and toolbar, then calls initView, getBanner and
 * getCode in that order. The two network calls go through NetServer as RxJava streams that are
 * observed on the main thread and bound to this activity with RxLife, so their callbacks arrive
 * after initView has already set ivLvData. getCode uses url_default when nobody is logged in, and
 * also as the error image when the server's code cannot be loaded.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ControlLvActivityBinding;

import app.util.AdRouter;
import app.util.Logger;
import app.util.DensityUtils;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class ControllLvActivity extends BaseActivity {
    private ControlLvActivityBinding binding;

    String url_low = "https://assets.example/parent/img_controll_lv_low.png";
    String url_hight = "https://assets.example/parent/img_controll_lv_hight.png";


    /**
     * Fallback QR image, used both when the user is not logged in and as Glide's error image for
     * the server's qr_code.
     */
    private String url_default = "https://assets.example/parent/icon_kefu_qrcode.png";

    /**
     * Requests the adverts for a fixed slot key and renders them in the banner. An empty list
     * hides the banner, and a failed request has an empty handler, so the banner is left
     * untouched.
     */
    private void getBanner() {
        try {
            NetServer.getInstance().banner("CustomMobilePhoneBanner")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        try {
                            if (list.size() == 0) {
                                binding.banner.setVisibility(View.GONE);
                                return;
                            }
                            // The banner is sized from the screen: width is the screen width minus
                            // 32dp and height keeps a 344:322 ratio. For example, 1080px minus
                            // 96px at density 3 gives 984px wide and 984 * 322 / 344 = 921px tall,
                            // with 10dp left, right and top margins set through new LinearLayout
                            // params.
                            int widthPic = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 32);
                            AdEntity entity = list.get(0);
                            int height = widthPic * 322 / 344;
                            binding.banner.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(widthPic, height);
                            linearLayoutParams.leftMargin = DensityUtils.dip2px(this, 10);
                            linearLayoutParams.rightMargin = DensityUtils.dip2px(this, 10);
                            linearLayoutParams.topMargin = DensityUtils.dip2px(this, 10);
                            binding.banner.setLayoutParams(linearLayoutParams);
                            // Only picture addresses go into the adapter, while the full list
                            // stays captured by the click listener, so a tapped position maps back
                            // to the same AdEntity.
                            List<String> datas = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                datas.add(list.get(i).pictureUrl);
                            }

                            // Each slide is drawn by Glide with 30px rounded corners, and the
                            // carousel advances every 3000ms with a circle indicator.
                            binding.banner.setAdapter(new BannerImageAdapter<String>(datas) {
                                @Override
                                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                    //图片加载自己实现
                                    Glide.with(holder.itemView)
                                            .load(data)
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                            .into(holder.imageView);
                                }
                            })
                                    .setIndicator(new CircleIndicator(this), false)
                                    .setLoopTime(3000)
                                    .setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {
                                            try {
                                                // An advert with an empty or null redirect does
                                                // nothing when tapped; others are handed to AdRouter
                                                // with this activity as context. Exceptions here
                                                // only print a stack trace, so a bad advert does not
                                                // reach the outer handler.
                                                if (TextUtils.isEmpty(list.get(position).redirect)) {
                                                    return;
                                                }
                                                AdRouter.openRedirect(ControllLvActivity.this, list.get(position));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {

                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Only logged-in users query the server for the code image. A ParseException's message is
     * shown as is, while any other failure shows the generic network-retry dialog.
     */
    private void getCode() {
        try {
            if (MyApplication.getMyApplication().islogin()) {
                NetServer.getInstance().getKefuCode()
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(resp -> {
                            Glide.with(this).load(resp.qr_code).error(url_default).into(binding.ivCode);
                        }, throwable -> {
                            try {
                                if (throwable instanceof ParseException) {
                                    showDialogBg(throwable.getMessage());
                                } else {
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        });
            } else {
                Glide.with(this).load(url_default).into(binding.ivCode);
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * When the device has isInstalledControlApp or permissionStatus equal to 1, a model containing
     * one of the listed upper-case substrings, or an enterprise device, gets url_hight and every
     * other device gets url_low. If neither flag is 1, ivLvData is left without an image. The
     * match is case-sensitive, so a model reported in lower case falls to url_low.
     */
    private void initView() {
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        if (kidInfoEntity.deviceInfo.isInstalledControlApp == 1 || kidInfoEntity.deviceInfo.permissionStatus == 1) {
            if (kidInfoEntity.deviceInfo.model.contains("HUAWEI") ||
                    kidInfoEntity.deviceInfo.model.contains("HONOR") ||
                    kidInfoEntity.deviceInfo.model.contains("XIAOMI") ||
                    kidInfoEntity.deviceInfo.model.contains("REDMI") ||
                    kidInfoEntity.deviceInfo.model.contains("SAMSUNG") ||
                    kidInfoEntity.deviceInfo.isEnterprise == 1) {
                Glide.with(this).load(url_hight).into(binding.ivLvData);
            } else {
                Glide.with(this).load(url_low).into(binding.ivLvData);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ControlLvActivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.status_control_reinforced);
            setBackButton();
            // initView runs before the two requests, so if it throws, the catch below also skips
            // getBanner and getCode.
            initView();
            getBanner();
            getCode();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
