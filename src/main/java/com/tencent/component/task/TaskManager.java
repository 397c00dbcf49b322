/*
 * Keeps a priority-ordered task list guarded by a read-write lock, runs tasks through a thread
 * pool and mirrors the list into a storage backend. The constructor hands a DataLoadListener to
 * the storage, and submit parks tasks in pendingTasks until that listener reports. Once loaded,
 * submit adds a new task, or swaps in an equal one that is cancelled, stopped or paused. It
 * re-sorts, prepares the task and calls schedule, which starts the first prepared task while fewer
 * than maxRunning are running. TaskStatusListener sends results and errors back so that schedule
 * runs again.
 */
package com.tencent.component.task;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.LogDispatcher;
import unnamed.TaskScheduler;
import unnamed.TaskSchedulerFactory;

public class TaskManager {
    /**
     * Re-sorted with comparator after every add, so list order is the order pollNext uses.
     */
    ArrayList<Task> tasks = new ArrayList<Task>(5);
    /**
     * Tasks submitted before loaded is set; its monitor also orders submit against the replay in
     * DataLoadListener.
     */
    final List<Task> pendingTasks = new ArrayList<Task>();
    /**
     * Either the scheduler from TaskSchedulerFactory or a NoopTaskObserver; it gets the whole list
     * after each list change and single tasks on state changes.
     */
    TaskScheduler storage;
    volatile boolean loaded;
    /**
     * Limit checked by schedule against countRunning before it starts another task.
     */
    private int maxRunning = 5;
    private ThreadPool threadPool;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private HashSet<TaskManagerListener> listeners = new HashSet<TaskManagerListener>();

    /**
     * Sorts by ascending priority value, so lower values sit at the front and are polled first.
     */
    Comparator<Task> comparator = new TaskPriorityComparator(this);
    /**
     * Set on every enqueued task so results, errors and state changes reach this manager.
     */
    TaskListener taskListener = new TaskStatusListener(this);

    public TaskManager(Context context, boolean withStorage, String storeageId) {
        threadPool = new ThreadPool("task-manager", 1, 1);
        if (withStorage) {
            storage = TaskSchedulerFactory.createTaskScheduler(context, storeageId);
        } else {
            storage = new NoopTaskObserver();
        }
        // Starts the load; until the listener reports, submit parks tasks in pendingTasks.
        storage.setListener(new DataLoadListener(this));
    }
    
    public void start() {
    }

    public void submit(Task task) {
        // Parked tasks are submitted again by DataLoadListener after loaded becomes true. Both hold
        // pendingTasks, so a task is either parked before the replay or submitted after it.
        synchronized (this.pendingTasks) {
            if (!this.loaded) {
                LogDispatcher.info("TaskManager", "add a task to pending list (data not init) task size:" + this.tasks.size());
                this.pendingTasks.add(task);
                return;
            }
        }
        // A null task is still parked while loading; once replayed or submitted after loading, it
        // falls through here and nothing happens.
        boolean hasTask = false;
        if (task != null)
            try {
                this.lock.writeLock().lock();
                // contains uses Task.equals, so an equal task that is waiting or running is left
                // alone and the submitted one is dropped; only a cancelled, stopped or paused one
                // is replaced by the new instance.
                if (this.tasks.contains(task)) {
                    // Loops over a copy because the matching element is removed from this.tasks
                    // inside the loop.
                    ArrayList<Task> tasks = new ArrayList<Task>(this.tasks);
                    for (Task i : tasks) {
                        if (task.equals(i)) {
                            if (i.isCancelled() || i.isStopped() || i.isPaused()) {
                                this.tasks.remove(i);
                                enqueue(task);
                                LogDispatcher.info("TaskManager", "change exist task status " + i.getState() + " to STATUS_QUEUE ");
                                hasTask = true;
                            }
                            break;
                        }
                    }
                } else {
                    enqueue(task);
                    hasTask = true;
                }
            } finally {
                this.lock.writeLock().unlock();
            }
        // Only a task that was actually added or requeued is prepared and scheduled.
        if (hasTask){
            task.prepare();
            schedule();
        }
    }

