/*
 * Request for the ranking header under command id 5257; it sends no body and names the header
 * response struct, which holds the background URL.
 */
package com.tencent.gamebible.channel.pk.ranking;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPindaoPKRankHeadRsp;

public class RankHeadRequest extends JceRequest {

	public RankHeadRequest() {
        super(5257);
	}

	@Override
	protected JceStruct getBody() {
        return null;
	}

	@Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TPindaoPKRankHeadRsp.class;
    }

}
