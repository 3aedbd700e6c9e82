/*
 * Runs the membership purchase screen: it loads the parent's account, the feature modules and the
 * packages for the selected package type, prices the selected package, and starts a WeChat, Alipay
 * or zero-amount order. Data flows from NetServer calls into the shared lists and fields, and
 * changePrice recomputes the deductions and the amount due whenever the package or a deduction
 * checkbox changes. The pay button uses the price that changePrice stored to pick notPay,
 * payWechat or payAli. Alipay and zero-amount outcomes come back through mHandler, and WeChat
 * outcomes through the EventBus method payEvent. Both success paths refresh the data, show a
 * success screen or dialog, and send an analytics event. EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.MyVipEntity;
import com.melromex.phonemanager.parent.entity.PayEntity;
import com.melromex.phonemanager.parent.entity.PayRespEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.entity.VipControlledModuleEntity;
import com.melromex.phonemanager.parent.entity.VipGoodEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.VipControlledModuleResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanActivateSuccessActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.view.BuySuccessDialog;
import com.melromex.phonemanager.parent.ui.view.ChooseKidDialog;
import com.melromex.phonemanager.parent.ui.view.ShowPayBonusDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.binding.VipCenterBinding;

import app.util.AdRouter;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.PayResultEvent;

import analytics.AnalyticsTracker;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.VipAdapter;
import app.adapter.VipEquityAdapter;
import app.adapter.VipGiftAdapter;
import app.adapter.VipGoodAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * Activity state lives in fields shared by the network callbacks, the click listeners and the
 * price logic. All of them run on the main thread, because each subscription observes on the main
 * scheduler and mHandler is bound to the main looper.
 */
public class VipCenterActivity extends BaseActivity {
    private VipAdapter mMyVipCenterAdapter;
    private VipEquityAdapter mVipEquityAdapter;
    private VipGiftAdapter mVipGiftAdapter;
    UserInfoEntity userInfo;
    private VipCenterBinding binding;
    /**
     * Membership badges for the selected kid, rebuilt by updateView and shown in a two-column
     * grid.
     */
    private final List<MyVipEntity> mMyVipList = new ArrayList<>();
    /**
     * Packages for the current type, replaced on each getVipGoods result; the first entry becomes
     * the default selection.
     */
    private final List<VipGoodEntity> mList = new ArrayList<>();
    /**
     * Feature categories, filled once from the module list in getVipGoods; while this list is
     * empty, every getVipGoods call fetches the module list again.
     */
    private final List<VipControlledModuleResp> mVipList = new ArrayList<>();
    /**
     * Gift rows for the selected package, rebuilt by updateEquityList; the gift adapter holds this
     * same list, so it is cleared and refilled in place instead of being replaced.
     */
    private final List<VipGoodEntity.VipGoodsGiftRespVo> vipGoodsGiftRespVoList = new ArrayList<>();
    /**
     * Local copy of the application's kid list, taken once in initView; the kid chooser and
     * kidPosi index into it.
     */
    private final List<KidInfoEntity> kidInfoEntityList = new ArrayList<>();

    /**
     * Index of the selected kid; getKidList also uses it to pick the matching entry from a freshly
     * fetched list.
     */
    private int kidPosi = 0;
    /**
     * Amount left to pay after all deductions, written by changePrice and read by the pay button
     * to decide whether a paid order is needed.
     */
    private double price = 0;
    //套餐类型 0-安全管控,1-学习,2-自律学习,3-超级管控
    private int type = 3;

    /**
     * Horizontal package list adapter; its click callback changes mVipGoodEntity and triggers
     * repricing.
     */
    private VipGoodAdapter vipCenterAdapter;
    /**
     * Currently selected package; it is null before the first load or after a failed load, and the
     * pay button refuses to proceed while it is null.
     */
    private VipGoodEntity mVipGoodEntity;
    /**
     * Order response from payAli or payWechat; the success analytics read its boughtNum.
     */
    private PayRespEntity payRespEntity;
    private KidInfoEntity kidInfoEntity;

    /**
     * Account balance applied to the current order, computed by changePrice and sent with every
     * order request.
     */
    private double balanceAmount;
    private double shuyuCoin;

