/*
 * Wraps a single-user profile lookup: value 107 goes to JceRequest, and getBody places uid in a
 * TGetUserInfoReq.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetUserInfoRsp;

public class GetUserInfoRequest extends JceRequest {
	public long uid = 0;

	public GetUserInfoRequest(long uid) {
		super(107);
		this.uid = uid;
	}

	/**
	 * A fresh struct is built on each call, so the current uid is always used.
	 */
	@Override
	protected JceStruct getBody() {
		TGetUserInfoReq req = new TGetUserInfoReq();
		req.uid = uid;
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TGetUserInfoRsp.class;
	}

}
