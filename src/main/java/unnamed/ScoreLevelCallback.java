/*
 * Receives score-level results from both the local cache and the server and routes them to the
 * fragment. Code 1103 binds the view, notifies the medal listener with 1 and caches the reply
 * through saveScoreLevel; code 2 binds and notifies with 3 but does not save. Errors only show a
 * toast with the server message.
 */
package unnamed;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;

class ScoreLevelCallback extends ActivityRequestCallback {

	final ScoreLevelFragment owner;

	ScoreLevelCallback(ScoreLevelFragment owner, Finishable finishable) {
		super(finishable);
		this.owner = owner;
	}

	@Override
	protected void handleResult(int code, RequestType type, Object result,
			Object... args) {
		// The result is cast without a check, so any other type delivered to this callback fails
		// with ClassCastException.
		this.handleResponse(code, type, (TGetUserPindaoScoreLevelInfoRsp) result,
				args);
	}

	protected void handleResponse(int code, RequestType type,
			TGetUserPindaoScoreLevelInfoRsp rsp, Object... args) {
		switch (code) {
		case 1103:
			this.owner.bindScore(rsp);
			if (this.owner.medalListener != null) {
				this.owner.medalListener.onScoreLevelInfo(rsp, 1);
			}
			if (rsp != null) {
				this.owner.model.saveScoreLevel(this.owner.channelId,
						this.owner.userUin, rsp);
			}
			break;
		case 2:
			this.owner.bindScore(rsp);
			if (this.owner.medalListener != null) {
				this.owner.medalListener.onScoreLevelInfo(rsp, 3);
			}
		default:
			break;
		}
	}

	@Override
	protected void handleError(int code, RequestType type, int errorCode,
			String message, Object... args) {
		DisplayUtils.showToast(message);
	}

}
