/*
 * Shows a tip dialog sized to 85% of the display width, with a close icon, a submit button that
 * forwards to a caller-supplied listener, and an optional auto-rotating image banner built from a
 * list of ads. After construction, callers can set the listener and pass the ads to setBannerList,
 * then call showM, which may swap the title and hide the content block before showing. The banner
 * width comes from the same 0.85 ratio minus its 20 dp side margins, so it lines up inside the
 * dialog. Tapping a banner item that has a redirect opens it through AdRouter and closes the
 * dialog.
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
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DialogInstallBinding;

import app.util.AdRouter;
import app.util.Logger;
import app.util.DensityUtils;

public class InstallTipDialog extends Dialog {

    private InstallTipDialog.OnClickListener onClickListener;
    private DialogInstallBinding binding;
    /**
     * Used for the density, size and redirect calls in setBannerList; only the one-argument
     * constructor assigns it.
     */
    Context mContext;

    public InstallTipDialog(Context context) {
        super(context, R.style.toolDialog);
        this.mContext=context;
        initView(context);
    }

    private void initView(Context context) {
        // The root is inflated with no parent and then handed to setContentView, which makes it
        // the dialog's whole content.
        binding = DialogInstallBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        binding.ivClose.setOnClickListener(view -> dismiss());
        // The submit button does not dismiss the dialog itself; with no listener set, a tap does
        // nothing.
        binding.tvSub.setOnClickListener(view -> {
            if(onClickListener!=null){
                onClickListener.onClick();
            }
        });
        // setWidth casts the context to Activity, so the dialog has to be built from an Activity
        // context.
        setWidth(0.85f,context);
    }

    public void setBannerList(List<AdEntity> installTipList){
        try {
            // An empty list hides the banner and leaves it with no adapter; a null list throws
            // here and is logged by the catch below.
            if(installTipList.size()==0){
                binding.banner.setVisibility(View.GONE);
                return;
            }
            // Example: a 1080 px wide screen at density 3 gives 1080 * 0.85 = 918, minus 120 px
            // for the two 20 dp margins, so the banner is 798 px wide.
            int width=(int) (DensityUtils.getScreenWidth(mContext)*0.85)-DensityUtils.dp2px(mContext,40f);
            AdEntity adEntity=installTipList.get(0);
            // The first ad's aspect ratio sets the size for every item, e.g. a 750x300 ad at 798
            // px wide gives 300 * 798 / 750 = 319 px with integer division; a zero ad width throws
            // ArithmeticException, which is logged below.
            int height=adEntity.height*width/adEntity.width;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin= DensityUtils.dp2px(mContext,20f);
            layoutParams.rightMargin=DensityUtils.dp2px(mContext,20f);
            layoutParams.bottomMargin=DensityUtils.dp2px(mContext,20f);
            binding.banner.setLayoutParams(layoutParams);
            binding.banner.setVisibility(View.VISIBLE);
            // Only the picture URLs go to the adapter, but their order matches installTipList, so
            // the click position can index back into it.
            List<String> list=new ArrayList<>();
            for (int i=0;i<installTipList.size();i++){
                list.add(installTipList.get(i).pictureUrl);
            }
            binding.banner.setAdapter(new BannerImageAdapter<String>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder,String url, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(url)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
            }).setIndicator(new CircleIndicator(getContext()),false)
                    .setLoopTime(3000)
                    .setOnBannerListener(new OnBannerListener<String>() {
                        @Override
                        public void OnBannerClick(String data, int position) {
                            if(TextUtils.isEmpty(installTipList.get(position).redirect)){
                                return;
                            }
                            // Items with an empty redirect are ignored and leave the dialog open;
                            // the others open their redirect and then close it.
                            AdRouter.openRedirect(mContext,installTipList.get(position));
                            dismiss();
                        }
                    });
        }catch (Exception e){
            Logger.logException(e);
        }
    }
    public void setOnClickListener(InstallTipDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The window width is a fraction of the Activity display width, e.g. 0.85 of 1080 px = 918 px,
     * and the height wraps the content.
     */
    public void setWidth(float ratio,Context context) {
        Window dialogWindow = getWindow();
        Display d = ((Activity)(context)).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height=WindowManager.LayoutParams.WRAP_CONTENT;
        p.width =(int)(d.getWidth()*ratio);
        dialogWindow.setAttributes(p);
    }
    public void showM(int type){
        // Type 100 switches to the strong-control title and hides the content block; other values
        // show the dialog as it is. Nothing restores these changes, so they persist for later
        // shows.
        if(type==100){
            binding.tvTitle.setText(R.string.action_activate_strong_control);
            binding.llContent.setVisibility(View.GONE);
        }
        show();
    }
    /**
     * This constructor does not set mContext.
     */
    public InstallTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public interface OnClickListener{
        void onClick();
    }
}
