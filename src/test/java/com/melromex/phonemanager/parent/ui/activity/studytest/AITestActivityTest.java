package com.melromex.phonemanager.parent.ui.activity.studytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/**
 * Job 41: photograph a problem and have it read. The OCR provider's host is not reachable from a
 * test, so the test follows the photo up to the token the app asks its backend for and the error shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AITestActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/identify/token\": {\"data\": \"ocr-token\"}}");

    @Test
    public void aPhotoIsSentForReading() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AITestActivity activity = Robolectric.buildActivity(AITestActivity.class).setup().get();
        activity.findViewById(R.id.llTake).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        TestBackend.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTest).getVisibility());
        assertEquals("t1", backend.last("/api/biz/v1/identify/token").header("token"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(backend.last("/api/biz/v1/douyin/search"));
    }

    @Test
    public void withoutTheCameraPermissionItAsksForIt() {
        AITestActivity activity = Robolectric.buildActivity(AITestActivity.class).setup().get();
        activity.findViewById(R.id.llTake).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.tip_please_allow_camera_permission),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString());
    }
}
