package com.tencent.wns.session;

import com.tencent.wns.data.protocol.Request;

/**
 * A chunk of a request's reply that came as TLV data, waiting to be handed to the request.
 */
public class PendingResponse {
    final Request request;
    final boolean isLast;
    final byte[] data;

    public PendingResponse(Request request, boolean isLast, byte[] data) {
        this.request = request;
        this.isLast = isLast;
        this.data = data;
    }
}
