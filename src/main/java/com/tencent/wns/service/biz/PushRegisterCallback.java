/*
 * Handles the reply to a push register or unregister request sent by sendRequest. On success it
 * may store a new push uid, marks registration done, sets the servant online to match isBind,
 * persists state and reports the code. On error it only reports. Both paths first clear
 * pushRegistering so the next request is accepted.
 */
package com.tencent.wns.service.biz;

import QMF_PROTOCAL.QmfDownstream;

import QMF_SERVICE.WnsCmdPushRegisterRsp;

import android.text.TextUtils;

import com.tencent.wns.data.protocol.ResponseCallback;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.data.WnsPushResult;
import com.tencent.wns.service.WnsService2;

import unnamed.LogDispatcher;
import unnamed.PbUtil;

class PushRegisterCallback implements ResponseCallback {

    final AbstractBizServant servant;
    final boolean isBind;
    final RemoteCallback callback;


    PushRegisterCallback(AbstractBizServant servant, boolean isBind, RemoteCallback callback) {
        this.servant = servant;
        this.isBind = isBind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(long uin, int returnCode, Object downStream, boolean flag) {
        servant.pushRegistering = false;

        // A null reply returns here with no state change and no result sent.
        if (null == downStream) {
            return;
        }

        QmfDownstream downstream = (QmfDownstream) downStream;

        // pushUid changes only for a bind whose reply has a non-empty body, BizCode 0 and a
        // decoded non-empty sUID; otherwise the old value stays.
        if (isBind && downstream.BusiBuff != null && downstream.BusiBuff.length != 0 && downstream.BizCode == 0) {

            WnsCmdPushRegisterRsp push = PbUtil.decode(WnsCmdPushRegisterRsp.class, downstream.BusiBuff);

            if (push != null && !TextUtils.isEmpty(push.sUID)) {
                BizSettings.pushUid = push.sUID;
            } else {
                LogDispatcher.error(servant.logTag, "decode push register rsp error.");
            }


        }

        servant.pushRegState = AbstractBizServant.PushRegState.Success;
        servant.setOnline(isBind, 0);
        servant.service.saveState();

        WnsService2.notifyResult(new WnsPushResult(), returnCode, 0, "", callback);

    }

    @Override
    public void onError(long uin, int errCode, String errMsg) {
        servant.pushRegistering = false;
        WnsService2.notifyResult(new WnsPushResult(), errCode, 0, errMsg, callback);
    }

    @Override
    public void onDataReceived(long uin, boolean isBG, byte[] data) {
    }
}
