/*
 * Base activity that reports each lifecycle step after the superclass call, first to the
 * process-wide AppLifecycleDispatcher and then to listeners registered on this instance. It also
 * routes a main-looper Handler to onHandleMessage and blocks touches while paused. It turns
 * swipe-back off for a task root, tags the intents it starts with NO_USER_ACTION, and shows or
 * hides the soft keyboard around swipe-back gestures for the view returned by getScrollTarget.
 */
package com.tencent.component.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.tencent.component.ui.widget.swipeback.SwipeBackLayout;
import com.tencent.component.ui.widget.swipeback.app.SwipeBackActivity;
import com.tencent.component.utils.InputMethodUtils;

import java.util.HashSet;

//! 对Activity做了进一步的封装
public class BaseActivity extends SwipeBackActivity implements SwipeBackLayout.SwipeListener {

	/**
	 * Must stay above handler, because field initializers run in order and handler needs this
	 * callback to be non-null.
	 */
	private Handler.Callback backCallback = new ActivityHandlerCallback(this);

	private Thread mainThread = Looper.getMainLooper().getThread();

	protected Handler handler = new Handler(Looper.getMainLooper(), backCallback);

	private boolean resumed = false;
	private boolean started = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLifecycleDispatcher.getInstance().onActivityCreated(this, savedInstanceState);
		dispatchActivityCreated(this, savedInstanceState);

		// Paired with the removeSwipeListener call in onDestroy.
		getSwipeBackLayout().addSwipeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		AppLifecycleDispatcher.getInstance().onActivityResumed(this);
		dispatchActivityResumed(this);

		// A task root has no activity of its task beneath it to uncover, so swipe-back is turned
		// off for it.
		if (isTaskRoot()) {
			setSwipeBackEnable(false);
		}
		// Undoes the FLAG_NOT_TOUCHABLE set in onPause, so the window ignores touches only between
		// pause and the next resume.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		started = true;
		AppLifecycleDispatcher.getInstance().onActivityStarted(this);
		dispatchActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		AppLifecycleDispatcher.getInstance().onActivityPaused(this);
		dispatchActivityPaused(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		started = false;
		AppLifecycleDispatcher.getInstance().onActivityStopped(this);
		dispatchActivityStopped(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppLifecycleDispatcher.getInstance().onActivityDestroyed(this);
		dispatchActivityDestroyed(this);
		getSwipeBackLayout().removeSwipeListener(this);
	}

	@Override
	public void startActivity(Intent intent) {
		// A null intent is silently dropped. NO_USER_ACTION keeps this launch from triggering
		// onUserLeaveHint, which would otherwise tell the delegate the app went to background.
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			super.startActivity(intent);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			super.startActivityForResult(intent, requestCode);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		return (T) findViewById(id);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		AppLifecycleDispatcher.getInstance().onActivitySaveInstanceState(this, outState);
		dispatchActivitySaveInstanceState(this, outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLifecycleDispatcher.getInstance().onActivityResult(this, requestCode, resultCode, data);
		dispatchActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		AppLifecycleDispatcher.getInstance().onActivityUserLeaveHint(this);
		dispatchActivityUserLeaveHint(this);
	}

	/**
	 * Default handles nothing; ActivityHandlerCallback calls this only while the activity is not
	 * finishing.
	 */
	protected boolean onHandleMessage(Message msg) {
		return false;
	}

	/**
	 * Runs on the main looper; posted Runnables do not pass through onHandleMessage.
	 */
	public final void post(Runnable r) {
		handler.post(r);
	}

	public final void postDelayed(Runnable r, long delayMillis) {
		handler.postDelayed(r, delayMillis);
	}

	/**
	 * A set, so registering the same callback twice has no effect; dispatch order is not defined.
	 * Guarded by its own monitor.
	 */
	private final HashSet<ActivityDispatcher.ActivityCallback> lifecycleListeners = new HashSet<ActivityDispatcher.ActivityCallback>();

	public void addLifecycleListener(ActivityDispatcher.ActivityCallback callback) {
		synchronized (lifecycleListeners) {
			lifecycleListeners.add(callback);
		}
	}

	private void dispatchActivityCreated(Activity activity, Bundle savedInstanceState) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivityCreated(activity, savedInstanceState);
			}
		}
	}

	private void dispatchActivityStarted(Activity activity) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivityStarted(activity);
			}
		}
	}

	private void dispatchActivityResumed(Activity activity) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivityResumed(activity);
			}
		}
	}

	private void dispatchActivityPaused(Activity activity) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivityPaused(activity);
			}
		}
	}

	private void dispatchActivityStopped(Activity activity) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivityStopped(activity);
			}
		}
	}

	private void dispatchActivitySaveInstanceState(Activity activity, Bundle outState) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivitySaveInstanceState(activity, outState);
			}
		}
	}

	private void dispatchActivityDestroyed(Activity activity) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivityDestroyed(activity);
			}
		}
	}

	private void dispatchActivityUserLeaveHint(Activity activity) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivityUserLeaveHint(activity);
			}
		}
	}

	private void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Object[] listener = collectListeners();
		if (listener != null) {
			for (int index = 0; index < listener.length; index++) {
				((ActivityDispatcher.ActivityCallback) listener[index]).onActivityResult(activity, requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Copies the set under the lock so that callbacks run outside it and may register listeners
	 * without disturbing the iteration; returns null when the set is empty.
	 */
	private Object[] collectListeners() {
		Object[] listener = null;
		synchronized (lifecycleListeners) {
			if (lifecycleListeners.size() > 0) {
				listener = lifecycleListeners.toArray();
			}
		}

		return listener;
	}

	@Override
	public void onScrollStateChange(int state, float scrollPercent) {
		// When the state is 0 and a target view exists, the soft keyboard is shown for it.
		if (state == 0 && getScrollTarget(false) != null) {
			InputMethodUtils.showSoftInput(this, getScrollTarget(false));
		}
	}

	@Override
	public void onEdgeTouch(int edgeFlag) {
		// Any edge touch hides the keyboard for the target, whatever edgeFlag is.
		if (getScrollTarget(true) != null) {
			InputMethodUtils.hideSoftInput(this, getScrollTarget(true));
		}
	}

	@Override
	public void onScrollOverThreshold() {

	}

	/**
	 * Returning null turns off both keyboard actions; subclasses override this to supply the view.
	 */
	public View getScrollTarget(boolean isLeft) {
		return null;
	}

}
