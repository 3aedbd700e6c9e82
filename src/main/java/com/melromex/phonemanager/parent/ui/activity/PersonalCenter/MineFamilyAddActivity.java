/*
 * Invites another person into a family group: the screen collects the invitee's phone number, an
 * SMS verification code, an identity label and a permission level, then submits them to the server
 * and closes on success. On creation it wires the click handlers and fetches a promotional banner
 * list. The resend control requests a code and starts a countdown whose remaining time is kept on
 * the application object rather than on the activity. Network calls are bound to the activity
 * lifecycle through RxLife and deliver on the main thread, and the QR-code button hands off to a
 * sharing screen instead.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ChoosePermissionDialog;
import com.melromex.phonemanager.parent.ui.view.DiyIdentityDialog;
import com.melromex.phonemanager.parent.ui.view.SelectIdentityDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.MineFamilyAddBinding;

import app.util.AdRouter;
import app.util.DensityUtils;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

public class MineFamilyAddActivity extends BaseActivity {

    /**
     * View binding for the layout; it is set to null in onDestroy, and the countdown callbacks
     * test for that before touching any view.
     */
    private MineFamilyAddBinding binding;

    //权限:1 管理员,其他 守护人
    private int type = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The binding must exist before initListener and getBanner run, since both dereference
            // it straight away.
            binding = MineFamilyAddBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_invite_family_guard_child_together);
            setBackButton();
            initListener();
            getBanner();
        } catch (Exception e) {
            // A failure anywhere in setup is only logged, so the screen can stay open with only
            // part of its setup done.
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown timer is not cancelled here, so its callbacks can still fire after this
        // point and rely on this null to skip view updates.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //开始倒计时
    private void downTime() {
        // Blocks repeated code requests until onFinish makes the control clickable again.
        binding.tvReGet.setClickable(false);
        // The duration comes from the application object (getCode sets it to 59000 ms just before
        // calling this) and ticks every 1000 ms.
        CountDownTimer downTimer = new CountDownTimer(MyApplication.getMyApplication().getCodeDownTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored before the null check, so the application-level remaining time keeps
                // falling even after this screen is gone.
                MyApplication.getMyApplication().setCodeDownTime(millisUntilFinished);
                if (binding == null) {
                    return;
                }
                // Integer division truncates, e.g. 45300 ms remaining shows "45S".
                binding.tvReGet.setText((millisUntilFinished / 1000) + "S");
                binding.tvReGet.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
            }

            @Override
            public void onFinish() {
                if (binding == null) {
                    return;
                }
                // Restores the resend label, clickability and normal background once the countdown
                // has run out.
                binding.tvReGet.setText(R.string.action_reacquire);
                binding.tvReGet.setClickable(true);
                binding.tvReGet.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
            }
        };
        downTimer.start();
    }

    //获取验证码
    private void getCode(String phone) {
        try {
            ObservableLife<DataNullResp> scopedObservable = NetServer.getInstance().getCode(phone, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this));
            scopedObservable.subscribe(dataNullResp -> {
                // Only code 200 counts as sent; any other code shows the server's message and
                // starts no countdown.
                if (dataNullResp.getCode() == 200) {
                    // Resets the shared countdown to 59 seconds before starting the timer that
                    // reads it.
                    MyApplication.getMyApplication().setCodeDownTime(59 * 1000);
                    downTime();
                    showToast(R.string.status_verify_code_sent);
                } else {
                    showToast(dataNullResp.getMsg());
                }
            }, throwable -> {
                try {
                    // A ParseException's own message is shown to the user; any other failure gets
                    // the generic network-error text.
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

    private void getBanner() {
        try {
            ObservableLife<List<AdEntity>> scopedObservable = NetServer.getInstance()
                    .banner("FamilyAddBanner")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this));
            scopedObservable.subscribe(list -> {
                try {
                    // An empty list hides the banner entirely; a non-empty one is sized and shown.
                    if (list.size() == 0) {
                        binding.banner.setVisibility(View.GONE);
                    } else {
                        binding.banner.setVisibility(View.VISIBLE);
                        // Width is the screen width minus 32 dp, matching the 16 dp left and right
                        // margins set below.
                        int screenWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dpToPx(this, 32);
                        AdEntity adEntity = list.get(0);
                        // Keeps a 1029:294 width-to-height ratio, e.g. a 1000 px width gives
                        // (1000*294)/1029 = 285 px after integer division.
                        int screenHeight = (screenWidth * 294) / 1029;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight);
                        layoutParams.leftMargin = DensityUtils.dpToPx(this, 16);
                        layoutParams.rightMargin = DensityUtils.dpToPx(this, 16);
                        binding.banner.setLayoutParams(layoutParams);

                        // URLs are added in list order, so a banner position is also the index
                        // into list that the click handler uses.
                        List<String> imageUrls = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            imageUrls.add(list.get(i).pictureUrl);
                        }
                        // Each image is loaded with rounded corners; a circle indicator is
                        // attached and the banner auto-advances every 3000 ms.
                        binding.banner.setAdapter(new BannerImageAdapter<String>(imageUrls) {
                            @Override
                            public void onBindView(BannerImageHolder bannerImageHolder, String data, int position, int size) {
                                Glide.with(bannerImageHolder.itemView).load(data).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(bannerImageHolder.imageView);
                            }
                        }).setIndicator(new CircleIndicator(this), false)
                                .setLoopTime(3000).setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object o, int position) {
                                        try {
                                            // Entries with no redirect ignore taps; the others are
                                            // routed through AdRouter.
                                            if (TextUtils.isEmpty(list.get(position).redirect)) {
                                                return;
                                            }
                                            AdRouter.openRedirect(MineFamilyAddActivity.this, list.get(position));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }, throwable -> {
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //加入家庭
    private void joinFamily(String familyName, int relateType, String phone, String code, int permission) {
        try {
            ObservableLife<DataNullResp> scopedObservable = NetServer.getInstance()
                    .joinFamily(familyName, relateType, phone, code, permission)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this));
            scopedObservable.subscribe(dataNullResp -> {
                // Success shows a toast and closes the screen; any other code keeps the form open
                // and shows the server's message.
                if (dataNullResp.getCode() == 200) {
                    showToast(R.string.status_invite_success);
                    finish();
                } else {
                    showToast(dataNullResp.getMsg());
                }
            }, throwable -> {
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //设置事件监听器
    private void initListener() {
        // Both the preset identity list and the custom-identity dialog write the chosen name into
        // tvIdentity, which the submit handler later reads as the family name.
        binding.tvIdentity.setOnClickListener(view -> {
            SelectIdentityDialog selectIdentityDialog = new SelectIdentityDialog(this);
            selectIdentityDialog.showM(getString(R.string.str_family_identity));
            selectIdentityDialog.setOnSelectListener(name -> binding.tvIdentity.setText(name));
            selectIdentityDialog.setOnDiyClickListener(() -> {
                DiyIdentityDialog diyIdentityDialog = new DiyIdentityDialog(this);
                diyIdentityDialog.showM(this);
                diyIdentityDialog.setOnClickListener(name -> binding.tvIdentity.setText(name));
            });
        });

        // The dialog gets the current permission label; the value it returns becomes the
        // permission sent on submit, with 1 shown as administrator and any other value as
        // guardian.
        binding.tvPermission.setOnClickListener(view -> {
            ChoosePermissionDialog choosePermissionDialog = new ChoosePermissionDialog(this);
            choosePermissionDialog.showM(binding.tvPermission.getText().toString());
            choosePermissionDialog.setOnClickListener(value -> {
                type = value;
                if (value == 1) {
                    binding.tvPermission.setText(R.string.str_admin);
                } else {
                    binding.tvPermission.setText(R.string.label_guardian_person);
                }
            });
        });

        binding.tvReGet.setOnClickListener(v -> {
            String phone = binding.edPhone.getText().toString();
            // Rejects an empty number or one shorter than 11 characters (e.g. "1380013"), showing
            // the field's hint as the message; longer input is accepted.
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                showDialogMain(binding.edPhone.getHint().toString());
                return;
            }
            getCode(phone);
        });
        // Checks phone, code and identity in that order, stopping at the first invalid one and
        // showing that field's hint.
        binding.btSubmit.setOnClickListener(v -> {
            String phone = binding.edPhone.getText().toString();
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                showDialogMain(binding.edPhone.getHint().toString());
                return;
            }
            String code = binding.edCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showDialogMain(binding.edCode.getHint().toString());
                return;
            }
            String familyName = binding.tvIdentity.getText().toString();
            if (TextUtils.isEmpty(familyName)) {
                showDialogMain(binding.tvIdentity.getHint().toString());
                return;
            }
            // relateType becomes 1 only when the identity text equals one of two string resources
            // exactly; every other label, including custom ones, sends 0.
            int relateType = 0;
            if (familyName.equals(getString(R.string.str_dad)) || familyName.equals(getString(R.string.minefamilyadd_act_str_001))) {
                relateType = 1;
            }
            joinFamily(familyName, relateType, phone, code, type);
        });
        binding.btQrcode.setOnClickListener(view -> {
            Intent intent = new Intent(this, MineFamilyShareActivity.class);
            // Pass on the family group this screen was opened for, falling back to the current
            // user's own group, so the sharing screen can build its QR code.
            intent.putExtra("id", getIntent().getLongExtra("id", MyApplication.getMyApplication().getUserInfo().getFamilyFlockId()));
            startActivity(intent);
        });
    }
}
