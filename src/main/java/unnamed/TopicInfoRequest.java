/*
 * Fetches one topic's details under command 3010 by sending its id in a TGetTopicInfoReq and
 * naming TGetTopicInfoRsp as the response body.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetTopicInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetTopicInfoRsp;

public class TopicInfoRequest extends JceRequest {

	public long topicId;
	
	public TopicInfoRequest(long topicId) {
		
		super(3010);
		
		this.topicId = topicId;
	}

	@Override
	protected JceStruct getBody() {
		
		TGetTopicInfoReq req = new TGetTopicInfoReq();
		req.topic_id = this.topicId;
		
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		
		return TGetTopicInfoRsp.class;
	}

}
