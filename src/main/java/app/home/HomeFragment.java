/*
 * Supplies the home screen's image banner: an adapter loads each banner image URL into its holder,
 * and a click listener maps the clicked position back to an AdEntity in a separate list and routes
 * it through AdRouter. A position indexes both lists, so the URL list and the ad list must share
 * the same order.
 */
package app.home;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.util.AdRouter;

public class HomeFragment extends DataFragment {



    public class HomeBannerAdapter extends BannerImageAdapter<String> {

        private HomeFragment homeFragment;

        public HomeBannerAdapter(HomeFragment homeFragment, List<String> mDatas) {
            //设置图片数据
            super(mDatas);
            this.homeFragment = homeFragment;
        }

        @Override
        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
            // RoundedCorners(30) rounds each loaded image with a 30-pixel corner radius before it
            // is shown in the holder's image view.
            Glide.with(holder.itemView).load(data).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
        }
    }

    class BannerClickListener implements OnBannerListener {
        private List<AdEntity> ads;
        private HomeFragment homeFragment;

        public BannerClickListener(HomeFragment homeFragment, List<AdEntity> ads) {
            this.homeFragment = homeFragment;
            this.ads = ads;
        }

        @Override
        public void OnBannerClick(Object data, int position) {
            try{
                // Ads with an empty redirect do nothing on click; a position outside the ad list
                // throws, and the catch below only logs it.
                if (TextUtils.isEmpty(ads.get(position).redirect)){
                    return;
                }
                AdRouter.openRedirect(homeFragment.getActivity(), ads.get(position));

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
