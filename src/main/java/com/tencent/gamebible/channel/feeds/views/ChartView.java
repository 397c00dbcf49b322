/*
 * Draws a line chart of double values with optional x-axis labels, max and min reference lines, a
 * grid, a gradient fill and a tappable value badge. setValues stores the data and invalidates, and
 * onLayout and every onDraw recompute the screen points from the values and view size, then
 * rebuild the curve, fill and grid paths. onDraw paints in a fixed order, so the line, points,
 * icons and badge cover the fill and guide lines. A touch down near a point selects it and
 * redraws, and computePoints keeps that selection by index across recomputes.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamebible.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConditionalLog;

public class ChartView extends View {
	final static String TAG = ChartView.class.getSimpleName();
	
	// 第一个位置的类型，为1时第一个点显示为0
	private int firstPosType = 0;

	// 曲线的类型
	private int lineType = 0;

	// 渐变色开始的颜色
	private int gradientStartColor = 0xff5b71dd;

	// 渐变色结束的颜色
	private int gradientEndColor = 0x00000000;
	
	// 触碰的半径
	private int touchRadius = 20;
	
	/**
	 * 指示图标
	 */
	private Drawable startIcon;
	private Drawable endIcon;
	/**
	 * Stays null until setCurrentValueIcon is called, and while it is null no badge is drawn even
	 * when a point is selected.
	 */
	private Drawable currentValueIcon;

	/**
	 * 绘制属性
	 */
	private Paint axisPaint;
	
	private Paint linePaint;
	private float lineWidth;
	private int lineColor;

	private Paint pointPaint;
	private float pointRadius; // 小圆点
	/**
	 * Used as a diameter: drawPoints halves it before drawing.
	 */
	private float currentPointRadius; // 最后一个大点
	private int pointColor;

	private Paint textPaint; // 字体
	private int textColor;
	
	private boolean showMaxLine; // 显示最高线
	private boolean showMinLine; // 显示最低线
	private boolean showLastValue; // 显示某个点的value
	private boolean showEndIcon; // 显示折线的结尾Icon
	private boolean startFromZero; // 纵坐标的最低值从0开始，否则就是从最小的开始
	
	private Paint gridPaint; // 网格画笔
	private float gridLineWidth;
	private int gridColor;
	private boolean showGrid; // 显示网格
	
	// 渐变色
	private Paint fillGradientPaint;
	private Paint fillPathPaint;
	private Path[] gridPaths; // 网格
	
	/**
	 * Set only by the first setXAxises or setValues call while it is still 0. Later data of
	 * another length keeps the old count, which both spaces the points and bounds the label loop.
	 */
	private int xAxisCount; // 要显示的点的数量
	/**
	 * Height kept free below the plot for the axis labels.
	 */
	private int bottomMargin; // 底部区域
	
	/**
	 * 选中点显示的数值
	 */
	private Paint valueTextPaint;
	private int valueColor; // 最高线和最低线的颜色
	private float textSize; // 下面显示的
	private int axisTextSize; // 坐标轴解释文字大小

	/**
	 * 后绘制的值域在前面，后序有可能被遮住
	 */
	
	private PointF selectedPoint; // 被选中的点
	/**
	 * Value at the selected point's index; the badge shows it truncated to an int.
	 */
	private double selectedValue;
	
	/**
	 * Kept by reference from setValues, so later edits to that list show up at the next draw.
	 */
	private List<Double> values; // 点的纵坐标
	private List<String> xAxises; // 底部显示的字符串
	/**
	 * Screen positions, one per value in the same order. Each recompute replaces the list with new
	 * objects.
	 */
	private List<PointF> points; // 所有的点

	private Path linePath; // 背景线的路径
	private Path fillPath; // 填充背景的路径

	/**
	 * Filled only by the setPadding override below, and all layout math reads these fields rather
	 * than the View's padding getters.
	 */
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;
	
	/**
	 * Appended to the max and min labels. Until it is set, string concatenation appends the text
	 * null.
	 */
	private String unit; // 后方显示的单位
	
	/**
	 * Built from code, every size and colour without an initialiser in its declaration stays zero,
	 * for example lineWidth, pointRadius, textSize and bottomMargin.
	 */
	public ChartView(Context context) {
		super(context);

		initPaints();
	}

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Attributes are read by index into the ChartView styleable, so each index must match that
		// array's declaration order.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChartView);
		
		lineWidth = array.getDimension(0, dpToPx(getContext(), 2));
		lineColor = array.getColor(1, 0xff5b71dd);
		pointRadius = array.getDimension(2, dpToPx(getContext(), 6));
		// With no explicit value, the last point uses the same size as the other points.
		currentPointRadius = array.getDimension(3, pointRadius);
		pointColor = array.getColor(4, 0xff5b71dd);
		lineType = array.getInt(14, 0);
		textColor = array.getColor(5, 0x555b71dd);
		showMaxLine = array.getBoolean(6, true);
		showMinLine = array.getBoolean(7, true);
		showLastValue = array.getBoolean(8, false);
		showEndIcon = array.getBoolean(13, true);
		startFromZero = array.getBoolean(9, false);
		gridLineWidth = array.getDimension(10, 1);
		gridColor = array.getColor(11, 0xffb2b2b2); // 网格
		showGrid = array.getBoolean(12, false);
		gradientStartColor = array.getColor(15, gradientStartColor);
		gradientEndColor = array.getColor(16, gradientEndColor);
		bottomMargin = dpToPx(getContext(), 20); // 底部注释区域
		textSize = dpToPx(getContext(), 10);
		valueColor = 0x885b71dd;
		axisTextSize = dpToPx(getContext(), 10);
		
		// This later assignment sets the final bottom margin to 30dp.
		bottomMargin = dpToPx(getContext(), 30);
		
		// All values are copied out first, because the TypedArray must not be used after it is
		// recycled.
		array.recycle();
		
		// The paints are built after the attributes are read, so they pick up the colours and
		// widths just read.
		initPaints();
	}
	
	/**
	 * Creates every Paint from the current field values, so a colour setter must also update its
	 * Paint, as setLineColor and setPointColor do. It also loads the icons and fixes touchRadius
	 * at 15dp, replacing the initial 20.
	 */
	private void initPaints() {
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(lineColor);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(lineWidth);

		pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pointPaint.setColor(pointColor);
		
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(textSize);
		
		// 网格
		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setColor(gridColor);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(gridLineWidth);
		// Dashes of 3px drawn, then 3px gap.
		DashPathEffect effect = new DashPathEffect(new float[]{3, 3}, 0);
		gridPaint.setPathEffect(effect);
		
		fillGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPathPaint.setColor(0xffffffff);

		axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		axisPaint.setColor(valueColor);
		axisPaint.setTextSize(axisTextSize); // 比较小的文字
		
		pointInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 选中点显示的数值
		valueTextPaint.setColor(0xffffffff);
		valueTextPaint.setTextSize(dpToPx(getContext(), 10));
		valueTextPaint.setTextAlign(Paint.Align.CENTER);
		
		endIcon = getResources().getDrawable(R.drawable.p5);
		startIcon = getResources().getDrawable(R.drawable.p4);
		
		touchRadius = dpToPx(getContext(), 15);
		
		selectedPoint = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Without values there is nothing to place. buildLinePath reads points.get(0), so it needs
		// at least one value.
		if (values == null || values.size() == 0) {
			return;
		}
		
		computePoints();
		buildLinePath();
		
		ConditionalLog.debug(TAG, "onLayout");
	}

	/**
	 * Runs on every draw, so new values, a new size or new padding show without waiting for a
	 * layout pass.
	 */
	private void updatePoints() {

		if (values == null || values.size() == 0) {
			return;
		}

		computePoints();
		buildLinePath();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		ConditionalLog.debug(TAG, "onDraw");

		// This guard protects every draw helper below, since they read points and the max and min
		// of values.
		if (values == null || values.size() == 0) {
			return;
		}

		// Because points and paths are rebuilt each frame, setValues and setLineType only need to
		// invalidate.
		updatePoints();
		
		// 填充渐变背景
		drawFillGradient(canvas);

		// 填充部分的path
		drawFillPath(canvas);
		
		// 绘制底部坐标轴
		drawXAxis(canvas);
		
		// 绘制折线最高线
		if (showMaxLine) {
			drawMaxLine(canvas);
		}
		
		// 绘制折线最低线
		if (showMinLine) {
			drawMinLine(canvas);
		}
		
		// 绘制网格路径
		if (showGrid) {
			drawGrid(canvas);
		}

		
		// 绘制线
		drawLine(canvas);

		// 绘制每个折点
		drawPoints(canvas);

		if (showEndIcon) {
			drawEndIcon(canvas);
		}

		// 绘制选中的值
		drawCurrentValue(canvas);
	}

	
	
	/**
	 * Only ACTION_DOWN changes the selection. super's result is returned, so whether later events
	 * of the gesture arrive follows the View's clickable state.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ConditionalLog.debug(TAG, "onTouchDown");
			boolean isHandle = handleTouch(event);
			if (isHandle) {
				invalidate(); // 刷新
			}
			ConditionalLog.debug(TAG, "handle:" + isHandle);
			break;
		case MotionEvent.ACTION_UP:
			ConditionalLog.debug(TAG, "onTouchUp");
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Takes a colour resource id, not a colour value. No invalidate is issued, so the line changes
	 * at the next draw.
	 */
	public void setLineColor(int colorResId) {
		lineColor = getResources().getColor(colorResId);
		
		linePaint.setColor(lineColor);
	}
	
	/**
	 * The new colours are used the next time drawFillGradient builds its shader.
	 */
	public void setGradientColors(int startColorResId, int endColorResId) {
		gradientStartColor = getResources().getColor(startColorResId);
		gradientEndColor = getResources().getColor(endColorResId);
	}

	public void setPointColor(int colorResId) {
		pointColor = getResources().getColor(colorResId);

		pointPaint.setColor(pointColor);
	}
	
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);

		paddingLeft = left;
		paddingTop = top;
		paddingRight = right;
		paddingBottom = bottom;
		
		invalidate();
	}

	/**
	 * drawCurrentValue draws its badge only once an icon has been set here.
	 */
	public void setCurrentValueIcon(int resId) {
		currentValueIcon = getResources().getDrawable(resId);
	}

	public void setXAxises(String[] xAxises) {
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < xAxises.length; i++) {
			values.add(xAxises[i]);
		}
		this.setXAxises(values);
	}

	/**
	 * Type 1 labels the first x slot "0" and shifts each label one slot to the right; it also
	 * draws the first point as a small dot.
	 */
	public void setFirstPosType(int type) {
		firstPosType = type;
	}
	
	/**
	 * Null or empty input is ignored and the earlier labels stay. The list is stored as given.
	 */
	public void setXAxises(List<String> xAxises) {
		if (xAxises == null || xAxises.size() == 0) {
			return;
		}

		if (xAxisCount == 0) {
			this.xAxisCount = xAxises.size();
		}

		this.xAxises = xAxises;
	}

	public void setValues(double[] values) {
		List<Double> points = new ArrayList<Double>();
		for (double value : values) {
			points.add(value);
		}

		this.setValues(points);
	}

	/**
	 * 设置纵坐标数据
	 * @param values
	 */
	public void setValues(List<Double> values) {
		// values must not be null, since size() is read right away. If no labels were set first, 7
		// values give 7 x slots.
		this.values = values;

		if (xAxisCount == 0) {
			this.xAxisCount = values.size();
		}

		// 刷新View
		invalidate();
	}

	/**
	 * Selects the first point, in list order, within touchRadius of the finger. With touchRadius
	 * 30px, a touch at (100,50) selects a point at (110,70), because their distance is about 22.4.
	 */
	private boolean handleTouch(MotionEvent event) {
		boolean result = false;

		if (points != null && points.size() != 0) {
			PointF underFinger = new PointF(event.getX(), event.getY());
			for (int i = 0; i < points.size(); i++) {
				PointF point = points.get(i);
				if (isInRange(underFinger, point, touchRadius)) {
					result = true;
					
					selectedPoint = point;
					selectedValue = values.get(i);
					break;
				}
			}			
		}
		
		return result;
	}

	/**
	 * lineType 0 builds a smooth cubic curve with tension 0.85; any other value builds straight
	 * segments. The fill path follows the curve and closes along y=0, so painting it white over
	 * the gradient leaves the gradient visible only below the curve.
	 */
	private void buildLinePath() {
		// 1.构建折线
		linePath = new Path();
		
		if (lineType == 0) {
			buildSmoothPath(points, linePath, 0.85f);
		} else {
			buildPath(points, linePath); // 构建一次路径
		}

		// 2. 构建填充部分的路径
		fillPath = new Path(linePath);
		PointF firstPoint = points.get(0);
		PointF lastPoint = points.get(points.size() - 1);
		// 从最后一个点连到顶部，再连到第一个点的顶部并闭合
		fillPath.lineTo(lastPoint.x, 0);
		fillPath.lineTo(firstPoint.x, 0);
		fillPath.close();
		
		// 3.构建网格路径
		buildGridPaths();
	}

	/**
	 * Builds one vertical dashed line per point, from the top edge down to the plot bottom at
	 * paddingTop plus the plot height.
	 */
	private void buildGridPaths() {
		if (points == null || points.size() == 0) {
			return;
		}
		int gridCount = points.size();
		float maxY = getCurveRectHeight() + paddingTop;
		gridPaths = new Path[gridCount];
		for (int i = 0; i < gridCount; i++) {
			PointF point = points.get(i);
			gridPaths[i] = new Path();
			gridPaths[i].moveTo(point.x, 0);
			gridPaths[i].lineTo(point.x, maxY);
		}
	}

	/**
	 * The gradient runs from y=0 down to the plot bottom. The rectangle stops at the last point's
	 * x, so no colour lies to the right of the data.
	 */
	private void drawFillGradient(Canvas canvas) {
		// 线性渐变
		LinearGradient lg = new LinearGradient(0, 0, 0, getHeight() - paddingBottom - bottomMargin, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);

		fillGradientPaint.setShader(lg);

		// 闭合rect
		PointF lastPoint = points.get(points.size() - 1);
		canvas.drawRect(paddingLeft, 0, lastPoint.x, getHeight() - paddingBottom - bottomMargin, fillGradientPaint);
	}

	private void drawFillPath(Canvas canvas) {
		canvas.drawPath(fillPath, fillPathPaint);
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * When all values are equal, the line sits at the plot bottom; otherwise its height comes from
	 * findMaxPoint. The label is drawn only when the max value is not zero, 13dp below the line
	 * and 10dp left of paddingLeft.
	 */
	private void drawMinLine(Canvas canvas) {
		PointF maxPoint = null; 
		if (getValueRange() == 0) {
			maxPoint = new PointF(0, getHeight() - paddingBottom - bottomMargin);
		} else {
			maxPoint = findMaxPoint(points);
		}
		Point origin = new Point(paddingLeft, (int)maxPoint.y);
		Point end = new Point(getWidth() - paddingRight, (int)maxPoint.y);
		canvas.drawLine(origin.x, origin.y, end.x, end.y, axisPaint);

		if (getMaxValue() != 0) {
			canvas.drawText(CountFormatter.formatCount(getMinValue()) + unit, origin.x - dpToPx(getContext(), 10),
					origin.y + dpToPx(getContext(), 13), axisPaint);
		}
	}

	/**
	 * The label is drawn 6dp above the line, starting 10dp left of paddingLeft.
	 */
	private void drawMaxLine(Canvas canvas) {
		PointF minPoint = findMinPoint(points);
		Point origin = new Point(paddingLeft, (int)minPoint.y);
		Point end = new Point(getWidth() - paddingRight, (int)minPoint.y);
		canvas.drawLine(origin.x, origin.y, end.x, end.y, axisPaint);

		canvas.drawText(CountFormatter.formatCount(getMaxValue()) + unit,
				origin.x - dpToPx(getContext(), 10), origin.y - dpToPx(getContext(), 6), axisPaint);
	}

	/**
	 * Collections.min and max throw on an empty list. These helpers are only reached from onDraw
	 * after its values check.
	 */
	private static PointF findMinPoint(List<PointF> points) {
		return Collections.min(points, new PointYComparator());
	}

	private static PointF findMaxPoint(List<PointF> points) {
		return Collections.max(points, new PointYOrderComparator());
	}

	private Paint pointInnerPaint;

	/**
	 * Centres the icon on the last point. A 20x20 icon at (300,80) gets bounds (290,70,310,90).
	 */
	private void drawEndIcon(Canvas canvas) {
		if (points != null && points.size() > 0) {
			PointF endPoint = points.get(points.size() - 1);
			
			// 调整图标画出正中
			int intrinsicWidth = endIcon.getIntrinsicWidth();
			int intrinsicHeight = endIcon.getIntrinsicHeight();

			int l = (int) (endPoint.x - intrinsicWidth / 2.0f);
			int t = (int) (endPoint.y - intrinsicHeight / 2.0f);
			int r = intrinsicWidth + l;
			int b = intrinsicHeight + t;
			
			endIcon.setBounds(l, t, r, b);
			endIcon.draw(canvas);
		}
	}

	/**
	 * 在选中点上方绘制图标和数值
	 * @param canvas
	 */
	private void drawCurrentValue(Canvas canvas) {
		if (selectedPoint != null && currentValueIcon != null) {
			int intrinsicWidth = currentValueIcon.getIntrinsicWidth();
			int intrinsicHeight = currentValueIcon.getIntrinsicHeight();
			
			// The icon is centred horizontally, and its bottom edge sits 4dp above the selected
			// point.
			int l = (int) (selectedPoint.x - intrinsicWidth / 2.0f);
			int t = (int) (selectedPoint.y - (dpToPx(getContext(), 4) + intrinsicHeight));
			int r = l + intrinsicWidth;
			int b = t + intrinsicHeight;
			currentValueIcon.setBounds(l, t, r, b);
			
			currentValueIcon.draw(canvas);
			
			// 画值显示
			String valueStr = String.valueOf((int)selectedValue);
			
			// The baseline is raised from the icon bottom by half of the icon height minus 4dp. A
			// 40px icon at density 2 gives b - 16.
			int ty = b - (intrinsicHeight - dpToPx(getContext(), 4)) / 2; // 调整文字位置
			
			canvas.drawText(valueStr, selectedPoint.x, ty, valueTextPaint);
		}
	}

	/**
	 * 绘制x轴的点坐标
	 * 
	 * @param canvas
	 */
	private void drawXAxis(Canvas canvas) {
		if (xAxises == null) {
			return;
		}
		// After translating to getHeight() - paddingBottom, each label's baseline sits at y=0, the
		// bottom edge of the bottomMargin band.
		canvas.save();
		
		// 移动画笔
		canvas.translate(0, getHeight() - paddingBottom);
		// This matches the spacing in computePoints, so each label lines up with its point.
		// Integer division drops the remainder: a width of 605 with 7 slots gives 100px steps.
		int xAxisSpan = xAxisCount > 1 ? getCurveRectWidth() / (xAxisCount - 1) : 0;

		int currentX = paddingLeft;
		for (int i = 0; i < xAxisCount; i++) {
			PointF xAxisPoint = new PointF();
			xAxisPoint.x = currentX;
			
			// 使用统一的颜色
			textPaint.setColor(textColor);
			
			// In this mode, xAxises needs at least xAxisCount - 1 labels, and in the other mode at
			// least xAxisCount, or get throws.
			if (firstPosType == 1) { // 0或者是最后一个点
				if (i == 0) {
					canvas.drawText("0", xAxisPoint.x, xAxisPoint.y, textPaint);
				} else {
					// Here the highlight is keyed on the number of values, not on xAxisCount.
					if (i == values.size() - 1) {
						textPaint.setColor(0xAA5b71dd);
					}
					canvas.drawText(xAxises.get(i - 1), xAxisPoint.x, xAxisPoint.y, textPaint);
				}
			} else {
				// 高亮最后一个点
				if (i == xAxisCount - 1) {
					textPaint.setColor(0xAA5b71dd);
				}
				canvas.drawText(xAxises.get(i), xAxisPoint.x, xAxisPoint.y, textPaint);
			}
			
			currentX += xAxisSpan;
		}
		
		canvas.restore();
	}

	/**
	 *
	 * 计算点的位置
	 */
	private void computePoints() {
		if (values == null) {
			return;
		}
		
		// The selection is remembered by index before the list is rebuilt with new PointF objects.
		int selectedIndex = (selectedPoint != null && points != null) ? points.indexOf(selectedPoint) : -1;
		points = new ArrayList<PointF>();
		
		// 绘图区域的宽度
		int xAxisSpan = xAxisCount > 1 ? getCurveRectWidth() / (xAxisCount - 1) : 0;
		
		int currentX = paddingLeft;
		for (int i = 0; i < values.size(); i++) {
			PointF pointF = new PointF();
			pointF.x = currentX;
			pointF.y = valueToY(values.get(i));
			
			currentX += xAxisSpan;
			
			points.add(pointF);
		}

		// If the old index falls past the new list, the selection is dropped. With showLastValue,
		// the last point is then selected instead.
		if (selectedIndex >= 0) {
			selectedPoint = selectedIndex < points.size() ? points.get(selectedIndex) : null;
			if (selectedPoint != null) {
				selectedValue = values.get(selectedIndex);
			}
		}

		if (selectedPoint == null && showLastValue) {
			if (points.size() > 0) {
				selectedPoint = points.get(points.size() - 1);
				selectedValue = values.get(values.size() - 1);
			}
		}
		
		logPoints(points);
	}

	private static void logPoints(List<PointF> points) {
		if (points != null) {
			StringBuilder pointsBuilder = new StringBuilder();
			for (int i = 0; i < points.size(); i++) {
				pointsBuilder.append(points.get(i)).append(", ");
			}
			ConditionalLog.debug(TAG, "points:" + pointsBuilder.toString());
		}
	}

	/**
	 * With startFromZero, the range is measured from 0 to the max.
	 */
	private double getValueRange() {
		return getMaxValue() - getMinValue();
	}

	/**
	 * 计算某个值对应的y值
	 * 
	 * @param value
	 * @return
	 */
	private float valueToY(double value) {
		// value所在的比例
		double range = getValueRange();
		// Maps the min to the plot bottom and the max to the top. With paddingTop 10, height 200,
		// min 0, max 50 and value 20, factor is 80 and y is 130.
		float height = getCurveRectHeight();

		float factor = 0.0f; // 相对底部的高度
		// When all values are equal, the points sit at the top. With startFromZero this branch
		// means the max is 0, so the points go to the bottom instead.
		if (range == 0) {
			if (startFromZero && getMaxValue() == 0) {
				return paddingTop + height;
			}
			
			factor = height;
		} else {
			factor = (float)((height / range) * (value - getMinValue()));
		}
		Log.d(TAG, "value:" + value + ", y:" + factor);
		return (paddingTop + (height - factor));
	}

	private void drawLine(Canvas canvas) {
		canvas.drawPath(linePath, linePaint);
	}

	private void drawGrid(Canvas canvas) {
		if (gridPaths != null && gridPaths.length > 0) {
			for (int i = 0; i < gridPaths.length; i++) {
				canvas.drawPath(gridPaths[i], gridPaint);
			}
		}
	}

	private void buildPath(List<PointF> points, Path path) {
		if (points == null || points.size() == 0) {
			return;
		}
		
		path.moveTo(points.get(0).x, points.get(0).y);
		for (int i = 1; i < points.size(); i++) {
			PointF point = points.get(i);
			path.lineTo(point.x, point.y);
		}
	}
	
	private void buildSmoothPath(List<PointF> points, Path path, float tension) {
		PointF[] knots = new PointF[points.size()];
		for (int i = 0; i < points.size(); i++) {
			knots[i] = points.get(i);
		}
		
		buildSmoothCurve(knots, path, tension);
	}

	/**
	 * 根据折点构建平滑的贝塞尔曲线
	 *
	 * @param knots
	 * @param path
	 * @param tension
	 */
	private void buildSmoothCurve(PointF[] knots, Path path, float tension) {
		// 参数校验
		if (knots == null || knots.length == 0) {
			return;
		}
		
		// A single knot leaves only this move, so no visible line is drawn.
		path.moveTo(knots[0].x, knots[0].y);
		
		int length = knots.length;

		// 路径只有一个点
		if (knots.length == 1) {
			return;
		}

		// 路径只有两个点
		if (length == 2) {
			// Both controls sit at the middle x, at the start and end heights, so the curve leaves
			// and enters horizontally. (0,100) to (100,0) uses (50,100) and (50,0).
			PointF first = knots[0];
			PointF last = knots[1];
			PointF c1 = new PointF();
			c1.x = (first.x + last.x) / 2;
			c1.y = first.y;
			
			PointF c2 = new PointF();
			c2.x = c1.x;
			c2.y = last.y;
			
			// 在转变时，需要填补两个控制点坐标
			path.cubicTo(c1.x, c1.y, c2.x, c2.y, last.x, last.y);
			return;
		}

		// 计算中间点
		PointF[] midpoints = new PointF[length];
		for (int i = 0; i < length; i++) {
			// midpoints[i] lies halfway between knot i and knot i+1. The modulo makes the last
			// midpoint join the last knot with knot 0.
			int next = (i + 1) % length; // 防止溢出
			
			PointF mid = new PointF();
			mid.x = (knots[i].x + knots[next].x) / 2; // 取中点
			mid.y = (knots[i].y + knots[next].y) / 2;
			midpoints[i] = mid;
		}

		// 移动中间点
		PointF[] extrapoints = new PointF[2 * length];
		for (int i = 0; i < extrapoints.length; i++) {
			extrapoints[i] = new PointF();
		}
		// For each knot, its two neighbouring midpoints are shifted so their average lands on the
		// knot. Each one is then pulled toward the knot by tension. Even slots hold the incoming
		// control and odd slots the outgoing one.
		for (int i = 0; i < length; i++) {
			int next = i;
			int previous = (i + length - 1) % length; // 前一个元素
			PointF mid = new PointF();
			// 两个中点的中点
			mid.x = (midpoints[next].x + midpoints[previous].x) / 2;
			mid.y = (midpoints[next].y + midpoints[previous].y) / 2;
			// 中点与折点的差值
			int dx = (int)(knots[i].x - mid.x);
			int dy = (int)(knots[i].y - mid.y);
			int currentIndex = 2 * i;
			// 平移得到控制点
			extrapoints[currentIndex].x = midpoints[previous].x + dx;
			extrapoints[currentIndex].y = midpoints[previous].y + dy;
			// 控制线的长度衰减
			int tdx = (int) ((extrapoints[currentIndex].x - knots[i].x) * tension);
			int tdy = (int) ((extrapoints[currentIndex].y - knots[i].y) * tension);
			// 减少控制线的长度
			extrapoints[currentIndex].x = knots[i].x + tdx;
			extrapoints[currentIndex].y = knots[i].y + tdy;

			currentIndex = (currentIndex + 1) % (2 * length);
			extrapoints[currentIndex].x = midpoints[next].x + dx;
			extrapoints[currentIndex].y = midpoints[next].y + dy;
			tdx = (int) ((extrapoints[currentIndex].x - knots[i].x) * tension);
			tdy = (int) ((extrapoints[currentIndex].y - knots[i].y) * tension);
			extrapoints[currentIndex].x = knots[i].x + tdx;
			extrapoints[currentIndex].y = knots[i].y + tdy;
		}

		// 绘制贝塞尔曲线
		PointF[] controlPoints = new PointF[3];
		for (int i = 0; i < controlPoints.length; i++)
			controlPoints[i] = new PointF();
		// Segment i runs from knot i to knot i+1, using knot i's outgoing control and knot i+1's
		// incoming one. For knots (0,100),(100,0),(200,100), knot 1 gets (58,0) and (142,0).
		for (int i = 0; i < length - 1; i++) {
			int currentIndex = 2 * i;
			// 控制点和终止点
			controlPoints[0] = extrapoints[currentIndex + 1];
			controlPoints[1] = extrapoints[(currentIndex + 2) % (2 * length)];
			controlPoints[2] = knots[(i + 1) % length];
			// The first segment replaces its first control with one at the start height, so the
			// curve leaves the first knot horizontally.
			if (i == 0)
			{
				// entry segment 第一段
				PointF first = knots[0];
				PointF last = knots[1];
				PointF c1 = new PointF();
				c1.x = (first.x + last.x) / 2;
				c1.y = first.y;
				path.cubicTo(c1.x, c1.y, controlPoints[1].x, controlPoints[1].y, controlPoints[2].x, controlPoints[2].y);
			} else if (i == length - 2)
			{
				// exit segment 最后一段
				PointF first = knots[i];
				PointF last = knots[i+1];
				PointF c1 = new PointF();
				float midX = (last.x + first.x) / 2;
				Log.d(TAG, "midX:" + last.x);
				Log.d(TAG, "midX:" + first.x);
				Log.d(TAG, "midX:" + midX);
				
				c1.x = midX;
				c1.y = last.y;
				
				// 只需要绘制两个控制点
				path.cubicTo(controlPoints[0].x, controlPoints[0].y, c1.x, c1.y, controlPoints[2].x, controlPoints[2].y);
			} else
			{
				// 画贝塞尔
				path.cubicTo(controlPoints[0].x, controlPoints[0].y, controlPoints[1].x, controlPoints[1].y, controlPoints[2].x, controlPoints[2].y);
			}
		}
	}
	
	/**
	 * 画点
	 */
	protected void drawPoints(Canvas canvas) {
		// Each ring is a filled circle with a white disc 1dp smaller drawn on top, and the radius
		// fields are halved, so they act as diameters. In type 1, the first point is only a dot of
		// line-width diameter in the line colour.
		List<PointF> points = this.points;
		Paint pointPaint = this.pointPaint;
		int size = points.size();

		for (int i = 0; i < size; i++) {
			PointF point = points.get(i);
			
			if (firstPosType == 1 && i == 0) { // 高亮第一个
				pointInnerPaint.setColor(lineColor); // 点的中心和内部公用一个颜色
				canvas.drawCircle(point.x, point.y, lineWidth / 2, pointInnerPaint);
			} else if (i == size - 1) {
				canvas.drawCircle(point.x, point.y, this.currentPointRadius / 2, pointPaint);
				pointInnerPaint.setColor(0xffffffff); // 点的中心和内部
				canvas.drawCircle(point.x, point.y, this.currentPointRadius / 2 - dpToPx(getContext(), 1), pointInnerPaint);
			} else {
				canvas.drawCircle(point.x, point.y, this.pointRadius / 2, pointPaint);
				pointInnerPaint.setColor(0xffffffff); // 点的中心和内部
				canvas.drawCircle(point.x, point.y, this.pointRadius / 2 - dpToPx(getContext(), 1), pointInnerPaint);
			}
		}
	}

	private int getCurveRectWidth() {
		return getWidth() - paddingLeft - paddingRight;
	}

	/**
	 * The plot height excludes the bottomMargin band that holds the labels.
	 */
	private int getCurveRectHeight() {
		return getHeight() - paddingTop - paddingBottom - bottomMargin;
	}

	private double getMaxValue() {
		return Collections.max(values);
	}
	
	private double getMinValue() {
		return startFromZero ? 0 : Collections.min(values); // 使用最低显示为0，否则使用最小的
	}

	public void setLineType(int type) {
		this.lineType = type;
		
		invalidate();
	}

	/**
	 * A distance exactly equal to the radius counts as in range.
	 */
	public static boolean isInRange(PointF pt1, PointF pt2, float radius) {
		float range = (float) Math.sqrt((pt2.x - pt1.x) * (pt2.x - pt1.x) + (pt2.y - pt1.y) * (pt2.y - pt1.y));
		if (range <= radius) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adding 0.5 before the cast rounds to the nearest pixel: 2dp at density 2.75 gives 6.
	 */
	static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
}
