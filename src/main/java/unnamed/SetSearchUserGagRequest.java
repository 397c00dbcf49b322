/*
 * Same gag toggle as SetMemberGagRequest, with code 1220, but built from a search result.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserInfo;
import com.tencent.gamebible.jce.GameBible.TDisableSendPindaoMsgReq;

public class SetSearchUserGagRequest extends JceRequest {

	public SetSearchUserGagRequest(long pindaoId, SearchPindaoUserInfo member) {
		super(1220);
		this.pindaoId = pindaoId;
		userInfo = member;
		// Both member and its userInfo must be non-null, since the uid is read through them.
		userId = userInfo.userInfo.uid;
		// bIsGag true gives flag 0 and false gives 1, the inverse of the current state.
		if (userInfo.bIsGag) {
			disableFlag = 0;
		} else {
			disableFlag = 1;
		}
	}

	@Override
	protected JceStruct getBody() {
		TDisableSendPindaoMsgReq msgBody = new TDisableSendPindaoMsgReq();
		msgBody.pindao_id = pindaoId;
		msgBody.user_id = userId;
		msgBody.is_disable = disableFlag;
		return msgBody;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return null;
	}

	public long pindaoId;
	public long userId;
	public int disableFlag;
	public SearchPindaoUserInfo userInfo = null;

}
