/*
 * Shows the SDK's update prompt and mobile-network warning dialogs, and starts the download that
 * follows them. showUpdateDialog builds an AlertDialog from an AppInfo. Its confirm button either
 * opens an app market page or, depending on the network type, leads to the net-tip dialog or
 * straight to downloadApp. downloadApp hands the work to UpdateCallAPI and wraps the caller's
 * UpdateListener so that events are reported through UpdateUtils before being forwarded; result
 * code 7 leads back to the net-tip dialog. Button presses arrive through DialogButtonListener, and
 * the optional InteractionCallback is told about shows, clicks and dismissals.
 */
package com.dorbebex.updater.upsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbebex.updater.upsdk.R;
import com.dorbebex.updater.upsdk.UpdateUtils;
import com.dorbebex.updater.upsdk.api.AppResponseInfo;
import com.dorbebex.updater.upsdk.api.AppStatusInfo;
import com.dorbebex.updater.upsdk.api.InteractionCallback;
import com.dorbebex.updater.upsdk.api.UpdateCallAPI;
import com.dorbebex.updater.upsdk.api.UpdateListener;
import com.dorbebex.updater.upsdk.image.ImageLoader;
import com.dorbebex.updater.upsdk.model.AppInfo;

import java.lang.ref.WeakReference;

public class DialogManager {
   private static final String logTag = "DialogManager";

   public static void dismissDialog(Dialog dialog) {
      dismissDialogQuietly(dialog);
   }

   /**
    * Public wrapper over showNetTipDialog. It is reached from the update dialog's confirm path on
    * a mobile network and from downloadApp when the service answers with result code 7.
    */
   public static void showMobileNetworkTip(Context context, boolean isToast, AppInfo appInfo, InteractionCallback callback, UpdateListener listener) {
      showNetTipDialog(context, isToast, appInfo, callback, listener);
   }

   /**
    * Clears the dismiss listener before dismissing. As a result, notifyUpdateDialogDismiss and
    * notifyNetTipDialogDismiss fire only when a dialog closes some other way, such as by the back
    * key on a cancelable dialog, and not after a button handler that has already reported its own
    * click. A null dialog or one that is not showing is ignored.
    */
   private static void dismissDialogQuietly(Dialog dialog) {
      if (dialog != null && dialog.isShowing()) {
         dialog.setOnDismissListener(null);
         dialog.dismiss();
      }

   }

