/*
 * Turns one WNS transfer result into a call on the pending Request. After logging every code, it
 * calls onReply with the business buffer on full success, or onFail with a code and formatted
 * message otherwise.
 */
package com.tencent.gamebible.core.network.agent.wns;

import com.tencent.component.utils.thread.ThreadPool;

import unnamed.ErrorMessages2;
import unnamed.LegacyLog;

class TransferFinishTask implements ThreadPool.Job {

    final TransferCallback owner;
    final com.tencent.wns.ipc.model.WnsPacket result;

    TransferFinishTask(TransferCallback owner, com.tencent.wns.ipc.model.WnsPacket result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public Void run(ThreadPool.JobContext jc) {

        int mainErrCode = result.getResultCode();
        int subErrCode = result.getSubCode();
        int bizErrCode = result.getBizCode();
        int cmd = owner.request.getCmd();
        String errMsg = result.getErrorMessage();

        LegacyLog.info("WnsTransferAgent", String.format(
                "onTransferFinished --> [cmd:%d,mainErrCode:%d,subErrCode:%d,bizErrCode:%d,errMsg:%s]",
                cmd, mainErrCode, subErrCode, bizErrCode, errMsg));

        // The main code is checked first; the business code only counts once the transfer itself
        // succeeded.
        if (mainErrCode == 0) {
            if (bizErrCode != 0) {
                owner.request.onFail(bizErrCode, ErrorMessages2.formatErrorMessage(errMsg, cmd, bizErrCode));
            } else {
                byte[] reply = result.getBusiBuff();
                if (reply != null) {
                    owner.request.onReply(reply.length, reply);
                } else {
                    // Zero codes without a buffer still end as a failure, with the fixed code
                    // -1001.
                    owner.request.onFail(-1001, ErrorMessages2.getErrorMessageWithCode(cmd, -1001));
                }
            }
        } else {
            // Mapped by translateErrorCode: 3 becomes -2, 14 becomes -1, and any other code, say
            // 5, becomes -10000 - 5 = -10005.
            int errorCode = WnsRequestAgent.translateErrorCode(mainErrCode);
            // error code -1 takes the local error message instead of the wns one
            if (errorCode == -1) {
                errMsg = ErrorMessages2.getErrorMessage(errorCode);
            }
            owner.request.onFail(errorCode, ErrorMessages2.formatErrorMessage(errMsg, cmd, errorCode));
        }
        return null;
    }
}
