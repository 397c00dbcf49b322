/*
 * Task that wraps one inner task read from a Parcel and mirrors it. Each lifecycle call is
 * forwarded, and ProxyTaskObserver relays the inner task's progress, result and error as this
 * task's own. The observer is attached again in each phase; addListener skips duplicates, so it is
 * held only once.
 */
package com.tencent.component.task;

import android.os.Parcel;

public class ProxyTask<RESULT> extends Task<RESULT> {
    private Task task;
    private TaskListener<RESULT> taskListener;

    public ProxyTask() {
        taskListener = new ProxyTaskObserver(this);
    }

    @Override
    public void readPayload(Parcel source) {
        task = TaskSerializer.readTask(source);
    }

    @Override
    public void writePayload(Parcel dest) {
        TaskSerializer.writeTask(task, dest);
    }

    @Override
    protected void onPrepare () {
        if(task != null) {
            task.addListener(this.taskListener);
            task.prepare();
        }
    }

    @Override
    protected void onExecute() {
        if(task != null) {
            task.addListener(this.taskListener);
            task.onExecute();
        }
    }

    @Override
    protected void onRun() {
        if(task != null) {
            task.addListener(this.taskListener);
            task.run();
        }
    }

    @Override
    protected void onPause() {
        if(task != null)
            task.pause();
    }

    @Override
    protected void onCancel() {
        // The observer is removed before cancelling, so the inner task's later progress, result or
        // error no longer reach this proxy.
        if(task != null) {
            task.removeListener(this.taskListener);
            task.cancel();
        }
    }
}
