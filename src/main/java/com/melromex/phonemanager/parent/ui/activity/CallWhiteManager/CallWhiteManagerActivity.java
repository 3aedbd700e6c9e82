/*
 * Screen listing the call-whitelist entries for the current kid, with a button that turns the
 * whitelist on or off. getData fills the shared mList, from a bundled demo JSON asset when logged
 * out or from the server when logged in, and initData refreshes the adapter and the empty label
 * from it. Tapping a row or the header action opens AddCallWhiteActivity, and onResume reloads the
 * list when the user comes back. openCloseWhiteBlack sends the on/off status, caches it in the kid
 * info entity, flips the button and can show UpdatePolicyDialog. A "succeeded" StatusEvent
 * received through EventBus closes that dialog and reloads the list.
 */
package com.melromex.phonemanager.parent.ui.activity.CallWhiteManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CallWhiteEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.CallWhiteAdapter;

import com.rxjava.rxlife.RxLife;

//通话白名单列表
public class CallWhiteManagerActivity extends BaseActivity {
    private SmartRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    private CallWhiteAdapter mCallWhiteAdapter;
    /**
     * The adapter holds this same list object, so initData changes it in place instead of
     * replacing it.
     */
    private List<CallWhiteEntity> mList  = new ArrayList<>();

    private TextView title;
    private TextView tvEmpty;
    private Button btStart;
    private CommonDialog commonDialog;
    private void getData(){
        try {
            if (!isLogin()) {
                // When logged out, entries come from the bundled demo asset and no request is
                // made.
                String data = FileUtils2.readAsset("temp/demo_call_white_list.json");
                initData(new Gson().fromJson(data,new TypeToken<List<CallWhiteEntity>>(){}.getType()));
                return;
            }
            NetServer.getInstance().getCallWhiteList(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity->{
                        initData(entity);
                        // A server list that comes back empty turns the whitelist off with no
                        // dialog. openCloseWhiteBlack returns early when the cached status is
                        // already 0, so later reloads do not repeat the request.
                        if (mList.size()==0){
                            openCloseWhiteBlack(0, false);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            }else{
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        }catch(Exception e){
                            Logger.logException(e);
                        }
                    });
        }catch(Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Clears and refills mList, notifies the adapter, and shows tvEmpty only for zero entries.
     * mCallWhiteAdapter must exist already, which holds because initView runs before getData in
     * onCreate.
     */
    private void initData(List<CallWhiteEntity> entityList){
        mList.clear();
        mList.addAll(entityList);
        mCallWhiteAdapter.notifyDataSetChanged();
        if (mList.size()==0) {
            tvEmpty.setVisibility(View.VISIBLE);
        }else{
            tvEmpty.setVisibility(View.GONE);
        }
    }


    private void initView() {
        title = findViewById(R.id.title);
        tvEmpty = findViewById(R.id.tvEmpty);
        title.setOnClickListener(view -> {

            TipDialog tipDialog = new TipDialog(this);
            tipDialog.showM(getString(R.string.call_white_manager_dialog_title),getString(R.string.call_white_manager_dialog_msg),getString(R.string.call_white_manager_dialog_tip),false);

            // The preference "CallWhiteManagerDialogStatus" is written only when the dialog
            // reports true; nothing is written for false.
            tipDialog.setOnClickListener(option -> {
                if(option){
                    SpUtils.put(CallWhiteManagerActivity.this,"CallWhiteManagerDialogStatus",true);
                }
            });
        });
        btStart = findViewById(R.id.btStart);
        findViewById(R.id.action_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding requires login through isLoginDialog. The intent carries no "databean"
                // extra, so the editor opens in add mode.
                if (!isLoginDialog()) return;
                Intent intent = new Intent(CallWhiteManagerActivity.this, AddCallWhiteActivity.class);
                startActivity(intent);
            }
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        //初始化SmartRefreshLayout
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The whole list arrives in one call, so there is no paging and only pull-to-refresh is
        // enabled.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            // The refresh animation stops after a fixed 500 ms delay, whether or not the request
            // has finished.
            mRefreshLayout.finishRefresh(500);
        });
        updateView();
        if (!isLogin()) {
            // For a logged-out user this replaces the label that updateView set.
            btStart.setText(R.string.tip_please_login);
        }
    }

