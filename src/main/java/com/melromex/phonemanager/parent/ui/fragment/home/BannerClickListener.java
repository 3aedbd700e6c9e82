package com.melromex.phonemanager.parent.ui.fragment.home;

import android.text.TextUtils;

import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.listener.OnBannerListener;

import util.AdJumpHelper;

import java.util.List;

/**
 * Opens the ad at the clicked banner position; ads must be in the same order as the banner data.
 */
public class BannerClickListener implements OnBannerListener {
    public final List ads;
    public final MainFragment mainFragment;

    public BannerClickListener(MainFragment mainFragment, List ads) {
        this.mainFragment = mainFragment;
        this.ads = ads;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        try {
            // Ads with an empty redirect do nothing; a bad position or a non-AdEntity item is
            // caught and only printed.
            if (TextUtils.isEmpty(((AdEntity) ads.get(position)).redirect)) {
                return;
            }
            AdJumpHelper.openAd(mainFragment.getActivity(), (AdEntity) ads.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
