/*
 * Listener that LinkedTask attaches to every child. It turns child progress into whole-chain
 * progress, stores each child result and advances the chain, and passes child errors up as the
 * chain's error.
 */
package com.tencent.component.task;

import java.util.ArrayList;

import unnamed.LogDispatcher;

class LinkedTaskObserver implements TaskListener {
    final LinkedTask owner;
    LinkedTaskObserver(LinkedTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(Task task, float progress) {
        ArrayList<Task> tasks = new ArrayList<Task>(owner.completedTasks);
        long basic = 0;
        for (Task t: tasks) {
            basic += t.getWeight();
        }

        // The cast truncates. Example: with three weight-1 children, one done and the current at
        // 0.5, basic is 1 + 0, so k is 1/3.
        basic += (long) (progress * task.getWeight());

        float k = (basic * 1.0f / (float) owner.getWeight());
        LogDispatcher.info("LinkedTask", String.format("publish progress [progress:%f,currentSize:%d,totalSize:%d]", k, basic, owner.getWeight()));
        owner.notifyProgress(k);
    }

    @Override
    public void onResult(Task task, Object result) {
        owner.result = result;
        owner.onChildFinished(task, result);
    }

    @Override
    public void onError(Task task, int code, String error) {
        owner.notifyError(code, error);
    }

    @Override
    public void onStateChanged(Task task, int state) {
    }
}
