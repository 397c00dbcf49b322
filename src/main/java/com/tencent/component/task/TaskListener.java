/*
 * Callbacks a task sends to its observers: progress, error code with message, result, and each new
 * numeric state.
 */
package com.tencent.component.task;

public interface TaskListener<RESULT> {
    public void onProgress (Task task, float progress);

    public void onError (Task task, int errno, String error);

    public void onResult (Task task, RESULT result);

    public void onStateChanged(Task task, int state);
}
