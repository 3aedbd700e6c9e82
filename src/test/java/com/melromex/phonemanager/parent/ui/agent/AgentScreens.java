package com.melromex.phonemanager.parent.ui.agent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.ui.agent.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** What the agent screen tests share: settling the screen, list rows by their text, the agent menu. */
public class AgentScreens {

    /**
     * ButterKnife's click debouncer is re-enabled by a main-looper post, which Robolectric drops at the end
     * of a test: a click a former test left in flight would swallow this test's clicks.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Runs the main looper for a few frames: due work and a layout pass, so lists show their rows. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the agent home's "mine" tab (the shell's own tab bar, not the code-type tabs of the home) and opens a menu row. */
    public static void openMenu(MainActivity main, String title) {
        ViewGroup shell = (ViewGroup) main.findViewById(R.id.mFragment).getParent();
        for (int i = 0; i < shell.getChildCount(); i++) {
            if (shell.getChildAt(i).getId() == R.id.mSlidingTabLayout) {
                ((ViewGroup) ((ViewGroup) shell.getChildAt(i)).getChildAt(0)).getChildAt(1).performClick();
            }
        }
        settle();
        row(main.fragments[1].getView().findViewById(R.id.mRecyclerView), title).performClick();
    }

    /** Picks an item of the pop-up list (AgentPopupMenu) the screen shows. */
    public static void pick(int position) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        list.performItemClick(null, position, position);
    }

    /** The row of the list that shows the text. */
    public static View row(RecyclerView list, String text) {
        settle();
        // The plain layouts stack every view in one column, so a list may sit below the screen: lay it out alone.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ScreenText.of(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + ScreenText.of(list));
    }
}
