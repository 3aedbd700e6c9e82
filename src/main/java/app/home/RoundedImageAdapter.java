/*
 * Binds each banner page to an image URL string and loads it with Glide into the holder's image
 * view, cropped with rounded corners.
 */
package app.home;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class RoundedImageAdapter extends BannerImageAdapter<String> {
    private final MineFragment mineFragment;

    public RoundedImageAdapter(MineFragment mineFragment, List<String> data) {
        super(data);
        this.mineFragment = mineFragment;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // Glide is scoped to the item view, so the request is tied to that view.
        // RoundedCorners(30) rounds the corners with a 30-pixel radius.
        Glide.with(holder.itemView)
                .load(data)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.imageView);
    }
}
