// Stands in for HappyBubble's BubbleDialog (com.xujiaji.happybubble, not served): a Dialog that shows the
// content view inside a BubbleLayout next to the clicked view, the bubble's pointer aimed at that view's centre.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends android.app.Dialog {

    /** Where the bubble goes relative to the clicked view. */
    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private BubbleLayout mBubbleLayout;
    private View mContentView;
    private View mClickedView;
    private Position mPosition = Position.TOP;
    private boolean mCalBar;
    private int mOffsetY;

    public BubbleDialog(Context context) {
        // Theme.Panel: a floating, untitled window with a transparent background and no minimum width
        super(context, android.R.style.Theme_Panel);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.5f);
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog addContentView(View view) {
        mContentView = view;
        return this;
    }

    /** The view the bubble points at. */
    public BubbleDialog setClickedView(View view) {
        mClickedView = view;
        return this;
    }

    /** Leaves the screen behind the bubble undimmed. */
    public BubbleDialog setTransParentBackground() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    /**
     * true: the window is placed below the status bar, so the status bar is taken off the clicked view's
     * screen position; false: the window is placed in whole-screen coordinates.
     */
    public BubbleDialog calBar(boolean calBar) {
        mCalBar = calBar;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        mPosition = position;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        mBubbleLayout = bubbleLayout;
        return this;
    }

    /** Moves the bubble down by offsetY pixels (up when negative). */
    public BubbleDialog setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    @Override
    public void show() {
        if (mBubbleLayout == null) {
            mBubbleLayout = new BubbleLayout(getContext());
        }
        mBubbleLayout.addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // the pointer is on the bubble edge that faces the clicked view
        mBubbleLayout.setLook(mPosition == Position.TOP ? BubbleLayout.Look.BOTTOM
                : mPosition == Position.BOTTOM ? BubbleLayout.Look.TOP
                : mPosition == Position.LEFT ? BubbleLayout.Look.RIGHT : BubbleLayout.Look.LEFT);
        setContentView(mBubbleLayout);

        Rect frame = new Rect();
        mClickedView.getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        mClickedView.getLocationOnScreen(location);
        mBubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(frame.width(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(frame.height(), View.MeasureSpec.AT_MOST));
        int width = mBubbleLayout.getMeasuredWidth();
        int height = mBubbleLayout.getMeasuredHeight();
        int centerX = location[0] + mClickedView.getWidth() / 2;
        int centerY = location[1] + mClickedView.getHeight() / 2;
        int x;
        int y;
        switch (mPosition) {
            case TOP:
                x = centerX - width / 2;
                y = location[1] - height;
                break;
            case BOTTOM:
                x = centerX - width / 2;
                y = location[1] + mClickedView.getHeight();
                break;
            case LEFT:
                x = location[0] - width;
                y = centerY - height / 2;
                break;
            default:
                x = location[0] + mClickedView.getWidth();
                y = centerY - height / 2;
                break;
        }
        y += mOffsetY;
        // kept on screen sideways; the pointer still aims at the clicked view
        x = Math.max(frame.left, Math.min(x, frame.right - width));
        mBubbleLayout.setLookPosition(mPosition == Position.TOP || mPosition == Position.BOTTOM ? centerX - x : centerY - y);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mCalBar) {
            x -= frame.left;
            y -= frame.top;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
        super.show();
    }
}
