/*
 * Plays the video at the "url" intent extra in a doikki VideoView, with optional "title" and
 * "subtitle" extras shown above it. onCreate keeps the screen on, inflates the layout and calls
 * initExoPlayer, which builds a standard controller with its components and starts playback at
 * once. The pause, resume and destroy callbacks pause, resume and release the player, and a back
 * press goes to the player first.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import app.ui.binding.PlayBinding;

import app.util.Logger;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayActivity extends BaseActivity {
    private PlayBinding binding;
    VideoView videoView;

    /**
     * Empty or missing title and subtitle extras leave the layout's own text in place.
     */
    private void initExoPlayer() {
        videoView = binding.videoView;

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        }
        String subtitle = getIntent().getStringExtra("subtitle");
        if (!TextUtils.isEmpty(subtitle)) {
            binding.subtitle.setText(subtitle);
        }
        videoView.setUrl(url);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);

        //创建控制器
        BaseVideoController controller = new StandardVideoController(this);

        // The controller's title view gets an empty string; the visible title is the one set on
        // binding.title.
        TitleView titleView = new TitleView(this);
        titleView.setTitle("");

        controller.addControlComponent(titleView);

        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));

        videoView.setVideoController(controller);
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        // A true result means the player consumed the press, so the activity stays open.
        if (videoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            initMainBar(0, false);
            binding = PlayBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            initExoPlayer();
            setBackButton();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {

        // Clears the keep-screen-on flag added in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the activity is not in the foreground; onResume below resumes it.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }
}
