/*
 * Request with command id 5001 for one page of the overall leaderboard; it sends a start index and
 * page size, and its response is decoded as TGetQAUserRankListRsp.
 */
package com.tencent.gamebible.answer.rank;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetQAUserRankListReq;
import com.tencent.gamebible.jce.GameBible.TGetQAUserRankListRsp;

/**
 * 排行榜列表请求
 */
public class RankListRequest extends JceRequest {

    /**
     * 0 on refresh, otherwise the previous page's nextIndex, as set by RankRepository.
     */
    public int startIndex;

    /**
     * Always 20 when created through RankRepository.loadRankPage.
     */
    public int expectSize;

    public RankListRequest() {
        super(5001);
    }

    @Override
    protected JceStruct getBody() {
        TGetQAUserRankListReq req = new TGetQAUserRankListReq();
        req.startIndex = this.startIndex;
        req.expectSize = this.expectSize;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetQAUserRankListRsp.class;
    }
}
