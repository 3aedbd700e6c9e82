/*
 * Loads an image URL into an ImageView through Glide, optionally with a thumbnail request shown
 * while the full image loads. The short overload delegates to the full one, which builds one
 * shared RequestOptions, sets a launcher-icon error drawable and starts the load with a crossfade
 * transition.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.melromex.phonemanager.parent.R;

/**
 * @description 图片加载管理对象
 */
public class GlideImageLoader {
    public void displayImage(Context context, String url, ImageView imageView,
                             boolean crossFade) {
        // Passes no thumbnail and thumbFirst false, so only the plain load branch runs.
        displayImage(context, url, null, imageView, crossFade, false);
    }

    public void displayImage(Context context, String url, String thumbUrl,
                             ImageView imageView, boolean crossFade, boolean thumbFirst) {
        RequestBuilder<Drawable> thumRequest;
        RequestOptions options = new RequestOptions();
        // A null or empty thumbUrl falls through to the plain load even when thumbFirst is true.
        if (thumbFirst && !TextUtils.isEmpty(thumbUrl)) {
            if (crossFade) {
                options.centerCrop();
            }
            thumRequest = Glide.with(context).load(thumbUrl).apply(options);
            thumRequest= Glide.with(context).load(url).thumbnail(thumRequest);
        } else {
            thumRequest= Glide.with(context).load(url);
        }
        if (crossFade) {
            options.centerCrop();
        }
        options.error(context.getResources().getDrawable(R.mipmap.ic_launcher));
        // The crossfade transition is applied whatever crossFade is; that flag only turns on
        // centerCrop.
        thumRequest.apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * The body is empty, so calling this releases nothing.
     */
    public void clearMemoryCache() {
    }
}
