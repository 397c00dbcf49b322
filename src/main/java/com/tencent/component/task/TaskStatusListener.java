/*
 * Passes task callbacks on to the TaskManager. A result removes the task, runs schedule to fill
 * the freed slot and reports the removal. An error runs schedule and reports removal but leaves
 * the task in the list. Progress is ignored.
 */
package com.tencent.component.task;

class TaskStatusListener implements TaskListener {
    final TaskManager manager;
    TaskStatusListener(TaskManager manager){
        this.manager = manager;
    }

    @Override
    public void onResult(Task task, Object result) {
        manager.removeTask(task);
        manager.schedule();
        manager.notifyTaskRemoved(task);
    }

    @Override
    public void onStateChanged(Task task, int state) {
        // every state except 4 is persisted
        if (state != 4)
            this.manager.storage.addTask(task);
    }

    @Override
    public void onProgress(Task task, float percent) {
    }

    @Override
    public void onError(Task task, int code, String msg) {
        manager.schedule();
        manager.notifyTaskRemoved(task);
    }
}
