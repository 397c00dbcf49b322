/*
 * Asks whether a user has new fans under value 865, with the uid set on the request only for users
 * other than the one logged in.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.THasNewFansReq;
import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;
import com.tencent.gamebible.login.LoginManager;

/** 获取是否有新粉丝 */
public class HasNewFansRequest extends JceRequest {
	public long uid = 0;

	public HasNewFansRequest(long uid) {
		super(865);
		this.uid = uid;
	}

	/**
	 * The logged-in id is read when the body is built, not when the request is constructed.
	 */
	@Override
	protected JceStruct getBody() {
		THasNewFansReq req = new THasNewFansReq();
        // 只有查询其他用户时才带上 uid
        if (uid != LoginManager.getInstance().getCurrentUserId()) {
            req.uid = uid;
        }
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return THasNewFansRsp.class;
	}
}
