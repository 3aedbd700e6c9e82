/*
 * Draws a smoothed line chart of values scaled against a caller-given maximum, with a gradient
 * fill under each segment and a dot on every point. setData stores the values and maximum, and
 * onDraw rebuilds the pixel points through getPoints each time, then drawScrollLine strokes and
 * fills segment by segment. setMaxPosi picks one segment whose end point gets a thick vertical
 * marker and the stronger fill colour. The canvas size is captured only on the first
 * onSizeChanged, and setData does not request a redraw, so callers must invalidate the view
 * themselves.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.melromex.phonemanager.parent.R;

import java.util.ArrayList;

import app.util.Logger;

public class LineCharView extends View {

	// 圆圈尺寸
	private static final int CIRCLE_SIZE = 15;
	
	// 数据源处理后
	private Point[] mPoints;

	private int canvasHeight;
	private int canvasWidth;
	private Paint mPaint;
	// 上下文
	private Context mContext;
	private Resources res;
	private DisplayMetrics dm;
	/**
	 * Stays true until the first onSizeChanged, so the canvas size is recorded once and later
	 * resizes are ignored.
	 */
	private boolean isMeasure = true;
	// 真实数据
	private ArrayList<Double> yRawData = new ArrayList<Double>();
	/**
	 * -1 highlights nothing, because segment indexes start at 0.
	 */
	private int maxPosi = -1;
	private int maxValue;

	public LineCharView(Context context) {
		this(context, null);
	}

	public LineCharView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	/**
	 * Example: 5 dp at density 3 gives 15 + 0.5 = 15.5, truncated to 15 px.
	 */
	private int dip2px(float dpValue) {
		return (int) (dpValue * dm.density + 0.5f);
	}

	private void drawScrollLine(Canvas canvas) {
		Point startp = new Point();
		Point endp = new Point();
		Path path = new Path();
		// With fewer than two points the loop does not run and no line or fill is drawn.
		for (int i = 0; i < mPoints.length - 1; i++) {
			startp = mPoints[i];
			endp = mPoints[i + 1];

			// Both control points sit at the horizontal midpoint, e.g. points at x 15 and 300 give
			// 157, so the curve leaves and enters each point flat.
			int wt = (startp.x + endp.x) / 2;
			Point p3 = new Point();
			Point p4 = new Point();
			p3.y = startp.y;
			p3.x = wt;
			p4.y = endp.y;
			p4.x = wt;
			path.moveTo(startp.x, startp.y);
			Logger.logObject("AAAAAAAAAA",Math.abs(startp.y - endp.y));
			// A small non-zero rise (under 30 px) uses a quadratic curve bent 20 px above the
			// start; larger rises use the S-shaped cubic, and equal heights give a straight run.
			if (Math.abs(startp.y - endp.y) < 30 && Math.abs(startp.y - endp.y) > 0) {
				path.quadTo(p3.x, p3.y-20, endp.x, endp.y);
			} else {
				path.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);
			}
			
			// The highlighted segment gets a 5 dp vertical bar from its end point down to the
			// bottom edge.
			if(i==maxPosi){
				Paint paint=new Paint();
				Path mPath = new Path();
				paint.setColor(res.getColor(R.color.line_chart_color_strong));
				paint.setStrokeWidth(dip2px(5));
				paint.setStyle(Paint.Style.STROKE);
				mPath.moveTo(endp.x, endp.y);
				mPath.lineTo(endp.x, canvasHeight);
				canvas.drawPath(mPath, paint);
			}
			// The path keeps every earlier segment, so each pass redraws the whole line drawn so
			// far.
			canvas.drawPath(path, mPaint);
			
			// 左上角为图标原点
			// 矩形填充(上面是一条线，下面是矩形)
			if (!(startp.y == canvasHeight - CIRCLE_SIZE && endp.y == canvasHeight
					- CIRCLE_SIZE)) {
				// The fill follows the same curve, then drops to the bottom edge and closes back
				// under the start point.
				Path fillPath = new Path();
				fillPath.moveTo(startp.x, startp.y);
				if (Math.abs(startp.y - endp.y) < 30 && Math.abs(startp.y - endp.y) > 0) {
					fillPath.quadTo(p3.x, p3.y-20, endp.x, endp.y);
				} else {
					fillPath.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);
				}
				fillPath.lineTo(endp.x, canvasHeight);
				fillPath.lineTo(startp.x, canvasHeight);
				fillPath.close();

				Paint pt = new Paint(Paint.ANTI_ALIAS_FLAG);
				// The gradient starts at the higher of the two points (smaller y) and fades to
				// white at the bottom, so the colour always begins at the top of the segment.
				if(i==maxPosi){
					if (startp.y < endp.y) {
						pt.setShader(new LinearGradient(startp.x, startp.y,
								startp.x, canvasHeight,
								res.getColor(R.color.line_chart_color_strong),
								Color.WHITE, Shader.TileMode.CLAMP));
					} else {
						pt.setShader(new LinearGradient(endp.x, endp.y, endp.x,
								canvasHeight, res
										.getColor(R.color.line_chart_color_strong), Color.WHITE,
								Shader.TileMode.CLAMP));
					}
				}else if (startp.y < endp.y) {
					pt.setShader(new LinearGradient(startp.x, startp.y,
							startp.x, canvasHeight,
							res.getColor(R.color.line_chart_color),
							Color.WHITE, Shader.TileMode.CLAMP));
				} else {
					pt.setShader(new LinearGradient(endp.x, endp.y, endp.x,
							canvasHeight, res
									.getColor(R.color.line_chart_color), Color.WHITE,
							Shader.TileMode.CLAMP));
				}
				pt.setStrokeWidth(dip2px(1));
				pt.setStyle(Paint.Style.FILL);
				canvas.drawPath(fillPath, pt);
			}
		}
	}

	// 计算出所有的点
	private Point[] getPoints() {
		// 定义变量
		Point[] points = new Point[yRawData.size()];
		// x positions: the first sits at CIRCLE_SIZE, the last at width minus CIRCLE_SIZE, and the
		// rest at (width / (n - 1)) * i with integer division, e.g. width 600 with 5 values gives
		// 15, 150, 300, 450, 585.
		for (int i = 0; i < yRawData.size(); i++) {
			int wt;// 水平
			int hg = 0;// 高度
			// 中间点
			if (i == 0) {
				wt = CIRCLE_SIZE;
			} else if (i == yRawData.size() - 1) {
				wt = canvasWidth - CIRCLE_SIZE;
			} else {
				wt = canvasWidth / (yRawData.size() - 1) * i;
			}
			// A zero maximum puts every point on the bottom edge.
			if (maxValue == 0) {
				hg = canvasHeight;
			} else {
				// Example: height 300, value 2, maximum 4 gives 300 - 150 = 150; a value above the
				// maximum yields a negative height, which the next step pushes down by 15.
				hg = canvasHeight
						- (int) (canvasHeight * (yRawData.get(i) / maxValue));
			}
			// Points on the bottom edge are lifted by CIRCLE_SIZE and points within 30 px of the
			// top are pushed down by it, so the dots are not clipped.
			if (hg == canvasHeight) {
				points[i] = new Point(wt, hg - CIRCLE_SIZE);
			} else if (hg < 30) {
				points[i] = new Point(wt, hg + CIRCLE_SIZE);
			} else {
				points[i] = new Point(wt, hg);
			}
		}
		return points;
	}

	private void initView() {
		res = mContext.getResources();
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dm = new DisplayMetrics();
		((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);
	}

	@Override
	public void onDraw(Canvas canvas) {
		mPoints = getPoints();
		// 根据数据画坐标系
		mPaint.setColor(res.getColor(R.color.line_chart_color_strong));
		mPaint.setStrokeWidth(dip2px(0.5f));
		mPaint.setStyle(Paint.Style.STROKE);
		drawScrollLine(canvas);
		// 画线消息原点
		mPaint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < mPoints.length; i++) {
			Point point = mPoints[i];
			// The radius is CIRCLE_SIZE / 2, which integer division makes 7 px.
			canvas.drawCircle(point.x, point.y, CIRCLE_SIZE / 2, mPaint);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (isMeasure) {
			canvasHeight = getHeight();
			canvasWidth = getWidth();
			isMeasure = false;
		}
	}

	/**
	 * The list is kept by reference, so later changes to it show on the next draw; onDraw replaces
	 * the mPoints array allocated here.
	 */
	public void setData(ArrayList<Double> rawData, ArrayList<String> timeData,
			int maxValue) {
		this.maxValue = maxValue;
		mPoints = new Point[rawData.size()];
		yRawData = rawData;
	}

	public void setMaxPosi(int posi) {
		this.maxPosi = posi;
	}
}
