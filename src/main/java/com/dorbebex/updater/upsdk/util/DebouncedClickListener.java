/*
 * Lets a click through to onDebouncedClick only when more than 800 ms have passed since the last
 * click that got through.
 */
package com.dorbebex.updater.upsdk.util;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final int DEBOUNCE_INTERVAL_MS = 800;
    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Because the gap is taken as an absolute value, a clock moved backwards by more than 800
        // ms also lets a click through.
        if (Math.abs(now - this.lastClickTime) > DEBOUNCE_INTERVAL_MS) {
            this.lastClickTime = now;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
