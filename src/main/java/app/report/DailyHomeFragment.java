/*
 * Shows the previous day's phone-usage report for the selected child. It fetches a daily record
 * and a list of banner ads from the network server, then spreads the record across a total-time
 * title, an eight-step dependency gauge, a per-interval chart, a category grid and two app lists.
 * initViews must run before any data arrives, because updateDailyData and updateSummary write into
 * the adapters and lists it creates. The fragment owns allApps, filteredApps, categoryList and
 * intervals and passes them by reference to the adapters, so each update clears, refills and then
 * notifies. Detail screens receive the child's id and yesterday's date, and data reloads on view
 * creation and whenever the fragment is shown again.
 */
package app.report;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportAppUseDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportExplainActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportHourUseActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportTypeUseActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidBindCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.share.EmptyShareListener;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.youth.banner.indicator.CircleIndicator;

import base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DailyFragmentBinding;

import app.util.AppInstallUtil;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpUtils;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.AppManagerAdapter;
import app.adapter.AppListAdapter3;
import app.adapter.ChartAdapter2;
import app.adapter.DailyCategoryAdapter;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

/**
 * Fragment for the daily report. Most handlers read the current child from MyApplication at click
 * time rather than caching it, so they always use whichever child is selected at that moment.
 */
public class DailyHomeFragment extends BaseFragment {
 /**
  * Assigned in onCreateView and set to null in onDestroyView. Runnables posted from updateLevel
  * check it for null because they can run after the view is gone.
  */
 public DailyFragmentBinding binding;
 public DailyCategoryAdapter categoryAdapter;
 public AppListAdapter3 appGridAdapter;
 public AppManagerAdapter appListAdapter;
 public ChartAdapter2 intervalAdapter;
 public LoginTipDialog loginTipDialog;
 /**
  * Last record received from the server. updateDailyData reads all of its sections, so it must be
  * set before that call.
  */
 public DailyEntity dailyData;
 /**
  * Holds trimmed copies of the record's category details. The list is shared with categoryAdapter,
  * so it must be changed in place and never replaced.
  */
 public List categoryList = new ArrayList();
 public ArrayList tabEntities = new ArrayList();
 /**
  * Subset of allApps shown in the four-column grid, chosen by the selected tab. It is rebuilt by
  * both filterApps and updateSummary.
  */
 public List filteredApps = new ArrayList();
 /**
  * One entry per app in the latest record, each stamped with the current child's device id. It
  * backs the linear list and is the source for filteredApps and for both usage totals.
  */
 public List allApps = new ArrayList();
 /**
  * Interval entries copied from the record and shared with the 24-column chart adapter.
  */
 public List intervals = new ArrayList();
 /**
  * Dependency level from 1 to 8. The initial 8 is replaced by 1 when initViews calls
  * updateLevel(0).
  */
 public int chartLevel = 8;
 /**
  * Wall-clock milliseconds at the last onResume. Each tracking event sends (now - resumeTime) /
  * 1000, so a resume 90,500 ms earlier reports 90 seconds on screen.
  */
 public long resumeTime = 0L;
 
