/*
 * Loads the games of one game set page by page from the server and mirrors each page into a local
 * cache keyed by the set id. buildRequest makes a request for 20 games from a start index and tags
 * it with the set id. requestGames sends it as a refresh from index 0, and requestPage sends it as
 * a load-more from a given index. onRequestSuccess turns the response into a PagedList, writes it
 * to the cache and notifies the listener. loadCachedGames reads up to 20 cached games
 * asynchronously.
 */
package com.tencent.gamebible.game.gameset;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.game.dailyrecomand.DailyGameInfo;
import com.tencent.gamebible.global.bean.PagedList;
import com.tencent.gamebible.jce.GameBible.TGetGameOfSetReq;
import com.tencent.gamebible.jce.GameBible.TGetGameOfSetRsp;
import com.tencent.gamebible.jce.GameBible.TRecommendInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.ErrorMessages2;
import unnamed.Selector;

/**
 * @description:沙盒内游戏
 */
public class GameSetRequest extends RequestManager {

    /**
     * Each set uses its own cache name; for example, setId 7 uses "gameSet7".
     */
    private EntityDao<DailyGameInfo> gameCache;
    private int setId = -1;

    public GameSetRequest(int setId) {
        this.setId = setId;
        gameCache = new EntityDao<DailyGameInfo>(DailyGameInfo.class, "gameSet" + setId);
    }

    /**
     * load cached games
     */
    public void loadCachedGames(EntityDao.ResultCallback<DailyGameInfo> listener) {
        // The cached read is limited to 20 rows whose SET_ID column equals this set's id.
        Selector querySql = Selector.create().where("SET_ID", "=", setId).limit(20);
        gameCache.loadAllAsync(querySql, listener);
    }

    /**
     * load games
     */
    public void requestGames(int setId, ActivityRequestCallback<PagedList<DailyGameInfo>> listener) {
        refreshRequest(buildRequest(setId, 0), listener);
    }

    /**
     * The setId parameter, not the field, goes into the body, so the caller's value decides which
     * set is requested.
     */
    private Request buildRequest(int setId, int start_index){
        TGetGameOfSetReq bodyReq = new TGetGameOfSetReq();
        bodyReq.set_id = setId;
        bodyReq.start_index = start_index;
        // The page size of 20 matches the limit used for the cached read.
        bodyReq.page_size = 20;
        BuiltRequest request = BuiltRequest.Builder
                .create(5659)
                .setBody(bodyReq)
                .setBodyClass(TGetGameOfSetRsp.class)
                .build();

        // The set id is stored on the request so that onRequestSuccess can tag every parsed game
        // with it.
        request.putExtra("set_id", setId);
        return request;
    }

    public void requestPage(int setId, int startIndex,
                            ActivityRequestCallback<PagedList<DailyGameInfo>> listener) {
        // loadMoreRequest marks the request as a load-more, and onRequestSuccess uses that mark to
        // update cache rows instead of inserting them.
        loadMoreRequest(buildRequest(setId, startIndex), listener);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int transactionId, Request request, ProtocolResponse response) {
        // Only transaction id 5659, the number the request was built with, is handled; any other
        // id gets neither a result nor an error.
        switch (transactionId) {
            case 5659:
                TGetGameOfSetRsp bodyRsp = (TGetGameOfSetRsp) response.getData();
                // A null body is reported as error code -1001, with a message looked up for this
                // transaction id and code.
                if (bodyRsp != null) {
                    PagedList<DailyGameInfo> result = new PagedList<DailyGameInfo>();
                    int nextIndex = bodyRsp.next_index;
                    // A next_index of -1 marks the last page: 40 gives hasMore true with offset
                    // 40, while -1 gives hasMore false with offset -1.
                    result.hasMore = nextIndex != -1;
                    result.offset = nextIndex;
                    ArrayList<DailyGameInfo> list = new ArrayList<>();
                    // The extra was stored as an int and comes back boxed; a missing extra would
                    // make the unboxing throw.
                    list.addAll(parseGameList(bodyRsp.game_info_list, (Integer) request.getExtra("set_id")));
                    result.items = list;
                    if(requestType == RequestType.Refresh) {
                        // A refresh inserts the page into the cache, while a load-more updates
                        // existing rows; other request types leave the cache alone.
                        gameCache.insertAll(list);//缓存插入
                    } else if(requestType == RequestType.LoadMore){
                        gameCache.updateAll(list);//缓存更新
                    }
                    notifyResult(request, result);
                } else {
                    notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(transactionId, -1001));
                }
        }
    }

    /**
     * A null or empty game list gives an empty list, so callers always receive a non-null list.
     */
    private List<DailyGameInfo> parseGameList(List<TRecommendInfo> gameList, int setId){
        List<DailyGameInfo> data = new ArrayList<>();
        if(gameList != null && !gameList.isEmpty()) {
            for (TRecommendInfo item : gameList) {
                data.add(new DailyGameInfo(item, setId));
            }
        }
        return data;
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int transactionId, Request request, ProtocolResponse response) {
        // The failure code and message are passed to the listener unchanged, for refresh and
        // load-more alike.
        notifyError(request, response.getCode(), response.getMessage());
    }
}
