/*
 * Runs a list of child tasks one after another as a single task. Children go into an all-tasks
 * list and a pending queue, and running takes the head of the queue. Each child result reaches
 * onChildFinished through LinkedTaskObserver, which starts the next child or publishes the last
 * child's result as this task's result. Weights summed in onExecute let the observer report
 * overall progress. The all-tasks list is what is written to and read from a Parcel.
 */
package com.tencent.component.task;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LinkedTask<RESULT> extends Task<RESULT> {
    /**
     * Every child ever added, in insertion order; used for prepare, execute, weight and
     * serialisation.
     */
    private ArrayList<Task> allTasks;
    /**
     * Children not yet started, taken in FIFO order under the write lock on both add and poll.
     */
    private LinkedList<Task> pendingTasks;
    private ReentrantReadWriteLock lock;

    ArrayList<Task> completedTasks;
    private Task currentTask;
    /**
     * The most recent child result; it becomes this task's result when the chain ends.
     */
    Object result;

    private long totalWeight;

    private TaskListener listener2;

    public LinkedTask() {
        this.allTasks = new ArrayList<Task>();
        this.pendingTasks = new LinkedList<Task>();
        this.lock = new ReentrantReadWriteLock();
        this.completedTasks = new ArrayList<Task>();
        this.listener2 = new LinkedTaskObserver(this);
    }

    public void addTask(Task task) {
        try {
            this.lock.writeLock().lock();
            this.pendingTasks.add(task);
            this.allTasks.add(task);
            task.addListener(this.listener2);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    public boolean hasPendingTasks() {
        // Reads the size without taking the lock.
        int count = this.pendingTasks.size();
        return count > 0;
    }

    @Override
    protected void onPrepare() {
        ArrayList<Task> tasks = new ArrayList<Task>(this.allTasks);
        for (Task task: tasks) {
            task.onPrepare();
        }
    }

    @Override
    protected void onExecute() {
        // Adds each child's weight on every call. Example: three children of weight 1 give a
        // totalWeight of 3, so children added after this call are not counted.
        ArrayList<Task> tasks = new ArrayList<Task>(this.allTasks);
        for (Task task: tasks) {
            task.onExecute();
            this.totalWeight += task.getWeight();
        }
    }

    @Override
    protected void onRun() {
        // Starts the head of the queue only if no child is current, so running again after a pause
        // restarts the same child.
        if(this.currentTask == null)
            this.currentTask = pollPendingTask();
        if(this.currentTask != null)
            this.currentTask.run();
    }

    @Override
    protected void onPause() {
        if(this.currentTask != null)
            this.currentTask.pause();
    }

    @Override
    protected void onCancel() {
        // Cancels only children still queued; the current child is not cancelled here.
        ArrayList<Task> tasks = new ArrayList<Task>(this.pendingTasks);
        for (Task task: tasks) {
            task.cancel();
        }
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onResult(RESULT arg0) {
    }

    protected void onChildResult(Task task, Object result) {

    }

    @Override
    public long getWeight() {
        // At least 1, so the observer's progress division never divides by zero when no weight was
        // counted.
        return Math.max(this.totalWeight, 1);
    }

    private Task pollPendingTask() {
        try {
            this.lock.writeLock().lock();
            return this.pendingTasks.poll();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    protected RESULT getResult() {
        return (RESULT) this.result;
    }

    /**
     * The finished child is detached and recorded before the next one starts, so progress counts
     * its weight as done. A next child implementing ChainCallback receives the previous result
     * before it runs. When the queue is empty, the stored result is published through
     * notifyResult. A null task skips the bookkeeping but still advances the chain.
     */
    final void onChildFinished(Task task, Object result) {
        if(task != null) {
            task.removeListener(this.listener2);
            this.completedTasks.add(task);
            onChildResult(task, result);
        }

        if (hasPendingTasks()) {
            Task nextTask = pollPendingTask();
            if (nextTask != null) {
                this.currentTask = nextTask;
                if(nextTask instanceof ChainCallback)
                    ((ChainCallback) nextTask).onChainResult(task, result);
                nextTask.run ();
                onChildStarted(task, nextTask);
            } else {
                notifyResult(getResult());
            }
        } else {
            notifyResult(getResult());
        }
    }

    protected void onChildStarted(Task task, Task nextTask) {
    }

    @Override
    public void readPayload(Parcel source) {
        // Restored children go through addTask, so they are queued and observed just like newly
        // added ones.
        ArrayList<Task> tasks = TaskSerializer.readTaskList(source);
        if (tasks != null) {
            for (Task task : tasks) {
                addTask(task);
            }
        }
    }

    @Override
    public void writePayload(Parcel dest) {
        ArrayList<Task> tasks = new ArrayList<Task>(this.allTasks);
        TaskSerializer.writeTaskList(tasks, dest);
    }

    public static interface ChainCallback<LASTRESULT> {
        public void onChainResult(Task task, LASTRESULT result);
    }
}
