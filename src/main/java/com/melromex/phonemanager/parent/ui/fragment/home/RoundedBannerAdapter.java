/*
 * Treats each string in the banner data as an image URL and loads it into the holder's image view
 * through Glide with rounded corners.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class RoundedBannerAdapter extends BannerImageAdapter<String> {
 public final MainFragment mainFragment;
 public RoundedBannerAdapter(MainFragment mainFragment,List<String> data) {
  super(data);
  this.mainFragment = mainFragment;
 }

 @Override
 public void onBindView(BannerImageHolder holder, String data, int position, int size) {
  // Glide.with(itemView) ties the request to that view's lifecycle; because the radius is in raw
  // pixels, the rounding looks smaller on denser screens.
  Glide.with(holder.itemView)
          .load(data)
          .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))) // px单位
          .into(holder.imageView);
 }
}
