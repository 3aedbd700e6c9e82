/*
 * Shows one family member's phone, identity label and permission role, loaded by the "id" intent
 * extra, and lets the current user edit them or leave or change the family. getData decides which
 * controls are editable or hidden. It compares the viewed member with the logged-in user's
 * parentId and role, using role numbers 0 (creator), 1 (admin) and 2 (guardian). The identity and
 * permission dialogs only change on-screen text. Saving maps that text back to a role number for
 * editMember, and the bottom button's text, set in getData, picks dismiss, remove or exit.
 * pageViewTime, reset in onResume, feeds the duration events sent on back and after dismiss,
 * remove or exit.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ParentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ChoosePermissionDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.DiyIdentityDialog;
import com.melromex.phonemanager.parent.ui.view.SelectIdentityDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * Member detail screen whose view fields are filled by initView and then driven by the server
 * response in getData.
 */
public class MineFamilyDetailsActivity extends BaseActivity {
    private TextView tvPhone;
    private TextView tvPermission;
    private TextView tvIdentity;
    private TextView tvTip;
    private ImageView ivIdentityRight, ivPermissionRight;
    private TextView tvSub;
    private TextView action_right_tv;
    /**
     * Confirmation dialog for the bottom button, created on first click and reused for later
     * clicks.
     */
    private CommonDialog dialog;
    /**
     * Member loaded by getData; editMember, delete, remove and quit read its ids, so it is only
     * set after the details request succeeds.
     */
    private ParentEntity.Parent parent;
    /**
     * Millisecond timestamp of the last onResume, subtracted from the current time to report
     * seconds spent on the page.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and initView must run before
        // initListener attaches listeners to those fields. getData runs last because its callback
        // writes into the views. Any exception is logged and the activity stays open.
        try{
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_family_details);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_member_info);
            setBackButton();
            initView();
            initListener();
            getData();
        }catch(Exception e){
            Logger.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles back itself so the page duration is tracked before closing. Returning true stops the
     * default back handling from also running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Integer division truncates to whole seconds: resumed 95,500 ms earlier gives 95.
            EventTracker.trackPageDuration(this, "成员信息","家庭守护", (System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.str_family_guard));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds every view field used by the listeners and by getData, so it must run after
     * setContentView.
     */
    private void initView() {
        tvPhone = findViewById(R.id.tvPhone);
        tvPermission = findViewById(R.id.tvPermission);
        tvIdentity = findViewById(R.id.tvIdentity);
        tvTip = findViewById(R.id.tvTip);
        ivIdentityRight = findViewById(R.id.ivIdentityRight);
        ivPermissionRight = findViewById(R.id.ivPermissionRight);
        tvSub = findViewById(R.id.tvSub);
        action_right_tv = findViewById(R.id.action_right_tv);
        updateView();
    }

