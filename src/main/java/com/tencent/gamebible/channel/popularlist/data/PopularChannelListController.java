/*
 * Pages through popular channels for one game, 10 at a time, using the inherited request manager.
 * Each reply is parsed into PopularChannelInfo lists, and only refreshed pages are stored in a
 * cache table for that game. The reply also sets nextIndex, the sole paging state, which hasMore,
 * resetIndex, loadMore and loadPage all share.
 */
package com.tencent.gamebible.channel.popularlist.data;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetHotPindaoRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.HotPindaoRequest;

public class PopularChannelListController extends RequestManager {
    private static final String TAG = PopularChannelListController.class.getSimpleName();
    /**
     * Offset of the next page, taken from each non-null reply; -1 means no more pages, and 0 makes
     * loadPage send a refresh.
     */
    private int nextIndex = 0;
    private long gameId = 0;
    private EntityDao<PopularChannelInfo> channelCache;

    public PopularChannelListController(long gameId){
        // 每个gameId对应一个表
        this.gameId = gameId;
        // Gives each game its own table: gameId 12 uses PopularChannelInfo_gameId_12, while every
        // negative gameId shares the _gameId_hot_gobal table.
        if(gameId >=0)
            channelCache = new EntityDao<>(PopularChannelInfo.class,  PopularChannelInfo.class.getSimpleName() + "_gameId_" + gameId);
        else
            channelCache = new EntityDao<>(PopularChannelInfo.class, PopularChannelInfo.class.getSimpleName() + "_gameId_hot_gobal");
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request,
            ProtocolResponse response) {
        super.onRequestSuccess(type, cmd, request, response);
        ConditionalLog.debug(TAG, "cmd:" + cmd + "request successed");
        // Only commands 1216 and 1223 dispatch a result; any other command, or a null response,
        // dispatches nothing.
        switch (cmd) {
            case 1216:
            case 1223:
                if (response != null) {
                    List<PopularChannelInfo> pindaos = new ArrayList<PopularChannelInfo>();
                    TGetHotPindaoRsp resp = (TGetHotPindaoRsp) response.getData();
                    if (resp != null) {
                        nextIndex = resp.nextIndex;
                        //更新数据库
                        if (resp.pindaoList != null && !resp.pindaoList.isEmpty()) {
                            for (int i = 0; i < resp.pindaoList.size(); i++) {
                                // Items are built only for a HotPindaoRequest and take that
                                // request's gameId; otherwise the list stays empty.
                                if(request instanceof  HotPindaoRequest) {
                                    pindaos.add(new PopularChannelInfo(((HotPindaoRequest) request).gameId, resp.pindaoList.get(i)));
                                }
                            }
                        }
                        // Load-more pages are dispatched but never written to the cache.
                        if (type == RequestType.Refresh)
                            channelCache.insertAll(pindaos);
                    }
                    // Dispatched even when the reply body is null or has no channels, so callers
                    // then receive an empty list.
                    dispatchResult(cmd, request, pindaos);
                }
                break;
        }

    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        super.onRequestFailure(type, cmd, request, response);
        if (response != null) {
            ConditionalLog.verbose(TAG, "cmd:" + cmd + "resultCode:" + response.getCode() + "resultMsg:" + response.getMessage());
            dispatchError(cmd, request, response.getCode(), response.getMessage());
        }
    }
 public void resetIndex() {
        nextIndex = 0;
    }

    public boolean hasMore() {
        // A reply with nextIndex 20 keeps hasMore true and the next loadMore starts at 20; a reply
        // with -1 ends paging.
        return nextIndex != -1;
    }

    public List<PopularChannelInfo> getChannels() {
        return channelCache.loadAll();
    }

    public void refresh(ActivityRequestCallback<List<PopularChannelInfo>> callback) {
        refreshRequest(new HotPindaoRequest(gameId, 0, 10), callback);
    }

    public void loadMore(ActivityRequestCallback<List<PopularChannelInfo>> callback) {
        loadMoreRequest(new HotPindaoRequest(gameId, nextIndex, 10), callback);
    }

    public void loadPage(ActivityRequestCallback<List<PopularChannelInfo>> callback) {
        HotPindaoRequest request = new HotPindaoRequest(nextIndex, 10);
        // Sends a refresh while nextIndex is still 0 and a load-more otherwise.
        if (nextIndex == 0)
            refreshRequest(request, callback);
        else
            loadMoreRequest(request, callback);
    }
}