   /**
    * Reports 3013 to the callback, then starts the update through UpdateCallAPI with the
    * application context. needConfirm is false when coming straight from the update dialog on a
    * non-mobile network, and true after the user confirmed the mobile-network tip. The anonymous
    * listener reports a status code for each download or install event, then forwards the event to
    * listener when one was given.
    */
   public static void downloadApp(Context context, boolean isToast, AppInfo appInfo, boolean needConfirm, InteractionCallback callback, UpdateListener listener) {
      Logger.info("DialogManager", "doDownload");
      UpdateUtils.reportCallback(callback, 3013);
      UpdateCallAPI.updateAndMonitorProgress(context.getApplicationContext(), true, needConfirm, new UpdateListener() {
         @Override
         public void onCall(AppResponseInfo responseInfo) {
            // A null response is treated as result -1, which is neither 0 nor 3 and so ends in the
            // failure toast below.
            if (responseInfo == null) {
               Logger.warn("DialogManager", "updateAndMonitorProgress responseInfo is null");
               responseInfo = new AppResponseInfo(-1);
            }

            int resultCode = responseInfo.getResultCode();
            Logger.info("DialogManager", "onCall resultCode=" + resultCode);
            // If result 7 arrives but no dialog can be shown (a finishing activity, or a
            // non-activity context without overlay permission), it falls through and is toasted as
            // a failure like any code other than 0 or 3.
            if (7 == resultCode) {
               // Show the mobile network tip only when a dialog can still be displayed
               Context hostContext = context;
               if (hostContext instanceof Activity ? !((Activity)hostContext).isFinishing() : Settings.canDrawOverlays(hostContext)) {
                  // Returning here skips both the toast and listener.onCall for this response; the
                  // net-tip dialog's confirm button starts a new downloadApp with needConfirm
                  // true.
                  ThreadUtils.post(() -> DialogManager.showMobileNetworkTip(context, isToast, appInfo, callback, listener));
                  return;
               }
            }

            Context appContext = context.getApplicationContext();
            int msgResId;
            // Only 0 and 3 count as started. For example, 0 records appInfo's version code through
            // setUpdatingVersion and toasts the updating message, while -1 or 5 toast
            // update_message_update_fail and record nothing.
            if (resultCode != 0 && 3 != resultCode) {
               msgResId = R.string.update_message_update_fail;
            } else {
               UpdateUtils.setUpdatingVersion(appInfo.getVersionCode());
               msgResId = R.string.update_message_updating;
            }

            String message = appContext.getString(msgResId);
            // Every response that did not take the result-7 branch gets a toast and is then
            // forwarded to listener.onCall.
            UpdateUtils.showToast(context.getApplicationContext(), message, isToast, callback);
            if (listener != null) {
               listener.onCall(responseInfo);
            }

         }

         @Override
         public void onDownloadFail(AppStatusInfo appStatusInfo) {
            UpdateUtils.reportStatus(2006);
            Logger.info("DialogManager", "onDownloadFail");
            if (listener != null) {
               listener.onDownloadFail(appStatusInfo);
            }

         }

         @Override
         public void onDownloadInstallCancel(AppStatusInfo appStatusInfo) {
            Logger.info("DialogManager", "onDownloadInstallCancel");
            UpdateUtils.reportStatus(2008);
            if (listener != null) {
               listener.onDownloadInstallCancel(appStatusInfo);
            }

         }

         @Override
         public void onDownloadPause(AppStatusInfo appStatusInfo) {
            Logger.info("DialogManager", "onDownloadPause");
            UpdateUtils.reportStatus(2007);
            if (listener != null) {
               listener.onDownloadPause(appStatusInfo);
            }

         }

         @Override
         public void onDownloadProgress(AppStatusInfo appStatusInfo) {
            // Progress events are reported with 2004 and forwarded without a log line, unlike the
            // other events.
            UpdateUtils.reportStatus(2004);
            if (listener != null) {
               listener.onDownloadProgress(appStatusInfo);
            }

         }

         @Override
         public void onDownloadStart(AppStatusInfo appStatusInfo) {
            Logger.info("DialogManager", "onDownloadStart");
            UpdateUtils.reportStatus(2003);
            if (listener != null) {
               listener.onDownloadStart(appStatusInfo);
            }

         }

         @Override
         public void onDownloadSuccess(AppStatusInfo appStatusInfo) {
            UpdateUtils.reportStatus(2005);
            Logger.info("DialogManager", "onDownloadSuccess");
            if (listener != null) {
               listener.onDownloadSuccess(appStatusInfo);
            }

         }

         @Override
         public void onDownloadWaiting(AppStatusInfo appStatusInfo) {
            Logger.info("DialogManager", "onDownloadWaiting");
            UpdateUtils.reportStatus(2009);
            if (listener != null) {
               listener.onDownloadWaiting(appStatusInfo);
            }

         }

         @Override
         public void onInstallFail(AppStatusInfo appStatusInfo) {
            Logger.info("DialogManager", "onInstallFail");
            UpdateUtils.reportStatus(2013);
            if (listener != null) {
               listener.onInstallFail(appStatusInfo);
            }

         }

         @Override
         public void onInstallStart(AppStatusInfo appStatusInfo) {
            Logger.info("DialogManager", "onInstallStart");
            UpdateUtils.reportStatus(2011);
            if (listener != null) {
               listener.onInstallStart(appStatusInfo);
            }

         }

         @Override
         public void onInstallSuccess(AppStatusInfo appStatusInfo) {
            Logger.info("DialogManager", "onInstallSuccess");
            UpdateUtils.reportStatus(2012);
            if (listener != null) {
               listener.onInstallSuccess(appStatusInfo);
            }

         }

         // Service shutdown is reported with status -1 rather than a 20xx code and carries no
         // AppStatusInfo.
         @Override
         public void onServiceShutdown() {
            Logger.info("DialogManager", "onServiceShutdown");
            UpdateUtils.reportStatus(-1);
            if (listener != null) {
               listener.onServiceShutdown();
            }

         }
      });
   }

