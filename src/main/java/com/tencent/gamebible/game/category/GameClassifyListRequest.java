/*
 * Request for one page of games in a category; 233 is passed to the base request. getBody copies
 * the category id, start index and count into the request struct. getBodyClass tells the network
 * layer to decode the reply as the classify-list response.
 */
package com.tencent.gamebible.game.category;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetGameClassifyListInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetGameClassifyListInfoRsp;

public class GameClassifyListRequest extends JceRequest {

	int classifyId;

	int startIndex;

	int reqNum;

	public GameClassifyListRequest(int classifyId, int start, int count) {
		super(233);
		this.classifyId = classifyId;
		this.startIndex = start;
		this.reqNum = count;
	}

	@Override
	protected JceStruct getBody() {
		TGetGameClassifyListInfoReq req = new TGetGameClassifyListInfoReq();
		req.classifyId = this.classifyId;
		req.reqNum = this.reqNum;
		req.startIndex = this.startIndex;
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TGetGameClassifyListInfoRsp.class;
	}
}