    /**
     * Receives the Alipay result map (what 100) from the worker thread and the zero-amount success
     * (what 99) from notPay, and runs them on the main thread so dialogs and views can be touched.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The branch is chosen by searching the text of the whole Message rather than by what,
            // so the outcome depends on the words its string form contains.
            if (msg.toString().contains("Success")) {
                getData();
                // Only a purchase bound to a kid's device refreshes the kid list, so the new
                // membership dates reach updateView.
                if (kidInfoEntity == null || kidInfoEntity.deviceInfo == null) {
                } else {
                    getKidList();
                }
                // The second argument tells the dialog whether the purchase had no device
                // attached.
                new BuySuccessDialog(VipCenterActivity.this).show(mVipGoodEntity, kidInfoEntity == null || kidInfoEntity.deviceInfo == null);
                // A zero-amount order ends here, so no success analytics are sent and
                // payRespEntity, which notPay never sets, is not read.
                if (msg.what == 99) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // Reports the discount price when one is set and the list price otherwise; the
                // first-purchase price used by changePrice is not considered here.
                params.put("Um_Key_VipMoney", mVipGoodEntity.discountPrice == 0 ? mVipGoodEntity.price : mVipGoodEntity.discountPrice);
                params.put("Um_Key_VipDate", mVipGoodEntity.name);
                params.put("Um_Key_DiscountType", binding.wechatCheckBox.isChecked() ? getString(R.string.str_wechat) : getString(R.string.vipcenter_act_str_001));
                // Relies on payRespEntity having been set by the order request that led to this
                // message.
                params.put("Um_Key_VIPNB", payRespEntity.boughtNum);
                if (kidInfoEntity == null || kidInfoEntity.deviceInfo == null) {
                    params.put("Um_Key_Chiphones", getString(R.string.str_member_code));
                } else {
                    // Keeps only the text before the first '|' of the device model; a model
                    // without '|' is reported whole.
                    params.put("Um_Key_Chiphones", kidInfoEntity.deviceInfo.model.split("\\|")[0]);
                }
                // A role outside 0 to 2 adds no role key to the event.
                switch (MyApplication.getMyApplication().getUserInfo().getParentRole()) {
                    case 0:
                        // 创建者
                        params.put("Um_Key_UserRole", getString(R.string.str_creator));
                        break;
                    case 1:
                        // 管理者
                        params.put("Um_Key_UserRole", getString(R.string.str_admin));
                        break;
                    case 2:
                        // 监护人
                        params.put("Um_Key_UserRole", getString(R.string.label_guardian_person));
                        break;
                }
                params.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipSuc", params);
            } else if (msg.toString().contains("6001")) {
                showToast(R.string.status_payment_failed);
                // 支付取消
                Map<String, Object> params = new HashMap<>();
                params.put("Um_Key_Reasons", getString(R.string.status_payment_cancelled));
                params.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipFailed", params);
            } else {
                showToast(R.string.status_payment_failed);
                //未知
                Map<String, Object> params = new HashMap<>();
                params.put("Um_Key_Reasons", getString(R.string.tip_payment_unknown_error));
                params.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipFailed", params);
            }
        }
    };

    /**
     * Start of the current visit in milliseconds, reset on each onResume; onDestroy and the
     * success paths turn the difference into seconds.
     */
    private long pageViewTime = 0;

    /**
     * Recomputes the amount due and every deduction label from the selected package, the
     * checkboxes and userInfo. The coin and balance deductions start from zero on each call, so
     * toggling a checkbox off removes them. Example: list price 100, discount 80, package coin
     * limit 10, user coins 5, balance 30, both boxes checked. Then price is 80, coins 5, discount
     * dox 20, price 75, balance 30, and 45 is left to pay; 55 is shown as the total deduction.
     */
    private void changePrice() {
        shuyuCoin = 0;
        balanceAmount = 0;
        // With no package the labels are reset to zero but price keeps its previous value; the pay
        // button checks the package before it reads price.
        if (mVipGoodEntity == null) {
            binding.priceText.setText(R.string.str_0_sec_quote);
            binding.derateText.setText(R.string.label_deducted_0_yuan);
            return;
        }
        // Precedence: a positive first-purchase price wins, then a positive discount price, then
        // the list price.
        if (mVipGoodEntity.firstPrice > 0) {
            //先显示首次购买价格
            price = mVipGoodEntity.firstPrice;
        } else if (mVipGoodEntity.discountPrice > 0) {
            //再显示折扣价
            price = mVipGoodEntity.discountPrice;
        } else {
            // 正常的价格
            price = mVipGoodEntity.price;
        }
        // Coins are used only when the package allows them, the box is checked and the price is at
        // least 1.
        if (mVipGoodEntity.shuyuCoin > 0 && binding.shuyubiCheckBox.isChecked() && price >= 1) {
            // Takes the smaller of the user's coins and the package limit; when they are equal the
            // user's amount is used, which is the same value.
            if(userInfo.getShuyuCoin()> mVipGoodEntity.shuyuCoin) {
                shuyuCoin = mVipGoodEntity.shuyuCoin;
            } else {
                shuyuCoin = userInfo.getShuyuCoin();
            }
            // Caps coins at the whole-number part of the price. Example: price 3.5 with 10 coins
            // available gives 3 coins and leaves 0.5.
            if (shuyuCoin > price) {
                shuyuCoin = (int) price;
            }
        }
        binding.vipDetails.originalPriceText.setText(String.valueOf(mVipGoodEntity.price));
        // Discount from the list price, computed before the coin deduction so it reflects only the
        // first-purchase or discount price.
        double dox = mVipGoodEntity.price - price;
        binding.vipDetails.derateAmountText.setText(String.valueOf(dox));
        // From here on price is reduced in steps; the balance below is taken from what remains
        // after the coins.
        price -= shuyuCoin;

        // Uses the balance only when something is still owed. The balance is capped at the
        // remaining price, so the final amount never goes below zero from this step.
        if (binding.balanceCheckBox.isChecked() && price > 0) {
            if (userInfo.getBalanceAmount() > price) {
                balanceAmount = price;
            } else {
                balanceAmount = userInfo.getBalanceAmount();
            }
        }
        // 最终要付多少钱
        price -= balanceAmount;
        // Money amounts are shown with two decimals, while the coin count uses Java's default
        // double text.
        binding.vipDetails.balanceAmountText.setText(String.format("%.2f", balanceAmount));
        binding.vipDetails.shuyuCoinText.setText(String.valueOf(shuyuCoin));
        // Total deduction is coins plus balance plus the price discount, the same sum used in the
        // summary line below.
        binding.vipDetails.totalDeductText.setText(String.valueOf(shuyuCoin + balanceAmount + dox));
        binding.vipDetails.payableText.setText(String.format("%.2f", price));
        binding.priceText.setText(String.format("%.2f", price));
        binding.derateText.setText(String.format(getString(R.string.vipcenter_act_cplx_fmt_001), shuyuCoin + balanceAmount + dox));
    }

