package com.tencent.component.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the main thread (a Handler on the main Looper) and in the background (a pool of
 * worker threads). Jobs submitted to a pool report their end to a FutureListener.
 */
public class ThreadPool {

	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
	private static volatile ThreadPool sDefault;

	private final ThreadPoolExecutor executor;

	public ThreadPool(final String name, int coreSize, int maxSize) {
		final AtomicInteger count = new AtomicInteger();
		// an unbounded queue keeps the pool at its core size, so the core is at least the max
		executor = new ThreadPoolExecutor(Math.max(coreSize, maxSize), Math.max(coreSize, maxSize), 10, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
					@Override
					public Thread newThread(Runnable r) {
						Thread t = new Thread(r, name + "-" + count.incrementAndGet());
						t.setDaemon(true);
						return t;
					}
				});
		executor.allowCoreThreadTimeOut(true);
	}

	public static ThreadPool getInstance() {
		if (sDefault == null) {
			synchronized (ThreadPool.class) {
				if (sDefault == null) {
					sDefault = new ThreadPool("thread-pool", 4, 4);
				}
			}
		}
		return sDefault;
	}

	public <T> Future<T> submit(Job<T> job) {
		return submit(job, null, Priority.NORMAL);
	}

	public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, Priority priority) {
		Worker<T> worker = new Worker<T>(job, listener);
		executor.execute(worker);
		return worker;
	}

	/** Runs the work at once on the main thread, else posts it there. */
	public static void runOnUiThread(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			sMainHandler.post(r);
		}
	}

	public static void runOnUiThread(Runnable r, long delayMillis) {
		sMainHandler.postDelayed(r, delayMillis);
	}

	/** Queues the work on the main thread, also when called there. */
	public static void post(Runnable r) {
		sMainHandler.post(r);
	}

	public static void postDelayed(Runnable r, long delayMillis) {
		runOnUiThread(r, delayMillis);
	}

	/** Drops a runnable posted to the main thread that has not run yet. */
	public static void removeCallbacks(Runnable r) {
		sMainHandler.removeCallbacks(r);
	}

	public static void execute(Runnable r) {
		getInstance().executor.execute(r);
	}

	public static void execute(final Runnable r, long delayMillis) {
		sMainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				execute(r);
			}
		}, delayMillis);
	}

	/** Work run by a pool; it may look at its context to stop early once cancelled. */
	public interface Job<T> {
		T run(JobContext jc);
	}

	public interface JobContext {
		boolean isCancelled();

		/** Says what the job does now (1 decoding, 2 network). */
		void setMode(int mode);
	}

	public enum Priority {
		NORMAL
	}

	private static class Worker<T> implements Runnable, Future<T>, JobContext {
		private final Job<T> job;
		private final FutureListener<T> listener;
		private volatile boolean cancelled;
		private volatile Future.OnCancelListener cancelListener;
		private volatile int mode;
		private boolean done;
		private T result;

		Worker(Job<T> job, FutureListener<T> listener) {
			this.job = job;
			this.listener = listener;
		}

		@Override
		public void run() {
			if (cancelled) {
				if (listener != null) {
					listener.onFutureCancelled(this);
				}
				return;
			}
			if (listener != null) {
				listener.onFutureBegin(this);
			}
			T value = null;
			try {
				value = job.run(this);
			} finally {
				synchronized (this) {
					result = value;
					done = true;
					notifyAll();
				}
				if (listener != null) {
					listener.onFutureDone(this);
				}
			}
		}

		@Override
		public synchronized T get() {
			while (!done && !cancelled) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return null;
				}
			}
			return result;
		}

		@Override
		public void cancel() {
			Future.OnCancelListener l;
			synchronized (this) {
				if (cancelled) {
					return;
				}
				cancelled = true;
				l = cancelListener;
				notifyAll();
			}
			if (l != null) {
				l.onCancel();
			}
		}

		@Override
		public boolean isCancelled() {
			return cancelled;
		}

		@Override
		public synchronized boolean isDone() {
			return done;
		}

		@Override
		public void setCancelListener(Future.OnCancelListener listener) {
			cancelListener = listener;
			if (cancelled && listener != null) {
				listener.onCancel();
			}
		}

		@Override
		public void setMode(int mode) {
			this.mode = mode;
		}
	}
}
