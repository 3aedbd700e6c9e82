/*
 * Shows one self-discipline clock-in record of a child so a parent can review it and, in approval
 * mode, approve it with a chosen point award. The record arrives as JSON in the launching intent.
 * updateView builds the image adapter and the click handlers, then calls initData to bind the
 * record into the form and image strip. initData runs again for each later record. Submitting goes
 * through apply, which posts the decision and fetches the clock-in list again; it then rebinds the
 * screen to the first record or closes when the list is empty, and refreshes the child's details
 * through getKidDetails.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.SelfClockInListResp;
import com.melromex.phonemanager.parent.network.response.SelfClockInResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.adapter.ImagePreviewAdapter;
import app.ui.binding.SelfClockInApplyBinding;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.FileUtils2;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class SelfClockInApplyActivity extends BaseActivity {

    /**
     * Record currently on display; initData replaces it each time a new one is bound.
     */
    SelfClockInResp model;
    /**
     * Any non-zero value hides the submit button. A value of 1, the default read from the intent,
     * shows the stored points and parent note read-only, while 0 leaves the form editable.
     */
    int type;
    private SelfClockInApplyBinding binding;
    private ImagePreviewAdapter mImageAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * Time of the last accepted tap, shared by the award picker and the submit button, so a tap on
     * either within 1000 ms of the last accepted one is ignored.
     */
    private long time = 0;
    /**
     * Award values in the same order as the picker's labels, so a picked position maps back to its
     * point value.
     */
    private List<Integer> integerList = new ArrayList<>();
    /**
     * -999 means no award has been picked yet; apply rejects anything below -888, and initData
     * resets it for each new record.
     */
    private int award = -999;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All setup runs inside the try, so a failure while inflating or binding is logged instead
        // of ending onCreate with an exception.
        try {
            super.onCreate(savedInstanceState);

            initMainBar(0, true);
            binding = SelfClockInApplyBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.label_task_approval);
            setBackButton();

            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void addImageList(String filePath) {
        // Null or empty paths are skipped, so the preview list holds only the URLs the record
        // actually has.
        if (!TextUtils.isEmpty(filePath)) {
            mList.add(filePath);
        }
    }

    private void apply() {
        try {
            // The -999 sentinel is below -888, so submitting before choosing an award shows the
            // award field's hint in a dialog and sends nothing.
            if (award < -888) {
                showDialogMain(binding.tvAward.getHint().toString());
                return;
            }
            // Sends the record id, the chosen award and the parent's note; the loading dialog
            // appears on subscribe and is dismissed when the request chain ends, whether it
            // succeeds or fails.
            NetServer.getInstance().selfdisciplineplan5ClockinsApply(model.getId(), award, binding.etPlanDescription.getText().toString())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_approving)))
                    .doFinally(this::dismissLoading).observeOn(AndroidSchedulers.mainThread())
                    .flatMap(resp -> {
                        // Only code 200 counts as approved. The clock-in list is then fetched with
                        // arguments 0 and 1, and its first record becomes the next one to show.
                        if (resp.getCode() == 200) {
                            return NetServer.getInstance().getSeltClockIn(0, 1);
                        }
                        // Any other code becomes an error, which the error consumer below shows in
                        // a dialog as the approval-failed text.
                        return Observable.error(new Throwable(getString(R.string.status_approval_failed)));
                    }).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((Consumer<SelfClockInListResp>) resp -> {
                        List<SelfClockInResp> records = resp.getRecords();
                        // A non-empty list rebinds the form to its first record and shows the
                        // total as the remaining count, or hides the counter when the total is 0.
                        if (records.size() > 0) {
                            showToastMain(R.string.status_approve_success_next);
                            initData(records.get(0));
                            int total = resp.getTotal();
                            if (total > 0) {
                                binding.tvSurplus.setText(getString(R.string.str_remaining) + total);
                            } else {
                                binding.tvSurplus.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list closes the activity after a success toast.
                            showToastMain(R.string.status_approval_success);
                            finish();
                        }
                        // Runs in both branches, so the child's stored details are refreshed after
                        // every successful approval.
                        getKidDetails();
                    }, e -> {
                        showDialogBg(e.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initData(SelfClockInResp model) {
        // Cleared so that each new record needs its own award choice before apply will accept it.
        award = -999;
        this.model = model;
        binding.tvPlanTime.setText(DateUtils.formatDate(model.getPromiseDate()));
        String title = null;
        // The template label picks the title and icon. The english label and the four system
        // labels set only the title and load no icon into ivIcon.
        switch (model.getTemplateLabel()) {
            case "motion":
                title = getString(R.string.label_exercise_approval);
                Glide.with(this).load(R.mipmap.icon_self_plan_walk).into(binding.ivIcon);
                break;
            case "homework":
                title = getString(R.string.label_homework_approval);
                Glide.with(this).load(R.mipmap.icon_self_plan_honework).into(binding.ivIcon);
                break;
            case "housework":
                title = getString(R.string.label_housework_approval);
                Glide.with(this).load(R.mipmap.icon_self_plan_home).into(binding.ivIcon);
                break;
            case "english":
                title = getString(R.string.label_english_study_approval);
                break;
            case "screen":
            case "into_school_self":
            case "sleep":
            case "no_into_school":
                title = getString(R.string.label_system_approval);
                break;
            default:
                title = getString(R.string.label_supplementary_plan_approval);
                Glide.with(this).load(R.mipmap.icon_self_plan_custem).into(binding.ivIcon);
                break;
        }
        binding.tvTitle.setText(title);
        binding.tvKidDescription.setText(model.getKidDescription());
        if (TextUtils.isEmpty(model.getKidDescription())) {
            binding.tvKidDescription.setText(R.string.str_none);
        }
        // With type 1 and an empty parent note, the hint is blanked so the disabled field shows
        // nothing.
        if (type == 1) {
            binding.tvAward.setText(model.getPoints() + getString(R.string.str_min));
            if (TextUtils.isEmpty(model.getParentDescription())) {
                binding.etPlanDescription.setHint("");
            } else {
                binding.etPlanDescription.setText(model.getParentDescription());
            }
            binding.etPlanDescription.setEnabled(false);
        } else {
            // Other types clear both fields, so a rebound form carries nothing over from the
            // previous record.
            binding.tvAward.setText("");
            binding.etPlanDescription.setText("");
        }

        if (TextUtils.isEmpty(model.getFileUrl()) && TextUtils.isEmpty(model.getFileUrl2()) && TextUtils.isEmpty(model.getFileUrl3())) {
            binding.llImage.setVisibility(View.GONE);
        } else {
            binding.llImage.setVisibility(View.VISIBLE);
        }
        // mList is the adapter's own list, so rebuilding it in place and notifying refreshes the
        // strip. This relies on updateView creating mImageAdapter before its first call to
        // initData.
        mList.clear();
        addImageList(model.getFileUrl());
        addImageList(model.getFileUrl2());
        addImageList(model.getFileUrl3());
        mImageAdapter.notifyDataSetChanged();
    }

    private void initView() {
        updateView();
    }

    private void updateView() {
        ShadowDrawable.setShadowDrawable(binding.llTop,
                Color.parseColor("#FFFFFF"), DensityUtils.dp2px(binding.llTop.getContext(), 15F),
                Color.parseColor("#F3F3F3"), DensityUtils.dp2px(binding.llTop.getContext(), 5F), 0, 0);

        ShadowDrawable.setShadowDrawable(binding.llTopBg,
                Color.parseColor("#FFFFFF"), DensityUtils.dp2px(binding.llTop.getContext(), 15F),
                Color.parseColor("#F3F3F3"), DensityUtils.dp2px(binding.llTop.getContext(), 5F), 0, 0);

        // The header shows the child held by the application, with a level name derived from the
        // points.
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        binding.tvTopTitle.setText(kidInfoEntity.name);
        binding.tvPoints.setText("" + kidInfoEntity.points);
        binding.tvPointsLv.setText(FileUtils2.getLevelName(kidInfoEntity.points));

        // Must exist before initData runs below, because initData notifies this adapter.
        mImageAdapter = new ImagePreviewAdapter(this, mList, true);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.mRecyclerView.setAdapter(mImageAdapter);

        // Without dataJson nothing is bound and model stays null.
        String dataJson = getIntent().getStringExtra("dataJson");
        if (!TextUtils.isEmpty(dataJson)) {
            model = new Gson().fromJson(dataJson, SelfClockInResp.class);
            int count = getIntent().getIntExtra("count", 0);
            type = getIntent().getIntExtra("type", 1);
            // The remaining counter is only shown in approval mode and only with a positive count.
            if (count > 0 && type == 0) {
                binding.tvSurplus.setText(getString(R.string.str_remaining) + count);
                binding.tvSurplus.setVisibility(View.VISIBLE);
            }
            if (type != 0) {
                binding.tvSubmit.setVisibility(View.GONE);
            }
            initData(model);
        }

        binding.tvAward.setOnClickListener(v -> {
            if (System.currentTimeMillis() - time < 1000) {
                return;
            }
            time = System.currentTimeMillis();
            List<String> stringList = new ArrayList<>();
            integerList.clear();
            int j = 0;
            // The award range runs from minus the punishment up to the reward's absolute value. A
            // positive punishment is negated; a zero or negative one is used as is. Example:
            // punishment 3 and reward 5 give -3 to 5, which is nine entries.
            int lowest = model.getPunishment();
            if (lowest > 0) {
                lowest = -model.getPunishment();
            }
            int reward = model.getReward();
            for (int i = lowest; i <= Math.abs(reward); i++) {
                integerList.add(i);
                if (i < 0) {
                    stringList.add(getString(R.string.label_punish) + i + getString(R.string.str_points));
                } else if (i == 0) {
                    stringList.add(getString(R.string.label_no_reward_no_punish));
                } else {
                    stringList.add(getString(R.string.str_reward) + i + getString(R.string.str_points));
                }
                // j counts the entries below 1, so it equals the position of the first reward
                // entry; in the example it is 4 (-3, -2, -1, 0). It is passed to the dialog
                // together with 999.
                if (i < 1) {
                    j++;
                }
            }
            new SelfExecuteTimeDialog(this).setOnClickListener(new SelfExecuteTimeDialog.OnClickListener() {
                @Override
                public void onClick(int position, String item) {
                    // Maps the picked position back to its value, which makes award acceptable to
                    // apply.
                    award = integerList.get(position);
                    binding.tvAward.setText(award + getString(R.string.str_min));
                }
            }).initView(this, 999, j).setData(stringList, getString(R.string.selfclockinapply_act_str_001), "").show();
        });
        binding.tvSubmit.setOnClickListener(v -> {
            if (System.currentTimeMillis() - time < 1000) {
                return;
            }
            time = System.currentTimeMillis();
            apply();
        });
    }

    /**
     * Fetches the current child's details and stores them in the application-wide holder; the
     * views on this screen are not rebound here.
     */
    public void getKidDetails() {
        try {
            NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(d -> showLoading(getString(R.string.str_loading)))
                    .doFinally(this::dismissLoading).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((Consumer<KidInfoEntity>) resp -> MyApplication.getMyApplication().setKidInfoEntity(resp), e -> {
                        try {
                            // Parse errors carry a message from the response and show it; any
                            // other failure shows the generic network-retry text.
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception exception) {
                            Logger.logException(exception);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
