/*
 * Collects the child's last exam score, checks it, and sends it with the grade handed over by the
 * launching intent. When the request succeeds, it opens StudyChooseOptionActivity with the same
 * grade and score. The activity registers with EventBus in onCreate and unregisters in onDestroy,
 * and any FinishEvent posted in between closes it.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.StudyKidScoreBinding;

import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

import com.rxjava.rxlife.RxLife;

public class StudyInputScoreActivity extends BaseActivity {

    private StudyKidScoreBinding binding;

    /**
     * Sends the grade and score for the kid id held by the application object. RxLife ties the
     * subscription to this activity, and results arrive on the main thread. The response body is
     * not read: success alone starts the next screen with both values as extras. An emitted error
     * leaves the user on this screen with no message.
     */
    private void updateChileGrade(int grade,int score){
        try {
            NetServer.getInstance()
                    .updateChileGrade(MyApplication.getMyApplication().getKidId(),grade, score)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                startActivity(new Intent(this,StudyChooseOptionActivity.class)
                                        .putExtra("grade",grade)
                                        .putExtra("score",score));
                            },
                            throwable -> {
                            });
        } catch (Exception e) {
            // This catch only sees exceptions thrown while the chain is built. Errors from the
            // request itself go to the throwable consumer above.
            Logger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyKidScoreBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            // Without this registration successFinish never receives a FinishEvent. The matching
            // unregister in onDestroy keeps the bus from holding a finished activity.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.label_child_study_status);
            setBackButton();
            MyApplication.getMyApplication().addActivity(this);
            binding.btSubmit.setOnClickListener(v->{
                String scoreText = binding.etScore.getText().toString();
                if(TextUtils.isEmpty(scoreText)){
                    showDialogMain(R.string.tip_please_enter_last_exam_score);
                    return;
                }
                // Non-numeric or over-long input is handled like blank input and the user is
                // asked again.
                int score;
                try {
                    score = Integer.parseInt(scoreText);
                } catch (NumberFormatException ex) {
                    showDialogMain(R.string.tip_please_enter_last_exam_score);
                    return;
                }
                // Only the upper bound is checked here: "151" shows the peak message, while "150"
                // goes on to the request.
                if(score > 150){
                    showDialogMain(getString(R.string.msg_your_child_english_score_reached_peak));
                    return;
                }
                // The grade comes from the launching intent and falls back to 6 when no "grade"
                // extra was set.
                updateChileGrade(getIntent().getIntExtra("grade",6),score);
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

    /**
     * MAIN mode makes finish() run on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successFinish(FinishEvent event) {
        finish();
    }

}
