/*
 * Passes the server's answer to a bind or unbind request to the remote caller: the reply's code on
 * success, and the error code and message on failure.
 */
package com.tencent.wns.service.biz;

import com.tencent.wns.data.protocol.ResponseCallback;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.data.WnsResult;
import com.tencent.wns.service.WnsService2;

class BindResponseCallback implements ResponseCallback {

    final AbstractBizServant servant;
    final RemoteCallback callback;

    BindResponseCallback(AbstractBizServant servant, RemoteCallback callback) {
        this.servant = servant;
        this.callback = callback;
    }

    @Override
    public void onSuccess(long uin, int i, Object downstream, boolean isBG) {
        // The flag is cleared in finally, so a throwing notify cannot leave later binds rejected
        // with 605.
        try {
            WnsService2.notifyResult(new WnsResult(), i, 0, "", callback);
        } finally {
            servant.bindInProgress = false;
        }
    }

    @Override
    public void onError(long uin, int errCode, String errInfo) {
        try {
            WnsService2.notifyResult(new WnsResult(), errCode, 0, errInfo, callback);
        } finally {
            servant.bindInProgress = false;
        }
    }

    @Override
    public void onDataReceived(long uin, boolean isBG, byte[] data) {

    }
}
