/*
 * Loads the daily recommended-game list from two sources: a local table read with a 20-row limit,
 * and a paged server request (command 5656) of 20 items per page. A refresh starts at index 0 and
 * load-more starts at an offset the caller gives. Both answers arrive in onRequestSuccess, which
 * turns them into a PagedList, writes them to the table and notifies the waiting callback.
 */
package com.tencent.gamebible.game.dailyrecomand;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.PagedList;
import com.tencent.gamebible.jce.GameBible.TGetHistoryRecommendGameListReq;
import com.tencent.gamebible.jce.GameBible.TGetHistoryRecommendGameListRsp;
import com.tencent.gamebible.jce.GameBible.TRecommendInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.ErrorMessages2;
import unnamed.Selector;

public class DailyGameModel extends RequestManager {

    private EntityDao<DailyGameInfo> dailyGames;

    public DailyGameModel() {
        dailyGames = new EntityDao<DailyGameInfo>(DailyGameInfo.class, "dailyGame");
    }

    public void loadCached(EntityDao.ResultCallback<DailyGameInfo> callback) {
        // Reads at most 20 rows, the same count as one server page.
        Selector query = Selector.create().limit(20);

        dailyGames.loadAllAsync(query, callback);
    }

    public void loadLatest(ActivityRequestCallback<PagedList<DailyGameInfo>> callback) {
        Request request = this.buildRequest(0);
        this.refreshRequest(request, callback);
    }

    public void loadPage(int offset, ActivityRequestCallback<PagedList<DailyGameInfo>> callback) {
        Request request = this.buildRequest(offset);
        this.loadMoreRequest(request, callback);
    }

    private Request buildRequest(int startIndex) {
        TGetHistoryRecommendGameListReq infoReq = new TGetHistoryRecommendGameListReq();
        infoReq.start_index = startIndex;
        // start_index sets where the page begins; the response's end_index becomes the offset for
        // the next page.
        infoReq.page_size = 20;

        Request request = BuiltRequest.Builder.create(5656)
                .setBody(infoReq)
                .setBodyClass(TGetHistoryRecommendGameListRsp.class)
                .build();
        return request;
    }

    @Override
    protected void onRequestSuccess(RequestType type, int what, Request request, ProtocolResponse response) {
      // Responses whose what value is not 5656 are ignored here and send no notification.
      switch (what) {
        case 5656:
          TGetHistoryRecommendGameListRsp rsp = (TGetHistoryRecommendGameListRsp) response.getData();
            if (rsp != null) {
                PagedList<DailyGameInfo> result = new PagedList<DailyGameInfo>();
                 // An end_index of -1 marks the last page. For example, a refresh with start_index
                 // 0 that returns end_index 20 gives hasMore true and offset 20, so the next
                 // loadPage asks from 20; end_index -1 gives hasMore false.
                 result.hasMore = rsp.end_index != -1;
                result.offset = rsp.end_index;

                ArrayList<DailyGameInfo> dailyGames = new ArrayList<DailyGameInfo>();
                dailyGames.addAll(toGameInfos(rsp.game_info_list));
                result.items = dailyGames;

                //update db
                if(type == RequestType.Refresh){
                    this.dailyGames.insertAll(dailyGames);
                }else if(type == RequestType.LoadMore){
                    this.dailyGames.updateAll(dailyGames);
                }
                this.notifyResult(request, result);
            } else {
                // A response without a body is reported as error -1001, together with the message
                // for that code.
                notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(what, -1001));
            }
          break;
      }
    }

    private List<DailyGameInfo> toGameInfos(List<TRecommendInfo> recommendInfos){
        List<DailyGameInfo> gameInfos = new ArrayList<DailyGameInfo>();

        // A null or empty server list yields an empty list, never null, so result.items is always
        // a list.
        if(null != recommendInfos && !recommendInfos.isEmpty()){
            for (TRecommendInfo recommendInfo : recommendInfos) {
                gameInfos.add(new DailyGameInfo(recommendInfo));
            }
        }
        return gameInfos;
    }

    @Override
    protected void onRequestFailure(RequestType type, int what, Request request, ProtocolResponse response) {
        notifyError(request, response.getCode(), response.getMessage());
    }


}
