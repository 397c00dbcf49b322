/*
 * Builds and sends praiser-list requests for one id and routes the responses to callbacks.
 * requestPraisers and requestTopicPraisers start at index 0 through refreshRequest, while
 * requestPraisersFrom pages from a caller-given offset through loadMoreRequest. Each request asks
 * for pageSize entries. onRequestSuccess picks the result by command number: for 470, the praiser
 * info list plus the whole response; for 3011, the raw response; with no data, null. Failures
 * forward the response's code and message.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPraiserListReq;
import com.tencent.gamebible.jce.GameBible.TGetPraiserListRsp;
import com.tencent.gamebible.jce.GameBible.TGetTopicPraiserListReq;
import com.tencent.gamebible.jce.GameBible.TGetTopicPraiserListRsp;
import com.tencent.gamebible.jce.GameBible.TPraiserSimpleInfo;

import java.util.List;

/**
 * 点赞用户列表后台加载
 */
public class PraiserListLoader extends RequestManager {
    /**
     * Sent as pictextId in praiser requests and as topic_id in topic-praiser requests.
     */
    long pictextId;

    public PraiserListLoader(long id) {
        pictextId = id;
    }

    public void requestPraisers(RequestCallback<List<TPraiserSimpleInfo>> callback) {
        // pageSize is read at call time, so a change applies to the next request.
        TGetPraiserListReq req = buildPraiserListReq(pictextId, pageSize, 0);
        refreshRequest(BuiltRequest.Builder.create(470).setBodyClass(
                TGetPraiserListRsp.class).setBody(req).build(), callback);
    }

    public void requestTopicPraisers(RequestCallback<TGetTopicPraiserListRsp> callback) {
        TGetTopicPraiserListReq req = buildTopicPraiserListReq(pictextId, pageSize, 0);
        refreshRequest(BuiltRequest.Builder.create(3011).setBodyClass(
                TGetTopicPraiserListRsp.class).setBody(req).build(), callback);
    }

    /**
     * offset becomes startIndex. With pageSize 10, offset 20 asks for entries 20 to 29.
     */
    public void requestPraisersFrom(RequestCallback<List<TPraiserSimpleInfo>> callback, int offset) {
        TGetPraiserListReq req = buildPraiserListReq(pictextId, pageSize, offset);
        loadMoreRequest(BuiltRequest.Builder.create(470).setBodyClass(
                TGetPraiserListRsp.class).setBody(req).build(), callback);
    }

    /**
     * Static, so callers can build the same request body without a loader.
     */
    public static TGetPraiserListReq buildPraiserListReq(long id, int reqNum, int index) {
        TGetPraiserListReq req = new TGetPraiserListReq();
        req.pictextId = id;
        req.reqNum = reqNum;
        req.startIndex = index;
        return req;
    }

    public static TGetTopicPraiserListReq buildTopicPraiserListReq(long id, int size, int index) {
        TGetTopicPraiserListReq req = new TGetTopicPraiserListReq();
        req.topic_id = id;
        req.size = size;
        req.start_index = index;
        return req;
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request,
                                    ProtocolResponse response) {
        if (response.getData() != null) {
            switch (cmd) {
                // Callbacks typed on List<TPraiserSimpleInfo> receive praiserInfoList, and the
                // full response goes along as an extra argument.
                case 470:
                    notifyResult(request, ((TGetPraiserListRsp) response.getData()).praiserInfoList,
                            (TGetPraiserListRsp) response.getData());
                    break;

                // The whole response matches the RequestCallback<TGetTopicPraiserListRsp> used by
                // requestTopicPraisers. A successful response with any other command number
                // notifies no one.
                case 3011:
                    notifyResult(request, response.getData());
                    break;
            }
        } else {
            // A success without data still notifies the callback, with a null result and a null
            // args array.
            notifyResult(request, null, (Object[]) null);
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request,
                                    ProtocolResponse response) {
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * Entries per request. It is public and defaults to 10.
     */
    public int pageSize = 10;
}
