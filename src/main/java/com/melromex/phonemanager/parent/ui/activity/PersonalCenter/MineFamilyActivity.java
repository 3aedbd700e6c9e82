/*
 * Shows the family-guard screen with a horizontal list of kids and a vertical list of parent
 * members. The parent list always ends with an empty placeholder entry that acts as the invite
 * row. onResume refetches both lists, so each return from the add or details screens reloads them.
 * The group id is the "id" intent extra, falling back to the current user's familyFlockId; it
 * drives the member request and is passed to the add screen.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.KidAdapter;
import app.adapter.FamilyMemberAdapter;

import app.util.EventTracker;
import app.util.Logger;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.ParentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.FamilyPermissionDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class MineFamilyActivity extends BaseActivity {
    private RecyclerView mRecyclerViewKid, mRecyclerView;
    private TextView tvPermission;
    /**
     * Both lists are handed to their adapters once in updateView and later refilled in place with
     * clear and addAll, so each adapter keeps the same list object.
     */
    private List<KidInfoEntity> mListKid = new ArrayList<>();
    private KidAdapter mineFamilyKidAdapter;

    private FamilyMemberAdapter mineFamilyMenberAdapter;
    private List<ParentEntity.Parent> mList = new ArrayList<>();
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_family);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_family_guard);
            setBackButton();
            initView();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        mRecyclerViewKid = findViewById(R.id.mRecyclerViewKid);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvPermission = findViewById(R.id.tvPermission);
        updateView();
    }

    private void updateView() {

        mineFamilyKidAdapter = new KidAdapter(mListKid);
        mRecyclerViewKid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewKid.setNestedScrollingEnabled(false);
        mRecyclerViewKid.setAdapter(mineFamilyKidAdapter);

        mineFamilyMenberAdapter = new FamilyMemberAdapter(mList, (parent, position) -> {
            // The last position is the placeholder appended in getParentList; with 2 members the
            // list size is 3, so position 2 opens the invite screen and positions 0 and 1 open
            // member details.
            if (position == mList.size() - 1) {
                //跳转到添加家长页面
                EventTracker.onEvent(MineFamilyActivity.this, "邀请家人", "家庭守护页面");
                EventTracker.onPageEnd(this, "家庭守护", "首页-个人", (System.currentTimeMillis() - pageViewTime) / 1000L, getString(R.string.action_invite_relatives));
                Intent intent = new Intent(this, MineFamilyAddActivity.class);
                // Resolves the group id the same way as getParentList, so the add screen gets the
                // group whose members are shown.
                intent.putExtra("id", getIntent().getLongExtra("id", MyApplication.getMyApplication().getUserInfo().getFamilyFlockId()));
                startActivity(intent);
            } else {
                //跳转到家长详情
                EventTracker.onPageEnd(this, "家庭守护", "首页-个人", (System.currentTimeMillis() - pageViewTime) / 1000L, getString(R.string.label_member_info));
                Intent intent = new Intent(this, MineFamilyDetailsActivity.class);
                intent.putExtra("id", parent.id);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mineFamilyMenberAdapter);
    }

    private void initListener() {
        tvPermission.setOnClickListener(view -> {
            new FamilyPermissionDialog(MineFamilyActivity.this).showM();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are issued on every resume, not only the first, and their results can
        // arrive in either order since each list is updated on its own.
        getKidList();
        getParentList();
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the time since the last onResume in whole seconds, using the personal-home label
        // as the destination.
        EventTracker.onPageEnd(this, "家庭守护", "首页-个人", (System.currentTimeMillis() - pageViewTime) / 1000L, getString(R.string.label_home_personal));
    }

    public void getKidList() {
        try {
            NetServer.getInstance().getKidListGroup()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        // Replaces the contents rather than appending, so a reload after resume
                        // does not duplicate kids.
                        mListKid.clear();
                        mListKid.addAll(result);
                        mineFamilyKidAdapter.notifyDataSetChanged();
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

    private void getParentList() {
        try {
            NetServer.getInstance().groupMembers(getIntent().getLongExtra("id", MyApplication.getMyApplication().getUserInfo().getFamilyFlockId()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        mList.clear();
                        mList.addAll(result.parents);
                        // A blank Parent is always appended after the fetched members, so the list
                        // ends with the invite row even when the group has no other parents, in
                        // which case its size is 1.
                        ParentEntity.Parent parent = new ParentEntity.Parent();
                        mList.add(parent);
                        mineFamilyMenberAdapter.notifyDataSetChanged();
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
