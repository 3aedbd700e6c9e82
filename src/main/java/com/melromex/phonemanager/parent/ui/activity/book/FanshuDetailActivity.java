/*
 * Offers a link to one external app, identified by the package name in fanshuApp. A single button
 * either opens that app or sends the user to its store page, and a QR code image loaded from a
 * remote address is shown with it. The button label is chosen once in initView, while the click
 * handler checks installation again, so the action matches the device state at the moment of the
 * tap.
 */
package com.melromex.phonemanager.parent.ui.activity.book;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.FanshuDetailBinding;

import app.util.AppInstallUtil;

public class FanshuDetailActivity extends BaseActivity {

    private FanshuDetailBinding binding;
    private final String fanshuApp = "io.dushu.fandengreader";
    private final String fanshu_qrcode = "https://assets.example/parent/fanshu_qrcode.png";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar( 0, true);
        this.binding = FanshuDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setBackClick();

        initView();

    }

    private void initView(){
        if (AppInstallUtil.isInstalled(FanshuDetailActivity.this, fanshuApp)){
            binding.submitButton.setText(R.string.action_open_fanshu);
        } else {
            binding.submitButton.setText(R.string.action_go_app_store_download);
        }
        Glide.with(this).load(fanshu_qrcode).into(binding.image);
        binding.submitButton.setOnClickListener(view -> {
            try {
                if (AppInstallUtil.isInstalled(FanshuDetailActivity.this, fanshuApp)){
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity; startActivity then throws, and the catch below absorbs it.
                    startActivity(getPackageManager().getLaunchIntentForPackage(fanshuApp));
                }else {
                    // The market scheme opens the store listing for the package; if no installed
                    // app handles it, the thrown exception is caught and printed.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + fanshuApp)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }



}
