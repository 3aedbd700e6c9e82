/*
 * Shows a device dialog, 90% of the screen width, that lists motion devices by name in a
 * RecyclerView and can also show an image banner of ads. initView builds the views and hands the
 * shared mList to a SportDeviceAdapter. initMotion refills that list, and show(int) notifies the
 * adapter before displaying, so initMotion must run before show(int) for the names to appear.
 * setBannerList sizes and fills the banner from ad entries. The cancel button stores a
 * SportSkipTip flag in SpUtils, while the submit button only dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.SportDeviceEntity;
import com.melromex.phonemanager.parent.network.response.MotionDevicesResp;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SportDeviceAdapter;
import app.util.AdRouter;
import app.util.DensityUtils;
import app.util.Logger;
import app.util.SpUtils;

public class SportSkipDeviceDialog extends Dialog {
    SportDeviceAdapter mSportDeviceAdapter = null;
    Banner banner;
    TextView btCal;
    TextView btSubmit;
    RecyclerView mRecyclerView;
    /**
     * The adapter receives this same list object, so edits here show up after
     * notifyDataSetChanged.
     */
    List<SportDeviceEntity> mList = new ArrayList<>();

    public SportSkipDeviceDialog(Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    private void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sport_skip_tip, null);
        setContentView(view);
        btCal = view.findViewById(R.id.btCal);
        banner = view.findViewById(R.id.mBanner);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mSportDeviceAdapter = new SportDeviceAdapter(context, mList, new SportDeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onClick(SportDeviceEntity motion, int p) {

            }

            @Override
            public void onDelete(SportDeviceEntity motion, int p) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mSportDeviceAdapter);


        btSubmit = view.findViewById(R.id.btSumbit);
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SportSkipDeviceDialog.this.dismiss();
            }
        });
        btCal.setOnClickListener(view1 -> {
            // Records under the key SportSkipTip that the tip was declined, then closes the
            // dialog.
            SpUtils.put(context, "SportSkipTip", true);
            dismiss();
        });
        // This class keeps no context field, so setWidth takes the context as an argument, and it
        // must be an Activity.
        setWidth(0.9f, context);
    }

    public SportSkipDeviceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Replaces mList with one entry per response, keeping only the device name. A null list throws
     * NullPointerException. The adapter is not notified here; show(int) does that.
     */
    public void initMotion(List<MotionDevicesResp> list) {
        mList.clear();
        for (MotionDevicesResp dd : list) {
            SportDeviceEntity day = new SportDeviceEntity(dd.getDeviceName());
            mList.add(day);
        }
    }

    public void setBannerList(Context context, List<AdEntity> installTipList) {
        try {
            Logger.logDebug("BBBBBBBBBBB", "banner == null:" + (banner == null));
            // banner is assigned in initView. If it is null, initView runs again, which inflates
            // the layout and replaces every view and the content.
            if (banner == null) {
                initView(context);
            }
            // An empty list hides the banner. A null list throws and is only logged below.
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
            int screenWidth = (int) (DensityUtils.getScreenWidth(context) * 0.9);
            screenWidth -= DensityUtils.dp2px(context, 32);
            int bannerHeight = screenWidth * 356 / 1039;

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    bannerHeight);
            // These new params replace any margins from the layout, so the 20 dp top margin is the
            // only margin applied.
            linearParams.topMargin = DensityUtils.dp2px(context, 20);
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
                            // Entries without a redirect ignore the click and keep the dialog
                            // open.
                            if (TextUtils.isEmpty(installTipList.get(position).redirect)) {
                                return;
                            }
                            // Opens the ad with the context passed to setBannerList, then closes
                            // the dialog.
                            AdRouter.openRedirect(context, installTipList.get(position));
                            SportSkipDeviceDialog.this.dismiss();
                        }
                    });

        } catch (Exception e) {
            Logger.logException(e);

        }
    }

    //按屏幕宽度的比例设置dialog宽度
    public void setWidth(float ratio, Context context) {
        Window dialogWindow = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * ratio); //宽度设置为屏幕宽度乘以比例
        dialogWindow.setAttributes(lp);
    }

    /**
     * Applies the cancel settings again and refreshes the adapter so it reflects the latest
     * initMotion, then shows the dialog.
     */
    public void show(int position) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mSportDeviceAdapter.notifyDataSetChanged();
        show();
    }

}
