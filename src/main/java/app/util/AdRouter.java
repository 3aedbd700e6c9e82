/*
 * Turns an AdEntity tap into navigation to an in-app screen, a web page, another installed app or
 * a setup flow for the child device. openRedirect chooses a branch first by redirectType and then
 * by substrings of redirect. It reads login state, user info and kid info from MyApplication to
 * decide whether to show a prompt, a tip dialog or the target screen. openDownloadPage chooses a
 * web page or a permission screen from the kid's device model, its enterprise flag and the
 * requested path.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.NewWebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.AdbPermissionActivity;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.ApplyAgentActivity;
import com.melromex.phonemanager.parent.ui.view.LoadingDialog;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.ParticipateActivityDialog;
import com.melromex.phonemanager.parent.ui.view.ReceiveVipTipDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.rxjava.rxlife.RxLife;

public abstract class AdRouter {
   public static void openRedirect(Context context, AdEntity adEntity) {
      // Any exception inside, such as a missing activity or a failed cast, is caught by the outer
      // handler and only printed, so a bad entity leaves the user where they were.
      try {
         if (!TextUtils.isEmpty(adEntity.redirect)) {
            // redirectType 0 routes inside this app. The substring tests run in order, so a
            // redirect containing both applyAgent and share opens ApplyAgentActivity.
            if (adEntity.redirectType == 0) {
               if (adEntity.redirect.contains("applyAgent")) {
                  context.startActivity(new Intent(context, ApplyAgentActivity.class));
               } else if (adEntity.redirect.contains("referralAssist")) {
                  // Without user info nothing opens. Users with no assistance info reach
                  // ShareActivity only through the dialog's click callback, and others go straight
                  // there; in both cases redirect travels as the url extra.
                  UserInfoEntity userInfo = MyApplication.getMyApplication().getUserInfo();
                  if (userInfo != null) {
                     if (userInfo.getAssistanceInfo() == null) {
                        new ParticipateActivityDialog(context).setOnClickListener(new ParticipateActivityDialog.OnClickListener() {
                           @Override
                           public void click() {
                              Intent intent = new Intent(context, ShareActivity.class);
                              intent.putExtra("url", adEntity.redirect);
                              context.startActivity(intent);
                           }
                        }).show();
                     } else {
                        Intent intent = new Intent(context, ShareActivity.class);
                        intent.putExtra("url", adEntity.redirect);
                        context.startActivity(intent);
                     }
                  }
               } else if (adEntity.redirect.contains("receiveVip")) {
                  // When logged out, the method returns after showing the tip, and LoginActivity
                  // opens only if the user taps it; the share and addFamily branches repeat this
                  // gate.
                  if (!MyApplication.getMyApplication().islogin()) {
                     LoginTipDialog dialog = new LoginTipDialog(context);
                     dialog.setOnClickListener(() -> {
                        context.startActivity(new Intent(context, LoginActivity.class));
                     });
                     dialog.showM();
                     return;
                  }

                  // A logged-in user whose kid info has no deviceInfo gets the not-bound tip
                  // instead of the request.
                  if (MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null) {
                     new ReceiveVipTipDialog(context).showNotBind();
                     return;
                  }

                  // The dialog is shown in doOnSubscribe and closed in doFinally, which runs after
                  // success, error or disposal. RxLife.to ties the subscription to the lifecycle
                  // and needs context to be a LifecycleOwner; otherwise the cast throws and the
                  // outer catch swallows it.
                  LoadingDialog dialog = new LoadingDialog(context);
                  NetServer.getInstance().receiveVip()
                     .observeOn(AndroidSchedulers.mainThread())
                     .doOnSubscribe(disposable -> {
                        dialog.setMsg("领取中...");
                        dialog.show();
                     })
                     .doFinally(() -> dialog.dismiss())
                     .to(RxLife.to((LifecycleOwner)context))
                     .subscribe(resp -> {
                        // Code 200 with String data shows that string as success, and 200 with
                        // other data shows nothing. Any other code shows the server message, while
                        // a failed request only closes the loading dialog because the error
                        // consumer is empty.
                        if (resp.getCode() == 200) {
                           if (resp.getData() != null && resp.getData() instanceof String) {
                              new ReceiveVipTipDialog(context).showSuccess((String)resp.getData());
                           }
                        } else {
                           new ReceiveVipTipDialog(context).show(resp.getMsg());
                        }
                     }, e -> {
                     });
               } else {
                  // Redirects starting with the app's package prefix open the activity named by
                  // className, not by redirect. All others are matched on share and addFamily, and
                  // anything else loads in WebviewActivity.
                  if (!adEntity.redirect.startsWith("com.melromex.phonemanager.parent")) {
                     if (adEntity.redirect.contains("share")) {
                        if (!MyApplication.getMyApplication().islogin()) {
                           LoginTipDialog dialog = new LoginTipDialog(context);
                           dialog.setOnClickListener(() -> {
                              context.startActivity(new Intent(context, LoginActivity.class));
                           });
                           dialog.showM();
                           return;
                        }

                        context.startActivity(new Intent(context, ShareActivity.class));
                     } else if (adEntity.redirect.contains("addFamily")) {
                        if (!MyApplication.getMyApplication().islogin()) {
                           LoginTipDialog dialog = new LoginTipDialog(context);
                           dialog.setOnClickListener(() -> {
                              context.startActivity(new Intent(context, LoginActivity.class));
                           });
                           dialog.showM();
                           return;
                        }

                        // A family id above zero opens the existing family screen; zero or less
                        // leads to the create screen.
                        if (MyApplication.getMyApplication().getUserInfo().getFamilyFlockId() > 0L) {
                           context.startActivity(new Intent(context, MineFamilyActivity.class));
                        } else {
                           context.startActivity(new Intent(context, MineFamilyCreateActivity.class));
                        }
                     } else {
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("url", adEntity.redirect);
                        context.startActivity(intent);
                     }
                  } else {
                     context.startActivity(new Intent().setClassName(context, adEntity.className));
                  }
               }
            } else if (!AppInstallUtil.isInstalled(context, adEntity.packageName)) {
               Intent intent = new Intent();
               intent.setAction("android.intent.action.VIEW");
               Uri uri = Uri.parse(adEntity.redirect);
               // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.setData(uri);
               context.startActivity(intent);
            } else {
               // For com.tencent.mm the open SDK sends a customer-service chat request with
               // redirect as its url. This happens only when the installed app's supported API
               // reaches SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; below that the method ends without
               // opening anything.
               if ("com.tencent.mm".equals(adEntity.packageName)) {
                  IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                  if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                     WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                     req.corpId = "YOUR_WX_CORP_ID";
                     req.url = adEntity.redirect;
                     api.sendReq(req);
                     return;
                  }
               } else {
                  // Other installed packages get a VIEW intent on redirect, made explicit when
                  // className is set. If startActivity throws, for example because no activity
                  // matches, the catch opens a fixed shop web page instead.
                  try {
                     Intent intent = new Intent();
                     intent.setAction("android.intent.action.VIEW");
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     intent.setData(Uri.parse(adEntity.redirect));
                     if (!TextUtils.isEmpty(adEntity.className)) {
                        intent.setClassName(adEntity.packageName, adEntity.className);
                     }
                     context.startActivity(intent);
                  } catch (Exception e) {
                     Intent intent = new Intent();
                     intent.setAction("android.intent.action.VIEW");
                     intent.setData(
                        Uri.parse(
                           "https://shop.m.taobao.com/shop/shop_index.htm?sellerId=1000000000000&shopId=100000000&inShopPageId=100000000&pathInfo=shop/index2"
                        )
                     );
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     context.startActivity(intent);
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Does nothing unless kid and its deviceInfo are both present.
    */
   public static void openDownloadPage(Context context, String path, KidInfoEntity kid) {
      if (kid != null && kid.deviceInfo != null) {
         Logger.logDebug("XXXXXXXXXXX", "toJudgeDownload:" + path);
         Intent intent = new Intent(context, NewWebviewActivity.class);
         intent.putExtra("showToolbar", true);
         // The model checks are case-sensitive contains tests on upper-case words. Matching
         // models, or devices with isEnterprise equal to 1, get the low-level page whatever path
         // is. split takes a regex, so the pipe is escaped; a model of ABC|123 sends mobile=ABC.
         if (kid.deviceInfo.model.contains("HUAWEI")
            || kid.deviceInfo.model.contains("HONOR")
            || kid.deviceInfo.model.contains("XIAOMI")
            || kid.deviceInfo.model.contains("REDMI")
            || kid.deviceInfo.model.contains("SAMSUNG")
            || kid.deviceInfo.isEnterprise == 1) {
            intent.putExtra("url", "https://parent-h5.example/download?mobile=" + kid.deviceInfo.model.split("\\|")[0] + "&level=low");
            context.startActivity(intent);
            return;
         }

         // The download path skips the web page. Models containing IOS get a fixed page, and
         // others open WifiDebugActivity when getaVersion is 30 or more, else
         // AdbPermissionActivity.
         if ("download".equals(path)) {
            if (kid.deviceInfo.model.contains("IOS")) {
               intent.putExtra("url", "https://parent-h5.example/super-control");
               context.startActivity(intent);
               return;
            }

            if (kid.deviceInfo.getaVersion() >= 30) {
               context.startActivity(new Intent(context, WifiDebugActivity.class));
            } else {
               context.startActivity(new Intent(context, AdbPermissionActivity.class));
            }

            return;
         }

         // Any other path becomes the page segment with level=high; for path guide and model
         // ABC|123 the query is mobile=ABC&level=high.
         intent.putExtra("url", "https://parent-h5.example/" + path + "?mobile=" + kid.deviceInfo.model.split("\\|")[0] + "&level=high");
         context.startActivity(intent);
      }
   }
}
