/*
 * Loads game file lists through the request framework and tracks paging. loadUserGameFiles fetches
 * one user's followed games, while loadFirstPage and loadNextPage page through a config list, 20
 * entries at a time. A successful response for either command id stores its next_index in the
 * shared nextIndex and passes the raw response data on through dispatchResult. Failures for those
 * ids become dispatchError calls.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetConfigGameFileListRsp;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListRsp;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.GameFileConfigListRequest;
import unnamed.GameFileListRequest;

public class GameFileListLoader extends RequestManager {
    private static final String TAG = GameFileListLoader.class.getSimpleName();

    /**
     * -1 means no further page, so hasMore is false before any response and whenever the server
     * returns -1. Both commands write this field, so a user list response also moves where
     * loadNextPage starts.
     */
    private int nextIndex = -1;

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        super.onRequestSuccess(requestType, cmdId, request, response);
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);

        switch (cmdId) {
            case 5354:

                // A success with null data dispatches nothing and keeps the old nextIndex, so the
                // callback gets neither a result nor an error.
                if (response.getData() != null) {
                    List<MyGameFileInfo> temp = new ArrayList<>();

                    TGetGameFileListRsp respond = (TGetGameFileListRsp)response.getData();
                    nextIndex = respond.next_index;

                    if(respond.follow_game_list != null && !respond.follow_game_list.isEmpty()) {
                        for (TMyGameInfo info : respond.follow_game_list) {
                            temp.add(new MyGameFileInfo(info, respond.user_info));
                        }
                    }

                    dispatchResult(cmdId, request, response.getData());
                }

                break;

                case 5359:
                    if(response.getData() != null) {

                        TGetConfigGameFileListRsp respond = (TGetConfigGameFileListRsp)response.getData();
                        nextIndex = respond.next_index;

                        dispatchResult(cmdId, request, response.getData());
                    }
                    break;

        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        super.onRequestFailure(requestType, cmdId, request, response);

        // Without a response an error with code -1 and no message is dispatched.
        if (response != null) {
            ConditionalLog.debug(TAG, "onRequestFailed:" + response.getMessage() + ", cmdId:" + cmdId + ",resultCode:" + response.getCode());
        }

        // Only these two command ids dispatch an error; any other failure is at most logged above.
        switch (cmdId) {
            case 5354:
            case 5359:
                if (response != null) {
                    dispatchError(cmdId, request, response.getCode(), response.getMessage(), new Object[0]);
                } else {
                    dispatchError(cmdId, request, -1, null, new Object[0]);
                }
                break;
        }
    }

    public boolean hasMore() {
        return nextIndex != -1;
    }

    public void loadUserGameFiles(long userId, RequestCallback rspCallback) {
        // Always starts at index 0 with a page of 20 and goes through refreshRequest.
        Request request = new GameFileListRequest(userId, 0, 20);
        refreshRequest(request, rspCallback);
    }

    public void loadFirstPage(RequestCallback rspCallback) {
        Request request = new GameFileConfigListRequest(0, 20);
        refreshRequest(request, rspCallback);
    }

    public void loadNextPage(RequestCallback rspCallback) {
        // Continues from the stored nextIndex through loadMoreRequest. Call it only after a
        // response with hasMore true; otherwise index -1 is sent.
        Request request = new GameFileConfigListRequest(nextIndex, 20);
        loadMoreRequest(request, rspCallback);
    }
}
