/*
 * Network request, code 1208, that sends one channel id, one user id and a type value in a
 * TSetPindaoManagerReq body.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TSetPindaoManagerReq;

public class SetManagerRequest extends JceRequest {
	private long pindaoId;
	private long userId;
	private int type;

	public SetManagerRequest(long pindaoId, long managerUin, int type) {
		super(1208);
		this.pindaoId = pindaoId;
		this.userId = managerUin;
		this.type = type;
	}

	@Override
	protected JceStruct getBody() {
		TSetPindaoManagerReq msgBody = new TSetPindaoManagerReq();
		msgBody.pindaoId = pindaoId;
		msgBody.userId = userId;
		msgBody.type = type;
		return msgBody;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		// Returns null, so no reply body type is declared for this request.
		return null;
	}
}
