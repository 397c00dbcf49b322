package com.tencent.component.utils.thread;

/**
 * The result of a job submitted to a ThreadPool.
 */
public interface Future<T> {

	T get();

	void cancel();

	boolean isCancelled();

	boolean isDone();

	void setCancelListener(OnCancelListener listener);

	interface OnCancelListener {
		void onCancel();
	}
}
