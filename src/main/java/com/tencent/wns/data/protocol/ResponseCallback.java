package com.tencent.wns.data.protocol;

/**
 * Result of a protocol request: a reply (code 0, or 548 for a heartbeat's config), data that
 * arrives in chunks, or a failure with its error code.
 */
public interface ResponseCallback {

    void onSuccess(long uin, int returnCode, Object downStream, boolean flag);

    void onDataReceived(long uin, boolean flag, byte[] data);

    void onError(long uin, int errCode, String errMsg);
}
