package com.melromex.phonemanager.parent.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/**
 * Jobs 38 and 39: the English study screen. The plan itself lives on the AI gateway, which no test
 * reaches, so the screen shows "no plan"; the profile step and the control release run on the main backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyEnglishActivityTest {
    private static final String KID = "{\"kidId\": 7, \"name\": \"Lily\", \"sex\": 0, \"membership\": \"Mum\", \"birthday\": \"2015-03-01\","
            + " \"vipControlledModuleCode\": \"%s\", \"deviceInfo\": {\"deviceId\": 70, \"model\": \"HUAWEI P40\", \"isInstalledControlApp\": 1}}";

    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/kids/kidInfo/7\": {\"data\": " + String.format(KID, "1018") + "},"
            + "\"/api/biz/v3/kids/update\": {\"data\": \"ok\"}}");

    private static StudyEnglishActivity open(String kidModules, String parentJson) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson(parentJson, UserInfoEntity.class));
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson(String.format(KID, kidModules), KidInfoEntity.class));
        StudyEnglishActivity activity = Robolectric.buildActivity(StudyEnglishActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString();
    }

    @Test
    public void aPlanStartsWithTheKidsProfile() {
        StudyEnglishActivity english = open("1018", "{\"parentId\": 1}");
        assertEquals(View.VISIBLE, english.findViewById(R.id.llNotData).getVisibility());
        english.findViewById(R.id.btSubmit).performClick();
        Intent next = shadowOf(english).getNextStartedActivity();
        assertEquals(StudyKidDetailsActivity.class.getName(), next.getComponent().getClassName());

        StudyKidDetailsActivity profile = Robolectric.buildActivity(StudyKidDetailsActivity.class, next).setup().get();
        TestBackend.idle();
        assertEquals("Lily", ((TextView) profile.findViewById(R.id.tvNameEd)).getText().toString());
        profile.findViewById(R.id.tvSex).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.reBoy).performClick();
        sex.findViewById(R.id.tvNext).performClick();
        TestBackend.idle();
        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v3/kids/update").body).getAsJsonObject();
        assertEquals(7, body.get("kidId").getAsLong());
        assertEquals(1, body.get("sex").getAsInt());
        assertEquals("Lily", body.get("name").getAsString());
        assertEquals("Mum", body.get("membership").getAsString());

        // the grade list comes from the AI gateway; without a grade the wizard does not go on
        profile.findViewById(R.id.btSubmit).performClick();
        assertEquals(profile.getString(R.string.tip_please_complete_child_grade_info_first),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
        assertEquals(null, shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void withoutTheStudyModuleTheTrialIsOffered() {
        StudyEnglishActivity english = open("", "{\"parentId\": 1, \"isDrawStudyVip\": 0}");
        english.findViewById(R.id.btSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_oneComfirm).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(english).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void releasesTodaysStudyControl() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "isStudyControlNow", true);
        StudyEnglishActivity english = open("1018", "{\"parentId\": 1}");
        assertEquals(View.VISIBLE, english.findViewById(R.id.llRemoveControl).getVisibility());
        english.findViewById(R.id.tvRemoveControl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("POST", backend.last("/api/biz/v1/familytemporarytimepolicystudys/releasecontrol/7").method);
        assertEquals(english.getString(R.string.status_temp_lift_study_control_success), toastText());
        assertEquals(View.GONE, english.findViewById(R.id.llRemoveControl).getVisibility());
    }

    @Test
    public void aRefusedReleaseKeepsTheControl() throws Exception {
        backend.serve("{\"/api/biz/v1/familytemporarytimepolicystudys/releasecontrol/7\": {\"code\": 500, \"msg\": \"no\"}}");
        SpUtils.put(RuntimeEnvironment.getApplication(), "isStudyControlNow", true);
        StudyEnglishActivity english = open("1018", "{\"parentId\": 1}");
        english.findViewById(R.id.tvRemoveControl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals(english.getString(R.string.status_temp_lift_study_control_failed), toastText());
        assertEquals(View.VISIBLE, english.findViewById(R.id.llRemoveControl).getVisibility());
    }
}
