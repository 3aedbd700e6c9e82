package com.melromex.phonemanager.parent.ui.activity.video.util.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the preload tasks of the video pagers: one per page URL with its page position. Tasks near
 * the page being played are the ones that would run; while the pager scrolls they are paused.
 * There is no local video cache here, so getPlayUrl hands back the URL itself and the player
 * streams it.
 */
public class PreloadManager {
    private static PreloadManager sPreloadManager;

    /** URL to page position of every page that asked for preloading. */
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();
    private boolean mIsPaused = false;
    private int mCurrentPosition = 0;
    private boolean mIsReverseScroll = false;

    private PreloadManager(Context context) {
    }

    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return sPreloadManager;
    }

    public synchronized void addPreloadTask(String rawUrl, int position) {
        mPreloadTasks.put(rawUrl, position);
    }

    public synchronized void removePreloadTask(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
    }

    public synchronized void removeAllPreloadTask() {
        mPreloadTasks.clear();
    }

    /** Called while the pager is dragged or settling. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsPaused = true;
        mCurrentPosition = position;
        mIsReverseScroll = isReverseScroll;
    }

    /** Called when the pager has settled on position. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsPaused = false;
        mCurrentPosition = position;
        mIsReverseScroll = isReverseScroll;
    }

    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
