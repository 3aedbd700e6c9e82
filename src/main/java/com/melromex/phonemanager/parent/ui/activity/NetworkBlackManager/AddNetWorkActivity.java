/*
 * Lets the user add a new website to the current kid's blacklist, or edit or delete an existing
 * entry. The mode comes from the "databean" intent extra. With no extra the screen is in add mode,
 * the delete link is hidden and mNetWorkEntity stays null. With the extra, the JSON is parsed into
 * mNetWorkEntity and prefills both fields. Submit and delete each send one request through
 * NetServer, and the screen finishes after a 200 response. The screen also listens on EventBus for
 * a "succeeded" status, which closes the policy dialog if it is showing.
 */
package com.melromex.phonemanager.parent.ui.activity.NetworkBlackManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.NetWorkEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.EventTracker;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class AddNetWorkActivity extends BaseActivity {
    private CommonDialog commonDialog;
    /**
     * Start of the visible period, set in onResume and read in onDestroy to report how many
     * seconds the page was viewed.
     */
    private long pageViewTime = 0;
    private UpdatePolicyDialog updatePolicyDialog;
    /**
     * Stays null in add mode. Its id decides whether submit creates a new entry or updates an
     * existing one.
     */
    NetWorkEntity mNetWorkEntity;
    private Button btSubmit;
    private TextView tvDelete;
    private EditText etTitle, etUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged instead of propagated. The EventBus registration
        // here is paired with the unregister in onDestroy.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_network_add);
            EventBus.getDefault().register(this);
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        btSubmit = findViewById(R.id.btSubmit);
        tvDelete = findViewById(R.id.tvDelete);
        etTitle = findViewById(R.id.etTitle);
        etUrl = findViewById(R.id.etUrl);
        // The delete link is visible only in edit mode, so mNetWorkEntity has been parsed by the
        // time this can run. The delete request is sent only on "yes"; "no" passes a null listener
        // and just closes the dialog.
        tvDelete.setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage(getString(R.string.msg_whether_to) + mNetWorkEntity.getWebsiteName() + getString(R.string.msg_confirm_remove_website_from_blacklist));
            dialog.setDoubleButton(getString(R.string.str_yes), new CommonDialog.ComfirmBtnOnClickListener() {
                @Override
                public void onClick() {
                    deleteNetworkList(mNetWorkEntity.getNameListId());
                }
            }, getString(R.string.str_no), null);
            dialog.show();
        });
        btSubmit.setOnClickListener(v -> {
            String title = etTitle.getText().toString();
            // TextUtils.isEmpty only rejects null or zero length, so a title of only spaces
            // passes.
            if (TextUtils.isEmpty(title)) {
                showDialogMain(R.string.tip_please_enter_website_name);
                return;
            }


            String url = etUrl.getText().toString();
            // The URL check is loose: "example.com" passes because it is non-empty and has a dot,
            // while "localhost" is rejected.
            if (TextUtils.isEmpty(url) || !url.contains(".")) {
                showDialogMain(R.string.tip_please_enter_valid_website_url);
                return;
            }

            // A null id tells editNetworkList (and the server) this is an add. An entity parsed
            // with id 42 sends 42 and is treated as an edit.
            Long nameListId = mNetWorkEntity != null && mNetWorkEntity.getNameListId() != null ? mNetWorkEntity.getNameListId() : null;
            long kidId = MyApplication.getMyApplication().getKidId();

            editNetworkList(nameListId, kidId, title, url);
        });

        // With no extra the method returns early, leaving add-mode title, a hidden delete link and
        // a null mNetWorkEntity.
        String json = getIntent().getStringExtra("databean");
        if (TextUtils.isEmpty(json)) {
            setToolbarTitle(R.string.action_add_website_blacklist);
            tvDelete.setVisibility(View.GONE);
            return;
        }
        tvDelete.setVisibility(View.VISIBLE);
        setToolbarTitle(R.string.action_edit_website_blacklist);
        // Gson maps the JSON by field name, so the sender must serialise the same NetWorkEntity
        // type.
        mNetWorkEntity = new Gson().fromJson(json, NetWorkEntity.class);
        etTitle.setText(mNetWorkEntity.getWebsiteName());
        etUrl.setText(mNetWorkEntity.getUrl());
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            pageViewTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // The duration is truncated to whole seconds: 125400 ms since onResume gives 125.
            EventTracker.reportPageView(this, "应用黑名单", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "首页");
            EventBus.getDefault().unregister(this);
            if (updatePolicyDialog != null) {
                updatePolicyDialog.cancelDownTime();
            }
        } catch (Exception e) {
            Logger.logException(e);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        // Handled on the main thread. The event is ignored unless the policy dialog exists and is
        // currently showing.
        if (event.getStatus().equals("succeeded")) {
            if (updatePolicyDialog != null && updatePolicyDialog.isShowing()) {
                showToast(R.string.status_operation_success);
                updatePolicyDialog.dismiss();
                updatePolicyDialog.cancelDownTime();
            }
        }
    }

    /**
     * The loading indicator appears on subscribe and is removed in doFinally on both success and
     * error. RxLife ties the subscription to this activity's lifecycle. A null mId picks the
     * "added" toast, otherwise the "modified" toast. Any code other than 200 shows the server's
     * message and keeps the screen open for another try.
     */
    private void editNetworkList(Long mId, long mKindId, String mName, String url) {
        try {
            NetServer.getInstance().editNetworkList(new NetWorkEntity(mId, mKindId, mName, url))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(AddNetWorkActivity.this))
                    .subscribe(resp -> {
                        if (resp.getCode() == 200) {
                            if (mId == null) {
                                showToast(R.string.str_add_success);
                            } else {
                                showToast(R.string.status_modify_success);
                            }
                            finish();
                        } else {
                            showDialogMain(resp.getMsg());
                        }
                    }, throwable -> {
                        try {
                            // A ParseException's own message is shown as it is; every other
                            // failure shows the generic network-error text.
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
     * Uses the same loading, lifecycle and error handling as editNetworkList. Only a 200 response
     * closes the screen.
     */
    private void deleteNetworkList(Long mId) {
        try {
            NetServer.getInstance().deleteNetworkList(mId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(AddNetWorkActivity.this))
                    .subscribe(resp -> {
                        if (resp.getCode() == 200) {
                            showToast(R.string.str_delete_success);
                            finish();
                        } else {
                            showDialogMain(resp.getMsg());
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
}
