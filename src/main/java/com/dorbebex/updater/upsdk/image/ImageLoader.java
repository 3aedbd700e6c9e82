/*
 * Shows remote images in ImageViews through a process-wide singleton that holds the application
 * context, a tiered bitmap cache and a shared OkHttp client. loadImage works out a target size,
 * then either shows a cached bitmap at once or tags the view with the URL and hands the work to
 * ExecutorPool. On the worker, downloadToCache streams the response body to a file named from the
 * URL, and loadAndShow asks the cache again. It shows the bitmap only if the view's tag still
 * holds the same URL. postBitmap makes sure setImageBitmap runs on the main thread.
 */
package com.dorbebex.updater.upsdk.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dorbebex.updater.upsdk.R;
import com.dorbebex.updater.upsdk.cache.BitmapCache;
import com.dorbebex.updater.upsdk.cache.impl.TieredBitmapCache;
import com.dorbebex.updater.upsdk.util.CommonUtils;
import com.dorbebex.updater.upsdk.util.ExecutorPool;
import com.dorbebex.updater.upsdk.util.Logger;

import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载
 *
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";

    /**
     * The static field holds a Context, but getInstance only ever stores the application context,
     * never an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ImageLoader instance;

    /**
     * Bound to the main looper so work posted from pool threads runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 上下文
     */
    private final Context context;

    /**
     * 图片缓存
     */
    private final BitmapCache cache;

    /**
     * Made lazily in getHttpClient under the same class lock as the singleton, so every load
     * shares one client.
     */
    private static volatile OkHttpClient httpClient;

    private ImageLoader(Context context) {
        this.context = context;
        cache = new TieredBitmapCache(context);
    }

    /**
     * Touching a view off the UI thread is not allowed, so a call from the main thread sets the
     * bitmap directly and a call from any other thread posts it through mainHandler.
     */
    private void postBitmap(ImageView imageView, Bitmap finalBitmap) {
        // Check if we're on the main thread
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            // We're on the main thread so we can update UI directly
            try {
                imageView.setImageBitmap(finalBitmap);
            } catch (Throwable throwable) {
                Logger.warn(TAG, "setImageBitmap error " + throwable);
            }
        } else {
            // We're on a background thread so we need to post to main thread
            mainHandler.post(() -> {
                setBitmapSafely(imageView, finalBitmap);
            });
        }
    }

    /**
     * 加载图片
     *
     * @param url       图片路径
     * @param imageView 图片View
     */
    public void loadImage(String url, ImageView imageView) {
        // A view that has not been laid out yet reports 0, so half the screen size is used
        // instead; for example, width 0 on a 1080-pixel-wide screen gives 540.
        int width = imageView.getWidth() > 0 ? imageView.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels / 2;
        int height = imageView.getHeight() > 0 ? imageView.getHeight()
                : context.getResources().getDisplayMetrics().heightPixels / 2;

        // A cache hit is shown directly and the tag is set to this URL.
        Bitmap cached = cache.get(url, width, height);
        if (cached != null) {
            imageView.setTag(R.id.update_sdk_image_tag, url);
            postBitmap(imageView, cached);
            return;
        }

        // 绑定View+URL（防复用错乱）
        imageView.setTag(R.id.update_sdk_image_tag, url);

        // The tag is set before this task starts, so loadAndShow can tell whether the view has
        // been rebound to another URL while the download ran.
        ExecutorPool.execute(() -> loadAndShow(url, width, height, imageView));
    }

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return 单例实例
     */
    public static ImageLoader getInstance(Context context) {
        // Throws right away instead of keeping a context that could not reach the application.
        if (context == null || context.getApplicationContext() == null) {
            throw new RuntimeException("context cannot be null");
        }

        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside the lock stops two threads from both creating one.
        if (instance != null) {
            return instance;
        }

        synchronized (ImageLoader.class) {
            if (instance == null) {
                // Only the first caller's context is used; later calls ignore their argument and
                // get the same instance.
                instance = new ImageLoader(context.getApplicationContext());
            }
            return instance;
        }
    }


    private static OkHttpClient getHttpClient() {
        if (httpClient != null) {
            return httpClient;
        }
        synchronized (ImageLoader.class) {
            if (httpClient == null) {
                httpClient = new OkHttpClient();
            }
            return httpClient;
        }
    }

    /**
     * 下载并显示
     */
    private void loadAndShow(String url, int width, int height, ImageView imageView) {
        // Runs on an ExecutorPool thread, so the blocking network call and the file write stay off
        // the UI thread.
        boolean downloaded = downloadToCache(url, width, height);
        if (downloaded) {
            Bitmap bmp = cache.get(url, width, height);
            // If the view now carries another URL, as when a list row has been reused, the stale
            // bitmap is dropped.
            if (bmp != null && url.equals(imageView.getTag(R.id.update_sdk_image_tag))) {
                postBitmap(imageView, bmp);
                cache.put(url, width, height, bmp);
            }
        }
    }

    /**
     * 安全设置Bitmap到ImageView
     *
     * @param imageView ImageView
     * @param bitmap    Bitmap
     */
    private static void setBitmapSafely(final ImageView imageView, final Bitmap bitmap) {
        try {
            imageView.setImageBitmap(bitmap);
        } catch (Throwable throwable) {
            Logger.warn(TAG, "setImageBitmap error " + throwable);
        }
    }

    /**
     * 从网络获取图片
     *
     * @param url 图片地址
     * @return 是否成功
     */
    private boolean downloadToCache(String url, int width, int height) {
        try {
            Logger.info(TAG, "loadFromCloudy " + width + " " + height);

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // A synchronous call on the worker thread; a network failure throws and is caught by
            // the outer handler, which returns false.
            Response response = getHttpClient().newCall(request).execute();

            InputStream is = null;
            FileOutputStream fos = null;
            try {
                if (response.body() != null
                        && response.body() != null) {

                    is = response.body().byteStream();
                    // Writes to the path built from the URL, so a second download of the same URL
                    // replaces the earlier file.
                    fos = new FileOutputStream(ImageCacheUtil.getCacheFilePath(context, url));
                    // Copies the body in 4096-byte chunks until read returns -1 at the end of the
                    // stream.
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                } else {
                    Logger.warn(TAG, "body is null");
                    return false;
                }
            } catch (Throwable throwable) {
                Logger.error(TAG, "save image error, " + throwable);
                return false;
            } finally {
                // The finally block runs on every exit, including the early false returns, so both
                // streams are closed either way.
                CommonUtils.closeQuietly(is);
                CommonUtils.closeQuietly(fos);
            }
            // Reached only when the whole body was copied and flushed with no exception.
            return true;
        } catch (Throwable throwable) {
            Logger.error(TAG, "execute error " + throwable);
            return false;
        }
    }
}
