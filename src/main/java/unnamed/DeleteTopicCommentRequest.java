/*
 * Builds the delete-topic-comment request under command 3004. getBody copies the comment id, topic
 * id and comment type into a TDeleteTopicCommentReq. getBodyClass returns null, so no response
 * body type is named.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TDeleteTopicCommentReq;

/**
 * 删除话题评论请求
 *
 */
public class DeleteTopicCommentRequest extends JceRequest {

	public long commentId;
	public long topicId;
	public int commentType;     //评论类型
	/**
	 * Stored on the request object but not copied into the body.
	 */
	public int reserved2;

	public DeleteTopicCommentRequest(long commentId, long topicId, int commentType, int reserved2) {
		super(3004);

		this.commentId = commentId;
		this.topicId = topicId;
		this.commentType = commentType;
		this.reserved2 = reserved2;
	}

	@Override
	protected JceStruct getBody() {
		TDeleteTopicCommentReq req = new TDeleteTopicCommentReq();
		req.comment_id = this.commentId;
		req.topic_id = this.topicId;
		req.comment_type=this.commentType;

		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return null;
	}

}
