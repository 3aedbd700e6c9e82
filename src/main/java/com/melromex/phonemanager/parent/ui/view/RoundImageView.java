package com.melromex.phonemanager.parent.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The parent screens' name for the agent module's RoundImageView (the layouts inflate it under
 * this name), plus the border setters they call.
 */
public class RoundImageView extends com.melromex.phonemanager.parent.ui.agent.view.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    /**
     * Width in dp. The shape is inset by half the border: onSizeChanged recomputes the rectangle
     * and onMeasure the circle radius.
     */
    public void setBorderWidth(int width) {
        borderWidth = dp(width);
        if (getWidth() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        requestLayout();
        invalidate();
    }
}
