/*
 * Sends headline list requests and turns their responses into Feed lists for the callback.
 * requestFeeds sends a refresh when the start index is 0 and a load-more otherwise. On success
 * each headline's topic becomes a Feed carrying its vote count, and notifyResult passes the list
 * along with the next index, next time stamp and total. On failure it dispatches the response's
 * code and message, or 0 and null when there is no response.
 */
package com.tencent.gamebible.game.headline;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.FeedExtra;
import com.tencent.gamebible.jce.GameBible.TGameHeadlineListRsp;
import com.tencent.gamebible.jce.GameBible.THeadlineInfo;

import java.util.ArrayList;
import java.util.List;

public class HeadLineRequest extends RequestManager {

    @Override
    protected void onRequestSuccess(RequestType type, int taskId, Request request, ProtocolResponse response) {
        switch (taskId) {
            case 1231: {
                TGameHeadlineListRsp headLineRsp = (TGameHeadlineListRsp) response.getData();
                List<Feed> result = null;
                // These defaults go out when the body or its list is missing: result null, next
                // index and time stamp -1, total 0.
                int nextIndex = -1;
                long nextTimeStamp = -1;
                int totalNum = 0;
                if (null != headLineRsp) {
                    if (null != headLineRsp.list) {

                        nextIndex = headLineRsp.next_index;
                        totalNum = headLineRsp.total_num;
                        nextTimeStamp = headLineRsp.next_time_stamp;

                        result = new ArrayList<>();
                        // Null entries in the list are skipped.
                        for (THeadlineInfo info : headLineRsp.list) {
                            if (info != null) {

                                Feed feed = Feed.createByTopicInfo(info.topic);

                                if (feed != null) {
                                    // The vote count travels in a new FeedExtra attached to each
                                    // converted feed.
                                    feed.feedExtra = new FeedExtra();

                                    feed.feedExtra.voteNum = info.vote_num;
                                }

                                result.add(feed);
                            }
                        }
                    }
                }

                notifyResult(request, result, nextIndex, nextTimeStamp, totalNum);
            }
            break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int taskId, Request request, ProtocolResponse response) {
        if (null == response) {
            dispatchError(taskId, request, 0, null);
        } else {
            dispatchError(taskId, request, response.getCode(), response.getMessage());
        }
    }

    /**
     * 获取指定的feed列表
     */
    public void requestFeeds(long gameId, int startIndex, int pageSize, long timeStamp, RequestCallback callback) {
        HeadLineListRequest request = new HeadLineListRequest(gameId, startIndex, pageSize, timeStamp);
        // Start index 0 marks a first page and is sent as a refresh; any other index is a
        // load-more, which the callback later tells apart by RequestType.
        if (startIndex == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }
}
