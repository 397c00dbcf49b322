/*
 * Runs repeating callbacks on one shared background HandlerThread. schedule claims a free slot in
 * a 32-entry static table, and that slot index doubles as the Handler message what. ClockHandler
 * routes each delivered message back to dispatch, which calls the task's onTick and either posts
 * the next message after the task's interval or cancels the task. cancel frees the slot and
 * removes pending messages for that id. The table, thread and handler are shared static state
 * created lazily under the class lock.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerScheduledTask extends ScheduledTask {
    private static HandlerThread workerThread;
    private static Handler handler;
    private static HandlerScheduledTask[] tasks;
    private volatile boolean cancelled;

    public static HandlerScheduledTask schedule(long defaultInterval, long firstDelay, TaskCallback listener) {
        synchronized (HandlerScheduledTask.class) {
            ensureStarted();
            int id = -1;
            // The first free slot wins: with slots 0 and 1 taken the task gets id 2, and when all
            // 32 are taken schedule returns null.
            for (int i = 0; i < tasks.length; i++) {
                if (tasks[i] == null) {
                    id = i;
                    break;
                }
            }
            if (id < 0) {
                return null;
            }
            HandlerScheduledTask task = new HandlerScheduledTask(id, defaultInterval, listener);
            tasks[id] = task;
            scheduleMessage(id, firstDelay);
            return task;
        }
    }

    public static void cancel(HandlerScheduledTask task) {
        if (task == null) {
            return;
        }
        // The flag is set before the checks below, so it is raised even when the slot now holds
        // another task and the table is left alone.
        task.markCancelled();
        HandlerScheduledTask task2;
        int id = task.getTaskId();
        synchronized (HandlerScheduledTask.class) {
            if (id < 0 || id >= tasks.length) {
                return;
            }
            task2 = tasks[id];
            if (task2 == null || task2 != task) {
                return;
            }
            tasks[id] = null;
            // Drops the pending tick posted under this id.
            handler.removeMessages(id);
        }
    }

    private static void ensureStarted() {
        synchronized (HandlerScheduledTask.class) {
            if (tasks == null) {
                tasks = new HandlerScheduledTask[32];
            }
            if (workerThread == null) {
                workerThread = new HandlerThread("base.clock.service");
            }
            if (!workerThread.isAlive()) {
                workerThread.start();
            }
            if (!(!workerThread.isAlive() || handler != null)) {
                handler = new ClockHandler(workerThread.getLooper());
            }
        }
    }

    /**
     * Shares the class lock with schedule and cancel, so onTick runs while holding it; returning
     * false frees the slot through cancel.
     */
    static synchronized void dispatch(int id) {
        if (id >= 0 && id < tasks.length) {
            HandlerScheduledTask task = tasks[id];
            if (task != null) {
                TaskCallback listener = task.getListener();
                if (listener != null) {
                    if (listener.onTick(task)) {
                        scheduleMessage(id, task.getInterval());
                    } else {
                        cancel(task);
                    }
                }
            }
        }
    }

    private static void scheduleMessage(int id, long delay) {
        if (handler != null) {
            if (delay > 0) {
                handler.sendEmptyMessageDelayed(id, delay);
            } else {
                handler.sendEmptyMessage(id);
            }
        }
    }

    protected HandlerScheduledTask(int id, long Interval, TaskCallback listener) {
        super(id, Interval, listener);
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized void markCancelled() {
        cancelled = true;
    }

}
