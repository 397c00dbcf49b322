/*
 * Pool job that serializes one task into a TaskEntity and saves it; TaskCacheManager.addTask
 * submits one of these for each state change that TaskStatusListener persists.
 */
package com.tencent.component.task.dependence.orm;

import com.tencent.component.task.Task;
import com.tencent.component.utils.thread.ThreadPool;

class SaveTaskRunnable implements ThreadPool.Job<Object> {
    final TaskCacheManager cacheManager;
    final Task task;

    SaveTaskRunnable(TaskCacheManager cacheManager, Task task){
        this.cacheManager = cacheManager;
        this.task = task;
    }

    @Override
    public Object run(ThreadPool.JobContext jobContext) {
        TaskEntity entity = cacheManager.toEntity(this.task);
        cacheManager.cache.save(entity);
        return null;
    }
}