    private void initListener() {
        // Identity can be picked from a preset list or typed through a custom-identity dialog;
        // either way only tvIdentity's text changes until the save button sends it.
        tvIdentity.setOnClickListener(v -> {
            SelectIdentityDialog dialog = new SelectIdentityDialog(this);
            dialog.showM(getString(R.string.str_identity));
            dialog.setOnSelectListener(item -> {
                tvIdentity.setText(item);
            });
            dialog.setOnDiyClickListener(() -> {
                DiyIdentityDialog diyIdentityDialog = new DiyIdentityDialog(this);
                diyIdentityDialog.showM(this);
                diyIdentityDialog.setOnClickListener(data -> {
                    tvIdentity.setText(data);
                });
            });


        });
        // Passes the current permission text to the chooser dialog.
        tvPermission.setOnClickListener(v -> {
            ChoosePermissionDialog dialog = new ChoosePermissionDialog(this);
            dialog.showM(tvPermission.getText().toString());
            // The dialog reports 1 for admin; any other value is shown as guardian. The text set
            // here is what the save handler later maps back to a role number.
            dialog.setOnClickListener(data -> {
                if (data == 1) {
                    tvPermission.setText(R.string.str_admin);
                } else {
                    tvPermission.setText(R.string.label_guardian_person);
                }
            });

        });

        // The bottom button's action is chosen by comparing its displayed text with string
        // resources. That text was set in getData from the two roles.
        tvSub.setOnClickListener(v -> {
            if (dialog == null) {
                dialog = new CommonDialog(this);
            }
            // Title and buttons are set again on every click, so reusing one dialog does not keep
            // the previous action.
            dialog.hideContent();
            String text = tvSub.getText().toString();
            if (getString(R.string.str_dismiss_family).equals(text)) {
                EventTracker.trackEvent(this, "解散家庭",  "成员信息页面");
                dialog.setTitle(getString(R.string.msg_confirm_dismiss_family));
                dialog.setDoubleButton(getString(R.string.action_confirm_dismiss), () -> {
                    delete();
                }, getString(R.string.str_cancel), null);
            } else if (getString(R.string.action_remove_from_family).equals(text)) {
                EventTracker.trackEvent(this, "移出家庭",  "成员信息页面");
                dialog.setTitle(getString(R.string.msg_confirm_remove_from_family));
                dialog.setDoubleButton(getString(R.string.action_confirm_remove), () -> {
                    remove();
                }, getString(R.string.str_cancel), null);
            } else if (getString(R.string.action_exit_family).equals(text)) {
                EventTracker.trackEvent(this, "退出家庭",  "成员信息页面");
                dialog.setTitle(getString(R.string.msg_confirm_exit_family));
                dialog.setDoubleButton(getString(R.string.action_confirm_exit), () -> {
                    quit();
                }, getString(R.string.str_cancel), null);
            }

            dialog.show();
        });
        // Converts the permission text back to a role: guardian text gives 2, admin text gives 1,
        // and anything else, such as the creator label, gives 0.
        action_right_tv.setOnClickListener(v -> {
            EventTracker.trackEvent(this, "保存", "成员信息页面");
            if (tvPermission.getText().toString().equals(getString(R.string.label_guardian_person))) {
                editMember(2);
            }else if (tvPermission.getText().toString().equals(getString(R.string.str_admin))) {
                editMember(1);
            } else {
                editMember(0);
            }
        });
    }


    private void updateView() {

    }

