/*
 * Shows two certificate images and two explanatory lines in which a web address is a tappable
 * link. onCreate inflates the BeianBinding2 layout, and initView then pads the toolbar below the
 * status bar and loads both images through Glide at one computed size. It also passes each label
 * with its address to setText, which wraps the address in a ClickableSpan that opens it through an
 * ACTION_VIEW intent. The binding must exist before initView runs, because every step there writes
 * to its views.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.BeianBinding2;

import app.util.Logger;
import app.util.DensityUtils;

public class BeianActivity extends BaseActivity {
    private BeianBinding2 binding;
    /**
     * Remote sources for the two certificate views; initView loads both at the same override size.
     */
    String url_jiaoyubeian_zhengshu = "https://assets.example/parent/img_jiaoyubeian_zhengshu.png";
    String url_dengbao_zhengshu = "https://assets.example/parent/img_dengbao_zhengshu.png";


    private void initView() {
        binding.toolbar.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        // Width is the screen width minus 100dp, e.g. 1080px minus 300px at density 3 gives 780px,
        // and the height below becomes 780 * 720 / 510 = 1101px after integer division.
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 100);
        // keep the certificate images at a 510:720 aspect ratio
        int height = width * 720 / 510;
        Glide.with(this).load(url_jiaoyubeian_zhengshu).override(width,height).into(binding.ivJiaoyuBeian);
        Glide.with(this).load(url_dengbao_zhengshu).override(width,height).into(binding.ivDengbaoBeian);
        setText(getString(R.string.label_info_extracted_from_moe_website), "https://app.eduyun.cn/bmp-web/", binding.tvJiaoyu);
        setText(getString(R.string.label_info_extracted_from_mps_cyber_security_center), "https://www.cspec.org.cn/", binding.tvDengbao);
    }

    /**
     * clickableText must appear verbatim inside text, because indexOf supplies the span start. If
     * it is absent, indexOf returns -1, setSpan rejects the range with an exception, and that
     * exception reaches onCreate's catch.
     */
    private void setText(String text, String clickableText, TextView textView) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent();
                // 指定Action(系统预定义的Intent常量)
                intent.setAction("android.intent.action.VIEW");
                // 设置Uri(设置要访问的网址)
                Uri uri = Uri.parse(clickableText);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, text.indexOf(clickableText), text.indexOf(clickableText) + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would be drawn but would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Any exception during setup is logged instead of crashing, and the screen keeps whatever
        // was set before the failure.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = BeianBinding2.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
