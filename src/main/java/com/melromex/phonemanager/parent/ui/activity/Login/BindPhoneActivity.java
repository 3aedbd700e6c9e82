/*
 * Collects a phone number, formats it while typing as three, four and four digits separated by
 * spaces, and asks the server whether the number is already bound before moving on. onTextChanged
 * rewrites the field text and cursor, afterTextChanged toggles the clear icon and the button
 * background, and the get-code button runs checkPhone. checkPhone sends the space-free digits from
 * getPhoneText. The incoming intent extras (isEmail, back, parentId, exchangePhone) decide whether
 * the skip link and toolbar show, and they are passed on to SMSCodeActivity with isBindPhone and
 * the phone number.
 */
package com.melromex.phonemanager.parent.ui.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.binding.LoginBindPhoneBinding;

import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class BindPhoneActivity extends BaseActivity {


    private LoginBindPhoneBinding binding;

    /**
     * Builder lengths 4 and 9 trigger a space insert before the newest character, and indexes 3
     * and 8 are the only places an existing space is kept. Together they turn eleven digits into a
     * 13-character value such as "123 4567 8901".
     */
    private static final int PHONE_INDEX_4=4;
    private static final int PHONE_INDEX_8=8;
    private static final int PHONE_INDEX_9=9;
    private static final int PHONE_INDEX_3=3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initMainBar(0,true);
            binding=LoginBindPhoneBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            initView();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
            // The skip link stays hidden unless the caller passed isEmail as true. Tapping it
            // opens HomeActivity without finishing this screen.
            if (getIntent().getBooleanExtra("isEmail",false)){
                binding.tvSkip.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown value is held in MyApplication rather than here, so whenever it is still
        // positive on resume, downTime is called again.
        if (MyApplication.getMyApplication().getCodeDownTime()>0){
            MyApplication.getMyApplication().downTime();
        }
    }

    private void initListener() {
        binding.tvSkip.setOnClickListener(v->{
            startActivity(new Intent(this,HomeActivity.class));
        });
        binding.tvGetCode.setOnClickListener(v->{
            if (binding.edPhone.getText().toString().equals("")){
                showToast(R.string.tip_please_enter_phone_number);
                return;
            }
            // 13 is eleven digits plus the two spaces the formatter inserts, so shorter text is
            // rejected before any network call.
            if (binding.edPhone.getText().toString().length()<13){
                showToast(R.string.tip_phone_number_error);
                return;
            }
            checkPhone();
        });
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is rebuilt from scratch, and spaces are dropped except at index 3 or 8.
                // Example: after typing the fourth digit, s is "1234" with start 3 and before 0.
                // Appending '4' makes the builder length 4, so a space goes in front of it, giving
                // "123 4".
                if (s != null && s.length() != 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != PHONE_INDEX_3 && i != PHONE_INDEX_8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            stringBuilder.append(s.charAt(i));
                            if ((stringBuilder.length() == PHONE_INDEX_4 || stringBuilder.length() == PHONE_INDEX_9)) {
                                char c = stringBuilder.charAt(stringBuilder.length() - 1);
                                if (c != ' ') {
                                    stringBuilder.insert(stringBuilder.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // Only a changed string is written back. setText fires this callback again,
                    // and on that pass the text already equals the builder, which ends the
                    // recursion. Cursor example for "123 4": index starts at 4, the builder has a
                    // space at start 3 and before is 0, so index becomes 5, the end of the text.
                    // On a one-character deletion the cursor steps back instead.
                    if (!stringBuilder.toString().equals(s.toString())) {
                        int index = start + 1;
                        if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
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
                        getBinding(BindPhoneActivity.this).edPhone.setText(stringBuilder.toString());
                        // Math.min keeps the selection inside the rebuilt text, which can be
                        // shorter than the computed index.
                        getBinding(BindPhoneActivity.this).edPhone.setSelection(Math.min(index, stringBuilder.length()));
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")){
                    getBinding(BindPhoneActivity.this).ivClear.setVisibility(View.GONE);
                }else  {
                    getBinding(BindPhoneActivity.this).ivClear.setVisibility(View.VISIBLE);
                }
                // Exactly 13 characters selects the active button background, and any other length
                // shows the other drawable.
                if (s.toString().length()==13){
                    getBinding(BindPhoneActivity.this).tvGetCode.setBackground(getResources().getDrawable(R.drawable.button_sub_bg,null));
                }else {
                    getBinding(BindPhoneActivity.this).tvGetCode.setBackground(getResources().getDrawable(R.drawable.button_cal_bg,null));
                }
            }
        });
        binding.ivClear.setOnClickListener(v->{
            binding.edPhone.setText("");
        });
    }

    private void initView() {
        if (getIntent().getBooleanExtra("back",false)){
            binding.toolbar.setVisibility(View.VISIBLE);
            setBackButton();
        }else {
            binding.toolbar.setVisibility(View.GONE);
        }
    }


    private void checkPhone(){
        try {
            // The server replies with an integer, and 1 means the number is already bound.
            // observeOn moves both callbacks to the main thread because they show toasts and
            // dialogs, and RxLife ties the subscription to this activity's lifecycle.
            NetServer.getInstance().checkPhone(getPhoneText()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe((integer)->{
                try {
                    if (integer==1){
                        showToast(R.string.tip_phone_already_bound_please_change);
                    }else {
                        // The incoming flow flags and parentId are copied forward so
                        // SMSCodeActivity continues the same flow. The phone number is sent
                        // without spaces.
                        Intent intent = new Intent(BindPhoneActivity.this, SMSCodeActivity.class);
                        intent.putExtra("isBindPhone", true);
                        intent.putExtra("isEmail",getIntent().getBooleanExtra("isEmail",false));
                        intent.putExtra("parentId",getIntent().getStringExtra("parentId"));
                        intent.putExtra("back",getIntent().getBooleanExtra("back",false));
                        intent.putExtra("exchangePhone",getIntent().getBooleanExtra("exchangePhone",false));
                        intent.putExtra("phone", getPhoneText());
                        startActivity(intent);
                    }

                }catch (Exception e){
                    Logger.logException(e);
                }
            },(throwable)->{
                try {
                    // A ParseException's message is shown as is, and any other failure shows the
                    // generic network text.
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    }else  {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                }catch (Exception e){
                    Logger.logException(e);
                }
            });
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Static accessor the anonymous TextWatcher uses to reach the given activity's binding.
     */
    public static LoginBindPhoneBinding getBinding(BindPhoneActivity activity){
        return activity.binding;
    }

    /**
     * Returns str with all whitespace removed, or an empty string for null. For example, "123 4567
     * 8901" becomes "12345678901".
     */
    private String replaceBlank(String str){
        String dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            if (m.find()){
                dest=m.replaceAll("");
            }
        }
        return dest.replace(" ","");
    }

    public String getPhoneText(){
        return replaceBlank(binding.edPhone.getText().toString());
    }


}
