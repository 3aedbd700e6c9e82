/*
 * Form for creating a reward item or editing an existing one, chosen by the isAdd intent extra,
 * with exchangeId naming the item to edit. getIcon always loads the selectable icons; edit mode
 * also loads the item's details and its points and shows the delete button. The icon list and the
 * details can arrive in either order, so both callbacks post message 100 to the handler, which
 * selects the saved icon once both are present. Saving checks that every field is filled and an
 * icon is chosen, then calls addAward or editAward; save and delete both toast and finish on
 * success.
 */
package com.melromex.phonemanager.parent.ui.activity.self.award;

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

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.AwardIconAdapter;

import com.rxjava.rxlife.RxLife;

public class SelfAwardAddActivity extends BaseActivity {

    /**
     * Icons offered in the grid; posi indexes into this list, and the saved icon is taken from
     * mList.get(posi).
     */
    private List<AwardIconEntity> mList = new ArrayList<>();

    private AwardIconAdapter awardIconAdapter;
    private RecyclerView mRecyclerView;
    private TextView action_right_tv;
    private TextView btStart;
    private EditText edName;
    private EditText edMsg;
    private EditText edPoint;
    /**
     * Selected icon index. It starts at 0, so the first icon counts as chosen once the list loads;
     * taps and the handler's icon match change it.
     */
    private int posi = 0;
    /**
     * The item being edited; null until getExchangeDetails succeeds, and edit saves are refused
     * while it is null.
     */
    private AwardDetailsEntity awardDetailsEntity;
    private long pageViewTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_self_award_add);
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

    private void initListener() {
        // Save button. Checks run in the order name, description, points, icon and stop at the
        // first failure with a toast; only an exactly empty string fails, so a field of spaces
        // passes.
        action_right_tv.setOnClickListener(v -> {
            EventTracker.trackEvent(this,"保存","创建奖励项页面");
            if (edName.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_name);
            } else if (edMsg.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_description);
            } else if (edPoint.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_points);
            } else if (posi < 0 || posi >= mList.size()) {
                showToast(R.string.tip_please_select_icon);
            } else {
                // A missing isAdd extra reads as false, so the form falls into edit mode.
                if (getIntent().getBooleanExtra("isAdd", false)) {
                    AwardIconEntity mEntity = new AwardIconEntity();
                    mEntity.title = edName.getText().toString();
                    mEntity.points = edPoint.getText().toString();
                    mEntity.description = edMsg.getText().toString();
                    mEntity.icon = mList.get(posi).icon;
                    addAward(mEntity);
                } else {
                    // In edit mode the id sent comes from the loaded details, so saving before
                    // they arrive shows the retry tip instead.
                    if (awardDetailsEntity == null) {
                        showToast(R.string.tip_network_abnormal_please_retry);
                        return;
                    }
                    AwardIconEntity mEntity = new AwardIconEntity();
                    mEntity.exchangeId = awardDetailsEntity.getExchangeId();
                    mEntity.title = edName.getText().toString();
                    mEntity.points = edPoint.getText().toString();
                    mEntity.description = edMsg.getText().toString();
                    mEntity.icon = mList.get(posi).icon;
                    editAward(mEntity);
                }
            }
        });

        // Delete button, shown only in edit mode. delete runs only from the dialog's confirm
        // button; cancel has no action.
        btStart.setOnClickListener(v -> {
            EventTracker.trackEvent(this,"删除","创建奖励项页面");
            CommonDialog commonDialog = new CommonDialog(SelfAwardAddActivity.this);
            commonDialog.hideContent();
            commonDialog.setTitle(getString(R.string.msg_whether_confirm_delete));
            commonDialog.setDoubleButton(getString(R.string.str_delete),
                    this::delete,
                    getString(R.string.str_cancel), null);
            commonDialog.show();
        });
    }

    private void initView() {
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        edName = (EditText) findViewById(R.id.edName);
        edMsg = (EditText) findViewById(R.id.edMsg);
        edPoint = (EditText) findViewById(R.id.edPoint);
        btStart = (TextView) findViewById(R.id.btStart);
        // A tap records the tapped index and redraws the grid.
        awardIconAdapter = new AwardIconAdapter(mList, position -> {
            posi = position;
            awardIconAdapter.notifyDataSetChanged();
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Six icons per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        mRecyclerView.setAdapter(awardIconAdapter);
        // Add mode hides delete. Edit mode shows it and starts the details and points requests,
        // which run alongside the getIcon request that onCreate starts next, so their responses
        // can land in any order.
        if (getIntent().getBooleanExtra("isAdd", false)) {
            btStart.setVisibility(View.GONE);
        } else {
            btStart.setVisibility(View.VISIBLE);
            getExchangeDetails();
            getPoints();
        }
    }

    /**
     * Loads the selectable icons. If the details already arrived, posts message 100 so the saved
     * icon is matched against the fresh list; otherwise getExchangeDetails posts it when the
     * details land.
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
                            if (awardDetailsEntity != null) {
                                handler.sendEmptyMessage(100);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                String msg = throwable.getMessage();
                                showDialogBg(msg);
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

    private void getExchangeDetails() {
        try {
            // The id comes from the intent and defaults to 0 when absent. Only name and
            // description are filled here; getPoints fills the points field.
            NetServer.getInstance().getExchangeDetails(getIntent().getLongExtra("exchangeId", 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        try {
                            awardDetailsEntity = result;
                            edName.setText(result.getTitle());
                            edMsg.setText(result.getDescription());
                            // Matches the saved icon now; if the icon list arrives later,
                            // getIcon repeats the match.
                            handler.sendEmptyMessage(100);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                String msg = throwable.getMessage();
                                showDialogBg(msg);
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

    // Selects the icon matching the loaded award once the icon list is available
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, the same thread as the Rx callbacks, so mList and posi are
        // never touched concurrently. For message 100, every index whose icon equals the saved one
        // is taken, and the loop does not stop at the first hit, so the last match wins: icons [a,
        // b, b] with saved b give posi 2. With no match, posi keeps its value. If mList is still
        // empty the loop does nothing, and getIcon posts the message again when the icons arrive.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 100:
                        for (int i = 0; i < mList.size(); i++) {
                            if (awardDetailsEntity.getIcon().equals(mList.get(i).icon)) {
                                posi = i;
                                awardIconAdapter.setSelectedPosition(posi);
                                awardIconAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fetches the item's points for the current kid. Only the first entry of the result is used,
     * cast to int before it is written into the points field.
     */
    private void getPoints() {
        try {
            NetServer.getInstance().getExchangePointDetails(MyApplication.getMyApplication().getKidId(), getIntent().getLongExtra("exchangeId", 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        try {
                            // An empty result makes get(0) throw; the catch logs it and the field
                            // keeps its current text.
                            edPoint.setText(String.valueOf((int) result.get(0).getPoints()));
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                String msg = throwable.getMessage();
                                showDialogBg(msg);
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
     * Creates the item for the current kid from the filled entity; on success the form finishes,
     * and the list screen's onResume refetches the grid.
     */
    private void addAward(AwardIconEntity data) {
        try {
            NetServer.getInstance().addExchange(MyApplication.getMyApplication().getKidId(), data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        try {
                            // Success handling is the same for add, edit and delete: toast, then
                            // finish.
                            showToast(R.string.str_save_success);
                            finish();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                String msg = throwable.getMessage();
                                showDialogBg(msg);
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
     * Deletes by the intent's exchangeId rather than by the loaded details, so it does not wait
     * for getExchangeDetails.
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
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                String msg = throwable.getMessage();
                                showDialogBg(msg);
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

    private void editAward(AwardIconEntity data) {
        try {
            // Points are parsed as a decimal and must be at least 1: 0.5 is refused with a toast,
            // while 3 is sent. Text that does not parse throws NumberFormatException, which the
            // outer catch only logs.
            if (Double.parseDouble(data.points) < 1) {
                showToast(R.string.tip_please_enter_valid_points);
            } else {
                NetServer.getInstance().editExchange(MyApplication.getMyApplication().getKidId(), data)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(result -> {
                            try {
                                showToast(R.string.str_save_success);
                                finish();
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }, throwable -> {
                            try {
                                if (throwable instanceof ParseException) {
                                    String msg = throwable.getMessage();
                                    showDialogBg(msg);
                                } else {
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        });
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Seconds from the latest onResume to destruction, truncated by integer division, and
        // reported with this page's label and the list page's label.
        long stayTime = (System.currentTimeMillis() - pageViewTime) / 1000L;
        EventTracker.trackPageDuration(this, "添加自定义奖励", "兑换列表", stayTime, getString(R.string.label_exchange_list));
    }

    @Override
    public void onResume() {
        // Restarts the visit timer each time the form comes to the front.
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
