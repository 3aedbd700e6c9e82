package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.ChatEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter.ChatAdapter;
import app.ui.binding.ActivityChatBinding;
import app.util.FileUtils2;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 在线客服: the parent's work-order chat. Pulling down loads older pages; text, photos and videos
 * are sent as replies to the current work order, or open a new one when there is none.
 */
public class ChatActivity extends BaseActivity {
    private ActivityChatBinding binding;
    private ChatAdapter adapter;
    private final List<ChatEntity> mList = new ArrayList<>();
    private int page = 1;
    // Pages are counted back from the moment the screen opened, so replies arriving meanwhile do
    // not shift them.
    private String startTime;
    private long workOrderId = 0;
    // replyType of the media being picked: 1 photo, 2 video
    private int pickType = 1;

    private final ActivityResultLauncher<String> pickMedia = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            sendFile(uri);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityChatBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            initView();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        binding.llAdd.getRoot().setVisibility(View.GONE);
        binding.rlEmotion.getRoot().setVisibility(View.GONE);
        binding.btnAudio.setVisibility(View.GONE);

        adapter = new ChatAdapter(this, mList);
        binding.rvChatList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatList.setAdapter(adapter);

        binding.mRefreshLayout.setEnableLoadMore(false);
        binding.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = page + 1;
            getData();
        });

        binding.ivAdd.setOnClickListener(v -> toggle(binding.llAdd.getRoot()));
        binding.ivEmo.setOnClickListener(v -> toggle(binding.rlEmotion.getRoot()));
        binding.ivAudio.setOnClickListener(v -> {
            toggle(binding.btnAudio);
            toggle(binding.etContent);
        });
        binding.btnSend.setOnClickListener(v -> {
            String text = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            binding.etContent.setText("");
            send(0, text, "");
        });
        findViewById(R.id.rlPhoto).setOnClickListener(v -> {
            pickType = 1;
            pickMedia.launch("image/*");
        });
        findViewById(R.id.rlVideo).setOnClickListener(v -> {
            pickType = 2;
            pickMedia.launch("video/*");
        });
    }

    private void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Page 1 holds the newest messages; each older page is put above what is shown.
     */
    private void getData() {
        NetServer.getInstance().getChatList(page, startTime)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    binding.mRefreshLayout.finishRefresh();
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(0, list);
                    if (!mList.isEmpty()) {
                        workOrderId = mList.get(mList.size() - 1).getWorkOrderId();
                    }
                    adapter.notifyDataSetChanged();
                    if (page == 1 && !mList.isEmpty()) {
                        binding.rvChatList.scrollToPosition(mList.size() - 1);
                    }
                }, throwable -> {
                    binding.mRefreshLayout.finishRefresh();
                    // The page is rolled back so the next pull asks for it again.
                    if (page > 1) {
                        page = page - 1;
                    }
                    showToast(R.string.tip_network_abnormal_please_retry);
                });
    }

    /**
     * Shows the message at once with the progress mark, then marks it sent or failed.
     */
    private void send(int type, String content, String url) {
        ChatEntity entity = new ChatEntity();
        entity.setReplyType(type);
        entity.setReplyContent(content);
        entity.setReplyUrl(url);
        entity.setWorkOrderId(workOrderId);
        entity.setSendStatus(0);
        mList.add(entity);
        adapter.notifyDataSetChanged();
        binding.rvChatList.scrollToPosition(mList.size() - 1);
        NetServer.getInstance().uploadChat(workOrderId, type, content, url)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    entity.setSendStatus(resp.getCode() == 200 ? 1 : -1);
                    adapter.notifyDataSetChanged();
                    // A first message opens a work order; reload page 1 to learn its id.
                    if (resp.getCode() == 200 && workOrderId == 0) {
                        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                        page = 1;
                        getData();
                    }
                }, throwable -> {
                    entity.setSendStatus(-1);
                    adapter.notifyDataSetChanged();
                });
    }

    /**
     * Uploads the picked photo or video, then sends its address as the reply.
     */
    private void sendFile(Uri uri) {
        File file = FileUtils2.copyUriToTempFile(this, uri);
        if (file == null) {
            return;
        }
        int type = pickType;
        NetServer.getInstance().uploadFile(file.getAbsolutePath())
                .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                .doFinally(this::dismissLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    if (resp.getCode() == 200) {
                        send(type, "", resp.getData());
                    } else {
                        showToast(resp.getMsg());
                    }
                }, throwable -> showToast(R.string.tip_network_abnormal_please_retry));
    }
}
