/*
 * Shows a vertical, swipeable player over history videos passed in through the intent as JSON, and
 * loads more of the history from the server when the user reaches the last item. initView builds
 * the pager and one shared VideoView, fills mVideoList from the intent via addData, then posts
 * startPlay for the starting index so that the pager's child views exist first. startPlay moves
 * that single VideoView into the selected page's holder. An item with no playable URL or nickname
 * is resolved on a worker thread by parsing its link, and the next item is resolved ahead of time
 * for preloading. mVideoList, mCurPos and lastErrorTime are shared between the UI thread and those
 * worker tasks.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.network.response.KidstudyvideohistorysResp;
import com.melromex.phonemanager.parent.ui.activity.video.VideoBaseActivity;
import com.melromex.phonemanager.parent.ui.activity.video.util.Utils;
import com.melromex.phonemanager.parent.ui.activity.video.util.cache.PreloadManager;
import com.melromex.phonemanager.parent.ui.view.video.TikTokController;
import com.melromex.phonemanager.parent.ui.view.video.VerticalViewPager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.DouyinParser;
import app.util.Logger;

import logging.ConsoleLogger;

import app.adapter.TikTokAdapter;

import com.rxjava.rxlife.RxLife;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoLogListActivity extends VideoBaseActivity<VideoView> {
    /**
     * Entries the adapter renders. addData and getData append to it, and getVideoUrl replaces an
     * entry in place once its link is parsed.
     */
    private List<DouyinSearchResp> mVideoList = new ArrayList<>();

    private VerticalViewPager mViewPager;
    private TikTokAdapter mTiktok2Adapter;
    private TikTokController mController;
    /**
     * Index of the page whose holder currently hosts mVideoView; it is also the anchor around
     * which preloads are paused and resumed.
     */
    private int mCurPos;


    private PreloadManager mPreloadManager;
    private String subject;
    /**
     * Last history page requested. addData sets it from the intent and getData moves it.
     */
    private int page;

    DouyinSearchResp mDouyinSearchRespNow;
    /**
     * Wall-clock millis of the last failed parse. A value of 0 means none, which turns off the
     * 2-second back-off in both getVideoUrl overloads.
     */
    private long lastErrorTime = 0;

    /**
     * Cleared once the server reports totalPage <= page, which makes getData a no-op. It is set
     * back to true if a later response still has more pages.
     */
    private boolean isLoadMore=true;

    /**
     * Loads the next page of history and appends it. page is incremented before the request, so
     * the first call after addData asks for the intent's page + 1. A failed request rolls page
     * back, so that page is asked for again on the next call.
     */
    private void getData() {
        if (!isLoadMore) {
            return;
        }
        page++;
        NetServer.getInstance().getDouyinlog(page, subject)
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(resp -> {
                    // For example, with totalPage 3, loading page 3 gives 3 <= 3 and stops further
                    // loads.
                    if (resp.getTotalPage() <= page) {
                        isLoadMore = false;
                    } else {
                        isLoadMore = true;
                    }

                    for (KidstudyvideohistorysResp.VideoItem videoItem : resp.getList()) {
                        DouyinSearchResp douyinSearchResp = new DouyinSearchResp();
                        douyinSearchResp.setLink(videoItem.getVideoUrl());
                        douyinSearchResp.setVideoUrl(videoItem.getVideoOriginalUrl());
                        douyinSearchResp.setTitle(videoItem.getTitle());
                        douyinSearchResp.setCover(videoItem.getVideoCover());
                        this.mVideoList.add(douyinSearchResp);
                    }
                    // Appended items get no preload task here; their URLs are resolved lazily when
                    // startPlay reaches them.
                    this.mTiktok2Adapter.notifyDataSetChanged();
                }, throwable -> {
                    page--;
                });
    }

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
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        // Item to open at, used both for the pager position and for the first startPlay.
        int index = getIntent().getIntExtra("position", 0);
        // Must run after initViewPager, because addData notifies mTiktok2Adapter. On empty data it
        // finishes the activity.
        addData(null);

        mViewPager.setCurrentItem(index);
        // Posting defers startPlay until after layout. startPlay looks for the page among
        // mViewPager's attached children and does nothing if no child carries that position.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending preload tasks, including those queued by getVideoUrl for upcoming items.
        mPreloadManager.removeAllPreloadTask();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Maps each VideoItem from the intent's "data" JSON to a DouyinSearchResp, and reads the
     * subject and the starting page that getData continues from. The body never reads the View
     * parameter, so it is called with null.
     */
    public void addData(View view) {

        String data = getIntent().getStringExtra("data");
        subject = getIntent().getStringExtra("subject");
        page = getIntent().getIntExtra("page", 1);
        if (TextUtils.isEmpty(data)) {
            Toast.makeText(this, getString(R.string.status_data_error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Type type = new TypeToken<List<KidstudyvideohistorysResp.VideoItem>>() {
        }.getType();
        List<KidstudyvideohistorysResp.VideoItem> list = new Gson().fromJson(data, type);
        {
            for (int i = 0; i < list.size(); i++) {
                KidstudyvideohistorysResp.VideoItem videoItem = list.get(i);
                DouyinSearchResp douyinSearchResp = new DouyinSearchResp();
                // Link keeps the item's videoUrl, which getVideoUrl parses later; VideoUrl holds
                // the original URL, which can be empty and is what startPlay plays.
                douyinSearchResp.setLink(videoItem.getVideoUrl());
                douyinSearchResp.setVideoUrl(videoItem.getVideoOriginalUrl());
                douyinSearchResp.setTitle(videoItem.getTitle());
                douyinSearchResp.setCover(videoItem.getVideoCover());
                this.mVideoList.add(douyinSearchResp);
            }
            this.mTiktok2Adapter.notifyDataSetChanged();
        }
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps four pages on each side attached, so that startPlay can find holders for nearby
        // positions among the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new TikTokAdapter(mVideoList);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            private int mState = -1;
            // Direction passed to PreloadManager: true when the scrolled-to page lies before the
            // page where the drag began.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // When dragging back from item 5 the pager reports position 4, and 4 < 5 sets the
                // flag.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                Logger.logDebug("XXXXXXXXXXXX-onPageSelected", "position:" + position);
                super.onPageSelected(position);
                // Skips re-selecting the page that is already playing, for example after
                // initView's startPlay has set mCurPos.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.logDebug("XXXXXXXXXXXX-startPlay", "onPageScrollStateChanged:" + state);
                super.onPageScrollStateChanged(state);
                mState = state;
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Records the starting page at the start of a drag, for the direction check in
                    // onPageScrolled.
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading is held while the pager moves and resumed around mCurPos once it
                // settles.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }


    /**
     * Looks up the attached page showing position, moves the shared player into it and plays the
     * item if it has a URL. It parses the item if anything is missing, otherwise prefetches the
     * next item, and asks for more history at the last item.
     */
    private void startPlay(final int position) {
        Logger.logDebug("XXXXXXXXXXXX-startPlay", "startPlay:" + position);
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View itemView = mViewPager.getChildAt(i);
            TikTokAdapter.TikTokViewHolder holder = (TikTokAdapter.TikTokViewHolder) itemView.getTag();
            // holder.position tells which list item each attached child shows; children that are
            // not attached are never matched.
            final int index = holder.position;
            if (index != position) continue;

            mDouyinSearchRespNow = mVideoList.get(position);

            // The single player is released and detached before being added to the new holder,
            // because a view can have only one parent.
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);
            // Set before the URL check, so a parse that finishes later for this position still
            // sees it as current.
            mCurPos = position;

            if (!TextUtils.isEmpty(mDouyinSearchRespNow.getVideoUrl())) {
                String playUrl = mPreloadManager.getPlayUrl(mDouyinSearchRespNow.getVideoUrl());
                ConsoleLogger.log("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(holder.tiktokView, true);
                holder.container.addView(mVideoView, 0);
                mVideoView.start();

                mCurPos = position;
            }
            // A missing nickname also triggers a parse, because only a parsed result fills the
            // holder's avatar, nickname, title and like count.
            if (TextUtils.isEmpty(mDouyinSearchRespNow.getVideoUrl()) || TextUtils.isEmpty(mDouyinSearchRespNow.getNickname())) {
                getVideoUrl(holder, mDouyinSearchRespNow, position);
            } else {
                // Prefetches the following item's URL so that PreloadManager can buffer it. For
                // example, with 10 items, positions 0 to 7 prefetch and positions 8 and 9 do not.
                if (position < mVideoList.size() - 2) {
                    DouyinSearchResp douyinSearchResp = mVideoList.get(position + 1);
                    if (TextUtils.isEmpty(douyinSearchResp.getVideoUrl())) {
                        getVideoUrl(douyinSearchResp, position + 1);
                    }
                }
            }

            break;
        }

        // Reaching the last item asks for the next history page. getData returns at once when
        // isLoadMore is false.
        if (position == mVideoList.size() - 1) {
            getData();

        }

    }

    /**
     * Parses the item's link on the app thread pool and stores the result at position. On the UI
     * thread it then starts playback if the item had no URL and is still current, and fills the
     * holder's avatar, nickname, title and like count.
     */
    private void getVideoUrl(TikTokAdapter.TikTokViewHolder holder, DouyinSearchResp douyinSearchResp, int position) {

        MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> {
            // The task may run after the activity is gone; returning here leaves its views
            // untouched.
            if (this.isDestroyed()) {
                return;
            }
            // back off for 2 s after a failed parse
            if (lastErrorTime > 0 && System.currentTimeMillis() - lastErrorTime < 2000) {
                return;
            }
            try {
                Logger.logObject("XXXXXXXXXXXX55", douyinSearchResp);
                DouyinSearchResp resp = DouyinParser.parseDouyinShare(douyinSearchResp.getLink());
                resp.setLink(douyinSearchResp.getLink());
                Logger.logObject("XXXXXXXXXXXX55", resp);
                // Replacing the entry means later startPlay calls find a URL and nickname and skip
                // parsing. This write happens on the worker thread.
                mVideoList.set(position, resp);

                runOnUiThread(() -> {
                    // Playback starts here only if startPlay could not already play the item and
                    // the user is still on this position; otherwise the current video is left
                    // alone.
                    if (TextUtils.isEmpty(douyinSearchResp.getVideoUrl()) && position == mCurPos) {
                        mVideoView.release();
                        Utils.removeViewFormParent(mVideoView);
                        String playUrl = mPreloadManager.getPlayUrl(resp.getVideoUrl());
                        ConsoleLogger.log("startPlay: " + "position: " + position + "  url: " + playUrl);
                        mVideoView.setUrl(playUrl);
                        mController.addControlComponent(holder.tiktokView, true);
                        holder.container.addView(mVideoView, 0);
                        mVideoView.start();

                        mCurPos = position;
                    }
                    Glide.with(this).load(resp.getAvatar()).placeholder(android.R.color.white).into(holder.avatarImage);
                    holder.nicknameText.setText("@" + resp.getNickname());
                    holder.titleText.setText(resp.getTitle());
                    holder.titleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    if (resp.getStatistics() == null) {
                        holder.likeCountText.setText("");
                    } else {
                        // For example, 25000 likes passes 2.5 to the format string, while 10000 or
                        // fewer are shown as the plain number.
                        if (resp.getStatistics().getDigg_count() > 10000) {
                            holder.likeCountText.setText(String.format(getString(R.string.videologlist_act_cplx_fmt_001), resp.getStatistics().getDigg_count() / 10000D));
                        } else {
                            holder.likeCountText.setText(resp.getStatistics().getDigg_count() + "");
                        }
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
                // Starts the 2-second window in which both overloads skip parsing.
                lastErrorTime = System.currentTimeMillis();
                return;
            }

        });
    }


    /**
     * 初始化视频播放器
     */
    private void initVideoView() {
        // One player is reused for every page; startPlay and getVideoUrl move it between holders.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);


        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    /**
     * Prefetch variant. It parses the link off the UI thread and, if a playable URL results,
     * queues it with PreloadManager for that position. It touches no views, so it needs no holder.
     */
    private void getVideoUrl(DouyinSearchResp douyinSearchResp, int position) {
        MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> {
            if (this.isDestroyed()) {
                return;
            }
            // Shares lastErrorTime with the other overload, so a failure in either one pauses both
            // for 2 seconds.
            if (lastErrorTime > 0 && System.currentTimeMillis() - lastErrorTime < 2000) {
                return;
            }
            try {
                Logger.logObject("XXXXXXXXXXXX55", douyinSearchResp);
                DouyinSearchResp resp = DouyinParser.parseDouyinShare(douyinSearchResp.getLink());
                resp.setLink(douyinSearchResp.getLink());
                Logger.logObject("XXXXXXXXXXXX55", resp);
                mVideoList.set(position, resp);
                if (!TextUtils.isEmpty(resp.getVideoUrl())) {
                    PreloadManager.getInstance(this).addPreloadTask(resp.getVideoUrl(), position);
                }
            } catch (Exception e) {
                e.printStackTrace();
                lastErrorTime = System.currentTimeMillis();
                return;
            }

        });
    }
}
