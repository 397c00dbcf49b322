/*
 * Handles the reply to the GetWid request that login() sends. On success it adopts the returned
 * uin as biz id and stores the B2 ticket before waking login(), so the recheck there sees it, then
 * saves state. Error 2103 stamps lastLoginFailTime, which makes the next attempt wait out a
 * minute. Both paths call onB2LoginEnd.
 */
package com.tencent.wns.service.biz;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.protocol.ResponseCallback;

import unnamed.LoginStateChecker;
import unnamed.LogDispatcher;

class B2LoginCallback implements ResponseCallback {

    final AbstractBizServant servant;

    B2LoginCallback(AbstractBizServant servant) {
        this.servant = servant;
    }

    @Override
    public void onSuccess(long uin, int returnCode, Object downStream, boolean flag) {

        servant.setBizId(uin);

        B2Ticket b2Ticket = (B2Ticket) downStream;

        LoginStateChecker.setB2Ticket(uin, b2Ticket, true);

        servant.onB2LoginEnd(returnCode);

        servant.service.saveState();
    }

    @Override
    public void onDataReceived(long uin, boolean flag, byte[] data) {

    }

    @Override
    public void onError(long uin, int errCode, String errMsg) {
        if (2103 == errCode) {
            servant.lastLoginFailTime = System.currentTimeMillis();

            LogDispatcher.error(servant.logTag, "set " + servant.lastLoginFailTime);
        }

        servant.onB2LoginEnd(errCode);
    }
}
