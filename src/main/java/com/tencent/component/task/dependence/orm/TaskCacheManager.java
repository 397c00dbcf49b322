/*
 * Database-backed TaskScheduler that stores each task as a TaskEntity row, with the task id and
 * its TaskSerializer bytes. Saves and the first load are submitted as jobs to the shared
 * ThreadPool instance, so these calls return before the database work is done. setListener starts
 * the load, and the listener hears back only from that job.
 */
package com.tencent.component.task.dependence.orm;

import android.content.Context;

import com.tencent.component.task.Task;
import com.tencent.component.task.TaskSerializer;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.Collection;

import unnamed.EntityManager;
import unnamed.DatabaseUpdates;
import unnamed.TaskScheduler;

public class TaskCacheManager implements TaskScheduler {
    static String tag = "TaskCacheManager";

    DatabaseUpdates<TaskEntity> cache;

    public TaskCacheManager(Context appContext, String name) {
        // The database name is task_db_ plus name, so each name gets its own store.
        this.cache = EntityManager.create(appContext, 1, "task_db_" + name, null, null).query(TaskEntity.class, null, null);
        tag += "." + name;
    }

    @Override
    public void addTasks(Collection<Task> tasks) {
        // A null collection is ignored; an empty one still submits a save job.
        if (tasks != null) {
            ThreadPool.getInstance().submit(new SaveTasksRunnable(this, tasks));
        }
    }

    final TaskEntity toEntity(Task task) {
        TaskEntity entity = new TaskEntity();
        entity.taskId = task.getTaskId();
        entity.taskDatas = TaskSerializer.serialize(task);
        return entity;
    }

    Task toTask(TaskEntity entity) {
        Task task = TaskSerializer.deserialize(entity.taskDatas);
        return task;
    }

    @Override
    public void addTask(Task task) {
        ThreadPool.getInstance().submit(new SaveTaskRunnable(this, task));
    }

    @Override
    public void setListener(TaskScheduler.TaskListener listener) {
        if (listener != null) {
            // A null listener starts no load.
            ThreadPool.getInstance().submit(new LoadTasksRunnable(this, listener));
        }
    }
}
