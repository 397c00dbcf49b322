/*
 * Fetches a channel's feed list page by page and keeps a local copy of the first unfiltered page.
 * The first page always starts at 0, goes through refreshRequest and may be cached. Later pages
 * start from the cursor the server returned and go through loadMoreRequest. Each response becomes
 * a CursorPagedList whose offset is the next cursor. Filters set with setFilters are shared state,
 * read when each request is built.
 */
package com.tencent.gamebible.channel.home;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TGetPindaoFeedsReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoFeedsRsp;
import com.tencent.gamebible.jce.GameBible.TTopicGameTagConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.ErrorMessages2;

/**
 * 某个频道的Feed列表数据的请求
 */
public class ChannelFeedsModel extends RequestManager
{
    /**
     * Log tag for every debug line here, including those from the nested request class.
     */
    static final String TAG = ChannelFeedsModel.class.getSimpleName();

    private final long channelId;

    /**
     * Null or empty means no filtering. Any other value also turns off caching of the first page.
     */
    private List<ChannelFeedFilter> filters;

    private final EntityDao<Feed> feedsCache;

    /**
     * 根据频道id初始化，缓存按频道id区分
     */
    public ChannelFeedsModel(long channelId)
    {
        this.channelId = channelId;
        // The store name includes the channel id, so channel 42 uses "FeedsCaches42" and channels
        // never overwrite each other's cached feeds.
        feedsCache = new EntityDao<Feed>(Feed.class, "FeedsCaches" + channelId, true);
    }

    public void setFilters(List<ChannelFeedFilter> filters)
    {
        this.filters = filters;
    }

    public void loadFirstPage(ActivityRequestCallback<CursorPagedList<Feed>> callback)
    {
        // 只有未设置筛选条件时才缓存第一页
        boolean saveToCache = filters == null || filters.size() == 0;

        // Requests 15 items from index 0. The current filter list is handed to the request by
        // reference.
        ChannelFeedsRequest feedsRequest = new ChannelFeedsRequest(channelId, 0, 15, saveToCache, filters);

        refreshRequest(feedsRequest, callback);
    }

    public void loadNextPage(long nextIndex, ActivityRequestCallback<CursorPagedList<Feed>> callback)
    {
        // nextIndex should be the offset from the previous page's result. Later pages are never
        // cached, so the cache only ever holds one first page.
        ChannelFeedsRequest feedsRequest = new ChannelFeedsRequest(channelId, nextIndex, 15, false, filters);

        loadMoreRequest(feedsRequest, callback);
    }

    public List<Feed> getCachedFeeds()
    {
        // Whatever the last cacheable first-page response stored. It is read straight from the
        // store with no network call.
        List<Feed> feeds = feedsCache.loadAll();
        ConditionalLog.debug(TAG, "getCacheGameInfoList:" + feeds);

        return feeds;
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId,
                                    Request request, ProtocolResponse response)
    {
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);

        // getBodyClass declares TGetPindaoFeedsRsp, so the decoded data is cast to it. A null body
        // is reported as error -1001 below.
        TGetPindaoFeedsRsp rsp = (TGetPindaoFeedsRsp) response.getData();
        if (rsp != null)
        {
            List<Feed> result = convertFeeds(rsp);
            CursorPagedList<Feed> pagedResult = new CursorPagedList<Feed>();
            pagedResult.items = result;
            // The server marks the last page with next_index -1. For example, next_index 30 gives
            // hasMore true and offset 30 for the next loadNextPage. -1 gives hasMore false.
            pagedResult.hasMore = rsp.next_index != -1;
            pagedResult.offset = rsp.next_index;

            ConditionalLog.debug(TAG, "hasMore:" + pagedResult.hasMore + ", nextIndex:" + pagedResult.offset);

            // The result is delivered before the cache is touched.
            notifyResult(request, pagedResult);

            if (isCacheable(request))
            {
                ConditionalLog.debug(TAG, "save to cache");
                // Clearing before inserting replaces the old first page instead of appending to
                // it.
                feedsCache.clear();
                feedsCache.insertAll(result);
            }
        }
        else
        {
            // Uses a fixed local code, with a message looked up for this command, because the
            // server sent no body to take a code from.
            notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
        }
    }

    private boolean isCacheable(Request request)
    {
        // Only ChannelFeedsRequest carries the cache flag. Any other request type is treated as
        // not cacheable.
        return request instanceof ChannelFeedsRequest ? ((ChannelFeedsRequest) request).saveToCache : false;
    }

    /**
     * 转化频道Feed列表
     */
    private static List<Feed> convertFeeds(TGetPindaoFeedsRsp rsp)
    {
        // Feed.createList does the whole conversion from the raw response.
        List<Feed> result = Feed.createList(rsp);

        return result;
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId,
                                    Request request, ProtocolResponse response)
    {
        ConditionalLog.debug(TAG, "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId + ", resultCode:" + response.getCode() + ", resultMsg:" + response.getMessage());

        // Passes the server's own code and message through to the callback unchanged.
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * One filter group chosen by the user. buildGameTags copies it field for field into a
     * TTopicGameTagConfig.
     */
    public static class ChannelFeedFilter
    {
        public int groupId;

        public String input;

        public ArrayList<Integer> vtTagIds;
    }

    /**
     * 频道Feeds的请求
     */
    private static class ChannelFeedsRequest extends JceRequest
    {
        /**
         * Set from loadFirstPage's rule. loadNextPage always passes false.
         */
        private boolean saveToCache;
        private final long startIndex;
        private final long channelId;
        private final int pageSize;

        private List<ChannelFeedFilter> filters;

        public ChannelFeedsRequest(long channelId, long startIndex, int pageSize, boolean saveToCache, List<ChannelFeedFilter> filters)
        {
            // Command id for this request type.
            super(1000);

            this.startIndex = startIndex;
            this.channelId = channelId;
            this.pageSize = pageSize;
            this.saveToCache = saveToCache;
            this.filters = filters;

            ConditionalLog.debug(TAG, "startIndex:" + startIndex + ", channelId:" + channelId + ", pageSize:" + pageSize);
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass()
        {
            return TGetPindaoFeedsRsp.class;
        }

        @Override
        protected JceStruct getBody()
        {
            TGetPindaoFeedsReq req = new TGetPindaoFeedsReq();
            req.pindao_id = channelId;
            req.start_index = startIndex;
            req.page_size = pageSize;

            // Left null when no filters are set.
            req.my_choices = buildGameTags();

            return req;
        }

        private ArrayList<TTopicGameTagConfig> buildGameTags()
        {
            // Returns null, not an empty list, for a null or empty filter list. Otherwise it
            // returns one config per filter, in list order. The tag-id list is passed by
            // reference, not copied.
            ArrayList<TTopicGameTagConfig> tags = null;

            if (this.filters != null && this.filters.size() != 0)
            {
                tags = new ArrayList<TTopicGameTagConfig>();

                for (int i = 0; i < this.filters.size(); i++)
                {
                    ChannelFeedFilter filterItem = filters.get(i);

                    TTopicGameTagConfig tagConfig = new TTopicGameTagConfig();
                    tagConfig.group_id = filterItem.groupId;
                    tagConfig.input = filterItem.input;
                    tagConfig.vt_tag_id_list = filterItem.vtTagIds;

                    tags.add(tagConfig);
                }
            }

            return tags;
        }
    }
}
