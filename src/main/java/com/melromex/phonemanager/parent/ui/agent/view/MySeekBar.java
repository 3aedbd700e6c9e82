/*
 * SeekBar that refuses all touch input, so the user cannot drag the thumb and only code that sets
 * the progress can move it.
 */
package com.melromex.phonemanager.parent.ui.agent.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class MySeekBar extends SeekBar {
    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //禁止滑动
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super means the gesture is neither handled nor consumed,
        // so touches pass on to the parent.
        return false;
    }
}
