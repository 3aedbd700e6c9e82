/*
 * Shows the current child's fixed-period screen locks, fetched from NetServer, and lets a parent
 * switch each one on or off, open it for editing, add a new one, or long-press into a multi-select
 * delete mode. screenEntities is the list handed to FixedScreenAdapter. getList refills it on
 * every resume and after each successful toggle or delete. Adapter callbacks check flags on the
 * kid info held by MyApplication before calling toggleScreen. selectedIds collects the ticked ids
 * between the long press and the delete or cancel button.
 */
package com.melromex.phonemanager.parent.ui.fragment.screenlock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FixedScreenEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlActivity;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlAddTimeActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;

import app.util.Logger;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FixedScreenAdapter;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class ScreenLockLoopFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llNoTime)
    LinearLayout llNoTime;
    @BindView(R.id.tvAddTime)
    TextView tvAddTime;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.btnCal)
    TextView btnCal;
    @BindView(R.id.btnDelete)
    TextView btnDelete;

    public View rootView;
    public FixedScreenAdapter adapter;

    /**
     * Only getList fills this list, and its indices match adapter positions, so the callbacks read
     * screenEntities.get(position).
     */
    public List<FixedScreenEntity> screenEntities = new ArrayList<>();
    /**
     * Ids of the rows ticked in delete mode; it is emptied on cancel and after a delete request is
     * sent.
     */
    public List<Long> selectedIds = new ArrayList<>();
    /**
     * Created on first need and reused for both the enable and the close confirmation, each of
     * which resets its content and buttons before showing it.
     */
    public CommonDialog dialog;
    /**
     * The host activity, cast in onViewCreated; toggleScreen reads getActivity() again instead of
     * using this field.
     */
    public ScreenControlActivity controlActivity;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in ScreenControlAddTimeActivity show up once
        // the user returns here.
        getList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sceen_lock_loop, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Binding must come before initRecyclerView uses mRecyclerView. Any exception here,
            // including a failed cast of the host, is logged and skips the rest of the setup.
            ButterKnife.bind(this, view);
            controlActivity=(ScreenControlActivity)getActivity();
            initRecyclerView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void initRecyclerView() {
        // screenEntities is passed as the same object and later refilled in place, never
        // reassigned.
        adapter = new FixedScreenAdapter(screenEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        // The checks run in a fixed order: the school-time policy flag, then parentRole 2 (refused
        // with a toast), then isLorreVexPlan, and only then the switch direction. For example,
        // with isLorreVexPlan 1, a switch in either direction opens the confirm dialog, and its
        // confirm button always sends status 1.
        adapter.setOnSwitchListener((position, isChecked) -> {
            if (MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1) {
                // The early return means no request is sent; only the dialog from PushDialog.showM
                // appears.
                new PushDialog(getContext()).
                        showM(getActivity(),9,-1,null);
                return;
            }

            if(MyApplication.getMyApplication().getKidInfoEntity().parentRole==2){
                showToast("守护员角色没有该权限喔~");
                return;
            }

            if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1) {//自律模式
                if (dialog == null) {
                    dialog = new CommonDialog(getContext());
                }
                dialog.showContent();
                dialog.setMessage("当前正在执行自律模式，开启定时锁屏将关闭自律模式");
                // Cancel calls getList, so the rows are rebuilt from server data rather than left
                // in the switch's local state.
                dialog.setDoubleButton("确认开启", () -> {
                    toggleScreen(screenEntities.get(position).id, 1, screenEntities.get(position));//切换状态
                }, "取消", () -> {
                    getList();
                });
                dialog.show();
            } else {
                if (isChecked) {
                    // Either function code being enabled is enough. Otherwise the 1001 tip is
                    // tried first, and when showFunctionTip returns true the 1020 tip is skipped.
                    // If neither tip may be shown, nothing happens.
                    if (isFunctionEnabled("1001") || isFunctionEnabled("1020")) {
                        toggleScreen(screenEntities.get(position).id, 1, screenEntities.get(position));//切换状态
                    } else if (canShowFunctionTip("1001") || canShowFunctionTip("1020")) {
                        if (showFunctionTip("1001"))return;
                        showFunctionTip("1020");
                    }
                } else {
                    if (dialog == null) {
                        dialog = new CommonDialog(getContext());
                    }
                    // hideContent and setTitle turn the shared dialog into a title-only
                    // confirmation, undoing the showContent call from the enable path.
                    dialog.hideContent();
                    dialog.setTitle("是否确认关闭");
                    dialog.setDoubleButton("关闭", () -> {
                        toggleScreen(screenEntities.get(position).id, 0, screenEntities.get(position));//切换状态
                    }, "取消", () -> {
                        getList();
                    });
                    dialog.show();
                }
            }
        });
        adapter.setOnItemClickListener(position -> {//编辑时间段
            if(MyApplication.getMyApplication().getKidInfoEntity().parentRole==2){
                showToast("守护员角色没有该权限喔~");
                return;
            }
            // Editing passes type 1 plus the entry id, while adding from tvAddTime passes type 0
            // and no id.
            startActivity(new Intent(getContext(), ScreenControlAddTimeActivity.class)
                    .putExtra("type", 1)
                    .putExtra("kidId", MyApplication.getMyApplication().getKidId()).putExtra("id", screenEntities.get(position).id));
        });

        // A long press enters delete mode: the add button is swapped for the cancel/delete bar,
        // and btnDelete starts with the button_cal_bg background because nothing is ticked yet.
        adapter.setOnLongClickListener(() -> {
            tvAddTime.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
            btnDelete.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
        });
        adapter.setOnCheckListener((data, isChecked) -> {
            if (isChecked){
                selectedIds.add(data.id);
            }else {
                // id is a long or Long, since it goes into a List<Long>, so this call resolves to
                // remove(Object) and removes by value, not by index.
                selectedIds.remove(data.id);
            }
            // btnDelete shows button_sub_bg while at least one id is ticked and returns to
            // button_cal_bg when the count drops to zero.
            if (selectedIds.size()!=0){
                btnDelete.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
            }else {
                btnDelete.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
            }
        });
    }

    public boolean hasToken(){
        // TextUtils.isEmpty treats null and an empty string alike, so a missing stored token also
        // counts as absent; each request method then returns without doing anything.
        if (TextUtils.isEmpty(SpUtils.getString("Token"))){
            return false;
        }else {
            return true;
        }
    }

    //获取列表
    public final void getList() {
        try {
            if (!hasToken()){return;}
            // RxLife.to(this) ties the subscription to this fragment's lifecycle, so the
            // subscription is disposed with the fragment.
            NetServer.getInstance().fixedScreensList(MyApplication.getMyApplication().getKidId()).
                    subscribeOn(AndroidSchedulers.mainThread()).
                    to(RxLife.to(this)).subscribe(list -> {
                        getActivity().runOnUiThread(() -> {
                            // An empty result shows the placeholder, hides the list, and also
                            // leaves delete mode by restoring tvAddTime and hiding llDelete.
                            if (list.size() == 0) {
                                llNoTime.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                tvAddTime.setVisibility(View.VISIBLE);
                                llDelete.setVisibility(View.GONE);
                            } else {
                                llNoTime.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // Clearing and refilling in place keeps the list object the
                                // adapter was given, so notifyDataSetChanged redraws the new rows.
                                screenEntities.clear();
                                screenEntities.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }, throwable -> {
                        try {
                            // A ParseException's message is shown as it is; any other failure
                            // shows a generic network error text. The inner try keeps a failure
                            // while showing the toast from escaping.
                            if (throwable instanceof ParseException) {
                                showErrorToast(throwable.getMessage());
                            } else {
                                showErrorToast("网络异常，请稍后再试");
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    //切换设置
    public final void toggleScreen(long id, int status, FixedScreenEntity screenEntity) {
        try {
            if (!hasToken()){return;}
            NetServer.getInstance().ocFixedScreens(id, MyApplication.getMyApplication().getKidId(), status).
                    subscribeOn(AndroidSchedulers.mainThread()).
                    to(RxLife.to(this)).subscribe(openControlEntity -> {
                        // Reads the host activity again when the response arrives rather than
                        // using the field; both status values lead to the same reload and
                        // showPolicyDialog call.
                        ScreenControlActivity controlActivity=((ScreenControlActivity)getActivity());
                        controlActivity.runOnUiThread(() -> {
                            if(status==1){
                                getList();
                                controlActivity.showPolicyDialog();
                            }else {
                                getList();
                                controlActivity.showPolicyDialog();
                            }
                        });
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showErrorToast(throwable.getMessage());
                            } else {
                                showErrorToast("网络异常，请稍后再试");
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
     * 删除定时锁屏
     */
    public final void deleteScreens(List<Long> fixedScreenIds) {
        try {
            if (!hasToken()){return;}
            // The caller passes a copy of selectedIds and clears the list, so no ids stay ticked
            // for the next delete.
            NetServer.getInstance().deleteFixedScreens(MyApplication.getMyApplication().getKidId(), fixedScreenIds).
                    subscribeOn(AndroidSchedulers.mainThread()).
                    to(RxLife.to(this)).subscribe(s -> {
                        // A successful delete shows a confirmation toast and then reloads the
                        // list.
                        getActivity().runOnUiThread(() -> {
                            showToast("已删除");
                            getList();
                        });
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showErrorToast(throwable.getMessage());
                            } else {
                                showErrorToast("网络异常，请稍后再试");
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @OnClick({R.id.tvAddTime, R.id.btnCal, R.id.btnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddTime://添加时间段
                // Uses the same function-code gate as enabling a switch: either code opens the add
                // screen, and otherwise at most one tip is shown.
                if (isFunctionEnabled("1001") || isFunctionEnabled("1020")) {
                    startActivity(new Intent(getContext(), ScreenControlAddTimeActivity.class)
                            .putExtra("type", 0)
                            .putExtra("kidId", MyApplication.getMyApplication().getKidId()));
                } else if (canShowFunctionTip("1001") || canShowFunctionTip("1020")) {
                    if (showFunctionTip("1001"))return;
                    showFunctionTip("1020");
                }
                break;
            case R.id.btnCal://取消
                // Cancel leaves delete mode and redraws the rows so the checkboxes disappear.
                // selectedIds is emptied.
                selectedIds.clear();
                tvAddTime.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
                adapter.setDeleteMode(false);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnDelete://删除
                // Delete mode is left before the empty check, so pressing delete with nothing
                // ticked still closes the bar and then only shows a toast.
                tvAddTime.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
                adapter.setDeleteMode(false);
                if (selectedIds.size()==0){
                    showToast("未选择时间段");
                    return;
                }
                deleteScreens(new ArrayList<>(selectedIds));
                selectedIds.clear();
                break;
        }

    }
}
