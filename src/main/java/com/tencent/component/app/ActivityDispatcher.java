/*
 * Fans out activity lifecycle events to a list of ActivityCallback objects. Callbacks join through
 * registerActivityCallback, which ignores one already present. Each package-private dispatch
 * method takes a snapshot of the list under its lock and calls the callbacks outside the lock. A
 * callback may therefore register another without deadlock or ConcurrentModificationException, and
 * the newcomer hears only later events. LifecycleCallback lets a callback override only the events
 * it needs.
 */
package com.tencent.component.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Hands the lifecycle of the activities that report to it (BaseActivity) on to the registered
 * callbacks, in the order they registered.
 */
public class ActivityDispatcher {

	/**
	 * Besides the usual lifecycle steps, it carries the user-leave hint and activity results, with
	 * the same arguments the activity received.
	 */
	public interface ActivityCallback {
		void onActivityCreated(Activity activity, Bundle savedInstanceState);

		void onActivityStarted(Activity activity);

		void onActivityResumed(Activity activity);

		void onActivityPaused(Activity activity);

		void onActivityStopped(Activity activity);

		void onActivitySaveInstanceState(Activity activity, Bundle outState);

		void onActivityDestroyed(Activity activity);

		void onActivityUserLeaveHint(Activity activity);

		void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	}

	/**
	 * An ActivityCallback that does nothing, for callbacks that want only some of the events.
	 */
	public static class LifecycleCallback implements ActivityCallback {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}

		@Override
		public void onActivityUserLeaveHint(Activity activity) {
		}

		@Override
		public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		}
	}

	/**
	 * Guarded by its own monitor, both when registering and when taking a snapshot.
	 */
	private final ArrayList<ActivityCallback> callbacks = new ArrayList<ActivityCallback>();

	public void registerActivityCallback(ActivityCallback callback) {
		synchronized (callbacks) {
			// Duplicates by equals are dropped, so a callback registered twice hears each event
			// once.
			if (!callbacks.contains(callback)) {
				callbacks.add(callback);
			}
		}
	}

	/**
	 * A copy, so callbacks may register while a dispatch runs.
	 */
	private ActivityCallback[] collectCallbacks() {
		synchronized (callbacks) {
			// Iterating this array rather than the list means no lock is held while callbacks run,
			// so a slow or re-entrant callback blocks no registration.
			return callbacks.toArray(new ActivityCallback[callbacks.size()]);
		}
	}

	/**
	 * Each dispatch method calls every callback from one snapshot; an exception thrown by a
	 * callback stops the remaining ones for that event.
	 */
	void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivityCreated(activity, savedInstanceState);
		}
	}

	void onActivityStarted(Activity activity) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivityStarted(activity);
		}
	}

	void onActivityResumed(Activity activity) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivityResumed(activity);
		}
	}

	void onActivityPaused(Activity activity) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivityPaused(activity);
		}
	}

	void onActivityStopped(Activity activity) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivityStopped(activity);
		}
	}

	void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivitySaveInstanceState(activity, outState);
		}
	}

	void onActivityDestroyed(Activity activity) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivityDestroyed(activity);
		}
	}

	void onActivityUserLeaveHint(Activity activity) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivityUserLeaveHint(activity);
		}
	}

	/**
	 * requestCode and resultCode are passed on as received, so each callback must pick out the
	 * codes it owns.
	 */
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		for (ActivityCallback callback : collectCallbacks()) {
			callback.onActivityResult(activity, requestCode, resultCode, data);
		}
	}
}
