/*
 * Opens the redirect of the ad at the clicked banner position through AdRouter, using the hosting
 * fragment's activity. Any exception, such as a bad index or an element that is not an AdEntity,
 * is printed and ignored.
 */
package app.home;

import android.text.TextUtils;

import com.melromex.phonemanager.parent.entity.AdEntity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.util.AdRouter;

public class BannerClickListener implements OnBannerListener {
    private final MineFragment mineFragment;
    private final List adList;

    public BannerClickListener(MineFragment mineFragment, List adList) {
        this.mineFragment = mineFragment;
        this.adList = adList;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        try {
            // The entry is looked up by position, not from data. TextUtils.isEmpty treats null and
            // "" alike, so both skip routing.
            if (TextUtils.isEmpty(((AdEntity) adList.get(position)).redirect)) {
                return;
            }
            AdRouter.openRedirect(mineFragment.getActivity(), (AdEntity) adList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
