/*
 * Fetches and caches the elite answers of one game. loadEliteAnswers builds a TGetHotQAReq for the
 * game and sends it as a refresh. onRequestSuccess converts the reply's qa_list into Feed objects,
 * hands them to the callback, then replaces the per-game cache that getCachedFeeds reads back. A
 * null reply or a null qa_list becomes error -1001; request failures pass on the response's own
 * code and message.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TGetHotQAReq;
import com.tencent.gamebible.jce.GameBible.TGetHotQARsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.ErrorMessages2;

public class EliteAnswerModel extends RequestManager {
    static final String TAG = EliteAnswerModel.class.getSimpleName();

    private final long gameId;
    private final EntityDao<Feed> feedCache;

    public EliteAnswerModel(long gameId) {
        this.gameId = gameId;
        // The cache name joins a prefix with the game id, e.g. game 42 gives "EliteAnswer42", so
        // each game keeps its own stored list.
        feedCache = new EntityDao<>(Feed.class, "EliteAnswer" + gameId, true);
    }

    public void loadEliteAnswers(ActivityRequestCallback<List<Feed>> callback) {
        TGetHotQAReq req = new TGetHotQAReq();
        req.game_id = gameId;

        // Uses the same request and response body types as HotQuestionModel; the two differ only
        // in the command id given to the builder.
        BuiltRequest request = BuiltRequest.Builder.create(5565).setBody(req)
                .setBodyClass(TGetHotQARsp.class).build();
        refreshRequest(request, callback);
    }

    public List<Feed> getCachedFeeds() {
        List<Feed> feedList = feedCache.loadAll();
        ConditionalLog.debug(TAG, "getCacheGameInfoList:" + feedList);
        return feedList;
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse resp) {
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
        TGetHotQARsp response = (TGetHotQARsp) resp.getData();
        if (response != null) {
            List<Feed> feedList = toFeedList(response);
            if (feedList != null) {
                // The callback is notified before the cache is rewritten. clear followed by
                // insertAll replaces the whole stored list rather than merging into it.
                notifyResult(request, feedList);
                ConditionalLog.debug(TAG, "save to cache");
                feedCache.clear();
                feedCache.insertAll(feedList);
            } else {
                notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
            }
        } else {
            notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
        }

    }

    /**
     * Returns null only when the response or its qa_list is null. An empty qa_list gives an empty
     * list, which the caller treats as success. Item order is kept.
     */
    private static List<Feed> toFeedList(TGetHotQARsp response) {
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
