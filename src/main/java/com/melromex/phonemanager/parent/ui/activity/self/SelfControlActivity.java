/*
 * Lets a parent edit the list of apps a child may use under control type 4, the self-discipline
 * guard. The list is shown in a five-column grid whose first slot is an empty PersonalAppEntity
 * used as the add tile, so real apps start at index 1 in mList. onResume reloads the list from the
 * server. Removing an app only edits mList locally, and saving sends the remaining ids and then
 * reloads. Adding and saving both pass an access check for feature "1011" first; adding opens
 * AddAppActivity with the ids already listed.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.adapter.AppListAdapter3;
import app.ui.binding.SelfControlBinding;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class SelfControlActivity extends BaseActivity {
    private SelfControlBinding binding;
    private RecyclerView mRecyclerView;
    /**
     * Backing list shared with appListAdapter; index 0 holds the add-tile placeholder.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    private AppListAdapter3 appListAdapter;
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            initMainBar(0, true);
            binding = SelfControlBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.str_self_discipline_guard);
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
        binding = null;
    }

    private void editApp() {
        try {
            List<Long> idList = new ArrayList<>();
            // Starts at 1 to skip the placeholder. Only entries whose mustUsable is 0 are sent.
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0) {
                    idList.add(mList.get(i).getMyAppId());
                }
            }
            // Sends the kid id, control type 4 and the collected ids. On success it reloads the
            // list so the grid matches what the server now holds.
            NetServer.getInstance().addControlAppList(MyApplication.getMyApplication().getKidId(), 4, idList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((Consumer<String>) resp -> {
                        showToast(R.string.str_save_success);
                        getAppList();
                    }, e -> {
                        // Parse errors show their own message; other failures show the generic
                        // network-retry text.
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception exception) {
                            Logger.logException(exception);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getAppList() {
        try {
            NetServer.getInstance().getControlAppList(MyApplication.getMyApplication().getKidId(), 4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(((Consumer<List>) resp -> {
                        // The list is rebuilt as the placeholder plus the server list, so any
                        // deletions not yet saved are replaced each time this runs, including on
                        // every resume.
                        mList.clear();
                        mList.add(new PersonalAppEntity());
                        mList.addAll(resp);
                        appListAdapter.notifyDataSetChanged();
                    }), e -> {
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception exception) {
                            Logger.logException(exception);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initClickListeners() {
        // Saving is only allowed once the access check for feature "1011" passes; otherwise
        // nothing is sent.
        binding.btnSave.setOnClickListener(v -> {
            //需要专业版
            if (isHasAccess("1011", getString(R.string.tip_vip_expired_cannot_use_self_discipline_guard_invite_friends))) {
                editApp();
            }
        });
        binding.btnTip.setOnClickListener(v -> {
            showDialogMain(getString(R.string.tip_suggest_not_add_games_entertainment_finance_etc));
        });
    }

    private void initListener() {
        appListAdapter.setAddAppClickListener(pos -> {
            //需要专业版
            if (isHasAccess("1011", getString(R.string.tip_vip_expired_cannot_use_self_discipline_guard_invite_friends))) {
                // Position 0 is the add tile. The ids of the apps already in the grid, taken from
                // index 1 on, are passed as strings.
                if (pos == 0) {
                    ArrayList<String> ids = new ArrayList<>();
                    for (int i = 1; i < mList.size(); i++) {
                        ids.add(String.valueOf(mList.get(i).getMyAppId()));
                    }
                    Intent intent = new Intent(SelfControlActivity.this, AddAppActivity.class);
                    intent.putStringArrayListExtra("ids", ids);
                    intent.putExtra("kidId", MyApplication.getMyApplication().getKidId());
                    intent.putExtra("from", getString(R.string.str_self_discipline_guard));
                    // Same control type 4 that the load and save requests use for this list.
                    intent.putExtra("ControlType", 4);
                    intent.putExtra("deviceId", MyApplication.getMyApplication().getKidDeviceId());
                    intent.putExtra("title", getString(R.string.action_set_available_apps));
                    startActivity(intent);
                }
            }
        });
        appListAdapter.setOnItemClickListener(new AppListAdapter3.OnAppDeleteListener() {
            @Override
            public void delete(int position) {
                // Removes the app locally only; the server list changes only when Save sends the
                // remaining ids.
                mList.remove(position);
                appListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        Spanned introDesc = Html.fromHtml(getString(R.string.selfcontrol_act_cplx_html_001));
        binding.tvIntro.setText(introDesc);

        mRecyclerView = findViewById(R.id.mRecyclerView);

        // The placeholder is added before the adapter is created, so the add tile is shown before
        // the first load completes.
        mList.add(new PersonalAppEntity());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        appListAdapter = new AppListAdapter3(mList);
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(true);
        mRecyclerView.setAdapter(appListAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        initClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including after returning from AddAppActivity, so apps added
        // there appear in the grid.
        getAppList();
    }
}