   /**
    * Runs as the update dialog's dismiss listener, so it is reached only for dismissals that did
    * not go through dismissDialogQuietly. Without a callback nothing is reported, not even 3011.
    */
   private static void notifyUpdateDialogDismiss(InteractionCallback callback, Dialog dialog, DialogInterface dialogInterface) {
      if (callback != null) {
         callback.onUpdateDialogDismiss(dialog);
         UpdateUtils.reportCallback(callback, 3011);
      }

   }

   /**
    * Net-tip counterpart of notifyUpdateDialogDismiss. It reports 3012 only when a callback
    * exists.
    */
   private static void notifyNetTipDialogDismiss(InteractionCallback callback, Dialog dialog, DialogInterface dialogInterface) {
      if (callback != null) {
         callback.onNetTipDialogDismiss(dialog);
         UpdateUtils.reportCallback(callback, 3012);
      }

   }

   /**
    * Creates the net-tip dialog for the download size taken from appInfo. Confirm dismisses it,
    * notifies the callback and starts downloadApp with needConfirm true. Cancel dismisses it and
    * reports 3010. The dialog can be cancelled by the back key only when AppInfoUtils.isNeedUpdate
    * says the update is not mandatory.
    */
   private static void showNetTipDialog(Context context, boolean isToast, AppInfo appInfo, InteractionCallback callback, UpdateListener listener) {
      Dialog dialog = createNetTipDialog(context, AppInfoUtils.getDownloadSize(appInfo), new DialogManager.DialogButtonListener() {
         @Override
         public void onCancel(Dialog dialog) {
            DialogManager.dismissDialog(dialog);
            if (callback != null) {
               callback.onNetTipDialogCancelClick(dialog);
               UpdateUtils.reportCallback(callback, 3010);
            }

         }

         @Override
         public void onConfirm(Dialog dialog) {
            DialogManager.dismissDialog(dialog);
            if (callback != null) {
               callback.onNetTipDialogConfirmClick(dialog);
            }

            DialogManager.downloadApp(context, isToast, appInfo, true, callback, listener);
         }
      });
      // The dialog is already on screen at this point, because createNetTipDialog shows it before
      // returning.
      if (callback != null) {
         callback.onNetTipDialogShow(dialog);
      }

      // Attached after the dialog is shown, so only closes that bypass the buttons reach the
      // callback as a dismissal.
      dialog.setOnDismissListener(dialogInterface -> notifyNetTipDialogDismiss(callback, dialog, dialogInterface));
      dialog.setCancelable(!AppInfoUtils.isNeedUpdate(appInfo));
   }

   /**
    * Runs through ThreadUtils.post from loadAppIcon, once the icon lookup has produced a drawable.
    */
   private static void setIconDrawable(WeakReference iconRef, Drawable iconDrawable) {
      ((ImageView)iconRef.get()).setImageDrawable(iconDrawable);
   }

   /**
    * Reads this application's own icon from PackageManager. It is used when the AppInfo gives no
    * usable icon address, and it runs through ExecutorPool, so only the setImageDrawable step is
    * posted back. Any failure is logged and leaves the image view unchanged.
    */
   private static void loadAppIcon(Context appContext, WeakReference iconRef) {
      try {
         PackageManager packageManager = appContext.getPackageManager();
         ApplicationInfo applicationInfo = appContext.getApplicationInfo();
         Drawable iconDrawable = packageManager.getApplicationIcon(applicationInfo);
         // Nothing is posted if no icon was found or the ImageView has already been collected.
         if (iconDrawable != null && iconRef.get() != null) {
            ThreadUtils.post(() -> setIconDrawable(iconRef, iconDrawable));
            return;
         }
      } catch (Throwable e) {
         Logger.error("DialogManager", "load icon error " + e);
         return;
      }

   }

   /**
    * Activity contexts keep the default window type. Other contexts get the overlay type only on
    * API 26 and above, matching the Settings.canDrawOverlays check in downloadApp.
    */
   private static void setDialogWindowType(Context context, Dialog dialog) {
      if (context instanceof Activity) {
         Logger.info("DialogManager", "context type is activity");
      } else if (Build.VERSION.SDK_INT >= 26) {
         // Application overlay window, so the dialog can be shown without an activity
         dialog.getWindow().setType(2038);
      }

   }

