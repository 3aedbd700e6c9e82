/*
 * Turns a banner tap into AdRouter.openRedirect for the AdEntity at the same position in the list
 * held here, together with the fragment's activity. A null or empty redirect makes the tap do
 * nothing, and a failed cast, index or redirect is printed rather than propagated.
 */
package com.melromex.phonemanager.parent.ui.fragment.home.data;

import android.text.TextUtils;

import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.listener.OnBannerListener;

import app.util.AdRouter;

import java.util.List;

public class YesterdayBannerClickListener implements OnBannerListener {
    public final YesterdayDataFragment fragment;
    public final List items;

    public YesterdayBannerClickListener(YesterdayDataFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        try {
            // Only the stored list is consulted, never the data argument, so slide order and list
            // order have to agree.
            if (TextUtils.isEmpty(((AdEntity) items.get(position)).redirect))
                return;
            // The activity is fetched on each tap; if the fragment is detached it is null.
            AdRouter.openRedirect(fragment.getActivity(), (AdEntity) items.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
