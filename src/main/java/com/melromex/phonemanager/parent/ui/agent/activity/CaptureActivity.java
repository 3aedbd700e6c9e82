package com.melromex.phonemanager.parent.ui.agent.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.melromex.phonemanager.parent.R;

/**
 * Scans a code with ScanKit and hands its text back as the "SCAN_RESULT" string extra
 * (RESULT_OK). A refused camera, a scanner that does not start or an empty scan just closes it.
 */
public class CaptureActivity extends BaseActivity {
    public final int scanRequestCode = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, scanRequestCode);
        }
    }

    public final void startScan() {
        int result = ScanUtil.startScan(this, scanRequestCode, new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create());
        if (result != ScanUtil.SUCCESS) {
            showToast(R.string.tip_scan_failed_please_retry);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            showToast(R.string.tip_please_allow_camera_permission);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HmsScan scan = data == null ? null : data.getParcelableExtra(ScanUtil.RESULT);
        if (requestCode == scanRequestCode && resultCode == RESULT_OK && scan != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", scan.getOriginalValue()));
        }
        finish();
    }
}
