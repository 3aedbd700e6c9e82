// Stands in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting, not served). The app never
// animates a chart, so both phases stay at 1 (everything drawn in full); renderers scale by them.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
