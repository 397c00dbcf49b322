/*
 * Builds a paged request for the tags a user follows under value 255. All four public fields are
 * copied into a TGetUserFollowGameTagListReq when the body is built.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserFollowGameTagListReq;
import com.tencent.gamebible.jce.GameBible.TGetUserFollowGameTagListRsp;

/** 获取个人关注的tag列表 */
public class GetUserFollowGameTagListRequest extends JceRequest {
	public long uid = 0;
	public int startIndex = 0;
	public int pageSize = 0;
	public int tagType = 0;

	public GetUserFollowGameTagListRequest(long uid, int startIndex, int pageSize, int tagType) {
		super(255);
		this.uid = uid;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.tagType = tagType;
	}

	/**
	 * Fields are read when the body is built, so edits to the public fields after construction
	 * still apply.
	 */
	@Override
	protected JceStruct getBody() {
		TGetUserFollowGameTagListReq req = new TGetUserFollowGameTagListReq();
		req.uid = uid;
		req.page_size = pageSize;
		req.start_index = startIndex;
		req.tag_type = tagType;
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TGetUserFollowGameTagListRsp.class;
	}
}
