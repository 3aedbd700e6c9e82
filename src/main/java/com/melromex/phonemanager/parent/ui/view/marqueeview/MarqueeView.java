package com.melromex.phonemanager.parent.ui.view.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;

import com.melromex.phonemanager.parent.R;

import java.util.List;

/**
 * 消息公告轮播：shows one line of a list at a time and flips to the next every interval, sliding in
 * the direction set by mvDirection (the MarqueeViewStyle attributes).
 */
public class MarqueeView extends ViewFlipper {

    private int interval = 3000;
    private int animDuration = 1000;
    private float textSize;
    private int textColor;
    private boolean singleLine;
    private int gravity;
    private int direction;
    private Typeface typeface;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle);
        interval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        textSize = ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, Color.BLACK);
        singleLine = ta.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, true);
        gravity = ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0);
        direction = ta.getInt(R.styleable.MarqueeViewStyle_mvDirection, 0);
        int font = ta.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0);
        if (font != 0) {
            typeface = ResourcesCompat.getFont(context, font);
        }
        ta.recycle();
        setFlipInterval(interval);
    }

    /**
     * Replaces the shown lines with messages and starts flipping when there is more than one.
     */
    public void startWithList(List<String> messages) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        for (int i = 0; i < messages.size(); i++) {
            addView(createTextView(messages.get(i), i));
        }
        // A single line stays still, also when the screen calls startFlipping later.
        boolean flip = messages.size() > 1;
        setInAnimation(flip ? slide(true) : null);
        setOutAnimation(flip ? slide(false) : null);
        if (flip) {
            startFlipping();
        }
    }

    private TextView createTextView(String text, int position) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setGravity((gravity == 1 ? Gravity.CENTER_HORIZONTAL : gravity == 2 ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        if (singleLine) {
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, textView);
            }
        });
        return textView;
    }

    /**
     * The incoming line slides from the side the direction starts at; the outgoing one leaves by
     * the opposite side.
     */
    private Animation slide(boolean in) {
        // direction: 0 bottom_to_top, 1 top_to_bottom, 2 right_to_left, 3 left_to_right
        float from = direction == 0 || direction == 2 ? 1f : -1f;
        float start = in ? from : 0f;
        float end = in ? 0f : -from;
        boolean vertical = direction < 2;
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, vertical ? 0f : start, Animation.RELATIVE_TO_SELF, vertical ? 0f : end,
                Animation.RELATIVE_TO_SELF, vertical ? start : 0f, Animation.RELATIVE_TO_SELF, vertical ? end : 0f);
        animation.setDuration(animDuration);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
