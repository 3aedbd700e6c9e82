package com.melromex.phonemanager.parent.ui.activity.studytest;

import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/**
 * Job 41: photograph a problem and have it read: the app asks its backend for the OCR token, sends the
 * photo to the OCR host (served on 443 like the agent host) and searches explanation videos for the words read.
 */
@RunWith(RobolectricTestRunner.class)
public class AITestActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/identify/token\": {\"data\": \"ocr-token\"},"
            + "\"/api/biz/v1/douyin/search\": {\"data\": [{\"item_id\": \"v1\", \"title\": \"Adding up\", \"nickname\": \"Teacher Li\"}]}}");

    @ClassRule
    @Rule
    public static AgentBackend ocr = new AgentBackend(443, "{\"/rest/2.0/ocr/v1/general_basic\": {\"words_result\": [{\"words\": \"3+4=\"}, {\"words\": \"?\"}]}}");

    @Test
    public void aPhotoIsReadAndItsVideosFound() {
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
        String read = ocr.last("/rest/2.0/ocr/v1/general_basic").path;
        assertTrue(read, read.endsWith("?access_token=ocr-token"));
        assertTrue(ocr.last("/rest/2.0/ocr/v1/general_basic").body.startsWith("language_type=CHN_ENG&image=data%3Aimage%2Fpng%3Bbase64%2CiVBOR"));

        assertEquals("3+4=?", ((TextView) activity.findViewById(R.id.tvKnowledgePoints)).getText().toString());
        assertEquals("3+4=?", JsonParser.parseString(backend.last("/api/biz/v1/douyin/search").body).getAsJsonObject().get("keyword").getAsString());
        assertTrue(ScreenText.of(ScreenText.row((RecyclerView) activity.findViewById(R.id.mRecyclerView), 0)).startsWith("Adding up\nTeacher Li\n"));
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
