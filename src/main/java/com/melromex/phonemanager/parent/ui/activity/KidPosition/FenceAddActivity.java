/*
 * A parent-side screen for defining a fence region around a child's location. onCreate inflates
 * the binding, requests the child's position through initKidInfo, then wires the controls through
 * initView. The handlers share isDraw, isSearch and type: the search button and the draw button
 * each hide the other's panel and update isDraw, and save checks isDraw and the name field.
 * addParentRegion posts a SelfLocationEntity, closes the screen on code 200 and otherwise shows a
 * dialog.
 */
package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.SoftHideKeyBoardUtil;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FenceAddBinding;

import app.util.Logger;
import app.util.SpUtils;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class FenceAddActivity extends BaseActivity {
    private FenceAddBinding binding;
    private boolean isSearch;//是否搜索
    /**
     * Flipped by each tap on ivWrite and reset to false by the search button. Save is refused
     * unless it is true.
     */
    private boolean isDraw;//是否处于绘制状态
    /**
     * Set only by the area-type dialog: list position 0 gives 2, and any other position gives 1.
     */
    private int type = 2;//1为危险区域,2为安全区域

    /**
     * Loading shows when the request is subscribed and is dismissed in doFinally on both success
     * and error. Results arrive on the main thread, and RxLife ties the subscription to this
     * activity's lifetime.
     */
    private void addParentRegion(SelfLocationEntity selfLocationEntity) {
        try {
            NetServer.getInstance().addParentRegion(selfLocationEntity)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        // Only code 200 counts as success: a toast, then the screen closes. Any
                        // other code shows the server's message in a dialog and keeps the screen
                        // open.
                        if (resp.getCode() == 200) {
                            showToastbg(R.string.status_add_area_success);
                            finish();
                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }, e -> showDialogBg(e.getMessage()));
        } catch (Exception e) {
            // Catches only exceptions thrown while the chain is being built. Request failures
            // reach the error consumer above instead.
            Logger.logException(e);
        }
    }

    /**
     * Requests the position for the kid id held by MyApplication. The success consumer is empty,
     * so this call only surfaces errors.
     */
    private void getPosition() {
        try {
            NetServer.getInstance().getPosition(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::dismissLoading)
                    .to(RxLife.to(this))
                    .subscribe(positionEntity -> {
                    }, e -> {
                        try {
                            // A ParseException's own message is shown as-is. Every other failure
                            // shows the generic retry text.
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e1) {
                            Logger.logException(e1);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initClickListeners() {
        //点击搜搜按钮
        binding.ivSearchBtn.setOnClickListener(view -> {
            // Hides the name panel, leaves drawing mode and resets the draw icon, so the search
            // and draw panels are never both open.
            binding.llInputName.setVisibility(View.GONE);
            isDraw = false;
            //点击会弹出输入菜单
            int visible = binding.llInput.getVisibility();
            binding.ivWrite.setBackground(getDrawable(R.mipmap.icon_location_write_a));
            if (visible == View.GONE) {//显示输入框
                startAnimation(binding.llInput, View.VISIBLE);
                binding.ivSearchBtn.setBackground(getDrawable(R.mipmap.icon_location_search_click));
            } else {//隐藏输入框
                startAnimation(binding.llInput, View.GONE);
                binding.ivSearchBtn.setBackground(getDrawable(R.mipmap.icon_location_search));
            }
        });
        //点击搜索
        binding.ivSearch.setOnClickListener(view -> {
            // An empty address stops the handler with a dialog before any search is attempted.
            isSearch = false;
            String target = binding.etInput.getText().toString();
            if (TextUtils.isEmpty(target)) {
                this.showDialogMain(R.string.tip_please_enter_search_address);
                return;
            }
        });
        //点击返回
        binding.ivBack.setOnClickListener(view -> {
        });
        //画圈
        binding.ivWrite.setOnClickListener(view -> {
            // The search panel is hidden at once without a fade, while the name panel fades in.
            binding.llInput.setVisibility(View.GONE);
            startAnimation(binding.llInputName, View.VISIBLE);
            binding.ivSearchBtn.setBackground(getDrawable(R.mipmap.icon_location_search));
            // This branch reads isDraw before the flip at the end of the handler, so true here
            // means the tap is leaving drawing mode.
            if (isDraw) {//当前状态为绘制状态
                showToastMain(R.string.status_exit_edit_mode_success);
                binding.ivWrite.setBackground(getDrawable(R.mipmap.icon_location_write_a));
            } else {//当前状态为未绘制状态
                // The stored flag defaults to false when missing, so the tip dialog appears
                // whenever drawing mode is entered while the flag is unset.
                boolean hasTip = (boolean) SpUtils.get("location_write_tip", false);
                if (!hasTip) {
                    new CommonDialog(this)
                            .setShowing(true)
                            .setSingleButton(getString(R.string.str_confirm), null)
                            .setTitle(getString(R.string.label_warm_tip))
                            .setMessage(getString(R.string.tip_draw_fence_click_in_order_to_form_closed_area))
                            .setCancelOnClickListener()
                            .show();
                }
                binding.ivWrite.setBackground(getDrawable(R.mipmap.icon_location_write));
            }
            // The flip comes after the branch so that the branch sees the previous state, for
            // example false → tip and active icon → true.
            isDraw = !isDraw;
        });
        //保存
        binding.ivSave.setOnClickListener(view -> {
            // Checks run in order: drawing mode first, then a non-empty name. An empty name shakes
            // the field, sets the error background and shows a toast.
            if (!isDraw) {
                showDialogMain(R.string.tip_please_draw_fence_first);
                return;
            }
            if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                shakeEditText(binding.etName);
                binding.etName.setBackground(getDrawable(R.drawable.self_bg_location_input_error));
                showToastMain(R.string.tip_please_enter_name);
                return;
            }
        });
        //区域类型
        binding.tvType.setOnClickListener(view -> {
            // Order matters: index 0 (safe) maps to type 2 and index 1 (danger) to type 1,
            // matching the labels set below.
            List<String> conList = new ArrayList<>();
            conList.add(getString(R.string.str_safe_area));
            conList.add(getString(R.string.label_danger_area));
            new SelfExecuteTimeDialog(this)
                    .setOnClickListener(new SelfExecuteTimeDialog.OnClickListener() {
                        @Override
                        public void onClick(int position, String selfTime) {
                            type = position == 0 ? 2 : 1;
                            binding.tvType.setText(position == 1 ? getString(R.string.label_danger_area) : getString(R.string.str_safe_area));
                        }
                    })
                    .initView(this, 999)
                    .setData(conList, getString(R.string.action_select_area_type), "")
                    .show();
        });
    }

    /**
     * The try/catch only wraps getPosition, which already logs its own exceptions.
     */
    private void initKidInfo() {
        try {
            getPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        initClickListeners();
        //输入框内容变化监听
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Swaps between the error and normal backgrounds as the name is edited, so typing
                // clears the error look that save applies.
                String content = editable.toString();
                if (TextUtils.isEmpty(content)) {
                    binding.etName.setBackground(getDrawable(R.drawable.self_bg_location_input_error));
                } else {
                    binding.etName.setBackground(getDrawable(R.drawable.self_bg_location_input));
                }
            }
        });
    }

    /**
     * Alpha is reset to its starting value first so each fade runs the full 0–1 range. VISIBLE is
     * set before a fade-in so the change can be seen. GONE is set only in onAnimationEnd, so the
     * view keeps its layout space while fading out.
     */
    private void startAnimation(View view, int visible) {
        if (visible == View.GONE) {
            view.setAlpha(1f);
            view.animate()
                    .alpha(0f)
                    .setDuration(400)
                    .setListener(new android.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.GONE);
                        }
                    });
        } else {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .alpha(1f)
                    .setDuration(400)
                    .setListener(new android.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // super.onCreate runs first. The binding must be inflated and set as content before
            // initKidInfo and initView, whose handlers use it.
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = FenceAddBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_fence_manage);
            setBackButton();
            initKidInfo();
            initView();
            SoftHideKeyBoardUtil.assistActivity(this);
        } catch (Exception e) {
            // Setup failures are logged rather than rethrown, so the screen may stay open with
            // only some of its listeners attached.
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy to drop the references to the view hierarchy.
        binding = null;
    }


    // 使用 ObjectAnimator 来触发抖动效果
    public void shakeEditText(View editText) {
        // 创建一个 ObjectAnimator，沿着 x 轴平移
        ObjectAnimator animator = ObjectAnimator.ofFloat(editText, "translationX",
                0f, 25f, -25f, 25f, -15f, 15f, -5f, 0f);
        // 设置动画持续时间
        animator.setDuration(500);
        // 设置插值器让抖动效果更加顺滑
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 启动动画
        animator.start();
    }
}
