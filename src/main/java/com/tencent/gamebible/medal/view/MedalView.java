/*
 * Animates a medal: a glow image turning behind the centered medal, a light band sweeping over a
 * mask image, and small sparkles fading in and out at random spots. The medal and mask bitmaps
 * must be set before init(), which decodes the glow and sparkle resources, scales medal and mask
 * to 234 dp squares and starts the frame ticker. Each tick invalidates the view; onDraw advances
 * the angle one step per frame and wraps it at 180, which also asks for new sparkle positions.
 * recycle() stops the ticker and frees the four bitmaps.
 */
package com.tencent.gamebible.medal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

public class MedalView extends View {

	private static String TAG = MedalView.class.getSimpleName();
	private boolean initialized;
	private Bitmap medalBmp; // 勋章图片
	private Bitmap maskBmp; // 勋章遮罩，炫耀过程中需要逐渐显示
	private Bitmap sparkleBmp; // 小闪光
	private Bitmap glowBmp; // 勋章下方旋转的光芒
	private Path clipPath = new Path();
	private Paint paint = new Paint();
	Handler handler = new Handler(); // 主线程的handler
	private float angle; // 旋转角
	private float canvasWidth, canvasHeight;
	private float sparkleStartX, sparkleStartY;
	private float sparkle2X, sparkle2Y;
	private float sparkle3X, sparkle3Y;
	private float sparkle4X, sparkle4Y;
	/**
	 * Raised by init and on each angle wrap; drawSparkles clears it after picking new positions,
	 * so positions stay fixed for a whole cycle.
	 */
	private boolean needReposition;
	private Context context;

	public MedalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public MedalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MedalView(Context context) {
		super(context);
		this.context = context;
		// No medal or mask bitmap is set yet here, so this init() returns -1 and leaves the view
		// uninitialized; it must be called again after both setters.
		init();
	}

	public void setMaskBmp(Bitmap bitmap) {
		maskBmp = bitmap;
	}

	public void setMedalBmp(Bitmap bitmap) {
		medalBmp = bitmap;
	}

	/**
	 * Returns 0 when already initialized or on success, and -1 when any bitmap is missing or medal
	 * or mask is recycled; a failed call leaves initialized false so it can be retried.
	 */
	public int init() {
		if (!initialized) { // 不重复初始化
			int ret = 0;
			sparkleBmp = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.zl);
			glowBmp = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.zh);
			if (medalBmp == null || maskBmp == null || sparkleBmp == null
					| glowBmp == null || medalBmp == null || maskBmp == null) {
				ret = -1;
			}

			// On success the medal and mask are replaced by new 234 dp scaled copies, e.g. 702 px
			// square at density 3.
			if (ret == 0 && !medalBmp.isRecycled() && !maskBmp.isRecycled()) {
				initialized = true;
				// 缩放位图
				this.medalBmp = scaleBitmap(context, medalBmp, 234, 234);
				this.maskBmp = scaleBitmap(context, maskBmp, 234, 234);
				paint.setStyle(Paint.Style.STROKE);
				angle = 0;
				// Removing before posting keeps a single ticker loop running even after a recycle
				// and re-init.
				handler.removeCallbacks(frameTicker);
				handler.post(frameTicker);
				needReposition = true;
			} else {
				ret = -1;
			}

