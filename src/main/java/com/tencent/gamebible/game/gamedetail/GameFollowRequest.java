/*
 * Sends follow, unfollow and other game requests, and turns each success into a dispatchResult
 * call keyed by request id. Results for ids 951, 952, 252 and 215 carry null data and put their
 * payload in the status arguments instead. Each unfollow or follow is also posted as a
 * follow_game_event on EventCenter, with 2 for an unfollow and 1 for each followed game. Failures
 * forward the server code and message, or 0 and null without a response.
 */
package com.tencent.gamebible.game.gamedetail;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.channel.mine.data.FollowedGameData;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetGameClassifyInfoRsp;
import com.tencent.gamebible.jce.GameProto.MainMyGameInfo;
import com.tencent.gamebible.jce.GameProto.TGetFollowGameListRsp;
import com.tencent.gamebible.jce.GameProto.TMainMyGameRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelFollowGameRequest;
import unnamed.FollowGameBatchRequest;
import unnamed.GameClassifyRequest;
import unnamed.GetFollowGameListRequest;

public class GameFollowRequest extends RequestManager {

    @Override
    protected void onRequestSuccess(RequestType type, int requestId, Request request, ProtocolResponse response) {
        List<FollowedGameData> datas = null;
        switch (requestId) {
            case 951:
                // The id comes from the request itself and is 0 when there was no response, in
                // which case the event is also posted with id 0.
                long id = response != null ? ((CancelFollowGameRequest) request).gameId : 0;
                dispatchResult(requestId, request, null, id);
                EventCenter.getInstance().post("follow_game_event", 2, id);
                break;
            case 952:
                FollowGameBatchRequest followGameBatchRequest = request != null ? (FollowGameBatchRequest) request : null;
                // Both single-game and batch follows arrive here, since followGame also builds a
                // FollowGameBatchRequest.
                dispatchResult(requestId, request, null, followGameBatchRequest == null ? null : followGameBatchRequest.gameIds);
                if (followGameBatchRequest != null && followGameBatchRequest.gameIds != null) {
                    // One event is posted per followed id, so listeners see a batch as separate
                    // follows.
                    for (long l : followGameBatchRequest.gameIds) {
                        EventCenter.getInstance().post("follow_game_event", 1, l);
                    }
                }
                break;
            case 1233:
                TMainMyGameRsp rsp = (TMainMyGameRsp) response.getData();
                // An empty list dispatches null rather than an empty list.
                if (rsp != null && rsp.list.size() > 0) {
                    datas = new ArrayList<FollowedGameData>();
                    for (MainMyGameInfo info : rsp.list) {
                        datas.add(new FollowedGameData(info));
                    }
                }
                dispatchResult(requestId, request, datas);
                break;
            case 252:
                // As for 215 below, the reply is passed as a status argument with null data, and
                // that argument is null when there was no response.
                dispatchResult(requestId, request, null,
                        response != null ? (TGetGameClassifyInfoRsp)response.getData() : null);
                break;
            case 215:
                dispatchResult(requestId, request, null,
                        response != null ? (TGetFollowGameListRsp)response.getData() : null);
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int requestId, Request request, ProtocolResponse response) {
        if (response == null) {
            dispatchError(requestId, request, 0, null);
        } else {
            dispatchError(requestId, request, response.getCode(), response.getMessage());
        }
    }

    public void followGame(long gameId, ActivityRequestCallback callback) {
        refreshRequest(new FollowGameBatchRequest(gameId), callback);
    }

    public void unfollowGame(long gameId, ActivityRequestCallback callback) {
        refreshRequest(new CancelFollowGameRequest(gameId), callback);
    }

    public void followGames(ArrayList<Long> gameIds, ActivityRequestCallback callback) {
        refreshRequest(new FollowGameBatchRequest(gameIds), callback);
    }

    public void requestGameByName(String gameName, ActivityRequestCallback callback) {
        refreshRequest(new GetFollowGameListRequest(gameName), callback);
    }

    /**
     * Unlike the other methods in this class, this one takes the game id as an int.
     */
    public void requestClassifyInfo(int gameId, ActivityRequestCallback callback) {
        refreshRequest(new GameClassifyRequest(gameId), callback);
    }

}