    /**
     * Setup must run in this order: the binding is inflated and set as content before
     * setRootViewFitsSystemWindows looks up the content view, and before initView and initListener
     * touch bound views. Any exception is only logged, so a failure leaves a partly built screen
     * instead of crashing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(getResources().getColor(R.color.statusBarColor_1), false);
            binding = VipCenterBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(VipCenterActivity.this);
            // Registers for PayResultEvent delivery to payEvent; onDestroy unregisters it.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.str_buy_member);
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
        EventBus.getDefault().unregister(this);
        // The page-duration event uses the "from" intent extra both as source and as label; the
        // value may be null if the launcher did not set it.
        EventTracker.trackPageDuration(this, "购买会员", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getIntent().getStringExtra("from"));
    }

    /**
     * getData runs on every resume, so returning from the payment app or another screen reloads
     * the account and the packages, and the selection falls back to the first package.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
        getData();
    }

    /**
     * Handles the WeChat payment outcome on the main thread; "0" counts as success, "-2" as
     * cancellation, and any other code as an unknown failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayResultEvent event) {
        switch (event.resultCode) {
            case "0":  //支付成功
                // A purchase tied to a kid's device refreshes the kid list and opens the
                // activation-success screen with the kid's name, sex and the package name.
                if (kidInfoEntity == null || kidInfoEntity.deviceInfo == null) {

                } else {
                    getKidList();
                    EventTracker.trackPageDuration(this, "购买会员", "首页-个人", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_activate_success));
                    Intent intent = new Intent(this, ScanActivateSuccessActivity.class);
                    intent.putExtra("name", kidInfoEntity.name);
                    intent.putExtra("day", mVipGoodEntity.name);
                    intent.putExtra("sex", kidInfoEntity.sex);
                    startActivity(intent);
                }
                // A purchase with no device shows the success dialog instead, whose button leads
                // to the member-code screen.
                if (kidInfoEntity == null || kidInfoEntity.deviceInfo == null) {
                    BuySuccessDialog buySuccessDialog = new BuySuccessDialog(VipCenterActivity.this);
                    buySuccessDialog.show();
                    buySuccessDialog.setOnClickListener(() -> {

                        EventTracker.trackPageDuration(VipCenterActivity.this, "购买会员", "首页-个人", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_member_code_manage));
                        startActivity(new Intent(VipCenterActivity.this, MineActivateActivity.class));
                    });
                }
                Map<String, Object> params = new HashMap<>();
                // Builds the same success event as mHandler, and likewise reads payRespEntity from
                // the order request.
                params.put("Um_Key_VipMoney", mVipGoodEntity.discountPrice == 0 ? mVipGoodEntity.price : mVipGoodEntity.discountPrice);
                params.put("Um_Key_VipDate", mVipGoodEntity.name);
                params.put("Um_Key_DiscountType", binding.wechatCheckBox.isChecked() ? getString(R.string.str_wechat) : getString(R.string.vipcenter_act_str_001));
                params.put("Um_Key_VIPNB", payRespEntity.boughtNum);
                if (kidInfoEntity == null || kidInfoEntity.deviceInfo == null) {
                    params.put("Um_Key_Chiphones", getString(R.string.str_member_code));
                } else {
                    params.put("Um_Key_Chiphones", kidInfoEntity.deviceInfo.model.split("\\|")[0]);
                }
                switch (MyApplication.getMyApplication().getUserInfo().getParentRole()) {
                    case 0:
                        // 创建者
                        params.put("Um_Key_UserRole", getString(R.string.str_creator));
                        break;
                    case 1:
                        // 管理者
                        params.put("Um_Key_UserRole", getString(R.string.str_admin));
                        break;
                    case 2:
                        // 监护人
                        params.put("Um_Key_UserRole", getString(R.string.label_guardian_person));
                        break;
                }
                params.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipSuc", params);
                // After the extra analytics call, getData reloads the account and the packages so
                // the balance and coin figures reflect the purchase.
                AnalyticsTracker.track("TYPE_APP_PAY");
                getData();
                break;
            case "-2": // 支付取消
                Map<String, Object> params2 = new HashMap<>();
                params2.put("Um_Key_Reasons", getString(R.string.status_payment_cancelled));
                params2.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipFailed", params2);
                break;
            default: //其它
                Map<String, Object> params3 = new HashMap<>();
                params3.put("Um_Key_Reasons", getString(R.string.tip_payment_unknown_error));
                params3.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipFailed", params3);
                break;
        }
    }

    /**
     * Loads the banner images and sizes the banner from the first image's proportions. Network
     * errors are ignored, and exceptions while building the banner are only logged.
     */
    private void getBanner() {
        try {
            NetServer.getInstance().banner("VipPayBannerNewSize")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        try {
                            // An empty list hides the banner.
                            if (list.size() == 0) {
                                binding.banner.setVisibility(View.GONE);
                            } else {
                                // Width is the screen width minus 32dp; for example, 1080px at
                                // density 3 gives 1080 - 96 = 984px.
                                int width = DensityUtils.getScreenWidth(this) - DensityUtils.dpToPx(this, 32);
                                // Height keeps the first image's aspect ratio using integer
                                // division; a 750x300 image at width 984 gives 984*300/750 =
                                // 393px. Every banner item shares this size.
                                int height = list.get(0).height * width / list.get(0).width;
                                binding.banner.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                                params.leftMargin = DensityUtils.dpToPx(this, 10);
                                params.rightMargin = DensityUtils.dpToPx(this, 10);
                                params.topMargin = DensityUtils.dpToPx(this, 20);
                                binding.banner.setLayoutParams(params);
                                List<String> strings = new ArrayList<>();
                                // Only the picture URLs go to the adapter; the click listener
                                // reads redirects from the original list by position.
                                for (int i = 0; i < list.size(); i++) {
                                    strings.add(list.get(i).pictureUrl);
                                }
                                binding.banner.setAdapter(new BannerImageAdapter<String>(strings) {
                                    @Override
                                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                        //图片加载自己实现
                                        Glide.with(holder.itemView)
                                                .load(data)
                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                                .into(holder.imageView);
                                    }
                                }).setIndicator(new CircleIndicator(this), false)
                                        .setLoopTime(3000)
                                        .setOnBannerListener((data, posi) -> {
                                            try {
                                                // Items with an empty redirect do nothing when
                                                // tapped.
                                                if (TextUtils.isEmpty(list.get(posi).redirect)) {
                                                    return;
                                                }
                                                AdRouter.openRedirect(this, list.get(posi));
                                            } catch (Exception e) {
                                                e.printStackTrace();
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

    /**
     * Reloads the parent account and the packages; the two requests run independently and finish
     * in any order.
     */
    private void getData() {
        try {
            getParentInfo();
            getVipGoods();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Loads the packages for the current type. When the category list is still empty, the module
     * list is fetched first and grouped, and the goods request is chained after it. Both branches
     * then select the first package, rebuild the gift and feature lists, and reprice. On failure
     * they clear the packages so the screen shows the empty zero state.
     */
    private void getVipGoods() {
        // The category list is built once; a later call with a new type only fetches goods. A
        // module list that fills no category leaves mVipList empty, so the next call fetches it
        // again.
        if (mVipList.isEmpty()) {
            NetServer.getInstance().getVipControlledModuleList().doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    }).doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<List<VipControlledModuleEntity>, ObservableSource<List<VipGoodEntity>>>() {
                        @Override
                        public ObservableSource<List<VipGoodEntity>> apply(List<VipControlledModuleEntity> list) throws Throwable {
                            // The grouping runs on the main thread, because the observeOn above
                            // comes before this flatMap, so the resource lookups and list changes
                            // here happen there.
                            mVipList.clear();
                            // Builds up to four categories from moduleCategory values 0 to 3;
                            // modules with any other category value are dropped.
                            for (int i = 0; i < 4; i++) {
                                VipControlledModuleResp vipControlledModuleResp = new VipControlledModuleResp();
                                switch (i) {
                                    case 0:
                                        vipControlledModuleResp.moduleCategoryName = getString(R.string.label_control_feature);
                                        break;
                                    case 1:
                                        vipControlledModuleResp.moduleCategoryName = getString(R.string.label_accessibility_feature);
                                        break;
                                    case 2:
                                        vipControlledModuleResp.moduleCategoryName = getString(R.string.label_data_analysis);
                                        break;
                                    case 3:
                                        vipControlledModuleResp.moduleCategoryName = getString(R.string.label_study_privilege);
                                        break;
                                }
                                List<VipControlledModuleEntity> vipControlledModuleEntities = new ArrayList<>();
                                // A module goes into the category whose index equals its
                                // moduleCategory.
                                for (VipControlledModuleEntity vipControlledModuleEntity : list) {
                                    if (vipControlledModuleEntity.moduleCategory == i) {
                                        vipControlledModuleEntities.add(vipControlledModuleEntity);
                                    }
                                }

                                // Empty categories are skipped. Category 3 is inserted at the
                                // front, so with modules in categories 0, 1 and 3 the order
                                // becomes 3, 0, 1.
                                if(vipControlledModuleEntities.size() > 0) {
                                    vipControlledModuleResp.vipControlledModuleRespVoList = vipControlledModuleEntities;
                                    // Works because i runs upward, so category 3 is always added
                                    // last and moves to the front.
                                    if(i == 3) {
                                        mVipList.add(0, vipControlledModuleResp);
                                    } else {
                                        mVipList.add(vipControlledModuleResp);
                                    }
                                }
                            }
                            // Starts the goods request for the type set by the tab listeners, so
                            // packages load only after the categories exist.
                            return NetServer.getInstance().getVipGoods(type);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        mList.clear();
                        mList.addAll(list);
                        // The selection resets to the first item even when the list is empty.
                        vipCenterAdapter.setSelectedPosition(0);
                        vipCenterAdapter.notifyDataSetChanged();
                        // An empty result leaves the previous mVipGoodEntity in place, so the
                        // price and equity views keep showing the old package.
                        if (mList.size() > 0) {
                            mVipGoodEntity = mList.get(0);
                        }
                        updateEquityList();
                        changePrice();
                    }, throwable -> {
                        try {
                            mList.clear();
                            vipCenterAdapter.notifyDataSetChanged();
                            mVipGoodEntity = null;
                            updateEquityList();
                            changePrice();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } else {
            // With the categories already loaded, only the goods for the current type are
            // requested, behind the same loading indicator.
            NetServer.getInstance().getVipGoods(type)
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    }).doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        mList.clear();
                        mList.addAll(list);
                        vipCenterAdapter.setSelectedPosition(0);
                        vipCenterAdapter.notifyDataSetChanged();
                        if (mList.size() > 0) {
                            mVipGoodEntity = mList.get(0);
                        }

                        updateEquityList();
                        changePrice();
                    }, throwable -> runOnUiThread(() -> {
                        try {

                            mList.clear();
                            vipCenterAdapter.notifyDataSetChanged();
                            mVipGoodEntity = null;
                            updateEquityList();
                            changePrice();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }));
        }
    }

    /**
     * Builds the adapters and lists, chooses the starting kid, loads the banner and shows the
     * account figures. It must run after the binding exists and before initListener.
     */
    private void initView() {
        // Starts from the cached user in the application; getParentInfo later replaces it with
        // fresh data.
        userInfo = MyApplication.getMyApplication().getUserInfo();

        mMyVipCenterAdapter = new VipAdapter(mMyVipList);
        binding.myVipRecyclerView.setNestedScrollingEnabled(false);
        binding.myVipRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.myVipRecyclerView.setAdapter(mMyVipCenterAdapter);

        vipCenterAdapter = new VipGoodAdapter(mList, new VipGoodAdapter.OnGoodClickListener() {
            @Override
            public void onClick(VipGoodEntity entity) {
                mVipGoodEntity = entity;
                changePrice();
                vipCenterAdapter.notifyDataSetChanged();
                updateEquityList();
            }

            public void onClickShow(VipGoodEntity entity) {
                new ShowPayBonusDialog(VipCenterActivity.this).show(entity);
            }
        });
        binding.mainRecyclerView.setNestedScrollingEnabled(false);
        binding.mainRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.mainRecyclerView.setAdapter(vipCenterAdapter);

        mVipGiftAdapter = new VipGiftAdapter(vipGoodsGiftRespVoList);
        binding.giveawayRecyclerView.setNestedScrollingEnabled(false);
        binding.giveawayRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.giveawayRecyclerView.setAdapter(mVipGiftAdapter);

        mVipEquityAdapter = new VipEquityAdapter();
        binding.vipRecyclerView.setNestedScrollingEnabled(false);
        binding.vipRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.vipRecyclerView.setAdapter(mVipEquityAdapter);

        // 孩子信息列表
        kidInfoEntityList.addAll(MyApplication.getMyApplication().getKidInfoEntityList());
        // Shows the no-kid layout and skips kid selection when no kids are bound, leaving
        // kidInfoEntity null so that purchases are sent with deviceId -1.
        if (kidInfoEntityList.size() == 0) {
            // 没有绑定孩子
            binding.noKidLayout.setVisibility(View.VISIBLE);
            binding.hasKidLayout.setVisibility(View.GONE);
        } else {
            binding.noKidLayout.setVisibility(View.GONE);
            binding.hasKidLayout.setVisibility(View.VISIBLE);
            // A kidPosi extra other than -1 selects that kid directly.
            if (getIntent().getIntExtra("kidPosi", -1) != -1) {
                kidPosi = getIntent().getIntExtra("kidPosi", -1);
                kidInfoEntity = kidInfoEntityList.get(getIntent().getIntExtra("kidPosi", -1));
            } else {
                // Without the extra, the loop keeps overwriting the choice, so the last kid with
                // state 1 wins. If no kid has state 1, kidInfoEntity stays null and kidPosi stays
                // 0.
                for (int i = 0; i < kidInfoEntityList.size(); i++) {
                    if (kidInfoEntityList.get(i).state == 1) {
                        kidInfoEntity = kidInfoEntityList.get(i);
                        kidPosi = i;
                    }
                }
            }
            updateView();
        }

        getBanner();

        // Shows the cached figures immediately; getParentInfo overwrites them when the fresh
        // account arrives.
        binding.balanceText.setText("" + userInfo.getBalanceAmount());
        binding.shuyubiText.setText("" + userInfo.getShuyuCoin());

        // Toggling either deduction checkbox reprices straight away.
        binding.balanceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> changePrice());
        binding.shuyubiCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> changePrice());

        Glide.with(this).asGif().load(R.drawable.gif_now_btn).into(binding.nowGifImage);
    }

    /**
     * 设置默认类型显示
     */
    private void setDefaultType() {
        // Resets all four type tabs to the unselected style; each tab listener calls this before
        // it highlights itself.
        binding.superText.setTextColor(0xFFFAE1B4);
        binding.superText.setBackgroundResource(R.color.transparent);
        binding.controlText.setTextColor(0xFFFAE1B4);
        binding.controlText.setBackgroundResource(R.color.transparent);
        binding.studyText.setTextColor(0xFFFAE1B4);
        binding.studyText.setBackgroundResource(R.color.transparent);
        binding.selfText.setTextColor(0xFFFAE1B4);
        binding.selfText.setBackgroundResource(R.color.transparent);
    }

    /**
     * Shows the selected kid's icon and name and rebuilds the membership badges. An exception,
     * such as a null kidInfoEntity or missing module codes, is caught and printed, leaving the
     * badges unchanged.
     */
    private void updateView() {
        try {
            // Sex 0 shows the girl icon; any other value shows the boy icon.
            if (kidInfoEntity.sex == 0) {
                binding.iconImage.setImageResource(R.mipmap.icon_girl);
            } else {
                binding.iconImage.setImageResource(R.mipmap.icon_boy);
            }
            binding.nameText.setText(kidInfoEntity.name);
            mMyVipList.clear();
            // The super membership comes from the parent's account and, when present, replaces the
            // per-kid membership badge; the remaining days are counted from its expiry date.
            if (userInfo.getIsSuperVip() == 1) {
                mMyVipList.add(new MyVipEntity(R.mipmap.icon_vip_super, getString(R.string.label_super_control_member) + DateUtils.getRemainingDays(userInfo.getSuperVipExpireDate()) + getString(R.string.str_day)));
            } else if (TextUtils.isEmpty(kidInfoEntity.vipEndTime)) {

            } else {
                // Picks the badge by whether the kid's module code text contains both listed
                // codes; a plain substring check also matches them inside longer codes.
                if (kidInfoEntity.vipControlledModuleCode.contains("1007") && kidInfoEntity.vipControlledModuleCode.contains("1003")) { // 全功能版
                    mMyVipList.add(new MyVipEntity(R.mipmap.icon_vip_qgk, getString(R.string.str_control_member) + DateUtils.getRemainingDays(kidInfoEntity.vipEndTime) + getString(R.string.str_day)));
                } else {    // 普华版
                    mMyVipList.add(new MyVipEntity(R.mipmap.icon_vip_ph, getString(R.string.label_inclusive_member) + DateUtils.getRemainingDays(kidInfoEntity.vipEndTime) + getString(R.string.str_day)));
                }
            }
            if (TextUtils.isEmpty(kidInfoEntity.studyVipEndTime)) {
            } else {
                mMyVipList.add(new MyVipEntity(R.mipmap.icon_vip_study, getString(R.string.label_english_member) + DateUtils.getRemainingDays(kidInfoEntity.studyVipEndTime) + getString(R.string.str_day)));
            }
            // Without its own end date, the self-discipline badge still appears when the module
            // codes contain "1011", and then uses the main membership end date.
            if (TextUtils.isEmpty(kidInfoEntity.selfVipEndTime)) {
                if (kidInfoEntity.vipControlledModuleCode.contains("1011")) {

                    mMyVipList.add(new MyVipEntity(R.mipmap.icon_vip_selt, getString(R.string.label_self_discipline_member) + DateUtils.getRemainingDays(kidInfoEntity.vipEndTime) + getString(R.string.str_day)));
                }
            } else {
                mMyVipList.add(new MyVipEntity(R.mipmap.icon_vip_selt, getString(R.string.label_self_discipline_member) + DateUtils.getRemainingDays(kidInfoEntity.selfVipEndTime) + getString(R.string.str_day)));
            }
            mMyVipCenterAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新权益列表
     */
    private void updateEquityList() {
        // Rebuilds the gift rows and collects the module codes of the selected package; with no
        // package both stay empty and the count reads zero.
        vipGoodsGiftRespVoList.clear();
        List<String> moduleCodes = new ArrayList<>();
        if (mVipGoodEntity != null) {
            // A positive giveMonthCard is shown as type 1 gift rows whose day count is
            // giveMonthCard, placed before the package's own gifts.
            if(mVipGoodEntity.giveMonthCard > 0) {
                VipGoodEntity.VipGoodsGiftRespVo vipGoodsGiftRespVo = new VipGoodEntity.VipGoodsGiftRespVo();
                vipGoodsGiftRespVo.giftDays = mVipGoodEntity.giveMonthCard;
                vipGoodsGiftRespVo.type = 1;
                vipGoodsGiftRespVoList.add(vipGoodsGiftRespVo);
                vipGoodsGiftRespVoList.add(vipGoodsGiftRespVo);
            }
            // Assumes the package's gift and module lists are non-null when the package is set.
            vipGoodsGiftRespVoList.addAll(mVipGoodEntity.vipGoodsGiftRespVoList);
            for (VipControlledModuleEntity vipControlledModuleEntity : mVipGoodEntity.vipControlledModuleRespVoList) {
                moduleCodes.add(vipControlledModuleEntity.moduleCode);
            }
        }
        mVipGiftAdapter.notifyDataSetChanged();
        // The privilege count is the number of module codes in the selected package, duplicates
        // included.
        binding.vipCountText.setText(getString(R.string.label_vip_privilege_bracket) + moduleCodes.size() + ")");
        // The equity adapter receives every category and marks features by the selected package's
        // codes.
        mVipEquityAdapter.setData(mVipList, moduleCodes);
    }

    /**
     * Fetches the kids again, stores them in the application, and re-selects the kid at kidPosi if
     * that index is still valid. The local kidInfoEntityList used by the chooser is not replaced.
     * Parse errors show the server's message; other errors show a network-retry dialog.
     */
    public void getKidList() {
        try {
            NetServer.getInstance().getKidList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        MyApplication.getMyApplication().setKidInfoEntityList(list);
                        if (list.size() > 0) {
                            // An index outside the new list keeps the previous kidInfoEntity and
                            // leaves the view unchanged.
                            if (kidPosi >= 0 && kidPosi < list.size()) {
                                kidInfoEntity = list.get(kidPosi);
                                updateView();
                            }
                        }
                    }, throwable -> {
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
     * Fetches the parent account, shares it through the application and preferences, and refreshes
     * the balance and coin texts; errors are ignored.
     */
    public void getParentInfo() {
        NetServer.getInstance().getParentInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(entity -> {
                    // Replaces userInfo, which changePrice reads for the available coins and
                    // balance, but nothing reprices here, so the deductions keep the earlier
                    // figures until the next change.
                    MyApplication.getMyApplication().setUserInfo(entity);
                    // Persists the account as JSON under the "userInfo" key.
                    SpUtils.saveString(VipCenterActivity.this, "userInfo", new Gson().toJson(entity));
                    userInfo = entity;
                    binding.balanceText.setText("" + userInfo.getBalanceAmount());
                    binding.shuyubiText.setText("" + userInfo.getShuyuCoin());
                }, throwable -> {
                });
    }

    /**
     * 无需支付（实付金额为0）
     */
    private void notPay() {
        // Places an order whose payable amount is zero, sending the same coin and balance
        // deductions as the paid flows. Success is routed through mHandler with what 99; errors
        // are ignored apart from logging.
        try {
            long deviceId;
            // A missing kid or device sends -1, meaning the purchase is not bound to a device.
            if (kidInfoEntity != null && kidInfoEntity.deviceInfo != null) {
                deviceId = kidInfoEntity.deviceInfo.deviceId;
            } else {
                deviceId = -1;
            }
            NetServer.getInstance().notPay(mVipGoodEntity.vipGoodsId, deviceId, shuyuCoin, balanceAmount)
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    }).doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                        try {
                            Message message = new Message();
                            // what 99 marks the zero-amount path, and the obj text "Success"
                            // drives mHandler's success branch.
                            message.what = 99;
                            message.obj = "Success";
                            mHandler.sendMessage(message);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Requests an Alipay order string from the server, then runs the payment on a new thread and
     * posts the result map to mHandler with what 100. On request failure it shows a message and
     * logs a failure event whose reason is the parse message or a network error.
     */
    private void payAli() {
        try {
            long deviceId;
            if (kidInfoEntity != null && kidInfoEntity.deviceInfo != null) {
                deviceId = kidInfoEntity.deviceInfo.deviceId;
            } else {
                deviceId = -1;
            }
            NetServer.getInstance().payAli(mVipGoodEntity.vipGoodsId, deviceId, shuyuCoin, balanceAmount)
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    }).doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                        try {
                            payRespEntity = entity;
                            String orderString = entity.orderString;
                            // 支付宝支付需在子线程调用
                            new Thread(() -> {
                                // payV2 blocks until the user finishes or leaves the payment flow;
                                // its result map is then sent to mHandler.
                                Map<String, String> result = new PayTask(VipCenterActivity.this).payV2(orderString, true);
                                Message message = new Message();
                                message.what = 100;
                                message.obj = result;
                                mHandler.sendMessage(message);
                            }).start();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                                Map<String, Object> params = new HashMap<>();
                                params.put("Um_Key_Reasons", throwable.getMessage());
                                params.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipFailed", params);
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                                Map<String, Object> params = new HashMap<>();
                                params.put("Um_Key_Reasons", getString(R.string.status_network_abnormal));
                                params.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipFailed", params);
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
     * Requests a WeChat order, decodes its JSON into PayEntity, and sends a PayReq through the
     * WeChat SDK. The payment outcome is not returned here; payEvent handles it when a
     * PayResultEvent arrives. Request failures are reported the same way as in payAli.
     */
    private void payWechat() {
        try {
            long deviceId;
            if (kidInfoEntity != null && kidInfoEntity.deviceInfo != null) {
                deviceId = kidInfoEntity.deviceInfo.deviceId;
            } else {
                deviceId = -1;
            }
            NetServer.getInstance().payWechat(mVipGoodEntity.vipGoodsId, deviceId, shuyuCoin, balanceAmount)
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    }).doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                        try {
                            payRespEntity = entity;
                            // orderString holds JSON whose fields fill the PayReq below; malformed
                            // JSON throws and is only logged.
                            PayEntity payEntity = new Gson().fromJson(entity.orderString, PayEntity.class);
                            IWXAPI api = WXAPIFactory.createWXAPI(VipCenterActivity.this, payEntity.getAppid());
                            // Without WeChat installed, no request is sent and a toast explains
                            // it.
                            if (api.isWXAppInstalled()) {
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                PayReq req = new PayReq();
                                req.appId = payEntity.getAppid();
                                req.partnerId = payEntity.getPartnerid();
                                req.prepayId = payEntity.getPrepayid();
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = payEntity.getNoncestr();
                                req.timeStamp = payEntity.getTimestamp();
                                req.sign = payEntity.getSign().replace("\\u003d", "=");
                                api.sendReq(req);
                            } else {
                                showToastbg(R.string.tip_wechat_not_installed_cannot_pay);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                                Map<String, Object> params = new HashMap<>();
                                params.put("Um_Key_Reasons", throwable.getMessage());
                                params.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipFailed", params);
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                                Map<String, Object> params = new HashMap<>();
                                params.put("Um_Key_Reasons", getString(R.string.status_network_abnormal));
                                params.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_VipFailed", params);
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
     * Pads the bottom of the content view by the system-bar inset, so the fixed pay bar sits above
     * the navigation bar. It returns early if that view is missing or does not exist yet.
     */
    @Override
    public void setRootViewFitsSystemWindows(Activity activity) {
        // The cast assumes R.id.content is a LinearLayout in this layout; another view type would
        // throw ClassCastException.
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.content);
        if (layout == null) {
            return;
        }
        // 底部留出系统栏高度
        ViewCompat.setOnApplyWindowInsetsListener(layout, (view, insets) -> {
            // The listener recomputes the padding on each inset change and returns the insets
            // unconsumed.
            view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return insets;
        });
        // Requests an inset pass so the padding is applied without waiting for the next layout
        // change.
        ViewCompat.requestApplyInsets(layout);
    }

    /**
     * Wires the type tabs, the detail panel, the navigation links, the agreement link, the kid
     * chooser, the payment-method switch and the pay button.
     */
    private void initListener() {
        // Each type tab restyles itself, sets type to its value and reloads the packages for that
        // type.
        binding.selfText.setOnClickListener(view -> {
            setDefaultType();
            binding.selfText.setTextColor(0xFF313543);
            binding.selfText.setBackgroundResource(R.drawable.shape_vip_type_rb_bg_right);
            Glide.with(this).load(R.mipmap.icon_vip_new_self).into(binding.vipIconImage);
            binding.typeText.setText(R.string.label_tool_for_training_child_self_discipline);
            binding.typeBgLayout.setBackgroundResource(R.drawable.shape_vip_self_bg);
            type = 2;
            getVipGoods();
        });

        binding.studyText.setOnClickListener(view -> {
            setDefaultType();
            binding.studyText.setTextColor(0xFF313543);
            binding.studyText.setBackgroundResource(R.drawable.shape_vip_type_rb_bg_center);
            Glide.with(this).load(R.mipmap.icon_vip_new_study).into(binding.vipIconImage);
            binding.typeText.setText(getString(R.string.label_syllable_quick_memorize_words_ai_grammar));
            binding.typeBgLayout.setBackgroundResource(R.drawable.shape_vip_study_bg);
            type = 1;
            getVipGoods();
        });

        binding.controlText.setOnClickListener(view -> {
            setDefaultType();
            binding.controlText.setTextColor(0xFF313543);
            binding.controlText.setBackgroundResource(R.drawable.shape_vip_type_rb_bg_center);
            Glide.with(this).load(R.mipmap.icon_vip_new_control).into(binding.vipIconImage);
            binding.typeText.setText(R.string.label_comprehensive_supervise_child_device);
            binding.typeBgLayout.setBackgroundResource(R.drawable.shape_vip_control_bg);
            type = 0;
            getVipGoods();
        });

        binding.superText.setOnClickListener(view -> {
            setDefaultType();
            binding.superText.setTextColor(0xFF313543);
            binding.superText.setBackgroundResource(R.drawable.shape_vip_type_rb_bg_left);
            Glide.with(this).load(R.mipmap.icon_vip_new_super).into(binding.vipIconImage);
            binding.typeText.setText(R.string.label_control_member_5_devices);
            binding.typeBgLayout.setBackgroundResource(R.drawable.shape_vip_super_bg);
            type = 3;
            getVipGoods();
        });

        // Either the close button or the details text toggle can hide the price breakdown panel.
        binding.vipDetails.closeButton.setOnClickListener(v -> {
            binding.vipDetails.getRoot().setVisibility(View.GONE);
        });

        binding.detailsText.setOnClickListener(view -> {
            if (binding.vipDetails.getRoot().getVisibility() == View.VISIBLE) {
                binding.vipDetails.getRoot().setVisibility(View.GONE);
            } else {
                binding.vipDetails.getRoot().setVisibility(View.VISIBLE);
            }
        });

        binding.toActivateText.setOnClickListener(view -> {
            startActivity(new Intent(this, MineActivateActivity.class));
        });

        binding.shareLayout.setOnClickListener(view -> {
            startActivity(new Intent(this, ShareActivity.class).putExtra("from", "vipCenter"));
        });

        // 设定购买VIP约定的富文本文字
        String tag = getString(R.string.label_num_help_vip_agreement);
        // The clickable tag is appended to the message, so indexOf finds its position unless the
        // message text already contains the tag earlier.
        final String agreementText = getString(R.string.msg_open_member_means_agree_agreement) + tag + "。";
        // The span covers exactly the tag characters, from start to start plus the tag length.
        int start = agreementText.indexOf(tag);
        SpannableString ss = new SpannableString(agreementText);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(VipCenterActivity.this, WebviewActivity.class);
                intent.putExtra("title", getString(R.string.label_num_help_vip_member_agreement));
                intent.putExtra("url", "https://www.app-host.example/resources/parent/parent_vip_agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.app_color_strong));
                ds.setUnderlineText(false);
            }
        }, start, start + tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        binding.vipAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.vipAgreementText.setText(ss);


        // The chooser picks from the local kid list; a choice updates kidPosi and the view but
        // does not reload the packages or reprice.
        binding.nameText.setOnClickListener(view -> {
            ChooseKidDialog chooseKidDialog = new ChooseKidDialog(this);
            // The chooser opens with kidPosi preselected.
            chooseKidDialog.showM(kidInfoEntityList, 0);
            chooseKidDialog.setPosi(kidPosi);
            chooseKidDialog.setOnClickListener(posi -> {
                kidPosi = posi;
                kidInfoEntity = kidInfoEntityList.get(posi);
                updateView();
            });
        });

        // The two payment checkboxes act as a radio pair: tapping either leaves it checked and
        // unchecks the other, even if it was already checked.
        binding.wechatCheckBox.setOnClickListener(view -> {
            binding.wechatCheckBox.setChecked(true);
            binding.aliPayCheckBox.setChecked(false);
        });
        binding.aliPayCheckBox.setOnClickListener(view -> {
            binding.wechatCheckBox.setChecked(false);
            binding.aliPayCheckBox.setChecked(true);
        });

        // Refuses to pay with no package, uses notPay when changePrice left nothing to pay, and
        // otherwise pays with WeChat if its box is checked and with Alipay in every other case.
        binding.payText.setOnClickListener(view -> {
            if (mVipGoodEntity == null) {
                showToast(R.string.tip_package_unselected);
                return;
            }
            // Exact comparison with 0 works because changePrice reaches zero by subtracting a
            // balance equal to the remaining price; a tiny non-zero remainder would go to the paid
            // flows.
            if (this.price == 0) {
                notPay();
                return;
            }
            if (binding.wechatCheckBox.isChecked()) {
                payWechat();
            } else {
                payAli();
            }
        });
    }
}
