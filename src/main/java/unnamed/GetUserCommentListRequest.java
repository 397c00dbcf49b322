/*
 * Builds a paged request for a user's comment list under value 2615, copying uid, start index and
 * page size into a TGetUserCommentListReq.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserCommentListReq;
import com.tencent.gamebible.jce.GameBible.TGetUserCommentListRsp;

/** 获取个人评论列表 */
public class GetUserCommentListRequest extends JceRequest {
	public long uid = 0;
	private long startIndex = 0;
	/**
	 * The default of 10 is always overwritten by the constructor argument.
	 */
	private int pageSize = 10;

	/**
	 * longIndex is kept as a long start index and sent unchanged.
	 */
	public GetUserCommentListRequest(long uid, long longIndex, int pageSize) {
		super(2615);
		this.uid = uid;
		this.startIndex = longIndex;
		this.pageSize = pageSize;
	}

	@Override
	protected JceStruct getBody() {
		TGetUserCommentListReq req = new TGetUserCommentListReq();
		req.uid = uid;
		req.page_size = pageSize;
		req.start_index = startIndex;

		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TGetUserCommentListRsp.class;
	}
}
