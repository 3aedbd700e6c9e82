package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.QuestionChatMsgEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.QuestionChatAdapter;
import app.ui.binding.ActivityAiChatBinding;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import render.MarkdownRenderer;

/**
 * AI chat: the parent types a message, or switches to voice and holds the button to speak; the
 * voice is turned into text by the AI gateway (audioToText) and sent as the message.
 */
public class AiChatActivity extends BaseActivity {
    private static final int REQUEST_RECORD = 1;
    private ActivityAiChatBinding binding;
    private QuestionChatAdapter adapter;
    private final List<QuestionChatMsgEntity> mList = new ArrayList<>();
    private MediaRecorder recorder;
    private File audioFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityAiChatBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        adapter = new QuestionChatAdapter(this, new MarkdownRenderer(), mList, entity -> {
        });
        binding.mRvChat.setLayoutManager(new LinearLayoutManager(this));
        binding.mRvChat.setAdapter(adapter);
        binding.mRefreshLayout.setEnableRefresh(false);

        binding.btnAudio.setVisibility(View.GONE);
        binding.btnAudio.setText(R.string.action_hold_to_talk);
        // Checked: voice input in place of the edit box and its send icon.
        binding.cbMsgType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btnAudio.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.mEtContent.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            binding.ivSend.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
        binding.ivSend.setOnClickListener(v -> {
            String text = binding.mEtContent.getText().toString().trim();
            binding.mEtContent.setText("");
            send(text);
        });
        binding.btnAudio.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecord();
            }
            return true;
        });
    }

    private void send(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mList.add(new QuestionChatMsgEntity(0, 0, text, System.currentTimeMillis()));
        adapter.notifyItemInserted(mList.size() - 1);
        binding.mRvChat.scrollToPosition(mList.size() - 1);
    }

    private void startRecord() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD);
            return;
        }
        audioFile = new File(getCacheDir(), "ai_chat_audio.m4a");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            binding.btnAudio.setText(R.string.tip_release_to_send);
        } catch (Exception e) {
            Logger.logException(e);
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Ends the recording and sends the text the gateway hears in it. A press too short to record
     * anything makes stop() throw; nothing is sent then.
     */
    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        binding.btnAudio.setText(R.string.action_hold_to_talk);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Logger.logException(e);
            return;
        } finally {
            recorder.release();
            recorder = null;
        }
        NetServer.getInstance().audioToText(audioFile.getAbsolutePath())
                .doOnSubscribe(d -> showLoading(getString(R.string.tip_voice_recognizing)))
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::send, error -> showToast(error.getMessage()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast(R.string.tip_send_voice_needs_record_storage_permission);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
        }
    }
}
