/*
 * Loads a game's punch entries. loadPunchInfo sends PunchPindaoListRequest (command 5206) through
 * RequestManager, and onRequestSuccess turns the response into GamePunchInfo, caches it and
 * dispatches it to the caller's callback. An empty or missing list is replaced by a single more
 * item before dispatch. A 5206 failure is dispatched as an error with the response's code and
 * message.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;
import com.tencent.gamebible.jce.GameBible.TGetGamePunchPindaoListRsp;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.LegacyLog;

/**
 * 打卡主页面数据模型
 */
public class PunchInfoManager extends RequestManager {

    private EntityDao<GamePunchInfo> punchInfoCache = null;

    public PunchInfoManager() {
        // cacheInfo clears this store before each write, so a successful response replaces
        // whatever was stored before.
        punchInfoCache = new EntityDao<GamePunchInfo>(GamePunchInfo.class, "PUNCH_ENTRANCE_PUNCHINFO", true);
    }

    public void loadPunchInfo(long gameId, RequestCallback<GamePunchInfo> callback) {
        PunchPindaoListRequest request = new PunchPindaoListRequest(gameId);
        refreshRequest(request, callback);
    }


    //缓存插入
    private void cacheInfo(GamePunchInfo input) {
        // A null input still clears the cache, so a response without data wipes the previous
        // entry.
        if (null != punchInfoCache) {
            punchInfoCache.clear();
            if (null != input) {
                punchInfoCache.update(input);
            }
        }
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        ConditionalLog.debug("PunchEntranceManager", "PunchEntranceManager onRequestSucessed cmd = " + cmd);
        switch (cmd) {
            case 5206: {
                GamePunchInfo result = null;

                if (null != response && null != response.getData()) {
                    TGetGamePunchPindaoListRsp rsp = (TGetGamePunchPindaoListRsp) response.getData();
                    if (null != rsp) {
                        result = new GamePunchInfo(rsp);
                    }
                }
                // Caching happens before the substitution below, so the placeholder more item
                // never reaches the cache.
                cacheInfo(result);

                //这里用pindaolist size == 0 作通用判断，标记没有打卡入口的情况
                if (null == result || null == result.pindaoList || result.pindaoList.size() == 0) {
                    result = new GamePunchInfo();
                    result.pindaoList.add(GamePunchItemInfo.createmMoreItem());
                }
                dispatchResult(cmd, request, result);
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        LegacyLog.debug("PunchEntranceManager", "PunchEntranceManager onRequestFailed cmd = " + cmd);
        switch (cmd) {
            case 5206:
                // With a null response nothing is dispatched, so the callback gets no error call.
                if (null != response) {
                    dispatchError(cmd, request, response.getCode(), response.getMessage());
                }
                break;
            default:
                break;
        }
    }

}
