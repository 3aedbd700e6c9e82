/*
 * Shows an 85%-width install tip whose checkbox saves a per-child preference, whose main button
 * opens AdbPermissionActivity, and whose secondary button opens an ad. setBannerList stores the
 * first ad of its list as the secondary button's tag, and that button's click handler reads the
 * tag back to pass to AdRouter. Neither button closes the dialog; only the close icon or an
 * outside tap does.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.AdbPermissionActivity;
import com.youth.banner.Banner;

import java.util.List;

import app.util.AdRouter;
import app.util.Logger;
import app.util.SpUtils;

public class InstallV10TipDialog extends Dialog {
    
    private InstallV10TipDialog.OnClickListener onClickListener;
    private CheckBox checkbox;
    private TextView tvSub,tvSub1;
    private ImageView ivClose;
    Context mContext;
    Banner banner;

    public InstallV10TipDialog(Context context) {
        super(context, R.style.toolDialog);
        this.mContext=context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_install_v10, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        tvSub1 = (TextView) findViewById(R.id.tvSub1);
        tvSub = (TextView) findViewById(R.id.tvSub);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        banner=findViewById(R.id.mBanner);
        // The preference key joins "showInstallV10_" with the current child id, so each child
        // keeps its own flag, written on every check change.
        checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> SpUtils.putBoolean(context,"showInstallV10_" +MyApplication.getMyApplication().getKidId(),isChecked));
        ivClose.setOnClickListener(view1 -> dismiss());
        // Both button handlers start an activity or redirect without dismissing the dialog.
        tvSub.setOnClickListener(view1 -> context.startActivity(new Intent(context, AdbPermissionActivity.class)));
        // The tag is null until setBannerList receives a non-empty list.
        tvSub1.setOnClickListener(view1 -> AdRouter.openRedirect(context,(AdEntity) tvSub1.getTag()));
        setWidth(0.85f,context);
    }

    public void setBannerList(List<AdEntity> installTipList){
        try {
            // An empty list hides the secondary button; a null list throws and is logged by the
            // catch below.
            if(installTipList.size()==0){
                tvSub1.setVisibility(View.GONE);
                return;
            }
            tvSub1.setVisibility(View.VISIBLE);
            // Only the first ad is kept; any later entries are ignored.
            tvSub1.setTag(installTipList.get(0));
        }catch (Exception e){
            Logger.logException(e);
        }
    }
    public void setOnClickListener(InstallV10TipDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The context must be an Activity; the width is the ratio times the display width and the
     * height wraps the content.
     */
    public void setWidth(float ratio,Context context) {
        Window dialogWindow = getWindow();
        Display d = ((Activity)(context)).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height=WindowManager.LayoutParams.WRAP_CONTENT;
        p.width =(int)(d.getWidth()*ratio);
        dialogWindow.setAttributes(p);
    }
    public void showM(){
        show();
    }
    public InstallV10TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public interface OnClickListener{
        void onClick();
    }
}
