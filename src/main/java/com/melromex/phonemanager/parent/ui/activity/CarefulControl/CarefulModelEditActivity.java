/*
 * Lets a parent review and change the apps attached to one control mode for the current kid, or
 * create a new mode, and then save it to the server. onCreate builds a grid adapter over mList,
 * then initData reads the launching Intent. The "type" extra decides which request the submit
 * button sends, while the parsed model's id and name decide which views are shown. After any load,
 * mList holds an "add_app" placeholder at index 0, which the adapter's add tile maps to, so every
 * loop that collects app ids starts at 1. Apps picked in AddAppActivity come back through
 * onActivityResult and replace the list's non-mandatory entries. Each successful save or delete
 * posts a ModelRefreshEvent and closes the screen.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.AppManager.AppManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseColorDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CarefulModelEditBinding;

import app.util.EventTracker;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import event.ModelRefreshEvent;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.AppListAdapter3;

import com.rxjava.rxlife.RxLife;

import app.util.VideoParser;

public class CarefulModelEditActivity extends BaseActivity {

    /**
     * View binding for the edit layout; created in onCreate before any method here touches a view.
     */
    private CarefulModelEditBinding binding;
    /**
     * Mode being edited, parsed from the "model" JSON extra; it stays null when type is 2, which
     * is why the color click handler checks it before reading name or id.
     */
    private CarefulModelEntity carefulModelEntity;
    /**
     * Kid snapshot from the application object. Its parentRole gates every edit action, editKid
     * sends its fields back, and getKidInfoEntity replaces it after a successful edit.
     */
    private KidInfoEntity mKidInfoEntity;
    /**
     * Color string sent with add and edit requests. It starts at this default and is overwritten
     * by the "modeColour" extra for new modes and by ChooseColorDialog picks; it must be in a form
     * Color.parseColor accepts, such as "#323232".
     */
    String modeColour = "#323232";
    /**
     * Backing list handed to the adapter and mutated in place, never reassigned, so the adapter
     * sees every change once notifyDataSetChanged runs.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * Launch mode from the "type" extra: 2 creates a mode, while 0, 1 and -1 make submit call
     * editControlApp, editCarefulModel and editKid; any other value makes submit do nothing.
     */
    private int type = 0;
    /**
     * Request code that onActivityResult matches to recognise the AddAppActivity result.
     */
    private final int SelectRequest = 101;
    private AppListAdapter3 appListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mKidInfoEntity is read before initView and initData because their handlers and branches
        // dereference it; initView must run before initData, which calls notifyDataSetChanged on
        // the adapter that initView creates.
        super.onCreate(savedInstanceState);
        binding = CarefulModelEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMainBar(0, true);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_available_apps);

        setBackButton();
        mKidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        initView();
        initData();
    }

    private void initView() {

        // Five app tiles per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        appListAdapter = new AppListAdapter3(mList) {
        };
        // The add tile is shown and delete badges stay hidden until deleteIcon is tapped.
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        binding.recyclerView.setAdapter(appListAdapter);
        appListAdapter.setOnItemClickListener(position -> {
            // Tapping an app only removes it from the local list; the server is not contacted
            // until submit.
            mList.remove(position);
            appListAdapter.notifyDataSetChanged();
        });
        appListAdapter.setAddAppClickListener(position -> {
            // Only position 0, the placeholder slot, opens the picker.
            if (position == 0) {

                if (mKidInfoEntity.parentRole == 2) {
                    showToast(R.string.tip_guardian_role_no_permission);
                    return;
                }

                ArrayList<String> ids = new ArrayList<>();
                // Passes the ids already in the list to the picker, starting at 1 to skip the
                // placeholder; for example [add_app, id 5, id 9] gives ["5", "9"].
                for (int i = 1; i < mList.size(); i++) {
                    ids.add(String.valueOf(mList.get(i).getMyAppId()));
                }
                Intent intent = new Intent(this, AddAppActivity.class);
                intent.putExtra("from", getString(R.string.action_edit_fine_control_mode));
                intent.putStringArrayListExtra("ids", ids);
                intent.putExtra("kidId", MyApplication.getMyApplication().getKidId());
                intent.putExtra("deviceId", MyApplication.getMyApplication().getKidDeviceId());
                intent.putExtra("needBack", 1);
                intent.putExtra("title", getString(R.string.action_add_app));
                // The picked apps come back through onActivityResult under SelectRequest.
                startActivityForResult(intent, SelectRequest);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, the app-control edit.
        type = intent.getIntExtra("type", 0);
        if (type == 2) {
            setToolbarTitle(R.string.label_new_mode_mode);
            // The default app set loads asynchronously and fills mList when the response arrives,
            // which may be after the color and tip below are set.
            getKidNeedApp();
            modeColour = intent.getStringExtra("modeColour");
            // The cast relies on the view's background being a GradientDrawable; setColor recolors
            // that shape in place.
            GradientDrawable bg = (GradientDrawable) binding.modelColorView.getBackground();
            bg.setColor(Color.parseColor(modeColour));
            binding.modelColorView.setBackground(bg);

            binding.tipText.setText(R.string.tip_please_add_available_apps_for_mode);
        } else {
            binding.modelColorView.setVisibility(View.GONE);
            // Existing modes arrive as JSON; their name is shown but nameEdit is disabled, so
            // edits resend the same name.
            carefulModelEntity = new Gson().fromJson(intent.getStringExtra("model"), CarefulModelEntity.class);

            setToolbarTitle(getString(R.string.str_edit) + carefulModelEntity.name);
            binding.nameEdit.setText(carefulModelEntity.name);
            binding.nameEdit.setEnabled(false);
            // Ids 0, -999 and -1 select special screens and are checked before the name, so they
            // win even if the name also matches a branch below.
            if (carefulModelEntity.id == 0) {
                //edit kid --- show call view
                binding.lockLayout.setVisibility(View.VISIBLE);
                binding.tipText.setVisibility(View.GONE);
                // A screenIsUsephone of 1 ticks the box; on submit editKid sends the box state
                // back as 1 or 0.
                binding.callCheckBox.setChecked(mKidInfoEntity.screenIsUsephone == 1);

            } else if (carefulModelEntity.id == -999) {
                //edit app control --- show delete icon, load controlled apps
                binding.deleteIcon.setVisibility(View.VISIBLE);
                binding.nameEdit.setEnabled(false);
                // The list comes from the server here, not from the model's own controlledAppList.
                getControlModelApp();
                binding.tipText.setText(getString(R.string.carefulmodeledit_act_str_001));
            } else if (carefulModelEntity.id == -1) {
                //show open view
                binding.appLabelText.setText(R.string.action_allow_all_apps);
                binding.openLayout.setVisibility(View.VISIBLE);
                binding.submitButton.setVisibility(View.GONE);
                binding.tipText.setVisibility(View.GONE);
            } else if (getString(R.string.str_study_mode).equals(carefulModelEntity.name)) {
                //edit study model --- can to add app  ,must show delete icon
                binding.tipText.setText(R.string.tip_focus_study_suggest_add_study_app);
                binding.deleteIcon.setVisibility(View.VISIBLE);
                // The list is rebuilt with the placeholder first so index 0 stays the add tile;
                // unlike the next branch, no delete button is shown.
                mList.clear();
                mList.add(new PersonalAppEntity("add_app"));
                mList.addAll(carefulModelEntity.controlledAppList);
                appListAdapter.notifyDataSetChanged();

            } else {
                binding.tipText.setText(R.string.tip_please_add_available_apps_for_mode);
                //edit other model ---  can to add app  ,must show delete icon and delete button
                binding.deleteIcon.setVisibility(View.VISIBLE);
                binding.deleteButton.setVisibility(View.VISIBLE);
                mList.clear();
                mList.add(new PersonalAppEntity("add_app"));
                mList.addAll(carefulModelEntity.controlledAppList);
                appListAdapter.notifyDataSetChanged();
            }
        }

        // Registered for every type; the handlers read type and carefulModelEntity when clicked,
        // not now.
        setupClickListeners();
    }

    private void setupClickListeners() {

        binding.modelColorView.setOnClickListener(v -> {
            // For an existing mode, the color cannot change for the entertainment and other modes
            // or for ids 0, -1 and -999; a new mode has a null entity and always opens the dialog.
            if (carefulModelEntity != null) {
                if (carefulModelEntity.name.equals(getString(R.string.label_entertainment_mode)) || carefulModelEntity.name.equals(getString(R.string.label_other_modes))) {
                    return;
                }
                if (carefulModelEntity.id == 0 || carefulModelEntity.id == -1 || carefulModelEntity.id == -999) {
                    return;
                }
            }
            ChooseColorDialog dialog = new ChooseColorDialog(this);
            dialog.setOnClickListener(new ChooseColorDialog.OnClickListener() {
                @Override
                public void click(String color) {
                    // The pick is stored so the next add or edit request sends it.
                    modeColour = color;
                    GradientDrawable bg = (GradientDrawable) binding.modelColorView.getBackground();
                    bg.setColor(Color.parseColor(modeColour));
                    binding.modelColorView.setBackground(bg);
                }
            });

            dialog.show();
        });

        binding.deleteIcon.setOnClickListener(v -> {
            if (mKidInfoEntity.parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            // Switches the adapter into delete mode and swaps deleteIcon for finishText;
            // finishText reverses both.
            appListAdapter.setShowDelete(true);
            appListAdapter.notifyDataSetChanged();
            binding.finishText.setVisibility(View.VISIBLE);
            binding.deleteIcon.setVisibility(View.GONE);
        });

        binding.finishText.setOnClickListener(v -> {
            if (mKidInfoEntity.parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            appListAdapter.setShowDelete(false);
            appListAdapter.notifyDataSetChanged();
            binding.deleteIcon.setVisibility(View.VISIBLE);
            binding.finishText.setVisibility(View.GONE);
        });

        // Opens the app manager without waiting for a result.
        binding.toAppButton.setOnClickListener(v -> startActivity(new Intent(this, AppManagerActivity.class)));

        binding.submitButton.setOnClickListener(v -> {
            if (mKidInfoEntity.parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            // Types 0, 1 and 2 record the same tracking event before saving; type -1 skips
            // tracking and saves only the call setting.
            switch (type) {
                case 0:
                    EventTracker.trackConfirm(this, "确认", "可用应用");
                    editControlApp();
                    break;
                case 1:
                    EventTracker.trackConfirm(this, "确认", "可用应用");
                    editCarefulModel();
                    break;
                case 2:
                    EventTracker.trackConfirm(this, "确认", "可用应用");
                    addCarefulModel();
                    break;
                case -1:  // 编辑孩子
                    editKid(binding.callCheckBox.isChecked() ? 1 : 0);
                    break;
            }
        });

        binding.deleteButton.setOnClickListener(v -> {
            if (mKidInfoEntity.parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            deleteCarefulModel();
        });
    }

    /**
     * Resends the kid's current profile fields unchanged, with only the phone-use flag taken from
     * isUse; on success it refetches the kid instead of finishing, so the screen stays open.
     */
    private void editKid(int isUse) {
        try {
            NetServer.getInstance().editKid(mKidInfoEntity.kidId, mKidInfoEntity.name, mKidInfoEntity.sex, mKidInfoEntity.membership, mKidInfoEntity.birthday, isUse).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        getKidInfoEntity();
                    }, throwable -> {
                        try {
                            // A ParseException's message is shown as is; any other failure gets
                            // the generic retry text. The inner try keeps a failing dialog call
                            // from escaping the callback.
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
            // Catches exceptions thrown while building the request, before any callback runs.
            Logger.logException(e);
        }
    }

    private void getKidInfoEntity() {
        try {
            NetServer.getInstance().getKidDetails(mKidInfoEntity.kidId).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        // Replaces both the local and the app-wide copy so other screens see the
                        // new flag.
                        mKidInfoEntity = data;
                        MyApplication.getMyApplication().setKidInfoEntity(data);
                        showToast(R.string.status_modify_success);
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

    private void getControlModelApp() {
        try {
            // Fetches the kid's controlled apps with the same second argument, 0, that
            // editControlApp saves with, then rebuilds mList as the placeholder followed by the
            // response.
            NetServer.getInstance().getControlAppList(MyApplication.getMyApplication().getKidId(), 0).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        mList.clear();
                        mList.add(new PersonalAppEntity("add_app"));
                        mList.addAll(data);
                        appListAdapter.notifyDataSetChanged();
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

    private void getKidNeedApp() {
        try {
            // Fetches the starting app set for the kid's device and rebuilds mList the same way as
            // getControlModelApp.
            NetServer.getInstance().getKidNeedApp(MyApplication.getMyApplication().getKidDeviceId()).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        mList.clear();
                        mList.add(new PersonalAppEntity("add_app"));
                        mList.addAll(data);
                        appListAdapter.notifyDataSetChanged();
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
     * 编辑特定应用管控
     */
    private void editControlApp() {
        try {
            List<Long> myAppIds = new ArrayList<>();
            // Only apps whose mustUsable is 0 are sent; index 0 and mandatory apps are skipped, so
            // [add_app, A (must 1, id 3), B (must 0, id 7)] sends [7].
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0) {
                    myAppIds.add(mList.get(i).getMyAppId());
                }
            }
            NetServer.getInstance().addControlAppList(MyApplication.getMyApplication().getKidId(), 0, myAppIds).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        saveSuccess();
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
     * 编辑精细管控模式
     */
    private void editCarefulModel() {
        try {
            // An empty name blocks the request; a name of only spaces passes this check.
            if (binding.nameEdit.getText().toString().equals("")) {
                showToast(R.string.tip_please_name_the_mode);
                return;
            }
            List<Long> myAppIds = new ArrayList<>();
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0) {
                    myAppIds.add(mList.get(i).getMyAppId());
                }
            }
            // Uses carefulModelEntity.id, so type 1 needs a "model" extra, which initData parses
            // for every type other than 2.
            NetServer.getInstance().editCarefulControlModel(carefulModelEntity.id, MyApplication.getMyApplication().getKidId(), binding.nameEdit.getText().toString(), modeColour, myAppIds).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        saveSuccess();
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
     * 新增精细管控模式
     */
    private void addCarefulModel() {
        try {
            if (binding.nameEdit.getText().toString().equals("")) {
                showToast(R.string.tip_please_name_the_mode);
                return;
            }
            List<Long> myAppIds = new ArrayList<>();
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getMustUsable() == 0) {
                    myAppIds.add(mList.get(i).getMyAppId());
                }
            }

            // No id is sent; the request carries only name, color, kid and app ids.
            NetServer.getInstance().addCarefulControlModel(binding.nameEdit.getText().toString(), modeColour, MyApplication.getMyApplication().getKidId(), myAppIds).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        saveSuccess();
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

    //删除精细管控模式
    private void deleteCarefulModel() {
        try {
            // Deletes by the current model's id; deleteButton is made visible only in initData's
            // final branch.
            NetServer.getInstance().deleteCarefulControlModel(carefulModelEntity.id).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        saveSuccess();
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

    private void saveSuccess() {
        // The event is posted before finish so subscribers can reload their mode lists; the same
        // toast also follows a delete.
        EventBus.getDefault().post(new ModelRefreshEvent());
        showToast(R.string.str_save_success);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the list untouched.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == SelectRequest) {
                List<String> appPackageName = new ArrayList<>();
                List<PersonalAppEntity> checkList = new ArrayList<>();
                // Keeps apps with mustUsable 1, since the picked set replaces every other entry.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getMustUsable() == 1) {
                        checkList.add(mList.get(i));
                        appPackageName.add(mList.get(i).getPackageName());
                    }
                }
                mList.clear();
                mList.add(new PersonalAppEntity("add_app"));
                mList.addAll(checkList);
                // The selection arrives as a JSON array in the "list" extra and is deduplicated by
                // package name, both against the kept apps and within itself; for example
                // [add_app, A (must 1), B (must 0)] with picks [A, C] becomes [add_app, A, C], and
                // B is dropped because it was not picked again.
                List<PersonalAppEntity> selectList = VideoParser.fromJsonList(data.getStringExtra("list"), PersonalAppEntity[].class);
                for (PersonalAppEntity app : selectList) {
                    if (!appPackageName.contains(app.getPackageName())) {
                        appPackageName.add(app.getPackageName());
                        mList.add(app);
                    }
                }
                appListAdapter.notifyDataSetChanged();
            }
        }
    }

}
