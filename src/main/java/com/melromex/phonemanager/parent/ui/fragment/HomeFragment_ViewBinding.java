/*
 * Looks up each of HomeFragment's dozens of view fields by resource id inside the given layout and
 * assigns them directly to the fragment. All work happens in the two-argument constructor. It must
 * run on the UI thread once the layout exists, and before the fragment reads any of these fields.
 * Every lookup is required, so a missing id or a view of another class stops construction with an
 * exception. No reference to the fragment is kept, and unbind does nothing, so the fields stay set
 * for as long as the fragment holds them.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds no state of its own, so unlike bindings that keep their target it cannot tell whether
 * unbind has already been called.
 */
public class HomeFragment_ViewBinding implements Unbinder {

  /**
   * Precondition: source's subtree must contain every id below, at any depth. Lookups run in file
   * order, so when several views are missing the exception names the first one. For example, if
   * both llPosition and banner are absent, the message mentions field 'llPosition'.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The class argument is checked against the view that is found. If the layout declares
    // R.id.mRefreshLayout as anything other than a SmartRefreshLayout or a subclass, this call
    // throws rather than returning a wrongly typed view.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'",
        SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
        NestedScrollView.class);
    // layoutUnBind and layoutBind, with all their children, must exist together in the same tree
    // even if some are hidden, because visibility does not affect the lookup.
    target.layoutUnBind = Utils.findRequiredViewAsType(source, R.id.layoutUnBind, "field 'layoutUnBind'",
        LinearLayout.class);
    // R.id values are shared across the app's layouts. An id deleted from this layout but still
    // used elsewhere therefore still compiles and only fails here at run time.
    target.layoutBind = Utils.findRequiredViewAsType(source, R.id.layoutBind, "field 'layoutBind'",
        LinearLayout.class);
    target.llTopViewName = Utils.findRequiredViewAsType(source, R.id.llTopViewName, "field 'llTopViewName'",
        LinearLayout.class);
    target.llTopViewStatus = Utils.findRequiredViewAsType(source, R.id.llTopViewStatus, "field 'llTopViewStatus'",
        LinearLayout.class);
    target.llInstallControl = Utils.findRequiredViewAsType(source, R.id.llInstallControl, "field 'llInstallControl'",
        LinearLayout.class);
    target.llInstall = Utils.findRequiredViewAsType(source, R.id.llInstall, "field 'llInstall'",
        LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'",
        ImageView.class);
    target.tvInstallTip = Utils.findRequiredViewAsType(source, R.id.tvInstallTip, "field 'tvInstallTip'",
        TextView.class);
    target.tvOnloineStatus = Utils.findRequiredViewAsType(source, R.id.tvOnloineStatus, "field 'tvOnloineStatus'",
        TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLv, "field 'tvLv'",
        TextView.class);
    target.tvStatusMsg = Utils.findRequiredViewAsType(source, R.id.tvStatusMsg, "field 'tvStatusMsg'",
        TextView.class);
    target.ivStatusArrow = Utils.findRequiredViewAsType(source, R.id.ivStatusArrow, "field 'ivStatusArrow'",
        ImageView.class);
    // reHead uses the app's own RoundImageView type, so the layout must declare that class or a
    // subclass, not a plain ImageView.
    target.reHead = Utils.findRequiredViewAsType(source, R.id.reHead, "field 'reHead'",
        RoundImageView.class);
    target.layoutHomeUnbindAddKid = Utils.findRequiredViewAsType(source, R.id.layoutHomeUnbindAddKid, "field 'layoutHomeUnbindAddKid'",
        LinearLayout.class);
    // edKidName is typed as EditText, so a TextView under this id fails the type check even though
    // EditText extends TextView.
    target.edKidName = Utils.findRequiredViewAsType(source, R.id.edKidName, "field 'edKidName'",
        EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'",
        TextView.class);
    target.reBoy = Utils.findRequiredViewAsType(source, R.id.reBoy, "field 'reBoy'",
        RelativeLayout.class);
    target.reGirl = Utils.findRequiredViewAsType(source, R.id.reGirl, "field 'reGirl'",
        RelativeLayout.class);
    target.ivAddKidCheck1 = Utils.findRequiredViewAsType(source, R.id.ivAddKidCheck1, "field 'ivAddKidCheck1'",
        ImageView.class);
    target.ivAddKidCheck2 = Utils.findRequiredViewAsType(source, R.id.ivAddKidCheck2, "field 'ivAddKidCheck2'",
        ImageView.class);
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tvBoy, "field 'tvBoy'",
        TextView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tvGirl, "field 'tvGirl'",
        TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'",
        TextView.class);
    target.tvNextAdd = Utils.findRequiredViewAsType(source, R.id.tvNextAdd, "field 'tvNextAdd'",
        TextView.class);
    target.layoutHomeUnbindDownload = Utils.findRequiredViewAsType(source, R.id.layoutHomeUnbindDownload, "field 'layoutHomeUnbindDownload'",
        LinearLayout.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'",
        ImageView.class);
    target.tvNextDownload = Utils.findRequiredViewAsType(source, R.id.tvNextDownload, "field 'tvNextDownload'",
        TextView.class);
    target.layoutHomeUnbindBind = Utils.findRequiredViewAsType(source, R.id.layoutHomeUnbindBind, "field 'layoutHomeUnbindBind'",
        LinearLayout.class);
    target.ivBind = Utils.findRequiredViewAsType(source, R.id.ivBind, "field 'ivBind'",
        ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'",
        TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'",
        TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'",
        TextView.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tvLeft1, "field 'tvLeft1'",
        TextView.class);
    target.llUnbindInstallBg = Utils.findRequiredViewAsType(source, R.id.llUnbindInstallBg, "field 'llUnbindInstallBg'",
        LinearLayout.class);
    target.tvUnbindTip = Utils.findRequiredViewAsType(source, R.id.tvUnbindTip, "field 'tvUnbindTip'",
        TextView.class);
    target.reBindTop = Utils.findRequiredViewAsType(source, R.id.reBindTop, "field 'reBindTop'",
        RelativeLayout.class);
    target.tvBindName = Utils.findRequiredViewAsType(source, R.id.tvBindName, "field 'tvBindName'",
        TextView.class);
    target.tvVip1 = Utils.findRequiredViewAsType(source, R.id.tvVip1, "field 'tvVip1'",
        TextView.class);
    target.tvVip2 = Utils.findRequiredViewAsType(source, R.id.tvVip2, "field 'tvVip2'",
        TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tvBattery, "field 'tvBattery'",
        TextView.class);
    // No adapter or layout manager is set here, and a RecyclerView shows nothing until both are
    // attached.
    target.mRecyclerViewControl = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewControl, "field 'mRecyclerViewControl'",
        RecyclerView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.llPosition, "field 'llPosition'",
        LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'",
        TextView.class);
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.ivPosition, "field 'ivPosition'",
        ImageView.class);
    target.tvNoEvent = Utils.findRequiredViewAsType(source, R.id.tvNoEvent, "field 'tvNoEvent'",
        TextView.class);
    target.llHasEvent = Utils.findRequiredViewAsType(source, R.id.llHasEvent, "field 'llHasEvent'",
        LinearLayout.class);
    target.mRecyclerViewData = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewData, "field 'mRecyclerViewData'",
        RecyclerView.class);
    target.tvTorraVel = Utils.findRequiredViewAsType(source, R.id.tvTorraVel, "field 'tvTorraVel'",
        TextView.class);
    target.tvMoreEvent = Utils.findRequiredViewAsType(source, R.id.tvMoreEvent, "field 'tvMoreEvent'",
        TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'",
        TextView.class);
    target.llDaily = Utils.findRequiredViewAsType(source, R.id.llDaily, "field 'llDaily'",
        LinearLayout.class);
    target.llWeekly = Utils.findRequiredViewAsType(source, R.id.llWeekly, "field 'llWeekly'",
        LinearLayout.class);
    target.llSysMsg = Utils.findRequiredViewAsType(source, R.id.llSysMsg, "field 'llSysMsg'",
        LinearLayout.class);
    target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tvSysMsg, "field 'tvSysMsg'",
        TextView.class);
    target.llCreateFamily = Utils.findRequiredViewAsType(source, R.id.llCreateFamily, "field 'llCreateFamily'",
        LinearLayout.class);
    target.ivInstallTip = Utils.findRequiredViewAsType(source, R.id.ivInstallTip, "field 'ivInstallTip'",
        ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'",
        TextView.class);
    target.ivDoingNow = Utils.findRequiredViewAsType(source, R.id.ivDoingNow, "field 'ivDoingNow'",
        ImageView.class);
    target.tvDoingNow = Utils.findRequiredViewAsType(source, R.id.tvDoingNow, "field 'tvDoingNow'",
        TextView.class);
    target.ivNotData = Utils.findRequiredViewAsType(source, R.id.ivNotData, "field 'ivNotData'",
        ImageView.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'",
        LinearLayout.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'",
        TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'",
        TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'",
        TextView.class);
    target.tvSumUseTime = Utils.findRequiredViewAsType(source, R.id.tvSumUseTime, "field 'tvSumUseTime'",
        TextView.class);
    target.ivUseAppNow = Utils.findRequiredViewAsType(source, R.id.ivUseAppNow, "field 'ivUseAppNow'",
        ImageView.class);
    target.tvUseAppNow = Utils.findRequiredViewAsType(source, R.id.tvUseAppNow, "field 'tvUseAppNow'",
        TextView.class);
    target.ivCloseWeekly = Utils.findRequiredViewAsType(source, R.id.ivCloseWeekly, "field 'ivCloseWeekly'",
        ImageView.class);
    target.ivCloseCreateFamily = Utils.findRequiredViewAsType(source, R.id.ivCloseCreateFamily, "field 'ivCloseCreateFamily'",
        ImageView.class);
    // banner and bannerNotInstall both use the Banner class from the third-party library, so
    // changing that widget class in the layout means changing both type arguments here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'",
        Banner.class);
    target.bannerNotInstall = Utils.findRequiredViewAsType(source, R.id.bannerNotInstall, "field 'bannerNotInstall'",
        Banner.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'",
        LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'",
        TextView.class);
    // Here the field name and the id differ: ivChangeKidBind is looked up under R.id.ivChangeKid.
    // The quoted description names the field, so an error would mention 'ivChangeKidBind' although
    // the layout id to check is ivChangeKid.
    target.ivChangeKidBind = Utils.findRequiredViewAsType(source, R.id.ivChangeKid, "field 'ivChangeKidBind'",
        ImageView.class);
    target.llDoingNow = Utils.findRequiredViewAsType(source, R.id.llDoingNow, "field 'llDoingNow'",
        LinearLayout.class);
    target.llUseAppNow = Utils.findRequiredViewAsType(source, R.id.llUseAppNow, "field 'llUseAppNow'",
        LinearLayout.class);
    target.ivGuideGif = Utils.findRequiredViewAsType(source, R.id.ivGuideGif, "field 'ivGuideGif'",
        ImageView.class);
    target.llGuide2 = Utils.findRequiredViewAsType(source, R.id.llGuide2, "field 'llGuide2'",
        LinearLayout.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'",
        TextView.class);
    target.llGuide3 = Utils.findRequiredViewAsType(source, R.id.llGuide3, "field 'llGuide3'",
        LinearLayout.class);
    target.mRecyclerViewHomeBindKidList = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeBindKidList, "field 'mRecyclerViewHomeBindKidList'",
        RecyclerView.class);
    // This is the last lookup. A new view field on HomeFragment needs its own line here, since
    // nothing else in this class assigns fields.
    target.tvPositionUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvPositionUpdateTime, "field 'tvPositionUpdateTime'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
