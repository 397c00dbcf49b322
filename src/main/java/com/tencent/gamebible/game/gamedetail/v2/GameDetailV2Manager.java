/*
 * Sends the game detail page's network requests and caches their results. Each request method
 * builds a BuiltRequest with a command id (5651 total rates, 5652 review list, 5653 user review
 * info, 5654 publish review, 5660 game detail) and sends it as a refresh or load-more.
 * onRequestSuccess turns each response into a data object, hands it to the request's callback
 * through dispatchResult, and stores rates, review list and detail results in the three EntityDao
 * tables. The loadCached methods read those tables on ThreadPool and report through the same
 * callbacks, so cached and fresh data reach one callback path.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.game.gamedetail.v2.data.GameDetailDataV2;
import com.tencent.gamebible.game.gamedetail.v2.data.GameReviewListData;
import com.tencent.gamebible.game.gamedetail.v2.data.GameTotalRatesData;
import com.tencent.gamebible.game.gamedetail.v2.data.UserGameInfo;
import com.tencent.gamebible.jce.GameBible.TGetGameTotalRatesReq;
import com.tencent.gamebible.jce.GameBible.TGetGameTotalRatesRsp;
import com.tencent.gamebible.jce.GameBible.TGetNewGameDetailReq;
import com.tencent.gamebible.jce.GameBible.TGetNewGameDetailRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRRInfoListReq;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRRInfoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRRInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRRInfoRsp;
import com.tencent.gamebible.jce.GameBible.TPublishGameRateReq;
import com.tencent.gamebible.jce.GameBible.UserGameRRInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.LegacyLog;

public class GameDetailV2Manager extends RequestManager {
    private static final String LOG_TAG = GameDetailV2Manager.class.getSimpleName();

    /**
     * Set only by requestTotalRates and requestReviewList, and read when their responses arrive,
     * so results of 5651 and 5652 are stored under the id of the most recent such request.
     */
    private long currentGameId;

    /**
     * Cached total rates; written only by refresh responses and read by GameTotalRatesTask.
     */
    EntityDao<GameTotalRatesData> totalRatesTable =
            new EntityDao<>(GameTotalRatesData.class, "GameDetaiV2Manager_game_detail_total_rates_table", false);

    /**
     * Cached review list pages; only refresh responses are written, so load-more pages are never
     * cached.
     */
    EntityDao<GameReviewListData> reviewListTable =
            new EntityDao<>(GameReviewListData.class, "GameDetaiV2Manager_game_detail_review_list_table", false);

    /**
     * Cached game detail; written on every 5660 success and read by GameDetailTask.
     */
    EntityDao<GameDetailDataV2> gameDetailTable =
            new EntityDao<>(GameDetailDataV2.class,"GAME_DETAIL_V2_INFO_TABLE", false);

    /**
     * Command 5651; always sent as a refresh, so its result is cached.
     */
    public void requestTotalRates(long gameId, ActivityRequestCallback<GameTotalRatesData> callback) {
        this.currentGameId = gameId;
        TGetGameTotalRatesReq req = new TGetGameTotalRatesReq();
        req.new_game_id = gameId;
        refreshRequest(BuiltRequest.Builder.create(5651).setBody(req).setBodyClass(TGetGameTotalRatesRsp.class).build(), callback);
    }

    /**
     * isRefresh picks refreshRequest or loadMoreRequest; startIndex and pageSize page through the
     * list.
     */
    public void requestReviewList(boolean isRefresh, long gameId, long startIndex, int pageSize, ActivityRequestCallback<GameReviewListData> callback) {
        this.currentGameId = gameId;
        TGetUserGameRRInfoListReq req = new TGetUserGameRRInfoListReq();
        req.new_game_id = gameId;
        req.start_index = startIndex;
        req.page_size = pageSize;
        BuiltRequest builtRequest = BuiltRequest.Builder.create(5652).setBody(req).setBodyClass(TGetUserGameRRInfoListRsp.class).build();
        if (isRefresh) {
            refreshRequest(builtRequest, callback);
        } else {
            loadMoreRequest(builtRequest, callback);
        }
    }

    /**
     * Command 5653; does not touch currentGameId, and the uid field is sent as 0.
     */
    public void requestUserRRInfo(long gameId, ActivityRequestCallback callback) {
        TGetUserGameRRInfoReq req = new TGetUserGameRRInfoReq();
        req.new_game_id = gameId;
        req.uid = 0L;
        refreshRequest(BuiltRequest.Builder.create(5653).setBody(req).setBodyClass(TGetUserGameRRInfoRsp.class).build(), callback);
    }

    /**
     * Command 5654 has no response body class, and its success dispatches null.
     */
    public void publishReview(long gameId, int rate, String review, ActivityRequestCallback callback) {
        TPublishGameRateReq req = new TPublishGameRateReq();
        req.new_game_id = gameId;
        req.rate = rate;
        req.review = review;
        refreshRequest(BuiltRequest.Builder.create(5654).setBody(req).setBodyClass(null).build(), callback);
    }

    /**
     * Command 5660 takes any RequestCallback and sets game_id rather than new_game_id.
     */
    public void requestGameDetail(long gameId, RequestCallback callback) {
        TGetNewGameDetailReq req = new TGetNewGameDetailReq();
        req.game_id = gameId;
        refreshRequest(BuiltRequest.Builder.create(5660).setBody(req).setBodyClass(TGetNewGameDetailRsp.class).build(), callback);
    }

    /**
     * Switches on the command id. For 5651 to 5653, a null response or null data dispatches null
     * and writes nothing.
     */
    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 5651:
                GameTotalRatesData totalRatesData = null;
                if (response != null && response.getData() != null) {
                    TGetGameTotalRatesRsp rsp = (TGetGameTotalRatesRsp) response.getData();
                    totalRatesData = new GameTotalRatesData(currentGameId, rsp);
                    if (RequestType.Refresh == type) {
                        totalRatesTable.update(totalRatesData);
                    }
                }
                dispatchResult(cmd, request, totalRatesData);
                break;

            case 5652:
                GameReviewListData reviewListData = null;
                if (response != null && response.getData() != null) {
                    TGetUserGameRRInfoListRsp rsp = (TGetUserGameRRInfoListRsp) response.getData();
                    List<UserGameInfo> userGameInfos = new ArrayList<>();
                    // A null or empty server list yields an empty list, not null.
                    if (rsp.user_game_rrinfos != null && rsp.user_game_rrinfos.size() > 0) {
                        for (UserGameRRInfo userGameRRInfo : rsp.user_game_rrinfos) {
                            userGameInfos.add(new UserGameInfo(userGameRRInfo));
                        }
                    }
                    // Keeps the server's next_index for paging; for example 2 reviews and
                    // next_index 20 give a 2-item page that continues at 20.
                    reviewListData = new GameReviewListData(currentGameId, rsp.next_index, userGameInfos);
                    if (RequestType.Refresh == type) {
                        reviewListTable.update(reviewListData);
                    }
                }
                dispatchResult(cmd, request, reviewListData);
                break;

            case 5653:
                UserGameRRInfo userGameRRInfo = null;
                if (response != null && response.getData() != null) {
                    TGetUserGameRRInfoRsp rsp = (TGetUserGameRRInfoRsp) response.getData();
                    userGameRRInfo = rsp.user_game_rrinfo;
                }
                dispatchResult(cmd, request, userGameRRInfo);
                break;

            case 5654:
                dispatchResult(cmd, request, null);
                break;

            case 5660:
                // The detail is dispatched first and then written to the table, whatever the
                // request type.
                GameDetailDataV2 data = GameDetailDataV2.createFrom((TGetNewGameDetailRsp) response.getData());
                dispatchResult(cmd, request, data);
                gameDetailTable.update(data);
                break;

            default:
                break;
        }
    }

    /**
     * Without a response the error code is 0 and the message null; only errors with a response are
     * logged.
     */
    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        if (response == null) {
            dispatchError(cmd, request, 0, null);
        } else {
            dispatchError(cmd, request, response.getCode(), response.getMessage());
            LegacyLog.debug(LOG_TAG, String.format("protocal--cmd=%d,errorCode=%d,errMsg=%s,", cmd, response.getCode(), response.getMessage()));
        }
    }

    /**
     * A null callback schedules nothing; otherwise the table read is handed to ThreadPool.execute.
     */
    public void loadCachedTotalRates(long gameId, ActivityRequestCallback<GameTotalRatesData> callback) {
        if (callback != null) {
            ThreadPool.execute(new GameTotalRatesTask(this, gameId, callback));
        }
    }

    /**
     * Same pattern for the review list cache.
     */
    public void loadCachedReviewList(long gameId, ActivityRequestCallback<GameReviewListData> callback) {
        if (callback != null) {
            ThreadPool.execute(new GameReviewListTask(this, gameId, callback));
        }
    }

    /**
     * Same pattern for the detail cache.
     */
    public void loadCachedGameDetail(long gameId, ActivityRequestCallback callback) {
        if (callback != null) {
            ThreadPool.execute(new GameDetailTask(this, gameId, callback));
        }
    }
}
