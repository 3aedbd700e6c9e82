package com.melromex.phonemanager.parent.ui.fragment.home;

import android.text.TextUtils;

import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.listener.OnBannerListener;

import util.AdJumpHelper;

import java.util.List;

/**
 * Opens the ad behind a tapped banner page. Ads whose redirect is empty are ignored.
 */
public class BannerClickListener implements OnBannerListener {
    public final MineFragment fragment;
    /**
     * Raw list. Each element is cast to AdEntity when clicked, so a non-AdEntity element throws
     * ClassCastException, which the catch below absorbs.
     */
    public final List ads;

    public BannerClickListener(MineFragment fragment, List ads) {
        this.fragment = fragment;
        this.ads = ads;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Any failure here is printed and swallowed, so a bad click never crashes the screen. An
        // out-of-range position, a null entry or an activity error are all covered.
        try {
            // Empty or null redirect means the ad has no target, so the tap does nothing.
            if (TextUtils.isEmpty(((AdEntity) ads.get(position)).redirect)) {
                return;
            }
            // getActivity() may be null if the fragment is detached. Whatever that causes inside
            // openAd is caught below.
            AdJumpHelper.openAd(fragment.getActivity(), ((AdEntity) ads.get(position)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
