/*
 * Lets the user pick apps from a child device's app list, then either hands the picks back to the
 * caller or saves them to the server for a kid. getData loads the list and marks entries that are
 * in the preselected ids. filterAndSortApps rebuilds the display list, in which section headers
 * and entries are mixed, from mAllAppList whenever the search text, the selection or the data
 * changes. The start button either returns the checked apps as JSON via setResult or calls
 * editTemporaryApp, and the page's visible time is tracked from onResume to onDestroy.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.binding.AddAppBinding;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.AppListAdapter;

import com.rxjava.rxlife.RxLife;

public class AddAppActivity extends BaseActivity {

    private AddAppBinding binding;
    /**
     * Selected app ids kept as strings: filled from the "ids" extra, matched against loaded
     * entries, and rewritten from the checked entries when the start button is pressed.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * The master list that every filter pass reads and whose checked flags hold the selection;
     * uiDataList only mirrors a filtered view of it.
     */
    private List<PersonalAppEntity> mAllAppList = new ArrayList<>();
    /**
     * Holds String section titles as well as PersonalAppEntity rows, so the adapter must handle
     * both kinds of item.
     */
    private List<Object> uiDataList = new ArrayList<>();
    private AppListAdapter mAdapter;
    private long pageViewTime = 0;
    private int controlType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = AddAppBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(getIntent().getStringExtra("title"));
            setBackButton();
            initView();
            initListener();
            showDemoView();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sends the checked apps' numeric ids for the "kidId" extra and the intent's control type,
     * then finishes on success. A ParseException shows its own message and any other error shows
     * the generic network tip.
     */
    private void editTemporaryApp() {
        if (!isLogin()) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (PersonalAppEntity entity : mAllAppList) {
            if (entity.isChecked()) ids.add(entity.getMyAppId());
        }
        // The local ids list of Longs shadows the String field of the same name; a missing kidId
        // extra is sent as 0.
        NetServer.getInstance().addControlAppList(getIntent().getLongExtra("kidId", 0), controlType, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data -> {
                    showToast(R.string.status_edit_app_success);
                    finish();
                }, throwable -> {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                });
    }

    private void getData() {
        if (!isLogin()) {
            return;
        }
        // A missing deviceId extra requests the list for device 0.
        NetServer.getInstance().getKidAppList(getIntent().getLongExtra("deviceId", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    mAllAppList.clear();
                    Set<String> selectedSet = new HashSet<>(ids);
                    for (PersonalAppEntity entity : list) {
                        // Ids are compared as strings, so an app whose id is 42 is checked when
                        // "42" was passed in the "ids" extra.
                        entity.setChecked(selectedSet.contains(String.valueOf(entity.getMyAppId())));
                        mAllAppList.add(entity);
                    }
                    // The current search text is reapplied so an active filter survives the
                    // reload.
                    filterAndSortApps(binding.queryEdit.getText().toString());
                }, throwable -> {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                });
    }

    private void initListener() {
        binding.startButton.setOnClickListener(v -> {
            ids.clear();
            List<PersonalAppEntity> list = new ArrayList<>();
            for (PersonalAppEntity entity : mAllAppList) {
                if (entity.isChecked()) {
                    ids.add(String.valueOf(entity.getMyAppId()));
                    list.add(entity);
                }
            }
            // When the caller asked for a result with needBack == 1, or the user is not logged in,
            // nothing is sent to the server and the checked entities go back as a JSON array in
            // the "list" extra.
            if ((getIntent().getIntExtra("needBack", 0) == 1) || !isLogin()) {
                String json = new Gson().toJson(list);
                Intent intent = new Intent();
                intent.putExtra("list", json);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                editTemporaryApp();
            }
        });
        binding.queryEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterAndSortApps(editable.toString());
            }
        });

        binding.selectAllText.setOnClickListener(v -> {
            // The label text decides the direction: when it reads as "select all" every app is
            // checked, otherwise the selection is reset so that only apps with mustUsable == 1
            // stay checked.
            boolean isSelectAll = binding.selectAllText.getText().toString().equals(getString(R.string.str_select_all_spaces));
            for (PersonalAppEntity entity : mAllAppList) {
                entity.setChecked(isSelectAll ? true : entity.getMustUsable() == 1);
            }
            binding.selectAllText.setText(isSelectAll ? R.string.str_cancel_select_all : R.string.str_select_all);
            filterAndSortApps(binding.queryEdit.getText().toString());
        });
    }

    private void initView() {
        // A missing ControlType extra leaves -1, which editTemporaryApp would send unchanged.
        controlType = getIntent().getIntExtra("ControlType", -1);
        if (getIntent().getStringArrayListExtra("ids") != null) {
            ids.addAll(getIntent().getStringArrayListExtra("ids"));
        }
        // A tap on a forbidden app (disallow == 1) needs confirmation in a dialog before it is
        // checked. Other taps take effect only for study apps or when isHasAccess("1002", ...)
        // allows it; otherwise the row is redrawn so its checkbox returns to the stored state.
        mAdapter = new AppListAdapter(uiDataList, (position, item, isChecked) -> {
            if (item.getDisallow() ==1) {
                new ContractSuccessDialog(this).setData(getString(R.string.str_confirm_2),
                                getString(R.string.str_cancel),
                                getString(R.string.msg_confirm_add_app_as_available),
                                getString(R.string.msg_app_status_changed_from_forbidden_to_always_available))
                        .setOnClickListener(() -> {
                            updateAppCheckedStatus(item.getPackageName(), true);
                            filterAndSortApps(binding.queryEdit.getText().toString());
                        })
                        .show();
                return;
            }
            if (item.getIsStudyApp() == 1 || isHasAccess("1002", getString(R.string.tip_vip_expired_cannot_use_one_click_study_invite_friends))) {
                updateAppCheckedStatus(item.getPackageName(), isChecked);
            } else {
                mAdapter.notifyItemChanged(position);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Changes the first entry whose package name matches and stops there; an unknown package
     * changes nothing.
     */
    private void updateAppCheckedStatus(String packageName, boolean checked) {
        for (PersonalAppEntity entity : mAllAppList) {
            if (entity.getPackageName().equals(packageName)) {
                entity.setChecked(checked);
                break;
            }
        }
    }

    /**
     * On the computation scheduler, keeps entries whose app name contains the query
     * (case-sensitive, every entry when the query is empty) and splits them into study apps and
     * others, each with checked ones ahead of unchecked ones in their original order. On the main
     * thread it then rebuilds uiDataList as study header, study apps, VIP header, other apps. For
     * example, checked study A, unchecked study B and checked other C give [study title, A, B, VIP
     * title, C].
     */
    private void filterAndSortApps(String query) {
        Observable.fromCallable(() -> {
                    List<PersonalAppEntity> selected = new ArrayList<>();
                    List<PersonalAppEntity> unselected = new ArrayList<>();
                    List<PersonalAppEntity> other = new ArrayList<>();
                    List<PersonalAppEntity> otherUnselected = new ArrayList<>();

                    for (PersonalAppEntity entity : mAllAppList) {
                        if (!TextUtils.isEmpty(query) && !entity.getAppName().contains(query)) {
                            continue;
                        }
                        if (entity.getIsStudyApp() == 1) {
                            if (entity.isChecked()) {
                                selected.add(entity);
                            } else {
                                unselected.add(entity);
                            }
                        } else {
                            if (entity.isChecked()) {
                                other.add(entity);
                            } else {
                                otherUnselected.add(entity);
                            }
                        }
                    }

                    List<PersonalAppEntity> result = new ArrayList<>(selected);
                    result.addAll(unselected);

                    List<PersonalAppEntity> othersResult = new ArrayList<>(other);
                    othersResult.addAll(otherUnselected);
                    return new Pair<>(result, othersResult);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(result -> {
                    uiDataList.clear();
                    uiDataList.add(getString(R.string.str_study_app));
                    if (result.first != null) uiDataList.addAll(result.first);
                    uiDataList.add(getString(R.string.label_vip_app));
                    if (result.second != null) uiDataList.addAll(result.second);
                    mAdapter.notifyDataSetChanged();
                }, Logger::logThrowable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on each resume, so the reported duration covers only the latest visible
        // stretch.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Elapsed milliseconds are divided by 1000 as a long, so 65,500 ms since resume is
        // reported as 65 seconds.
        EventTracker.trackPageDuration(this, "添加应用", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getIntent().getStringExtra("from"));
    }
}