    /**
     * The caller holds the write lock. Collections.sort is stable, so tasks of equal priority keep
     * their submission order. Listeners and storage then get the new list.
     */
    private void enqueue(Task task) {
        this.tasks.add(task);
        Collections.sort(this.tasks, this.comparator);
        task.setListener(this.taskListener);
        notifyListChanged();
    }

    /**
     * Returns the first prepared task in list order, which is the lowest priority value, without
     * taking it out of the list; returns null when no task is prepared.
     */
    private Task pollNext() {
        try {
            this.lock.readLock().lock();

            Iterator<Task> iterator = this.tasks.iterator();
            Task i;
            do {
                if (!iterator.hasNext())
                    return null;
                i = iterator.next();
            } while (!i.isPrepared());
            return i;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    private int countRunning() {
        int count = 0;
        try {
            this.lock.readLock().lock();
            for (Task task : this.tasks) {
                count += task.isRunning() ? 1 : 0;
            }
            return count;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Starts at most one task per call. With maxRunning 5 and 5 tasks running it returns at once,
     * and each later result or error calls it again to fill the freed slot.
     */
    final void schedule() {
        if (countRunning() >= this.maxRunning)
            return;
        Task nextTask = pollNext();
        if (nextTask != null)
            this.threadPool.submit(new TaskRunnable(this, nextTask));
    }

    /**
     * The task is taken out of the list before schedule runs, so schedule cannot pick it.
     */
    public void cancel(Task task) {
        if (task != null) {
            removeTask(task);
            task.cancel();
            schedule();
        }
    }

    /**
     * The listener is cleared and listeners are notified after the lock is released.
     */
    final void removeTask(Task task) {
        try {
            this.lock.writeLock().lock();
            this.tasks.remove(task);
        } finally {
            this.lock.writeLock().unlock();
        }
        task.setListener(null);
        notifyListChanged();
    }

    /**
     * Does not requeue: a task no longer in the list, for example after a result or cancel, is
     * prepared but pollNext never finds it.
     */
    public void retry(Task task) {
        if (task != null) {
            task.prepare();
            schedule();
        }
    }

    /**
     * A null or empty id returns null without locking; otherwise the first match in priority order
     * wins.
     */
    public Task findById(String taskId) {
        if (!TextUtils.isEmpty(taskId)) {
            Task foundTask = null;
            try {
                this.lock.readLock().lock();
                for (Task task : this.tasks) {
                    if (task != null && taskId.equals(task.getTaskId())) {
                        foundTask = task;
                        return foundTask;
                    }
                }
            } finally {
                this.lock.readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Returns a copy, so callers can change it without touching the manager's list.
     */
    public List<Task> getTasks() {
        return (this.tasks != null) ? new ArrayList<Task>(this.tasks) : null;
    }

    final void notifyTaskAdded(Task task) {
        List<TaskManager.TaskManagerListener> listenersCopy = new ArrayList<TaskManagerListener>(this.listeners);
        for (TaskManagerListener listener : listenersCopy) {
            if (listener != null)
                listener.onTaskAdded(task);
        }
    }

    final void notifyTaskRemoved(Task task) {
        List<TaskManager.TaskManagerListener> listenersCopy = new ArrayList<TaskManagerListener>(this.listeners);
        for (TaskManagerListener listener : listenersCopy) {
            if (listener != null)
                listener.onTaskRemoved(task);
        }
    }

    /**
     * Every listener gets one shared copy of the list, and the same copy is passed to
     * storage.addTasks on each list change.
     */
    private void notifyListChanged() {
        Set<TaskManager.TaskManagerListener> listeners = new HashSet<TaskManagerListener>(this.listeners);
        List<Task> tasks = new ArrayList<Task>(this.tasks);
        Iterator<TaskManagerListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            TaskManagerListener listener = iterator.next();
            listener.onListChanged(tasks);
        }
        this.storage.addTasks(tasks);
    }

    public static abstract interface TaskManagerListener {
        public abstract void onListChanged(List<Task> list);

        public abstract void onTaskAdded(Task task);

        public abstract void onTaskRemoved(Task task);
    }
}
