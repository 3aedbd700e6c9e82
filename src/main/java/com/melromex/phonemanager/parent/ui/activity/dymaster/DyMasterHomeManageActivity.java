/*
 * Manages short-video learning for a child from the parent side: it shows per-grade study
 * statistics and a per-subject list, lets the parent pick the grade, and turns a pasted video link
 * into a recommendation that can be previewed or submitted. The grade lives in SpUtils under
 * "grade"; getData reads it on every onResume and after each grade choice, and does nothing until
 * one is saved. Text in the input box is parsed on every edit into mRecommendVideosEntity, which
 * the preview and submit buttons require. All buttons share one timestamp so taps closer than one
 * second are refused, and EventBus registration spans onCreate to onDestroy so DataRefreshEvent
 * can clear the input.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.RecommendVideosEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.network.response.LearningStatsResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.SelectGradeDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.ui.binding.ActivityDymasterHomeManageBinding;
import app.adapter.SubjectKnowledgeAdapter;
import event.DataRefreshEvent;
import com.rxjava.rxlife.RxLife;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.DouyinParser;
import app.util.Logger;
import app.util.SpUtils;
import app.util.VideoParser;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抖音大师
 */
public class DyMasterHomeManageActivity extends BaseActivity {


    private ActivityDymasterHomeManageBinding binding;
    private SubjectKnowledgeAdapter mSubjectKnowledgeAdapter;
    /**
     * Per-subject stats backing the list adapter; getData replaces its contents in place.
     */
    private ArrayList<LearningStatsResp.SubjectStats> mList = new ArrayList<>();
    /**
     * Result of parsing the current input text; null when the box is empty, or after a successful
     * submit or a refresh event.
     */
    RecommendVideosEntity mRecommendVideosEntity;

    /**
     * Time of the last accepted tap, shared by all five debounced handlers: a tap on history at 0
     * ms blocks a tap on grade at 600 ms, while one at 1000 ms passes because 1000 - 0 is not
     * below 1000.
     */
    private long time = 0;

 

