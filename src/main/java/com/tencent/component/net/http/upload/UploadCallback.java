/*
 * Turns the HTTP client's task events into calls on the per-upload UploadListener that upload()
 * stored under the task attribute "__upload_request_listener__". Error codes come from the
 * manager's resolveErrorCode. The manager's defaultError stands in when no error is available, and
 * its timeoutError is used on retries. Start and cancel events are ignored, and nothing is
 * delivered when a task carries no listener.
 */
package com.tencent.component.net.http.upload;

import unnamed.HttpRequest2;
import unnamed.HttpTask;
import unnamed.RequestListener;

class UploadCallback implements RequestListener {
    final UploadRequestManager manager;
    UploadCallback(UploadRequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart(HttpTask task) {
    }

    @Override
    public void onCancel(HttpTask task) {
    }

    @Override
    public void onError(HttpTask task, HttpRequest2 request) {
        HttpRequest2.TaskError error;
        int errno;
        String errmsg;

        if (request != null) {
            error = request.getState().getError();
            if(error == null)
                error = manager.defaultError;
            errno = manager.resolveErrorCode(task, error);
            errmsg = error.getMessage();
        } else {
            error = manager.defaultError;
            errno = manager.resolveErrorCode(task, error);
            errmsg = error.getMessage();
        }

        UploadRequestManager.UploadListener cb = (UploadRequestManager.UploadListener)
                task.getAttribute(("__upload_request_listener__"));
        if(cb != null)
            cb.onFailure(task, errno, errmsg);
    }

    @Override
    public void onSuccess(HttpTask task, HttpRequest2 request) {
        UploadRequestManager.UploadListener cb = (UploadRequestManager.UploadListener)
                task.getAttribute(("__upload_request_listener__"));
        if(cb != null)
            cb.onSuccess(task, request);
    }

    /**
     * Each retry reaches the listener as onFailure built from timeoutError, so a listener may see
     * several failures for one task.
     */
    @Override
    public void onRetry(HttpTask task) {
        HttpRequest2.TaskError error = manager.timeoutError;
        int errno = manager.resolveErrorCode(task, error);

        UploadRequestManager.UploadListener cb = (UploadRequestManager.UploadListener)
                task.getAttribute(("__upload_request_listener__"));
        if(cb != null)
            cb.onFailure(task, errno, error.getMessage());
    }

    @Override
    public void onComplete(HttpTask task) {
        HttpRequest2.TaskError error = manager.defaultError;
        int errno = manager.resolveErrorCode(task, error);

        UploadRequestManager.UploadListener cb = (UploadRequestManager.UploadListener)
                task.getAttribute(("__upload_request_listener__"));
        if(cb != null)
            cb.onFailure(task, errno, error.getMessage());
    }
}
