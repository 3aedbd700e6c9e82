package com.melromex.phonemanager.parent.ui.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator under the chat screen's emoji pager. No screen in the tree sets its pages.
 */
public class IndicatorView extends View {

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
