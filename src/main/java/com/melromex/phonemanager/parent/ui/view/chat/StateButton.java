package com.melromex.phonemanager.parent.ui.view.chat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.melromex.phonemanager.parent.R;

/**
 * Button drawn from the StateButton attributes: a background, stroke and text colour for the
 * normal, pressed and disabled (unable) states, with rounded corners (stateButtonRound makes the
 * ends fully round). Pressed and unable fall back to the normal values.
 */
public class StateButton extends AppCompatButton {

    private final GradientDrawable[] shapes = new GradientDrawable[3];
    private boolean round;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        int normalText = a.getColor(R.styleable.StateButton_normalTextColor, getCurrentTextColor());
        setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{a.getColor(R.styleable.StateButton_unableTextColor, normalText),
                        a.getColor(R.styleable.StateButton_pressedTextColor, normalText), normalText}));

        float radius = a.getDimension(R.styleable.StateButton_stateButtonRadius, 0);
        round = a.getBoolean(R.styleable.StateButton_stateButtonRound, false);
        float dashWidth = a.getDimension(R.styleable.StateButton_strokeDashWidth, 0);
        float dashGap = a.getDimension(R.styleable.StateButton_strokeDashGap, 0);
        int normalBg = a.getColor(R.styleable.StateButton_normalBackgroundColor, 0);
        int normalStroke = a.getColor(R.styleable.StateButton_normalStrokeColor, 0);
        int normalStrokeWidth = a.getDimensionPixelSize(R.styleable.StateButton_normalStrokeWidth, 0);
        int[][] values = {
                {a.getColor(R.styleable.StateButton_unableBackgroundColor, normalBg),
                        a.getDimensionPixelSize(R.styleable.StateButton_unableStrokeWidth, normalStrokeWidth),
                        a.getColor(R.styleable.StateButton_unableStrokeColor, normalStroke)},
                {a.getColor(R.styleable.StateButton_pressedBackgroundColor, normalBg),
                        a.getDimensionPixelSize(R.styleable.StateButton_pressedStrokeWidth, normalStrokeWidth),
                        a.getColor(R.styleable.StateButton_pressedStrokeColor, normalStroke)},
                {normalBg, normalStrokeWidth, normalStroke}};
        StateListDrawable background = new StateListDrawable();
        int duration = a.getInteger(R.styleable.StateButton_animationDuration, 0);
        background.setEnterFadeDuration(duration);
        background.setExitFadeDuration(duration);
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}};
        for (int i = 0; i < 3; i++) {
            shapes[i] = new GradientDrawable();
            shapes[i].setColor(values[i][0]);
            shapes[i].setStroke(values[i][1], values[i][2], dashWidth, dashGap);
            shapes[i].setCornerRadius(radius);
            background.addState(states[i], shapes[i]);
        }
        a.recycle();
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (round) {
            for (GradientDrawable shape : shapes) {
                shape.setCornerRadius(h / 2f);
            }
        }
    }
}
