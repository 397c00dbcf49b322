package com.tencent.component.utils.thread;

/**
 * Told when a submitted job starts, ends, or is cancelled before it runs.
 */
public interface FutureListener<T> {

	void onFutureBegin(Future<T> future);

	void onFutureDone(Future<T> future);

	void onFutureCancelled(Future<T> future);
}
