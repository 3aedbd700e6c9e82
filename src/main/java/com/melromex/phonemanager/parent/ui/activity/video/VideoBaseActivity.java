package com.melromex.phonemanager.parent.ui.activity.video;

import android.graphics.Color;
import android.os.Bundle;

import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of the full-screen video pagers. The subclass gives the layout and title, builds the player
 * into mVideoView in initView; this class pauses, resumes and releases it with the screen.
 */
public abstract class VideoBaseActivity<T extends VideoView> extends BaseActivity {

    protected T mVideoView;

    public abstract int getLayoutResId();

    public abstract int getTitleResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initView();
    }

    public void initView() {
        setTitle(getTitleResId());
    }

    /** The video draws under a transparent status bar with light icons. */
    public void setStatusBarTransparent() {
        initMainBar(Color.TRANSPARENT, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player first leaves full screen, if it is in it.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
