/*
 * Runs a phone-number sign-in screen. It formats the number as the user types, and it puts the
 * get-code and one-key paths behind an agreement checkbox. It also handles a third-party auth
 * result that arrives over EventBus. onCreate inflates the binding, registers for events and wires
 * the listeners, and onDestroy unregisters. The field holds a spaced display form such as "138
 * 1234 5678", and getPhoneText strips the spaces before the number goes to SMSCodeActivity. An
 * auth code received by wechatLoginEvent goes to weChatLogin, and the server's response decides
 * between BindPhoneActivity and HomeActivity; each outcome is also reported as an analytics event.
 */
package com.melromex.phonemanager.parent.ui.activity.Login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.LoginPhoneBinding;
import app.util.Logger;
import app.util.LoginHelper;
import app.util.SpUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.LoginEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.view.ReadAgreementDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.WechatAuthEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PhoneLoginActivity extends BaseActivity {
    private LoginPhoneBinding binding;
    /**
     * In the formatted "XXX XXXX XXXX" layout, indexes 3 and 8 are where a space may stand.
     * Lengths 4 and 9 are the builder sizes at which a space is inserted before the digit just
     * appended.
     */
    private static final int PHONE_INDEX_3 = 3;
    private static final int PHONE_INDEX_4 = 4;
    private static final int PHONE_INDEX_8 = 8;
    private static final int PHONE_INDEX_9 = 9;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup steps share one try block, so an exception in any step skips the steps after
        // it and is only printed, rather than ending the activity.
        try {
            initMainBar(Color.TRANSPARENT, true);
            binding = LoginPhoneBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            // Registration has to happen before any auth event can be delivered here; onDestroy
            // undoes it.
            EventBus.getDefault().register(this);
            initView();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        binding.safe.tvSafeText.setText(Html.fromHtml(getString(R.string.str_safe_text), Html.FROM_HTML_MODE_COMPACT));
        startSafe();

    }


    private void initListener() {
        binding.actionLeftIv.setOnClickListener(v -> finish());
        binding.tvGetCode.setOnClickListener(v -> {
            // The field holds formatted text, so a complete 11-digit number is 13 characters
            // including its two spaces, and anything shorter is rejected.
            if (binding.edPhone.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_phone_number);
            } else if (binding.edPhone.getText().toString().length() < 13) {
                showToast(R.string.tip_phone_number_error);
            } else {
                // While the box is unticked, the dialog lets the user open either agreement. Only
                // its submit button ticks the box and continues to the SMS screen; close just
                // dismisses.
                if (!binding.checkbox.isChecked()) {
                    ReadAgreementDialog dialog = new ReadAgreementDialog(this);
                    dialog.show();
                    dialog.setOnClickListener(v1 -> {
                        if (v1 == R.id.tvAgreen) {

                            Intent intent = new Intent(this, WebviewActivity.class);
                            intent.putExtra("title", getString(R.string.label_user_privacy_agreement));
                            intent.putExtra("url", "https://www.vendor.example/resources/parent/parent_user_agreement.html");
                            startActivity(intent);

                        } else if (v1 == R.id.tvPrivate) {

                            Intent intent = new Intent(this, WebviewActivity.class);
                            intent.putExtra("title", getString(R.string.str_privacy_terms));
                            intent.putExtra("url", "https://www.vendor.example/resources/parent/parent_privacy_agreement.html");
                            startActivity(intent);


                        } else if (v1 == R.id.btSumbit) {
                            // Ticking the box here means later taps on this button skip the
                            // dialog.
                            binding.checkbox.setChecked(true);
                            dialog.dismiss();
                            Intent intent2 = new Intent(this, SMSCodeActivity.class);
                            // Passes the digits with the display spaces removed, e.g.
                            // "13812345678".
                            intent2.putExtra("phone", getPhoneText());
                            startActivity(intent2);

                        } else if (v1 == R.id.ivClose) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    // With the box already ticked, the flow goes straight to the SMS screen.
                    Intent intent2 = new Intent(this, SMSCodeActivity.class);
                    intent2.putExtra("phone", getPhoneText());
                    startActivity(intent2);

                }

            }

        });
        // Each span is placed by finding its link text inside the full sentence, so the full
        // string must contain both link texts exactly for the span indexes to be valid.
        String policy = getString(R.string.str_agree_policy);
        String policy1 = getString(R.string.str_user_service_agreement);
        String policy2 = getString(R.string.str_privacy_terms_2);
        SpannableString spannableString = new SpannableString(policy);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PhoneLoginActivity.this, WebviewActivity.class);
                intent.putExtra("title", getString(R.string.label_user_privacy_agreement));
                intent.putExtra("url", "https://www.vendor.example/resources/parent/parent_user_agreement.html");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in blue without the default underline.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PhoneLoginActivity.this, WebviewActivity.class);
                intent.putExtra("title", getString(R.string.str_privacy_terms));
                intent.putExtra("url", "https://www.vendor.example/resources/parent/parent_privacy_agreement.html");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1, policy.indexOf(policy1), policy.indexOf(policy1) + policy1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, policy.indexOf(policy2), policy.indexOf(policy2) + policy2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would not respond.
        binding.tvAgreen.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreen.setText(spannableString);
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field needs no formatting, and this early return also covers the
                // watcher run caused by the clear button emptying the text.
                if (s == null || s.length() == 0) {
                    return;
                }
                // Rebuilds the text. Spaces are dropped except at indexes 3 and 8, and a space is
                // inserted whenever the builder reaches 4 or 9 characters. Typing the fourth digit
                // of "1381" turns the builder "1381" into "138 1".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // 11位手机号
                    if (i != PHONE_INDEX_3 && i != PHONE_INDEX_8 && s.charAt(i) == ' ') {
                        continue;
                    }

                    sb.append(s.charAt(i));
                    if (sb.length() == PHONE_INDEX_4 || sb.length() == PHONE_INDEX_9) {
                        char c = sb.charAt(sb.length() - 1);
                        if (c == ' ') {//最后一位已是空格，无需插入
                            continue;
                        }
                        //最后一位不是空格，手机号长度达到4位或9位
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
                // setText below fires this watcher again; on that second pass the text is already
                // formatted, so this equality check stops the loop.
                if (!sb.toString().equals(s.toString())) {
                    // The caret starts just past the edit. Typing the fourth digit gives start 3,
                    // before 0 and index 4; sb has a space at 3, so index becomes 5, after "138
                    // 1". A one-character deletion that lands on a non-space moves it back one.
                    int index = start + 1;
                    // start indexes the old text; when formatting dropped characters (a typed
                    // space), sb can be shorter than that, so the check and the caret stay in it.
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    binding.edPhone.setText(sb.toString());
                    // Capped at the new length so setSelection never receives an index past the
                    // end of the text.
                    binding.edPhone.setSelection(Math.min(index, sb.length()));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear button is visible only while the field has text.
                if (s.toString().equals("")) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }

            }
        });

        // Opens EmailLoginActivity and finishes, so this screen does not stay on the back stack.
        binding.tvPhoneLogin.setOnClickListener(v -> {
            startActivity(new Intent(this, EmailLoginActivity.class));
            finish();

        });
        // The same agreement gate as the get-code button, but continuing hands off to LoginHelper
        // instead of the SMS screen.
        binding.tvWechatLogin.setOnClickListener(v -> {
            if (!binding.checkbox.isChecked()) {
                ReadAgreementDialog dialog = new ReadAgreementDialog(this);
                dialog.show();
                dialog.setOnClickListener(v1 -> {
                    if (v1 == R.id.tvAgreen) {

                        Intent intent = new Intent(this, WebviewActivity.class);
                        intent.putExtra("title", getString(R.string.label_user_privacy_agreement));
                        intent.putExtra("url", "https://www.vendor.example/resources/parent/parent_user_agreement.html");
                        startActivity(intent);

                    } else if (v1 == R.id.tvPrivate) {

                        Intent intent = new Intent(this, WebviewActivity.class);
                        intent.putExtra("title", getString(R.string.str_privacy_terms));
                        intent.putExtra("url", "https://www.vendor.example/resources/parent/parent_privacy_agreement.html");
                        startActivity(intent);


                    } else if (v1 == R.id.btSumbit) {
                        binding.checkbox.setChecked(true);
                        dialog.dismiss();
                        // The submit button ticks the box, so later taps call LoginHelper
                        // directly.
                        LoginHelper.startOneKeyLogin(this);
                        LoginHelper.finishLogin();

                    } else if (v1 == R.id.ivClose) {
                        dialog.dismiss();
                    }
                });

            } else {
                LoginHelper.startOneKeyLogin(this);
                LoginHelper.finishLogin();
            }


        });


        // Emptying the text runs the watcher, which then hides this button in afterTextChanged.
        binding.ivClear.setOnClickListener(v -> binding.edPhone.setText(""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent wechatAuthEventEntity) {
        // Events are handled only while the inherited onStop flag is false; others are ignored.
        if (!onStop) {
            // A code equal to any of the three status strings counts as a failed auth. Any other
            // value is treated as an auth code and sent to the server.
            if (getString(R.string.status_user_reject_auth).equals(wechatAuthEventEntity.code) || getString(R.string.status_user_cancelled).equals(wechatAuthEventEntity.code) || getString(R.string.str_fail).equals(wechatAuthEventEntity.code)) {
                showToast(R.string.str_login_fail);
                startActivity(new Intent(this, HomeActivity.class));
                MyApplication.getMyApplication().finish();
            } else {
                weChatLogin(wechatAuthEventEntity.code);
            }
        }
    }

    private void weChatLogin(String code) {
        try {
            // A null or empty code makes no request.
            if (TextUtils.isEmpty(code)) return;
            // Results arrive on the main thread, so the callbacks can touch views and start
            // activities. RxLife ties the subscription to this activity's lifecycle.
            NetServer.getInstance().wechatLogin(code).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(loginEntity -> {
                try {
                    // A register flag of "1" adds a registration event before the login event that
                    // every successful response reports. An exception in this block, such as from
                    // a null flag, is logged and skips the navigation below.
                    if (loginEntity.getIsRegister().equals("1")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("Um_Key_RegisterType", getString(R.string.str_wechat_login));
                        map.put("Um_Key_UserID", loginEntity.getParentId());
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_RegisterSuc", map);
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("Um_Key_LoginType", getString(R.string.str_wechat_login));
                    map.put("Um_Key_UserID", loginEntity.getParentId());
                    MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginSuc", map);
                    // A non-null parentId sends the user to BindPhoneActivity with that id.
                    // Otherwise the token is saved under "Token" and HomeActivity opens.
                    if (loginEntity.getParentId() != null) {
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        intent.putExtra("isBindPhone", true);
                        intent.putExtra("parentId", loginEntity.getParentId());
                        startActivity(intent);

                    } else {
                        SpUtils.put(this, "Token", loginEntity.getToken());
                        startActivity(new Intent(this, HomeActivity.class));

                    }

                } catch (Exception e) {
                    Logger.logException(e);
                }
            }, e -> {
                try {
                    // A ParseException carries a message, which is shown and reported as the
                    // failure reason. Any other error is shown and reported as a network problem.
                    if (e instanceof ParseException) {
                        showDialogBg(e.getMessage());
                        Map<String, Object> map = new HashMap<>();
                        map.put("Um_Key_Reasons", e.getMessage());
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginFailed", map);
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                        Map<String, Object> map = new HashMap<>();
                        map.put("Um_Key_Reasons", getString(R.string.status_network_abnormal));
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginFailed", map);
                    }

                } catch (Exception e2) {
                    Logger.logException(e2);
                }

            });
        } catch (Exception e) {
            // Catches errors thrown while building the request. Errors the request itself emits go
            // to the error callback above.
            Logger.logException(e);
        }

    }

    private String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Because \s* can match zero characters, find() succeeds on every non-null string, so
            // replaceAll always runs; "138 1234 5678" becomes "13812345678". A null input returns
            // an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            if (m.find()) {
                dest = m.replaceAll("");
            }

        }
        dest = dest.replace(" ", "");

        return dest;
    }

    public String getPhoneText() {
        return replaceBlank(binding.edPhone.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to, and
        // holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.getMyApplication().getCodeDownTime() > 0) {
            MyApplication.getMyApplication().downTime();
        }
    }
}
