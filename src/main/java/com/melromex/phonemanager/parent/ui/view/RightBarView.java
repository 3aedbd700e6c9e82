/*
 * Draws a vertical index strip of "#" and A–Z and reports which label a finger touches. onDraw
 * spaces the labels evenly down the view's height and records each label's baseline y in
 * mPointMap, and the gesture listener later matches the touch y against those baselines.
 * onTouchEvent passes every event to the GestureDetector and sets isShowBlackBg on press and
 * clears it on release, so a rounded background shows only while a finger is down. Drags report a
 * label only when it differs from the last one, while taps report whatever label they hit.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;

import java.util.HashMap;
import java.util.Map;

public class RightBarView extends View {

    private int mTextColor = Color.GRAY;
    private float mTextSize = 28f;
    private Paint mPaint;
    private Paint mBgPaint;

    private float mTextWidth;
    private float mTextHeight;

    /**
     * Maps each label's drawn baseline y to the label; it is rebuilt on every draw so it follows
     * the current height and padding, and it stays null until the first draw.
     */
    private Map<Float,String>mPointMap;
    private String[] mTextList = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Last label reported during a drag; because it starts at "A", a drag that first lands on "A"
     * reports nothing.
     */
    private String mCurWord="A";

    private OnTouchingWordChangedListener onTouchingWordChangedListener;

    /**
     * True between ACTION_DOWN and ACTION_UP; onDraw then paints the background and switches the
     * text to white.
     */
    private boolean isShowBlackBg = false;

    private GestureDetector mGestureDetector;

    public RightBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    private void initPaint() {
        // 普通绘图样式的画笔，此处是绘制文字
        mPaint = new TextPaint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        // 绘制右侧背景的画笔
        mBgPaint = new Paint();
        mBgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(getResources().getColor(R.color.text_color_3));
        mBgPaint.setStyle(Paint.Style.FILL);

        // The absolute value of the font's top metric serves as the label height used to lift each
        // baseline.
        mTextHeight=Math.abs(mPaint.getFontMetrics().top);

        mGestureDetector=new GestureDetector(getContext(),new MySimpleGestureDetector());
    }

    @Override
    public void onDraw(Canvas canvas) {

        mPointMap = new HashMap<>();
        mPaint.setColor(mTextColor);
        if (isShowBlackBg) {
            // A corner radius of half the width gives the strip rounded ends.
            canvas.drawRoundRect(
                    new RectF(
                            getPaddingLeft(),
                            getPaddingTop(),
                            getPaddingLeft() + getWidth(),
                            getPaddingTop() + getHeight()
                    ),
                    getWidth() / 2,
                    getWidth() / 2,
                    mBgPaint
            );
            mPaint.setColor(Color.WHITE);
        }
        for (int i = 0; i < mTextList.length; i++) {
            // 获取文本的宽度
            mTextWidth = mPaint.measureText(mTextList[i]);
            // 计算文本的起点坐标
            canvas.drawText(
                    mTextList[i],
                    getPaddingLeft() + getWidth() / 2 - mTextWidth / 2,
                    getPaddingTop() + getHeight() / mTextList.length * (i + 1) - (mTextHeight / 5 ),
                    mPaint);
            // Slots use integer division: with height 540 and 27 labels each slot is 20, so "A" (i
            // = 1) gets its baseline at paddingTop + 40 − mTextHeight/5, and that same y becomes
            // its key.
            mPointMap.put(getPaddingTop() + getHeight() / mTextList.length * (i + 1) -(mTextHeight / 5 ),mTextList[i]);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        // Every event goes to the detector, which calls onScroll for drags and onSingleTapUp for
        // taps.
        mGestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isShowBlackBg = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            isShowBlackBg = false;
        }
        postInvalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public void setOnTouchingWordChangedListener(OnTouchingWordChangedListener onTouchingLetterChangedListener) {
        this.onTouchingWordChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * "A-Z#"字符选择改变监听器
     */
    public interface OnTouchingWordChangedListener {
        void onTouchingWordChanged(String s);
    }

    public class MySimpleGestureDetector extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float y = e2.getY();
            for (Map.Entry<Float, String>entry:mPointMap.entrySet()){
                // A touch matches a label when it lies within half a slot of that label's
                // baseline, e.g. ±10 for a 20-pixel slot, and the loop stops at the first match.
                if (y>=entry.getKey()- getHeight()/mTextList.length/2&&y<=entry.getKey()+ getHeight()/mTextList.length/2){
                    if (!mCurWord.equals(entry.getValue())){
                        Log.e("RightBarView",entry.getValue());
                        if (onTouchingWordChangedListener!=null){
                            onTouchingWordChangedListener.onTouchingWordChanged(entry.getValue());
                        }
                    }
                    mCurWord=entry.getValue();
                    break;
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            float y = e.getY();
            for (Map.Entry<Float, String>entry:mPointMap.entrySet()){
                // Unlike a drag, a tap reports the hit label even if it equals mCurWord, and
                // leaves mCurWord unchanged.
                if (y>=entry.getKey()- getHeight()/mTextList.length/2&&y<=entry.getKey()+ getHeight()/mTextList.length/2){
                    Log.e("RightBarView",entry.getValue());
                    if (onTouchingWordChangedListener!=null){
                        onTouchingWordChangedListener.onTouchingWordChanged(entry.getValue());
                    }
                    break;
                }
            }

            return super.onSingleTapUp(e);
        }
    }
}
