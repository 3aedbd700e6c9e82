package app.report;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Ad banner of the data pages; each item is an image URL, shown with rounded corners.
 */
public class BannerAdapter extends BannerImageAdapter<String> {
    private final Fragment fragment;

    public BannerAdapter(Fragment fragment, List<String> items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        Glide.with(fragment)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.imageView);
    }
}
