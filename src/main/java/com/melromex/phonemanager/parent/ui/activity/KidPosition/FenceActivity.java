/*
 * Shows the parent's list of fence regions for the current kid and lets the parent switch each one
 * on or off, change its type, delete it, or open the screen that adds one. onCreate fills the kid
 * header, builds the adapter over the shared mList and wires every button. onResume then loads the
 * list through getData, and each successful toggle, type change or delete calls getData again.
 * Network calls are RxJava chains observed on the main thread and bound to the activity through
 * RxLife.to(this); the three edit calls show a loading dialog while they run. A tip panel stays
 * visible on each visit until the parent accepts it, which stores a false flag through SpUtils.
 */
package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FenceBinding;

import app.util.Logger;
import app.util.SpUtils;

import app.adapter.SelfLocationAdapter;

import com.rxjava.rxlife.RxLife;

public class FenceActivity extends BaseActivity {
    /**
     * Created in onCreate and set to null in onDestroy; every view update in this class goes
     * through it.
     */
    private FenceBinding binding;
    private String url = "https://assets.example/parent/img_region_tip.png";
    /**
     * Backing list handed to the adapter once; getData clears and refills this same instance, so
     * the adapter keeps seeing the current rows without being rebuilt.
     */
    private List<SelfLocationEntity> mList = new ArrayList<>();
    SelfLocationAdapter mFenceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only logged, so the activity stays open with whatever part
        // of the screen was already built.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = FenceBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_fence_manage);

