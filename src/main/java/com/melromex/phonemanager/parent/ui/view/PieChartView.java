/*
 * A pie chart that draws one filled wedge per value in data. Each wedge is sized by its share of
 * the sum and coloured from colors at the same index. setData stores the values, and the second
 * overload also replaces the two default colours. Both overloads then invalidate the view so that
 * onDraw repaints.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melromex.phonemanager.parent.R;

public class PieChartView extends View {
    private float data[];
    private int colors[] = {getResources().getColor(R.color.view_color_1), getResources().getColor(R.color.sub_button_normal)};

    public PieChartView(Context context) {
        super(context);
        init(null, 0);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData supplies a non-empty array.
        if (data == null || data.length == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        // 确定饼状图的半径和中心点
        RectF rectF = new RectF(0, 0, width, height);
        float total = 0;
        for (float v : data) {
            total += v;
        }
        // 绘制每个扇形
        float startAngle = 0;
        for (int i = 0; i < data.length; i++) {
            // Each sweep is the value's fraction of the total times 360. For data {1, 3}, the
            // total is 4, which gives sweeps of 90 and 270 degrees. Drawing starts at angle 0,
            // which Canvas places at three o'clock, and proceeds clockwise.
            float sweepAngle = data[i] / total * 360f;
            Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sectorPaint.setColor(colors[i]);
            // Passing true for useCenter closes each arc to the centre, which produces wedges. The
            // oval is the whole view bounds, so a view that is not square draws an elliptical pie.
            canvas.drawArc(rectF, startAngle, sweepAngle, true, sectorPaint);
            // Each wedge starts where the previous one ended, so together the wedges cover the
            // full circle.
            startAngle += sweepAngle;
        }
    }

    public void setData(float[] data) {
        this.data = data;
        invalidate();
    }
    public void setData(float[] data, int colors[]) {
        this.data = data;
        this.colors = colors;
        invalidate();
    }
}
