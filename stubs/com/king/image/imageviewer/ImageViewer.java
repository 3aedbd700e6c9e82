// Stands in for com.king.image.imageviewer.ImageViewer of ImageViewer, which no registry serves.
package com.king.image.imageviewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.king.image.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Full-screen image viewer: swipes through the images, starting at the selected one, each loaded
 * by the image loader; a tap closes it. It is a Dialog over the caller, so it needs no manifest
 * entry.
 */
public final class ImageViewer {
    private final List<?> sources;
    private int selection;
    private boolean indicator;
    private ImageLoader imageLoader;
    private int theme;

    private ImageViewer(List<?> sources) {
        this.sources = sources;
    }

    public static ImageViewer load(List<?> sources) {
        return new ImageViewer(sources);
    }

    public ImageViewer selection(int selection) {
        this.selection = selection;
        return this;
    }

    /**
     * Shows "current/total" at the top.
     */
    public ImageViewer indicator(boolean indicator) {
        this.indicator = indicator;
        return this;
    }

    public ImageViewer imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewer theme(int theme) {
        this.theme = theme;
        return this;
    }

    /**
     * The viewer is a dialog over the caller's window, so it keeps that window's orientation.
     */
    public ImageViewer orientation(int orientation) {
        return this;
    }

    public void start(Activity activity) {
        Dialog dialog = new Dialog(activity, theme);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sources.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                imageLoader.loadImage(activity, imageView, sources.get(position), null, null);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(selection);
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager);
        if (indicator) {
            TextView tvIndicator = new TextView(activity);
            tvIndicator.setTextColor(Color.WHITE);
            root.addView(tvIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tvIndicator.setText((position + 1) + "/" + sources.size());
                }
            });
            tvIndicator.setText((pager.getCurrentItem() + 1) + "/" + sources.size());
        }
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
