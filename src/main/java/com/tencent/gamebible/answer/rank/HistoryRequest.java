/*
 * Request with command id 5002 for one page of the user's history results; RankRepository routes
 * the response by that id and decodes it as TGetQAUserHistoryResultListRsp.
 */
package com.tencent.gamebible.answer.rank;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetQAUserHistoryResultListReq;
import com.tencent.gamebible.jce.GameBible.TGetQAUserHistoryResultListRsp;

/**
 * 历史成绩请求
 */
public class HistoryRequest extends JceRequest {

    /**
     * Set by RankRepository before sending: 0 on refresh, or the previous page's nextIndex.
     */
    public int startIndex;

    /**
     * Always 20 when created through RankRepository.loadHistoryPage.
     */
    public int expectSize;

    public HistoryRequest() {
        // 5002 must match the case in RankRepository.onRequestSuccess, or the response is never
        // converted.
        super(5002);
    }

    @Override
    protected JceStruct getBody() {
        TGetQAUserHistoryResultListReq req = new TGetQAUserHistoryResultListReq();
        req.startIndex = this.startIndex;
        req.expectSize = this.expectSize;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetQAUserHistoryResultListRsp.class;
    }
}
