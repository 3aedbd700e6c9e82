/*
 * Creates a new custom reward, or edits or deletes an existing one, taking the mode from the isAdd
 * intent extra, which defaults to edit. The icon list is always fetched. In edit mode the reward's
 * details and points are also fetched by the exchangeId extra. Details and icons can arrive in
 * either order, so both replies post message 100 to the handler, which marks the saved icon once
 * both are present. Saving validates the form, builds an AwardIconEntity and sends it through
 * addAward or editAward; a successful save or a confirmed delete closes the screen.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AwardIconAdapter;
import app.util.EventTracker;
import app.util.Logger;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AwardDetailsEntity;
import com.melromex.phonemanager.parent.entity.AwardIconEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PromiseAwardAddActivity extends BaseActivity {

    /**
     * Toolbar action that saves the form.
     */
    private TextView action_right_tv;
    private EditText edName;
    private EditText edMsg;
    private EditText edPoint;
    private RecyclerView mRecyclerView;
    /**
     * Backing list for AwardIconAdapter, refilled in place by getIcon; posi indexes into it.
     */
    private List<AwardIconEntity> mList = new ArrayList<>();
    private AwardIconAdapter awardIconAdapter;
    /**
     * Index into mList of the chosen icon; it starts at 0, so the first icon is picked by default.
     * Nothing shown here sets it to -1; the "please select icon" check also fires while no icon
     * has loaded at that index.
     */
    private int posi = 0;
    /**
     * Delete button, visible only in edit mode.
     */
    private TextView btStart;
    /**
     * Saved reward returned by getExchangeDetails. It is null in add mode and until that reply
     * arrives, and both the save listener and getIcon test it.
     */
    private AwardDetailsEntity awardDetailsEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(Color.TRANSPARENT, true);
            setContentView(R.layout.activity_promise_award_add);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_create_reward_item);
            setBackButton();
            initView();
            initListener();
            getIcon();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        long pageDuration = (System.currentTimeMillis() - pageViewTime) / 1000;
        // Whole seconds since the last onResume, truncated, so 4,700 ms logs as 4.
        EventTracker.trackPageDuration(this, "添加自定义奖励","兑换列表", pageDuration,getString(R.string.label_exchange_list));
    }

    /**
     * Sends the new reward under the current kid id. On success it shows a toast and finishes this
     * screen. On failure a ParseException shows its own message, other errors show the generic
     * retry text, and the form keeps what was entered.
     */
    private void addAward(AwardIconEntity entity) {
        try {
            NetServer.getInstance().addExchange(MyApplication.getMyApplication().getKidId(), entity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s -> {
                                try {
                                    showToast(R.string.str_save_success);
                                    finish();
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            },
                            error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        ParseException throwable = (ParseException) error;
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
     * Follows the same flow as addAward but calls editExchange. The entity carries the exchangeId
     * copied from awardDetailsEntity, which names the reward being changed.
     */
    private void editAward(AwardIconEntity entity) {
        try {
            NetServer.getInstance().editExchange(MyApplication.getMyApplication().getKidId(), entity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s -> {
                                try {
                                    showToast(R.string.str_save_success);
                                    finish();
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            },
                            error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        ParseException throwable = (ParseException) error;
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
     * Loads the saved reward by the exchangeId extra, which reads as 0 if absent. Only title and
     * description go into the form here; getPoints fills the points, and the handler matches the
     * icon.
     */
    private void getExchangeDetails() {
        try {
            NetServer.getInstance().getExchangeDetails(getIntent().getLongExtra("exchangeId", 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                                try {
                                    awardDetailsEntity = result;
                                    edName.setText(result.getTitle());
                                    edMsg.setText(result.getDescription());
                                    // Matches the saved icon now; if the icon list arrives
                                    // later, getIcon repeats the match.
                                    handler.sendEmptyMessage(100);
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }

                            },
                            error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        ParseException throwable = (ParseException) error;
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
     * Deletes by the exchangeId extra, again 0 when absent, then shows a toast and finishes. It
     * runs only from the confirm dialog's delete button.
     */
    private void delete() {
        try {
            NetServer.getInstance().deleteExchange(getIntent().getLongExtra("exchangeId", 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                                try {
                                    showToast(R.string.str_delete_success);
                                    finish();
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }

                            },
                            error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        ParseException throwable = (ParseException) error;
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
     * Loads the icon choices in both modes. posi is not reset by a reload, so in add mode the icon
     * at index 0 stays the default pick.
     */
    private void getIcon() {
        try {
            NetServer.getInstance().getExchangeIcon()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                                try {
                                    mList.clear();
                                    mList.addAll(result);
                                    awardIconAdapter.notifyDataSetChanged();
                                    // In edit mode, if the details reply came first the match is
                                    // made now; otherwise getExchangeDetails posts it when it
                                    // arrives.
                                    if (awardDetailsEntity != null) {
                                        handler.sendEmptyMessage(100);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            },
                            error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        ParseException throwable = (ParseException) error;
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
     * Reads the reward's points for the current kid, using only the first element of the result.
     * An empty result throws IndexOutOfBoundsException inside the try, which is logged and leaves
     * the points field empty.
     */
    private void getPoints() {
        try {
            NetServer.getInstance().getExchangePointDetails(MyApplication.getMyApplication().getKidId(), getIntent().getLongExtra("exchangeId", 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                                try {
                                    edPoint.setText(String.valueOf(result.get(0).getPoints()));
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }

                            },
                            error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        ParseException throwable = (ParseException) error;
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
     * Epoch milliseconds of the last onResume, used by the duration event in onDestroy.
     */
    private long pageViewTime = 0;

    private void initListener() {
        action_right_tv.setOnClickListener(v -> {
            EventTracker.trackClick(this,"保存","创建奖励项页面");
            // Checks run in this order and stop at the first failure, each with its own toast.
            // Only exactly empty text fails, so a name of spaces passes, and the points text is
            // sent as typed with no numeric check here.
            if (edName.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_name);
            } else if (edMsg.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_description);
            } else if (edPoint.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_points);
            } else if (posi==-1 || posi >= mList.size()) {
                showToast(R.string.tip_please_select_icon);
            }else {
                // A missing isAdd extra reads as false, so the edit branch runs.
                if (getIntent().getBooleanExtra("isAdd", false)) {
                    AwardIconEntity awardIconEntity = new AwardIconEntity();
                    awardIconEntity.title = edName.getText().toString();
                    awardIconEntity.points = edPoint.getText().toString();
                    awardIconEntity.description = edMsg.getText().toString();
                    // posi was checked against mList above, so the icon list has loaded here.
                    awardIconEntity.icon = mList.get(posi).icon;
                    addAward(awardIconEntity);
                } else {
                    // awardDetailsEntity is set only after getExchangeDetails succeeds, so saving
                    // is refused until that reply has arrived.
                    if (awardDetailsEntity == null) {
                        showToast(R.string.tip_network_abnormal_please_retry);
                        return;
                    }
                    AwardIconEntity awardIconEntity = new AwardIconEntity();
                    // The id comes from the fetched details, not from the intent extra.
                    awardIconEntity.exchangeId = awardDetailsEntity.getExchangeId();
                    awardIconEntity.title = edName.getText().toString();
                    awardIconEntity.points = edPoint.getText().toString();
                    awardIconEntity.description = edMsg.getText().toString();
                    awardIconEntity.icon = mList.get(posi).icon;
                    editAward(awardIconEntity);
                }
            }
        });

        btStart.setOnClickListener(v -> {
            EventTracker.trackClick(this,"删除","创建奖励项页面");
            // Delete asks for confirmation first, and the cancel button is given no callback.
            CommonDialog commonDialog = new CommonDialog(PromiseAwardAddActivity.this);
            /*** 隐藏内容文本*/
            commonDialog.hideContent();
            commonDialog.setTitle(getString(R.string.msg_whether_confirm_delete));
            commonDialog.setDoubleButton(getString(R.string.str_delete),
                    () -> {
                        delete();
                    }, getString(R.string.str_cancel),
                    null);
            commonDialog.show();
        });
    }

    // Selects the saved reward's icon in the icon grid once the icons are loaded
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                // Only a what of 100 is handled. The loop scans every icon without breaking, so if
                // the saved icon appears more than once the last match wins: icons [a, b, b] with
                // a saved b give posi 2. With no match posi keeps its previous value. A null
                // awardDetailsEntity or saved icon would throw here, and the exception is only
                // printed.
                if (msg.what == 100) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (awardDetailsEntity.getIcon().equals(mList.get(i).icon)) {
                            posi = i;
                            // Besides posi, the adapter receives the index through
                            // setSelectedPosition; the tap callback in initView sets posi only.
                            awardIconAdapter.setSelectedPosition(posi);
                            awardIconAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void initView() {
        action_right_tv = findViewById(R.id.action_right_tv);
        edName = findViewById(R.id.edName);
        edMsg = findViewById(R.id.edMsg);
        edPoint = findViewById(R.id.edPoint);
        btStart = findViewById(R.id.btStart);
        // A tap updates posi, the index the save action reads, and then redraws the grid.
        awardIconAdapter = new AwardIconAdapter(mList, position -> {
            posi = position;
            awardIconAdapter.notifyDataSetChanged();
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        mRecyclerView.setAdapter(awardIconAdapter);
        // Add mode hides delete and leaves the form blank. Edit mode shows delete and starts the
        // details and points requests, which run alongside getIcon from onCreate.
        if (getIntent().getBooleanExtra("isAdd", false)) {
            btStart.setVisibility(View.GONE);
        } else {
            btStart.setVisibility(View.VISIBLE);
            getExchangeDetails();
            getPoints();
        }
    }

    @Override
    public void onResume() {
        // The page timer restarts on each resume, so onDestroy measures from the latest one.
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
