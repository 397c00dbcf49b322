/*
 * Request with code 1208 and the same body as SetManagerRequest, but taking the user from a search
 * result and keeping that result in userInfo.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserInfo;
import com.tencent.gamebible.jce.GameBible.TSetPindaoManagerReq;

public class SetSearchUserManagerRequest extends JceRequest {

	public SetSearchUserManagerRequest(long pindaoId, int type,
			SearchPindaoUserInfo member) {
		super(1208);
		this.pindaoId = pindaoId;
		this.userInfo = member;
		// The uid is read through member.userInfo, so both must be non-null.
		userId = userInfo.userInfo.uid;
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
		// No reply body type is declared.
		return null;
	}

	public long pindaoId;
	public long userId;
	public int type;
	public SearchPindaoUserInfo userInfo = null;

}
