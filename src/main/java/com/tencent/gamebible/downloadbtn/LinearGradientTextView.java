/*
 * A TextView whose text paint can use a horizontal two-color LinearGradient with a sharp edge at
 * its middle. The gradient is built once both the parent width (from setParentWidth) and the
 * measured width (from onSizeChanged) are known, in either order. Each draw shifts it by the
 * translate value that DownloadBtn sets, or clears the shader when the gradient is disabled or not
 * yet built.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ConditionalLog;

/**
 * 
 * 根据下载进度渐变绘制的TextView，用于下载按钮的上面层
 *
 */
public class LinearGradientTextView extends TextView {

	private int parentWidth;
	private int textWidth;
	private Matrix matrix;
	private Paint paint;
	private int translate;
	private LinearGradient gradient;
	private boolean gradientEnabled;

	public LinearGradientTextView(Context context) {
		this(context, null);
	}

	public LinearGradientTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinearGradientTextView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		parentWidth = 0;
		translate = 0;
		gradientEnabled = true;
		paint = getPaint();
	}

	public void setTranslate(int translate) {
		this.translate = translate;
	}

	public void setParentWidth(int x) {
		this.parentWidth = x;
		// The matrix is created only here, so the gradient is not drawn until a parent width has
		// been given.
		matrix = new Matrix();
		updateShader();
	}

	public void setGradientEnabled(boolean enabled) {
		this.gradientEnabled = enabled;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		textWidth = getMeasuredWidth();
		ConditionalLog.info("LinearGradientTextView", "textWidth: "
				+ textWidth + "  ParentWidth: " + parentWidth);
		updateShader();
	}

	private void updateShader() {
		if (parentWidth > 0 && textWidth > 0) {
			// The gradient spans one parent width, from x0 = -parentWidth + (textWidth -
			// parentWidth)/2 to x0 + parentWidth. It switches color between 0.5 and 0.51 and is
			// clamped outside that span. Example: a parentWidth of 200 and a textWidth of 100 give
			// x0 = -250 and an edge at -150. A translate of 200, which DownloadBtn sets at 50% on
			// a 200-pixel button, moves the edge to 50, the middle of the text.
			gradient = new LinearGradient(-parentWidth + (textWidth - parentWidth) / 2,
					0, (textWidth - parentWidth) / 2, 0, new int[] { 0xffffffff,
							0xffffffff, 0xff4ccbff, 0xff4ccbff }, new float[] {
							0.0f, 0.5f, 0.51f, 1f }, Shader.TileMode.CLAMP);
			paint.setShader(gradient);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (gradient != null && matrix != null && gradientEnabled) {
			ConditionalLog.info("LinearGradientTextView", "onDraw: mTranslate: "
					+ translate);
			matrix.setTranslate(translate, 0);
			gradient.setLocalMatrix(matrix);
			paint.setShader(gradient);
		} else {
			paint.setShader(null);
		}
		super.onDraw(canvas);
	}
}
