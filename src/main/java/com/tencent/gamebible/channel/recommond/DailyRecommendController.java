/*
 * Fetches today's recommended game with command 5655 and keeps only the first game in the
 * response. It mirrors that game into a local table on a background thread while dispatching it to
 * callbacks. An empty or missing list clears the table instead, so the cache follows the latest
 * response. registerDailyListener only reads the table asynchronously.
 */
package com.tencent.gamebible.channel.recommond;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.recommond.data.DailyRecGameInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetTodayRecommendGameRsp;

import unnamed.ConditionalLog;
import unnamed.EntityDao;

public class DailyRecommendController extends RequestManager {
    private static final String TAG = DailyRecommendController.class.getSimpleName();
    /**
     * Package-visible so DailyRecommendRunnable can write to it from the thread pool.
     */
    EntityDao<DailyRecGameInfo> dailyRecTable;

    public DailyRecommendController() {
        dailyRecTable = new EntityDao< DailyRecGameInfo>(DailyRecGameInfo.class);
    }


    /**
     * 请求今日推荐
     */
    public void requestTodayRecommend(final ActivityRequestCallback callback) {
        Request request = BuiltRequest.Builder.create(5655)
                .setBodyClass(TGetTodayRecommendGameRsp.class)
                .build();
        refreshRequest(request, callback);
    }

    /**
     * 注册每日推荐信息监听
     */
    public void registerDailyListener(EntityDao.ResultCallback< DailyRecGameInfo> callback) {
        dailyRecTable.loadAllAsync(callback);
    }

    private void cacheDailyRecommend(final DailyRecGameInfo item) {
        // Table writes run on the thread pool, not on the thread handling the response; the
        // dispatch that follows does not wait for them.
        ThreadPool.execute(new DailyRecommendRunnable(this, item));
    }

    @Override
    protected void onRequestSuccess(final RequestType requestType, final int cmd,
                                    final Request request, final ProtocolResponse response) {
        switch (cmd) {
            case 5655: {
                TGetTodayRecommendGameRsp rsp = (TGetTodayRecommendGameRsp) response.getData();
                DailyRecGameInfo item = null;
                if (rsp != null && rsp.game_info_list != null) {
                    if (rsp.game_info_list.size() > 0) {
                        // Only the first game is kept; any further entries in the list are
                        // ignored.
                        item = DailyRecGameInfo.parse(rsp.game_info_list.get(0));
                    }
                }
                // 缓存结果，没有数据时清空缓存
                cacheDailyRecommend(item);
                dispatchResult(cmd, request, item);
                break;
            }
        }
    }

    @Override
    protected void onRequestFailure(final RequestType requestType, final int cmd,
                                    final Request request, final ProtocolResponse response) {
        ConditionalLog.debug(TAG, String.format("onRequestFailed cmd:%1$s, code:%2$s, msg:%3$s",
                cmd, response.getCode(), response.getMessage()));
        dispatchError(cmd, request, response.getCode(), response.getMessage());
    }
}
