/*
 * Builds the delete-reply request under command 3007, carrying the reply, comment and topic ids
 * into a TDeleteTopicSubreplyReq. getBodyClass returns null, so no response body type is named.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TDeleteTopicSubreplyReq;

/**
 * 删除话题评论回复请求
 *
 */
public class DeleteTopicSubreplyRequest extends JceRequest {

	public long subreplyId;
	public long commentId;
	public long topicId;
	/**
	 * Both reserved values stay on the object only; getBody does not put them in the body.
	 */
	public int reserved1;
	public int reserved2;

	public DeleteTopicSubreplyRequest(long subreplyId,
			long commentId, long topicId, int reserved1, int reserved2) {
		super(3007);

		this.subreplyId = subreplyId;
		this.commentId = commentId;
		this.topicId = topicId;
		this.reserved1 = reserved1;
		this.reserved2 = reserved2;
	}

	@Override
	protected JceStruct getBody() {
		TDeleteTopicSubreplyReq req = new TDeleteTopicSubreplyReq();
		req.subreply_id = this.subreplyId;
		req.comment_id = this.commentId;
		req.topic_id = this.topicId;

		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return null;
	}

}
