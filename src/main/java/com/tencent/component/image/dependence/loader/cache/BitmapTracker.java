/*
 * Tracks cacheable decoded images on Android 2.3.3 (API 10) and older so their bitmaps are
 * recycled once the image object is no longer reachable. Each tracked BitmapValue gets a phantom
 * reference that holds its bitmap and is registered on a shared queue. A low-priority daemon
 * thread blocks on that queue and recycles each bitmap whose value has been collected. Every
 * tracked image's size also counts toward a byte threshold, and reaching it forces garbage
 * collection. The single instance comes from getInstance, and the worker thread starts on the
 * first tracked image.
 */
package com.tencent.component.image.dependence.loader.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BitmapValue;
import unnamed.DecodedImage;
import unnamed.LogDispatcher;

final class BitmapTracker {
    private static volatile BitmapTracker instance;
    /**
     * Keeps every pending reference strongly reachable; an unreachable PhantomReference object
     * could itself be collected and would never be enqueued.
     */
    private final List<TrackerRef> trackers = Collections.synchronizedList(new ArrayList());
    private final ReferenceQueue<Object> queue = new ReferenceQueue();
    private Thread thread;
    private volatile boolean stopping = false;
    private int allocated = 0;
    private final int threshold;

    private BitmapTracker(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        int memoryClass;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
            memoryClass = activityManager.getMemoryClass();
        else
            memoryClass = 16;
        // A non-positive memory class falls back to 16 MB; for example, 32 MB gives 32 * 1048576 *
        // 0.125 = 4194304 bytes, while 64 MB gives 8388608, which is capped to 6291456.
        int memoryMb = memoryClass <= 0 ? 16 : memoryClass;
        // An eighth of the memory class, capped at 6 MB
        this.threshold = min((int) (memoryMb * 1048576 * 0.125F), 6291456);
    }

    public void track(DecodedImage image) {
        // On any newer API level this does nothing, so no thread starts and no sizes are counted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
            addTracker(image);
    }

    private synchronized void addTracker(DecodedImage image) {
        if ((image != null) && (image.isCacheable())) {
            if (this.stopping)
                throw new IllegalStateException("No new trackers can be added once exitWhenFinished() is called");
            // The thread is created lazily under this object's lock, so only one worker is ever
            // started.
            if (this.thread == null) {
                this.thread = new TrackerThread();
                this.thread.start();
            }
            countAllocation(image);
            BitmapRecycleRef ref = null;
            // Other DecodedImage types still count toward the allocation total but get no
            // reference and are never recycled here.
            if ((image instanceof BitmapValue))
                ref = new BitmapRecycleRef((BitmapValue) image, this.queue);
            if (ref != null)
                this.trackers.add(ref);
        }
    }

    // Forces garbage collection once enough image memory has been allocated
    private synchronized void countAllocation(DecodedImage image) {
        this.allocated += image.getSize();
        // With a 4194304-byte threshold, images of 3 MB and then 1 MB reach it on the second call,
        // and the counter restarts at zero before the collections.
        if (this.allocated >= this.threshold) {
            this.allocated = 0;
            System.gc();
            System.gc();
        }
    }

    private static int min(int a, int b) {
        return a >= b ? b : a;
    }

    public static BitmapTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (BitmapTracker.class) {
                if (instance == null)
                    instance = new BitmapTracker(context);
            }
        }
        return instance;
    }

    private class TrackerThread extends Thread {

        TrackerThread() {
            super("ImageTracker");
            setDaemon(true);
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(19);
            // queue.remove() blocks until a reference is enqueued, so the loop waits rather than
            // spins; it ends only once stopping is set and the list is empty.
            while (!BitmapTracker.this.stopping || !BitmapTracker.this.trackers.isEmpty()) {
                BitmapTracker.TrackerRef ref;
                try {
                    ref = (BitmapTracker.TrackerRef) BitmapTracker.this.queue.remove();
                } catch (Throwable t) {
                    LogDispatcher.debugWithThrowable("ImageTracker", "fail to poll tracker", t);
                    ref = null;
                }
                if (ref != null) {
                    // Clears the reference, recycles the bitmap it captured, and then drops it
                    // from the list so it can be collected.
                    ref.clear();
                    ref.recycle();
                    BitmapTracker.this.trackers.remove(ref);
                }
            }
        }
    }

    private static abstract class TrackerRef<V extends DecodedImage> extends PhantomReference<V> {
        public TrackerRef(V referent, ReferenceQueue<? super DecodedImage> queue) {
            super(referent, queue);
        }

        public abstract void recycle();
    }

    private static final class BitmapRecycleRef extends BitmapTracker.TrackerRef<BitmapValue> {
        /**
         * Held strongly until recycled: once the value is phantom reachable, a weak reference to
         * a bitmap held only by the value is already cleared.
         */
        private Bitmap bitmap;

        public BitmapRecycleRef(BitmapValue value, ReferenceQueue<? super DecodedImage> queue) {
            super(value, queue);
            Bitmap bitmap;
            if (value != null) {
                bitmap = value.getBitmap();
            } else {
                bitmap = null;
            }
            this.bitmap = bitmap;
        }

        @Override
        public void recycle() {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                try {
                    if (!bitmap.isRecycled())
                        bitmap.recycle();
                } catch (Throwable t) {
                    LogDispatcher.debug("ImageTracker", "fail to recycle " + bitmap);
                }
                // Nulling the field makes a second recycle call a no-op.
                this.bitmap = null;
            }
        }
    }
}
