/*
 * Fetches a game's filter configuration over the network with one of two requests, action 5356 for
 * game tag config or 5358 for PUA filter options. Each successful response becomes a
 * ChannelGameTagInfo, which is saved as the single entry in an EntityDao cache. Its vt_tag list is
 * then expanded into FilterOptionInfo objects and dispatched to the caller's callback.
 * getChannelGameTag and getOptions read from that cache when nothing has been loaded in memory
 * yet. channelGameTag and options are shared by both request types, so each response overwrites
 * what the previous one left.
 */
package com.tencent.gamebible.channel.friends.filter;

import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.channel.friends.filter.data.FilterOptionInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TGetGameTagConfigRsp;
import com.tencent.gamebible.jce.GameBible.TGetPUAFilterOptionsRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;

public class FilterOptionsLoader extends RequestManager {
    private List<FilterOptionInfo> options;
    private ChannelGameTagInfo channelGameTag;
    private boolean ignoreResponse = false;
    private long gameId = 0;
    private final EntityDao<ChannelGameTagInfo> cache;
    /**
     * gameId is the absolute value of channelGameId, so -42 gives 42, but the cache key uses the
     * raw value ("channelfilter_-42"). For Long.MIN_VALUE the negation overflows and stays
     * negative.
     */
    public FilterOptionsLoader(boolean filter, long channelGameId) {
        ignoreResponse = false;
        if (channelGameId > 0) {
            gameId = channelGameId;
        } else {
            gameId = 0 - channelGameId;
        }
        // The filter flag picks a separate cache name, so the filter and game modes for the same
        // id do not overwrite each other.
        if (filter) {
            cache = new EntityDao<ChannelGameTagInfo>(ChannelGameTagInfo.class, "channelfilter_" + channelGameId, true);
        } else {
            cache = new EntityDao<ChannelGameTagInfo>(ChannelGameTagInfo.class, "channelgame_" + channelGameId, true);
        }

    }

    /**
     * The result reaches the callback through onRequestSuccess under action 5358, or through
     * onRequestFailure on error.
     */
    public void loadPuaOptions(ActivityRequestCallback<List<FilterOptionInfo>> callback) {
        refreshRequest(new PuaFilterOptionsRequest(gameId), callback);
    }

    public void loadGameTagOptions(ActivityRequestCallback<List<FilterOptionInfo>> callback) {
        refreshRequest(new GameTagConfigRequest(gameId), callback);
    }

    /**
     * Returns null if no tag info exists yet. If the tag info has no tags, the previous list is
     * returned unchanged, because fillOptions then leaves options alone.
     */
    public List<FilterOptionInfo> getOptions() {
        fillOptions(getChannelGameTag());
        return options;
    }

    public ChannelGameTagInfo getChannelGameTag() {
        // The cache is read only while nothing is held in memory, and only its first entry is
        // used; saveCache keeps just one.
        if (null != cache && null == channelGameTag) {
            List<ChannelGameTagInfo> cacheList = cache.loadAll();
            if (null != cacheList && cacheList.size() > 0) {
                channelGameTag = cacheList.get(0);
            }
        }
        return channelGameTag;
    }

    private void fillOptions(ChannelGameTagInfo tagInfo) {
        // Missing or empty config leaves options untouched, so it may still hold an earlier result
        // or be null.
        if (null != tagInfo && null != tagInfo.config && null != tagInfo.config.vt_tag && tagInfo.config.vt_tag.size() > 0) {
            if (options == null) {
                options = new ArrayList<>(0);
            }
            // The same list object is cleared and refilled, so a list handed out earlier by
            // getOptions or a dispatch changes along with it.
            options.clear();
            for (TGameTagConfig c : tagInfo.config.vt_tag) {
                if (null != c) {
                    FilterOptionInfo filter = FilterOptionInfo.creatFilter(c);
                    options.add(filter);
                }
            }
        }
    }

    private void saveCache(ChannelGameTagInfo info) {
        if (null != cache) {
            // Clearing before the update keeps exactly one entry, so getChannelGameTag's get(0)
            // reads the latest response.
            cache.clear();
            cache.update(info);
        }
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int action, Request request, ProtocolResponse response) {
        if(ignoreResponse) {
            return;
        }

        // A null request or response is dropped, and no result or error reaches the callback.
        if (request == null || response == null) {
            return;
        }

        switch(action) {
            case 5356: {
                // instanceof is false for null, so a missing body or a different type takes the
                // else branch and clears both fields.
                if (response.getData() != null && (response.getData() instanceof TGetGameTagConfigRsp)) {
                    TGetGameTagConfigRsp gfResp = (TGetGameTagConfigRsp) response.getData();
                    if (null != gfResp) {
                        channelGameTag = ChannelGameTagInfo.createInfo(gameId, gfResp);
                    } else {
                        channelGameTag = null;
                    }
                } else {
                    channelGameTag = null;
                    options = null;
                }
                // When the tag list is empty, fillOptions keeps the old options, and that earlier
                // list is dispatched for this request.
                saveCache(channelGameTag);
                fillOptions(channelGameTag);
                dispatchResult(action, request, options);
                break;
            }
            // Same steps as the tag config case, but the body is decoded as a PUA options
            // response.
            case 5358: {
                if (response.getData() != null && (response.getData() instanceof TGetPUAFilterOptionsRsp)) {
                    TGetPUAFilterOptionsRsp puaResp = (TGetPUAFilterOptionsRsp) (response.getData());
                    if (null != puaResp) {
                        channelGameTag = ChannelGameTagInfo.createInfo(gameId, puaResp);
                    } else {
                        channelGameTag = null;
                    }

                } else {
                    channelGameTag = null;
                    options = null;
                }
                saveCache(channelGameTag);
                fillOptions(channelGameTag);
                dispatchResult(action, request, options);
                break;
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int action, Request request, ProtocolResponse response) {
        if(ignoreResponse) {
            return;
        }

        if (request == null || response == null) {
            return;
        }

        switch(action) {
            case 5356: {
                // Failures forward the response code and message with no extra arguments. The
                // cache and in-memory fields are not touched.
                dispatchError(action, request, response.getCode(), response.getMessage(), new Object[0]);
                break;
            }
            case 5358: {
                dispatchError(action, request, response.getCode(), response.getMessage(), new Object[0]);
                break;
            }
        }
    }
}
