package com.melromex.phonemanager.parent.ui.activity.video;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.ui.activity.video.util.Utils;
import com.melromex.phonemanager.parent.ui.activity.video.util.cache.PreloadManager;
import com.melromex.phonemanager.parent.ui.view.video.TikTokController;
import com.melromex.phonemanager.parent.ui.view.video.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TikTokAdapter;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Full-screen vertical player of the Douyin trial videos ("mDyList" JSON), opened at "position".
 * One VideoView moves to the page being played.
 */
public class VideoListActivity extends VideoBaseActivity<VideoView> {
    private VerticalViewPager mViewPager;
    private TikTokAdapter mTikTokAdapter;
    private TikTokController mController;
    private final List<DouyinSearchResp> mVideoList = new ArrayList<>();
    private int mCurPos = -1;
    private PreloadManager mPreloadManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tiktok_video;
    }

    @Override
    public int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    public void initView() {
        super.initView();
        setStatusBarTransparent();
        mPreloadManager = PreloadManager.getInstance(this);
        String json = getIntent().getStringExtra("mDyList");
        if (TextUtils.isEmpty(json)) {
            showToastMain(R.string.status_data_error);
            finish();
            return;
        }
        mVideoList.addAll(new Gson().fromJson(json, new TypeToken<List<DouyinSearchResp>>() {
        }.getType()));

        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);

        mViewPager = findViewById(R.id.vvp);
        mViewPager.setOffscreenPageLimit(4);
        mTikTokAdapter = new TikTokAdapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position != mCurItem) {
                    mIsReverseScroll = position < mCurItem;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position != mCurPos) {
                    startPlay(position);
                }
            }
        });
        int index = getIntent().getIntExtra("position", 0);
        mViewPager.setCurrentItem(index);
        mViewPager.post(() -> startPlay(index));
    }

    private void startPlay(int position) {
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            TikTokAdapter.TikTokViewHolder holder = (TikTokAdapter.TikTokViewHolder) mViewPager.getChildAt(i).getTag();
            if (holder.position == position) {
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                mVideoView.setUrl(mPreloadManager.getPlayUrl(mVideoList.get(position).getVideoUrl()));
                mController.addControlComponent(holder.tiktokView, true);
                holder.container.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPreloadManager.removeAllPreloadTask();
    }
}
