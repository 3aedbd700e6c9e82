// Stands in for MPAndroidChart's PieChart (com.github.mikephil.charting, not served): a pie of the PieData
// values, drawn by the renderer it is given (a PieChartRenderer unless setRenderer replaces it). No touch
// handling: rotation is only a setting here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {

    private final Legend mLegend = new Legend();
    private DataRenderer mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    private final RectF mCircleBox = new RectF();
    private CharSequence mCenterText = "";
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = Utils.convertDpToPixel(size);
    }

    /** Size in pixels. */
    public float getCenterTextSize() {
        return mCenterTextSize;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock: the top. */
    public float getRotationAngle() {
        return 270f;
    }

    /** The square the pie is drawn in. */
    public RectF getCircleBox() {
        return mCircleBox;
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        if (mData.getDataSet().getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            // leaves room around the pie for the value lines and their text
            radius *= 0.6f;
        }
        mCircleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawDescription(canvas);
    }
}
