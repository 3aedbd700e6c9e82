package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.AppVersionResp;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.view.VersionUpdateDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Checks the backend for a newer release of this app. A newer versionCode opens
 * VersionUpdateDialog with the release notes; "update" downloads the apk through
 * DownloadIntentService, which installs it when done. A forced update (forceStatus 1) has no
 * cancel button. A check the user started also reports when the app is up to date or the check
 * failed.
 */
public class UpdateChecker {
    private final Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate(boolean manual) {
        NetServer.getInstance().getVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.getVersionCode() > currentVersionCode()) {
                        showUpdate(resp);
                    } else if (manual) {
                        Toast.makeText(activity, R.string.tip_already_latest_version, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    if (manual) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private long currentVersionCode() throws PackageManager.NameNotFoundException {
        return PackageInfoCompat.getLongVersionCode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
    }

    private void showUpdate(AppVersionResp resp) {
        if (activity.isFinishing()) {
            return;
        }
        VersionUpdateDialog dialog = new VersionUpdateDialog(activity);
        dialog.setMessage(resp.getUpdateMessage());
        if (resp.getForceStatus() == 1) {
            dialog.setCancelable(false);
            dialog.setSingleButton(activity.getString(R.string.str_update_now), () -> download(resp, dialog));
        } else {
            dialog.setDoubleButton(activity.getString(R.string.str_update_now), () -> download(resp, dialog), null, dialog::dismiss);
        }
        dialog.show();
    }

    private void download(AppVersionResp resp, VersionUpdateDialog dialog) {
        Intent intent = new Intent(activity, DownloadIntentService.class);
        intent.putExtra("fileName", "parent_" + resp.getVersionCode() + ".apk");
        intent.putExtra("url", resp.getDownloadUrl());
        activity.startService(intent);
        if (resp.getForceStatus() != 1) {
            dialog.dismiss();
        }
    }
}
