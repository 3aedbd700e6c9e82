/*
 * Loads each banner slide's string item into its image view through Glide, cropped with 30-pixel
 * rounded corners.
 */
package com.melromex.phonemanager.parent.ui.fragment.home.data;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class YesterdayBannerAdapter extends BannerImageAdapter<String> {

    /**
     * Owning fragment, stored at construction.
     */
    public final YesterdayDataFragment fragment;

    public YesterdayBannerAdapter(YesterdayDataFragment fragment, List items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String items, int position, int size) {

        // Requests are scoped to the item view, so rebinding a recycled holder replaces the image
        // it was loading.
        Glide.with(holder.itemView)
                .load(items)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.imageView);
    }
}
