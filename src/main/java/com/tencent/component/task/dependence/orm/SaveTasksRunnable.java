/*
 * Pool job that serializes every task in the given collection and saves them all in one saveAll
 * call. It reads the collection when it runs, not when it is submitted. TaskManager passes a fresh
 * copy, so later list edits do not reach it.
 */
package com.tencent.component.task.dependence.orm;

import com.tencent.component.task.Task;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collection;

class SaveTasksRunnable implements ThreadPool.Job<Object> {
    final TaskCacheManager cacheManager;
    final Collection tasks;

    SaveTasksRunnable(TaskCacheManager cacheManager, Collection tasks){
        this.cacheManager = cacheManager;
        this.tasks = tasks;
    }

    @Override
    public Object run(ThreadPool.JobContext jobContext) {
        ArrayList entities = new ArrayList();
        for (Task task : (Collection<Task>) tasks) {
            entities.add(cacheManager.toEntity(task));
        }
        cacheManager.cache.saveAll(entities);
        return null;
    }
}
