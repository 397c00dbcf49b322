/*
 * Inflates the input box and tells registered listeners each time the box toggles between expanded
 * and collapsed. A toggle is inferred from layout passes whose bounds did not change, and each
 * such pass normally flips expanded at once. Right after the view is set GONE, the flip is instead
 * deferred 250 ms through a main-looper handler; a second unchanged pass within that window
 * applies it at once. onLayout and handleMessage share expanded, the GONE flag and the pass
 * counter. Detaching clears the listeners and the handler.
 */
package com.tencent.gamebible.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;

import java.util.ArrayList;

import unnamed.ConditionalLog;

public class InputBoxLayout extends LinearLayout implements Handler.Callback {

	private static final String TAG = InputBoxLayout.class.getSimpleName();

	public InputBoxLayout(Context context) {
		super(context);
		initView();
	}

	public InputBoxLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public InputBoxLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.ir, this, true);
		listeners = new ArrayList<>();
		handler = new Handler(Looper.getMainLooper(), this);
	}

	/**
	 * Runs on detach. Afterwards the handler is null until the view is attached again, so no
	 * layout pass may reach onLayout in between.
	 */
	public void release() {
		clearListeners();
		listeners = null;
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

	/**
	 * Set by any GONE visibility and cleared only when a deferred or immediate toggle is applied.
	 */
	private boolean mIsGoneVisibilitySet = false;
	/**
	 * Either 0 or 1; 1 means a deferred toggle is pending.
	 */
	private int mOnLayoutFiredCount = 0;
	private Handler handler;
	private ArrayList<InputBoxListener> listeners;
	private boolean expanded;

	public static interface InputBoxListener{
		void onToggled(boolean expand);
	}

	/**
	 * Null and duplicate listeners are ignored. After release the list is null, and
	 * onAttachedToWindow recreates only the handler, so listeners added after a detach are
	 * dropped.
	 */
	public void addListener(InputBoxListener listener){
		if(listeners != null && listener != null){
			if(listeners.contains(listener) == false){
				listeners.add(listener);
			}
		}
	}

	private void clearListeners(){
		if(listeners != null){
			listeners.clear();
		}
	}

	private void notifyListeners(boolean isDown){
		if(listeners != null){
			for(InputBoxListener listener : listeners){
				if(listener != null){
					listener.onToggled(isDown);
				}
			}
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == GONE) mIsGoneVisibilitySet = true;
		ConditionalLog.info(TAG, "setVisibility:" + visibility + ",mIsGoneVisibilitySet:" + mIsGoneVisibilitySet);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!changed) {
			ConditionalLog.debug(TAG, "mIsGoneVisibilitySet:" + mIsGoneVisibilitySet + ",mOnLayoutFiredCount:" + mOnLayoutFiredCount);
			// Trace: expanded is false, GONE is set, and an unchanged pass sets the count to 1 and
			// posts a message carrying true. Then either another unchanged pass cancels it and
			// flips expanded to true directly, or 250 ms later handleMessage sets true. Both paths
			// notify once.
			if (mIsGoneVisibilitySet && mOnLayoutFiredCount < 1) {
				// After a GONE change the toggle is delayed so a following layout pass can settle first
				mOnLayoutFiredCount++;
				Message msg = handler.obtainMessage(0);
				msg.obj = expanded ? false : true;
				handler.sendMessageDelayed(msg, 250);
			} else {
				// Any pending deferred toggle is cancelled so it can't flip the state a second
				// time.
				handler.removeMessages(0);
				mIsGoneVisibilitySet = false;
				mOnLayoutFiredCount = 0;
				expanded = expanded ? false : true;
				notifyListeners(expanded);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ConditionalLog.debug(TAG, "onDetachedFromWindow");
		release();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper(), this);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		ConditionalLog.debug(TAG, "handleMessage obj:" + msg.obj + ",mOnLayoutFiredCount:" + mOnLayoutFiredCount);
		handler.removeMessages(0);
		// A count of 0 means onLayout already applied the toggle, so a late message changes
		// nothing.
		if (mOnLayoutFiredCount > 0) {
			mIsGoneVisibilitySet = false;
			mOnLayoutFiredCount = 0;
			expanded = (Boolean) msg.obj;
			notifyListeners(expanded);
		}
		return true;
	}

}
