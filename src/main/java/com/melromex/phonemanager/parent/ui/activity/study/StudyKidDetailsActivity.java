/*
 * Shows the current kid's profile (name, sex, membership, birthday), lets each field be edited,
 * and takes a grade choice before moving on to StudyGradeTipActivity. Details load into entity
 * through getData on every onResume. Each field edit calls editKid with the new value plus the
 * other fields taken from entity, then reloads. The grade list and the current grade load once in
 * onCreate through a chained request. grade keeps the server value, gradeNew the pending choice,
 * and both stay -1 until loaded. A FinishEvent on EventBus closes the screen.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.StudyGrageResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseSexDialog;
import com.melromex.phonemanager.parent.ui.view.DiyIdentityDialog;
import com.melromex.phonemanager.parent.ui.view.SelectGradeDialog;
import com.melromex.phonemanager.parent.ui.view.SelectIdentityDialog;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.ui.binding.StudyKidDetailsBinding;

import app.util.DateUtils;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class StudyKidDetailsActivity extends BaseActivity {

    private StudyKidDetailsBinding binding;
    /**
     * Last details from getData, null until the first success. Edits read the unchanged fields
     * from here.
     */
    private KidInfoEntity entity;
    /**
     * Grade options in server order. A picker index maps straight back into this list.
     */
    private List<StudyGrageResp> grades = new ArrayList<>();
    private int grade = -1;
    /**
     * Grade id carried to the next screen. -1 means nothing is chosen yet and blocks submit.
     */
    private int gradeNew = -1;


    /**
     * Sends the whole record. screenIsUsephone is passed through from entity unchanged. On success
     * getData re-fetches so entity and the views match the server. A ParseException shows its own
     * message; any other error shows the generic network tip.
     */
    private void editKid(String name, int sex, String membership, String birthday) {
        try {
            NetServer.getInstance()
                    .editKid(entity.kidId, name, sex, membership, birthday, entity.screenIsUsephone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                getData();
                            },
                            throwable -> {
                                try {
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The first request loads the grade list. If it is empty, Observable.error stops the chain
     * before the current grade is requested and the list stays empty. Because of the earlier
     * observeOn, the flatMap runs on the main thread, the same thread where the grade picker reads
     * this.grades. The loading dialog opens on subscribe and closes in doFinally on success or
     * error.
     */
    private void getChildCurrentGrade() {
        try {
            // load the grade list first, then the child's current grade
            NetServer.getInstance()
                    .getChildGrade()
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    })
                    .doFinally(() -> {
                        dismissLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(data->{
                        // Clearing first means a repeated load replaces the list rather than
                        // appending duplicates.
                        this.grades.clear();
                        this.grades.addAll(data);
                        if(this.grades.size() > 0){
                           return NetServer.getInstance()
                                    .getChildCurrentGrade(MyApplication.getMyApplication().getKidId());
                        }else{
                            return Observable.error(new Throwable(getString(R.string.status_get_grade_info_failed)));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                // Setting both to the server id makes the picker preselect the
                                // current grade and lets submit go ahead without a new pick.
                                this.grade = data.getId();
                                this.gradeNew = data.getId();
                                binding.gradeText.setText(data.getGradeName());
                            },
                            throwable -> {
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches the kid's details, stores them in entity and refreshes the fields. It runs on each
     * onResume and after each successful edit.
     */
    private void getData() {
        try {
            NetServer.getInstance()
                    .getKidDetails(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    })
                    .doFinally(() -> {
                        dismissLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                this.entity = data;
                                updateView();
                            },
                            throwable -> {
                                try {
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        binding.birthdayText.setOnClickListener(view -> {
            // The callback reads entity. It is null until getData succeeds, so taps on fields
            // before the details arrive are ignored.
            if (entity == null) return;
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    String currentTimeString = DateUtils.formatDate(date.getTime());
                    binding.birthdayText.setText(currentTimeString);
                    // Saves the text just written into the field, as formatted by
                    // DateUtils.formatDate; the other fields come from entity.
                    editKid(entity.name, entity.sex, entity.membership, binding.birthdayText.getText().toString());
                }
            });
            // Only year, month and day columns are shown.
            pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
            Calendar minDate = Calendar.getInstance();
            // The selectable range runs from 60 years before today up to today.
            minDate.add(Calendar.YEAR, -60);
            pickerBuilder.setRangDate(minDate,Calendar.getInstance());
            Calendar startCalendar = Calendar.getInstance();
            // With an empty field the picker opens 8 years back: in year Y it starts in Y-8.
            // Otherwise it opens at the shown date, which must be in yyyy-MM-dd form to parse.
            startCalendar.add(Calendar.YEAR, -8);
            if (!TextUtils.isEmpty(binding.birthdayText.getText().toString())) {
                startCalendar.setTime(DateUtils.parseDate(binding.birthdayText.getText().toString(), "yyyy-MM-dd"));
            }
            pickerBuilder.setDate(startCalendar);
            pickerBuilder.build().show();
        });
        binding.nameInput.setOnClickListener(view -> {
            if (entity == null) return;
            DiyIdentityDialog dialog = new DiyIdentityDialog(this);
            dialog.showM(this,getString(R.string.str_child_name),getString(R.string.tip_please_enter_child_name),1);
            dialog.setOnClickListener(value->{
                binding.nameInput.setText(value);
                editKid(value, entity.sex, entity.membership, entity.birthday);
            });
        });
        binding.sexText.setOnClickListener(view -> {
            if (entity == null) return;
            ChooseSexDialog dialog = new ChooseSexDialog(this);
            dialog.showM();
            dialog.setOnClickListener(type -> {
                // Type 1 maps to boy and sex 1, and any other value to girl and sex 0. This
                // matches updateView, where 0 reads as girl and everything else as boy.
                if (type == 1) {
                    binding.sexText.setText(R.string.str_boy);
                    editKid(entity.name, 1, entity.membership, entity.birthday);
                } else {
                    binding.sexText.setText(R.string.str_girl);
                    editKid(entity.name, 0, entity.membership, entity.birthday);
                }
            });
        });
        binding.identityText.setOnClickListener(view -> {
            if (entity == null) return;
            SelectIdentityDialog dialog = new SelectIdentityDialog(this);
            dialog.showM(getString(R.string.label_you_are_childs));
            // A preset membership is saved directly. The custom option below opens a free-text
            // dialog that saves the same way.
            dialog.setOnSelectListener(value -> {
                binding.identityText.setText(value);
                editKid(entity.name, entity.sex, value, entity.birthday);
            });
            dialog.setOnDiyClickListener(()->{
                DiyIdentityDialog dialog1 = new DiyIdentityDialog(this);
                dialog1.showM(this);
                dialog1.setOnClickListener(value->{
                    binding.identityText.setText(value);
                    editKid(entity.name, entity.sex, value, entity.birthday);
                });
            });
        });
        // Unlike the other fields this does not wait for entity. It builds a name list parallel to
        // this.grades, so a picker index maps back to an id. select stays 0 when gradeNew matches
        // no id, for example -1 before loading, so the first grade is preselected.
        binding.gradeText.setOnClickListener(view->{
            List<String> grades = new ArrayList<>();
            int select = 0;
            for (int i = 0; i < this.grades.size(); i++) {
                StudyGrageResp gradeResp = this.grades.get(i);
                grades.add(gradeResp.getGradeName());
                if(gradeResp.getId() == this.gradeNew){
                    select = i;
                }
            }
            SelectGradeDialog dialog = new SelectGradeDialog(this);
            dialog.initView(this,grades);
            dialog.showM(select);
            dialog.setOnSelectListener((gradeInfo,index)->{
                binding.gradeText.setText(gradeInfo);
                // Only the local choice changes here. Nothing is sent to the server; the id is
                // carried in the submit intent.
                this.gradeNew = this.grades.get(index).getId();
            });
        });
    }

    private void updateView() {
        binding.nameInput.setText(entity.name);
        binding.identityText.setText(entity.membership);
        // Sex 0 shows girl and any other value shows boy.
        if (entity.sex == 0) binding.sexText.setText(R.string.str_girl);
        else binding.sexText.setText(R.string.str_boy);
        binding.birthdayText.setText(entity.birthday);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyKidDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.str_perfect_info);
            setBackButton();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
            // Grades load once per activity creation, while profile details reload in onResume.
            getChildCurrentGrade();
            binding.submitButton.setOnClickListener(v->{
                // gradeNew stays -1 until getChildCurrentGrade succeeds or the user picks a grade.
                if(this.gradeNew == -1){
                    showDialogMain(R.string.tip_please_complete_child_grade_info_first);
                }else{
                    startActivity(new Intent(this,StudyGradeTipActivity.class)
                            .putExtra("grade",this.gradeNew));
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the details each time the screen comes back into view.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successFinish(FinishEvent event) {
        finish();
    }

}
