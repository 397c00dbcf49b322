/*
 * Background load job that reads every stored TaskEntity, turns each back into a Task and hands
 * the restored list to the listener. Afterwards it deletes the rows that could not be restored. A
 * row counts as unrestorable when conversion throws or returns null.
 */
package com.tencent.component.task.dependence.orm;

import com.tencent.component.task.Task;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogDispatcher;
import unnamed.TaskScheduler;

class LoadTasksRunnable implements ThreadPool.Job<Object>{
    final TaskCacheManager cacheManager;
    final TaskScheduler.TaskListener listener;

    LoadTasksRunnable(TaskCacheManager cacheManager, TaskScheduler.TaskListener listener){
        this.cacheManager = cacheManager;
        this.listener = listener;
    }

    @Override
    public Object run(ThreadPool.JobContext jobContext){
        List deleteList = new ArrayList();
        List entities = this.cacheManager.cache.findAll();
        List tasks = new ArrayList();
        if (entities != null) {
            for (TaskEntity entity : (List<TaskEntity>) entities) {
                Task task;
                try {
                    task = cacheManager.toTask(entity);
                } catch (Throwable e) {
                    LogDispatcher.errorWithThrowable(TaskCacheManager.tag, e.getMessage(), e);
                    task = null;
                }
                if (task != null){
                    tasks.add(task);
                } else{
                    deleteList.add(entity);
                }
            }

        }
        // The listener is called even when storage returns null or no rows, with an empty list, so
        // TaskManager still sets loaded and replays pending tasks.
        this.listener.onTasksChanged(tasks);
        if (deleteList.size() > 0)
            LogDispatcher.info(TaskCacheManager.tag, String.format("delete %d version change task entities", deleteList.size()));
        LogDispatcher.info(TaskCacheManager.tag, "load tasks : " + tasks.size());
        // Runs after the callback, so deleting rows does not hold up loading; deleteAll is called
        // even when deleteList is empty.
        this.cacheManager.cache.deleteAll(deleteList);
        return null;
    }
}