			return ret;
		}

		return 0;
	}

	/**
	 * Adds lower to a whole number drawn from 0 up to upper - lower; for lower 0 and upper 100 the
	 * result is one of 0 to 100.
	 */
	private float randomInRange(float lower, float upper) {
		float ret = 0;
		ret = (int) (Math.random() * (upper - lower + 1)) + lower;

		return ret;
	}

	/**
	 * Clears initialized first so onDraw stops touching the bitmaps; afterwards init() needs fresh
	 * medal and mask bitmaps because it rejects recycled ones.
	 */
	public void recycle() {
		initialized = false;
		handler.removeCallbacks(frameTicker);
		if (maskBmp != null) {
			maskBmp.recycle();
		}
		if (medalBmp != null) {
			medalBmp.recycle();
		}
		if (glowBmp != null) {
			glowBmp.recycle();
		}
		if (sparkleBmp != null) {
			sparkleBmp.recycle();
		}
	}

	/** 屏幕刷新线程，默认每30毫秒刷新一次 */
	Runnable frameTicker = new FrameTicker(this);

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvasWidth = canvas.getWidth();
		canvasHeight = canvas.getHeight();

		if (initialized) {
			// At one degree per tick of about 30 ms, a 0–179 cycle lasts about 5.4 s before the
			// angle wraps to 0.
			angle += 1;
			if (angle == 180) {
				needReposition = true;
				angle = 0;
			}
			// Draw order sets the layering: glow behind the medal, then the shine band, then
			// sparkles on top.
			drawGlow(canvas);
			drawMedal(canvas);

			drawShine(canvas, 0f, 80f);

			drawSparkles(canvas);
		}
	}

	private void drawShine(Canvas canvas, float startAngle, float duration) {
		canvas.save();
		// With startAngle 0 and duration 80, angle 20 gives 20/80 × 4 × canvasWidth, so the band's
		// origin reaches the right edge a quarter of the way through the 0–80 window.
		float translateX = (angle / duration - startAngle) * (4 * canvasWidth);// 流光从左向右移动

		//只有最初0-80度，要显示流光效果
		if (angle >= startAngle && angle <= duration) {

			float maskWdith = DisplayUtils.dpToPx(context, 25f);
			canvas.translate(translateX, 0);

			this.clipPath.reset();
			Matrix matrix = new Matrix();
			RectF rect = new RectF(0, -40, maskWdith, canvasHeight + 200);
			matrix.setRotate(20, 0, 0);
			this.clipPath.addRect(rect, Path.Direction.CCW);
			this.clipPath.transform(matrix);
			// The band is a rectangle 25 dp wide tilted 20 degrees; intersecting the clip limits
			// the mask drawing to that band.
			canvas.clipPath(clipPath, Region.Op.INTERSECT);
			// Passing translateX makes drawMask subtract it again, cancelling the canvas shift, so
			// the mask stays centered while only the clip band moves across it.
			drawMask(canvas, translateX, 0);
		}
		canvas.restore();

	}

	private void drawMask(Canvas canvas, float startX, float startY) {
		float maskStartX = (canvasWidth - maskBmp.getWidth()) / 2;
		float maskStartY = (canvasHeight - maskBmp.getHeight()) / 2;
		paint.setStyle(Paint.Style.FILL);
		// setColor also replaces whatever alpha drawSparkle left on the shared paint in the
		// previous frame, so the mask draws with this color's alpha.
		paint.setColor(getContext().getResources().getColor(R.color.s));
		paint.setAntiAlias(true);
		canvas.drawBitmap(maskBmp, maskStartX - startX, maskStartY - startY,
				paint);
	}

	private void drawGlow(Canvas canvas) {
		canvas.save();
		Matrix matrix = new Matrix();
		float startX = (canvasWidth - glowBmp.getWidth()) / 2;
		float startY = (canvasHeight - glowBmp.getHeight()) / 2;
		canvas.translate(startX, startY);
		// The pivot is (width/2, width/2), the center of the glow image when it is square.
		matrix.setRotate(angle, glowBmp.getWidth() / 2f, glowBmp.getWidth() / 2f);
		canvas.drawBitmap(glowBmp, matrix, null);
		canvas.restore();
	}

	private void drawMedal(Canvas canvas) {
		canvas.save();
		float startX = (canvasWidth - medalBmp.getWidth()) / 2;
		float startY = (canvasHeight - medalBmp.getHeight()) / 2;
		canvas.translate(startX, startY);
		canvas.drawBitmap(medalBmp, 0, 0, null);
		canvas.restore();
	}

	/***
	 * 画6组小闪光，每组在不同的角度区间内先渐显再渐隐
	 * 
	 * @param canvas
	 */
	void drawSparkles(Canvas canvas) {
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		float sparkleWidth = sparkleBmp.getWidth();
		float sparkleHeight = sparkleBmp.getWidth();

		Matrix sparkleMatrix = new Matrix();
		// One rotation about the sparkle's own center is shared by all six groups, so every
		// sparkle spins with the cycle angle.
		sparkleMatrix.setRotate(angle, sparkleBmp.getWidth() / 2f,
				sparkleBmp.getHeight() / 2f);

		if (needReposition) {
			needReposition = false;
			// 每轮只生成一次4组随机位置
			sparkleStartX = randomInRange(0, width - sparkleWidth);
			sparkleStartY = randomInRange(0, height - sparkleHeight);
			sparkle2X = randomInRange(0, width - sparkleWidth);
			sparkle2Y = randomInRange(0, height - sparkleHeight);
			sparkle3X = randomInRange(0, width - sparkleWidth);
			sparkle3Y = randomInRange(0, height - sparkleHeight);
			sparkle4X = randomInRange(0, width - sparkleWidth);
			sparkle4Y = randomInRange(0, height - sparkleHeight);
		}

		// 各组闪光在不同的角度区间出现
		drawSparkle(canvas, sparkleBmp, sparkleMatrix, 0, 40, sparkleStartX,
				sparkleStartY, 1f);
		// Windows overlap so sparkles hand over smoothly; the last three groups reuse the fourth
		// position, and from 160 to 179 no sparkle shows.
		drawSparkle(canvas, sparkleBmp, sparkleMatrix, 30, 70, sparkle2X,
				sparkle2Y, 0.8f);

		drawSparkle(canvas, sparkleBmp, sparkleMatrix, 50, 90, sparkle3X,
				sparkle3Y, 0.6f);

		drawSparkle(canvas, sparkleBmp, sparkleMatrix, 70, 110, sparkle4X,
				sparkle4Y, 0.4f);

		drawSparkle(canvas, sparkleBmp, sparkleMatrix, 100, 150, sparkle4X,
				sparkle4Y, 0.2f);

		drawSparkle(canvas, sparkleBmp, sparkleMatrix, 120, 160, sparkle4X,
				sparkle4Y, 0.8f);

	}

	/**
	 * 画一组小光，所有的一组小光，只是位置和初始角度不一样，光闪烁的过程一致。
	 * 
	 * @param canvas
	 * @param bmp
	 * @param matrix
	 * @param startAngle
	 */
	private void drawSparkle(Canvas canvas, Bitmap bmp, Matrix matrix,
			float startAngle, float duration, float startX, float startY,
			float initScale) {
		// Here duration acts as the end angle of the window. Inside it alpha rises linearly to 255
		// at the midpoint and falls back toward 0; e.g. window 30–70 has midpoint 50, so angle 40
		// gives (40-30)/(50-30) = 0.5 and alpha 127, and angle 60 gives (70-60)/(70-50) = 0.5,
		// alpha 127 again.
		canvas.save();

		canvas.translate(startX, startY);
		if (angle >= startAngle && angle < duration) {
			float periodAngle = (duration + startAngle) / 2;
			float fadeAngle = 0f;
			if (angle <= periodAngle) { // 渐显
				fadeAngle = (angle - startAngle)
						/ (periodAngle - startAngle) * 1f;
			} else { // 渐隐
				fadeAngle = (duration - angle)
						/ (duration - periodAngle) * 1f;
			}
			paint.setAlpha((int) (255 * fadeAngle));// 透明度由0到1
			// Scaling after the translate shrinks the sparkle about its own top-left corner, so
			// its position stays at (startX, startY).
			canvas.scale(initScale, initScale);
			canvas.drawBitmap(bmp, matrix, paint);
		} else {
			// Outside the window nothing is drawn; only the shared paint's alpha is zeroed.
			paint.setAlpha(0);
		}
		canvas.restore();
	}

	private Bitmap scaleBitmap(Context context, Bitmap bitmap, float newWidthDP,
			float newHeightDP) {
		// Returns null when there is nothing to scale or no context to read the density from.
		if (bitmap == null || context == null) {
			return null;
		}
		int newWidthPX = dpToPx(context, newWidthDP);
		int newHeightPX = dpToPx(context, newHeightDP);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Factors map the source to the target pixel size, e.g. a 117 px source to 234 dp at
		// density 2 (468 px) gives a factor of 4.
		matrix.postScale(newWidthPX / (float) width, newHeightPX
				/ (float) height);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	private int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 25 dp at density 1.5 is 37.5,
		// plus 0.5 gives 38.
		return (int) (dpValue * scale + 0.5f);
	}

}
