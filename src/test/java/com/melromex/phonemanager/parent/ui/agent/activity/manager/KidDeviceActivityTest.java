package com.melromex.phonemanager.parent.ui.agent.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job A5, simple O&M: a parent's kid devices (from an activated device's row), resetting the child's unbind password, the kid's codes. */
@RunWith(RobolectricTestRunner.class)
public class KidDeviceActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v1/device/{phone}\": {\"data\": [{\"parentId\": 41, \"name\": \"Tom\", \"model\": \"P40\","
            + " \"deviceActivateCodeRespVoList\": [{\"combinationName\": \"Year pack\"}]}]},"
            + "\"/agent/v20/api/biz/v1/resettingPassword/{id}\": {\"msg\": \"ok\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
    }

    @Test
    public void resetsTheChildsUnbindPasswordAndShowsItsCodes() {
        KidDeviceActivity kids = Robolectric.buildActivity(KidDeviceActivity.class, new Intent().putExtra("phone", "13800001111")).setup().get();
        TestBackend.idle();
        assertEquals("at1", agent.last("/agent/v20/api/biz/v1/device/13800001111").header("token"));

        AgentScreens.row(kids.findViewById(R.id.mRecyclerView), "Tom").findViewById(R.id.tvResetPwd).performClick();
        CareKit.dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("POST", agent.last("/agent/v20/api/biz/v1/resettingPassword/41").method);
        assertEquals(kids.getString(R.string.status_reset_unbind_code_success), CareKit.toast());

        AgentScreens.row(kids.findViewById(R.id.mRecyclerView), "Tom").findViewById(R.id.tvActivate).performClick();
        KidActivateActivity codes = Robolectric.buildActivity(KidActivateActivity.class, shadowOf(kids).getNextStartedActivity()).setup().get();
        AgentScreens.row(codes.findViewById(R.id.mRecyclerView), "Year pack");
    }
}