   /**
    * Builds and shows the warning dialog, inserting the size formatted by
    * CommonUtils.formatFileSize into the app_package_dialog_tip format string. Buttons are added
    * with null handlers and rewired after show(), because getButton returns them only once the
    * dialog is created. Handlers set directly on the Button views also stop the dialog from
    * closing on its own, which leaves dismissal to the DialogButtonListener.
    */
   private static Dialog createNetTipDialog(final Context context, long downloadSize, DialogButtonListener listener) {
      Context appContext = context.getApplicationContext();
      String downlaodCancel = appContext.getString(R.string.app_download_cancel);
      String downlaodContinue = appContext.getString(R.string.app_download_continue);
      String title = appContext.getString(R.string.mobile_network_remind_title);
      String confirmText = appContext.getString(R.string.app_package_dialog_tip);
      String downloadSizeStr = CommonUtils.formatFileSize(context, downloadSize);
      confirmText = String.format(confirmText, downloadSizeStr);
      // The same theme resource id is used by createUpdateDialog for forced updates.
      AlertDialog.Builder builder = new AlertDialog.Builder(context, 33947691);
      builder.setTitle(title);
      builder.setMessage(confirmText);
      builder.setNegativeButton(downlaodCancel, null);
      builder.setPositiveButton(downlaodContinue, null);
      AlertDialog dialog = builder.create();
      setDialogWindowType(context, dialog);
      dialog.show();
      // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
      final Button negativeButton = dialog.getButton(-2);
      final Button positiveButton = dialog.getButton(-1);
      ClickListener clickListener = new ClickListener() {
         @Override
         public void onViewClick(View view) {
            if (positiveButton == view) {
               if (listener != null) {
                  listener.onConfirm(dialog);
               }
            } else if (negativeButton == view && listener != null) {
               listener.onCancel(dialog);
            }

         }
      };
      if (negativeButton != null) {
         negativeButton.setOnClickListener(clickListener);
      }

      if (positiveButton != null) {
         positiveButton.setOnClickListener(clickListener);
      }

      return dialog;
   }

