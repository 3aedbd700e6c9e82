package com.melromex.phonemanager.parent.ui.fragment.home;

import android.text.TextUtils;

import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.listener.OnBannerListener;

import app.util.AdRouter;

import java.util.List;

/**
 * Opens the ad at the clicked banner position; ads must be in the same order as the banner data.
 * Ads whose redirect is empty are ignored.
 * <p>
 * Shared by the banners of MainFragment and MineFragment: each constructor sets its own owner
 * field and leaves the other one null.
 */
public class BannerClickListener implements OnBannerListener {
    /**
     * Raw list. Each element is cast to AdEntity when clicked, so a non-AdEntity element throws
     * ClassCastException, which the catch below absorbs.
     */
    public final List ads;
    public final MainFragment mainFragment;
    public final MineFragment fragment;

    public BannerClickListener(MainFragment mainFragment, List ads) {
        this.mainFragment = mainFragment;
        this.fragment = null;
        this.ads = ads;
    }

    public BannerClickListener(MineFragment fragment, List ads) {
        this.mainFragment = null;
        this.fragment = fragment;
        this.ads = ads;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Any failure here is printed and swallowed, so a bad click never crashes the screen. An
        // out-of-range position, a null entry or an activity error are all covered.
        try {
            // Ads with an empty redirect do nothing; a bad position or a non-AdEntity item is
            // caught and only printed.
            if (TextUtils.isEmpty(((AdEntity) ads.get(position)).redirect)) {
                return;
            }
            // getActivity() may be null if the fragment is detached. Whatever that causes inside
            // openAd is caught below.
            if (mainFragment != null) {
                AdRouter.openRedirect(mainFragment.getActivity(), (AdEntity) ads.get(position));
            } else {
                AdRouter.openRedirect(fragment.getActivity(), ((AdEntity) ads.get(position)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
