/*
 * Plays frame animations on an image view by stepping through drawable resource arrays with
 * handler messages, one message code per animation. Each play method loads its array, recycling
 * the previous one, and schedules frame 0. handleMessage shows that frame and posts the next one
 * after 60 ms. At the last frame, some animations loop or chain into another, and the listener
 * hears the code. A separate countdown draws a bitmap over the image each second, and hiding the
 * view stops all messages.
 */
package com.tencent.gamebible.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.gamebible.R;

import unnamed.ConditionalLog;

public class LuckyEggView extends ImageView implements Handler.Callback {
	private static final String TAG = LuckyEggView.class.getSimpleName();

	public interface OnAnimationListener {
		public void onAnimationEnd(int what);
	}

	private Matrix matrix;
	private Paint paint; // 画笔
	private TypedArray frames;
	private int currentFrameRes = -1;	// 倒计时每帧资源
	private Handler handler;
	/**
	 * Set by stopAnimation and cleared only by setVisibility(VISIBLE); while it is set, no
	 * animation frame is scheduled.
	 */
	private boolean stopped;
	private OnAnimationListener listener;

	public LuckyEggView(Context context) {
		super(context);
		initHandler();
	}

	public LuckyEggView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHandler();
	}

	public LuckyEggView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initHandler();
	}

	private void initHandler() {
		handler = new Handler(this);
	}

	public void setOnAnimationListener(OnAnimationListener listener){
		this.listener=listener;
	}
	
	/**
	 * 开始动画 
	 */
	public void playStartAnimation() {
		frames = obtainFrames(R.array.f);
		scheduleAnimation(WHAT_SHOW_EGG, 0, 0);
	}
	
	/**
	 * 结束动画
	 */
	public void playEndAnimation(){
		frames =obtainFrames(R.array.e);
		scheduleAnimation(WHAT_BREAKE_EGG, 0, 0);
	}
	
	/**
	 * 金币动画
	 */
	public void playCoinAnimation() {
		// Resetting first removes the pending countdown tick and the drawn countdown frame.
		resetFrame();
		frames=obtainFrames(R.array.i);
		scheduleAnimation(WHAT_BUZZO_FLY, 0, 0);
	}
	
	/**
	 * 震动动画
	 */
	public void playShakeAnimation(){
		frames =obtainFrames(R.array.d);
		scheduleAnimation(WHAT_BUZZI_FLY, 0, 0);
	}
	
	/**
	 * 爆炸动画
	 */
	public void playBurstAnimation(){
		frames =obtainFrames(R.array.h);
		scheduleAnimation(WHAT_BUZZZHA, 0, 0);
	}
	
	/**
	 * 循环呼吸动画
	 */
	public void showRedBreathAnimation(){
		ConditionalLog.debug(TAG,"showRedBreathAnimation");
		frames=obtainFrames(R.array.g);
		scheduleAnimation(WHAT_SHOW_BREATH, 0, 0);
	}
		
	/**
	 * 显示倒计时
	 * @param time
	 */
	public void startCountdown(int time){
		showCountdownFrame(time);
	}
	
	/**
	 * 重置动画
	 */
	public void resetFrame() {
		if (handler != null) {
			handler.removeMessages(WHAT_SHOW_COUNTDOWN);
		}
		currentFrameRes = -1;
		invalidate();
	}

	/**
	 * 停止所有动画
	 */
	public void stopAnimation() {
		stopped = true;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	private void showCountdownFrame(int time) {
		// This runs before a frame id is set, so matrix and paint exist whenever onDraw sees an id
		// above -1.
		initPaints();
		
		currentFrameRes = StickerHelper.getEraseResId(time);
		if (currentFrameRes > -1) {
			invalidate();
		}

		if (handler != null) {
			Message message = handler.obtainMessage(WHAT_SHOW_COUNTDOWN);
			message.what = WHAT_SHOW_COUNTDOWN;
			message.arg1 = time;
			// The tick carries the number just shown, and handleMessage shows the next one.
			handler.sendMessageDelayed(message, 1000);
		}
	}
	
	private void scheduleAnimation(int what, int frame, long delay) {
		// Removing every animation code first leaves only one sequence pending; the countdown tick
		// is left alone.
		cancelPendingFrames();
		if (handler != null && !stopped) {
			Message msg=handler.obtainMessage(what);
			msg.arg1=frame;
			handler.sendMessageDelayed(msg, delay);
		}
	}

	private void cancelPendingFrames() {
		if (handler != null) {
			handler.removeMessages(WHAT_SHOW_EGG);
			handler.removeMessages(WHAT_BUZZI_FLY);
			handler.removeMessages(WHAT_BUZZO_FLY);
			handler.removeMessages(WHAT_BREAKE_EGG);
			handler.removeMessages(WHAT_BUZZZHA);
			handler.removeMessages(WHAT_SHOW_BREATH);
		}
	}

	private TypedArray obtainFrames(int arrayId) {
		if (frames != null) {
			// The previous array is recycled here, so callers must assign the result to frames
			// right away.
			frames.recycle();
		}
		return getResources().obtainTypedArray(arrayId);
	}

	private void initPaints() {
		if (matrix == null) {
			matrix = new Matrix();
		}
		if (paint == null) {
			paint = new Paint();
			paint.setTextAlign(Paint.Align.CENTER);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (currentFrameRes > -1) {
			int saveCount = canvas.getSaveCount();
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), currentFrameRes);
			canvas.drawBitmap(bitmap, matrix, paint);  
			canvas.restoreToCount(saveCount);
		}
	}
	
	private static final int WHAT_SHOW_EGG=1;	//显示彩蛋
	private static final int WHAT_BUZZI_FLY=2;
	private static final int WHAT_BUZZO_FLY=3;
	private static final int WHAT_BREAKE_EGG=4;	//彩蛋破裂
	private static final int WHAT_BUZZZHA=5;	//爆炸动画
	private static final int WHAT_SHOW_BREATH=6;	//循环呼吸动画
	private static final int WHAT_SHOW_COUNTDOWN =7;	//显示倒计时
	
	@Override
	public boolean handleMessage(Message msg) {
		ConditionalLog.debug(TAG,"handleMessage what:" + msg.what);
		switch (msg.what) {
		case WHAT_SHOW_EGG:
		case WHAT_BUZZI_FLY:
		case WHAT_BUZZO_FLY:
		case WHAT_BREAKE_EGG:
		case WHAT_BUZZZHA:
		case WHAT_SHOW_BREATH:
		
			// For a 10-frame array, frames 0 to 8 each post the next frame after 60 ms and frame 9
			// is the last; an index past the end does nothing.
			if(frames!=null&&msg.arg1<frames.length()){
				setImageResource(frames.getResourceId(msg.arg1, -1));
				if(msg.arg1<frames.length()-1){
					scheduleAnimation(msg.what, msg.arg1+1, 60);
				}else if(msg.arg1==frames.length()-1){
					// Shake and breath restart from frame 0, so they loop until cancelled; burst
					// moves on to breath, and show-egg moves on to shake.
					if(msg.what==WHAT_BUZZI_FLY||msg.what==WHAT_SHOW_BREATH){
						scheduleAnimation(msg.what, 0, 60);
					}
					if(msg.what==WHAT_BUZZZHA){
						showRedBreathAnimation();
					}
					
					if(msg.what==WHAT_SHOW_EGG){
						playShakeAnimation();
					}
					
					// The listener hears the code of each animation that reaches its last frame,
					// and looping ones report on every pass.
					if(listener!=null){
						listener.onAnimationEnd(msg.what);
					}
				}
			}
		
			break;
			
		case WHAT_SHOW_COUNTDOWN:
			// The countdown counts up to 10: startCountdown(8) shows 8, then 9 and 10 a second
			// apart, and one second after 10 the listener gets code 7.
			if (msg.arg1 < 10) {
				showCountdownFrame(msg.arg1 + 1);
			} else if (listener != null) {
				listener.onAnimationEnd(msg.what);
			}
			break;
		}
		// Returning false lets the Handler's own handleMessage run too, which a plain Handler
		// leaves empty.
		return false;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Showing the view allows scheduling again but does not restart an animation; any other
		// visibility stops everything.
		if (visibility == VISIBLE) {
			stopped = false;
		} else {
			stopAnimation();
		}
	}
}
