/*
 * Loads channel headlines page by page through HeadlineListRequest, turns each reply into Feed
 * objects, and hands them on through dispatchResult. It also keeps the last Refresh page in a
 * local table for getCachedFeeds. The paging cursor (nextIndex and lastTimeStamp) is shared state:
 * loadFeeds sends it, and onRequestSuccess overwrites it from each reply, so the next load sends
 * whatever the latest reply left.
 */
package com.tencent.gamebible.channel.headline;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.FeedExtra;
import com.tencent.gamebible.jce.GameBible.THeadlineInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoHeadlineListRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;

public class ChannelHeadLineManager extends RequestManager {
    
    /**
     * Time stamp from the latest reply, sent with the next request; it starts at 0.
     */
    private long lastTimeStamp;
    /**
     * Sent as start_index and reset to 0 by each non-refresh load and once the server reports no
     * further pages.
     */
    private int nextIndex = 0;

    private final EntityDao<ChannelHeadLineInfo> cache;

    public ChannelHeadLineManager() {
        super();
        // Table for cached headline pages; saveHeadlines keeps at most one row in it.
        cache = new EntityDao<ChannelHeadLineInfo>(ChannelHeadLineInfo.class,
                "channelheadlineinfo", true);
    }

    public void loadFeeds(boolean isRefresh, ActivityRequestCallback<List<Feed>> callback) {

        if (isRefresh) {
            // A true flag keeps the current cursor and only replaces a negative time stamp with
            // the current time in seconds. That request then goes through loadMoreRequest, while a
            // false flag goes through refreshRequest.
            if (lastTimeStamp < 0)
                lastTimeStamp = System.currentTimeMillis() / 1000;
        } else {
            // A non-refresh load always sends time stamp 0 and start index 0.
            lastTimeStamp = 0;
            nextIndex = 0;
        }

        final HeadlineListRequest request = new HeadlineListRequest(nextIndex,
                20, lastTimeStamp);
        if (isRefresh)
            loadMoreRequest(request, callback);
        else
            refreshRequest(request, callback);
    }

    public List<Feed> getCachedFeeds() {

        List<Feed> results = null;
        if (cache != null) {
            // Only the first stored row is used, which after saveHeadlines is the single saved
            // page.
            List<ChannelHeadLineInfo> infos = cache.loadAll();
            if (infos != null && infos.size() > 0) {
                results = convertInfo(infos.get(0));
            }
        }
        return results;
    }

    private void saveHeadlines(List<THeadlineInfo> feeds, long time) {
        if (cache != null) {
            // Clearing first leaves only the newest page in the table.
            cache.clear();
            cache.update(new ChannelHeadLineInfo(feeds, time));
        }
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd,
            Request request, ProtocolResponse response) {
        switch (cmd) {
            // Matches the command number HeadlineListRequest passes to its superclass.
            case 1230: {
                if (response == null || response.getData() == null) {
                    // A missing reply or body still dispatches, with null results, the unchanged
                    // time stamp and isEnd false.
                    this.dispatchResult(cmd, request, null,
                            lastTimeStamp, false);
                } else {
                    TPindaoHeadlineListRsp rsp = (TPindaoHeadlineListRsp) response
                            .getData();
                    if (rsp != null) {
                        boolean isEnd = false;
                        // Example: next_index 40 stores 40 and isEnd stays false, so the following
                        // true-flag load sends start_index 40. A next_index of 0 or below resets
                        // the cursor to 0 and marks the end.
                        if (rsp.next_index <= 0) {
                            this.nextIndex = 0;
                            isEnd = true;
                        } else {
                            this.nextIndex = rsp.next_index;
                        }

                        this.lastTimeStamp = rsp.next_time_stamp;

                        // Only Refresh-type replies overwrite the cached page; other pages are
                        // dispatched without being stored.
                        if (type == RequestType.Refresh) {
                            saveHeadlines(rsp.list, rsp.next_time_stamp);
                        }

                        List<Feed> results = convertHeadlines(rsp.list);
                        this.dispatchResult(cmd, request, results,
                                lastTimeStamp, isEnd);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private List<Feed> convertInfo(ChannelHeadLineInfo feedinfo) {
        return feedinfo != null ? convertHeadlines(feedinfo.headinfo) : null;
    }

    /**
     * Returns null for null or empty input. Null entries and topics that yield no Feed are
     * dropped, so the result can be empty. vote_num is carried over in FeedExtra.voteNum.
     */
    private List<Feed> convertHeadlines(List<THeadlineInfo> infos) {
        List<Feed> results = null;
        if (infos != null && infos.size() > 0) {
            results = new ArrayList<Feed>(0);
            final ArrayList<Feed> newFeeds = new ArrayList<Feed>(0);
            for (THeadlineInfo info : infos) {
                if (info != null) {
                    Feed feed = Feed.createByTopicInfo(info.topic);
                    if (feed != null) {
                        final FeedExtra extra = new FeedExtra();
                        extra.voteNum = info.vote_num;
                        feed.feedExtra = extra;
                        newFeeds.add(feed);
                    }
                }
            }
            results.addAll(newFeeds);
        }
        return results;
    }

    @Override
    protected void onRequestFailure(RequestType type,
            int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 1230: {
                // Every failure, whatever the command, is reported through notifyError with the
                // reply's message.
                notifyError(request, cmd, response.getMessage());
                break;
            }
            default:
                notifyError(request, cmd, response.getMessage());
                break;
        }
    }
}
