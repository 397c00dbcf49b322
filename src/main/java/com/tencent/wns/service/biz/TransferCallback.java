/*
 * Converts each outcome of a transfer into a WnsPacket bundle for the task's remote callback: a
 * success reply, data delivered separately, or an error. Success copies the server's WnsCode,
 * body, BizCode and message. Delivered data is reported as code 0 with the data flag set. Errors
 * carry the code and message with no body. A RemoteException from the remote side is logged, not
 * thrown.
 */
package com.tencent.wns.service.biz;

import QMF_PROTOCAL.QmfDownstream;

import android.os.RemoteException;

import com.tencent.wns.data.protocol.ResponseCallback;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.data.WnsPacket;

import unnamed.LogDispatcher;

class TransferCallback implements ResponseCallback {

    final TransferTask transferTask;

    TransferCallback(TransferTask transferTask) {
        this.transferTask = transferTask;
    }

    @Override
    public void onSuccess(long uin, int returnCode, Object downStream, boolean flag) {

        RemoteCallback returns = transferTask.callback;
        try {
            // With no callback, nothing is built or logged.
            if (returns != null) {
                QmfDownstream downstream = (QmfDownstream) downStream;

                // A success with no reply object is reported through onError as code 539, so the
                // caller still gets a result.
                if (null == downstream) {
                    onError(uin, 539, "Success But No Data !?");
                } else {
                    WnsPacket send = new WnsPacket();
                    send.setResultCode(downstream.WnsCode);

                    send.setBusiBuff(downstream.BusiBuff);
                    send.setBizCode(downstream.BizCode);
                    send.setErrorMessage(downstream.BizErrorMsg);

                    // The single flag sets both the background flag and the data flag on the
                    // packet.
                    send.setBackground(flag);
                    send.setDataFlag(flag);
                    LogDispatcher.info(transferTask.servant.logTag, "END Transfer(S) => " + send + "wid:" + downstream.Uin + "seq:" + downstream.Seq + "uid:" + downstream.Uid);

                    transferTask.callback.onResult(send.toBundle());
                }
            }
        } catch (RemoteException e) {
            LogDispatcher.warnWithThrowable(transferTask.servant.logTag, "透传回调远端异常", e);
        }
    }

    @Override
    public void onDataReceived(long uin, boolean isBG, byte[] decyptedBiz) {

        if (transferTask.callback != null) {
            try {
                WnsPacket send = new WnsPacket();
                send.setResultCode(0);
                send.setBusiBuff(decyptedBiz);
                send.setBizCode(0);
                send.setErrorMessage((String) null);
                send.setBackground(isBG);
                // Code 0 and a true data flag mark this packet as data rather than a reply result;
                // only the background flag comes from the caller.
                send.setDataFlag(true);
                LogDispatcher.info(transferTask.servant.logTag, "END Transfer(V) => " + send);
                transferTask.callback.onResult(send.toBundle());
            } catch (RemoteException e) {
                LogDispatcher.warnWithThrowable(transferTask.servant.logTag, "透传回调远端异常", e);
            }
        }

    }

    @Override
    public void onError(long uin, int errCode, String errInfo) {

        if (transferTask.callback != null) {
            try {
                WnsPacket send = new WnsPacket();
                send.setResultCode(errCode);
                send.setBusiBuff((byte[]) null);
                send.setBizCode(0);
                send.setErrorMessage(errInfo);
                // Both flags false and a null body set a failure packet apart from the other two
                // kinds.
                send.setBackground(false);
                send.setDataFlag(false);
                LogDispatcher.warn(transferTask.servant.logTag, "END Transfer(F) => " + send);
                transferTask.callback.onResult(send.toBundle());
            } catch (RemoteException e) {
                LogDispatcher.warnWithThrowable(transferTask.servant.logTag, "透传回调远端异常", e);
            }
        }
    }
}
