package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps input fields above the soft keyboard on screens drawn under a transparent status bar,
 * where adjustResize has no effect: the content view's height is set to the visible part of the
 * window whenever that changes, and restored when the keyboard closes.
 */
public class SoftHideKeyBoardUtil {
    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(visible);
        int usableHeightNow = visible.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int fullHeight = childOfContent.getRootView().getHeight();
            int keyboardHeight = fullHeight - usableHeightNow;
            // more than a quarter of the screen hidden means the keyboard is open
            layoutParams.height = keyboardHeight > fullHeight / 4 ? usableHeightNow : FrameLayout.LayoutParams.MATCH_PARENT;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
