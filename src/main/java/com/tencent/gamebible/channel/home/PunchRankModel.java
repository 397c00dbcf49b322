/*
 * Fetches the check-in rank list of a channel with command 5204 and keeps the latest first page in
 * an EntityDao store. Refresh requests start at index 0, and load-more requests start at an index
 * given by the caller. Cached rows are read asynchronously with registerDataListener. On success
 * the reply is copied into a PunchRankListData and delivered with dispatchResult. Only Refresh
 * results replace the stored copy.
 */
package com.tencent.gamebible.channel.home;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TPunchRankListReq;
import com.tencent.gamebible.jce.GameBible.TPunchRankListRsp;

import unnamed.ConditionalLog;
import unnamed.EntityDao;

/**
 * 类PunchRankModel 是获取打卡排行数据的一个类
 */
public class PunchRankModel extends RequestManager {
    private static final String TAG = PunchRankModel.class.getSimpleName();

    /**
     * 存储排行列表的数据库
     */
    private EntityDao<PunchRankListData> dataStore = new EntityDao<>(PunchRankListData.class);

    /**
     * 向服务器请求排行数据，并填充好dataStore
     */
    public void requestPunchRankList(long channelId, ActivityRequestCallback callback) {
        // Page size defaults to 10 through the two-argument request constructor.
        refreshRequest(new PunchRankListRequest(channelId, 0), callback);
    }

    public void requestPunchInfo(long channelId, ActivityRequestCallback callback) {
        // Same command and start index, but with a page size of 0.
        refreshRequest(new PunchRankListRequest(channelId, 0, 0), callback);
    }

    public void requestPunchRankPage(long channelId, int loadFrom, ActivityRequestCallback callback) {
        // Sent through loadMoreRequest, so the result arrives with a request type other than
        // Refresh and is not written to the store.
        loadMoreRequest(new PunchRankListRequest(channelId, loadFrom), callback);
    }

    /**
     * 从存储到数据库的文件中读取打卡排行榜数据
     */
    public void registerDataListener(EntityDao.ResultCallback<PunchRankListData> listener) {
        // Each call starts a new asynchronous load of all stored rows; results go to the given
        // listener.
        dataStore.loadAllAsync(listener);
    }


    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        switch (cmdId) {
            case 5204: {
                TPunchRankListRsp jceRsp = (TPunchRankListRsp) response.getData();
                PunchRankListData rsp = null;
                if (jceRsp != null) {
                    rsp = new PunchRankListData();
                    rsp.nextIndex = jceRsp.next_index;
                    // The channel id is copied from the request object that produced this reply.
                    rsp.channelId = ((PunchRankListRequest) request).channelId;
                    rsp.userPunchInfo = jceRsp.punch_info;
                    rsp.rankList = jceRsp.rank_list;
                    // Only a Refresh reply replaces the cached data; clear runs before the insert
                    // so the store never holds two results.
                    if (requestType == RequestType.Refresh) {
                        dataStore.clear();
                        dataStore.insertAsync(rsp);
                    }
                }
                // Dispatched even when the reply body was null, in which case the callback
                // receives null.
                dispatchResult(cmdId, request, rsp);
            }
            // Any other command is not dispatched.
            break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        int resultCode = response.getCode();
        String resultMsg = response.getMessage();
        ConditionalLog.debug(TAG, String.format("onRequestFailed cmd:%1$s, code:%2$s", resultCode, resultMsg));
        // Failures are only passed on to the callback; the store is left unchanged.
        dispatchError(cmdId, request, resultCode, resultMsg);
    }

    /**
     * Request for one page of check-in ranks, sent as command 5204.
     */
    private static class PunchRankListRequest extends JceRequest {
        /**
         * 频道的id
         */
        public long channelId;

        /**
         * 查询的起始位置
         */
        private int startIndex;

        /**
         * 每页的排行数量：默认为10
         */
        private int pageSize;

        public PunchRankListRequest(long channelId, int startIndex) {
            super(5204);

            this.channelId = channelId;
            this.startIndex = startIndex;
            this.pageSize = 10;
        }

        /**
         * Lets the caller set the page size; requestPunchInfo passes 0.
         */
        public PunchRankListRequest(long channelId, int startIndex, int size) {
            super(5204);
            this.channelId = channelId;
            this.startIndex = startIndex;
            this.pageSize = size;
        }

        @Override
        protected JceStruct getBody() {
            TPunchRankListReq req = new TPunchRankListReq();
            req.pindao_id = channelId;
            req.start_index = startIndex;
            req.size = pageSize;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return TPunchRankListRsp.class;
        }
    }
}
