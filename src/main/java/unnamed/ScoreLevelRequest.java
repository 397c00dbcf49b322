/*
 * Network request carrying a user and a channel id in a score-level request body, with code 1103,
 * the same code ScoreLevelCallback handles as a server reply.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;

public class ScoreLevelRequest extends JceRequest {

	public long uin;
	public long pindaoId;

	public ScoreLevelRequest(long uin, long pindaoId) {
		super(1103);
		this.uin = uin;
		this.pindaoId = pindaoId;
	}

	@Override
	protected JceStruct getBody() {
		TGetUserPindaoScoreLevelInfoReq req = new TGetUserPindaoScoreLevelInfoReq();
		req.lUin = uin;
		req.lPindaoId = pindaoId;
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		// Names the reply type, so the body is read as TGetUserPindaoScoreLevelInfoRsp, the type
		// ScoreLevelRepository casts it to.
		return TGetUserPindaoScoreLevelInfoRsp.class;
	}

}
