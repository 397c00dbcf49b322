package com.tencent.wns.session;

/**
 * Runs the messages posted to a connection, on the connection's thread.
 */
public interface SessionListener2 {

    void OnMsgProc(int uMsg, Object obj, int uData);
}
