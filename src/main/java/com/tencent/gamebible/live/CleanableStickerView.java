/*
 * Shows a sticker bitmap that can be wiped away, either by the user's finger or by replaying
 * queued batches of recorded points scaled to this sticker's size. Both inputs extend one shared
 * erasePath. onDraw repaints the sticker into an off-screen ARGB bitmap and strokes the path with
 * a CLEAR-mode paint, so erased areas turn transparent. Touch input also marks cells of a 10x10
 * grid; once 38% of the cells are hit, the listener is told and the view fades out. Queued batches
 * are drawn one segment per 30 ms on a main-looper handler, and a second message type steps
 * through explosion frames.
 */
package com.tencent.gamebible.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.jce.GameBible.TStickerPoint;
import com.tencent.gamebible.sticker.StickerUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import unnamed.ConditionalLog;

public class CleanableStickerView extends ImageView implements Handler.Callback {

	private static final String TAG = CleanableStickerView.class.getSimpleName();

	/**
	 * Eraser stroke width: 20 dp converted to pixels once for the class.
	 */
	private static final int brushSize = DisplayUtils.dpToPx(20.0F);

	/**
	 * Pixel size of the loaded sticker; adjustPoint and the hit grid both measure against it.
	 */
	private int stickerWidth;
	private int stickerHeight;

	private Handler handler;
	private Bitmap stickerBitmap;
	private Canvas eraseCanvas;
	private Paint bitmapPaint, erasePaint;
	private Path erasePath;
	/**
	 * (-1, -1) marks that no segment of the current batch has been drawn yet. processEraseQueue
	 * then starts the path at the batch's first point instead of continuing from here.
	 */
	private PointF lastPointF = new PointF(-1, -1);
	private TStickerPoint lastPoint;
	private ArrayList<TStickerPoint> currentPoints;
	private Bitmap eraseBitmap;

	/**
	 * Batch being replayed. Its point queue is used up as segments are drawn; a null or empty
	 * batch makes processEraseQueue poll the next one from eraseQueue.
	 */
	private EraseBatch currentBatch;
	/**
	 * True while replay steps are scheduled. addEraseBatch starts processing only when this is
	 * false, so a batch added during replay is just queued.
	 */
	private boolean erasing;
	private boolean released;
	private boolean finishWhenDone;
	/**
	 * Set by setupBitmap once a sticker is loaded and cleared by fadeOutAndFinish; it gates both
	 * touch handling and queue replay.
	 */
	private boolean ready;
	private Queue<EraseBatch> eraseQueue;

	/**
	 * One tenth of the sticker size, truncated. A 405 px wide sticker gives 40 px cells, and the
	 * last 5 px are clamped into column 9 by calcHitGridByPoint.
	 */
	private int gridCellWidth;
	private int gridCellHeight;

	long stickerId;

	/**
	 * Distinct cell indexes from 0 to 99 hit by the finger. Nothing clears this list, so hits add
	 * up across strokes.
	 */
	private ArrayList<Integer> hitGrids = new ArrayList<Integer>();

	public CleanableStickerView(Context context) {
		super(context);
		initPaints();
	}

	public CleanableStickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public CleanableStickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public CleanableStickerView(Context context, long stickerId) {
		super(context);
		initPaints();
		setStickerId(stickerId);
	}

	/**
	 * Shared by every constructor. The erase paint uses CLEAR mode with round caps and joins, so
	 * each stroke cuts a brush-wide transparent line into the canvas it is drawn on. Handler
	 * messages are handled on the main thread.
	 */
	private void initPaints() {
		bitmapPaint = new Paint();
		erasePaint = new Paint();
		erasePaint.setAntiAlias(true);
		erasePaint.setColor(Color.GRAY);
		erasePaint.setStrokeWidth(brushSize);
		PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		erasePaint.setXfermode(xfermode);
		erasePaint.setStyle(Paint.Style.STROKE);
		erasePaint.setStrokeCap(Paint.Cap.ROUND);
		erasePaint.setStrokeJoin(Paint.Join.ROUND);
		erasePaint.setAntiAlias(false);
		erasePath = new Path();
		currentPoints = new ArrayList<>();
		eraseQueue = new LinkedList<>();
		currentBatch = new EraseBatch();
		handler = new Handler(Looper.getMainLooper(), this);
	}

