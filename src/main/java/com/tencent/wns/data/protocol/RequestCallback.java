package com.tencent.wns.data.protocol;

/**
 * What a RequestManager asks of the session that owns it.
 */
public interface RequestCallback {

    boolean isSendDone(int seq);

    boolean handleRequest(Request request);

    int getSessionNo();

    void onTimeout(int reason);
}
