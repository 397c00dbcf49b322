package com.tencent.component.net.http.upload;

import unnamed.HttpRequest;

class TimeoutResult extends HttpRequest.TaskError {
    final UploadRequestManager manager;
    TimeoutResult(UploadRequestManager manager, int code, Object data) {
        super(code, data);
        this.manager = manager;
    }

    /**
     * The message is always "timeout", whatever data was passed in.
     */
    @Override
    public String getMessage() {
        return "timeout";
    }
}
