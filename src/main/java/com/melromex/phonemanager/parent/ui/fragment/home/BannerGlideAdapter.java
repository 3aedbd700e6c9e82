/*
 * Supplies a banner carousel with images: each string item is loaded by Glide into the slide's
 * ImageView with rounded corners.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class BannerGlideAdapter extends BannerImageAdapter<String> {
    public final MineFragment fragment;

    public BannerGlideAdapter(MineFragment fragment, List ads) {
        super(ads);
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // RoundedCorners(30) rounds the image with a 30-pixel radius, and Glide.with(itemView)
        // ties the load to that view's lifecycle.
        Glide.with(holder.itemView).load(data).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
    }
}
