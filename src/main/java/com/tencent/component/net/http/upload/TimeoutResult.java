/*
 * Error object whose message is always "timeout", whatever code or data it was built with; it also
 * keeps the manager that created it.
 */
package com.tencent.component.net.http.upload;

import unnamed.HttpRequest2;

class TimeoutResult extends HttpRequest2.TaskError {
    final UploadRequestManager manager;
    TimeoutResult(UploadRequestManager manager, int code, Object data) {
        super(code, data);
        this.manager = manager;
    }

    @Override
    public String getMessage() {
        return "timeout";
    }
}
