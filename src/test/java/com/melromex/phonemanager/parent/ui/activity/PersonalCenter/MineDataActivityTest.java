package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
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
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 5: edit the parent's avatar and nickname (MineDataActivity). */
@RunWith(RobolectricTestRunner.class)
public class MineDataActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/common/avatar\": {\"data\": [{\"id\": 1, \"url\": \"http://127.0.0.1/a1.png\"}, {\"id\": 2, \"url\": \"http://127.0.0.1/a2.png\"}]},"
            + "\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 5}}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 5, \"nickName\": \"Mum\", \"avatar\": \"http://127.0.0.1/a1.png\"}", UserInfoEntity.class));
    }

    private static MineDataActivity start() {
        MineDataActivity activity = Robolectric.buildActivity(MineDataActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void aNewAvatarAndNicknameAreSaved() {
        MineDataActivity data = start();
        assertEquals("Mum", ((TextView) data.findViewById(R.id.tvName)).getText().toString());
        data.findViewById(R.id.ivIcon).performClick();
        TestBackend.idle();
        Dialog heads = ShadowDialog.getLatestDialog();
        RecyclerView icons = heads.findViewById(R.id.mRecyclerView);
        icons.measure(0, 0);
        icons.layout(0, 0, 1000, 1000);
        icons.getChildAt(1).performClick();
        heads.findViewById(R.id.tvNext).performClick();

        data.findViewById(R.id.tvName).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edName)).setText("Mama");
        name.findViewById(R.id.tvNext).performClick();
        data.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        assertEquals(JsonParser.parseString("{\"parentId\":5,\"avatar\":\"http://127.0.0.1/a2.png\",\"nickName\":\"Mama\"}"),
                JsonParser.parseString(backend.last("/api/biz/person/account/info").body));
        assertEquals("t1", backend.last("/api/biz/person/account/info").header("token"));
        assertTrue(data.isFinishing());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        MineDataActivity data = start();
        data.findViewById(R.id.tvName).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();

        assertEquals(data.getString(R.string.tip_please_enter_nickname), CareKit.toast());
        assertEquals("Mum", ((TextView) data.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessageAndStays() throws Exception {
        backend.serve("{\"/api/biz/person/account/info\": {\"code\": 500, \"msg\": \"nickname taken\"}}");
        MineDataActivity data = start();
        data.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        assertTrue(ScreenText.dialog().contains("nickname taken"));
        assertFalse(data.isFinishing());
    }
}
