/*
 * Screen for adding one call-whitelist contact, or for editing or deleting an existing one. The
 * "databean" intent extra decides the mode. An empty or absent extra gives add mode with the
 * delete link hidden. A JSON CallWhiteEntity gives edit mode, with the fields filled from it and
 * the delete link shown. Submit and the confirmed delete each send one request through NetServer.
 * On response code 200 the screen shows a toast and finishes; any other code shows the server's
 * message and keeps the screen open.
 */
package com.melromex.phonemanager.parent.ui.activity.CallWhiteManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CallWhiteEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class AddCallWhiteActivity extends BaseActivity {

    private TextView tvDelete;
    private EditText etName;
    private EditText etPhone;
    private Button btSubmit;
    private long pageViewTime = 0;

    /**
     * Stays null in add mode and is parsed from the "databean" JSON in edit mode. Its whiteListId
     * decides whether submit updates an entry or creates one.
     */
    CallWhiteEntity mCallWhiteEntity;



    /**
     * Results are observed on the main thread because the handlers touch views. The loading dialog
     * opens on subscribe and closes in doFinally, so it closes after success and after errors.
     * RxLife ties the subscription to this activity's lifecycle.
     */
    private void deleteCallWhiteList(Long id){
        try {
            NetServer.getInstance().deleteCallWhiteList(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting))).doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        if (resp.getCode()==200){
                            showToast(R.string.str_delete_success);
                            // Finishing returns to the list screen, which reloads in its onResume,
                            // so the removed row disappears there.
                            finish();
                        }else{
                            showDialogMain(resp.getMsg());
                        }
                    }, throwable -> {
                        // A failure while showing the error dialog is logged and not rethrown from
                        // the error handler.
                        try {
                            // A ParseException carries a message that is shown as is; any other
                            // throwable gets the generic network-retry text.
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
     * One request serves both create and update, with whiteListId null for a new entry. For
     * example, (null, kid, "Mom", "5551234567") adds an entry, and (42L, kid, ...) rewrites entry
     * 42. The loading, lifecycle and error handling match deleteCallWhiteList.
     */
    private void editCallWhiteList(Long whiteListId,long kindId, String name, String phone){
        try {
            NetServer.getInstance().editCallWhiteList(new CallWhiteEntity(whiteListId,kindId,name,phone))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting))).doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        if (resp.getCode()==200){
                            // The id given to this call, not the response, chooses between the
                            // "added" and "modified" toast.
                            if (whiteListId==null) {
                                showToast(R.string.str_add_success);
                            } else {
                                showToast(R.string.status_modify_success);
                            }
                            finish();


                        }else{
                            showDialogMain(resp.getMsg());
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
     * Binds the views and click handlers, then picks add or edit mode from the intent. It must run
     * after setContentView so that findViewById can find these views.
     */
    private void initView() {
        btSubmit = findViewById(R.id.btSubmit);
        tvDelete = findViewById(R.id.tvDelete);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        tvDelete.setOnClickListener(view -> {
            CommonDialog dialog = new CommonDialog(this);
            // The prompt puts the contact name between two fixed strings. mCallWhiteEntity is
            // non-null here because tvDelete is only visible in edit mode.
            dialog.setMessage(getString(R.string.msg_whether_to)+mCallWhiteEntity.getContactsName()+getString(R.string.msg_remove_phone_from_call_whitelist));
            dialog.setDoubleButton(getString(R.string.str_yes), new CommonDialog.ComfirmBtnOnClickListener() {
                @Override
                public void onClick() {
                    deleteCallWhiteList(mCallWhiteEntity.getWhiteListId());
                }
            }, getString(R.string.str_no), null);
            dialog.show();
        });
        btSubmit.setOnClickListener(view -> {
            String name = etName.getText().toString();
            if(TextUtils.isEmpty(name)){
                showDialogMain(R.string.tip_please_enter_contact_name);
                return;
            }
            String phone = etPhone.getText().toString();
            // The phone must have at least 10 characters and has no upper limit and no digit
            // check. "555123" (6 characters) is rejected, and "5551234567" (10 characters) passes.
            if(TextUtils.isEmpty(phone)||phone.length()<10){
                showDialogMain(getString(R.string.addcallwhite_act_str_001));
                return;
            }
            // The existing id is passed only when editing an entity that has one; otherwise null
            // makes the request a create. The kid id comes from the application-wide
            // MyApplication.
            editCallWhiteList(mCallWhiteEntity != null&&mCallWhiteEntity.getWhiteListId()!=null?mCallWhiteEntity.getWhiteListId():null,MyApplication.getMyApplication().getKidId(),name,phone);

        });

        String databean = getIntent().getStringExtra("databean");
        if(TextUtils.isEmpty(databean)) {
            setToolbarTitle(R.string.action_add_call_whitelist);
            tvDelete.setVisibility(View.GONE);
        }else{
            setToolbarTitle(R.string.action_edit_call_whitelist);
            tvDelete.setVisibility(View.VISIBLE);
            // The edit form is filled from the entity parsed here, and its id is later used for
            // delete and update.
            mCallWhiteEntity = new Gson().fromJson(databean,CallWhiteEntity.class);
            etName.setText(mCallWhiteEntity.getContactsName());
            etPhone.setText(mCallWhiteEntity.getPhone());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_call_white_list_add);
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initView();

        }catch(Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        }catch(Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            pageViewTime = System.currentTimeMillis();
        }catch(Exception e){
            Logger.logException(e);
        }
    }
}
