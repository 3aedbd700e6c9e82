package com.melromex.phonemanager.parent.ui.activity.studytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.backend.BackendStandIn;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.util.SpUtils;

/**
 * Job 41: the AI chat, reached by its intent alone. A typed message is shown at once; a spoken one is
 * turned into text by the AI gateway (served on its own port like the agent host) and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatActivityTest {
    private static final String ASR = "/ai-class-gateway/api/children/asr/audioToText/3";

    @Rule
    public TestBackend backend = new TestBackend("{}");

    @ClassRule
    @Rule
    public static AgentBackend gateway = new AgentBackend(20443, "{\"" + ASR + "\": {\"data\": \"三加四等于几\"}}");

    private AiChatActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 3}", UserInfoEntity.class));
        activity = Robolectric.buildActivity(AiChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), AiChatActivity.class)).setup().get();
        list = activity.findViewById(R.id.mRvChat);
    }

    /** Holds the voice button while the microphone records the given sound, then lets go. */
    private void speak(String sound) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.cbMsgType).performClick();
        View button = activity.findViewById(R.id.btnAudio);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mEtContent).getVisibility());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("松开发送", ((TextView) button).getText().toString());
        Files.write(new File(activity.getCacheDir(), "ai_chat_audio.m4a").toPath(), sound.getBytes());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestBackend.idle();
        assertEquals("按住说话", ((TextView) button).getText().toString());
    }

    @Test
    public void aTypedMessageIsShown() {
        EditText box = activity.findViewById(R.id.mEtContent);
        box.setText(" 你好 ");
        activity.findViewById(R.id.ivSend).performClick();
        assertEquals("", box.getText().toString());
        View row = ScreenText.row(list, 0);
        assertEquals("你好", ((TextView) row.findViewById(R.id.chatRightText)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvTime).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.llLeft).getVisibility());

        activity.findViewById(R.id.ivSend).performClick(); // an empty box sends nothing
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aSpokenMessageIsTurnedIntoText() throws Exception {
        speak("voice-bytes");
        BackendStandIn.Recorded asr = gateway.last(ASR);
        assertEquals("t1", asr.header("token"));
        assertTrue(asr.body.contains("name=\"file\"; filename=\"ai_chat_audio.m4a\""));
        assertTrue(asr.body.contains("voice-bytes"));
        assertEquals("三加四等于几", ((TextView) ScreenText.row(list, 0).findViewById(R.id.chatRightText)).getText().toString());
    }

    @Test
    public void anUnrecognisedVoiceShowsTheGatewaysMessage() throws Exception {
        gateway.serve("{\"" + ASR + "\": {\"code\": 500, \"msg\": \"识别失败\"}}");
        speak("noise");
        assertEquals("识别失败", ScreenText.toast());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
