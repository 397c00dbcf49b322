/*
 * Fetches the user's followed games and the details of single games, and caches GameInfo rows in
 * one shared table. Each fetch method builds a request with a command id, and onRequestSuccess
 * branches on that same id to decode the matching response type, update the cache and notify the
 * caller. A successful response with any other id produces no notification. getCachedGameInfoList
 * and getCachedGameInfo read the cached rows without a network call.
 */
package com.tencent.gamebible.home.gamefeed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameProto.TGetGameBriefInfoReq;
import com.tencent.gamebible.jce.GameProto.TGetGameBriefInfoRsp;
import com.tencent.gamebible.jce.GameProto.TGetSortedFollowGameListReq;
import com.tencent.gamebible.jce.GameProto.TGetSortedFollowGameListRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.ErrorMessages2;
import unnamed.LogDispatcher;

/**
 * 游戏列表Manager
 */
public class FollowGameRepository extends RequestManager {
    static final String TAG = FollowGameRepository.class.getSimpleName();

    private final EntityDao<GameInfo> gameInfoCache = new EntityDao<GameInfo>(GameInfo.class, "GameInfo",
            true);

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId,
                                    Request originRequest, ProtocolResponse response) {
        LogDispatcher.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
        if (cmdId == 955) {
            TGetSortedFollowGameListRsp gameListRsp = (TGetSortedFollowGameListRsp) response.getData();

            if (gameListRsp != null) {
                // createList returns null for a null followGameList, and the guard below treats
                // that like an empty list.
                List<GameInfo> allGameList = GameInfo.createList(gameListRsp.followGameList);
                List<GameInfo> gameList = new ArrayList<>();
                // only the first 10 followed games are kept
                if (allGameList != null && !allGameList.isEmpty()) {
                    // Copies at most the first ten entries in server order: 14 followed games
                    // yield 10, and 3 yield 3.
                    for (int i = 0; i < allGameList.size() && i < 10; i++) {
                        gameList.add(allGameList.get(i));
                    }
                }
                gameInfoCache.insertAll(gameList);
                notifyResult(originRequest, gameList);
            } else {
                notifyError(originRequest, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
            }

        } else if (cmdId == 960) {
            TGetGameBriefInfoRsp gameRsp = (TGetGameBriefInfoRsp) response.getData();
            // Both the body and its gameInfoList must be present; otherwise the caller gets error
            // -1001.
            if (gameRsp != null && gameRsp.gameInfoList != null) {
                // The game id is read back from the extra stored by fetchGameInfo and used as the
                // key into the response's gameInfoList.
                long gameId = (long) originRequest.getExtra("gameId");
                GameInfo gameInfo = GameInfo.create(gameRsp.gameInfoList.get(gameId));
                gameInfoCache.update(gameInfo);
                notifyResult(originRequest, gameInfo);
            } else {
                notifyError(originRequest, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId,
                                    Request originRequest, ProtocolResponse response) {
        LogDispatcher.debug(TAG, "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId + ", resultCode:" + response.getCode() +
                ", resultMsg:" + response.getMessage());
        notifyError(originRequest, response.getCode(), response.getMessage());

    }

    /**
     * Requests the sorted followed-game list; the callback receives it trimmed to ten entries as a
     * List<GameInfo>.
     */
    public void fetchSortedFollowGames(ActivityRequestCallback<List<GameInfo>> callback) {
        TGetSortedFollowGameListReq req = new TGetSortedFollowGameListReq();
        req.flag = 1;
        Request request = BuiltRequest.Builder.create(955)
                .setBody(req)
                .setBodyClass(TGetSortedFollowGameListRsp.class)
                .build();
        refreshRequest(request, callback);

    }

    public List<GameInfo> getCachedGameInfoList() {
        List<GameInfo> list = gameInfoCache.loadAll();
        LogDispatcher.debug(TAG, "getCacheGameInfoList:" + list);
        return list;
    }

    /**
     * Reads only the local table; no request is sent.
     */
    public GameInfo getCachedGameInfo(long gameId) {

        return gameInfoCache.findById(gameId);
    }

    /**
     * Requests brief info for one game, so the id list that is sent holds only that game.
     */
    public void fetchGameInfo(long gameId, ActivityRequestCallback<GameInfo> callback) {
        TGetGameBriefInfoReq req = new TGetGameBriefInfoReq();
        req.gameIdList = new ArrayList<>();
        req.gameIdList.add(gameId);
        Request request = BuiltRequest.Builder.create(960)
                .setBody(req)
                .setBodyClass(TGetGameBriefInfoRsp.class)
                .build();
        // Stored so that onRequestSuccess can pick this game out of the response; without it,
        // unboxing the null extra there would throw.
        request.putExtra("gameId", gameId);
        refreshRequest(request, callback);
    }
}
