/*
 * Relays the inner task's progress, result and error to the owning ProxyTask. It detaches itself
 * after a result or error, so one inner task ends the proxy once.
 */
package com.tencent.component.task;

class ProxyTaskObserver implements TaskListener {
    final ProxyTask owner;
    ProxyTaskObserver(ProxyTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(Task task, float progress) {
        owner.notifyProgress(progress);
    }

    @Override
    public void onResult(Task task, Object result) {
        owner.notifyResult(result);
        task.removeListener(this);
    }

    @Override
    public void onError(Task task, int code, String error) {
        owner.notifyError(code, error);
        task.removeListener(this);
    }

    @Override
    public void onStateChanged(Task task, int state) {
    }
}
