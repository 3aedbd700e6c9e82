// Stands in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served): each LineData series as a
// polyline (or a smooth curve in CUBIC_BEZIER mode) over the x range of its entries, with point circles,
// values, the left/right y axis labels and grid lines, and the x axis labels. No touch handling: the touch,
// drag and scale switches are only settings here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends Chart<LineData> {

    /** Number of labels (and grid lines) on a y axis. */
    private static final int Y_LABEL_COUNT = 6;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mDragYEnabled = true;
    private boolean mDrawGridBackground;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        List<ILineDataSet> dataSets = mData.getDataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            // no entries at all
            xMin = xMax = yMin = yMax = 0f;
        }
        yMin = mAxisLeft.getAxisMinimum(yMin);
        yMax = mAxisLeft.getAxisMaximum(yMax);
        // a single x or y value is drawn in the middle of a range of one
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        if (yMax == yMin) {
            yMin -= 0.5f;
            yMax += 0.5f;
        }
        float[] yValues = new float[Y_LABEL_COUNT];
        String[] yLabels = new String[Y_LABEL_COUNT];
        float yLabelWidth = 0f;
        mPaint.setTextSize(mAxisLeft.getTextSize());
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            yValues[i] = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            yLabels[i] = mAxisLeft.getValueFormatter().getFormattedValue(yValues[i]);
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(yLabels[i]));
        }

        // room for the axis labels around the content
        float margin = Utils.convertDpToPixel(5f);
        mPaint.setTextSize(mXAxis.getTextSize());
        float xLabelHeight = mPaint.getFontSpacing();
        float left = getPaddingLeft() + margin + (mAxisLeft.isEnabled() ? yLabelWidth + margin : 0f);
        float right = getPaddingRight() + margin + (mAxisRight.isEnabled() ? yLabelWidth + margin : 0f);
        float top = getPaddingTop() + margin + xLabelHeight / 2f;
        float bottom = getPaddingBottom() + margin + xLabelHeight / 2f;
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += xLabelHeight + margin;
            } else {
                top += xLabelHeight + margin;
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        RectF content = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }

        // y axes: grid lines and labels
        mPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float y = toPixelY(yValues[i], yMin, yMax, content);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            drawYLabel(canvas, mAxisLeft, yLabels[i], content.left - margin, y, Paint.Align.RIGHT);
            drawYLabel(canvas, mAxisRight, yLabels[i], content.right + margin, y, Paint.Align.LEFT);
        }

        // x axis: a label (and grid line) at each whole x value
        mPaint.setTextSize(mXAxis.getTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + margin + xLabelHeight / 2f
                : content.top - margin - xLabelHeight / 2f;
        for (float x = (float) Math.ceil(xMin); x <= xMax; x++) {
            float px = toPixelX(x, xMin, xMax, content);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, mPaint);
            }
            if (mXAxis.isEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                Paint.FontMetrics fm = mPaint.getFontMetrics();
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), px, labelY - (fm.ascent + fm.descent) / 2f, mPaint);
            }
        }

        for (ILineDataSet set : dataSets) {
            drawDataSet(canvas, set, xMin, xMax, yMin, yMax, content);
        }
        drawDescription(canvas);
    }

    private void drawYLabel(Canvas canvas, YAxis axis, String label, float x, float y, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setTextSize(axis.getTextSize());
        mPaint.setTextAlign(align);
        mPaint.setColor(axis.getTextColor());
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.drawText(label, x, y - (fm.ascent + fm.descent) / 2f, mPaint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float xMin, float xMax, float yMin, float yMax, RectF content) {
        List<Entry> entries = set.getEntries();
        mPath.reset();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float x = toPixelX(entries.get(i).getX(), xMin, xMax, content);
            float y = toPixelY(entries.get(i).getY(), yMin, yMax, content);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // control points half way across keep the curve flat at every point
                float midX = (prevX + x) / 2f;
                mPath.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth());
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setTextSize(set.getValueTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = toPixelX(e.getX(), xMin, xMax, content);
            float y = toPixelY(e.getY(), yMin, yMax, content);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), mPaint);
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() / 2f, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(Color.BLACK);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x,
                        y - set.getCircleRadius() - Utils.convertDpToPixel(3f), mPaint);
            }
        }
    }

    private static float toPixelX(float x, float xMin, float xMax, RectF content) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private static float toPixelY(float y, float yMin, float yMax, RectF content) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }
}
