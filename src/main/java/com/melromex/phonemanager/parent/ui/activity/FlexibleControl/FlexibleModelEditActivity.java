/*
 * Edits the app list for control type 3 for the current kid. The grid's first slot is an add-app
 * placeholder with real apps from index 1, so loops that collect app ids start at 1. Apps load
 * from the server when logged in, or from a bundled demo JSON asset otherwise. The add slot opens
 * AddAppActivity for a result, which onActivityResult merges into the list. Submit sends the ids
 * to the server and then reloads. mList backs the adapter and is changed in place, each time
 * followed by notifyDataSetChanged.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter3;
import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.VideoParser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class FlexibleModelEditActivity extends BaseActivity {
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * Stays true until the add slot is tapped; after that, a logged-out getAppList returns without
     * reloading the demo list.
     */
    private boolean isFisrt = true;
    /**
     * Set in onResume; the add-app tracking call reports the seconds since then, e.g. 12,500 ms
     * later gives 12 after integer division.
     */
    private long pageViewTime = 0L;
    private ImageView ivDelete;
    private Button btnSubmit;
    private RecyclerView mRecyclerView;
    private AppListAdapter3 appListAdapter;
    /**
     * Request code matched in onActivityResult to recognise the app picker's result.
     */
    private final int SelectRequest = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, and the screen stays open with whatever was
        // set up before it.
        try {
            initMainBar(0, true);
            setContentView(R.layout.activity_flexible_model_edit);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_control_mode);
            setBackButton();
            initView();
            showDemoView();
            getAppList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        ivDelete = findViewById(R.id.ivDelete);
        btnSubmit = findViewById(R.id.btnSubmit);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Five apps per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        appListAdapter = new AppListAdapter3(mList) {
        };
        // Starts with the add slot visible and delete marks hidden.
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        mRecyclerView.setAdapter(appListAdapter);
        appListAdapter.setAddAppClickListener(position -> {
            // Position 0 is the add slot; taps on other positions are ignored by this listener.
            if (position == 0) {//添加app
                isFisrt = false;
                EventTracker.trackPageTime(getApplicationContext(), "弹性管控", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.action_add_app));
                EventTracker.trackEvent(getApplicationContext(), "添加应用", "弹性管控首页");

                // Collects the current ids from index 1, skipping the placeholder, and sends them
                // to the picker as "ids" with the kid, device and control type 3.
                List<String> ids = new ArrayList<>();
                for (int i = 1; i < mList.size(); i++) {
                    ids.add(String.valueOf(mList.get(i).getMyAppId()));
                }
                Intent intent = new Intent(getApplicationContext(), AddAppActivity.class);
                intent.putExtra("from", getString(R.string.label_flexible_control));
                intent.putStringArrayListExtra("ids", (ArrayList<String>) ids);
                intent.putExtra("kidId", MyApplication.getMyApplication().getKidId());
                intent.putExtra("ControlType", 3);
                intent.putExtra("deviceId", MyApplication.getMyApplication().getKidDeviceId());
                intent.putExtra("title", getString(R.string.action_set_available_apps));
                startActivityForResult(intent, SelectRequest);
            }
        });
        // Removes the reported position from mList directly; nothing reaches the server until
        // submit.
        appListAdapter.setOnItemClickListener(position -> {
            mList.remove(position);
            appListAdapter.notifyDataSetChanged();
        });
        // Toggles the adapter's delete mode and redraws so the marks appear or disappear.
        ivDelete.setOnClickListener(v -> {
            appListAdapter.setShowDelete(!appListAdapter.isShowDelete());
            appListAdapter.notifyDataSetChanged();
        });
        btnSubmit.setOnClickListener(v -> {
            // Requires a login and a parentRole other than 2; it then clears delete mode and saves
            // with a success toast.
            if (!isLoginDialog()) {
                return;
            }
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            appListAdapter.setShowDelete(false);
            appListAdapter.notifyDataSetChanged();
            editTemporaryApp(true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
        // The list loads once in onCreate, so the apps merged in onActivityResult survive the
        // return from the picker.
    }

    private void getAppList() {
        try {
            if (!isLogin()) {
                // When logged out, the demo list loads only while isFisrt is true, so apps merged
                // from the picker are not overwritten by the demo.
                if (!isFisrt) {
                    return;
                }
                btnSubmit.setText(R.string.tip_please_login);
                String json = FileUtils2.readAsset("temp/demo_flexible_apps.json");
                Logger.logDebug("XXXXXXXXXX", json);

                List<PersonalAppEntity> mLists = new Gson().fromJson(json, new TypeToken<List<PersonalAppEntity>>() {
                }.getType());
                mList.clear();
                // Index 0 is the placeholder, built here with the "add_app" argument; the server
                // path uses the no-argument constructor.
                mList.add(new PersonalAppEntity("add_app"));
                mList.addAll(mLists);
                appListAdapter.notifyDataSetChanged();
                return;
            }
            // The server result replaces the list behind a fresh placeholder; on error, a
            // ParseException's message is shown as is and any other failure gets the generic
            // network dialog.
            NetServer.getInstance().getControlAppList(MyApplication.getMyApplication().getKidId(), 3)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        mList.clear();
                        mList.add(new PersonalAppEntity());
                        mList.addAll(data);
                        appListAdapter.notifyDataSetChanged();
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

    private void editTemporaryApp(boolean isToast) {
        try {
            List<Long> ids = new ArrayList<>();
            // Sends only apps whose getMustUsable is 0, starting after the placeholder, e.g.
            // [placeholder, A(0), B(1), C(0)] sends the ids of A and C.
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0) {
                    ids.add(mList.get(i).getMyAppId());
                }
            }
            NetServer.getInstance().addControlAppList(MyApplication.getMyApplication().getKidId(), 3, ids)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        if (isToast) {
                            showToast(R.string.str_edit_success);
                        }
                        // Reloads after a successful save so the grid shows the server's list.
                        getAppList();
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored unless the result is OK, data is present and the request code matches the
        // picker.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == SelectRequest) {
                    // Keeps the entries whose getMustUsable is 1 and drops the rest, then appends
                    // the picked apps, e.g. [placeholder, A(1), B(0)] plus picked [C, D] becomes
                    // [placeholder, A, C, D].
                    List<PersonalAppEntity> temp = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getMustUsable() == 1) {
                            temp.add(mList.get(i));
                        }
                    }
                    mList.clear();
                    mList.add(new PersonalAppEntity());
                    mList.addAll(temp);
                    // The picker returns its selection as a JSON array in the "list" extra, parsed
                    // into PersonalAppEntity objects.
                    mList.addAll(VideoParser.fromJsonList(data.getStringExtra("list"), PersonalAppEntity[].class));
                    appListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
