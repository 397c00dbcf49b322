/*
 * Requests one page of the Q&A feed under value 5567 by copying the start index and page size into
 * a TGetQAFeedReq.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedReq;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;

/** 拉取问答列表请求 */
public class QaFeedPageRequest extends JceRequest {
	private int index = 0;
	/**
	 * The default of 20 is always replaced by the constructor argument.
	 */
	private int size = 20;

	public QaFeedPageRequest(int pagestart, int size) {
		super(5567);
		index = pagestart;
		this.size = size;
	}

	@Override
	protected JceStruct getBody() {
		TGetQAFeedReq req = new TGetQAFeedReq();
		req.index = index;
		req.size = size;
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TGetQAFeedRsp.class;
	}
}
