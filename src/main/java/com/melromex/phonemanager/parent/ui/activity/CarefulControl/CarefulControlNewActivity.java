/*
 * Shows a child's weekly time-segment schedule and a grid of controlled apps, and switches this
 * control on or off on the server. Every onResume calls getData: when logged out it fills the week
 * list from a bundled asset JSON, otherwise it fetches the app list and the weekly policy, padding
 * each of the seven days to a full 00:00–24:00 timeline with -999 gap segments. On the first empty
 * policy response it posts a default schedule through editCareful, which then reloads. The start
 * button's label decides whether a tap opens or closes the control; ocCareful flips that label,
 * the cached controlled type and a progress dialog, which a "succeeded" StatusEvent from EventBus
 * dismisses. The adapters hold carefulList and mList by reference, so both lists are only cleared
 * and refilled in place.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulControlListV5Entity;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.FamilyPolicySegmentWeekReq;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PlayActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.adapter.AppListAdapter3;
import app.adapter.CarefulWeekAdapter;
import app.ui.binding.CarefulControlBinding;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class CarefulControlNewActivity extends BaseActivity  {
  /**
   * Inflated in onCreate before initView and initListener run, since both read views from it.
   */
  private CarefulControlBinding binding ;
  /**
   * Backs CarefulWeekAdapter and is serialized whole into the time editor's intent, so it is
   * refilled in place rather than reassigned; getData keeps it ordered by week 1 to 7.
   */
  private List<CarefulControlListV5Entity> carefulList = new ArrayList<>() ;
  CarefulWeekAdapter mCarefulWeekTimeAdapter ;
  private CommonDialog commonDialog;
  /**
   * Grid contents: at most nine apps from mAppList plus one trailing "more_app" entry.
   */
  private List<PersonalAppEntity> mList = new ArrayList<>() ;
  /**
   * Full server app list; its ids, not the trimmed grid, are sent to AddAppActivity as the current
   * selection.
   */
  private List<PersonalAppEntity> mAppList = new ArrayList<>() ;
  private AppListAdapter3 appListAdapter ;
  /**
   * Created lazily on the first successful ocCareful and reused; its countdown is cancelled in
   * onDestroy and on a "succeeded" status event.
   */
  private  UpdatePolicyDialog updatePolicyDialog ;

  /**
   * Reset on every onResume, so the duration reported in onDestroy counts only from the last
   * resume.
   */
  private long  pageViewTime = 0 ;
  /**
   * Stays -1 in this class and is only forwarded to CarefulControlTimeActivity.
   */
  private int doingNow = -1;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters: the binding must exist before initView, and initView ends in updateView,
    // which can already call ocCareful. The schedule itself is loaded in onResume, not here.
    super.onCreate(savedInstanceState);
    initMainBar(0 , true);
    binding = CarefulControlBinding.inflate(getLayoutInflater()) ;
    setContentView(binding.getRoot());
    setRootViewFitsSystemWindows(CarefulControlNewActivity.this);
    EventBus.getDefault().register(this);
    setToolbarTitle(R.string.label_fine_control);
    setBackButton();
    initView();
    initListener();
    showDemoView();
  }

  /**
   * Fetches the kid's apps for control type 0 and rebuilds the grid; called from getData only when
   * logged in.
   */
  private void getControlModelApp() {
    try {
      NetServer.getInstance().getControlAppList(MyApplication.getMyApplication().getKidId(), 0)
              .observeOn(AndroidSchedulers.mainThread())
              .to(RxLife.<List<PersonalAppEntity>>to(this))
              .subscribe(new Consumer<List<PersonalAppEntity>>() {
                @Override
                public void accept(List<PersonalAppEntity> entities) {
                  mAppList.clear();
                  mAppList.addAll(entities);
                  mList.clear();
                  // Example: 12 apps give the first nine plus the "more_app" entry, ten cells or
                  // two rows of five; 3 apps give four cells.
                  if(mAppList.size()>9) {
                    mList.addAll(mAppList.subList(0,9));
                  }else {
                    mList.addAll(mAppList);
                  }
                  // Appended after the apps on every success, so it stays the last cell even when
                  // the server returns no apps.
                  PersonalAppEntity personalAppEntity = new PersonalAppEntity("more_app");
                  mList.add(personalAppEntity);
                  appListAdapter.notifyDataSetChanged();

                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                  try {
                    // A ParseException carries a message meant for display; any other failure gets
                    // the generic retry message. Anything thrown while showing the dialog is
                    // logged instead of propagating.
                    if (throwable instanceof ParseException) {
                      showDialogBg(throwable.getMessage());
                    } else {
                      showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                  } catch (Exception e) {
                    Logger.logException(e);
                  }
                }
              });
    }catch (Exception e) {
      Logger.logException(e);
    }
  }

  private void initView() {
    // Five columns per row, which matches the ten-cell maximum above.
    binding.appRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
    appListAdapter = new AppListAdapter3(mList) {
    };
    appListAdapter.setShowAdd(true);
    appListAdapter.setShowDelete(false);
    binding.appRecyclerView.setAdapter(appListAdapter);
    binding.appRecyclerView.setNestedScrollingEnabled(false);
    appListAdapter.setAddAppClickListener(new AppListAdapter3.OnAppAddListener() {
      @Override
      public void add(int position) {
        // Uses mAppList so apps beyond the nine visible ones are reported as already selected.
        ArrayList<String> apps = new ArrayList<>();
        for(int i = 0 ;i<mAppList.size() ;i++ ) {
          apps.add(String.valueOf(mAppList.get(i).getMyAppId()));
        }
        Intent intent = new Intent(getApplicationContext(), AddAppActivity.class);
        intent.putExtra("from", getString(R.string.label_flexible_control));
        intent.putStringArrayListExtra("ids", apps);
        intent .putExtra("kidId" ,  MyApplication.getMyApplication().getKidId());
        intent. putExtra("ControlType" , 0)  ;
        intent. putExtra("deviceId" , MyApplication.getMyApplication().getKidDeviceId())  ;
        intent.putExtra("title", getString(R.string.action_set_available_apps));
        // On return, onResume calls getData, which refetches the app list.
        startActivityForResult(intent, 100);
      }
    });

    // currentWeekPosition indexes carefulList, which getData fills for weeks 1 to 7 in order, so
    // position 0 is week 1; the week number sent is read from the entity at that position.
    mCarefulWeekTimeAdapter = new CarefulWeekAdapter(carefulList , new CarefulWeekAdapter.OnWeekClickListener() {
      @Override
      public void onWeekClick(CarefulControlListV5Entity entity, int currentWeekPosition) {
        final Intent intent = new Intent(getApplicationContext()  ,  CarefulControlTimeActivity.class)  ;
        intent.putExtra("type" , 1) ;
        // The editor receives every day's segments, including the -999 gap fillers added by
        // getData.
        intent.putExtra("allDataList" , new Gson().toJson(carefulList)) ;
        intent.putExtra("week" , carefulList.get(currentWeekPosition).getWeek()) ;
        intent.putExtra("doingNow" ,  doingNow) ;
        startActivity(intent);
      }
    }) ;

    // Nested scrolling is off, so the week list scrolls with the page instead of on its own.
    binding.recyclerView.setNestedScrollingEnabled(false);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    binding.recyclerView.setAdapter(mCarefulWeekTimeAdapter);
    // Sets the button from the cached controlled type before any network data arrives.
    updateView();
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Paired with the register call in onCreate.
    EventBus.getDefault().unregister(this);
    // Duration in whole seconds, for example 45,500 ms since the last resume reports 45.
    EventTracker.trackPageDuration(this, "弹性管控", "首页",
            (System.currentTimeMillis() - pageViewTime) / 1000 , getString(R.string.str_home));
    if(updatePolicyDialog != null) {
      updatePolicyDialog.cancelDownTime();
    }
  }
  /**
   * Builds the default schedule for weeks 1 to 7 and posts it. Every day gets 00:00–07:00 and
   * 22:00–24:00 segments with mode id 0 and one segment with mode id -1: 20:00–22:00 on weeks 1–5,
   * 12:00–22:00 on week 6, 12:00–16:00 on week 7. Gaps such as 07:00–20:00 are not sent; getData
   * fills them with -999 segments on display.
   */
  private void editCareful() {
    try {
      List<FamilyPolicySegmentWeekReq> lists =  new ArrayList<>() ;
      // i runs from 1 through 7 inclusive, one request entry per week.
      for (int i = 1 ;i< 8 ;i++) {
        FamilyPolicySegmentWeekReq familyPolicySegmentWeekReq = new FamilyPolicySegmentWeekReq() ;
        familyPolicySegmentWeekReq.setWeek(i);
        List<SegmentEntity> familyPolicySegmentList =  new ArrayList<>() ;
        if(i<6) {
          SegmentEntity segmentEntity = new SegmentEntity(0L, getString(
                  R.string.label_sleep_mode), "00:00", "07:00") ;
          familyPolicySegmentList.add(segmentEntity);

          SegmentEntity segmentEntity1 = new SegmentEntity(-1L, getString(
                  R.string.str_open_mode), "20:00", "22:00") ;
          familyPolicySegmentList.add(segmentEntity1);

          SegmentEntity segmentEntity2 = new SegmentEntity(0L, getString(
                  R.string.label_sleep_mode), "22:00", "24:00") ;
          familyPolicySegmentList.add(segmentEntity2);
        }else if(i==6) {
          SegmentEntity segmentEntity = new SegmentEntity(0L, getString(
                  R.string.label_sleep_mode), "00:00", "07:00") ;
          familyPolicySegmentList.add(segmentEntity);

          SegmentEntity segmentEntity1 = new SegmentEntity(-1L, getString(
                  R.string.str_open_mode), "12:00", "22:00") ;
          familyPolicySegmentList.add(segmentEntity1);

          SegmentEntity segmentEntity2 = new SegmentEntity(0L, getString(
                  R.string.label_sleep_mode), "22:00", "24:00") ;
          familyPolicySegmentList.add(segmentEntity2);
        }else {
          SegmentEntity segmentEntity = new SegmentEntity(0L, getString(
                  R.string.label_sleep_mode), "00:00", "07:00") ;
          familyPolicySegmentList.add(segmentEntity);

          SegmentEntity segmentEntity1 = new SegmentEntity(-1L, getString(
                  R.string.str_open_mode), "12:00", "16:00") ;
          familyPolicySegmentList.add(segmentEntity1);

          SegmentEntity segmentEntity2 = new SegmentEntity(0L, getString(
                  R.string.label_sleep_mode), "22:00", "24:00") ;
          familyPolicySegmentList.add(segmentEntity2);
        }
        familyPolicySegmentWeekReq.setFamilyPolicySegmentList(familyPolicySegmentList);
        lists.add(familyPolicySegmentWeekReq) ;
      }
      NetServer.getInstance().editCareful(MyApplication.getMyApplication().getKidId(),lists)
              .observeOn(AndroidSchedulers.mainThread())
              .to(RxLife.<String>to(this))
              .subscribe(new Consumer<String>() {
                @Override
                public void accept(String resp) {
                  // Reloads after the post; the server should now return segments, and the
                  // "editCareful" flag is already false, so this branch does not run again.
                  getData() ;
                }
              }, new Consumer<Throwable>() {
                // Failures are ignored; because getData cleared the flag before calling, the
                // default schedule is not posted again on later resumes.
                @Override
                public void accept(Throwable throwable) {
                }
              });
    }catch (Exception e) {

    }
  }
  @SuppressLint("ClickableViewAccessibility")
  private void initListener() {
    // The layout does not route these two to onClick itself.
    binding.tvToAddApps.setOnClickListener(this::onClick);
    binding.tvMotifyModel.setOnClickListener(this::onClick);
    // Shows the intro dialog; its video button opens PlayActivity with the intro clip and title.
    binding.titleText.setOnClickListener((view)->{
      TipDialog tipDialog = new TipDialog(this) ;
      tipDialog.onOpenVideo(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(CarefulControlNewActivity.this, PlayActivity.class);
          intent.putExtra("url", "http://downloads.example:18880/apk/carefulcontrol.mp4").putExtra("title",
                  getString(R.string.label_fine_control_intro));
          CarefulControlNewActivity.this.startActivity(intent);
        }
      });
      tipDialog.showCareful();
      tipDialog.showM(getString(R.string.careful_dialog_title),
              getString(R.string.careful_dialog_msg), getString(R.string.careful_dialog_tip), false);
    });
    // The label is the only state this handler checks: text containing the "open now" string takes
    // the open path, anything else the close path. ocCareful and updateView must keep the label in
    // step with the server state.
    binding.startButton.setOnClickListener((view)->{
      // A logged-out user stops here.
      if(!isLoginDialog() ) {
        return;
      }
      if (binding.startButton.getText().toString().contains(
              getString(R.string.str_open_now))) {
        // Feature code "1003" gates opening; the message is what the check reports on denial.
        if (!isHasAccess("1003",
                getString(R.string.tip_vip_expired_cannot_use_fine_control_invite_friends_spaced))) {
          return;
        }
        EventTracker.trackEvent(this, "立刻开启", "精细管控首页");
        // School-time policy takes precedence and shows a push dialog instead of opening.
        if(MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1) {
          PushDialog pushDialog = new PushDialog(CarefulControlNewActivity.this);
          pushDialog.showM(this ,  9 , -1 , null);
          return;
        }
        // Role 2 may neither open nor close this control.
        if(MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
          showToast(R.string.tip_guardian_role_no_permission) ;
          return;
        }
        if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1) {//开启 精细管控需要提示将关闭中的自律模式已关闭
          // The dialog is created once and shared with the flexible-control prompt below.
          if (commonDialog == null) {
            commonDialog = new CommonDialog(CarefulControlNewActivity.this);
          }
          commonDialog.showContent();
          commonDialog.setMessage(
                  getString(R.string.msg_executing_discipline_mode_open_fine_control_will_close));
          commonDialog.setDoubleButton(getString(R.string.str_confirm_open),
                  new CommonDialog.ComfirmBtnOnClickListener() {
                    @Override
                    public void onClick() {// 继续开启精细管控
                      // A second argument of 1 is sent only from this confirmation.
                      ocCareful(1, 1);
                    }
                  }, getString(R.string.str_cancel), null);
          commonDialog.show();
          return;
        }

        // Later checks overwrite earlier ones, but tip_str is only tested for emptiness. Only
        // controlledType 2 produces a confirmation; for example temporaryType 1 alone gives a
        // non-empty tip_str and still opens directly through the else branch.
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        String tip_str = "";
        if (kidInfoEntity.temporaryType == 0) {
          tip_str = getString(R.string.str_temp_lock);
        }
        if (kidInfoEntity.temporaryType == 1) {
          tip_str = getString(R.string.str_one_click_study);
        }
        if (kidInfoEntity.controlledType == 2) {
          tip_str = getString(R.string.label_flexible_control);
        }
        if (kidInfoEntity.isFixedScreen == 1) {
          tip_str = getString(R.string.str_timer_lock);
        }
        if (tip_str.equals("")){
          ocCareful(1, 0);
          return;
        }

        if (commonDialog == null) {
          commonDialog = new CommonDialog(CarefulControlNewActivity.this);
        }
        commonDialog.showContent();
        commonDialog.setTitle(getString(R.string.str_tip));

        if (kidInfoEntity.controlledType == 2){
          commonDialog.setMessage(getString(R.string.msg_opened_flexible_control_need_close_to_open_fine_control_confirm));
          commonDialog.setDoubleButton(getString(R.string.action_close_and_open),
                  new CommonDialog.ComfirmBtnOnClickListener() {
                    @Override
                    public void onClick() {
                      ocCareful(1, 0);
                    }
                  }, getString(R.string.str_cancel), null);
          commonDialog.show();
        }else{
          ocCareful(1, 0);
        }
      } else {
        // Closing skips the login-state, access and policy checks of the open path; only the role
        // check applies.
        EventTracker.trackEvent(this, "关闭", "精细管控首页");
        if(MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
          showToast(R.string.tip_guardian_role_no_permission) ;
          return;
        }
        ocCareful(-1,0);
      }
    });
  }

  /**
   * value is 1 to open and -1 to close; the kid id comes from the launching intent, defaulting to
   * 0 when absent, while the other requests use the application's kid id.
   */
  private void ocCareful(int value , int willOpenOctlModel) {
    try {
      NetServer.getInstance().ocCarefulAndFlexible(getIntent().getLongExtra("kidId", 0), value,willOpenOctlModel)
              .observeOn(AndroidSchedulers.mainThread())
              .to(RxLife.<OpenControlEntity>to(this))
              .subscribe(new Consumer<OpenControlEntity>() {
                @Override
                public void accept(OpenControlEntity openControlEntity) {
                  // The result direction is read from the current label, not from value: a label
                  // containing "close" means the control was on and is now off. updateView's
                  // automatic close relies on this because it sets the close label first.
                  if (binding.startButton.getText().toString().contains(getString(
                          R.string.str_close))) {
                    binding.startButton.setText(R.string.str_open_now);
                    getData() ;
                    binding.startButton.setBackground(getResources()
                            .getDrawable(R.drawable.button_sub_bg, null));
                    // Updates the cached type that updateView reads the next time the screen is
                    // built.
                    MyApplication.getMyApplication().setControlledType(-1) ;
                    if(updatePolicyDialog == null) {
                      updatePolicyDialog = new UpdatePolicyDialog(CarefulControlNewActivity.this);
                    }
                    // Shown with first argument 0, and when it reports finish it is shown again
                    // with 1; the second argument is 0 on this closing path and 1 on the opening
                    // path.
                    updatePolicyDialog.showM(0 ,0);
                    updatePolicyDialog.setOnFinishListener(new UpdatePolicyDialog.OnFinishListener() {
                      @Override
                      public void onFinish() {
                        if(updatePolicyDialog == null) {
                          updatePolicyDialog = new UpdatePolicyDialog(CarefulControlNewActivity.this);
                        }
                        updatePolicyDialog.showM(1 ,0);
                      }
                    });
                  } else {
                    // Analytics event with the server's usage type, usage count and controlled-app
                    // count.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("Um_Key_Functionname",getString(R.string.label_fine_control));
                    params.put("Um_Key_customertype", openControlEntity.useType);
                    params.put("Um_Key_Usenumber", openControlEntity.useCount);
                    params.put("Um_Key_UseParameter", 0);
                    params.put("Um_Key_UserRole", getString(
                            MyApplication.getMyApplication().getUserInfo().getParentRole() == 0 ?
            R.string.str_creator : R.string.str_admin));
                    params.put("Um_Key_APPNum", openControlEntity.controlledAppNum);
                    params.put("Um_Key_UserID",
                            MyApplication.getMyApplication().getUserInfo().getParentId());
                    MobclickAgent.onEventObject(getApplicationContext(),
                            "Um_Event_Uonfunction", params);
                    binding.startButton.setText(R.string.str_close);
                    getData() ;
                    binding.startButton.setBackground(getResources()
                            .getDrawable(R.drawable.delete_btn_bg, null));
                    MyApplication.getMyApplication().setControlledType(1);
                    if(updatePolicyDialog == null) {
                      updatePolicyDialog = new UpdatePolicyDialog(CarefulControlNewActivity.this);
                    }
                    updatePolicyDialog.showM(0 ,1);
                    updatePolicyDialog.setOnFinishListener(new UpdatePolicyDialog.OnFinishListener() {
                      @Override
                      public void onFinish() {
                        if(updatePolicyDialog == null) {
                          updatePolicyDialog = new UpdatePolicyDialog(CarefulControlNewActivity.this);
                        }
                        updatePolicyDialog.showM(1 ,1);
                      }
                    });
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                  try {
                    if (throwable instanceof ParseException) {
                      showDialogBg(throwable.getMessage());
                    } else {
                      showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                  } catch (Exception e) {
                    Logger.logException(e);
                  }
                }
              });
    } catch (Exception e) {
      Logger.logException(e);
    }
  }
  /**
   * Matches the button to the cached type. When the type is 1 but the "1003" access check fails, a
   * non-role-2 user has the control closed on the server automatically; the empty message is what
   * the check receives.
   */
  private void updateView(){
    if (MyApplication.getMyApplication().getControlledType() == 1) {
      binding.startButton.setText(R.string.str_close);
      binding.startButton.setBackground(getResources()
              .getDrawable(R.drawable.delete_btn_bg, null));
      if (!isHasAccess("1003",
              "")) {
        if(MyApplication.getMyApplication().getKidInfoEntity().parentRole != 2) {
          ocCareful(-1, 0);
        }
      }
    } else {
      binding.startButton.setText(R.string.str_open_now);
      binding.startButton.setBackground(getResources()
              .getDrawable(R.drawable.button_sub_bg, null));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    pageViewTime = System.currentTimeMillis() ;
    // Reloads apps and schedule on each resume, so changes made in the editor screens appear on
    // return.
    getData() ;
  }

  public void getData() {
    try {
      // Logged out: the week list comes from the asset file, the button asks for login, and
      // nothing is requested from the network.
      if(!isLogin()) {
        carefulList.clear();
        binding.startButton.setText(R.string.tip_please_login);
        String data = FileUtils2.readAsset("temp/demo_care_home.json") ;
        List<CarefulControlListV5Entity> carefulControlListEntityDemo = new Gson().fromJson(data, new TypeToken<List<CarefulControlListV5Entity>>(){}.getType());
        carefulList.addAll(carefulControlListEntityDemo);
        mCarefulWeekTimeAdapter.notifyDataSetChanged();
        return ;
      }
      // The app request and the policy request run independently; either can finish first.
      getControlModelApp();
      NetServer.getInstance().familyTimePolicyV5(MyApplication.getMyApplication().getKidId() )
              .observeOn(AndroidSchedulers.mainThread())
              .to(RxLife.<List<CarefulControlListV5Entity>>to(this))
              .subscribe(new Consumer<List<CarefulControlListV5Entity>>() {
                @Override
                public void accept(List<CarefulControlListV5Entity> carefulControlListEntities) {
                  carefulList.clear();
                  // Only the first empty response, tracked by the "editCareful" flag defaulting to
                  // true, posts the default schedule. The flag is cleared before the post so later
                  // resumes don't repeat it, and the list stays cleared until the post's success
                  // reloads.
                  if(carefulControlListEntities.size() == 0 && (boolean) SpUtils.get("editCareful" , true)) {
                    SpUtils.put(CarefulControlNewActivity.this , "editCareful" , false) ;
                    editCareful();
                  }else {
                    // Normalizes the response into exactly seven entries ordered 1 to 7, whatever
                    // order or gaps the server returns.
                    int [] weeks = {1,2,3,4,5,6,7} ;
                    List<CarefulControlListV5Entity> weekList = new ArrayList<>();
                    for(int i =0;i< weeks.length;i++) {
                      int week = weeks[i];
                      boolean isWeekExit = false;
                      for (CarefulControlListV5Entity carefulControlListEntity : carefulControlListEntities) {
                        // Only the first entity for a week is used; the break skips any
                        // duplicates.
                        if (carefulControlListEntity.getWeek() == week) {
                          isWeekExit = true;
                          List<SegmentEntity> familyPolicySegmentList = carefulControlListEntity.getFamilyPolicySegmentWeekRespVoList();
                          // Begin and end times of every segment as seconds since midnight,
                          // sorted, so after sorting each odd index j is an end and j+1 the next
                          // begin when segments don't overlap.
                          List<Long> longList = new ArrayList<>();
                          for (SegmentEntity familyPolicySegmentWeekVo : familyPolicySegmentList) {

                            longList.add(DateUtils.toSeconds(familyPolicySegmentWeekVo.beginTime));
                            longList.add(DateUtils.toSeconds(familyPolicySegmentWeekVo.endTime));
                          }
                          if(longList.size()>0) {
                            Collections.sort(longList);
                            // fill the free gaps of the day with placeholder segments (mode id -999)
                            for (int j = 1 ; j< longList.size() ;j=j+2) {
                              long endTime = longList.get(j);
                              if (j == 1) {
                                long beginTime = longList.get(0);
                                // A leading filler is needed only when the first segment starts
                                // after midnight.
                                if (beginTime > 0) {
                                  SegmentEntity segmentEntity = new SegmentEntity();
                                  segmentEntity.beginTime = "00:00";
                                  segmentEntity.endTime = DateUtils.toTimeString(beginTime);
                                  segmentEntity.parentControlledModeId = -999;
                                  familyPolicySegmentList.add(segmentEntity);
                                }
                              }
                              // Every odd index except the last has a following begin to compare
                              // against.
                              if(j < (longList.size()-1)) {
                                long nextBeginTime = longList.get(j + 1);
                                if (nextBeginTime > endTime) {
                                  SegmentEntity segmentEntity = new SegmentEntity();
                                  segmentEntity.beginTime = DateUtils.toTimeString(endTime);
                                  segmentEntity.endTime = DateUtils.toTimeString(nextBeginTime);
                                  segmentEntity.parentControlledModeId = -999;
                                  familyPolicySegmentList.add(segmentEntity);
                                }
                              }else {
                                // The last end closes the day with a filler to 24:00 unless it
                                // already reaches 86400 seconds.
                                if (endTime < 24*60*60) {
                                  SegmentEntity segmentEntity = new SegmentEntity();
                                  segmentEntity.beginTime = DateUtils.toTimeString(endTime);
                                  segmentEntity.endTime = "24:00";
                                  segmentEntity.parentControlledModeId = -999;
                                  familyPolicySegmentList.add(segmentEntity);
                                }
                              }
                            }

                            // Restores timeline order after fillers were appended; differences
                            // stay within plus or minus 86400, so the int cast keeps the sign.
                            Collections.sort(familyPolicySegmentList, (segmentEntity, other) ->
                                    (int) (DateUtils.toSeconds(segmentEntity.beginTime) -
                                            DateUtils.toSeconds(other.beginTime)));
                            // The fillers were added to the server's own list, which is set back
                            // on the same entity that goes into weekList.
                            carefulControlListEntity.setFamilyPolicySegmentWeekRespVoList(familyPolicySegmentList);
                            weekList.add(carefulControlListEntity);
                          }else {
                            // A day present in the response but with no segments becomes one
                            // whole-day filler.
                            SegmentEntity segmentEntity = new SegmentEntity();
                            segmentEntity.beginTime = "00:00";
                            segmentEntity.endTime = "24:00";
                            segmentEntity.parentControlledModeId = -999;
                            List<SegmentEntity> segmentEntityList = new ArrayList<>();
                            segmentEntityList.add(segmentEntity);
                            carefulControlListEntity.setFamilyPolicySegmentWeekRespVoList(segmentEntityList);
                            weekList.add(carefulControlListEntity);
                          }
                          break;
                        }
                      }
                      if (!isWeekExit) {
                        // A week missing from the response gets a synthetic entity so the list
                        // still has seven rows.
                        CarefulControlListV5Entity carefulControlListEntity = new CarefulControlListV5Entity();
                        carefulControlListEntity.setWeek(week) ;
                        SegmentEntity segmentEntity = new SegmentEntity();
                        segmentEntity.beginTime = "00:00";
                        segmentEntity.endTime = "24:00";
                        segmentEntity.parentControlledModeId = -999;
                        List<SegmentEntity> segmentEntityList = new ArrayList<>();
                        segmentEntityList.add(segmentEntity);
                        carefulControlListEntity.setFamilyPolicySegmentWeekRespVoList(segmentEntityList);
                        weekList.add(carefulControlListEntity);
                      }
                    }

                    // The list is refilled and the adapter notified only on this path.
                    carefulList.addAll(weekList);
                    mCarefulWeekTimeAdapter.notifyDataSetChanged();
                  }

                }
              }
                      , new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                  try {
                    if (throwable instanceof ParseException) {
                      showDialogBg(throwable.getMessage());
                    } else {
                      showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                  } catch (Exception e) {
                    Logger.logException(e);
                  }
                }
              });
    }catch (Exception e) {
      Logger.logException(e);
    }
  }

  /**
   * Click routing for views registered to this method; the title branch shows the same intro
   * dialog as the titleText listener.
   */
  public void onClick(View v){
    if (v.getId() == R.id.tvToAddApps){
      Intent intent = new Intent(CarefulControlNewActivity.this, CarefulModelEditActivity.class);
      intent.putExtra("type", 0);
      // Opens the model editor in type 0 with a default model entity whose id is -999.
      intent.putExtra("model", new Gson().toJson(new CarefulModelEntity(getString(R.string.str_control_mode),
              R.mipmap.icon_care_control_model, "#FF951C" ,-999L)));
      startActivity(intent);
    }else if (v.getId() == R.id.tvMotifyModel){
      // Opens the guide list of control models.
      startActivity(new Intent(CarefulControlNewActivity.this, CarefulGuideControlListActivity.class));
    }else if (v.getId() == R.id.title){
      TipDialog tipDialog = new TipDialog(CarefulControlNewActivity.this);
      tipDialog.showCareful();
      tipDialog.onOpenVideo(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(CarefulControlNewActivity.this, PlayActivity.class);
          intent.putExtra("url", "http://downloads.example:18880/apk/carefulcontrol.mp4").putExtra("title",
                  getString(R.string.label_fine_control_intro));
          CarefulControlNewActivity.this.startActivity(intent);
        }
      });
      tipDialog.showM(getString(R.string.careful_dialog_title),
              getString(R.string.careful_dialog_msg), getString(R.string.careful_dialog_tip), false);
    }
  }

  /**
   * Delivered on the main thread; only the "succeeded" status acts, and only while the policy
   * dialog is showing, dismissing it and stopping its countdown.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateEvent(StatusEvent statusEvent) {
    if(statusEvent.getStatus().equals("succeeded")) {
      if(updatePolicyDialog != null && updatePolicyDialog.isShowing()) {
        showToast(R.string.status_receive_success);
        updatePolicyDialog.dismiss();
        updatePolicyDialog.cancelDownTime();
      }
    }
  }
}
