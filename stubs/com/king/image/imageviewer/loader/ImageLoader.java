// Stands in for com.king.image.imageviewer.loader.ImageLoader of ImageViewer, which no registry serves.
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, Object data, Drawable placeholderDrawable, Drawable errorDrawable);
}
