package com.tencent.component.task;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;

/**
 * Pool job that delivers one state change: first to the task's single listener field, then to each
 * listener in the list copied when the change happened. The field is read when the job runs, not
 * when it was queued.
 */
class ListenerNotifier implements ThreadPool.Job<Object> {
    final Task task;
    final int state;
    final ArrayList listeners;

    ListenerNotifier(Task task, int state, ArrayList listeners) {
        this.task = task;
        this.state = state;
        this.listeners = listeners;
    }

    @Override
    public Object run(ThreadPool.JobContext threadContext) {
        final TaskListener listener = this.task.listener;
        if(listener != null)
            listener.onStateChanged(this.task, this.state);

        for(TaskListener l: (ArrayList<TaskListener>) this.listeners) {
            l.onStateChanged(this.task, this.state);
        }

        return null;
    }
}
