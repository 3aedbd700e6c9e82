/*
 * A WheelView subclass that passes touch dispatch straight to the parent class. It holds a
 * TouchingListener reference, which is set through setTouchingListener.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public class PickerWheelView extends WheelView {
    private TouchingListener touchingListener;

    public PickerWheelView(Context context) {
        this(context, null);
    }

    public PickerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchingListener(TouchingListener touchingListener) {
        this.touchingListener = touchingListener;
    }

    public interface TouchingListener {
        void touch(boolean touching);
    }
}
