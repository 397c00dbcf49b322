/*
 * Receives the task list loaded from storage and makes a sorted copy of it the manager's list.
 * Each loaded task gets the manager's listener and is paused unless it is stopped. It then marks
 * the manager loaded and submits again every task that submit parked before loading finished.
 * Setting loaded and copying pendingTasks share one lock with submit, so a task is either in the
 * copy or passes straight through.
 */
package com.tencent.component.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LogDispatcher;
import unnamed.TaskScheduler;

class DataLoadListener implements TaskScheduler.TaskListener {
    final TaskManager manager;

    DataLoadListener(TaskManager manager){
        this.manager = manager;
    }

    @Override
    public void onTasksChanged(List<Task> tasks) {
        if (tasks != null) {
            // A null list leaves the current list unchanged, but loaded is still set and pending
            // tasks are still replayed below.
            manager.tasks = new ArrayList<Task>(tasks);
            Collections.sort(manager.tasks, manager.comparator);
            for (Task task : tasks) {
                task.setListener(manager.taskListener);
                if (!task.isStopped())
                    task.pause();
                LogDispatcher.info("TaskManager", "task [taskId:" + task.getTaskId() + " | taskState:" + task.getState() + "]");
            }
        }
        List<Task> pendingTaskClone;
        synchronized (manager.pendingTasks) {
            manager.loaded = true;
            pendingTaskClone = new ArrayList<Task>(manager.pendingTasks);
        }
        LogDispatcher.info("TaskManager",
                "datas loaded , try to submit pending task. task size:" + manager.tasks.size() + " | pending size:" + manager.pendingTasks.size());
        for (Task task : pendingTaskClone)
            manager.submit(task);
    }
}
