/*
 * Shows one child's profile and bound-device details and lets the parent edit the name, sex,
 * relationship and birthday, bind or change a device, unbind, repair permissions or delete the
 * child. Each onResume fetches the child record through getData into the entity field, then
 * updateView fills the screen from it. Every edit goes through editKid, which sends the whole
 * record and calls getData again on success so the screen shows the server's values. The click
 * handlers read entity, so they depend on a fetch having finished. The unbind screen needs planId,
 * which getStudyingPlan keeps up to date alongside the details fetch.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.DeviceStatusEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseSexDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.DiyIdentityDialog;
import com.melromex.phonemanager.parent.ui.view.MaintenanceDialog;
import com.melromex.phonemanager.parent.ui.view.SelectIdentityDialog;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ui.binding.ActivityKidDetailsBinding;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class KidDetailsActivity extends BaseActivity {
    /**
     * View binding created in onCreate and set to null in onDestroy, so no view may be touched
     * after destruction.
     */
    private ActivityKidDetailsBinding binding;

    /**
     * Last child record received from the server; null until the first getKidDetails response
     * arrives, and replaced on every refresh.
     */
    private KidInfoEntity entity;

    /**
     * Id of the child's current study plan, or 0 when there is none or the plan's source is
     * "school"; passed to the unbind screen.
     */
    private int planId = 0;

    /**
     * Time of the last onResume in milliseconds, used to compute seconds spent on the page for
     * analytics; for example 95,400 ms elapsed is logged as 95.
     */
    private long pageViewTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged instead of crashing, so later steps in this block
        // are skipped after a failure.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityKidDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            // Registration is needed so kidDeleteEvent is called; onDestroy undoes it.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.str_child_info);
            setBackButton();
            initView();
            initListener();
            MyApplication.getMyApplication().addActivity(KidDetailsActivity.this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 孩子删除事件
     *
     * @param eventMessage 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kidDeleteEvent(EventMessage eventMessage) {
        // Closes this page for any EventMessage delivered on the main thread, not only for delete
        // messages, since the payload is not checked.
        finish();
    }

    private void initListener() {
        //删除孩子
        binding.btnDelete.setOnClickListener(v -> {
            // Ignores taps until getData has stored a record.
            if (entity == null) return;
            // A child can only be deleted with no device bound; otherwise the user is told to
            // unbind first.
            if (entity.deviceId == 0) {
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.msg_confirm_delete_child));
                dialog.hideContent();
                dialog.setDoubleButton(getString(R.string.str_delete), () -> deleteKid(), getString(R.string.str_cancel), () -> {
                });
                dialog.show();
            } else {
                showDialogBg(R.string.tip_please_unbind_child_before_delete);
            }
        });
        //修改出生年月
        binding.tvBirthday.setOnClickListener(v -> {
            // Picking a date sets the text and sends the new birthday, formatted by DateUtils,
            // with the other fields taken unchanged from entity.
            final TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String dateStr = DateUtils.formatDate(date.getTime());
                    binding.tvBirthday.setText(dateStr);
                    editKid(entity.name, entity.sex, entity.membership, binding.tvBirthday.getText().toString());
                }
            });
            // Enables only year, month and day columns; hour, minute and second are hidden.
            boolean[] type = {true, true, true, false, false, false};
            pvTime.setType(type);
            Calendar startDate = Calendar.getInstance();
            // Selectable range runs from 60 years ago up to today.
            startDate.add(Calendar.YEAR, -60);
            Calendar endDate = Calendar.getInstance();
            pvTime.setRangDate(startDate, endDate);
            //默认选中8年前的日期
            final Calendar defaultDate = Calendar.getInstance();
            defaultDate.add(Calendar.YEAR, -8);
            // When a birthday is already shown, it replaces the 8-years-ago default and is parsed
            // as yyyy-MM-dd, the pattern this parse expects for the stored birthday.
            if (!TextUtils.isEmpty(binding.tvBirthday.getText().toString())) {
                defaultDate.setTime(DateUtils.parseDate(binding.tvBirthday.getText().toString(), "yyyy-MM-dd"));
            }
            pvTime.setDate(defaultDate);
            pvTime.build().show();
        });
        //重新绑定
        binding.tvBind.setOnClickListener(v -> {
            if (entity == null) {
                return;
            }
            String bindText = binding.tvBind.getText().toString();
            // The button's current text chooses its role: updateView puts the repair label on it
            // when the device status has an error, and otherwise it means bind or change device.
            if (getString(R.string.label_permission_repair).equals(bindText)) {
                new MaintenanceDialog(KidDetailsActivity.this).setOnClickListener(new MaintenanceDialog.OnClickListener() {
                    @Override
                    public void click() {
                        // Asks the server to run a device check once the user confirms in the
                        // maintenance dialog.
                        devicesOverhaul();
                    }
                }).show();
            } else {
                // Logs the click under a different event name depending on whether a device is
                // already bound.
                if (entity.deviceId == 0) {
                    EventTracker.logClick(this, "绑定码", "孩子信息页面");
                } else {
                    EventTracker.logClick(this, "更换设备", "孩子信息页面");
                }
                // Logs the time on this page in whole seconds since the last onResume before
                // leaving for the bind screen.
                EventTracker.logPageView(KidDetailsActivity.this, "孩子信息", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_child_bind_code));
                final Intent intent = new Intent(this, KidBindActivity.class);
                intent.putExtra("qrCode", entity.qrCode);
                intent.putExtra("account", entity.account);
                intent.putExtra("password", entity.password);
                // isNewBind is true only when no device is bound, so the bind screen knows whether
                // this is a first binding or a device change.
                if (entity.deviceId != 0) {
                    intent.putExtra("isNewBind", false);
                } else {
                    intent.putExtra("isNewBind", true);
                }
                startActivity(intent);
            }
        });
        //编辑名字
        binding.tvName.setOnClickListener(v -> {
            final DiyIdentityDialog diyIdentityDialog = new DiyIdentityDialog(this);
            diyIdentityDialog.showM(this, getString(R.string.str_child_name), getString(R.string.tip_please_enter_child_name), 1);
            // The new name is shown at once; the server's answer then reloads everything through
            // editKid and getData.
            diyIdentityDialog.setOnClickListener(name -> {
                binding.tvName.setText(name);
                editKid(name, entity.sex, entity.membership, entity.birthday);
            });
        });
        //选择性别
        binding.tvSex.setOnClickListener(v -> {
            final ChooseSexDialog chooseSexDialog = new ChooseSexDialog(this);
            chooseSexDialog.showM();
            chooseSexDialog.setOnClickListener(sex -> {
                // Sex is stored as 1 for boy and 0 for girl, matching the check in updateView.
                if (sex == 1) {
                    binding.tvSex.setText(R.string.str_boy);
                    editKid(entity.name, 1, entity.membership, entity.birthday);
                } else {
                    binding.tvSex.setText(R.string.str_girl);
                    editKid(entity.name, 0, entity.membership, entity.birthday);
                }
            });
        });
        //选择成员关系
        binding.tvMembership.setOnClickListener(v -> {
            final SelectIdentityDialog selectIdentityDialog = new SelectIdentityDialog(this);
            selectIdentityDialog.showM(getString(R.string.label_you_are_childs));
            // A preset relationship is sent as the membership string shown in the list.
            selectIdentityDialog.setOnSelectListener(identity -> {
                binding.tvMembership.setText(identity);
                editKid(entity.name, entity.sex, identity, entity.birthday);
            });
            // A custom relationship opens a free-text dialog and sends whatever text is entered.
            selectIdentityDialog.setOnDiyClickListener(() -> {
                final DiyIdentityDialog diyIdentityDialog = new DiyIdentityDialog(this);
                diyIdentityDialog.showM(this);
                diyIdentityDialog.setOnClickListener(diy -> {
                    binding.tvMembership.setText(diy);
                    editKid(entity.name, entity.sex, diy, entity.birthday);
                });
            });
        });
        //设备状态
        binding.layoutDeviceStatus.setOnClickListener(v -> {
            startActivity(new Intent(this, DeviceStatusActivity.class));
        });
        //解绑
        binding.btnUnbind.setOnClickListener(v -> {
            // Passes the device, plan and child ids; planId is 0 when there is no plan or
            // getStudyingPlan has not yet stored one.
            startActivity(new Intent(this, KidUnbindActivity.class)
                    .putExtra("deviceId", entity.deviceId)
                    .putExtra("planId", planId)
                    .putExtra("kidId", entity.kidId));
        });
    }

    private void initView() {
        // Gives the avatar a one-unit border in the app's line color.
        binding.ivAvatar.setBorderWidth(1);
        binding.ivAvatar.setBorderColor(getResources().getColor(R.color.app_color_line));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here means returning from the bind, unbind or status screens shows fresh
        // data.
        getData();
        // Restarts the page timer that the analytics calls in the bind handler and onDestroy
        // measure from.
        pageViewTime = System.currentTimeMillis();
    }

    /**
     * 获取孩子信息
     */
    private void getData() {
        try {
            // Loads the child selected in MyApplication, not one passed in the intent.
            NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(kidInfoEntity -> {
                        entity = kidInfoEntity;
                        updateView();
                    }, throwable -> {
                        try {
                            // A ParseException carries a server message worth showing; other
                            // errors get a generic network message.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
            // Starts in parallel with the details request; the two results are stored
            // independently.
            getStudyingPlan();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 获取在学计划
     */
    private void getStudyingPlan() {
        try {
            NetServer.getInstance().getStudyingPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(studyingPlanEntity -> {
                        // Resets first so a plan that ended since the last refresh does not remain
                        // in planId.
                        planId = 0;
                        // School-sourced plans are treated as no plan; only positive ids from
                        // other sources are kept.
                        if (studyingPlanEntity.getPlanId() > 0 && !"school".equals(studyingPlanEntity.getSource())) {
                            planId = studyingPlanEntity.getPlanId();
                        }
                    }, throwable -> {

                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fills every view from entity and then, using the device info cached in MyApplication, loads
     * the device status.
     */
    private void updateView() {
        binding.tvKidName.setText(entity.name);
        binding.tvName.setText(entity.name);
        binding.tvMembership.setText(entity.membership);
        // Sex 0 shows the girl avatar and label; any other value shows the boy version.
        if (entity.sex == 0) {
            binding.ivAvatar.setImageResource(R.mipmap.icon_girl);
            binding.tvSex.setText(R.string.str_girl);
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.icon_boy);
            binding.tvSex.setText(R.string.str_boy);
        }
        //是否绑定设备
        if (entity.deviceId == 0) {
            //未绑定
            binding.tvBind.setText(R.string.label_bind_code);
            binding.tvDeviceModel.setText(R.string.msg_click_bind_code_to_bind);
            binding.layoutExtra.setVisibility(View.GONE);
            binding.layoutDeviceInfo.setVisibility(View.GONE);
            binding.layoutBindCode.setVisibility(View.VISIBLE);
        } else {
            //已绑定
            binding.tvBind.setText(R.string.action_change_device);
            binding.tvDeviceModel.setText(entity.model);
            binding.layoutExtra.setVisibility(View.GONE);
            binding.layoutDeviceInfo.setVisibility(View.VISIBLE);
            // For a bound device the bind button is hidden here and only reappears if the device
            // status request below finds an error.
            binding.tvBind.setVisibility(View.GONE);
        }
        binding.tvBirthday.setText(entity.birthday);
        // The bind hint is built by inserting the child's name between two string resources.
        binding.tvBindTip.setText(getString(R.string.kiddetails_act_cplx_str_001) + entity.name + getString(R.string.kiddetails_act_cplx_str_002));
        Glide.with(this).load(entity.qrCode).into(binding.ivQrCode);
        if (entity.mac == null) {
            binding.tvMac.setText(R.string.str_none);
        } else {
            binding.tvMac.setText(entity.mac);
        }
        // A null end time shows the none label; otherwise the date part before the first space is
        // shown with a suffix.
        if (entity.vipEndTime == null) {
            binding.tvVipEndTime.setText(R.string.str_none);
        } else {
            binding.tvVipEndTime.setText(entity.vipEndTime.split(" ")[0] + getString(R.string.kiddetails_act_cplx_str_003));
            // Whole years left, using integer division by a 365-day year; for example an end time
            // 40 years ahead gives 40, above 30, so the long-term member label replaces the date,
            // while 30.9 years gives 30 and keeps the date.
            if ((DateUtils.getTimeMillis(entity.vipEndTime) - System.currentTimeMillis()) / (365 * 24 * 60 * 60 * 1000L) > 30) {
                binding.tvVipEndTime.setText(R.string.label_long_term_member);
            }
        }
        if (entity.studyVipEndTime == null) {
            binding.tvStudyVipEndTime.setText(R.string.str_none);
        } else {
            binding.tvStudyVipEndTime.setText(entity.studyVipEndTime.split(" ")[0] + getString(R.string.kiddetails_act_cplx_str_003));
            // An end time at or before now shows the none label instead of a past date.
            if (DateUtils.getTimeMillis(entity.studyVipEndTime) - System.currentTimeMillis() <= 0) {
                binding.tvStudyVipEndTime.setText(R.string.str_none);
            }
        }
        if (entity.selfVipEndTime == null) {
            binding.tvSelfVipEndTime.setText(R.string.str_none);
        } else {
            binding.tvSelfVipEndTime.setText(entity.selfVipEndTime.split(" ")[0] + getString(R.string.kiddetails_act_cplx_str_003));
            // Same rule as above: an expired or current end time shows the none label.
            if (DateUtils.getTimeMillis(entity.selfVipEndTime) - System.currentTimeMillis() <= 0) {
                binding.tvSelfVipEndTime.setText(R.string.str_none);
            }
        }
        //设备状态
        final KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        // Status is only requested when that device info exists and reports isInstalledControlApp
        // as 1; otherwise the status row is hidden.
        if (kidInfoEntity.deviceInfo != null && kidInfoEntity.deviceInfo.isInstalledControlApp == 1) {
            NetServer.getInstance().getDeviceStatus(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(deviceStatus -> {
                        // An empty response means no status to show, so the row is hidden and no
                        // JSON is parsed.
                        if (TextUtils.isEmpty(deviceStatus)) {
                            binding.layoutDeviceStatus.setVisibility(View.GONE);
                            return;
                        } else {
                            binding.layoutDeviceStatus.setVisibility(View.VISIBLE);
                        }
                        // The response is a JSON array of status entries, parsed with Gson into
                        // DeviceStatusEntity objects.
                        final List<DeviceStatusEntity> list = new Gson().fromJson(deviceStatus, new TypeToken<List<DeviceStatusEntity>>() {
                        }.getType());
                        boolean isError = false;
                        for (DeviceStatusEntity deviceStatusEntity : list) {
                            // Any single entry with status 0 marks the whole device as in error.
                            if (deviceStatusEntity.getStatus() == 0) {
                                isError = true;
                            }
                        }
                        // Enterprise devices (isEnterprise 1) never show the error state;
                        // otherwise an error turns the bind button into a red repair button that
                        // the tvBind handler checks by its text.
                        if (isError && kidInfoEntity.deviceInfo.isEnterprise != 1) {//存在异常
                            binding.tvDeviceStatus.setText(R.string.str_error);
                            binding.tvDeviceStatus.setTextColor(getResources().getColor(R.color.text_color_t));
                            binding.tvBind.setTextColor(Color.WHITE);
                            binding.tvBind.setText(R.string.label_permission_repair);
                            binding.tvBind.setVisibility(View.VISIBLE);
                            binding.tvBind.setBackground(getDrawable(R.drawable.button_sub_red_bg));
                        } else {
                            binding.tvBind.setVisibility(View.GONE);
                            binding.tvDeviceStatus.setText(getString(R.string.kiddetails_act_str_001));
                            binding.tvDeviceStatus.setTextColor(getResources().getColor(R.color.colorHelper_square_from_ratio_background));
                        }
                    }, throwable -> {
                        // A failed status request hides the row rather than showing an error
                        // dialog.
                        binding.layoutDeviceStatus.setVisibility(View.GONE);
                    });
            // Default permission tip; it is replaced when the model name contains one of the
            // listed brand strings or the device is enterprise, or by another text when
            // permissionStatus is 2.
            String text = getString(R.string.kiddetails_act_cplx_str_004) + getString(R.string.tip_suggest_brands_huawei_honor_samsung_apple);
            if (kidInfoEntity.deviceInfo.model.contains("HUAWEI") || kidInfoEntity.deviceInfo.model.contains("HONOR") || kidInfoEntity.deviceInfo.model.contains("SAMSUNG") || kidInfoEntity.deviceInfo.model.contains("IOS") || kidInfoEntity.deviceInfo.isEnterprise == 1) {
                text = getString(R.string.kiddetails_act_cplx_str_002);
            } else {
                if (kidInfoEntity.deviceInfo.permissionStatus == 2) {
                    text = getString(R.string.kiddetails_act_cplx_str_005) + getString(R.string.tip_suggest_brands_huawei_honor_samsung_apple);
                }
            }
            // The tip text is rendered as HTML, so the resource strings may contain markup.
            binding.tvPermissionTip.setText(Html.fromHtml(text));
            binding.tvPermissionTip.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDeviceStatus.setVisibility(View.GONE);
        }
    }

    /**
     * 删除孩子
     */
    private void deleteKid() {
        try {
            // Reached only from the delete confirmation, which is offered only when no device is
            // bound.
            NetServer.getInstance().deleteKid(entity.kidId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                        showToast(R.string.str_delete_success);
                        // A sticky delete message is posted so listeners registered after this
                        // point still get it; this activity's own subscriber also finishes it on
                        // this message.
                        EventBus.getDefault().postSticky(new EventMessage("delete"));
                        // Calls finish on MyApplication, where this activity was registered in
                        // onCreate, and then finishes this page itself.
                        MyApplication.getMyApplication().finish();
                        finish();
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

    /**
     * 编辑孩子
     */
    private void editKid(String name, int sex, String membership, String dateStr) {
        try {
            // The server receives the full record with one field changed; screenIsUsephone is
            // always sent back unchanged from entity.
            NetServer.getInstance().editKid(entity.kidId, name, sex, membership, dateStr, entity.screenIsUsephone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        // Refetching replaces the text set optimistically in the click handler
                        // with the server's stored values.
                        getData();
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

    /**
     * 设备维护
     */
    private void devicesOverhaul() {
        try {
            NetServer.getInstance().devicesOverhaul(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                        // Only a response code of 200 counts as success and opens the maintenance
                        // tip screen; any other code shows the server's message.
                        if (response.getCode() == 200) {
                            showToastbg(R.string.status_initiate_detect_success);
                            startActivity(new Intent(this, MaintenanceTipActivity.class));
                        } else {
                            showDialogBg(response.getMsg());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate so EventBus stops delivering to
        // this finished activity.
        EventBus.getDefault().unregister(this);
        // Logs the final time on page in seconds since the last onResume, using the intent's from
        // extra both as the source and as the last argument.
        EventTracker.logPageView(KidDetailsActivity.this, "孩子信息", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getIntent().getStringExtra("from"));
        binding = null;
    }
}
