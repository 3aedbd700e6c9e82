/*
 * Collects a child's name, gender, birthday and identity label in a form, sends them to the
 * server, and closes the screen once the add succeeds. The listeners set up in initListener fill
 * the form: a date picker writes the birthday text, the boy and girl rows toggle the sex field,
 * and the identity dialogs write the identity text. The finish button checks the three text
 * fields, then addKid disables itself, posts the request, logs an analytics event and finishes. On
 * error, addKid re-enables the button and shows a dialog. onResume stamps pageViewTime, and
 * onDestroy reports the seconds since that stamp.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.DiyIdentityDialog;
import com.melromex.phonemanager.parent.ui.view.SelectIdentityDialog;
import com.umeng.analytics.MobclickAgent;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.ui.binding.KidAddBinding;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class KidAddActivity extends BaseActivity {
    private KidAddBinding binding;
    /**
     * Submitted gender code: the boy row sets 1 and the girl row sets 0. It starts at 1, so a form
     * sent without tapping either row is sent as 1.
     */
    private int sex = 1;
    /**
     * Epoch millis reset in every onResume. onDestroy divides the elapsed millis by 1000, so
     * resuming at 10000 and destroying at 25500 reports 15 seconds.
     */
    private long pageViewTime = 0;

    private void addKid() {
        try {
            // The button is disabled before the request so extra taps cannot send duplicate adds
            // while one is pending. Only the error callback re-enables it, because success
            // finishes the activity.
            binding.nextAddText.setEnabled(false);
            // Results are observed on the main thread so views, toasts and dialogs can be touched,
            // and the subscription is bound to this activity through RxLife.
            NetServer.getInstance().addKid(binding.kidNameEdit.getText().toString(), sex, binding.identityText.getText().toString(), binding.birthdayText.getText().toString()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(rst -> {
                Map<String, Object> map = new HashMap<>();
                // A result of 1 selects the first-add label; any other value selects the add-again
                // label.
                map.put("Um_Key_Usertype", rst == 1 ? getString(R.string.label_first_add) : getString(R.string.action_add_again));
                // The gender label follows the same code as sex: 0 picks one string and any other
                // value picks the other.
                map.put("Um_Key_Gender", getString(sex == 0 ? R.string.kidadd_act_str_001 : R.string.kidadd_act_str_002));
                map.put("Um_Key_Year", DateUtils.getCurrentYear());
                map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_AddChildren", map);
                showToast(R.string.str_add_success);
                finish();
            }, error -> {
                try {
                    binding.nextAddText.setEnabled(true);
                    // An rxhttp ParseException carries a message that is shown as is; every other
                    // failure gets the generic retry message.
                    if (error instanceof ParseException) {
                        showDialogBg(error.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception e) {
                    // Catches errors raised while handling the failure so they do not escape the
                    // error callback.
                    Logger.logException(e);
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The binding must exist before initListener runs, because every listener reads and
            // writes views through it.
            binding = KidAddBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_add_child);
            setBackButton();
            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports this page's end, passing the "from" extra in both the source and target
        // positions, along with the whole seconds since the last onResume.
        EventTracker.trackPageEnd(this,"添加孩子",getIntent().getStringExtra("from"),(System.currentTimeMillis()-pageViewTime)/1000,getIntent().getStringExtra("from"));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }

    private void initView() {
        updateView();
    }

    private void updateView() {

    }

    private void initListener() {
        binding.backLayout.setOnClickListener(v -> {
            finish();
            // Sets the slide animation for the close that finish() starts.
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        });
        binding.birthdayText.setOnClickListener(v -> {
            try {
                //强制弹出输入法
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is shown and then hidden at once so any open keyboard is
                // dismissed before the picker appears.
                inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                //强制隐藏输入法
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Reopening the picker parses this text with the pattern yyyy-MM-dd, so the
                    // DateUtils.formatDate output must match that pattern.
                    String time = DateUtils.formatDate(date.getTime());
                    binding.birthdayText.setText(time);
                }
            });
            // Only the year, month and day wheels are shown; the hour, minute and second wheels
            // are off.
            pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
            Calendar startDate = Calendar.getInstance();
            // The selectable range runs from 60 years ago up to now, so future dates cannot be
            // picked.
            startDate.add(Calendar.YEAR, -60);
            pickerBuilder.setRangDate(startDate, Calendar.getInstance());
            Calendar defaultDate = Calendar.getInstance();
            // The picker opens 8 years back by default, unless a birthday is already set. For
            // example, the text "2015-03-10" reopens the picker on that date.
            defaultDate.add(Calendar.YEAR, -8);
            if (!TextUtils.isEmpty(binding.birthdayText.getText().toString())) {
                defaultDate.setTime(DateUtils.parseDate(binding.birthdayText.getText().toString(), "yyyy-MM-dd"));
            }
            pickerBuilder.setDate(defaultDate);
            pickerBuilder.build().show();
        });
        binding.boyLayout.setOnClickListener(v -> {
            binding.addKidCheck1.setVisibility(View.VISIBLE);
            binding.addKidCheck2.setVisibility(View.GONE);
            binding.boyText.setTextColor(getResources().getColor(R.color.text_color_1));
            binding.girlText.setTextColor(getResources().getColor(R.color.text_color_3));
            // Moves the check mark and the highlight color to the boy row and records code 1.
            sex = 1;
        });
        binding.girlLayout.setOnClickListener(v -> {
            binding.addKidCheck1.setVisibility(View.GONE);
            binding.addKidCheck2.setVisibility(View.VISIBLE);
            binding.boyText.setTextColor(getResources().getColor(R.color.text_color_3));
            binding.girlText.setTextColor(getResources().getColor(R.color.text_color_1));
            // Mirrors the boy row: the girl row gets the check mark and highlight, and code 0 is
            // recorded.
            sex = 0;
        });
        binding.identityText.setOnClickListener(v -> {
            SelectIdentityDialog dialog = new SelectIdentityDialog(this);
            dialog.showM(getString(R.string.str_identity));
            // A preset choice and the custom-entry dialog both write into the same identity text,
            // which is what addKid sends.
            dialog.setOnSelectListener(identity -> binding.identityText.setText(identity));
            dialog.setOnDiyClickListener(() -> {
                DiyIdentityDialog dialog1 = new DiyIdentityDialog(this);
                dialog1.showM(this);
                dialog1.setOnClickListener(identity -> binding.identityText.setText(identity));
            });
        });
        binding.nextAddText.setOnClickListener(v -> {
            EventTracker.trackClick(this,"完成","添加孩子页面");
            // The checks run in this order: name, birthday, identity. The first empty field shows
            // its tip and stops, so each tap shows at most one tip. Gender is not checked because
            // sex always holds a value.
            if (TextUtils.isEmpty(binding.kidNameEdit.getText().toString())) {
                showToast(R.string.tip_please_fill_child_name);
                return;
            }
            if (TextUtils.isEmpty(binding.birthdayText.getText().toString())) {
                showToast(R.string.tip_please_select_child_birth_year_month);
                return;
            }
            if (TextUtils.isEmpty(binding.identityText.getText().toString())) {
                showToast(R.string.tip_please_select_your_identity);
                return;
            }

            addKid();
        });
    }
}
