/*
 * Publishes a reply to a topic comment under command 3006. It copies the topic id, comment id,
 * target user id, target reply id, content and mention list into a TPublishTopicSubreplyReq and
 * names TPublishTopicSubreplyRsp as the response body.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TPublishTopicSubreplyReq;
import com.tencent.gamebible.jce.GameBible.TPublishTopicSubreplyRsp;

import java.util.ArrayList;

/**
 * 发布话题评论回复请求
 *
 */
public class PublishTopicSubreplyRequest extends JceRequest {

	public long topicId;
	public long commentId;
	public long toUid;
	public long toSubreplyId;
	public String content;
	public ArrayList<TAtItem> atList;
	public int reserved1;
	public int reserved2;

	/**
	 * The two reserved ints come before content and atList in the parameter list, unlike the field
	 * order, and getBody does not send them.
	 */
	public PublishTopicSubreplyRequest(long topicId,
			long commentId, long toUid, long toSubreplyId, int reserved1, int reserved2,
			String content, ArrayList<TAtItem> atList) {
		super(3006);

		this.topicId = topicId;
		this.commentId = commentId;
		this.toUid = toUid;
		this.toSubreplyId = toSubreplyId;
		this.content = content;
		this.atList = atList;
		this.reserved1 = reserved1;
		this.reserved2 = reserved2;
	}

	@Override
	protected JceStruct getBody() {
		TPublishTopicSubreplyReq req = new TPublishTopicSubreplyReq();
		req.topic_id = this.topicId;
		req.comment_id = this.commentId;
		req.to_uid = this.toUid;
		req.to_subreply_id = this.toSubreplyId;
		req.content = this.content;
		// The mention list is shared with the request by reference, not copied.
		req.at_list = this.atList;

		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TPublishTopicSubreplyRsp.class;
	}

}
