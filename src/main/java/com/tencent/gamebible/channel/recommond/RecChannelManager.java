/*
 * Fetches recommended game banners, channel lists and new-game lists from the server and keeps
 * each result in its own local table. The request methods hand a request to the RequestManager
 * base class, through refreshRequest when start is 0 and through loadMoreRequest otherwise.
 * Replies come back through onRequestSuccess or onRequestFailure, keyed by their command number.
 * onRequestSuccess turns each reply into local data objects, passes them to the caller first and
 * only then writes them to the matching table. The get methods read those tables back with
 * loadAll.
 */
package com.tencent.gamebible.channel.recommond;

import com.tencent.gamebible.channel.recommond.data.RecChannelInfo;
import com.tencent.gamebible.channel.recommond.data.RecChannelSimpleInfo;
import com.tencent.gamebible.channel.recommond.data.RecGameBannerInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetCompositeRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetHotRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetRecommGameRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TRecommGamePindao;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TGetHotRecommendGameListRsp;

import java.util.ArrayList;

import unnamed.EntityDao;
import unnamed.GetCompositeRecommPindaoListRequest;
import unnamed.GetHotRecommendGameListRequest;
import unnamed.GetUserGameRecommPindaoListRequest;

/**
 * 推荐频道数据管理
 */
public class RecChannelManager extends RequestManager {

    /**
     * Cache for the command 2052 result. It is written with update, not insertAll, because each
     * reply yields one RecChannelInfo rather than a list.
     */
    private EntityDao<RecChannelInfo> hotChannelTable = new EntityDao<RecChannelInfo>(RecChannelInfo.class
            , "RecChannelManager_REC_HOT_CHANNEL_TABLE", false);
    /**
     * Cache for command 2053. Unlike the other list tables it is cleared and then replaced on each
     * reply instead of being appended to.
     */
    private EntityDao<RecChannelSimpleInfo> combineChannelTable = new EntityDao<RecChannelSimpleInfo>(RecChannelSimpleInfo.class
            , "RecChannelManager_REC_COMBINE_CHANNEL_TABLE", false);
    /**
     * Cache for the per-game channel lists of command 2051, read back by getGameChannels.
     */
    private EntityDao<RecChannelSimpleInfo> gameChannelTable = new EntityDao<RecChannelSimpleInfo>(RecChannelSimpleInfo.class
            , "RecChannelManager_REC_GAME_CHANNEL_TABLE", false);
    /**
     * Cache for the new-game channel lists built in the command 2059 case.
     */
    private EntityDao<RecChannelSimpleInfo> newGameChannelTable = new EntityDao<RecChannelSimpleInfo>(RecChannelSimpleInfo.class
            , "RecChannelManager_REC_GAME_CHANNEL_NEWGAME_TABLE", false);
    /**
     * Cache for the banner list of command 957, read back by getGameBanners.
     */
    private EntityDao<RecGameBannerInfo> gameBannerTable = new EntityDao<RecGameBannerInfo>(RecGameBannerInfo.class
            , "RecChannelManager_REC_GAME_GAME_TABLE", false);

