/*
 * Shows one exchangeable award and lets a parent change the points it costs, then save the new
 * points to the server. onCreate starts two requests whose replies can arrive in either order.
 * getExchangeDetails fills the header with the title, icon and description. getPoints fills either
 * the three-column grid backed by mList, or a single points row when the server returns one
 * unnamed entry. Point edits from the dialog change only the entities held in memory. The save
 * button sends mList to editExchangePoint, with the single entry put into it if the list is empty,
 * and closes the page on success.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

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

import app.adapter.AwardDetailsAdapter;
import app.util.EventTracker;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;

public class PromiseAwardDetailsActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private AwardDetailsAdapter exchangeDetailsAdapter;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvIntegral;
    private LinearLayout llBg;
    private ImageView ivEdit;
    /**
     * The adapter is built over this same list object, so it is only ever cleared and refilled in
     * place and then followed by notifyDataSetChanged; assigning a new list would leave the grid
     * showing the old one.
     */
    private List<AwardDetailsEntity> mList = new ArrayList<>();
    private TextView action_right_tv;
    /**
     * Set by getExchangeDetails only while still empty and replaced by getPoints with the first
     * points entry, so the points entry is kept whichever response arrives later.
     */
    private AwardDetailsEntity exchangeDetailsEntity;
    /**
     * Milliseconds at the last onResume; onDestroy turns the gap into whole seconds, e.g. 95,400
     * ms on screen gives 95 by integer division.
     */
    private long pageViewTime =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged and swallowed, so the activity stays open with
        // whatever was initialised before the failure.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_self_award_details);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("");
            setBackButton();
            // Views must be looked up before listeners attach to them, and both must exist before
            // the requests, whose callbacks write into these views.
            initView();
            initListener();
            // Both requests are subscribed at once and run independently; neither waits for the
            // other.
            getExchangeDetails();
            getPoints();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so a return from the background restarts the count.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        long viewPageTime =(System.currentTimeMillis()-pageViewTime)/1000;
        EventTracker.trackPageView(this,"兑换详情","兑换列表", viewPageTime,
                this.getString(R.string.label_exchange_list));
    }

    private void initListener() {
        ivEdit.setOnClickListener(v -> {
            // Role 2 gets a toast and no dialog; this check reads the role from the user info,
            // while the save button and grid clicks read it from the kid info.
            if (MyApplication.getMyApplication().getUserInfo().getParentRole() == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            AwradPointEditDialog dialog = new AwradPointEditDialog(this);
            dialog.showM(this);
            dialog.setOnClickListener(text -> {
                // An entry of "0" is refused with a toast; an accepted value changes only the
                // screen and the entity, and nothing is sent until save.
                if (Integer.parseInt(text) == 0) {
                    showToast(R.string.tip_min_is_1);
                    return;
                }
                tvIntegral.setText(text + getString(R.string.str_points));
                // In the single-entry case this is the entity that editExchange puts into the
                // empty mList, so the edited points are what gets saved.
                exchangeDetailsEntity.setPoints(Integer.parseInt(text));

            });
        });

        action_right_tv.setOnClickListener(v -> {
            EventTracker.trackClick(this,"保存","奖励详情页面");
            // Saving is blocked for role 2 before any request is made.
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            editExchange();
        });
    }

    private void initView() {
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        tvIntegral = (TextView) findViewById(R.id.tvIntegral);
        llBg = (LinearLayout) findViewById(R.id.llBg);
        ivEdit = (ImageView) findViewById(R.id.ivEdit);
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        // The callback supplies the tapped position, which indexes mList directly because the
        // adapter shows that same list.
        exchangeDetailsAdapter = new AwardDetailsAdapter(mList, (entity, position) -> {
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            AwradPointEditDialog dialog = new AwradPointEditDialog(this);
            dialog.showM(this);
            dialog.setOnClickListener(text -> {
                if (Integer.parseInt(text) == 0) {
                    showToast(R.string.tip_min_is_1);
                    return;
                }
                // The entry in mList is changed in place and the whole grid is redrawn so the new
                // value appears.
                mList.get(position).setPoints(Integer.parseInt(text));
                exchangeDetailsAdapter.notifyDataSetChanged();
            });
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Entries are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(exchangeDetailsAdapter);

    }

    private void getExchangeDetails() {
        try {
            ((ObservableLife) NetServer.getInstance().getExchangeDetails(getIntent().getLongExtra("exchangeId", 0))
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))).subscribe((Consumer<AwardDetailsEntity>) entity -> {
                        try {
                            if (exchangeDetailsEntity == null) exchangeDetailsEntity = entity;
                            setToolbarTitle(entity.getTitle());
                            // Glide loads the icon from the entity into ivIcon; the request is
                            // tied to this activity.
                            Glide.with(this).load(entity.getIcon()).into(ivIcon);
                            tvTitle.setText(entity.getTitle());
                            tvMsg.setText(entity.getDescription());

                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, (Consumer<Throwable>) throwable -> {
                        try {
                            // A ParseException carries a message from the server, which is shown
                            // as is; any other failure gets the generic network message.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void editExchange() {
        try {
            // When getPoints took the single-entry branch, mList is empty, so the lone entity is
            // added to give the request something to send; it stays in the list afterwards.
            if (mList.size() == 0) {
                mList.add(exchangeDetailsEntity);
            }
            ((ObservableLife) NetServer.getInstance().editExchangePoint(MyApplication.getMyApplication().getKidId(), mList)
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))).subscribe((Consumer<String>) s -> {
                        try {
                            // On success the user sees a toast and the page closes.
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


        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void getPoints() {
        try {
            ((ObservableLife) NetServer.getInstance().getExchangePointDetails(MyApplication.getMyApplication().getKidId(), getIntent().getLongExtra("exchangeId", 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this)))
                    .subscribe((Consumer<List<AwardDetailsEntity>>) awardDetailsEntities -> {
                        try {
                            // Cleared first so that a repeated reply does not add duplicate grid
                            // cells.
                            mList.clear();
                            // One entry with an empty name stands for a single price for the whole
                            // award: the points row is shown and the grid stays empty. E.g. [{name
                            // "", points 5.0}] shows "5" followed by the points suffix, because
                            // the cast to int drops the fraction.
                            if (awardDetailsEntities.size() == 1 && awardDetailsEntities.get(0).getName().equals("")) {
                                llBg.setVisibility(View.VISIBLE);
                                tvIntegral.setText((int) awardDetailsEntities.get(0).getPoints() + getString(R.string.str_points));
                            } else {
                                // Otherwise each entry becomes its own grid cell and the single
                                // points row is hidden.
                                llBg.setVisibility(View.GONE);
                                mList.addAll(awardDetailsEntities);
                            }
                            // An empty reply throws here, and the catch below only logs it, so the
                            // page keeps whatever it showed before.
                            exchangeDetailsEntity=awardDetailsEntities.get(0);
                            exchangeDetailsAdapter.notifyDataSetChanged();

                        } catch (Exception ex) {
                            Logger.logException(ex);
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
        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }

}
