/*
 * Loads one game's Q&A feed in pages of 30 and caches the first page. loadFirstPage and loadPage
 * both end in requestQaFeeds, which sends index 0 as a refresh and any other index as a load-more.
 * onRequestSuccess wraps the reply's items with hasMore and with the next offset taken from
 * next_index, then notifies the callback. It rewrites the cache only for refresh replies, so
 * getCachedFeeds returns the latest first page. A null reply becomes error -1001; request failures
 * pass on the response's code and message.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedReq;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.ErrorMessages2;

public class QaFeedModel extends RequestManager {
    static final String TAG = QaFeedModel.class.getSimpleName();

    private final long gameId;
    private final EntityDao<Feed> feedCache;

    public QaFeedModel(long gameId) {
        this.gameId = gameId;
        // One cache per game, named by a prefix plus the game id.
        feedCache = new EntityDao<>(Feed.class, "QAHotFeed" + gameId, true);
    }

    public void loadFirstPage(ActivityRequestCallback<CursorPagedList<Feed>> callback) {
        loadPage(0, callback);
    }

    public void loadPage(int nextIndex, ActivityRequestCallback<CursorPagedList<Feed>> callback) {
        requestQaFeeds(nextIndex, callback);
    }


    private void requestQaFeeds(int nextIndex,  ActivityRequestCallback<CursorPagedList<Feed>> callback) {
        TGetQAFeedReq req = new TGetQAFeedReq();
        req.index = nextIndex;
        req.game_id = gameId;
        // The page size requested. The next offset comes from the reply's next_index, not from
        // adding this size.
        req.size = 30;

        BuiltRequest request = BuiltRequest.Builder.create(5566).setBody(req)
                .setBodyClass(TGetQAFeedRsp.class).build();
        // the first page is a refresh, any later page a load-more
        if (nextIndex == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }

    public List<Feed> getCachedFeeds() {
        List<Feed> feedList = feedCache.loadAll();
        ConditionalLog.debug(TAG, "getCacheGameInfoList:" + feedList);
        return feedList;
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse resp) {
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
        TGetQAFeedRsp response = (TGetQAFeedRsp) resp.getData();
        if (response != null) {
            // items is null when qa_list is null; unlike the elite and hot models, this is not
            // turned into an error.
            List<Feed> feedList = toFeedList(response);
            CursorPagedList<Feed> result = new CursorPagedList<>();
            result.items = feedList;
            // a next index of -1 marks the last page
            result.hasMore = response.next_index != -1;
            // For example, next_index 60 gives hasMore true and offset 60; -1 gives hasMore false
            // and offset -1.
            result.offset = response.next_index;
            ConditionalLog.debug(TAG, "hasMore:" + result.hasMore + ", nextIndex:" + result.offset);
            notifyResult(request, result);
            // Load-more pages are not cached. The stored list holds only the latest first page,
            // which clear plus insertAll replace whole after the callback is notified.
            if (requestType == RequestType.Refresh) {
                ConditionalLog.debug(TAG, "save to cache");
                feedCache.clear();
                feedCache.insertAll(feedList);
            }
        } else {
            notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
        }

    }

    /**
     * Keeps qa_list order. Returns null only when the response or its qa_list is null; an empty
     * qa_list gives an empty list.
     */
    private static List<Feed> toFeedList(TGetQAFeedRsp response) {
        List<Feed> feedList = null;
        if (response != null && response.qa_list != null) {
            feedList = new ArrayList<>();
            for (int i = 0; i < response.qa_list.size(); ++i) {
                feedList.add(Feed.createByTopicInfo(response.qa_list.get(i)));
            }
        }
        return feedList;
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse resp) {
        ConditionalLog.debug(TAG, "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId + ", resultCode:" + resp.getCode() + ", resultMsg:" + resp.getMessage());
        notifyError(request, resp.getCode(), resp.getMessage());
    }
}
