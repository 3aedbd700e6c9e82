package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job 53: the family group: its kids and guardians, a guardian's details, the invite entry. */
@RunWith(RobolectricTestRunner.class)
public class MineFamilyActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/family/group/{id}\": {\"data\": {\"parents\": "
            + "[{\"id\": 5, \"parentId\": 3, \"membership\": \"妈妈\", \"phone\": \"13800000000\", \"parentRole\": 0}]}},"
            + "\"/api/biz/v3/kids/family-list\": {\"data\": [{\"kidId\": 9, \"name\": \"小明\"}]}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 3, \"familyFlockId\": 42}", UserInfoEntity.class));
    }

    @Test
    public void listsTheGroupAndItsRowsOpenTheGuardianOrTheInvitePage() {
        MineFamilyActivity activity = Robolectric.buildActivity(MineFamilyActivity.class).setup().get();
        TestBackend.idle();

        assertEquals("GET", backend.last("/api/biz/v3/family/group/42").method);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.mRecyclerViewKid)).getAdapter().getItemCount());
        RecyclerView members = activity.findViewById(R.id.mRecyclerView);
        assertEquals(2, members.getAdapter().getItemCount()); // the guardian and the invite row
        assertTrue(ScreenText.of(ScreenText.row(members, 0)).contains("妈妈"));

        ScreenText.row(members, 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineFamilyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(5, details.getLongExtra("id", 0));

        ScreenText.row(members, 1).performClick();
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineFamilyAddActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(42, invite.getLongExtra("id", 0));
    }
}
