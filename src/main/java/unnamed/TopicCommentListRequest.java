/*
 * Asks for a page of comments on a topic under command 3005. It copies the topic id, start index,
 * page size and rank type into a TGetTopicCommentListReq and names TGetTopicCommentListRsp as the
 * response body.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListReq;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListRsp;

/**
 * 话题评论列表请求
 *
 */
public class TopicCommentListRequest extends JceRequest {

	public long topicId;
	public long startIndex;
	public int pageSize;
	public int rankType;

	public TopicCommentListRequest(long topicId,
			long startIndex, int pageSize, int rankType) {
		super(3005);
		this.topicId = topicId;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.rankType = rankType;
	}

	@Override
	protected JceStruct getBody() {
		TGetTopicCommentListReq req = new TGetTopicCommentListReq();
		req.topic_id = this.topicId;
		req.page_size = this.pageSize;
		req.start_index = this.startIndex;
		req.rank_type = this.rankType;

		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TGetTopicCommentListRsp.class;
	}
}
