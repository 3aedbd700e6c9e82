package com.melromex.phonemanager.parent.ui.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.SpUtils;

/** Job A1's entry: the home screen's Mine tab row for agents leads to the agent login until the agent has logged in. */
@RunWith(RobolectricTestRunner.class)
public class AgentEntryTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Test
    public void theAgentRowOpensTheAgentLoginUntilTheAgentHasLoggedIn() throws ReflectiveOperationException {
        AgentScreens.enableClicks();
        SpUtils.put(RuntimeEnvironment.getApplication(), "agreen_status_private", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.mSlidingTabLayout)).getChildAt(0)).getChildAt(4).performClick();
        TestBackend.idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        home.findViewById(R.id.llAgent).performClick();
        TestBackend.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        SpUtils.put(RuntimeEnvironment.getApplication(), "agentLoginSeccuss", true);
        home.findViewById(R.id.llAgent).performClick();
        TestBackend.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
