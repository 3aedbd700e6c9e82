// Stands in for MPAndroidChart's BarChart (com.github.mikephil.charting, not served). The app only declares a
// field of this type and never gives it data, so it is a plain View.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
