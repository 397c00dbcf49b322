/*
 * Loads one game's home feed in cursor-based pages of 15 and keeps the latest first page in a
 * local cache. fetchFirstPage and fetchNextPage build a GetHomeFeedsRequest and hand it to the
 * inherited refresh or load-more path. The reply arrives in onRequestSuccess, which turns it into
 * a CursorPagedList and passes it back through notifyResult. Only refresh replies overwrite the
 * cache, so getCachedFeeds returns the page stored by the last successful first-page load for this
 * game.
 */
package com.tencent.gamebible.home.gamefeed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TFeedsItem;
import com.tencent.gamebible.jce.GameBible.TGetHomeFeedsReq;
import com.tencent.gamebible.jce.GameBible.TGetHomeFeedsRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.ErrorMessages2;
import unnamed.LogDispatcher;

public class FeedRepository extends RequestManager {
    static final String TAG = FeedRepository.class.getSimpleName();

    private final long gameId;
    private final EntityDao<Feed> feedCache;

    public FeedRepository(long gameId) {
        this.gameId = gameId;
        // The cache table name includes the game id, so each game keeps its own feed cache; for
        // example, game 42 uses GameFeedsCaches42.
        feedCache = new EntityDao<>(Feed.class, "GameFeedsCaches" + gameId, true);
    }

    public void fetchFirstPage(ActivityRequestCallback<CursorPagedList<Feed>> callback) {
        // A first page always starts at index 0.
        refreshRequest(new GetHomeFeedsRequest(gameId, 0, 15), callback);
    }

    /**
     * nextIndex is the offset of the previous result, which holds the server's next_index.
     */
    public void fetchNextPage(long nextIndex, ActivityRequestCallback<CursorPagedList<Feed>> callback) {
        loadMoreRequest(new GetHomeFeedsRequest(gameId, nextIndex, 15), callback);
    }

    public List<Feed> getCachedFeeds() {
        List<Feed> list = feedCache.loadAll();
        LogDispatcher.debug(TAG, "getCacheGameInfoList:" + list);
        return list;
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request originRequest, ProtocolResponse response) {
        LogDispatcher.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
        {
            TGetHomeFeedsRsp rsp = (TGetHomeFeedsRsp) response.getData();
            // A missing response body is reported to the caller as error -1001, not as an empty
            // page.
            if (rsp != null) {
                List<Feed> requestedFeeds = convertFeeds(rsp.feeds_item);
                CursorPagedList<Feed> result = new CursorPagedList<>();
                result.items = requestedFeeds;
                // a next index of -1 marks the last page
                result.hasMore = (rsp.next_index != -1);
                // offset keeps the server cursor unchanged, including -1 on the last page, and
                // becomes the start index of the next load-more.
                result.offset = rsp.next_index;

                LogDispatcher.debug(TAG, "hasMore:" + result.hasMore + ", nextIndex:" + result.offset);
                notifyResult(originRequest, result);

                if (requestType == RequestType.Refresh) {
                    LogDispatcher.debug(TAG, "save to cache");
                    // Clearing first leaves the cache holding exactly the latest first page;
                    // load-more pages are never cached.
                    feedCache.clear();
                    feedCache.insertAll(requestedFeeds);
                }

            } else {
                notifyError(originRequest, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
            }

        }

    }

    private static List<Feed> convertFeeds(ArrayList<TFeedsItem> feeds_item) {

        return Feed.createList(feeds_item);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request originRequest, ProtocolResponse response) {
        LogDispatcher.debug(TAG, "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId + ", resultCode:" + response.getCode() +
                ", resultMsg:" + response.getMessage());
        // The server's code and message reach the caller's handleError unchanged.
        notifyError(originRequest, response.getCode(), response.getMessage());
    }

    /**
     * Body of a one-page request. The fixed command id goes to JceRequest, and getBodyClass makes
     * the reply decode as TGetHomeFeedsRsp.
     */
    private static class GetHomeFeedsRequest extends JceRequest {
        private final long startIndex;
        private final int pageSize;
        private final long gameId;

        public GetHomeFeedsRequest(long gameId, long startIndex, int pageSize) {
            super(3023);
            this.startIndex = startIndex;
            this.gameId = gameId;
            this.pageSize = pageSize;
        }

        @Override
        protected JceStruct getBody() {
            TGetHomeFeedsReq req = new TGetHomeFeedsReq();
            req.game_id = gameId;
            req.start_index = startIndex;
            req.page_size = pageSize;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return TGetHomeFeedsRsp.class;
        }
    }
}
