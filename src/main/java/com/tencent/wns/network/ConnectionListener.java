package com.tencent.wns.network;

/**
 * What a connection tells its session, always on the connection's own thread.
 */
public interface ConnectionListener {

    boolean OnThreadPrepare();

    boolean OnConnect(boolean connResult, int errorCode);

    boolean OnDisconnected();

    boolean OnSocketError(int errorCode);

    boolean OnDataTimeout(int seq, int errorCode);

    boolean OnRecvData(byte[] data);

    boolean OnSeqOnHead(int seq);

    boolean OnReqeustDone(int seq);
}