    private UpdatePolicyDialog updatePolicyDialog;
    /**
     * openStatus is 1 for on and 0 for off. The method returns without a request when the cached
     * openCallWhite already equals it. isShowDialog is passed to showLoading and also decides
     * whether the policy dialog appears after success.
     */
    private void openCloseWhiteBlack(int openStatus,boolean isShowDialog){
        try {
            if (MyApplication.getMyApplication().getKidInfoEntity().openCallWhite==openStatus){
                return;
            }
            NetServer.getInstance().openCloseWhiteBlack(MyApplication.getMyApplication().getKidId(),0,openStatus)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_executing),isShowDialog)).doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        // Only code 200 counts as success, as in the add screen. Any other code
                        // shows the server's message and leaves the cached state and button as
                        // they were.
                        if (resp.getCode()!=200){
                            showDialogMain(resp.getMsg());
                            return;
                        }
                        // Updating the cache makes later calls with the same status return early.
                        MyApplication.getMyApplication().getKidInfoEntity().openCallWhite = openStatus;
                        // The new button state comes from the current label, not from openStatus.
                        // A label containing the "close" text switches to the enable label, and
                        // any other label switches to the close label.
                        if(btStart.getText().toString().contains(getString(R.string.str_close))){
                            btStart.setText(R.string.action_enable_call_whitelist);
                            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg,null));
                            if (isShowDialog) {
                                if(updatePolicyDialog==null){
                                    updatePolicyDialog = new UpdatePolicyDialog(this);
                                }
                                // The dialog is shown at stage 0, and the finish listener then
                                // shows stage 1. The second argument is 0 in this branch and 1 in
                                // the other branch.
                                updatePolicyDialog.showM(0,0);
                                updatePolicyDialog.setOnFinishListener(()->{
                                    if(updatePolicyDialog==null){
                                        updatePolicyDialog = new UpdatePolicyDialog(this);
                                    }
                                    updatePolicyDialog.showM(1,0);
                                });
                            }
                        }else{
                            btStart.setText(R.string.action_close_call_whitelist);
                            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg,null));
                            if (isShowDialog) {
                                if(updatePolicyDialog==null){
                                    updatePolicyDialog = new UpdatePolicyDialog(this);
                                }
                                updatePolicyDialog.showM(0,1);
                                updatePolicyDialog.setOnFinishListener(()->{
                                    if(updatePolicyDialog==null){
                                        updatePolicyDialog = new UpdatePolicyDialog(this);
                                    }
                                    updatePolicyDialog.showM(1,1);
                                });
                            }
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            }else{
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        }catch(Exception e){
                            Logger.logException(e);
                        }
                    });
        }catch(Exception e){
            Logger.logException(e);
        }
    }
    private void updateView(){
        // A row tap sends that entity as JSON under "databean", the key AddCallWhiteActivity reads
        // to enter edit mode.
        mCallWhiteAdapter = new CallWhiteAdapter(mList,(int position,CallWhiteEntity callWhiteEntity)->{

            if (!isLoginDialog()) return;
            Intent intent = new Intent(this, AddCallWhiteActivity.class);
            intent.putExtra("databean",new Gson().toJson(callWhiteEntity));
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCallWhiteAdapter);
        btStart.setOnClickListener((View v)->{
            if (!isLoginDialog()) return;
            // The whitelist cannot be toggled while the list is empty.
            if (mList.size()==0){
                showDialogMain(R.string.tip_please_add_call_list_first);
                return;
            }
            if (isHasAccess("1009",getString(R.string.tip_vip_expired_cannot_use_call_whitelist_invite_friends))) {
                // A label containing the "open" text sends 1 (turn on); any other label sends 0.
                if (btStart.getText().toString().contains(getString(R.string.action_open))) {
                    openCloseWhiteBlack(1, true);
                } else {
                    openCloseWhiteBlack(0, true);
                }
            }
        });
        // The starting button state follows the cached openCallWhite. If the whitelist is on but
        // isHasAccess("1009", "") returns false, the whitelist is turned off with no dialog.
        if (MyApplication.getMyApplication().getKidInfoEntity().openCallWhite==1) {
            btStart.setText(R.string.action_close_call_whitelist);
            btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg,null));
            if (!isHasAccess("1009","")) {
                openCloseWhiteBlack(0, false);
            }
        }else{
            btStart.setText(R.string.action_enable_call_whitelist);
            btStart.setBackground(getResources().getDrawable(R.drawable.button_sub_bg,null));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_call_white_manager);
            // This registration is paired with the unregister in onDestroy; until then updateEvent
            // receives StatusEvents.
            EventBus.getDefault().register(this);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_call_white_manage);
            setBackButton();
            initView();
            getData();

            // showDemoView runs after the first getData call.
            showDemoView();
        }catch(Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            // cancelDownTime is called only when a policy dialog was created, because the field
            // stays null until the first toggle that shows one.
            if(updatePolicyDialog!=null){
                updatePolicyDialog.cancelDownTime();
            }
        }catch(Exception e){
            Logger.logException(e);
        }
    }


    @Override
    public void onResume() {
        try {
            super.onResume();
            // Reloading here shows the adds, edits and deletes made in AddCallWhiteActivity when
            // this screen comes back to the front.
            getData();
        }catch(Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Runs on the main thread. It acts only on status "succeeded" while the policy dialog is
     * showing: it shows a toast, dismisses the dialog, stops its countdown and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        if(event.getStatus().equals("succeeded")){
            if(updatePolicyDialog.isShowing()){
                showToast(R.string.status_operation_success);
                updatePolicyDialog.dismiss();
                updatePolicyDialog.cancelDownTime();
                getData();
            }
        }
    }
}
