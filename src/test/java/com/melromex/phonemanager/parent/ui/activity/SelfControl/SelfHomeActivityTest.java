package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.view.PushDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;

/** Job 49: the legacy promise system, today's promises and sending new ones to the child to sign. */
@RunWith(RobolectricTestRunner.class)
public class SelfHomeActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/self-discipline/executing/{kidId}\": {\"data\": [{\"id\": 61, \"promiseName\": \"Read\", \"execWeek\": \"1,2,3,4,5,6,7\"}]},"
            + "\"/api/biz/v3/self-discipline/notify/{kidId}\": {\"data\": {\"isToBeSigned\": 1}},"
            + "\"/api/biz/v3/kids/{kidId}/lorreVexPunishment/detail\": {\"data\": {}},"
            + "\"/api/biz/v3/self-discipline/promise-template/{kidId}\": {\"data\": [{\"id\": 51, \"promiseName\": \"Read\", \"isCanUsed\": 1, \"execWeek\": \"1,2,3,4,5,6,7\"},"
            + " {\"id\": 52, \"promiseName\": \"Run\", \"isCanUsed\": 1, \"execWeek\": \"1,2,3,4,5,6,7\"}]},"
            + "\"/api/biz/v3/self-discipline/plan\": {\"data\": {}}}");

    private PromiseAddActivity toPromises(KidInfoEntity kid) {
        SpUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "SelfDialogStatus", true);
        SelfHomeActivity home = Robolectric.buildActivity(SelfHomeActivity.class).setup().get();
        TestBackend.idle();
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHasAdd).getVisibility()); // a promise waits for the child's signature
        home.findViewById(R.id.reAdd).performClick();
        PromiseAddActivity add = Robolectric.buildActivity(PromiseAddActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        ((CheckBox) row(add.findViewById(R.id.mRecyclerViewPromise), 1).findViewById(R.id.checkbox)).setChecked(true);
        add.findViewById(R.id.btSub).performClick();
        TestBackend.idle();
        return add;
    }

    @Test
    public void aChosenPromiseIsSentToTheChild() {
        KidInfoEntity kid = logIn("1011");
        kid.deviceInfo.isVip = 1;
        kid.deviceInfo.isInstalledControlApp = 1;
        toPromises(kid);

        JsonObject sent = json(backend.last("/api/biz/v3/self-discipline/plan").body).getAsJsonObject();
        assertEquals(7, sent.get("kidId").getAsLong());
        assertEquals(1, sent.getAsJsonArray("promises").size());
        assertEquals(52, sent.getAsJsonArray("promises").get(0).getAsJsonObject().get("promiseTemplateId").getAsLong());
    }

    @Test
    public void aDeviceWithoutVipCannotBeSentPromises() {
        KidInfoEntity kid = logIn("1011");
        kid.deviceInfo.isInstalledControlApp = 1;
        toPromises(kid);

        assertNull(backend.last("/api/biz/v3/self-discipline/plan"));
        assertEquals(PushDialog.class, dialog().getClass());
    }
}
