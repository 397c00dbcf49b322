/*
 * Covers ThreadPool's main-thread helpers and its background work. Work posted to the main looper
 * runs by its delays and can be removed; execute runs off the main thread; a submitted Job hands
 * its result to a FutureListener.
 */
package com.tencent.component.utils.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolTest {

	@Test
	public void uiWorkRunsOnMainLooperAndCanBeRemoved() {
		final StringBuilder ran = new StringBuilder();
		Runnable a = new Runnable() {
			@Override
			public void run() {
				ran.append('a');
			}
		};
		Runnable b = new Runnable() {
			@Override
			public void run() {
				ran.append('b');
			}
		};
		ThreadPool.runOnUiThread(b);
		// The test runs on the main thread, so runOnUiThread runs b at once.
		assertEquals("b", ran.toString());
		ThreadPool.post(a);
		ThreadPool.postDelayed(b, 100);
		ThreadPool.postDelayed(a, 200);
		// Removes both queued runs of a, the plain post and the one delayed 200 ms.
		ThreadPool.removeCallbacks(a);
		// post queued a rather than running it inline; inline it would have read "ba".
		assertEquals("b", ran.toString());
		// Advancing 300 ms runs b delayed by 100 ms; a was removed, giving "bb".
		shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
		assertEquals("bb", ran.toString());
	}

	@Test
	public void backgroundWorkRunsOffTheMainThread() throws Exception {
		final AtomicReference<Thread> where = new AtomicReference<Thread>();
		final CountDownLatch done = new CountDownLatch(1);
		ThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				where.set(Thread.currentThread());
				done.countDown();
			}
		});
		// Waits up to 30 s; await after countDown also makes the recorded thread visible here.
		assertTrue(done.await(30, TimeUnit.SECONDS));
		assertFalse(where.get() == Looper.getMainLooper().getThread());
	}

	@Test
	public void submittedJobReportsItsResult() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicReference<String> result = new AtomicReference<String>();
		ThreadPool pool = new ThreadPool("test", 1, 1);
		pool.submit(new ThreadPool.Job<String>() {
			@Override
			public String run(ThreadPool.JobContext jc) {
				// Gives "cancelled" only if the context reports cancellation, which this test
				// never asks for.
				return jc.isCancelled() ? "cancelled" : "done";
			}
		}, new FutureListener<String>() {
			@Override
			public void onFutureBegin(Future<String> future) {
			}

			@Override
			public void onFutureDone(Future<String> future) {
				// get() inside onFutureDone reads the job's return value; the latch is released
				// only after it is stored.
				result.set(future.get());
				done.countDown();
			}

			@Override
			public void onFutureCancelled(Future<String> future) {
			}
		}, ThreadPool.Priority.NORMAL);
		assertTrue(done.await(30, TimeUnit.SECONDS));
		assertEquals("done", result.get());
	}
}