    private void getData() {
        String grade = SpUtils.get("grade");
        // With no saved grade no request is made and the counters keep their layout values.
        if (TextUtils.isEmpty(grade)) {
            return;
        }
        NetServer.getInstance().getVideoStat(grade)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    binding.tvStudiedCount.setText(String.valueOf(resp.getLearnedCount()));
                    binding.tvDyCount.setText(String.valueOf(resp.getVideoCount()));
                    binding.tvTime.setText(DateUtils.formatDuration(resp.getLearnedDuration()));
                    binding.tvKnowledgeCount.setText(
                            String.format(getString(R.string.dymasterhomemanage_act_cplx_fmt_001), resp.getKnowledgeCount()));
                    mList.clear();
                    // The list is refilled before notifying, and the empty-state view is then
                    // chosen from the new contents.
                    mList.addAll(resp.getRespVoList());
                    mSubjectKnowledgeAdapter.notifyDataSetChanged();

                    if (mList.isEmpty()) {
                        binding.llNotData.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNotData.setVisibility(View.GONE);
                    }
                }, throwable -> {
                });
    }

    private void initView() {

        // Twelve grade labels, indices 0 to 11, used both to feed the picker and to find the saved
        // grade's index; this local array hides the field of the same name, so the adapter below
        // is given this.mList explicitly.
        final String[] mList = new String[]{
                getString(R.string.label_grade_1),
                getString(R.string.label_grade_2),
                getString(R.string.label_grade_3),
                getString(R.string.label_grade_4),
                getString(R.string.label_grade_5),
                getString(R.string.label_grade_6),
                getString(R.string.label_grade_7),
                getString(R.string.label_grade_8),
                getString(R.string.label_grade_9),
                getString(R.string.dymasterhomemanage_act_str_001),
                getString(R.string.dymasterhomemanage_act_str_002),
                getString(R.string.dymasterhomemanage_act_str_003)};
        ShadowDrawable.setShadowDrawable(binding.llTop, Color.parseColor("#FFFFFF"), DensityUtils.dipToPx(this, 15), Color.parseColor("#F3F3F3"), DensityUtils.dipToPx(this, 5), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llRecommend, Color.parseColor("#FFFFFF"), DensityUtils.dipToPx(this, 15), Color.parseColor("#F3F3F3"), DensityUtils.dipToPx(this, 5), 0, 0);

        KidInfoEntity mKidInfo = MyApplication.getMyApplication().getKidInfoEntity();

        // Falls back to a generic label when no kid info or no name is stored.
        if (mKidInfo != null && !TextUtils.isEmpty(mKidInfo.name)) {
            binding.tvKidName.setText(mKidInfo.name);
        } else {
            binding.tvKidName.setText(R.string.str_baby);
        }

        mSubjectKnowledgeAdapter = new SubjectKnowledgeAdapter(this.mList,
                new SubjectKnowledgeAdapter.SubjectClickListener() {
                    @Override
                    public void onClick(LearningStatsResp.SubjectStats item, int position) {
                        startActivity(new Intent(DyMasterHomeManageActivity.this, SubjectKnowledgeLearnedActivity.class)
                                .putExtra("subject", item.getSubject()));
                    }
                });
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setAdapter(mSubjectKnowledgeAdapter);

        binding.tvGrade.setText(SpUtils.get("grade"));

        binding.etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The first clipboard item is pasted only when the box gains focus while empty;
                // setText then fires afterTextChanged, which parses it.
                if (hasFocus) {
                    //判断输入框中是否有内容
                    if (TextUtils.isEmpty(binding.etInput.getText().toString())) {
                        //获取剪切板中的文本内容
                        //获取剪切板管理器
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        if (cmb.hasPrimaryClip()) {
                            ClipData clip = cmb.getPrimaryClip();
                            if (clip != null && clip.getItemCount() > 0) {
                                CharSequence content = clip.getItemAt(0).getText();
                                // getText on a clip item is null for clips that carry no text,
                                // such as a bare URI or intent.
                                if (content != null) {
                                    binding.etInput.setText(content);
                                }
                            }
                        }
                    }
                }
            }
        });


        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String mText = editable.toString();

                // Clearing the box hides the delete icon and drops any parsed recommendation.
                if (TextUtils.isEmpty(mText)) {
                    binding.ivDelete.setVisibility(View.GONE);
                    mRecommendVideosEntity = null;
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                    // Every edit re-parses the text, so mRecommendVideosEntity always reflects the
                    // current input; clearing the box resets it to null.
                    mRecommendVideosEntity = VideoParser.parseVideo(mText);
                    Logger.logObject("XXXXXXXXXXXX", mRecommendVideosEntity);
                }

            }
        });

        binding.tvHistory.setOnClickListener(view -> {
            if (System.currentTimeMillis() - time < 1000) {
                showToastMain(R.string.tip_do_not_operate_frequently);
                return;
            }
            time = System.currentTimeMillis();
            //学习记录
            startActivity(new Intent(this, DyMasterLogActivity.class));
        });

        binding.tvGrade.setOnClickListener(view -> {
            if (System.currentTimeMillis() - time < 1000) {
                showToastMain(R.string.tip_do_not_operate_frequently);
                return;
            }
            time = System.currentTimeMillis();
            String unit = SpUtils.get("grade");
            // Index defaults to 0 when no grade is saved or the saved text matches no label; a
            // saved value equal to the third label gives 2.
            int pos = 0;
            for (int i = 0; i < mList.length; i++) {
                String s = mList[i];
                if (s.equals(unit)) {
                    pos = i;
                    break;
                }
            }

            SelectGradeDialog mSelectGradeDialog = new SelectGradeDialog(this);
            mSelectGradeDialog.initView(this, Arrays.asList(mList));
            mSelectGradeDialog.showM(pos);
            // A choice updates the label, persists it and reloads the stats for the new grade.
            mSelectGradeDialog.setOnSelectListener((grade, position) -> {
                binding.tvGrade.setText(grade);
                SpUtils.put(MyApplication.getInstance(), "grade", grade);
                getData();
            });
        });
        binding.btnShow.setOnClickListener(view -> {
            if (System.currentTimeMillis() - time < 1000) {
                showToastMain(R.string.tip_do_not_operate_frequently);
                return;
            }
            time = System.currentTimeMillis();
            // With nothing parsed the tap does nothing, yet it still counts for the one-second
            // debounce because time was already set.
            if (mRecommendVideosEntity == null) return;
            if (TextUtils.isEmpty(mRecommendVideosEntity.getVideoUrl())) {
                showDialogMain(R.string.tip_video_link_not_detected);
                return;
            }
            toRecommendVideoPage();
        });
        binding.ivDelete.setOnClickListener(view -> {
            if (System.currentTimeMillis() - time < 1000) {
                showToastMain(R.string.tip_do_not_operate_frequently);
                return;
            }
            time = System.currentTimeMillis();
            // Emptying the text lets the watcher null mRecommendVideosEntity and hide this icon.
            binding.etInput.setText("");
        });
        binding.btnSubmit.setOnClickListener(view -> {
            if (System.currentTimeMillis() - time < 1000) {
                showToastMain(R.string.tip_do_not_operate_frequently);
                return;
            }
            time = System.currentTimeMillis();
            // Same checks as preview: empty input is ignored and a parse without a video URL shows
            // a dialog.
            if (mRecommendVideosEntity == null) return;
            if (TextUtils.isEmpty(mRecommendVideosEntity.getVideoUrl())) {
                showDialogMain(R.string.tip_video_link_not_detected);
                return;
            }
            recommendvideos();
        });
        binding.tvRecommendLog.setOnClickListener(view -> {
            if (System.currentTimeMillis() - time < 1000) {
                showToastMain(R.string.tip_do_not_operate_frequently);
                return;
            }
            time = System.currentTimeMillis();
            //推荐记录
            startActivity(new Intent(this, RecommendLogActivity.class));
        });
    }

    private void recommendvideos() {
        NetServer.getInstance().recommendvideos(mRecommendVideosEntity)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    // Only code 200 counts as success, after which the input is cleared; any other
                    // code shows the server message and keeps the input for another try.
                    if (resp.getCode() == 200) {
                        mRecommendVideosEntity = null;
                        showDialogMain(R.string.str_add_success);
                        binding.etInput.setText("");
                    } else {
                        showDialogMain(resp.getMsg());
                    }
                }, throwable -> {
                    // Request or response failures show a generic data error toast.
                    showToastMain(R.string.status_data_error);
                });
    }

    /**
     * Runs on the app thread pool while a loading indicator shows; a share link that resolves to a
     * direct video URL opens the list player with both the parsed result and the entity, anything
     * else opens the web view with the entity alone.
     */
    private void toRecommendVideoPage() {
        showLoading();
        MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> {
            try {
                DouyinSearchResp mDouyinSearchResp = DouyinParser.parseDouyinShare(mRecommendVideosEntity.getVideoUrl());
                if (mDouyinSearchResp == null || TextUtils.isEmpty(mDouyinSearchResp.getVideoUrl())) {
                    startActivity(new Intent(this, RecommendVideoWebviewActivity.class)
                            .putExtra("data", new Gson().toJson(mRecommendVideosEntity)));
                } else {
                    startActivity(new Intent(this, RecommendVideoListActivity.class)
                            .putExtra("DouyinSearchResp", new Gson().toJson(mDouyinSearchResp))
                            .putExtra("data", new Gson().toJson(mRecommendVideosEntity)));
                }
            } catch (Exception e) {
                // Exceptions take the same web view fallback; there is no early return here, so
                // dismissLoading below runs on every path.
                startActivity(new Intent(this, RecommendVideoWebviewActivity.class)
                        .putExtra("data", new Gson().toJson(mRecommendVideosEntity)));
                e.printStackTrace();
            }
            dismissLoading();
        });
    }

    /**
     * Delivered on the main thread while registered; clears the input the same way a successful
     * submit does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSuccessEvent(DataRefreshEvent event) {
        mRecommendVideosEntity = null;
        binding.etInput.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(Color.WHITE, true);
        binding = ActivityDymasterHomeManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before initView and paired with the unregister in onDestroy, so refresh
        // events reach addSuccessEvent for the activity's whole life.
        EventBus.getDefault().register(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_famous_teacher_douyin_manage);
        initView();
        setBackButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stats reload each time the screen returns to the foreground, so they refresh after
        // coming back from pages opened here.
        getData();
    }


}