    /**
     * Picks the parsing by cmd, not by request type, so a new command needs its own case. Unknown
     * commands fall to default and are neither dispatched nor cached. In each known case a null
     * response or null data still dispatches a result: an empty list, or a null object for 2052.
     */
    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 957: {
                ArrayList<RecGameBannerInfo> bannerInfos = new ArrayList<RecGameBannerInfo>();
                if (response != null && response.getData() != null) {
                    // The cast relies on command 957 carrying a TGetHotRecommendGameListRsp. Any
                    // other payload type throws ClassCastException here.
                    TGetHotRecommendGameListRsp rsp = (TGetHotRecommendGameListRsp) response.getData();
                    if (rsp.gameInfoList != null && rsp.gameInfoList.size() > 0) {
                        for (TGameSimpleInfo info : rsp.gameInfoList) {
                            bannerInfos.add(RecGameBannerInfo.create(info));
                        }
                    }
                }
                // The caller is served before the cache write, so the result is already delivered
                // even if the insert that follows throws.
                dispatchResult(cmd, request, bannerInfos);
                gameBannerTable.insertAll(bannerInfos);
                break;
            }
            case 2051: {
                ArrayList<RecChannelSimpleInfo> gameChannels = new ArrayList<RecChannelSimpleInfo>();
                // These defaults mean an empty or missing reply reports no further pages and a
                // next index of 0.
                boolean hasMore = false;
                int nextIndex = 0;
                if (response != null && response.getData() != null) {
                    TGetUserGameRecommPindaoListRsp rsp = (TGetUserGameRecommPindaoListRsp) response.getData();
                    // is_end is inverted here: is_end true gives hasMore false.
                    hasMore = !rsp.is_end;
                    nextIndex = rsp.next_index;
                    if (rsp.game_list != null) {
                        for (TRecommGamePindao gamePindao : rsp.game_list) {
                            // Each game entry can expand into several channel items, which are
                            // flattened into one list. A null list from creatList is skipped.
                            ArrayList<RecChannelSimpleInfo> channelInfos = RecChannelSimpleInfo.creatList(gamePindao);
                            if (channelInfos != null) {
                                gameChannels.addAll(channelInfos);
                            }
                        }
                    }
                }
                // This overload also carries hasMore and nextIndex, so the caller can pass
                // nextIndex as start in its next requestChannels call.
                dispatchResult(cmd, request, gameChannels, hasMore, nextIndex);
                gameChannelTable.insertAll(gameChannels);
                break;
            }
            case 2052: {
                RecChannelInfo channelInfo = null;
                if (response != null && response.getData() != null) {
                    TGetHotRecommPindaoListRsp rsp = (TGetHotRecommPindaoListRsp) response.getData();
                    channelInfo = new RecChannelInfo(rsp);
                }
                // Dispatches the single RecChannelInfo in the position after a null list argument.
                dispatchResult(cmd, request, null, channelInfo);
                hotChannelTable.update(channelInfo);
                break;
            }
            case 2053: {
                ArrayList<RecChannelSimpleInfo> channelList = new ArrayList<RecChannelSimpleInfo>(0);
                if (response != null && response.getData() != null) {
                    ArrayList<RecChannelSimpleInfo> recList = RecChannelSimpleInfo
                            .creatCombineList((TGetCompositeRecommPindaoListRsp) response.getData());
                    if (recList != null) {
                        channelList.addAll(recList);
                    }
                }
                dispatchResult(cmd, request, channelList);
                // Clearing first means items from an earlier reply that are absent from this one
                // do not remain in the cache.
                combineChannelTable.clear();
                combineChannelTable.replaceAll(channelList);
                break;
            }
            case 2059: {
                ArrayList<RecChannelSimpleInfo> channelList = new ArrayList<RecChannelSimpleInfo>(0);
                if (response != null && response.getData() != null) {
                    TGetRecommGameRsp rsp = (TGetRecommGameRsp) response.getData();
                    if (rsp.game_list != null && rsp.game_list.size() > 0) {
                        for (TRecommGamePindao info : rsp.game_list) {
                            // Same flattening as command 2051, but built with creatNewGameList,
                            // and empty lists are skipped as well as null ones.
                            ArrayList<RecChannelSimpleInfo> chList = RecChannelSimpleInfo.creatNewGameList(info);
                            if (chList != null && chList.size() > 0) {
                                channelList.addAll(chList);
                            }
                        }
                    }
                }
                dispatchResult(cmd, request, channelList);
                newGameChannelTable.insertAll(channelList);
                break;
            }
            default:
                break;
        }
    }

    /**
     * A null response is reported with code 0 and a null message. Otherwise the response's own
     * code and message are passed on.
     */
    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        if (response == null) {
            dispatchError(cmd, request, 0, null);
        } else {
            dispatchError(cmd, request, response.getCode(), response.getMessage());
        }
    }

    /**
     * 获取综合推荐频道列表
     */
    public ArrayList<RecChannelSimpleInfo> getCombineChannels() {
        // The cast assumes loadAll returns an ArrayList.
        return (ArrayList<RecChannelSimpleInfo>) combineChannelTable.loadAll();
    }

    /**
     * 获取游戏推荐
     */
    public ArrayList<RecChannelSimpleInfo> getGameChannels() {
        return (ArrayList<RecChannelSimpleInfo>) gameChannelTable.loadAll();
    }

    /**
     * 获取游戏Banner列表
     */
    public ArrayList<RecGameBannerInfo> getGameBanners() {
        return (ArrayList<RecGameBannerInfo>) gameBannerTable.loadAll();
    }

    /**
     * 获取推荐频道列表
     *
     * @param start     开始位置，从0开始，为0时刷新，否则加载更多
     * @param count     数量
     */
    public void requestChannels(int start, int count, boolean isContain, ActivityRequestCallback callback) {
        GetUserGameRecommPindaoListRequest request = new GetUserGameRecommPindaoListRequest(start, count, isContain);
        // A start of 0 goes through refreshRequest. Any other start, for example a nextIndex of 20
        // from the previous reply, goes through loadMoreRequest with the same request type.
        if (start == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }

    /**
     * 获取热门推荐
     */
    public void requestRecommendList(ActivityRequestCallback callback) {
        refreshRequest(new GetCompositeRecommPindaoListRequest(), callback);
    }

    /**
     * 获取游戏列表
     */
    public void requestChannelDetail(int contain, ActivityRequestCallback callback) {
        refreshRequest(new GetHotRecommendGameListRequest(contain), callback);
    }
}
