package com.melromex.phonemanager.parent.ui.activity.video.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers of the video list screens.
 */
public class Utils {

    /** Detaches the (player) view from its current parent so it can be added to another item. */
    public static void removeViewFormParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
