/*
 * Callbacks from the session layer to the service: session errors, request results with data and
 * flags, and server notices.
 */
package com.tencent.wns.session;

import com.tencent.wns.data.protocol.HeartBeatRequest;

/**
 * What the sessions tell the service.
 */
public interface SessionListener {

    void onSessionError(int errorCode);

    void onRequestResult(long uin, int errorCode, byte[] data, byte flags, HeartBeatRequest request);

    void onNotify(int code, String message, Object extra);
}
