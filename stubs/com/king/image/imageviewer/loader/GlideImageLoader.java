// Stands in for com.king.image.imageviewer.loader.GlideImageLoader of ImageViewer, which no registry serves.
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, ImageView imageView, Object data, Drawable placeholderDrawable, Drawable errorDrawable) {
        Glide.with(context).load(data).placeholder(placeholderDrawable).error(errorDrawable).into(imageView);
    }
}
