// Stands in for HappyBubble's BubbleLayout (com.xujiaji.happybubble, not served): a FrameLayout drawn as a
// rounded bubble in its colour, with a small pointer (the "look") on one edge; the children sit inside the body.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    /** The edge of the bubble that carries the pointer. */
    enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mBody = new RectF();
    private final int mRadius;
    private final int mPadding;
    private int mLookWidth;
    private int mLookLength;
    private Look mLook = Look.BOTTOM;
    /** Centre of the pointer along its edge, in pixels from the left (or top); -1 puts it in the middle. */
    private int mLookPosition = -1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mRadius = (int) (8 * density);
        mPadding = (int) (8 * density);
        mLookWidth = (int) (13 * density);
        mLookLength = (int) (12 * density);
        mPaint.setColor(Color.WHITE);
        updatePadding();
    }

    public void setBubbleColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setLookWidth(int lookWidth) {
        mLookWidth = lookWidth;
        invalidate();
    }

    public void setLookLength(int lookLength) {
        mLookLength = lookLength;
        updatePadding();
    }

    void setLook(Look look) {
        mLook = look;
        updatePadding();
    }

    void setLookPosition(int lookPosition) {
        mLookPosition = lookPosition;
        invalidate();
    }

    private void updatePadding() {
        setPadding(mPadding + (mLook == Look.LEFT ? mLookLength : 0), mPadding + (mLook == Look.TOP ? mLookLength : 0),
                mPadding + (mLook == Look.RIGHT ? mLookLength : 0), mPadding + (mLook == Look.BOTTOM ? mLookLength : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mBody.set(mLook == Look.LEFT ? mLookLength : 0, mLook == Look.TOP ? mLookLength : 0,
                w - (mLook == Look.RIGHT ? mLookLength : 0), h - (mLook == Look.BOTTOM ? mLookLength : 0));
        canvas.drawRoundRect(mBody, mRadius, mRadius, mPaint);

        boolean horizontalEdge = mLook == Look.TOP || mLook == Look.BOTTOM;
        int edge = horizontalEdge ? w : h;
        // the pointer stays clear of the rounded corners
        float half = mLookWidth / 2f;
        float at = Math.max(mRadius + half, Math.min(mLookPosition < 0 ? edge / 2f : mLookPosition, edge - mRadius - half));
        mPath.reset();
        switch (mLook) {
            case TOP:
                mPath.moveTo(at - half, mBody.top + 1);
                mPath.lineTo(at, 0);
                mPath.lineTo(at + half, mBody.top + 1);
                break;
            case BOTTOM:
                mPath.moveTo(at - half, mBody.bottom - 1);
                mPath.lineTo(at, h);
                mPath.lineTo(at + half, mBody.bottom - 1);
                break;
            case LEFT:
                mPath.moveTo(mBody.left + 1, at - half);
                mPath.lineTo(0, at);
                mPath.lineTo(mBody.left + 1, at + half);
                break;
            case RIGHT:
                mPath.moveTo(mBody.right - 1, at - half);
                mPath.lineTo(w, at);
                mPath.lineTo(mBody.right - 1, at + half);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
