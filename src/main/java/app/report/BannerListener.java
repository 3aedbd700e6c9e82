package app.report;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.util.AdRouter;

/**
 * Opens the ad at the clicked banner position through AdRouter. Ads with an empty redirect do
 * nothing.
 */
public class BannerListener implements OnBannerListener {
    private final Fragment fragment;
    private final List adList;

    public BannerListener(Fragment fragment, List adList) {
        this.fragment = fragment;
        this.adList = adList;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        try {
            // The position indexes adList directly, so the list must match the banner's data
            // order. A bad index or a non-AdEntity element is caught and printed.
            if (TextUtils.isEmpty(((AdEntity) adList.get(position)).redirect)) {
                return;
            }
            AdRouter.openRedirect(fragment.getActivity(), (AdEntity) adList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