 /**
  * Requests the banner list for a fixed slot key and delivers it on the main thread. RxLife binds
  * the subscription to the fragment, so a late response after destruction is dropped.
  */
 private void loadBanner() {
  try {
   ((ObservableLife)NetServer.getInstance().banner("DataBannerNewSize").observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))).subscribe((Consumer<List>) banners -> showBanner(banners), (Consumer<Throwable>) throwable -> {});
   return;
  }
  catch (Exception ex) {
   Logger.logException(ex);
  } 
 }
 
 /**
  * Sets characters 2 to 3 and character 6 to 14dp. The title therefore needs at least seven
  * characters, or setSpan throws and updateDailyData's catch abandons the rest of that update.
  */
 private SpannableStringBuilder buildSizedTitle(String title) {
  SpannableStringBuilder content = new SpannableStringBuilder(title);
  content.setSpan(new AbsoluteSizeSpan(14, true), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  content.setSpan(new AbsoluteSizeSpan(14, true), 6, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  return content;
 }
 
 private void bindClickListeners() {
  // Only the category "more" link goes through shouldBlockAccess. The tip, explanation, test page
  // and shop links work without login or a bound device.
  this.binding.ivZhuyi.setOnClickListener(v -> showTip(v));
  this.binding.llToExplain.setOnClickListener(v -> openDataInstruction(v));
  this.binding.tvMore.setOnClickListener(v -> openCategoryDetails(v));
  this.binding.llToUrl.setOnClickListener(v -> openAddictionTest(v));
  this.binding.llToTaobao.setOnClickListener(v -> openTaobaoShop(v));
 }
 
 private void initViews(View view) {
  // A 100-to-0 split is a placeholder so the chart draws something before any data. updateSummary
  // uses the same values when both totals are zero.
  this.binding.pieChartView.setData(new float[] { 100.0F, 0.0F });
  this.tabEntities = new ArrayList();
  // Tab order matters: filterApps and updateSummary treat position 0 as foreground time and
  // position 1 as background time.
  this.tabEntities.add(new TabEntity(getString(R.string.str_foreground_use), 0, 0));
  this.tabEntities.add(new TabEntity(getString(R.string.str_background_use), 0, 0));
  this.binding.slidingTabLayout.setTabData(this.tabEntities);
  this.binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
       DailyHomeFragment.this.filterApps(position);
      }
      
      @Override
      public void onTabReselect(int position) {}
     });
  // Four columns for the filtered app grid. Adding and deleting are turned off below because the
  // grid is read-only here.
  this.binding.recyclerViewApp.setLayoutManager(new GridLayoutManager(getContext(), 4));
  this.appGridAdapter = new AppListAdapter3(this.filteredApps) {};
  this.appGridAdapter.setShowAdd(false);
  this.appGridAdapter.setShowDelete(false);
  this.binding.recyclerViewApp.setAdapter(this.appGridAdapter);
  this.binding.tvTopTitle.setText(R.string.label_child_yesterday_phone_dependency);
  this.intervalAdapter = new ChartAdapter2(getContext(), this.intervals, (v, model, position) -> onIntervalClick(v, model, position));
  // 24 columns, so each interval item occupies one cell of a single row when it spans one column.
  this.binding.layoutChart.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 24));
  this.binding.layoutChart.recyclerView.setAdapter(this.intervalAdapter);
  // The linear list shows every app in allApps, with background time visible and limit controls
  // hidden. Taps go to onAppClick.
  this.appListAdapter = new AppManagerAdapter(this.allApps, entity -> onAppClick(entity));
  this.appListAdapter.setShowLimitMode(false);
  this.appListAdapter.setShowBackgroundTime(true);
  this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  this.binding.recyclerView.setAdapter(this.appListAdapter);
  this.categoryAdapter = new DailyCategoryAdapter(this.categoryList, new EmptyShareListener());
  this.binding.recyclerViewCategory.setLayoutManager(new GridLayoutManager(getContext(), 3));
  this.binding.recyclerViewCategory.setAdapter(this.categoryAdapter);
  // Zero seconds selects level 1, so the gauge and label show their lowest state until real data
  // arrives.
  updateLevel(0L);
 }
 
 /**
  * Returns true when nobody is logged in, after making sure the login tip is visible. The dialog
  * is created once and reused, and the isShowing check prevents stacking a second copy on repeated
  * taps.
  */
 private boolean showLoginTipIfNeeded() {
  if (!MyApplication.getMyApplication().islogin()) {
   if (this.loginTipDialog == null) {
    this.loginTipDialog = new LoginTipDialog(getContext());
    this.loginTipDialog.setOnClickListener(() -> openLogin());
   } 
   if (!this.loginTipDialog.isShowing())
    this.loginTipDialog.showM(); 
   return true;
  } 
  return false;
 }
 
 /**
  * An empty list hides the banner. A non-empty list resizes it and starts a looping carousel of
  * the ads' pictures.
  */
 private void showBanner(List banners) {
  try {
   if (banners.size() == 0) {
    this.binding.banner.setVisibility(View.GONE);
    return;
   } 
   this.binding.banner.setVisibility(View.VISIBLE);
   // banner keeps the first ad's aspect ratio across the screen width
   int finalWidth = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32.0F);
   AdEntity adEntity = (AdEntity)banners.get(0);
   // An ad width of zero throws ArithmeticException here, which the catch below logs, leaving the
   // banner visible with its old size.
   int finalHeight = adEntity.height * finalWidth / adEntity.width;
   LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(finalWidth, finalHeight);
   parms.leftMargin = DensityUtils.dp2px(getActivity(), 10.0F);
   parms.rightMargin = DensityUtils.dp2px(getActivity(), 10.0F);
   parms.bottomMargin = DensityUtils.dp2px(getActivity(), 16.0F);
   parms.topMargin = DensityUtils.dp2px(getActivity(), 16.0F);
   this.binding.banner.setLayoutParams(parms);
   List<String> images = new ArrayList();
   for (int i = 0; i < banners.size(); i++)
    images.add(((AdEntity)banners.get(i)).pictureUrl); 
   // Pages turn every 3000 ms, and the indicator is not attached inside the banner. The listener
   // receives the full ad list, so click positions map back to the same AdEntity order used for
   // the images.
   this.binding.banner.setAdapter(new BannerAdapter(this, images)).setIndicator(new CircleIndicator(getContext()), false).setLoopTime(3000L).setOnBannerListener(new BannerListener(this, banners));
  } catch (Exception ex) {
   Logger.logException(ex);
  } 
 }
 
 /**
  * Runs through doFinally, so the loading state is hidden after success and after error alike.
  */
 private void onDataFinished() {
  hideLoading();
 }
 
 private void onDailyDataLoaded(DailyEntity data) {
  this.dailyData = data;
  updateDailyData();
 }
 
 /**
  * A ParseException carries a message from the server response, which is shown as is. Any other
  * failure gets the generic network message.
  */
 private void onDailyDataError(Throwable error) {
  try {
   if (error instanceof ParseException) {
    showError(error.getMessage());
   } else {
    showError(getString(R.string.tip_network_abnormal_please_retry));
   } 
  } catch (Exception ex) {
   Logger.logException(ex);
  } 
 }
 
 // opens the shop in the Taobao app, falling back to the mobile web page
 private void openTaobaoShop(View view) {
  try {
   if (!AppInstallUtil.isInstalled(getContext(), "com.taobao.taobao")) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID"));
    startActivity(intent);
    return;
   } 
   try {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID"));
    // Targets one activity inside the app package by class name. If that activity cannot be
    // started, the catch below retries with the scheme intent and no component.
    intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
    startActivity(intent);
    return;
   } catch (Exception e) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID"));
    startActivity(intent);
    return;
   } 
  } catch (Exception e2) {
   // Reached when any step above throws, including a failed startActivity inside the inner catch.
   // The web page opens in a new task.
   Intent intent = new Intent();
   intent.setAction("android.intent.action.VIEW");
   intent.setData(Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=SELLER_ID&shopId=SHOP_ID&inShopPageId=SHOP_PAGE_ID&pathInfo=shop/index2"));
   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   startActivity(intent);
  } 
 }
 
 /**
  * The bubble is anchored above the tapped icon.
  */
 private void showTip(View view) {
  showBubble(getString(R.string.daily_frag_str_002), view, BubbleDialog.Position.TOP);
 }
 
 private void openDataInstruction(View view) {
  EventTracker.track(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - this.resumeTime) / 1000L, getString(R.string.label_data_instruction));
  startActivity(new Intent(getContext(), DailyReportExplainActivity.class));
 }
 
 /**
  * shouldBlockAccess may already have shown the login tip or opened the binding screen, so this
  * method just returns in that case.
  */
 private void openCategoryDetails(View view) {
  if (shouldBlockAccess())
   return; 
  EventTracker.track(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - this.resumeTime) / 1000L, getString(R.string.label_category_duration_details));
  Intent intent = new Intent(getContext(), DailyReportTypeUseActivity.class);
  // Safe to dereference: shouldBlockAccess returning false means the kid info and its deviceInfo
  // are both non-null.
  intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
  // The day offset of -1 matches the date used in loadDailyData, so the detail screen covers the
  // same day as this report.
  intent.putExtra("date", DateUtils.formatDate(DateUtils.getDayOffset(-1)));
  intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
  startActivity(intent);
 }
 
 /**
  * Opens a fixed test page in the in-app web view under a localized title. No login or device
  * check applies.
  */
 private void openAddictionTest(View view) {
  Intent intent = new Intent(getContext(), WebviewActivity.class);
  intent.putExtra("title", getString(R.string.label_phone_addiction_level));
  intent.putExtra("url", "https://www.kidguard.example/h5/level_test/index.html");
  startActivity(intent);
 }
 
 /**
  * Intervals with zero usage get no bubble. The refresh lets the adapter redraw the tapped cell,
  * and onBubbleDismiss clears the selection again.
  */
 private void onIntervalClick(View view, DailyEntity.Interval interval, int position) {
  if (interval.intervalValue != 0L) {
   showChartTip(interval.intervalKey, DateUtils.formatDuration(interval.intervalValue), view, BubbleDialog.Position.TOP, position); 
   this.intervalAdapter.notifyDataSetChanged();
  } 
 }
 
 private void onAppClick(PersonalAppEntity entity) {
  // Every item in allApps is stamped with the device id current when the list was built. A
  // mismatch therefore appears when the selected child changed after the last load.
  if (MyApplication.getMyApplication().getKidInfoEntity().deviceId != entity.getDeviceId()) {
   showToast(R.string.tip_child_device_no_such_app);
   return;
  } 
  // checkVip returns false to stop here, presumably after showing the given message. The tracking
  // event and navigation run only for permitted users.
  if (!checkVip("1015", getString(R.string.tip_vip_expired_cannot_view_usage_data_records_invite_friends)))
   return; 
  EventTracker.track(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - this.resumeTime) / 1000L, getString(R.string.label_app_details));
  Intent intent = new Intent(getContext(), DailyReportAppUseDetailsActivity.class);
  intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
  intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
  intent.putExtra("date", DateUtils.formatDate(DateUtils.getDayOffset(-1)));
  intent.putExtra("name", entity.getAppName());
  intent.putExtra("packageName", entity.getPackageName());
  Logger.logObject("AAAAAAAAA", entity);
  startActivity(intent);
 }
 
 private void openLogin() {
  startActivity(new Intent(getContext(), LoginActivity.class));
 }
 
 /**
  * Opened from the bubble's time text. The interval's chart position travels as a string extra
  * named "time", and the formatted duration travels as "use".
  */
 private void openHourDetail(String title, String time, int position, View view) {
  EventTracker.track(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - this.resumeTime) / 1000L, getString(R.string.label_period_usage_details));
  Intent intent = new Intent(getContext(), DailyReportHourUseActivity.class);
  intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
  intent.putExtra("date", DateUtils.formatDate(DateUtils.getDayOffset(-1)));
  intent.putExtra("title", title);
  intent.putExtra("use", time);
  intent.putExtra("time", String.valueOf(position));
  startActivity(intent);
 }
 
 /**
  * Resets the chart selection to none so the tapped cell stops looking selected once its bubble
  * closes.
  */
 private void onBubbleDismiss(DialogInterface dialog) {
  this.intervalAdapter.setSelectedPosition(-1);
  this.intervalAdapter.notifyDataSetChanged();
 }
 
 /**
  * Tab 0 keeps apps with any foreground time. Tab 1 keeps apps whose background time exceeds 10,
  * the same cut-off updateSummary uses for its background total. Any other tab value yields an
  * empty list and shows the empty view.
  */
 private void filterApps(int tab) {
  this.filteredApps.clear();
  for (PersonalAppEntity item : (List<PersonalAppEntity>) this.allApps) {
   if (tab == 0 && item.getUseTime() > 0) {
    this.filteredApps.add(item);
    continue;
   } 
   if (tab == 1 && item.getUsedTimeBg() > 10L)
    this.filteredApps.add(item); 
  } 
  if (this.filteredApps.size() > 0) {
   this.binding.llNotApps.setVisibility(View.GONE);
  } else {
   this.binding.llNotApps.setVisibility(View.VISIBLE);
  } 
  this.appGridAdapter.notifyDataSetChanged();
 }
 
 /**
  * Does two jobs in one pass over allApps: it refills filteredApps for the tab currently selected,
  * and it sums foreground and background seconds for the two time labels and the pie chart. It
  * must run after allApps is rebuilt.
  */
 private void updateSummary() {
  this.filteredApps.clear();
  long foregroundTotal = 0L;
  long backgroundTotal = 0L;
  // Reads the tab from the widget, not from a field, so a reload keeps whichever tab the user last
  // picked.
  int currentTab = this.binding.slidingTabLayout.getCurrentTab();
  for (PersonalAppEntity item : (List<PersonalAppEntity>) this.allApps) {
   foregroundTotal += item.getUseTime();
   // Background entries of 10 or less are excluded from the total, matching the list filter.
   // Foreground time is summed without a threshold.
   if (item.getUsedTimeBg() > 10L)
    backgroundTotal += item.getUsedTimeBg(); 
   if (currentTab == 0 && item.getUseTime() > 0) {
    this.filteredApps.add(item);
    continue;
   } 
   if (currentTab == 1 && item.getUsedTimeBg() > 10L)
    this.filteredApps.add(item); 
  } 
  if (this.filteredApps.size() > 0) {
   this.binding.llNotApps.setVisibility(View.GONE);
  } else {
   this.binding.llNotApps.setVisibility(View.VISIBLE);
  } 
  this.appGridAdapter.notifyDataSetChanged();
  // Example: 3725 seconds gives hours 1, minuts 62 - 60 = 2 and seconds 3725 - 3600 - 120 = 5. The
  // largest non-zero unit then chooses the format: hours with minutes, minutes with seconds, or
  // seconds alone.
  long hours = foregroundTotal / 3600L;
  long minuts = foregroundTotal / 60L - hours * 60L;
  long seconds = foregroundTotal - hours * 3600L - minuts * 60L;
  if (hours > 0L) {
   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hours + getString(R.string.selectusetime_dlg_str_001) + minuts + getString(R.string.str_min));
   // The leading hour digits, one or two characters, are drawn at 20dp.
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, (hours < 10L) ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   // Example: 2 hours 5 minutes gives "2", the unit, then "5", so the minute span runs from 3 to
   // 4. With 12 hours 30 minutes both offsets shift by one, giving 4 to 6. Hours above 99 or a
   // longer unit string would put the span in the wrong place.
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), (hours < 10L) ? 3 : 4, ((hours < 10L) ? 3 : 4) + ((minuts < 10L) ? 1 : 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   this.binding.tvForUseTime.setText(spannableStringBuilder);
  } else if (minuts > 0L) {
   // No whole hour, so minutes and seconds are shown. The seconds unit string comes from a
   // separate resource.
   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(minuts + getString(R.string.str_min) + seconds + getString(R.string.todaydata_frag_cplx_str_001));
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, (minuts < 10L) ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), (minuts < 10L) ? 2 : 3, (seconds < 10L) ? 4 : 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   this.binding.tvForUseTime.setText(spannableStringBuilder);
  } else {
   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(seconds + getString(R.string.todaydata_frag_cplx_str_001));
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, (seconds < 10L) ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   this.binding.tvForUseTime.setText(spannableStringBuilder);
  } 
  // The same split and formatting applied to the background total, written to the background
  // label.
  hours = backgroundTotal / 3600L;
  minuts = backgroundTotal / 60L - hours * 60L;
  seconds = backgroundTotal - hours * 3600L - 60L * minuts;
  if (hours > 0L) {
   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hours + getString(R.string.selectusetime_dlg_str_001) + minuts + getString(R.string.str_min));
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, (hours < 10L) ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), (hours < 10L) ? 3 : 4, ((hours < 10L) ? 3 : 4) + ((minuts < 10L) ? 1 : 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   this.binding.tvBgTime.setText(spannableStringBuilder);
  } else if (minuts > 0L) {
   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(minuts + getString(R.string.str_min) + seconds + getString(R.string.todaydata_frag_cplx_str_001));
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, (minuts < 10L) ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), (minuts < 10L) ? 2 : 3, (seconds < 10L) ? 4 : 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   this.binding.tvBgTime.setText(spannableStringBuilder);
  } else {
   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(seconds + getString(R.string.todaydata_frag_cplx_str_001));
   spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, (seconds < 10L) ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   this.binding.tvBgTime.setText(spannableStringBuilder);
  } 
  // With no usage at all, the chart falls back to the 100-to-0 placeholder instead of an all-zero
  // data set.
  if (foregroundTotal == 0L && backgroundTotal == 0L) {
   this.binding.pieChartView.setData(new float[] { 100.0F, 0.0F });
   return;
  } 
  // The raw second totals are passed as the slice values. For example, 3000 and 1000 seconds draw
  // a three-to-one split.
  this.binding.pieChartView.setData(new float[] { foregroundTotal, backgroundTotal });
 }
 
 // maps the total usage in seconds to a dependency level from 1 to 8
 private void updateLevel(long seconds) {
  // Each bound is inclusive. Example: 5000 seconds exceeds 3600, passes 7200 and lands on level 4.
  // Exactly 360 seconds is still level 1.
  if (seconds <= 360.0D) {
   this.chartLevel = 1;
   this.binding.tvDailyTime.setText(R.string.label_less_than_6_minutes);
  } else if (seconds <= 1440.0D) {
   this.chartLevel = 2;
   this.binding.tvDailyTime.setText(R.string.label_less_than_24_minutes);
  } else if (seconds <= 3600L) {
   this.chartLevel = 3;
   this.binding.tvDailyTime.setText(R.string.label_less_than_1_hour);
  } else if (seconds <= 7200L) {
   this.chartLevel = 4;
   this.binding.tvDailyTime.setText(R.string.label_less_than_2_hours);
  } else if (seconds <= 14400L) {
   this.binding.tvDailyTime.setText(R.string.label_less_than_4_hours);
   this.chartLevel = 5;
  } else if (seconds <= 21600L) {
   this.binding.tvDailyTime.setText(R.string.label_less_than_6_hours);
   this.chartLevel = 6;
  } else if (seconds <= 28800L) {
   this.chartLevel = 7;
   this.binding.tvDailyTime.setText(R.string.label_less_than_8_hours);
  } else {
   this.chartLevel = 8;
   this.binding.tvDailyTime.setText(R.string.label_over_8_hours);
  } 
  // For level n, bars 2 to n take their own colors and the higher bars take the common color. Bar
  // 1 is never recolored here. The label text changes, and the label is then moved under bar n
  // once layout gives that bar a position.
  switch (this.chartLevel) {
   case 1:
    this.binding.tvLv.setText(R.string.label_phone_insulator);
    this.binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    // Bar positions are only known after layout, so the label is moved from a global-layout
    // callback and then posted once more. The listener removes itself on its first call, since
    // moving the label lays the tree out again and would call it on every frame.
    this.binding.vView1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
       @Override
       public void onGlobalLayout() {
        DailyHomeFragment.this.binding.vView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DailyHomeFragment.this.binding.vView1.post(new Runnable() {
           @Override
           public void run() {
            try {
             // The runnable can run after onDestroyView has cleared the binding, so it exits
             // instead of dereferencing null.
             if (DailyHomeFragment.this.binding == null)
              return; 
             LinearLayout.LayoutParams parms1 = (LinearLayout.LayoutParams)DailyHomeFragment.this.binding.tvLv.getLayoutParams();
             // Places the label 24dp right of the bar's left edge. The top margin of 6 is in raw
             // pixels, not dp.
             parms1.leftMargin = DailyHomeFragment.this.binding.vView1.getLeft() + DensityUtils.dp2px(DailyHomeFragment.this.getContext(), 24.0F);
             parms1.topMargin = 6;
             DailyHomeFragment.this.binding.tvLv.setLayoutParams(parms1);
            } catch (Exception ex) {
             ex.printStackTrace();
            } 
           }
          });
       }
      });
    return;
   case 2:
    this.binding.tvLv.setText(R.string.label_2g_boy_space);
    this.binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
    this.binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
       @Override
       public void onGlobalLayout() {
        DailyHomeFragment.this.binding.vView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DailyHomeFragment.this.binding.vView2.post(new Runnable() {
           @Override
           public void run() {
            try {
             if (DailyHomeFragment.this.binding == null)
              return; 
             LinearLayout.LayoutParams parms2 = (LinearLayout.LayoutParams)DailyHomeFragment.this.binding.tvLv.getLayoutParams();
             parms2.leftMargin = DailyHomeFragment.this.binding.vView2.getLeft() + DensityUtils.dp2px(DailyHomeFragment.this.getContext(), 24.0F);
             parms2.topMargin = 6;
             DailyHomeFragment.this.binding.tvLv.setLayoutParams(parms2);
            } catch (Exception ex) {} 
           }
          });
       }
      });
    return;
   case 3:
    this.binding.tvLv.setText(R.string.str_self_discipline_expert);
    this.binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
    this.binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
    this.binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
       @Override
       public void onGlobalLayout() {
        DailyHomeFragment.this.binding.vView3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DailyHomeFragment.this.binding.vView3.post(new Runnable() {
           @Override
           public void run() {
            try {
             if (DailyHomeFragment.this.binding == null)
              return; 
             LinearLayout.LayoutParams parms3 = (LinearLayout.LayoutParams)DailyHomeFragment.this.binding.tvLv.getLayoutParams();
             parms3.leftMargin = DailyHomeFragment.this.binding.vView3.getLeft() + DensityUtils.dp2px(DailyHomeFragment.this.getContext(), 24.0F);
             parms3.topMargin = 6;
             DailyHomeFragment.this.binding.tvLv.setLayoutParams(parms3);
            } catch (Exception ex) {} 
           }
          });
       }
      });
    return;
   case 4:
    this.binding.tvLv.setText(R.string.label_intermittent_player);
    this.binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
    this.binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
    this.binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
    this.binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
       @Override
       public void onGlobalLayout() {
        DailyHomeFragment.this.binding.vView4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DailyHomeFragment.this.binding.vView4.post(new Runnable() {
           @Override
           public void run() {
            try {
             if (DailyHomeFragment.this.binding == null)
              return; 
             LinearLayout.LayoutParams parms4 = (LinearLayout.LayoutParams)DailyHomeFragment.this.binding.tvLv.getLayoutParams();
             parms4.leftMargin = DailyHomeFragment.this.binding.vView4.getLeft() + DensityUtils.dp2px(DailyHomeFragment.this.getContext(), 24.0F);
             parms4.topMargin = 6;
             DailyHomeFragment.this.binding.tvLv.setLayoutParams(parms4);
            } catch (Exception ex) {} 
           }
          });
       }
      });
    return;
   case 5:
    this.binding.tvLv.setText(R.string.label_walking_internet_cafe);
    this.binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
    this.binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
    this.binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
    this.binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
    this.binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
       @Override
       public void onGlobalLayout() {
        DailyHomeFragment.this.binding.vView5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DailyHomeFragment.this.binding.vView5.post(new Runnable() {
           @Override
           public void run() {
            try {
             if (DailyHomeFragment.this.binding == null)
              return; 
             LinearLayout.LayoutParams parms5 = (LinearLayout.LayoutParams)DailyHomeFragment.this.binding.tvLv.getLayoutParams();
             parms5.leftMargin = DailyHomeFragment.this.binding.vView5.getLeft() + DensityUtils.dp2px(DailyHomeFragment.this.getContext(), 24.0F);
             parms5.topMargin = 6;
             DailyHomeFragment.this.binding.tvLv.setLayoutParams(parms5);
            } catch (Exception ex) {} 
           }
          });
       }
      });
    return;
   case 6:
    this.binding.tvLv.setText(R.string.label_severe_ocd_patient);
    this.binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
    this.binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
    this.binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
    this.binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
    this.binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
    this.binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
       @Override
       public void onGlobalLayout() {
        DailyHomeFragment.this.binding.vView6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DailyHomeFragment.this.binding.vView6.post(new Runnable() {
           @Override
           public void run() {
            try {
             if (DailyHomeFragment.this.binding == null)
              return; 
             LinearLayout.LayoutParams parms6 = (LinearLayout.LayoutParams)DailyHomeFragment.this.binding.tvLv.getLayoutParams();
             parms6.leftMargin = DailyHomeFragment.this.binding.vView6.getLeft() + DensityUtils.dp2px(DailyHomeFragment.this.getContext(), 24.0F);
             parms6.topMargin = 6;
             DailyHomeFragment.this.binding.tvLv.setLayoutParams(parms6);
            } catch (Exception ex) {} 
           }
          });
       }
      });
    return;
   case 7:
    this.binding.tvLv.setText(R.string.label_call_me_night_beauty);
    this.binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
    this.binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
    this.binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
    this.binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
    this.binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
    this.binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_7));
    this.binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
    this.binding.vView7.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
       @Override
       public void onGlobalLayout() {
        DailyHomeFragment.this.binding.vView7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DailyHomeFragment.this.binding.vView7.post(new Runnable() {
           @Override
           public void run() {
            if (DailyHomeFragment.this.binding == null)
             return; 
            LinearLayout.LayoutParams parms7 = (LinearLayout.LayoutParams)DailyHomeFragment.this.binding.tvLv.getLayoutParams();
            parms7.leftMargin = DailyHomeFragment.this.binding.vView7.getLeft() + DensityUtils.dp2px(DailyHomeFragment.this.getContext(), 24.0F);
            parms7.topMargin = 6;
            DailyHomeFragment.this.binding.tvLv.setLayoutParams(parms7);
           }
          });
       }
      });
    return;
   case 8:
    this.binding.tvLv.setText(R.string.label_obsessed_style);
    this.binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
    this.binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
    this.binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
    this.binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
    this.binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
    this.binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_7));
    this.binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_8));
    this.binding.vView8.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
       @Override
       public void onGlobalLayout() {
        DailyHomeFragment.this.binding.vView8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DailyHomeFragment.this.binding.vView8.post(new Runnable() {
           @Override
           public void run() {
            if (DailyHomeFragment.this.binding == null)
             return; 
            LinearLayout.LayoutParams parms8 = (LinearLayout.LayoutParams)DailyHomeFragment.this.binding.tvLv.getLayoutParams();
            // At the last level the label aligns to the bar's left edge with no 24dp offset.
            parms8.leftMargin = DailyHomeFragment.this.binding.vView8.getLeft();
            parms8.topMargin = 6;
            DailyHomeFragment.this.binding.tvLv.setLayoutParams(parms8);
           }
          });
       }
      });
    return;
  } 
 }
 
 /**
  * Order matters: the title and level come first, then the app list, categories and intervals, and
  * updateSummary runs last because it reads the rebuilt allApps. Any exception is logged and skips
  * the remaining steps.
  */
 private void updateDailyData() {
  try {
   long usedTime = this.dailyData.appsTotalUsingAt;
   if (usedTime == 0L) {
    // A zero total shows a fixed zero-duration string instead of formatting zero.
    this.binding.tvTotalTime.setText(buildSizedTitle(getString(R.string.label_00_hours_00_mins_spaced)));
   } else {
    this.binding.tvTotalTime.setText(buildSizedTitle(DateUtils.formatDuration(usedTime)));
   } 
   updateLevel(this.dailyData.appsTotalUsingAt);
   // Cleared and notified before the null and empty checks, so a record without apps leaves the
   // list empty beside the no-record view.
   this.allApps.clear();
   this.appListAdapter.notifyDataSetChanged();
   if (this.dailyData.appUsingList == null) {
    this.binding.llNotRecord.setVisibility(View.VISIBLE);
   } else if (this.dailyData.appUsingList.size() == 0) {
    this.binding.llNotRecord.setVisibility(View.VISIBLE);
   } else {
    this.binding.llNotRecord.setVisibility(View.GONE);
    this.allApps.clear();
    for (int i = 0; i < this.dailyData.appUsingList.size(); i++) {
     PersonalAppEntity item = new PersonalAppEntity();
     item.setIcon(this.dailyData.appUsingList.get(i).appIcon);
     item.setAppName(this.dailyData.appUsingList.get(i).appName);
     item.setUseTime(this.dailyData.appUsingList.get(i).appTotalUsingAt);
     item.setPackageName(this.dailyData.appUsingList.get(i).packageName);
     item.setUsedTimeBg(this.dailyData.appUsingList.get(i).usedTimeBg);
     // Each entry takes the current child's device id, which onAppClick later compares against.
     item.setDeviceId(MyApplication.getMyApplication().getKidInfoEntity().deviceId);
     this.allApps.add(item);
    } 
    this.appListAdapter.notifyDataSetChanged();
   } 
   // Category entries are copied with only the name, icon and total time kept. The "more" link
   // appears only when at least one category exists.
   this.categoryList.clear();
   this.categoryAdapter.notifyDataSetChanged();
   if (this.dailyData.categoryDetailList == null) {
    this.binding.tvMore.setVisibility(View.GONE);
   } else if (this.dailyData.categoryDetailList.size() == 0) {
    this.binding.tvMore.setVisibility(View.GONE);
   } else {
    this.binding.tvMore.setVisibility(View.VISIBLE);
    this.categoryList.clear();
    for (int i = 0; i < this.dailyData.categoryDetailList.size(); i++) {
     DailyEntity.CategoryDetail item = new DailyEntity.CategoryDetail();
     item.categoryName = this.dailyData.categoryDetailList.get(i).categoryName;
     item.categoryIcon = this.dailyData.categoryDetailList.get(i).categoryIcon;
     item.appTotalUsingAt = this.dailyData.categoryDetailList.get(i).appTotalUsingAt;
     this.categoryList.add(item);
    } 
    this.categoryAdapter.notifyDataSetChanged();
   } 
   this.intervals.clear();
   // A null interval list leaves the chart empty instead of keeping the previous day's cells.
   if (this.dailyData.intervalList != null)
    this.intervals.addAll(this.dailyData.intervalList); 
   this.intervalAdapter.notifyDataSetChanged();
   updateSummary();
  } catch (Exception ex) {
   Logger.logException(ex);
  } 
 }
 
 /**
  * Does nothing unless a child with device info is selected and a non-empty token is stored. It
  * then asks for yesterday's record, so the same date is used by every detail screen opened here.
  */
 public void loadDailyData() {
  try {
   if (MyApplication.getMyApplication().getKidInfoEntity() != null && MyApplication.getMyApplication().getKidInfoEntity().deviceInfo != null) {
    if (TextUtils.isEmpty(SpUtils.getString("Token")))
     return; 
    ((ObservableLife)NetServer.getInstance()
      .getDailyData(MyApplication.getMyApplication().getKidInfoEntity().kidId, DateUtils.formatDate(DateUtils.getDayOffset(-1)))
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally(() -> onDataFinished())
      .to(RxLife.to(this)))
     .subscribe((Consumer<DailyEntity>) data -> onDailyDataLoaded(data), (Consumer<Throwable>) throwable -> onDailyDataError(throwable));
   } 
   return;
  } catch (Exception ex) {
   Logger.logException(ex);
  } 
 }
 
 /**
  * Builds a black pointer bubble with a 40 by 20 tail, holding the interval title and formatted
  * time. It is placed relative to the tapped cell and shifted up by 20.
  */
 public void showChartTip(String title, String time, View view, BubbleDialog.Position gravity, final int position) {
  BubbleLayout bubbleLayout = new BubbleLayout(getContext());
  bubbleLayout.setBubbleColor(Color.BLACK);
  bubbleLayout.setAlpha(1.0F);
  bubbleLayout.setLookWidth(40);
  bubbleLayout.setLookLength(20);
  View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_tip, null);
  TextView textView = (TextView)contentView.findViewById(R.id.tvText);
  textView.setText(title);
  TextView textTime = (TextView)contentView.findViewById(R.id.tvTime);
  textTime.setText(time);
  // Tapping the time inside the bubble opens the hour detail screen with the same title, time and
  // chart position.
  textTime.setOnClickListener(v -> openHourDetail(title, time, position, v));
  Dialog bubbleDialog = (new BubbleDialog(getContext())).addContentView(contentView).setClickedView(view).setTransParentBackground().calBar(false).setPosition(gravity).setBubbleLayout(bubbleLayout).setOffsetY(-20);
  bubbleDialog.show();
  // The dismiss listener clears the chart selection, whether the bubble is closed by a tap outside
  // or any other way.
  bubbleDialog.setOnDismissListener(dialog -> onBubbleDismiss(dialog));
 }
 
 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  // attachToParent is false because the fragment manager adds the returned root to the container
  // itself.
  this.binding = DailyFragmentBinding.inflate(inflater, container, false);
  return this.binding.getRoot();
 }
 
 @Override
 public void onDestroy() {
  super.onDestroy();
  // Sends a final tracking event with the seconds elapsed since the last resume, under the home
  // label.
  EventTracker.track(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - this.resumeTime) / 1000L, getString(R.string.str_home));
 }
 
 @Override
 public void onDestroyView() {
  super.onDestroyView();
  // Releases the view hierarchy, which the null checks in posted layout runnables rely on.
  this.binding = null;
 }
 
 @Override
 public void onHiddenChanged(boolean hidden) {
  super.onHiddenChanged(hidden);
  // Reloads when the fragment is shown again after being hidden, so switching back shows fresh
  // data for the child currently selected.
  if (!hidden)
   loadDailyData(); 
 }
 
 @Override
 public void onResume() {
  super.onResume();
  // Start point for every on-screen duration reported to EventTracker.
  this.resumeTime = System.currentTimeMillis();
 }
 
 @Override
 public void onViewCreated(View view, Bundle savedInstanceState) {
  try {
   // Adapters and lists must exist before loadDailyData, because its callbacks write into them.
   // The banner loads independently of the report.
   initViews(view);
   bindClickListeners();
   loadDailyData();
   loadBanner();
  } catch (Exception ex) {
   Logger.logException(ex);
  } 
 }
 
 @Override
 public boolean shouldBlockAccess() {
  if (showLoginTipIfNeeded())
   return true; 
  KidInfoEntity kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
  if (kidInfo == null)
   return true; 
  if (kidInfo.deviceInfo == null) {
   Intent intent = new Intent(getContext(), KidBindCodeActivity.class);
   intent.putExtra("qrCode", kidInfo.qrCode);
   intent.putExtra("account", kidInfo.account);
   intent.putExtra("password", kidInfo.password);
   intent.putExtra("isNewBind", true);
   startActivity(intent);
   return true;
  } 
  return false;
 }
}
