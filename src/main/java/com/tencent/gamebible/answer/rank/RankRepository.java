/*
 * Builds the three rank requests, sends them through refreshRequest and turns the responses into
 * view data. The command id selects the conversion: 5000 yields a UserRankItem, 5001 a RankPage of
 * UserRankItem, and 5002 a RankPage of DailyScore. notifyResult then hands the converted data to
 * the callback registered with the request. Failures pass the server's code and message to the
 * same callback. Both list loads use a fixed page size of 20, while the server's nextIndex decides
 * where the next page starts.
 */
package com.tencent.gamebible.answer.rank;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetQAUserHistoryResultListRsp;
import com.tencent.gamebible.jce.GameBible.TGetQAUserRankInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetQAUserRankListRsp;
import com.tencent.gamebible.jce.GameBible.TQAUserOnedayResult;
import com.tencent.gamebible.jce.GameBible.TUserQARankInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜仓储类
 */
public class RankRepository extends RequestManager {

    // ========== 公开方法 ==========

    /**
     * 获取我的排名
     */
    public void loadMyRank(ActivityRequestCallback<UserRankItem> callback) {
        MyRankRequest request = new MyRankRequest();
        // The callback is paired with this request, so onRequestSuccess can notify it later.
        refreshRequest(request, callback);
    }

    /**
     * 加载排行榜列表
     */
    public void loadRankPage(int startIndex, ActivityRequestCallback<RankPage<UserRankItem>> callback) {
        RankListRequest request = new RankListRequest();
        request.startIndex = startIndex;
        // Fixed page size. The following start comes from the response's nextIndex, not from
        // startIndex + 20.
        request.expectSize = 20;
        refreshRequest(request, callback);
    }

    /**
     * 加载历史成绩列表
     */
    public void loadHistoryPage(int startIndex, ActivityRequestCallback<RankPage<DailyScore>> callback) {
        HistoryRequest request = new HistoryRequest();
        request.startIndex = startIndex;
        request.expectSize = 20;
        refreshRequest(request, callback);
    }

    // ========== 重载 ==========

    @Override
    protected void onRequestSuccess(RequestType type, int cmdId,
                                    Request request, ProtocolResponse response) {
        // Each case matches the id passed by one request constructor; any other id produces no
        // notification.
        switch (cmdId) {
            // 我的排名
            case 5000: {
                TGetQAUserRankInfoRsp rsp = (TGetQAUserRankInfoRsp) response.getData();
                // May notify null when the response or its rank info is missing.
                notifyResult(request, toMyRankItem(rsp));
                break;
            }

            // 排行榜列表
            case 5001: {
                TGetQAUserRankListRsp rsp = (TGetQAUserRankListRsp) response.getData();
                RankPage<UserRankItem> data = new RankPage<UserRankItem>();
                if (rsp != null) {
                    // nextIndex -1 marks the last page. For example, nextIndex 40 gives hasMore
                    // true and the next request starts at 40, while -1 gives hasMore false.
                    data.hasMore = rsp.nextIndex != -1;
                    data.nextIndex = rsp.nextIndex;
                } else {
                    // With no response, nextIndex keeps its default of 0 and items become null.
                    data.hasMore = false;
                }
                // items may be null rather than empty, and that null is what the adapters receive.
                data.items = toRankItems(rsp);
                notifyResult(request, data);
                break;
            }

            // 历史成绩列表
            case 5002: {
                TGetQAUserHistoryResultListRsp rsp = (TGetQAUserHistoryResultListRsp) response.getData();
                RankPage<DailyScore> data = new RankPage<DailyScore>();
                if (rsp != null) {
                    // Same -1 end marker as the leaderboard case.
                    data.hasMore = rsp.nextIndex != -1;
                    data.nextIndex = rsp.nextIndex;
                } else {
                    data.hasMore = false;
                }
                data.items = toHistoryItems(rsp);
                notifyResult(request, data);
                break;
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmdId, Request request, ProtocolResponse response) {
        // Forwarded as-is, so callbacks show the server's message text.
        notifyError(request, response.getCode(), response.getMessage());
    }

    // ========== 私有方法 ==========

    /**
     * 转换为我的排名对象
     */
    private UserRankItem toMyRankItem(TGetQAUserRankInfoRsp rsp) {
        // Null when either the response or its rank info is absent.
        return rsp != null && rsp.userQARankInfo != null
                ? UserRankItem.fromJce(rsp.userQARankInfo) : null;
    }

    /**
     * 转换为排行榜对象列表
     */
    private List<UserRankItem> toRankItems(TGetQAUserRankListRsp rsp) {
        // Returns null, not an empty list, when the response or its list is missing; otherwise it
        // keeps the server's order.
        if (rsp != null && rsp.userQARankInfoList != null) {
            List<UserRankItem> items = new ArrayList<UserRankItem>();
            for (TUserQARankInfo userRank : rsp.userQARankInfoList) {
                items.add(UserRankItem.fromJce(userRank));
            }
            return items;
        } else {
            return null;
        }
    }

    /**
     * 转换为历史成绩对象列表
     */
    private List<DailyScore> toHistoryItems(TGetQAUserHistoryResultListRsp rsp) {
        // Returns null, not an empty list, when the response or its list is missing.
        if (rsp != null && rsp.qaResultList != null) {
            List<DailyScore> items = new ArrayList<DailyScore>();
            for (TQAUserOnedayResult oneday : rsp.qaResultList) {
                items.add(DailyScore.fromJce(oneday));
            }
            return items;
        } else {
            return null;
        }
    }
}