   /**
    * Builds every text for the update prompt from appInfo, shows it through createUpdateDialog and
    * returns the visible dialog. For an app in a market, the positive label is
    * update_btn_go_to_update and the tip uses update_dialog_tip. Otherwise the label is
    * update_btn_notify_update and the tip uses update_dialog_download_tip. Both tips embed the
    * label in upper case, so a label "Update" appears as "UPDATE".
    */
   public static Dialog showUpdateDialog(final Context context, final AppInfo appInfo, final boolean isToast, InteractionCallback callback, final UpdateListener listener) {
      final Context appContext = context.getApplicationContext();
      String newVersionFound = appContext.getString(R.string.update_new_version_found);
      final String downlaodCancel = appContext.getString(R.string.update_btn_cancel);
      String downloadUpdate = appContext.getString(R.string.update_btn_notify_update);
      String downlaodIgnore = appInfo.isInAppMarket() ? appContext.getString(R.string.update_btn_go_to_update) : downloadUpdate;
      final String appName = appInfo.getAppName();
      String versionKey = appContext.getString(R.string.update_app_version);
      // A full-width colon is appended to each label, so the version line reads label + "：" +
      // versionName.
      versionKey = versionKey + "：";
      String versionName = appInfo.getVersionName();
      String appVersion = versionKey + versionName;
      String updateSizeKey = appContext.getString(R.string.update_app_size);
      updateSizeKey = updateSizeKey + "：";
      // The size line is spannable: the label styled by CommonUtils.createLabelText, followed by
      // AppInfoUtils.getSizeText.
      SpannableStringBuilder updateSize = new SpannableStringBuilder();
      updateSize.append(CommonUtils.createLabelText(appContext, updateSizeKey));
      updateSize.append(AppInfoUtils.getSizeText(appContext, appInfo));
      // iconAddr stays null when isWarnForIcon is set or the address is empty, which makes
      // createUpdateDialog fall back to the app's own icon.
      String iconAddr = null;
      if (!appInfo.isWarnForIcon() && !TextUtils.isEmpty(appInfo.getIconAddr())) {
         iconAddr = appInfo.getIconAddr();
      }

      String desc = "";
      if (!TextUtils.isEmpty(appInfo.getDesc())) {
         desc = appInfo.getDesc();
      }

      String downlaodTip;
      if (!appInfo.isInAppMarket()) {
         downlaodTip = appContext.getString(R.string.update_dialog_download_tip, downlaodIgnore.toUpperCase());
      } else {
         downlaodTip = appContext.getString(R.string.update_dialog_tip, downlaodIgnore.toUpperCase());
      }

      DialogManager.DialogButtonListener buttonListener = new DialogManager.DialogButtonListener() {
         @Override
         public void onConfirm(Dialog dialog) {
            if (callback != null) {
               callback.onUpdateDialogConfirmClick(dialog);
            }

            boolean inAppMarket = appInfo.isInAppMarket();
            Logger.info("DialogManager", "inAppMarket=" + inAppMarket);
            // Market path: if the market page cannot be opened, the dialog stays open, a failure
            // toast is shown and 3008 is reported. On success the dialog closes and 3007 is
            // reported.
            if (inAppMarket) {
               boolean successfulJumpMarket = CommonUtils.tryOpenAppMarketDetail(appContext, appInfo.getPkgName(), appName, appInfo.getPkgChannel());
               if (!successfulJumpMarket) {
                  Logger.warn("DialogManager", "failed to skip app market");
                  String message = appContext.getString(R.string.update_message_update_fail);
                  UpdateUtils.showToast(appContext, message, isToast, callback);
                  UpdateUtils.reportCallback(callback, 3008);
                  return;
               }

               Logger.info("DialogManager", "successfully skip app market");
               DialogManager.dismissDialog(dialog);
               if (callback != null) {
                  callback.onAppStorePageStart();
                  UpdateUtils.reportCallback(callback, 3007);
               }

               return;
            }

            int netType = NetworkInfo.getNetworkType(appContext);
            // For network type 0 the not-connected message is toasted, the dialog closes and 3003
            // is reported; no download is started.
            if (0 == netType) {
               String message = appContext.getString(R.string.app_list_net_not_connect_des);
               UpdateUtils.showToast(appContext, message, isToast, callback);
               DialogManager.dismissDialog(dialog);
               UpdateUtils.reportCallback(callback, 3003);
            } else {
               // Mobile network types get the net-tip confirmation first; other connected types go
               // straight to downloadApp with needConfirm false.
               boolean mobileNetwork = NetworkInfo.isMobileNetworkType(netType);
               DialogManager.dismissDialog(dialog);
               if (mobileNetwork) {
                  DialogManager.showMobileNetworkTip(context, isToast, appInfo, callback, listener);
               } else {
                  DialogManager.downloadApp(context, isToast, appInfo, false, callback, listener);
               }
            }
         }

         @Override
         public void onCancel(Dialog dialog) {
            DialogManager.dismissDialog(dialog);
            if (callback != null) {
               callback.onUpdateDialogCancelClick(dialog);
               UpdateUtils.reportCallback(callback, 3009);
            }

         }
      };
      boolean isNeedUpdate = AppInfoUtils.isNeedUpdate(appInfo);
      Dialog dialog = createUpdateDialog(context, isNeedUpdate, newVersionFound, appName, updateSize, appVersion, iconAddr, desc, downlaodIgnore, downlaodCancel, downlaodTip, buttonListener);
      if (callback != null) {
         callback.onUpdateDialogShow(dialog);
      }

      // The updating flag is reset while the prompt waits for a decision. downloadApp records a
      // version through setUpdatingVersion only after a result of 0 or 3.
      UpdateUtils.setUpdating(false);
      // A mandatory update cannot be cancelled by the back key, and createUpdateDialog also omits
      // its cancel button.
      dialog.setCancelable(!isNeedUpdate);
      dialog.setOnDismissListener(dialogInterface -> notifyUpdateDialogDismiss(callback, dialog, dialogInterface));
      return dialog;
   }

