/*
 * Sends the game detail and channel-list requests and converts each reply into app data before
 * passing it to dispatchResult. Replies are told apart by request id. The detail reply becomes a
 * GameDetailData that is also stored in a local entity cache, and the three channel replies become
 * flat lists of GameDetailChannelData. Failures forward the server code and message, or 0 and null
 * when there was no response.
 */
package com.tencent.gamebible.game.gamedetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;
import com.tencent.gamebible.game.gamedetail.data.GameDetailData;
import com.tencent.gamebible.jce.GameBible.LiveInfo;
import com.tencent.gamebible.jce.GameBible.TGamePindaoCollection;
import com.tencent.gamebible.jce.GameBible.TGetGamePindaoCollectionRsp;
import com.tencent.gamebible.jce.GameBible.TGetRecentPindaoRsp;
import com.tencent.gamebible.jce.GameBible.TGetRecommPindaoOfGameRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoCollectionInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TGetGameDetailRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.GetGamePindaoCollectionRequest;
import unnamed.GetGameDetailRequest;
import unnamed.GetRecentPindaoRequest;
import unnamed.GetRecommPindaoOfGameRequest;

public class GameDetailRequest extends RequestManager {

    public static final String TAG = GameDetailRequest.class.getSimpleName();

    /**
     * Holds fetched details so getCachedDetail can return one without a request. Only cacheDetail
     * writes to it.
     */
    private EntityDao<GameDetailData> detailCache = new EntityDao<GameDetailData>(GameDetailData.class, null, true);

    /**
     * Only ids 219, 953, 2054 and 2055 are handled, and any other id dispatches nothing.
     */
    @Override
    protected void onRequestSuccess(RequestType type, int requestId, Request request, ProtocolResponse response) {
        // A success with no response dispatches nothing, so the callback gets neither a result nor
        // an error.
        if (response != null) {
            int nextIndex = -1;
            GameDetailData data = null;
            TGetGameDetailRsp rsp;
            TGetGamePindaoCollectionRsp collectionsRsp;
            TGetRecommPindaoOfGameRsp recommRsp;
            TGetRecentPindaoRsp recentRsp;
            List<GameDetailChannelData> collections;
            List<GameDetailChannelData> recentInfos = null;
            switch (requestId) {
                case 219:
                    rsp = (TGetGameDetailRsp) response.getData();
                    data = rsp != null ? new GameDetailData(rsp) : null;
                    dispatchResult(requestId, request, data);
                    // Caching runs after dispatch, so the callback sees the data before it is
                    // stored. A null detail is never cached.
                    cacheDetail(data);
                    break;
                case 953:
                    collectionsRsp = (TGetGamePindaoCollectionRsp) response.getData();
                    collections = new ArrayList<GameDetailChannelData>();
                    // Flattens the collections into one list. Each collection adds a header entry
                    // built from its name, followed by one entry per channel. For example, two
                    // collections holding 3 and 2 channels give 1 + 3 + 1 + 2 = 7 entries.
                    if (collectionsRsp != null && collectionsRsp.gamePindaoCollectionList != null) {
                        for (TGamePindaoCollection collection : collectionsRsp.gamePindaoCollectionList) {
                            if (collection != null) {
                                collections.add(new GameDetailChannelData(collection.name));
                                for (TPindaoCollectionInfo info : collection.pindaoList) {
                                    collections.add(new GameDetailChannelData(info));
                                }
                            }
                        }
                    }
                    // A reply with no data still dispatches an empty list, not null.
                    dispatchResult(requestId, request, collections);
                    break;
                case 2054:
                    recommRsp = (TGetRecommPindaoOfGameRsp) response.getData();
                    collections = new ArrayList<GameDetailChannelData>();
                    // Each live entry becomes one channel entry. Unlike the collection list, no
                    // header entries are added.
                    if (recommRsp != null && recommRsp.live_list != null) {
                        for (LiveInfo info : recommRsp.live_list) {
                            collections.add(new GameDetailChannelData(info));
                        }
                    }
                    dispatchResult(requestId, request, collections);
                    break;
                case 2055:
                    // Paired with the start log in requestRecentPindao, so the debug log shows the
                    // request's round-trip time.
                    ConditionalLog.debug("CMDID_GET_RECENT_PINDAO_LIST", "end:  " + System.currentTimeMillis());
                    recentRsp = (TGetRecentPindaoRsp) response.getData();
                    // With no reply data, the callback receives a null list and nextIndex -1.
                    // Otherwise nextIndex is the server's next_index, which a caller can pass back
                    // to requestRecentPindao to load more.
                    if (recentRsp != null) {
                        recentInfos = new ArrayList<GameDetailChannelData>();
                        nextIndex = recentRsp.next_index;
                        for (TPindaoSimpleInfo info : recentRsp.pindaoList) {
                            recentInfos.add(new GameDetailChannelData(info));
                        }
                    }
                    dispatchResult(requestId, request, recentInfos, nextIndex);
                    break;
            }
        }
    }

    private void cacheDetail(GameDetailData data) {
        if (data != null) {
            detailCache.update(data);
        }
    }

    /**
     * Reads back what cacheDetail stored for this game id.
     */
    public GameDetailData getCachedDetail(long gameId) {
        return detailCache.findById(gameId);
    }

    @Override
    protected void onRequestFailure(RequestType type, int requestId, Request request, ProtocolResponse response) {
        // Without a response, the error code is 0 and the message is null.
        if (response == null) {
            dispatchError(requestId, request, 0, null);
        } else {
            dispatchError(requestId, request, response.getCode(), response.getMessage());
        }
    }

    public void requestPindaoCollection(long gameId, ActivityRequestCallback callback) {
        // Every request here goes through refreshRequest, except a recent-channel request with a
        // non-zero index.
        refreshRequest(new GetGamePindaoCollectionRequest(gameId), callback);
    }

    /**
     * An index of 0 reloads the list, any other index loads the next page.
     */
    public void requestRecentPindao(long gameId, int next_index, ActivityRequestCallback callback) {
        ConditionalLog.debug("CMDID_GET_RECENT_PINDAO_LIST", "start:  " + System.currentTimeMillis());
        GetRecentPindaoRequest request = new GetRecentPindaoRequest(next_index, 20, gameId);
        if (next_index == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }

    public void requestGameDetail(long gameId, ActivityRequestCallback callback) {
        refreshRequest(new GetGameDetailRequest(gameId, 0L), callback);
    }

    public void requestRecommPindao(long gameId, ActivityRequestCallback callback) {
        refreshRequest(new GetRecommPindaoOfGameRequest(gameId), callback);
    }
}
