package com.tencent.component.task;

import java.util.Collection;

import unnamed.TaskScheduler;

/**
 * TaskScheduler that drops every task it is given and, on setListener, immediately reports a
 * change with null to a non-null listener.
 */
class NoopTaskObserver implements TaskScheduler {
    @Override
    public void addTask(Task task) {
    }

    @Override
    public void addTasks(Collection<Task> tasks) {
    }

    @Override
    public void setListener(TaskScheduler.TaskListener listener) {
        if(listener != null)
            listener.onTasksChanged(null);
    }
}
