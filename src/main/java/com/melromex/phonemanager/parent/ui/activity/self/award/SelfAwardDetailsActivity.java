/*
 * Shows one award's details and its point values, lets the user change those points, and saves
 * them for the current kid. onCreate builds the views and wires the listeners, then starts two
 * independent requests keyed by the "exchangeId" intent extra: getExchangeDetails fills the
 * header, and getPoints fills the point rows. mList backs the grid adapter and is also the payload
 * editExchange sends. exchangeDetailsEntity is the fallback payload when mList is empty. Edits and
 * saves are refused with a toast when the checked parent role equals 2.
 */
package com.melromex.phonemanager.parent.ui.activity.self.award;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AwardDetailsEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.AwradPointEditDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.AwardDetailsAdapter;

import com.rxjava.rxlife.RxLife;

public class SelfAwardDetailsActivity extends BaseActivity {
    private ImageView ivIcon, ivEdit;
    private TextView tvTitle, tvMsg, tvIntegral, action_right_tv;
    private LinearLayout llBg;
    private RecyclerView mRecyclerView;
    private AwardDetailsAdapter exchangeDetailsAdapter;
    private List<AwardDetailsEntity> mList = new ArrayList<>();
    /**
     * Set in onResume and read in onDestroy to report how many seconds the page was viewed.
     */
    private long pageViewTime = 0;
    /**
     * Entity sent on save when the list stays empty. It holds the header details until the point
     * response arrives, and the first point row from then on.
     */
    private AwardDetailsEntity exchangeDetailsEntity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(Color.TRANSPARENT, true);
            setContentView(R.layout.activity_self_award_details);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("");
            setBackButton();
            initView();
            initListener();
            // The two requests are not ordered. getPoints always overwrites exchangeDetailsEntity,
            // and getExchangeDetails only fills it while it is still null, so the point response
            // wins whichever arrives first.
            getExchangeDetails();

            getPoints();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        // This role check reads the user info, while the save button and the grid items read the
        // kid info entity.
        ivEdit.setOnClickListener(v -> {
            if (MyApplication.getMyApplication().getUserInfo().getParentRole() == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            AwradPointEditDialog awradPointEditDialog = new AwradPointEditDialog(this);
            awradPointEditDialog.showM(this);
            awradPointEditDialog.setOnClickListener(num -> {
                // parseInt throws on text that is not an integer. A value of 0 is refused with a
                // toast, and any other number replaces the header text and the fallback entity's
                // points.
                if (Integer.parseInt(num) == 0) {
                    showToast(R.string.tip_min_is_1);
                } else {
                    tvIntegral.setText(num + getString(R.string.str_points));
                    exchangeDetailsEntity.setPoints(Integer.parseInt(num));
                }
            });
        });

        // Saving sends whatever is in mList or the fallback entity. Edits made in the dialogs are
        // only kept locally until this button is pressed.
        action_right_tv.setOnClickListener(v -> {
            EventTracker.trackClick(SelfAwardDetailsActivity.this, "保存", "奖励详情页面");
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole==2){
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            editExchange();
        });
    }

    private void initView() {
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvMsg = findViewById(R.id.tvMsg);
        tvIntegral = findViewById(R.id.tvIntegral);
        llBg = findViewById(R.id.llBg);
        ivEdit = findViewById(R.id.ivEdit);
        action_right_tv = findViewById(R.id.action_right_tv);
        // The adapter passes back the tapped item's position. The chosen value is written into
        // that mList entry, and then the whole grid is refreshed.
        exchangeDetailsAdapter = new AwardDetailsAdapter(mList, (bean, position) -> {
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole==2){
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            AwradPointEditDialog awradPointEditDialog = new AwradPointEditDialog(SelfAwardDetailsActivity.this);
            awradPointEditDialog.showM(this);
            awradPointEditDialog.setOnClickListener(num -> {
                if (Integer.parseInt(num) == 0) {
                    showToast(R.string.tip_min_is_1);
                } else {
                    mList.get(position).setPoints(Integer.parseInt(num));
                    exchangeDetailsAdapter.notifyDataSetChanged();
                }

            });
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Point rows are shown three per line.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(exchangeDetailsAdapter);
    }


    private void getExchangeDetails() {
        try {
            // A missing "exchangeId" extra becomes 0. RxLife ties the subscription to this
            // activity's lifecycle, and results are delivered on the main thread so views can be
            // touched directly.
            NetServer.getInstance().getExchangeDetails(getIntent().getLongExtra("exchangeId", 0)).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe((Consumer<AwardDetailsEntity>) awardDetailsEntity -> {
                        try {
                            // Keeps the header entity only if getPoints has not already set one.
                            if (exchangeDetailsEntity == null) {
                                exchangeDetailsEntity = awardDetailsEntity;
                            }
                            setToolbarTitle(awardDetailsEntity.getTitle());
                            Glide.with(this).load(awardDetailsEntity.getIcon()).into(ivIcon);
                            tvTitle.setText(awardDetailsEntity.getTitle());
                            tvMsg.setText(awardDetailsEntity.getDescription());

                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, (Consumer<Throwable>) throwable -> {
                        try {
                            // A ParseException carries a message that is shown as is. Any other
                            // error shows the generic network retry text.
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

    private void getPoints() {
        try {
            NetServer.getInstance().getExchangePointDetails(MyApplication.getMyApplication().getKidId(), getIntent().getLongExtra("exchangeId", 0))
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(awardDetailsEntities -> {
                try {
                    mList.clear();
                    // A single row with an empty name means one point value for the whole award.
                    // It is shown in the header block (llBg) and mList stays empty. Otherwise the
                    // header block is hidden and every row goes to the grid. For example,
                    // [{name:"", points:5}] shows "5" followed by the points label, with an empty
                    // grid.
                    if (awardDetailsEntities.size() == 1 && awardDetailsEntities.get(0).getName().equals("")) {
                        llBg.setVisibility(View.VISIBLE);
                        // The cast drops any fraction, so 5.7 points would display as 5.
                        tvIntegral.setText((int) awardDetailsEntities.get(0).getPoints()+getString(R.string.str_points));
                    } else {
                        llBg.setVisibility(View.GONE);
                        mList.addAll(awardDetailsEntities);
                    }
                    // The first row becomes the save fallback. An empty response throws here, and
                    // the catch logs it, leaving the header hidden and the grid empty.
                    exchangeDetailsEntity = awardDetailsEntities.get(0);
                    exchangeDetailsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }, (Consumer<Throwable>) throwable -> {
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

    private void editExchange() {
        try {
            // In header mode the list is empty, so the fallback entity, with any points set
            // through ivEdit, is sent as a one-element list.
            if (mList.size() == 0) {
                mList.add(exchangeDetailsEntity);
            }
            NetServer.getInstance().editExchangePoint(MyApplication.getMyApplication().getKidId(), mList)
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(s -> {
                        try {
                            // Only a successful save closes the page. On failure the error dialog
                            // appears and the user stays here.
                            showToast(R.string.str_save_success);
                            finish();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, (Consumer<Throwable>) throwable -> {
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

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so the reported time covers only the span since the last resume.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Integer division turns elapsed milliseconds into whole seconds, for example 12,900 ms
        // becomes 12.
        EventTracker.trackPageView(this, "兑换详情", "兑换列表", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_exchange_list));

    }
}
