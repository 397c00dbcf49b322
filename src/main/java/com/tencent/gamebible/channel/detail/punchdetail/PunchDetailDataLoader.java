/*
 * Requests punch records and punch calendars in pages of 10 and routes each response to the
 * caller's callback. total_count decides the request kind: 0 sends a refresh, and any other value
 * sends a load-more. Responses are told apart by protocol id, using the two ids marked in the
 * switch cases.
 */
package com.tencent.gamebible.channel.detail.punchdetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPunchCalendarRsp;
import com.tencent.gamebible.jce.GameBible.TGetPunchRecordRsp;

import unnamed.PunchCalendarRequest;
import unnamed.PunchRecordRequest;

public class PunchDetailDataLoader extends RequestManager {

    public void loadPunchRecords(long pindaoId, int total_count, long uid, ActivityRequestCallback callback) {
        // The argument order is pindaoId, total_count, page size, uid; the calendar request below
        // takes uid before total_count and page size.
        PunchRecordRequest request = new PunchRecordRequest(pindaoId, total_count, 10, uid);
        // For example, total_count 0 sends a refresh request, while total_count 20 sends the same
        // request built with 20 as a load-more.
        if (total_count == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }

    public void loadPunchCalendars(long pindaoId, int total_count, long uid, ActivityRequestCallback callback) {
        PunchCalendarRequest request = new PunchCalendarRequest(pindaoId, uid, total_count, 10);
        if (total_count == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int protocolId, Request request, ProtocolResponse failureResponse) {
        // Failures for any other protocol id are dropped without notifying the callback.
        switch (protocolId) {
            case 5202: // punch records
                notifyError(request, failureResponse.getCode(), failureResponse.getMessage());
                break;
            case 5205: // punch calendar
                notifyError(request, failureResponse.getCode(), failureResponse.getMessage());
                break;
        }
    }

    @Override
    protected void onRequestSuccess(RequestType type, int protocolId, Request request, ProtocolResponse successResponse) {
        switch (protocolId) {
            case 5202: // punch records
                TGetPunchRecordRsp tGetPunchRecordRsp = (TGetPunchRecordRsp) successResponse.getData();
                // A success with null data sends nothing, so the callback receives neither a
                // result nor an error.
                if (tGetPunchRecordRsp != null) {
                    notifyResult(request, tGetPunchRecordRsp);
                }
                break;
            case 5205: // punch calendar
                TGetPunchCalendarRsp tGetPunchCalendarRsp = (TGetPunchCalendarRsp) successResponse.getData();
                if (tGetPunchCalendarRsp != null) {
                    notifyResult(request, tGetPunchCalendarRsp);
                }
                break;
        }
    }
}
