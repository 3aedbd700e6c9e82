/*
 * Plays videos in a vertical pager, one page per list item, using a single VideoView that is moved
 * into whichever page is selected. Setup reads two JSON extras from the launching intent. One is
 * an entity that is sent to the server when a page's button is pressed. The other is a video item
 * appended to the list the adapter shows. Scroll state drives the PreloadManager: preloading
 * pauses while the pager moves and resumes once it settles, with the direction taken from the last
 * drag.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.RecommendVideosEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.ui.activity.video.VideoBaseActivity;
import com.melromex.phonemanager.parent.ui.activity.video.util.Utils;
import com.melromex.phonemanager.parent.ui.activity.video.util.cache.PreloadManager;
import com.melromex.phonemanager.parent.ui.view.video.TikTokController;
import com.melromex.phonemanager.parent.ui.view.video.VerticalViewPager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import event.DataRefreshEvent;

import logging.ConsoleLogger;

import app.adapter.TikTokAdapter;

import com.rxjava.rxlife.RxLife;

import xyz.doikki.videoplayer.player.VideoView;

public class RecommendVideoListActivity extends VideoBaseActivity<VideoView> {
    private VerticalViewPager mViewPager;
    private TikTokAdapter mTiktok2Adapter;
    private TikTokController mController;
    /**
     * The same list instance is handed to the adapter, so adding to it and then notifying the
     * adapter is how new pages appear.
     */
    private List<DouyinSearchResp> mVideoList = new ArrayList<>();
    /**
     * Position of the page whose holder currently has the player; starts at 0 and changes only
     * inside startPlay, when a matching holder is found.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;
    RecommendVideosEntity mRecommendVideosEntity;
    /**
     * Item of the page that most recently started playing.
     */
    DouyinSearchResp mDouyinSearchRespNow;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_recommend_video;
    }

    @Override
    public int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the PreloadManager to drop all its preload tasks once the activity is being
        // destroyed.
        mPreloadManager.removeAllPreloadTask();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the thumbnail image of every page currently attached to the pager, reaching each page
     * through the TikTokViewHolder stored as its child view's tag.
     */
    private void hide() {
        VerticalViewPager viewPager = mViewPager;
        View view;
        TikTokAdapter.TikTokViewHolder holder;
        for (int i = 0, count = viewPager.getChildCount(); i < count; i++) {
            view = viewPager.getChildAt(i);
            holder = (TikTokAdapter.TikTokViewHolder) view.getTag();
            holder.thumbImage.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the one shared player with looping playback and default scaling, plus a
     * TikTokController that each page's overlay is attached to in startPlay.
     */
    private void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side of the current one alive, so startPlay can find the
        // target page among the pager's child views.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new TikTokAdapter(mVideoList);
        mTiktok2Adapter.setShowButton(true);
        mTiktok2Adapter.setClickListener(new TikTokAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Nothing is sent until the entity from the intent has been parsed, and an entity
                // without a video URL shows a dialog instead of a request.
                if (mRecommendVideosEntity == null) return;
                if (TextUtils.isEmpty(mRecommendVideosEntity.getVideoUrl())) {
                    showDialogMain(R.string.tip_video_link_not_detected);
                    return;
                }
                recommendvideos();
            }
        });
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int mCurItem;
            private int mState = -1;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // During a drag the pager reports the upper page as position, so a value below the
                // page held at drag start means the user is moving back. Example: with mCurItem 3,
                // dragging back reports 2 and mIsReverseScroll becomes true; dragging forward
                // reports 3, which returns early and leaves the flag as it was.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.logDebug("XXXXXXXXXXXX-startPlay", "onPageScrollStateChanged:" + state);
                super.onPageScrollStateChanged(state);
                mState = state;
                // The page is recorded at the start of each drag so onPageScrolled has something
                // to compare against.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = getViewPager(RecommendVideoListActivity.this).getCurrentItem();
                }
                // Preloading resumes only when the pager is idle and pauses while it is dragging
                // or settling; each call passes the current position and the last direction flag.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    getPreloadManager(RecommendVideoListActivity.this).resumePreload(getCurPos(RecommendVideoListActivity.this), mIsReverseScroll);
                } else {
                    getPreloadManager(RecommendVideoListActivity.this).pausePreload(getCurPos(RecommendVideoListActivity.this), mIsReverseScroll);
                }
            }

            @Override
            public void onPageSelected(int position) {
                Logger.logDebug("XXXXXXXXXXXX-onPageSelected", "position:" + position);
                super.onPageSelected(position);
                // Reselecting the page that is already playing does not restart it.
                if (position == getCurPos(RecommendVideoListActivity.this)) return;
                playAtPosition(RecommendVideoListActivity.this, position);
            }


        });
    }

    @Override
    public void initView() {
        super.initView();
        setStatusBarTransparent();
        // The pager and adapter must exist before addData, because addData notifies the adapter.
        // The player and PreloadManager must exist before any page is played.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        // Index of the page to show first, 0 when the intent carries none.
        int index = getIntent().getIntExtra("position", 0);
        addData(null);
        mViewPager.setCurrentItem(index);
        // Playing is posted rather than run at once because startPlay searches the pager's child
        // views, which may not exist until the pager lays out; with no matching holder nothing
        // would play.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                playAtPosition(RecommendVideoListActivity.this, index);
            }
        });
    }

    /**
     * Parses the "data" extra into the entity used for submission and the "DouyinSearchResp" extra
     * into one video item. If either is empty it shows an error and finishes the activity before
     * adding anything. The view argument is not read.
     */
    public void addData(View view) {
        String jsonData = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(jsonData)) {
            showToastMain(R.string.status_data_error);
            finish();
            return;
        }
        mRecommendVideosEntity = new Gson().fromJson(jsonData, RecommendVideosEntity.class);

        jsonData = getIntent().getStringExtra("DouyinSearchResp");
        if (TextUtils.isEmpty(jsonData)) {
            Toast.makeText(this, getString(R.string.status_data_error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        DouyinSearchResp mRDouyinSearchResp = new Gson().fromJson(jsonData, DouyinSearchResp.class);
        mVideoList.add(mRDouyinSearchResp);
        mTiktok2Adapter.notifyDataSetChanged();
    }

    /**
     * Static accessors that let the anonymous listeners, and any caller holding an activity
     * reference, reach this activity's fields and private methods.
     */
    public static int getCurPos(RecommendVideoListActivity activity) {
        return activity.mCurPos;
    }

    public static PreloadManager getPreloadManager(RecommendVideoListActivity activity) {
        return activity.mPreloadManager;
    }

    public static void playAtPosition(RecommendVideoListActivity activity, int position) {
        activity.startPlay(position);
    }

    public static VerticalViewPager getViewPager(RecommendVideoListActivity activity) {
        return activity.mViewPager;
    }

    public static void submitRecommendVideos(RecommendVideoListActivity activity) {
        activity.recommendvideos();
    }

    /**
     * Searches the attached pages for the holder whose position equals the requested one, then
     * moves the shared player there. It stops the player, detaches it from its previous container
     * and points it at the URL the PreloadManager returns for the item's video address. It then
     * attaches the page overlay to the controller, inserts the player as the container's first
     * child and starts it. If no attached page matches, nothing changes, mCurPos included.
     */
    private void startPlay(int position) {
        VerticalViewPager viewPager = mViewPager;
        View view;
        TikTokAdapter.TikTokViewHolder holder;
        for (int i = 0, count = viewPager.getChildCount(); i < count; i++) {
            view = viewPager.getChildAt(i);
            holder = (TikTokAdapter.TikTokViewHolder) view.getTag();
            if (holder.position == position) {
                mDouyinSearchRespNow = mVideoList.get(position);
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                String playUrl = mPreloadManager.getPlayUrl(mDouyinSearchRespNow.getVideoUrl());
                ConsoleLogger.log("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(holder.tiktokView, true);
                holder.container.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    /**
     * Sends the parsed entity to the server, observes the reply on the main thread and ties the
     * subscription to this activity through RxLife. Code 200 shows a success dialog, hides the
     * thumbnails and posts a DataRefreshEvent on the default EventBus. Any other code shows the
     * server's message, and a failed request shows a data error toast.
     */
    private void recommendvideos() {
        final NetServer httpServer = NetServer.getInstance();
        Observable<DataNullResp> observable = httpServer.recommendvideos(mRecommendVideosEntity);
        observable.observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                            if (resp.getCode() == 200) {
                                showDialogMain(R.string.str_add_success);
                                hide();
                                EventBus.getDefault().post(new DataRefreshEvent());
                                return;
                            }
                            showDialogMain(resp.getMsg());
                        },
                        throwable -> {
                            showToastMain(R.string.status_data_error);
                        });
    }

}
