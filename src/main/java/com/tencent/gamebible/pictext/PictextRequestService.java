/*
 * Fetches a single pictext by id through the batch pictext request and hands one bean to the
 * caller's callback. requestPictext wraps the id in a one-item list, builds a BatchPictextRequest
 * without brief comments and passes it to refreshRequest. RequestManager later calls
 * onRequestSuccess or onRequestFailure. Success converts the response's pictext list to beans and
 * reports the first one, or reports error 200010 when there is none. Failure forwards the
 * response's code and message.
 */
package com.tencent.gamebible.pictext;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TBatchGetPictextReq;
import com.tencent.gamebible.jce.GameBible.TBatchGetPictextRsp;
import com.tencent.gamebible.jce.GameBible.TPictextInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;

public class PictextRequestService extends RequestManager {
    static final String TAG = PictextRequestService.class.getSimpleName();

    public void requestPictext(long pictextId, ActivityRequestCallback<PictextBean> callback) {
        ConditionalLog.debug(TAG, "requestPictext:" + pictextId);
        ArrayList<Long> pictextIds = new ArrayList<Long>();
        pictextIds.add(pictextId);
        // false makes getBody send get_brief_comment as 0.
        BatchPictextRequest request = new BatchPictextRequest(pictextIds, false);
        refreshRequest(request, callback);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onRequestSuccess(RequestType requestType, int requestId, Request request,
                                    ProtocolResponse response) {
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + requestId);

        // A null body leaves pictexts null, and the check below reports that as the deleted error.
        TBatchGetPictextRsp rsp = (TBatchGetPictextRsp) response.getData();
        List<PictextBean> pictexts = null;
        if (rsp != null) {
            ArrayList<TPictextInfo> pictextInfos = rsp.pictext_detail;
            ConditionalLog.debug(TAG, "size:" + pictextInfos.size());
            pictexts = toPictextBeans(pictextInfos);
            ConditionalLog.debug(TAG, "gameInfos:" + pictexts);
        }

        // A missing or empty list is reported as 200010 with the deleted message, which
        // DetailDataListener checks for. Only the first bean is returned, even if more came back.
        if (pictexts == null || pictexts.size() <= 0) {
            notifyError(request, 200010, "帖子已删除", true);
        } else {
            notifyResult(request, pictexts.get(0));
        }
    }

    private static List<PictextBean> toPictextBeans(ArrayList<TPictextInfo> pictextInfos) {
        return PictextBean.newPictextBeanList(pictextInfos);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int requestId, Request request,
                                    ProtocolResponse response) {
        ConditionalLog.debug(TAG, "onRequestFailed: requestTyep:" + requestType +
                ", cmdId:" + requestId + ", resultCode:" + response.getCode() + ", resultMsg:" + response.getMessage());
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * Request for command 231 carrying the pictext id list. Its response is parsed as
     * TBatchGetPictextRsp.
     */
    private static class BatchPictextRequest extends JceRequest {
        private ArrayList<Long> pictextIds;
        private boolean briefComment;

        public BatchPictextRequest(ArrayList<Long> pictextIds, boolean briefComment) {
            super(231);
            this.pictextIds = pictextIds;
            this.briefComment = briefComment;
        }

        @Override
        protected JceStruct getBody() {
            TBatchGetPictextReq req = new TBatchGetPictextReq();
            req.pictextid_list = pictextIds;
            // The field is numeric, so the boolean is sent as 1 or 0.
            if (briefComment) {
                req.get_brief_comment = 1;
            } else {
                req.get_brief_comment = 0;
            }
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return TBatchGetPictextRsp.class;
        }
    }
}
