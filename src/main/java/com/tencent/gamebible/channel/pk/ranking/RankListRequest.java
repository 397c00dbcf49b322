/*
 * Request for one page of the PK ranking under command id 5253: the start index, page size and
 * rank date given at construction are copied into a fresh request body struct each time getBody is
 * called, and getBodyClass names the list response struct.
 */
package com.tencent.gamebible.channel.pk.ranking;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKRankListReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKRankListRsp;

public class RankListRequest extends JceRequest {

    private int startIndex;
    private int pageSize;
    private String targetRankDate;

	public RankListRequest(int startIndex, int pageSize, String targetRankDate) {
        super(5253);
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        this.targetRankDate = targetRankDate;
	}

	@Override
	protected JceStruct getBody() {
        TGetPindaoPKRankListReq req = new TGetPindaoPKRankListReq();
        req.startIndex = this.startIndex;
        req.pageSize = this.pageSize;
        req.targetRankDate = this.targetRankDate;
        return req;
	}

	@Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPindaoPKRankListRsp.class;
    }

}
