/*
 * Loads the leaderboard of one channel (pindao) from the server with command 1101. The channel id
 * is fixed in the constructor. requestPindaoRank always asks for the first page of 10 entries. A
 * successful reply is mapped to a list of PindaoRankItem and delivered through notifyResult. A
 * reply without a body is turned into error -1001, and a protocol failure passes on the server's
 * code and message.
 */
package com.tencent.gamebible.channel.home;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoRankReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoRankRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoRankInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.ErrorMessages2;

public class PindaoRankModel extends RequestManager {

    static final String TAG = PindaoRankModel.class.getSimpleName();


    /**
     * Fixed for the life of the model; every request is sent for this channel.
     */
    private final long pindaoId;

    public PindaoRankModel(long pindaoId) {
        this.pindaoId = pindaoId;
    }

    public void requestPindaoRank(ActivityRequestCallback<List<PindaoRankItem>> requestCallback) {
        // Start index 0 and page size 10; there is no call here for later pages.
        refreshRequest(new PindaoRankRequest(pindaoId, 0, 10), requestCallback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {

        ConditionalLog.debug(TAG,
                "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);

        TGetPindaoRankRsp rsp = (TGetPindaoRankRsp) response.getData();

        List<PindaoRankItem> rankItemList = null;

        // A null body is reported through notifyError with code -1001 and the message
        // ErrorMessages2 gives for this command and code, so callbacks never receive a null list
        // from this path.
        if (rsp != null) {
            ArrayList<TPindaoRankInfo> rankInfoList = rsp.vRankInfoList;

            // A body without a rank list yields an empty result list instead of null; for example,
            // a reply holding no vRankInfoList is delivered as a list of size 0.
            if (rankInfoList == null) {
                rankInfoList = new ArrayList<TPindaoRankInfo>();
            }

            rankItemList = PindaoRankItem.fromRankInfoList(rankInfoList);

            ConditionalLog.debug(TAG, "rankInfos:" + rankItemList.size());

            notifyResult(request, rankItemList);
        } else {
            //回包中没有数据，也认为是一种失败吧
            notifyError(request,
                    -1001,
                    ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG,
                "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId
                        + ", resultCode:" + response.getCode() + ", resultMsg:" + response.getMessage());
        // Unlike the empty-body case, the code and message here come from the server response.
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * Request for one page of channel ranks, sent as command 1101; the three constructor values
     * are copied into TGetPindaoRankReq.
     */
    private static class PindaoRankRequest extends JceRequest {

        private final int startIndex;
        private final long pindaoId;
        private final int pageSize;

        public PindaoRankRequest(long pindaoId, int startIndex, int pageSize) {
            super(1101);
            this.startIndex = startIndex;
            this.pindaoId = pindaoId;
            this.pageSize = pageSize;
        }

        @Override
        protected JceStruct getBody() {
            TGetPindaoRankReq req = new TGetPindaoRankReq();

            req.lPindaoId = pindaoId;
            req.iStartIndex = startIndex;
            req.iPageSize = pageSize;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            // Class used to decode the reply into a TGetPindaoRankRsp.
            return TGetPindaoRankRsp.class;
        }
    }
}
