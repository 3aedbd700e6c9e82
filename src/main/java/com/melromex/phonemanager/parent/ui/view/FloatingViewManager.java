package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view floating over the bottom-right corner of a screen's content, shown once the home screen
 * has its kid list and hidden when the screen stops. What the floating view holds is not in the
 * source tree (no layout or caller names its content), so it is an empty container here.
 */
public class FloatingViewManager {
    private final Activity activity;
    private final View floatingView;

    public FloatingViewManager(Activity activity) {
        this.activity = activity;
        floatingView = new FrameLayout(activity);
    }

    public void showFloatingView() {
        if (floatingView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
            ((FrameLayout) activity.findViewById(android.R.id.content)).addView(floatingView, params);
        }
    }

    public void hideFloatingView() {
        if (floatingView.getParent() != null) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
    }
}
