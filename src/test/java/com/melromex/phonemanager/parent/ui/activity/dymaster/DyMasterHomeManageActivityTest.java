package com.melromex.phonemanager.parent.ui.activity.dymaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 42, manage: the child's grade, what the child learned in it, and a teaching video recommended to the child. */
@RunWith(RobolectricTestRunner.class)
public class DyMasterHomeManageActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/kidstudyvideohistorys/stat\": {\"data\": {\"learnedCount\": 12, \"videoCount\": 30,"
            + " \"learnedDuration\": 5400, \"knowledgeCount\": 8, \"respVoList\": [{\"subject\": \"Maths\", \"learnedCount\": 12, \"knowledgeCount\": 8}]}}}");

    @Before
    public void login() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setKidId(7);
    }

    private static DyMasterHomeManageActivity open() {
        DyMasterHomeManageActivity activity = Robolectric.buildActivity(DyMasterHomeManageActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }


    @Test
    public void picksTheGradeAndRecommendsAVideo() throws Exception {
        DyMasterHomeManageActivity manage = open();
        manage.findViewById(R.id.tvGrade).performClick();
        Dialog grades = ShadowDialog.getLatestDialog();
        CareKit.swipe(grades.findViewById(R.id.wvGrade), 3, 14);
        grades.findViewById(R.id.tvNext).performClick();
        TestBackend.idle();
        String grade4 = manage.getString(R.string.label_grade_4);
        assertEquals(grade4, SpUtils.get("grade"));
        JsonObject stat = JsonParser.parseString(backend.last("/api/biz/v1/kidstudyvideohistorys/stat").body).getAsJsonObject();
        assertEquals(grade4, stat.get("grade").getAsString());
        assertEquals(7, stat.get("kidId").getAsLong());
        assertEquals("12", ((TextView) manage.findViewById(R.id.tvStudiedCount)).getText().toString());
        assertEquals(1, ((RecyclerView) manage.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        ((EditText) manage.findViewById(R.id.etInput)).setText("3.1 【Teacher Li的作品】Decimals made easy https://v.douyin.com/abc/ copy and open Douyin");
        Thread.sleep(1100);
        manage.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();
        JsonObject video = JsonParser.parseString(backend.last("/api/biz/v1/recommendvideos").body).getAsJsonObject();
        assertEquals("https://v.douyin.com/abc/", video.get("videoUrl").getAsString());
        assertEquals("Teacher Li", video.get("author").getAsString());
        assertEquals("Decimals made easy", video.get("title").getAsString());
        assertEquals(7, video.get("kidId").getAsLong());
        assertEquals("", ((EditText) manage.findViewById(R.id.etInput)).getText().toString());
    }

    @Test
    public void confirmingTheGradeUnmovedKeepsIt() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "grade", RuntimeEnvironment.getApplication().getString(R.string.label_grade_4));
        DyMasterHomeManageActivity manage = open();
        manage.findViewById(R.id.tvGrade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        assertEquals(manage.getString(R.string.label_grade_4), SpUtils.get("grade"));
    }

    @Test
    public void aClearedLinkIsNotRecommended() {
        DyMasterHomeManageActivity manage = open();
        EditText input = manage.findViewById(R.id.etInput);
        input.setText("3.1 【Teacher Li的作品】Decimals made easy https://v.douyin.com/abc/ copy and open Douyin");
        input.setText("");
        manage.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();
        assertNull(backend.last("/api/biz/v1/recommendvideos"));
    }

    @Test
    public void aTextWithoutAVideoLinkIsNotRecommended() {
        DyMasterHomeManageActivity manage = open();
        ((EditText) manage.findViewById(R.id.etInput)).setText("【Teacher Li的作品】Decimals made easy");
        manage.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();
        assertNull(backend.last("/api/biz/v1/recommendvideos"));
        assertEquals(manage.getString(R.string.tip_video_link_not_detected),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void aSubjectWithNoKnowledgeYetIsListed() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "grade", RuntimeEnvironment.getApplication().getString(R.string.label_grade_4));
        backend.serve("{\"/api/biz/v1/kidstudyvideohistorys/stat\": {\"data\": {\"learnedCount\": 0, \"videoCount\": 0,"
                + " \"learnedDuration\": 0, \"knowledgeCount\": 0, \"respVoList\": [{\"subject\": \"Maths\", \"learnedCount\": 0, \"knowledgeCount\": 0}]}}}");
        DyMasterHomeManageActivity manage = open();
        View row = CareKit.row(manage.findViewById(R.id.mRecyclerView), 0);
        assertEquals("Maths", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
    }
}