    private void getData() {
        try{
            // Without an "id" extra the request is made with -1.
            NetServer.getInstance().memberDetails(getIntent().getLongExtra("id", -1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                this.parent = data;
                                tvPhone.setText(data.phone);
                                tvIdentity.setText(data.membership);
                                // True when the viewed member is the logged-in user. In that case
                                // the permission row is always locked and the bottom button offers
                                // dismiss for a creator or exit for others.
                                if (data.parentId ==MyApplication.getMyApplication().getUserInfo().getParentId()) {
                                    tvTip.setVisibility(View.VISIBLE);
                                    int parentRole = MyApplication.getMyApplication().getUserInfo().getParentRole();
                                    if (parentRole == 0) {
                                        //我是创建者
                                        tvPermission.setText(R.string.str_creator);
                                        ivPermissionRight.setVisibility(View.GONE);
                                        tvPermission.setEnabled(false);
                                        tvSub.setText(R.string.str_dismiss_family);
                                    } else if (parentRole == 1) {
                                        //我是管理员
                                        tvPermission.setText(R.string.str_admin);
                                        ivPermissionRight.setVisibility(View.GONE);
                                        tvPermission.setEnabled(false);
                                        tvSub.setText(R.string.action_exit_family);
                                    } else if (parentRole == 2) {
                                        //我是普通成员
                                        tvPermission.setText(R.string.label_guardian_person);
                                        ivPermissionRight.setVisibility(View.GONE);
                                        tvPermission.setEnabled(false);
                                        tvSub.setText(R.string.action_exit_family);
                                    }

                                } else {
                                    // Viewing another member: what the user may do depends on the
                                    // user's own role (outer branch) and the viewed member's role
                                    // (inner branch).
                                    tvTip.setVisibility(View.GONE);
                                    int parentRole = MyApplication.getMyApplication().getUserInfo().getParentRole();
                                    if (parentRole == 0) {
                                        //我是创建者
                                        int role = data.parentRole;
                                        // A creator viewing a creator gets a locked permission row
                                        // and a dismiss button. Admins and guardians stay editable
                                        // and can be removed.
                                        if (role == 0) {
                                            tvPermission.setText(R.string.str_creator);
                                            ivPermissionRight.setVisibility(View.GONE);
                                            tvPermission.setEnabled(false);
                                            tvSub.setText(R.string.str_dismiss_family);
                                        } else if (role == 1) {
                                            tvPermission.setText(R.string.str_admin);
                                            tvSub.setText(R.string.action_remove_from_family);
                                        } else if (role == 2) {
                                            tvPermission.setText(R.string.label_guardian_person);
                                            tvSub.setText(R.string.action_remove_from_family);
                                        }

                                    } else if (parentRole == 1) {
                                        //我是管理员
                                        int role = data.parentRole;
                                        // An admin cannot edit or act on the creator: identity and
                                        // permission are locked, and the save and bottom buttons
                                        // are hidden.
                                        if (role == 0) {
                                            tvPermission.setText(R.string.str_creator);
                                            ivIdentityRight.setVisibility(View.GONE);
                                            tvIdentity.setEnabled(false);
                                            ivPermissionRight.setVisibility(View.GONE);
                                            tvPermission.setEnabled(false);
                                            action_right_tv.setVisibility(View.GONE);
                                            tvSub.setVisibility(View.GONE);
                                        } else if (role == 1) {
                                            tvPermission.setText(R.string.str_admin);
                                            tvSub.setText(R.string.action_remove_from_family);
                                        } else if (role == 2) {
                                            tvPermission.setText(R.string.label_guardian_person);
                                            tvSub.setText(R.string.action_remove_from_family);
                                        }

                                    } else if (parentRole == 2) {
                                        //我是普通成员
                                        int role = data.parentRole;
                                        // A guardian viewing anyone else gets a read-only page:
                                        // both rows disabled, and save and bottom buttons hidden,
                                        // whatever the member's role.
                                        if (role == 0) {
                                            tvPermission.setText(R.string.str_creator);
                                            ivPermissionRight.setVisibility(View.GONE);
                                            ivIdentityRight.setVisibility(View.GONE);
                                            tvIdentity.setEnabled(false);
                                            tvPermission.setEnabled(false);
                                            action_right_tv.setVisibility(View.GONE);
                                            tvSub.setVisibility(View.GONE);
                                        } else if (role == 1) {
                                            tvPermission.setText(R.string.str_admin);
                                            ivPermissionRight.setVisibility(View.GONE);
                                            ivIdentityRight.setVisibility(View.GONE);
                                            tvIdentity.setEnabled(false);
                                            tvPermission.setEnabled(false);
                                            action_right_tv.setVisibility(View.GONE);
                                            tvSub.setVisibility(View.GONE);
                                        } else if (role == 2) {
                                            tvPermission.setText(R.string.label_guardian_person);
                                            ivPermissionRight.setVisibility(View.GONE);
                                            ivIdentityRight.setVisibility(View.GONE);
                                            action_right_tv.setVisibility(View.GONE);
                                            tvIdentity.setEnabled(false);
                                            tvPermission.setEnabled(false);
                                            tvSub.setVisibility(View.GONE);
                                        }

                                    }
                                }

                            },
                            error -> {
                                try{
                                    // A ParseException's own message is shown as is. Any other
                                    // failure shows the generic network retry tip.
                                    if (error instanceof ParseException) {
                                        showDialogBg(error.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                }catch(Exception e){
                                    Logger.logException(e);
                                }

                            });
        }catch (Exception e){
            Logger.logException(e);
        }
      }

    /**
     * Saves the edited identity and, except in the self-edit case below, the role computed by the
     * save handler. On success it shows a toast and closes the page; on failure it shows a dialog
     * and the page stays open.
     */
    private void editMember(int role) {
        try{
            // a guardian editing their own entry only changes the identity, no role is sent
            if (MyApplication.getMyApplication().getUserInfo().getParentRole() == 2
                    &&  this.parent.parentId ==MyApplication.getMyApplication().getUserInfo().getParentId()) {
                // The role argument is null, so a guardian's own permission is not submitted even
                // though the save handler computed one.
                NetServer.getInstance().editMember(parent.id,parent.familyFlockId, null, tvIdentity.getText().toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(data -> {
                                    showToast(R.string.str_save_success);
                                    finish();
                                },
                                error -> {
                                    try{
                                        if (error instanceof ParseException) {
                                            showDialogBg(error.getMessage());
                                        } else {
                                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                                        }
                                    }catch(Exception e){
                                        Logger.logException(e);
                                    }
                                });
            } else {
                // Uses the member record id together with the family group id.
                NetServer.getInstance().editMember(parent.id, parent.familyFlockId, role,tvIdentity.getText().toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(data -> {
                                    showToast(R.string.str_save_success);
                                    finish();
                                },
                                error -> {
                                    try{
                                        if (error instanceof ParseException) {
                                            showDialogBg(error.getMessage());
                                        } else {
                                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                                        }
                                    }catch(Exception e){
                                        Logger.logException(e);
                                    }
                                });
            }
        }catch(Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Dismisses the whole family group identified by familyFlockId; reached only from the dismiss
     * confirmation.
     */
    private void delete() {
        try{
            NetServer.getInstance().deleteGroup(parent.familyFlockId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                showToast(R.string.status_dismiss_success);
                                // Reports the page duration with the personal-home label, unlike
                                // the back press and remove paths, which use the family-guard
                                // label.
                                EventTracker.trackPageDuration(this, "成员信息","家庭守护", (System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.label_home_personal));
                                // Calls the application object's finish as well as closing this
                                // activity, as quit does. Remove only closes this activity.
                                MyApplication.getMyApplication().finish();
                                finish();
                            },
                            error -> {
                                try{
                                    if (error instanceof ParseException) {
                                        showDialogBg(error.getMessage());
                                    } else {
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
     * Removes the viewed member from the group using parent.parentId, not parent.id, which is the
     * value editMember sends.
     */
    private void remove() {
        try{
            NetServer.getInstance().removeMember(parent.parentId, parent.familyFlockId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                showToast(R.string.status_remove_success);
                                EventTracker.trackPageDuration(this, "成员信息","家庭守护", (System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.str_family_guard));
                                finish();
                            },
                            error -> {
                                try{
                                    if (error instanceof ParseException) {
                                        showDialogBg(error.getMessage());
                                    } else {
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
     * Leaves the family group as the logged-in user; reached only from the exit confirmation,
     * which getData shows on the user's own entry (admin or guardian) or when the button text is
     * exit.
     */
    private void quit() {
        try{
            NetServer.getInstance().quitGroup(parent.familyFlockId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                // Tracking runs before the toast and the finish calls, so the
                                // duration is measured up to the moment the server confirms the
                                // exit.
                                EventTracker.trackPageDuration(this, "成员信息","家庭守护", (System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.label_home_personal));
                                showToast(R.string.status_exit_success);
                                MyApplication.getMyApplication().finish();
                                finish();
                            },
                            error -> {
                                try{
                                    if (error instanceof ParseException) {
                                        showDialogBg(error.getMessage());
                                    } else {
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
     * Runs on first display and on each return to this page, so duration events measure time since
     * the page last came to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
