/*
 * Runs one transfer on the servant's worker thread. It logs in unless the servant is login-exempt.
 * It then either hands the request to SessionManager with a TransferCallback or, when not logged
 * in, answers the caller at once with code 520. A released servant returns without answering.
 */
package com.tencent.wns.service.biz;

import android.os.RemoteException;

import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.data.TransferArgs;
import com.tencent.wns.ipc.data.WnsPacket;
import com.tencent.wns.session.SessionManager;

import unnamed.LoginStateChecker;
import unnamed.LogDispatcher;

class TransferTask implements Runnable {

    final AbstractBizServant servant;
    final RemoteCallback callback;
    final TransferArgs request;

    TransferTask(final AbstractBizServant servant, final RemoteCallback callback, final TransferArgs request) {
        this.servant = servant;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {

        if (servant.released)
            return;

        // login() can block this worker for up to 90 s plus any throttle sleep.
        if (!servant.isLoginExempt()) {
            servant.login();
        }

        // Checked even for login-exempt servants, so exemption skips the login wait but not the
        // logged-in requirement.
        if (!LoginStateChecker.isLoggedIn(String.valueOf(servant.getBizId()), servant.getBizId())) {
            if (callback != null) {
                try {
                    WnsPacket send = new WnsPacket();
                    send.setResultCode(520);
                    send.setErrorMessage("尚未建立安全通道");
                    LogDispatcher.info(servant.logTag, "END Transfer(V) => " + send);
                    callback.onResult(send.toBundle());
                } catch (RemoteException e) {
                    LogDispatcher.warnWithThrowable(servant.logTag, "透传回调远端异常", e);
                }
            }
        } else {
            // Every request field is passed through; the callback gets this task so it can reach
            // both the servant and the caller.
            SessionManager.getInstance().transfer(
                    servant.getBizId(),
                    request.getUid(),
                    request.getCommand(),
                    request.getBusiData(),
                    request.isNeedCompress(),
                    1,
                    request.getTimeout(),
                    request.getRetryFlag(),
                    request.getRetryCount(),
                    new TransferCallback(this),
                    request.getPriority()
            );
        }
    }

}
