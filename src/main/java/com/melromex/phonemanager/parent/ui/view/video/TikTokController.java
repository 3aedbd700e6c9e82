package com.melromex.phonemanager.parent.ui.view.video;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the full-screen video pages: no layout of its own, the page's TikTokView is added
 * as its control component. Plays on mobile data without the player's network warning.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