   /**
    * Inflates update_sdk_layout_update_remind into an AlertDialog, shows it, then fills the
    * layout's views and wires the buttons. forceUpdate selects the theme and leaves out the
    * negative button. The view filling sits inside a try, so a missing view or a loader error is
    * logged while the buttons still get their handlers.
    */
   private static AlertDialog createUpdateDialog(final Context context, boolean forceUpdate, String newVersionFound, String appName, CharSequence updateSize, CharSequence appVersion, String iconAddr, String desc, String downlaodIgnore, String downlaodCancel, String downlaodTip, DialogManager.DialogButtonListener buttonListener) {
      Context appContext = context.getApplicationContext();
      int theme = 33948078;
      if (forceUpdate) {
         theme = 33947691;
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);
      builder.setView(R.layout.update_sdk_layout_update_remind);
      if (!forceUpdate) {
         builder.setNegativeButton(downlaodCancel, null);
      }

      builder.setPositiveButton(downlaodIgnore, null);
      final AlertDialog dialog = builder.create();
      setDialogWindowType(context, dialog);
      dialog.show();

      try {
         Window window = dialog.getWindow();
         View decorView = window.getDecorView();
         TextView tvMessage = (TextView)decorView.findViewById(R.id.tv_message);
         TextView tvDownload = (TextView)decorView.findViewById(R.id.tv_download_tip);
         ImageView ivIcon = (ImageView)decorView.findViewById(R.id.iv_update_app_icon);
         TextView appNameView = (TextView)decorView.findViewById(R.id.tv_dialog_title);
         TextView newVersionFoundView = (TextView)decorView.findViewById(R.id.tv_content_title);
         TextView versionView = (TextView)decorView.findViewById(R.id.tv_app_version);
         TextView appSize = (TextView)decorView.findViewById(R.id.tv_app_info);
         String descInfo = TextUtils.isEmpty(desc) ? "" : desc;
         tvMessage.setText(descInfo);
         // The tip view is hidden with GONE (8) when there is no tip and made VISIBLE (0)
         // otherwise.
         if (TextUtils.isEmpty(downlaodTip)) {
            tvDownload.setVisibility(8);
         } else {
            tvDownload.setVisibility(0);
            tvDownload.setText(downlaodTip);
         }

         appName = TextUtils.isEmpty(appName) ? "" : appName;
         appNameView.setText(appName);
         newVersionFound = TextUtils.isEmpty(newVersionFound) ? "" : newVersionFound;
         newVersionFoundView.setText(newVersionFound);
         appVersion = TextUtils.isEmpty(appVersion) ? "" : appVersion;
         versionView.setText(appVersion);
         updateSize = TextUtils.isEmpty(updateSize) ? "" : updateSize;
         appSize.setText(updateSize);
         // Rounds the icon's outline with a 12 dp radius, converted to pixels for this display.
         int radius = (int)CommonUtils.dpToPx(appContext, 12.0F);
         CommonUtils.setRoundedOutline(ivIcon, radius);
         // The ImageView is held weakly, so the background icon lookup does not keep the dialog's
         // view reachable after it closes.
         WeakReference reference = new WeakReference<>(ivIcon);
         // A remote address goes to ImageLoader; otherwise the app's own icon is looked up through
         // ExecutorPool.
         if (!TextUtils.isEmpty(iconAddr)) {
            ImageLoader.getInstance(appContext).loadImage(iconAddr, (ImageView)reference.get());
         } else {
            ExecutorPool.execute(() -> loadAppIcon(appContext, reference));
         }
      } catch (Exception e) {
         Logger.error("DialogManager", "set dialog view error " + e);
      }

      final Button negativeButton = dialog.getButton(-2);
      final Button positiveButton = dialog.getButton(-1);
      // Click handlers are set on the Button views directly, so a click never closes the dialog by
      // itself and buttonListener decides. Clicks are ignored when no buttonListener was given.
      ClickListener clickListener = new ClickListener() {
         @Override
         public void onViewClick(View view) {
            if (buttonListener != null) {
               if (negativeButton == view) {
                  buttonListener.onCancel(dialog);
               } else if (positiveButton == view) {
                  buttonListener.onConfirm(dialog);
               }
            }

         }
      };
      if (negativeButton != null) {
         negativeButton.setOnClickListener(clickListener);
      }

      if (positiveButton != null) {
         positiveButton.setOnClickListener(clickListener);
      }

      return dialog;
   }

   /**
    * Receives a button click together with the dialog it came from; implementations must dismiss
    * the dialog themselves if it should close.
    */
   public interface DialogButtonListener {
      void onCancel(Dialog dialog);

      void onConfirm(Dialog dialog);
   }
}
