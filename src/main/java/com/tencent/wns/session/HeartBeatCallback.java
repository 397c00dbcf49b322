/*
 * Handles the reply to a heartbeat request for a SessionManager. Every success or error first
 * passes the flow and the request's unique id to notifyResult. It then either applies a
 * configuration payload or forwards the result to the session listener, along with the flags byte
 * given at construction.
 */
package com.tencent.wns.session;

import QMF_PROTOCAL.mobile_get_config_rsp;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.protocol.HeartBeatRequest;
import com.tencent.wns.data.protocol.ResponseCallback;

class HeartBeatCallback implements ResponseCallback {

    final SessionManager session;
    final HeartBeatRequest request;
    final byte flags;

    HeartBeatCallback(SessionManager manager, HeartBeatRequest req, byte f) {
        session = manager;
        request = req;
        flags = f;
    }

    @Override
    public void onSuccess(long retCode, int flow, Object requestRef, boolean completed) {
        session.notifyResult(flow, request.getUniqueId());

        // When the flow is 548, requestRef holds a mobile_get_config_rsp whose cookies, scene flag
        // and config go to the ConfigManager singleton; the listener is not called, and a null
        // requestRef does nothing.
        if (flow == 548) {
            if (requestRef != null) {
                mobile_get_config_rsp rsp = (mobile_get_config_rsp)requestRef;
                ConfigManager.getInstance().updateConfig(rsp.cookies, rsp.scene_flag, rsp.config);
            }
        } else if (flow == 0 && session.sessionListener != null) {
            // On success only flow 0 reaches the listener, reported with flow 0 and no data; any
            // other flow stops after notifyResult.
            session.sessionListener.onRequestResult(retCode, 0, null, flags, request);
        }
    }

    @Override
    public void onDataReceived(long retcode, boolean completed, byte[] data) {}

    @Override
    public void onError(long retCode, int flow, String errMsg) {
        session.notifyResult(flow, request.getUniqueId());

        if (session.sessionListener != null) {
            // The error message travels as its bytes in the platform default charset, and a null
            // message gives null data.
            byte[] data = (errMsg != null ? errMsg.getBytes() : null);
            session.sessionListener.onRequestResult(retCode, flow, data, flags, request);
        }
    }

}
