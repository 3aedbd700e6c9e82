package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static com.melromex.phonemanager.parent.CareKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.AppManager.AppManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 17, the modes of fine control: the mode list and the mode editor (add, delete). */
@RunWith(RobolectricTestRunner.class)
public class CarefulModelEditActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v1/parent/parentcontrolledmodes/list\": {\"data\": [{\"id\": 9, \"name\": \"Reading\", \"modeColour\": \"#5389E6\","
            + " \"controlledAppList\": [{\"myAppId\": 11, \"appName\": \"Books\"}]}]},"
            + "\"/api/biz/v3/must/mypersonalapps/{deviceId}\": {\"data\": [{\"myAppId\": 12, \"appName\": \"Phone\", \"mustUsable\": 1}]},"
            + "\"/api/biz/v1/parent/parent-controlledmodes\": {\"data\": \"ok\"},"
            + "\"/api/biz/v1/parent/parentcontrolledmodes/delete/{id}\": {\"data\": \"ok\"}}");

    private Intent fromList(int clickRow) {
        CarefulControlListActivity list = Robolectric.buildActivity(CarefulControlListActivity.class).setup().get();
        TestBackend.idle();
        if (clickRow < 0) {
            list.findViewById(R.id.tvAddModel).performClick();
        } else {
            row(list.findViewById(R.id.mRecyclerView), clickRow).performClick();
        }
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void aNewModeIsSavedWithItsNameColourAndApps() {
        logIn("1003");
        CarefulModelEditActivity edit = Robolectric.buildActivity(CarefulModelEditActivity.class, fromList(-1)).setup().get();
        TestBackend.idle();
        ((EditText) edit.findViewById(R.id.edName)).setText("Homework");
        edit.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();

        // the phone app the device must keep is not the mode's to list
        assertEquals(json("{\"modeColour\":\"#323232\",\"name\":\"Homework\",\"kidId\":7,\"controlledAppIdList\":[]}"),
                json(backend.last("/api/biz/v1/parent/parent-controlledmodes").body));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aModeFromTheServerCanBeDeleted() {
        logIn("1003");
        // rows: control, open, sleep (built in), then Reading
        CarefulModelEditActivity edit = Robolectric.buildActivity(CarefulModelEditActivity.class, fromList(3)).setup().get();
        edit.findViewById(R.id.btnDelete).performClick();
        TestBackend.idle();

        assertEquals("DELETE", backend.last("/api/biz/v1/parent/parentcontrolledmodes/delete/9").method);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aModeWithoutANameIsRefused() {
        logIn("1003");
        CarefulModelEditActivity edit = Robolectric.buildActivity(CarefulModelEditActivity.class, fromList(-1)).setup().get();
        edit.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v1/parent/parent-controlledmodes"));
        assertEquals(edit.getString(R.string.tip_please_name_the_mode), toast());
    }

    @Test
    public void anAppFoundBySearchIsNotShownTickedForTheAppTickedBeforeIt() throws Exception {
        logIn("1003");
        backend.serve("{\"/api/biz/v3/mypersonalapps\": {\"data\": {\"noSetAppList\": ["
                + "{\"myAppId\": 21, \"appName\": \"Books\", \"packageName\": \"com.example.books\"},"
                + " {\"myAppId\": 22, \"appName\": \"Chess\", \"packageName\": \"com.example.chess\"}]}}}");
        CarefulModelEditActivity edit = Robolectric.buildActivity(CarefulModelEditActivity.class, fromList(-1)).setup().get();
        edit.findViewById(R.id.btnToApp).performClick();
        AppManagerActivity apps = Robolectric.buildActivity(AppManagerActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        apps.findViewById(R.id.tvMoreApp).performClick();
        RecyclerView list = apps.findViewById(R.id.mNormalRecyclerView);
        row(list, 0).performClick();

        ((EditText) apps.findViewById(R.id.edit_query)).setText("Chess");

        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void anAppPickedOnTheAddScreenIsStillThereToSave() throws Exception {
        logIn("1003");
        backend.serve("{\"/api/biz/v3/{kidId}/familytimepolicyapps/0\": {\"data\": [{\"myAppId\": 11, \"appName\": \"Books\"}]},"
                + "\"/api/biz/v3/familytimepolicyapps\": {\"data\": \"ok\"}}");
        ActivityController<CarefulModelEditNewActivity> screen = Robolectric.buildActivity(CarefulModelEditNewActivity.class).setup();
        CarefulModelEditNewActivity edit = screen.get();
        TestBackend.idle();
        row(edit.findViewById(R.id.mRecyclerView), 0).performClick();
        screen.pause().stop();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("list", "[{\"myAppId\": 11, \"appName\": \"Books\"}, {\"myAppId\": 13, \"appName\": \"Maps\"}]"));
        screen.restart().start().resume();
        TestBackend.idle();
        edit.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"type\":0,\"myAppIdList\":[11,13]}"), json(backend.last("/api/biz/v3/familytimepolicyapps").body));
    }
}
