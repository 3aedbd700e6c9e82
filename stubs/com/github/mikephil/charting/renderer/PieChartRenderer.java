// Stands in for MPAndroidChart's PieChartRenderer (com.github.mikephil.charting, not served): draws the slices
// as arcs, the hole and centre text, and each slice's value, inside the slice or outside it on a value line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChartRenderer extends DataRenderer {

    protected final PieChart mChart;
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mHolePaint.setColor(Color.WHITE);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sweep in degrees of each entry, in entry order. */
    protected float[] getDrawAngles(PieDataSet dataSet) {
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        float[] angles = new float[entries.size()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = entries.get(i).getValue() / total * 360f * mAnimator.getPhaseY();
        }
        return angles;
    }

    @Override
    public void drawData(Canvas c) {
        PieDataSet dataSet = mChart.getData().getDataSet();
        float[] angles = getDrawAngles(dataSet);
        // the slice space is a gap in pixels along the rim, turned into degrees
        float gap = (float) Math.toDegrees(dataSet.getSliceSpace() / mChart.getRadius());
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < angles.length; i++) {
            mRenderPaint.setColor(dataSet.getColor(i));
            c.drawArc(mChart.getCircleBox(), angle + gap / 2f, Math.max(0f, angles[i] - gap), true, mRenderPaint);
            angle += angles[i];
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        RectF box = mChart.getCircleBox();
        if (mChart.isDrawHoleEnabled()) {
            c.drawCircle(box.centerX(), box.centerY(), mChart.getRadius() * mChart.getHoleRadius() / 100f, mHolePaint);
        }
        CharSequence centerText = mChart.getCenterText();
        if (!TextUtils.isEmpty(centerText)) {
            mCenterTextPaint.setTextSize(mChart.getCenterTextSize());
            drawLines(c, centerText.toString(), box.centerX(), box.centerY(), mCenterTextPaint);
        }
    }

    /** Asks the formatter once per entry, in entry order, on every draw. */
    @Override
    public void drawValues(Canvas c) {
        PieDataSet dataSet = mChart.getData().getDataSet();
        if (!dataSet.isDrawValuesEnabled()) {
            return;
        }
        List<PieEntry> entries = dataSet.getEntries();
        float[] angles = getDrawAngles(dataSet);
        RectF box = mChart.getCircleBox();
        float radius = mChart.getRadius();
        float lineLength = radius * 0.15f;
        float textGap = Utils.convertDpToPixel(3f);
        mValuePaint.setTextSize(dataSet.getValueTextSize());
        mValueLinePaint.setColor(dataSet.getValueLineColor());
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < angles.length; i++) {
            PieEntry entry = entries.get(i);
            String text = dataSet.getValueFormatter().getFormattedValue(entry.getValue());
            if (mChart.isDrawEntryLabelsEnabled() && !TextUtils.isEmpty(entry.getLabel())) {
                text = entry.getLabel() + "\n" + text;
            }
            double middle = Math.toRadians(angle + angles[i] / 2f);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            if (dataSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                // from the rim outward, then a short horizontal tail, and the text after the tail
                float x1 = box.centerX() + radius * cos;
                float y1 = box.centerY() + radius * sin;
                float x2 = box.centerX() + (radius + lineLength) * cos;
                float y2 = box.centerY() + (radius + lineLength) * sin;
                float x3 = x2 + (cos >= 0 ? lineLength : -lineLength);
                c.drawLine(x1, y1, x2, y2, mValueLinePaint);
                c.drawLine(x2, y2, x3, y2, mValueLinePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                drawLines(c, text, x3 + (cos >= 0 ? textGap : -textGap), y2, mValuePaint);
            } else {
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                drawLines(c, text, box.centerX() + radius * 0.6f * cos, box.centerY() + radius * 0.6f * sin, mValuePaint);
            }
            angle += angles[i];
        }
    }

    /** Draws text, split at line breaks, centred vertically on y. */
    protected void drawLines(Canvas c, String text, float x, float y, Paint paint) {
        String[] lines = text.split("\r?\n");
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = paint.getFontSpacing();
        float baseline = y - (lines.length - 1) * lineHeight / 2f - (fm.ascent + fm.descent) / 2f;
        for (String line : lines) {
            c.drawText(line, x, baseline, paint);
            baseline += lineHeight;
        }
    }
}