            setBackButton();
            // initKidInfo and initView both write through binding, so they must run after inflate
            // and setContentView.
            initKidInfo();
            initView();
            getRegionNoReadCount();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Fills the header from the application's kid entity; when not logged in, a placeholder with
     * the login prompt as name and sex 0 is used instead.
     */
    private void initKidInfo() {
        try {
            KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            if (!isLogin()) {
                kidInfoEntity = new KidInfoEntity();
                kidInfoEntity.name = getString(R.string.tip_click_to_login);
                kidInfoEntity.sex = 0;
            }

            binding.tvKidName.setText(kidInfoEntity.name);
            // Sex 0 selects the girl icon and any other value the boy icon, so the logged-out
            // placeholder shows the girl icon.
            if (kidInfoEntity.sex == 0) {
                binding.ivIcon.setImageResource(R.mipmap.icon_girl);
            } else {
                binding.ivIcon.setImageResource(R.mipmap.icon_boy);
            }

            // The iOS tip appears only when device info exists and its model contains "IOS",
            // matched case-sensitively.
            if (kidInfoEntity.deviceInfo != null && kidInfoEntity.deviceInfo.model.contains("IOS")) {
                binding.llIosTip.setVisibility(View.VISIBLE);
            } else {
                binding.llIosTip.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        // The flag defaults to true, so the tip panel shows on every visit until tvSubmit stores
        // false.
        if ((Boolean) SpUtils.get("nsvAgreenTip", true)) {
            binding.nsvAgreenTip.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).into(binding.ivTip);
            binding.tvTip1.setText(Html.fromHtml(getString(R.string.fence_act_cplx_html_001), Html.FROM_HTML_MODE_LEGACY));
            binding.tvTip1.setText(Html.fromHtml(getString(R.string.fence_act_cplx_html_002), Html.FROM_HTML_MODE_LEGACY));
        }

        // The listener routes row actions: check toggles status, click highlights, delete asks for
        // confirmation, and update type opens a picker.
        mFenceAdapter = new SelfLocationAdapter(mList, new SelfLocationAdapter.OnSelfLocationActionListener() {
            @Override
            public void onCheck(SelfLocationEntity entity, boolean isCheck) {
                callUpdateParentRegionStatus(FenceActivity.this, entity, isCheck);
            }

            @Override
            public void onClick(SelfLocationEntity entity, int position) {
                // Exactly one row ends up with isclick true, the tapped position, and the full
                // redraw below repaints the highlight.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isclick = (i == position);
                }
                // Each position pair is stored longitude first at index 0 and latitude at index 1.
                for (List<Double> latlng : entity.positions) {
                    Logger.logObject("XXXXXXXXXXX",latlng);
                    double latitude = latlng.get(1);
                    double longitude = latlng.get(0);
                }

                int size = entity.positions.size();
                size = entity.positions.size();
                mFenceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete(SelfLocationEntity entity, int position) {
                // Only the confirm button deletes; cancel is given a null action and just closes
                // the dialog.
                new CommonDialog(FenceActivity.this).setTitle(getString(R.string.str_tip))
                        .setMessage(getString(R.string.msg_you_are_deleting_this_fence_confirm))
                        .showClose()
                        .setDoubleButton(getString(R.string.str_confirm_2), () -> {
                            callDeleteParentRegion(FenceActivity.this, entity);
                        }, getString(R.string.str_cancel), null)
                        .show();

            }

            @Override
            public void onUpdateType(SelfLocationEntity selfLocationEntity) {
                // The order of this list sets the picker positions: index 0 is the safe area and
                // index 1 the danger area.
                List<String> dataList = new ArrayList<>();
                dataList.add(getString(R.string.str_safe_area));
                dataList.add(getString(R.string.label_danger_area));

                new SelfExecuteTimeDialog(FenceActivity.this).setOnClickListener(new SelfExecuteTimeDialog.OnClickListener() {
                    @Override
                    public void onClick(int position, String time) {
                        // Picker position 0 (safe area) sends type 2 and any other position sends
                        // type 1, so choosing the danger area at position 1 sends type 1.
                        int targetType = position == 0 ? 2 : 1;

                        // The entity is changed in place before sending, and marks is given the
                        // same list as positions.
                        selfLocationEntity.type = targetType;
                        selfLocationEntity.marks = selfLocationEntity.positions;
                        updateParentRegion(selfLocationEntity);
                    }
                }).initView(FenceActivity.this, 999).setData(dataList, getString(R.string.action_select_area_type), "").show();

            }
        });

        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(mFenceAdapter);

        // Checking the box hides llData and mView, and unchecking shows them again.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.llData.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                binding.mView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });

        initClickListeners();
    }

    private void initClickListeners() {
        //创建围栏
        binding.tvRegion.setOnClickListener(v -> {
            startActivity(new Intent(this, FenceAddActivity.class));
        });

        // The tip is dismissed for good only when checkBoxAlt is checked; otherwise a dialog asks
        // for it and the panel stays.
        binding.tvSubmit.setOnClickListener(v -> {
            if (!binding.checkBoxAlt.isChecked()) {
                showDialogMain(R.string.tip_please_check_i_know_and_accept);
                return;
            }
            SpUtils.put(this, "nsvAgreenTip", false);
            binding.nsvAgreenTip.setVisibility(View.GONE);
        });

        // Both map buttons pass the same login and access checks and differ only in the ShowType
        // extra, 1 here and 2 for ivTrace.
        binding.ivDanger.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }

            if (!isHasAccess("1012", getString(R.string.tip_vip_expired_cannot_use_location_and_security_invite_friends))) {
                return;
            }
            startActivity(new Intent(this, WebPositionActivity.class).putExtra("ShowType", 1));
        });
        binding.ivTrace.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            if (!isHasAccess("1012", getString(R.string.tip_vip_expired_cannot_use_location_and_security_invite_friends))) {
                return;
            }
            startActivity(new Intent(this, WebPositionActivity.class).putExtra("ShowType", 2));
        });
    }

    /**
     * Replaces mList with the server's region list and switches between the empty text and the
     * list.
     */
    private void getData() {
        try {
            NetServer.getInstance()
                    .getParentRegion()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                                try {
                                    mList.clear();
                                    mList.addAll(list);
                                    // An empty result shows the empty text, hides the list and
                                    // then asks for the kid's position.
                                    if (list == null || list.size() == 0) {
                                        binding.tvEmpty.setVisibility(View.VISIBLE);
                                        binding.mRecyclerView.setVisibility(View.GONE);

                                        //查询孩子位置
                                        getPosition();
                                    } else {
                                        binding.tvEmpty.setVisibility(View.GONE);
                                        binding.mRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    mFenceAdapter.notifyDataSetChanged();

                                } catch (Exception e) {
                                    Logger.logException(e);
                                }

                            }
                            , e -> {
                                // On a failed request the list is emptied and the empty text
                                // shown, the same as an empty reply.
                                mList.clear();
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                                binding.mRecyclerView.setVisibility(View.GONE);
                                getPosition();
                            });
        } catch (Exception e) {
            try {
                Logger.logException(e);
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    /**
     * Requests the current kid's position by kid id; whichever way the request ends, doFinally
     * dismisses any loading dialog.
     */
    private void getPosition() {
        try {
            NetServer.getInstance()
                    .getPosition(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::dismissLoading)
                    .to(RxLife.to(this))
                    .subscribe(location -> {
                    }, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Forwards to the instance method of the given activity; the adapter listener passes
     * FenceActivity.this.
     */
    private void callDeleteParentRegion(FenceActivity activity, SelfLocationEntity entity) {
        activity.deleteParentRegion(entity);
    }

    /**
     * Deletes one region by regionId; doOnSubscribe shows the loading dialog before the request
     * and doFinally closes it after success, error or disposal.
     */
    private void deleteParentRegion(SelfLocationEntity entity) {
        try {
            NetServer.getInstance().deleteParentRegion(entity.regionId)
                    .doOnSubscribe((d) -> showLoading(getString(R.string.tip_deleting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                        // Code 200 shows a toast and reloads the list; any other code shows the
                        // server's message in a dialog.
                        if (response.getCode() == 200) {
                            /*删除围栏成功*/
                            showToastbg(R.string.status_delete_fence_success);
                            getData();
                        } else {
                            showDialogBg(response.getMsg());
                        }
                    }, e -> {
                        showDialogBg(e.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sends the whole changed entity; a code 200 reply reloads the list, any other code or a
     * failure shows a message dialog.
     */
    private void updateParentRegion(SelfLocationEntity entity) {
        try {
            NetServer.getInstance().updateParentRegion(entity)
                    .doOnSubscribe((d) -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                        if (response.getCode() == 200) {
                            showToastbg(R.string.status_modify_success);
                            getData();
                        } else {
                            showDialogBg(response.getMsg());
                        }
                    }, e -> {
                        showDialogBg(e.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void callUpdateParentRegionStatus(FenceActivity activity, SelfLocationEntity entity, boolean isChecked) {
        activity.updateParentRegionStatus(entity, isChecked);
    }

    /**
     * The checked state is inverted into the status sent: checked sends 0 and unchecked sends 1.
     */
    private void updateParentRegionStatus(SelfLocationEntity entity, boolean isChecked) {
        try {
            NetServer.getInstance().updateParentRegionStatus(entity.regionId, isChecked?0:1)
                    .doOnSubscribe((d) -> showLoading(getString(R.string.tip_updating)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe(response -> {
                        // As with delete and update, only code 200 reloads the list, so after a
                        // failure the rows keep the state they had.
                        if (response.getCode() == 200) {
                            showToastbg(R.string.status_update_fence_status_success);
                            getData();
                        } else {
                            showDialogBg(response.getMsg());
                        }
                    }, e -> {
                        showDialogBg(e.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The zone list is loaded on every return, so a zone added in FenceAddActivity shows.
        getData();
    }

    @Override
    public void onDestroy() {
        // binding is cleared after the base class finishes its own teardown.
        super.onDestroy();
        binding = null;
    }

    /**
     * Shows a red dot when the server reports unread region messages.
     */
    private void getRegionNoReadCount() {
        try {
            // Skips the request when not logged in, when the kid id is 0, or when the kid entity
            // or its device info is missing.
            if (!isLogin() || MyApplication.getMyApplication().getKidId() == 0) {
                return;
            }
            if (MyApplication.getMyApplication().getKidInfoEntity() == null || MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null) {
                return;
            }
            NetServer.getInstance()
                    .getRegionNoReadCount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(integer -> {
                        // A count above zero shows the dot and zero hides it; on error the dot is
                        // left as it was.
                        if (integer > 0) {
                            binding.tvRedPoint.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRedPoint.setVisibility(View.GONE);
                        }
                    }, e -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
