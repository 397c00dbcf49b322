/*
 * Periodic sweep that finds cache keys whose pending tasks have waited past their timeout and
 * cancels them. While holding the pendingRequests lock, it checks each key's task set using the
 * earliest enqueue time and the timeout of one task from the set, and copies out the keys that
 * have timed out. After the lock is released, each matching key has its running future removed and
 * its pending requests cleared. If that future was still active, every task is cancelled and told
 * to retry through its listener.
 */
package unnamed;

import com.tencent.component.utils.collections.MultiHashMap;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class TimeoutChecker implements TaskCallback {

    final AsyncHttpClient manager;

    TimeoutChecker(AsyncHttpClient httpManager) {
        manager = httpManager;
    }

    /**
     * Returns the smallest positive enqueue time stored on the tasks, or -1 when no task has one;
     * enqueue times of 0, 5000 and 3000 give 3000.
     */
    private long getEarliestEnqueueTime(HashSet<HttpTask> tasks) {
        long earliestqueueqTime = -1;
        for (HttpTask task : tasks) {
            if (task == null) continue;
            Long enqueueTime = (Long) task.getAttribute("statistics.enqueque.time");
            if (enqueueTime == null) continue;
            long currentEnqueueTime = enqueueTime.longValue();
            if (currentEnqueueTime > 0) {
                earliestqueueqTime = (earliestqueueqTime != -1) ? Math.min(earliestqueueqTime, currentEnqueueTime) : currentEnqueueTime;
            }
        }
        return earliestqueueqTime;
    }

    @Override
    public boolean onTick(ScheduledTask scheduledTask) {
        MultiHashMap timeoutRequests = new MultiHashMap<>();
        synchronized (manager.pendingRequests) {
            for (Iterator i = manager.pendingRequests.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry entry = (Map.Entry) i.next();
                HashSet<HttpTask> tasks = (HashSet<HttpTask>) entry.getValue();
                if (tasks != null && tasks.size() > 0) {
                    long earliestqueueTime = getEarliestEnqueueTime(tasks);
                    if (earliestqueueTime > 0) {
                        // The timeout and cache key come from whichever task the set returns
                        // first. With the earliest enqueue at 1000, a timeout of 15000 and the
                        // current time at 16000, 16000 - 1000 >= 15000, so the key times out.
                        HttpTask task = tasks.iterator().next();
                        if ((System.currentTimeMillis() - earliestqueueTime) >= task.getTimeout()) {
                            timeoutRequests.put(task.getCacheKey(), tasks);
                        }
                    }
                }
            }
        }
        // Handled outside the lock, so removeRequests, the cancels and the listener callbacks run
        // without pendingRequests held.
        if (timeoutRequests.size() > 0) {
            Iterator<Map.Entry> i = ((Set<Map.Entry>) timeoutRequests.entrySet()).iterator();
            while (i.hasNext()) {
                Map.Entry entry = i.next();
                String cacheKey = (String) entry.getKey();
                {
                    // The pending tasks of every timed-out key are removed, even when no running entry was
                    // removed.
                    com.tencent.component.utils.thread.Future runningTask = (com.tencent.component.utils.thread.Future) manager.runningTasks.remove(cacheKey);
                    manager.removeRequests(cacheKey, null);
                    // Tasks are cancelled only when the removed future is neither cancelled nor
                    // done.
                    if (runningTask != null && (!runningTask.isCancelled()) && (!runningTask.isDone())) {
                        HashSet<HttpTask> tasks = (HashSet<HttpTask>) entry.getValue();
                        if (tasks != null && tasks.size() > 0) {
                            Iterator<HttpTask> taskIterator = tasks.iterator();
                            while (taskIterator.hasNext()) {
                                HttpTask task = taskIterator.next();
                                task.cancel();
                                runningTask.cancel();
                                LogDispatcher.info("AsyncHttpClient", "request timeout :" + cacheKey + " , thread status:" + manager.threadPool);
                                RequestListener requestListener = task.getCallback();
                                if (requestListener != null) {
                                    requestListener.onRetry(task);
                                }
                            }
                        }
                    }
                }
            }
        }
        synchronized (manager.pendingRequests) {
            // Returns whether any pending entry remains after the sweep.
            return manager.pendingRequests.size() > 0;
        }
    }
}
