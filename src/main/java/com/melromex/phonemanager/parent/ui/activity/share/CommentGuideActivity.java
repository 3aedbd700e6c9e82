/*
 * Shows a good-review tutorial image with two buttons. One button just closes the page. The other
 * copies a help text to the clipboard, opens this app's store page, records in shared preferences
 * that a review was started and when, and then closes.
 */
package com.melromex.phonemanager.parent.ui.activity.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.CommentGuideBinding;

import app.util.AppInstallUtil;
import app.util.DensityUtils;
import app.util.Logger;
import app.util.SpUtils;

/**
 * @描述 好评教程界面
 */
public class CommentGuideActivity extends BaseActivity {

    private CommentGuideBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(Color.TRANSPARENT, true);
            binding = CommentGuideBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setTitleName(getString(R.string.label_good_review_tutorial));
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    /**
     * Remote tutorial image loaded into binding.videoIcon.
     */
    private String url_has_vip="https://files.example/guide/bba89b84017f442b9821747ee00b56bc.png";
    private void initView(){
        // The image is sized to the screen width minus 20 dp, with height kept at a fixed
        // 1300:3630 aspect ratio.
        int width= DensityUtils.getScreenWidth(this)-DensityUtils.dp2px(this,20);
        // Multiplying before dividing keeps integer precision. For a width of 1060, 3630*1060/1300
        // gives 2959.
        int height=3630*width/1300;
        Glide.with(this).load(url_has_vip).override(width,height).into(binding.videoIcon);
        // Closes without copying text or saving any preference.
        binding.calendarText.setOnClickListener(view -> {
            finish();
        });
        binding.submitText.setOnClickListener(view -> {
            try {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The label_num_help_parent text is placed on the clipboard before the store
                // opens.
                ClipData clipData = ClipData.newPlainText("Label", getString(R.string.label_num_help_parent));
                clipboardManager.setPrimaryClip(clipData);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // Targets the first store app found on the device. If neither is installed, the
                // intent has no package and any store app may handle it. If none can, startActivity
                // throws, the catch below swallows it, and the flags are not saved.
                if (AppInstallUtil.isAppInstalled(CommentGuideActivity.this, "com.huawei.appmarket")) {
                    intent.setPackage("com.huawei.appmarket");
                }else if (AppInstallUtil.isAppInstalled(CommentGuideActivity.this, "com.hihonor.appmarket")){
                    intent.setPackage("com.hihonor.appmarket");
                }
                // FLAG_ACTIVITY_NEW_TASK is set with setFlags, so it replaces any flags already on
                // the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // These two preference values are written only after startActivity returns without
                // throwing.
                SpUtils.put(CommentGuideActivity.this, "evaluate", true);
                SpUtils.put(CommentGuideActivity.this, "evaluateTime", System.currentTimeMillis());
                finish();
            } catch (Exception e) {
                // Any failure is only printed, and the page stays open.
                e.printStackTrace();
            }
        });
    }
}
