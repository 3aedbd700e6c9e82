/*
 * ImageView that paints its drawable through a BitmapShader clipped to a circle, a rounded
 * rectangle or an oval, with an optional stroked border. Shape type, border and radii are read
 * from styled attributes at construction. onMeasure fixes the circle's square size and radius, and
 * onSizeChanged builds the inset rectangle for the other shapes. onDraw rebuilds the shader, and
 * for rounded rectangles the path, on every frame before filling and then stroking the same
 * geometry. The shader matrix scales and centres the bitmap so it covers the shape, cropping any
 * overflow evenly.
 */
package com.melromex.phonemanager.parent.ui.agent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.melromex.phonemanager.parent.R;

public class RoundImageView extends ImageView {
    public Paint paint;
    public Path rectPath;
    public Matrix shaderMatrix;
    public BitmapShader bitmapShader;
    // 0 = circle, 1 = rounded rectangle, anything else = oval
    public int shapeType;
    public int borderColor;
    public float borderWidth;
    public float cornerRadius;
    public float leftTopRadius;
    public float leftBottomRadius;
    public float rightTopRadius;
    public float rightBottomRadius;
    /**
     * Set only in onSizeChanged for types 1 and 2, inset by half the border width so the stroke,
     * which is centred on the edge, stays inside the view.
     */
    public RectF contentRect;

    /**
     * viewSize and circleRadius are set only in onMeasure, and only for type 0.
     */
    public int viewSize;
    public float circleRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        // The default of 2 means a view without the attribute is drawn as an oval.
        shapeType = typedArray.getInt(R.styleable.RoundImageView_type, 2);
        borderColor = typedArray.getColor(R.styleable.RoundImageView_border_color, Color.TRANSPARENT);
        borderWidth = typedArray.getDimension(R.styleable.RoundImageView_border_width, 0);
        // cornerRadius defaults to 10dp and is used only when all four per-corner radii are 0.
        cornerRadius = typedArray.getDimension(R.styleable.RoundImageView_corner_radius, dp(10));
        leftTopRadius = typedArray.getDimension(R.styleable.RoundImageView_leftTop_corner_radius, 0);
        leftBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_leftBottom_corner_radius, 0);
        rightTopRadius = typedArray.getDimension(R.styleable.RoundImageView_rightTop_corner_radius, 0);
        rightBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_rightBottom_corner_radius, 0);
        typedArray.recycle();
        initPaint();
    }

    /**
     * Converts dp to pixels and truncates, e.g. 10dp at density 2.75 gives 27.5, returned as 27.
     */
    public final int dp(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Non-bitmap drawables are rendered at their intrinsic size; a side reporting -1 or 0 falls
     * back to the view size, and to at least 1 pixel.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Must run before the first draw, because borderPaint is created here and not where it is
     * declared.
     */
    public final void initPaint() {
        rectPath = new Path();
        shaderMatrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public Paint borderPaint;

    public final void updatePath() {
        rectPath.reset();
        // With no per-corner radius set, cornerRadius rounds every corner; otherwise each corner
        // uses its own value and any unset corner stays square.
        if (leftTopRadius == 0 && leftBottomRadius == 0 && rightTopRadius == 0 && rightBottomRadius == 0) {
            rectPath.addRoundRect(contentRect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
        } else {
            // Radii go in x/y pairs clockwise from the top-left: top-left, top-right,
            // bottom-right, bottom-left.
            rectPath.addRoundRect(contentRect,
                    new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius},
                    Path.Direction.CW);
        }
    }

    /**
     * Wraps the current drawable in a clamped shader and sets a matrix that scales the bitmap to
     * cover the target area and centres it, so the surplus is cut equally on both sides.
     */
    public final void updateShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        Bitmap bitmap = drawableToBitmap(drawable);
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float widthPercent = 1, heightPercent = 1, scale = 1;
        if (shapeType == 0) {
            // The shorter bitmap side is scaled to viewSize, e.g. a 200x100 bitmap in a 300px
            // circle gives scale 3, a 600x300 result, dx 150 and dy 0, so the middle 300 columns
            // show.
            scale = viewSize * 1f / Math.min(bitmap.getWidth(), bitmap.getHeight());
            float dx = (bitmap.getWidth() * scale - viewSize) / 2;
            float dy = (bitmap.getHeight() * scale - viewSize) / 2;
            shaderMatrix.setTranslate(-dx, -dy);
        } else if (shapeType == 1 || shapeType == 2) {
            // A bitmap exactly the view's size keeps scale 1 and gets no new translation.
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                widthPercent = getWidth() * 1f / bitmap.getWidth();
                heightPercent = getHeight() * 1f / bitmap.getHeight();

                // The larger ratio makes both sides cover the view, e.g. a 400x200 view and a
                // 100x100 bitmap give ratios 4 and 2, scale 4, a 400x400 result, dx 0 and dy 100.
                scale = Math.max(widthPercent, heightPercent);
                float dx = (bitmap.getWidth() * scale - getWidth()) / 2;
                float dy = (bitmap.getHeight() * scale - getHeight()) / 2;
                shaderMatrix.setTranslate(-dx, -dy);
            }
        }
        // preScale puts the scale before the translation already in the matrix, so bitmap points
        // are scaled first and then shifted by -dx and -dy.
        shaderMatrix.preScale(scale, scale);
        bitmapShader.setLocalMatrix(shaderMatrix);
        bitmapShader.setLocalMatrix(shaderMatrix);
        paint.setShader(bitmapShader);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Border settings are copied from the fields on each draw, so changing borderColor or
        // borderWidth shows on the next redraw.
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        Drawable drawable = getDrawable();
        // Without a drawable nothing is drawn, not even the border.
        if (drawable == null) return;
        updateShader();
        // Each branch fills and then strokes the same shape, so the border lies on top of the
        // image's edge.
        if (shapeType == 1) {
            updatePath();
            canvas.drawPath(rectPath, paint);
            canvas.drawPath(rectPath, borderPaint);
        } else if (shapeType == 0) {
            // Since circleRadius is viewSize/2 minus half the border, adding that half back puts
            // the centre at the middle of the square.
            canvas.drawCircle(circleRadius + borderWidth / 2, circleRadius + borderWidth / 2, circleRadius, paint);
            canvas.drawCircle(circleRadius + borderWidth / 2, circleRadius + borderWidth / 2, circleRadius, borderPaint);
        } else {
            canvas.drawOval(contentRect, paint);
            canvas.drawOval(contentRect, borderPaint);
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (shapeType == 0) {
            // For a circle the view becomes a square of the smaller spec size, replacing what
            // super measured, e.g. specs of 300 and 200 give 200.
            viewSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            // Shrinking by half the stroke keeps the border inside the view, e.g. a size of 200
            // with a 4px border gives radius 98.
            circleRadius = viewSize / 2 - borderWidth / 2;
            setMeasuredDimension(viewSize, viewSize);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (shapeType == 1 || shapeType == 2) {
            // For example, a 200x100 view with a 4px border gives the rectangle (2,2)-(198,98).
            contentRect = new RectF(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2);
        }
    }
}
