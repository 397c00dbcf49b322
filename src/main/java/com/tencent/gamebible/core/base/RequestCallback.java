/*
 * Receives the outcome of a request, either its data or an error code and message, each tagged
 * with a sequence number and action type.
 */
package com.tencent.gamebible.core.base;

/**
 * request callback.
 */
public interface RequestCallback<RESULT> {

    void onResult(int seqNo, RequestType type, RESULT result, Object... extra);

    void onError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra);
}
