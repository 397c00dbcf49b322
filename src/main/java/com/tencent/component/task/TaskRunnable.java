/*
 * Pool job that runs one task: onExecute first, then run. It always returns null, so nothing
 * reaches the manager through this return value.
 */
package com.tencent.component.task;

import com.tencent.component.utils.thread.ThreadPool;

class TaskRunnable implements ThreadPool.Job<Object> {
    final TaskManager manager;
    final Task task;

    TaskRunnable(TaskManager manager, Task task){
        this.manager = manager;
        this.task = task;
    }

    @Override
    public Object run(ThreadPool.JobContext jobContext){
        this.task.onExecute();
        this.task.run();
        return null;
    }
}
