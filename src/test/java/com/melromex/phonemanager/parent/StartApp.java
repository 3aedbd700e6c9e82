package com.melromex.phonemanager.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melromex.phonemanager.parent.backend.BackendStandIn;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.ui.activity.AgreementActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Starts the app under Robolectric against the backend stand-in and prints what each screen shows:
 * the launcher, the agreement (accepted), the home screen and each of its five tabs.
 * Run: mvn -q test -Dtest=StartApp [-Dbackend.data=data.json]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("backend.data");
        BackendStandIn backend = new BackendStandIn(data == null ? "{}" : new String(Files.readAllBytes(Paths.get(data))), 0);
        Config.BASE_URL = backend.baseUrl();
        try {
            Activity screen = show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next.getComponent().getClassName().equals(AgreementActivity.class.getName())) {
                screen = show(Robolectric.buildActivity(AgreementActivity.class, next).setup().get());
                screen.findViewById(R.id.tvNext).performClick();
                next = shadowOf(screen).getNextStartedActivity();
            }
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                System.out.println("-- tab " + i);
                show(home);
            }
            System.out.println("Requests the app sent: " + backend.requests.size());
            for (BackendStandIn.Recorded request : backend.requests) {
                System.out.println("  " + request.method + " " + request.path);
            }
        } finally {
            backend.stop();
        }
    }

    private static Activity show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