	/**
	 * Marks the view released, which onDraw checks, resets the id, cancels pending replay and
	 * explosion messages, and recycles both bitmaps. The handler stays null from then on, so
	 * sendExplosionMessage sends nothing.
	 */
	private void release() {
		released = true;
		stickerId = -1;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		if (eraseBitmap != null && !eraseBitmap.isRecycled()) {
			eraseBitmap.recycle();
			eraseBitmap = null;
		}
		if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
			stickerBitmap.recycle();
			stickerBitmap = null;
		}
		eraseCanvas = null;
	}

	public void setStickerId(long id) {
		this.stickerId = id;
	}

	public void setOnEraseListener(EraseListener listener) {
		this.eraseListener = listener;
	}

	/**
	 * Loads the sticker and sizes the view to it. A null bitmap leaves the view not ready, so
	 * touches are ignored and queued batches keep waiting.
	 */
	public void setStickerPath(String path) {
		stickerBitmap = StickerUtils.loadBitmapFile(path);
		setupBitmap();
	}

	public void setStickerPath(int resourceId) {
		stickerBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
		setupBitmap();
	}

	/**
	 * Null or empty lists are ignored. addAll queues the caller's TStickerPoint objects
	 * themselves, so adjustPoint later rescales those same objects in place. canvasW and canvasH
	 * give the size the points were recorded on.
	 */
	public void addEraseBatch(List<TStickerPoint> points, int canvasW, int canvasH, boolean finish) {
		if (points != null && points.size() > 0) {
			EraseBatch batch = new EraseBatch();
			batch.width = canvasW;
			batch.height = canvasH;
			batch.finishWhenDone = finish;
			batch.points.addAll(points);
			eraseQueue.add(batch);
			ConditionalLog.debug(TAG, "update EraseQueue Size:" + eraseQueue.size());
			if (!erasing) {
				processEraseQueue();
			}
		}
	}

	public int getStickerWidth() {
		return stickerWidth;
	}

	public int getStickerHeight() {
		return stickerHeight;
	}

	/**
	 * Starts the explosion frames at frame 0 with no delay.
	 */
	public void startExplosion() {
		sendExplosionMessage(0, 0);
	}

	/**
	 * Takes the size and grid cells from the bitmap and forces the layout params to exactly that
	 * size, creating params if the view has none. The erase bitmap is made only when missing, so a
	 * later sticker of another size keeps the first erase surface.
	 */
	private void setupBitmap() {
		if (stickerBitmap != null) {
			stickerWidth = stickerBitmap.getWidth();
			stickerHeight = stickerBitmap.getHeight();
			gridCellWidth = stickerWidth / 10;
			gridCellHeight = stickerHeight / 10;
			ViewGroup.LayoutParams par = getLayoutParams();
			if (par == null) {
				par = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				setLayoutParams(par);
			}
			par.width = stickerWidth;
			par.height = stickerHeight;
			if (eraseBitmap == null || eraseCanvas == null) {
				eraseBitmap = Bitmap.createBitmap(stickerWidth, stickerHeight, Bitmap.Config.ARGB_8888);
				eraseCanvas = new Canvas(eraseBitmap);
			}
			invalidate();
			ready = true;
		}
	}

	// Draws one queued segment per step and reschedules itself until the queue is empty.
	private void processEraseQueue() {
		erasing = true;
		// Until a sticker is loaded, the step is retried every 30 ms. erasing stays true, so new
		// batches don't start a second loop.
		if (!ready) {
			if (handler != null) {
				handler.sendEmptyMessageDelayed(1, 30);
			}
			return;
		}

		// Moving to a new batch resets the marker, so its stroke starts at its own first point
		// instead of joining the previous batch's last point.
		if (currentBatch == null || currentBatch.points.size() == 0) {
			currentBatch = eraseQueue.poll();
			lastPointF.set(-1, -1);
		}

		if (currentBatch != null && currentBatch.points.size() > 0) {
			finishWhenDone = currentBatch.finishWhenDone;
			// The first step of a batch uses two points, a moveTo and a line end; each later step
			// uses one point and continues from lastPointF. A 3-point batch therefore draws in 2
			// steps.
			if (lastPointF.x == -1 && lastPointF.y == -1) {
				TStickerPoint first = currentBatch.points.poll();
				if (first != null) {
					adjustPoint(first, currentBatch.width, currentBatch.height);
					erasePath.moveTo(first.x, first.y);
				}
			} else {
				erasePath.moveTo(lastPointF.x, lastPointF.y);
			}
			TStickerPoint next = currentBatch.points.poll();
			if (next != null) {
				adjustPoint(next, currentBatch.width, currentBatch.height);
				erasePath.lineTo(next.x, next.y);
				lastPointF.set(next.x, next.y);
				invalidate();
			}
			// Reschedules even when this step drew nothing, so the next step can move on to the
			// following batch.
			handler.sendEmptyMessageDelayed(1, 30);
		} else {
			ConditionalLog.warn(TAG, "eraseInner per done");
			erasing = false;
			if (finishWhenDone) {
				fadeOutAndFinish();
			}
		}
	}

	// The sticker is split into a 10x10 grid; records which cell the point falls into.
	private void calcHitGridByPoint(float x, float y) {
		// Points outside the sticker are ignored. Example: a 400x300 sticker has 40x30 cells, and
		// a touch at (125, 95) gives column 3, row 3, cell 33.
		if (x < 0 || y < 0 || x >= stickerWidth || y >= stickerHeight) {
			return;
		}
		int colum = Math.min((int) (x / gridCellWidth), 9);
		int row = Math.min((int) (y / gridCellHeight), 9);
		int gird = row * 10 + colum;
		ConditionalLog.verbose(TAG, String.format("calcHitGridByPoint x:%1$s,y:%2$s,row:%3$s,column:%4$s,gird:%5$s,st:%6$s,h:%7$s,w:%8$s", x, y, row, colum, gird, 10, stickerHeight, stickerWidth));
		// Each cell counts once, so touching the same cell again doesn't raise the percentage.
		if (hitGrids.contains(gird) == false) {
			hitGrids.add(gird);
		} else {
			ConditionalLog.debug(TAG, "calcHitGridByPoint already in");
		}
	}

	/**
	 * Reached when at least 38 of the 100 cells are hit: 38 / 100 = 0.38 meets the threshold, 37
	 * does not.
	 */
	private boolean isHitThresholdReached() {
		float max_percent = 0.38f;
		float percent = hitGrids.size() / 100.0f;
		ConditionalLog.info(TAG, String.format("checkIfHitGridsUpToSpecPercent max_percent:%1$s,percent:%2$s,size:%3$s,total:%4$s", max_percent, percent, hitGrids.size(), 100));
		return percent >= max_percent;
	}

	/**
	 * Scales a point from its source canvas into sticker pixels, overwriting the point. Example: x
	 * = 50 on a 200 px wide source with a 400 px sticker becomes 50 / 200 * 400 = 100.
	 */
	private void adjustPoint(TStickerPoint point, int srcW, int srcH) {
		if (point != null) {
			ConditionalLog.info(TAG, String.format("adjust point ori x:%1$s, y:%2$s, width:%3$s, height:%4$s, mWidth:%5$s, mHeight:%6$s", point.x, point.y, srcW, srcH, stickerWidth, stickerHeight));
			point.x = point.x / srcW * stickerWidth;
			point.y = point.y / srcH * stickerHeight;
			ConditionalLog.warn(TAG, String.format("adjust point adjust x:%1$s, y:%2$s, width:%3$s, height:%4$s, mWidth:%5$s, mHeight:%6$s", point.x, point.y, srcW, srcH, stickerWidth, stickerHeight));
		}
	}

	/**
	 * Message 2 carries the frame index in arg1.
	 */
	private void sendExplosionMessage(long delay, int index) {
		if (handler != null) {
			Message msg = handler.obtainMessage(2);
			msg.arg1 = index;
			handler.sendMessageDelayed(msg, delay);
		}
	}

	/**
	 * Clearing ready stops touch input, and pending replay steps are cancelled before the 300 ms
	 * fade to transparent. The animator's listener receives this view.
	 */
	private void fadeOutAndFinish() {
		ready = false;
		handler.removeMessages(1);
		ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, 1F, 0F);
		fadeOut.setDuration(300);
		fadeOut.addListener(new StickerAnimatorListener(this));
		fadeOut.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each frame shows the erase bitmap, then rebuilds it by painting the whole sticker and
		// clearing the full erasePath. Nothing here resets the path, so all past strokes stay
		// erased.
		if (!released && eraseBitmap != null && stickerBitmap != null && eraseCanvas != null) {
			canvas.drawBitmap(eraseBitmap, 0, 0, bitmapPaint);
			eraseCanvas.drawBitmap(stickerBitmap, 0, 0, bitmapPaint);
			eraseCanvas.drawPath(erasePath, erasePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Before a sticker is loaded, or once fading starts, events go straight to ImageView.
		if (ready) {
			float touchX = event.getX();
			float touchY = event.getY();
			switch (event.getAction()) {
				// DOWN starts a new subpath and a new point list. DOWN and MOVE return true so
				// this view keeps getting the gesture.
				case MotionEvent.ACTION_DOWN:
					lastPoint = new TStickerPoint();
					lastPoint.x = touchX;
					lastPoint.y = touchY;
					erasePath.moveTo(lastPoint.x, lastPoint.y);
					currentPoints.clear();
					currentPoints.add(lastPoint);
					calcHitGridByPoint(lastPoint.x, lastPoint.y);
					invalidate();
					return true;
				case MotionEvent.ACTION_MOVE:
					lastPoint = new TStickerPoint();
					lastPoint.x = touchX;
					lastPoint.y = touchY;
					erasePath.lineTo(lastPoint.x, lastPoint.y);
					currentPoints.add(lastPoint);
					calcHitGridByPoint(lastPoint.x, lastPoint.y);
					invalidate();
					return true;
				// The listener gets the live currentPoints list, which the next DOWN clears, along
				// with the grid result. With no listener, no threshold check or fade takes place.
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (eraseListener != null) {
						boolean hitThresholdReached = isHitThresholdReached();
						eraseListener.onEraseFinished(currentPoints, hitThresholdReached);
						if (hitThresholdReached) {
							fadeOutAndFinish();
						}
					}
					break;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ConditionalLog.info(TAG, "onDetachedFromWindow");
		release();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// What 1 is a replay step; what 2 shows one explosion frame.
		switch (msg.what) {
			case 1:
				processEraseQueue();
				break;
			case 2:
				int index = msg.arg1;
				int resId = StickerHelper.getStickerResId(index);
				// Frames 0 to 20 are shown 80 ms apart. Frame 21 arrives 21 x 80 = 1680 ms after
				// the start and, if its id is above -1, becomes the new sticker through
				// setStickerPath, which reapplies size and readiness.
				if (msg.arg1 < 21) {
					setImageResource(resId);
					sendExplosionMessage(80, index + 1);
				} else {
					if (resId > -1) {
						setImageDrawable(null);
						setStickerPath(resId);
					}
				}
				ConditionalLog.debug(TAG, String.format("explosion animation index:%1$s, resId:%2$s", index, resId));
				break;
		}
		return false;
	}

	public long getStickerId() {
		return stickerId;
	}

	public int getStickerType() {
		return 1;
	}

	EraseListener eraseListener;

	public static interface EraseListener {
		void onEraseFinished(ArrayList<TStickerPoint> points, boolean isFinished);
		void onErase(long stickerId, View view);
	}

	/**
	 * One recorded stroke. width and height are the canvas size the points were recorded on, which
	 * adjustPoint uses to rescale them.
	 */
	public static class EraseBatch {
		public int width;
		public int height;

		public boolean finishWhenDone = false;
		public Queue<TStickerPoint> points = new LinkedList<>();
	}

}
