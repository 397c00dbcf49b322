/*
 * Sends a score with a date string under value 5009 in a TShareScoreReq.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TShareScoreReq;

/** 分享成绩 */
public class ShareScoreRequest extends JceRequest {
	public String date;
	public int score;

	public ShareScoreRequest(String date, int score) {
		super(5009);
		this.date = date;
		this.score = score;
	}

	/**
	 * date is passed through as given, including when it is null.
	 */
	@Override
	protected JceStruct getBody() {
		TShareScoreReq req = new TShareScoreReq();
		req.date = date;
		req.score = score;
		return req;
	}

	/**
	 * Returns null rather than a response struct type.
	 */
	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return null;
	}
}
