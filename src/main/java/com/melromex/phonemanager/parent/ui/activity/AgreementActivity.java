/*
 * Shows the terms screen: a rich "safe" text, plus an agreement sentence whose service and privacy
 * phrases are blue links that open WebviewActivity. "Next" saves the consent flags, starts the
 * push SDK and moves on to HomeActivity, and "finish" just closes the screen. The two buttons
 * share one 1-second debounce timestamp.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import app.ui.binding.AgreementBinding;

import app.util.Logger;
import app.util.SpUtils;

public class AgreementActivity extends BaseActivity {

    private AgreementBinding binding;
    /**
     * Shared by both buttons, so a tap on either one within a second of an accepted tap on the
     * other is ignored; it starts at 0, so the first tap always passes.
     */
    long lastClickTime;

    private void initListener() {
        binding.safe.tvSafeText.setText(Html.fromHtml(getString(R.string.str_safe_text), Html.FROM_HTML_MODE_COMPACT));
        String str_terms_of_service = getString(R.string.str_user_service_agreement);
        String str_privacy_terms = getString(R.string.str_privacy_terms_2);
        // The sentence is built from a prefix, the service phrase, a joiner and the privacy
        // phrase, and the link ranges below are located by searching this string.
        String str_agreen = getString(R.string.str_please_read_carefully) + str_terms_of_service + getString(R.string.str_and_cn) + str_privacy_terms;
        SpannableString spannableString = new SpannableString(str_agreen);
        ClickableSpan serviceClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AgreementActivity.this, WebviewActivity.class);
                intent.putExtra("title", getString(R.string.label_user_privacy_agreement));
                intent.putExtra("url", "https://docs.example/resources/parent/user_agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                // Each link is drawn in blue with its underline turned off.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AgreementActivity.this, WebviewActivity.class);
                intent.putExtra("title", getString(R.string.str_privacy_terms));
                intent.putExtra("url", "https://docs.example/resources/parent/privacy_agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };

        // indexOf finds the first occurrence, so the span covers the first place the phrase
        // appears; for example a 10-character prefix and a 6-character phrase give the range 10 to
        // 16 with both ends exclusive.
        spannableString.setSpan(serviceClickableSpan, str_agreen.indexOf(str_terms_of_service), str_agreen.indexOf(str_terms_of_service) + str_terms_of_service.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, str_agreen.indexOf(str_privacy_terms), str_agreen.indexOf(str_privacy_terms) + str_privacy_terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvAgreen.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreen.setText(spannableString);
        binding.tvNext.setOnClickListener(view -> {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTimeMillis;
                // All four preference flags are written before the push SDK is started and the
                // home screen is opened.
                SpUtils.put(AgreementActivity.this, "first_login", true);
                SpUtils.put(AgreementActivity.this, "agreen_status", true);
                SpUtils.put(AgreementActivity.this, "agreen_status_private", true);
                SpUtils.put(AgreementActivity.this, "TYPE_APP_ACTIVE_NEW", true);
                MyApplication.getMyApplication().initPushSDK();
                startActivity(new Intent(AgreementActivity.this, HomeActivity.class));
                // Finishing removes the agreement screen from the back stack, so Back from
                // HomeActivity does not return here.
                finish();
            } catch (Exception e) {
                Logger.logException(e);
            }

        });
        binding.tvFinish.setOnClickListener(view -> {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTimeMillis;
                finish();
            } catch (Exception e) {
                Logger.logException(e);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initMainBar(Color.WHITE, true);
            binding = AgreementBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setNavigationBarColor("#44000000");
            startSafe();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
