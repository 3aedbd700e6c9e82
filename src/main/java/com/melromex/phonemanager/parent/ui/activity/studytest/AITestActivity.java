package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.network.response.ImageWordResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.VideoWebviewActivity;
import com.rxjava.rxlife.RxLife;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.adapter.DouyinImageAdapter;
import app.ui.binding.AiTestBinding;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Photo question answering (study hub "shootquestion"): the parent photographs a problem, its text
 * is read by OCR (getBaiduToken, getImgText) and Douyin explanation videos for it are searched
 * (douyinSearch). Each result section folds open and shut from its title.
 */
public class AITestActivity extends BaseActivity {
    private static final int REQUEST_PHOTO = 1;
    private AiTestBinding binding;
    private DouyinImageAdapter mDouyinVideoAdapter;
    private final List<DouyinSearchResp> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = AiTestBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            mDouyinVideoAdapter = new DouyinImageAdapter(mList, (item, position) -> startActivity(new Intent(this, VideoWebviewActivity.class)
                    .putExtra("currentIndex", position)
                    .putExtra("data", new Gson().toJson(mList))));
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(mDouyinVideoAdapter);
            binding.tvAnswerIdeas.setText(R.string.msg_ai_solve_guide_ideas_no_answer);
            binding.llTest.setVisibility(View.GONE);
            binding.llTake.setOnClickListener(v -> takePhoto());
            binding.tvRe.setOnClickListener(v -> takePhoto());
            toggle(binding.tbShowKnowledgePoints, binding.llKnowledgePoints);
            toggle(binding.tbShowAnswerIdeas, binding.llAnswerIdeas);
            toggle(binding.tbShowAnswerOther, binding.llAnswerOther);
            toggle(binding.tbShowDouyin, binding.llDouyin);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void toggle(View title, LinearLayout section) {
        title.setOnClickListener(v -> section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PHOTO);
            return;
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            showToast(R.string.tip_please_allow_camera_permission);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        binding.ivTopic.setImageBitmap(bitmap);
        binding.llTakePhoto.setVisibility(View.GONE);
        binding.llTest.setVisibility(View.VISIBLE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        NetServer.getInstance().getBaiduToken()
                .flatMap(token -> NetServer.getInstance().getImgText(token, base64))
                .doOnSubscribe(d -> showLoading(getString(R.string.str_loading)))
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showQuestion, error -> showDialogBg(error.getMessage()));
    }

    private void showQuestion(ImageWordResp resp) {
        StringBuilder question = new StringBuilder();
        if (resp.getWordsResult() != null) {
            for (ImageWordResp.WordsResult words : resp.getWordsResult()) {
                question.append(words.getWords());
            }
        }
        binding.tvKnowledgePoints.setText(question);
        NetServer.getInstance().douyinSearch(question.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    mList.clear();
                    mList.addAll(list);
                    mDouyinVideoAdapter.notifyDataSetChanged();
                }, error -> showDialogBg(error.getMessage()));
    }
}
