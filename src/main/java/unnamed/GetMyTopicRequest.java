/*
 * Wraps a paged request for a user's own topic list: the constructor passes 2614 up, and getBody
 * copies uid, index and num into a TGetMyTopicReq.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetMyTopicReq;
import com.tencent.gamebible.jce.GameBible.TGetMyTopicRsp;

/** 获取个人主帖列表 */
public class GetMyTopicRequest extends JceRequest {
	public long uid = 0;
	public int index = 0;
	private int num = 0;

	public GetMyTopicRequest(long uid, int index, int num) {
		super(2614);
		this.uid = uid;
		this.index = index;
		this.num = num;
	}

	/**
	 * Reads the fields at call time, so changes to the public uid or index after construction
	 * still reach the request.
	 */
	@Override
	protected JceStruct getBody() {
		TGetMyTopicReq req = new TGetMyTopicReq();
		req.uid = uid;
		req.index = index;
		req.num = num;
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TGetMyTopicRsp.class;
	}
}
