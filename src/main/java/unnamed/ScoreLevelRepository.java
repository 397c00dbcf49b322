/*
 * Request manager for score levels: it sends the server request, and runs cache reads and writes
 * on ThreadPool through QueryScoreTask and SaveScoreTask, which share the table from
 * getLevelInfoDao.
 */
package unnamed;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.infopage.medal.data.ChannelScoreLvInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;

public class ScoreLevelRepository extends RequestManager {
	/**
	 * Builds a new query handle for ChannelScoreLvInfo from the application context on every call;
	 * callers do not keep it.
	 */
	public DatabaseUpdates<ChannelScoreLvInfo> getLevelInfoDao() {
		return BibleEntityManagerFactory.create(ComponentContext.getContext()).query(
				ChannelScoreLvInfo.class, null);
	}

	public void requestScoreLevel(long pindaoId, long userId,
			ActivityRequestCallback callback) {
		// ScoreLevelRequest takes the user first and the channel second, the reverse of this
		// method's parameter order.
		ScoreLevelRequest request = new ScoreLevelRequest(userId, pindaoId);

		addRequest(request, callback);
	}

	public void loadLocalScoreLevel(long pindaoId, long userId, ActivityRequestCallback callback) {
		ThreadPool.execute(new QueryScoreTask(this, pindaoId, userId, callback));
	}

	public void saveScoreLevel(long pindaoId, long userId, TGetUserPindaoScoreLevelInfoRsp rsp) {
		ThreadPool.execute(new SaveScoreTask(this, pindaoId, userId, rsp));
	}

	@Override
	protected void onRequestSuccess(RequestType type, int option, Request request,
			ProtocolResponse response) {
		TGetUserPindaoScoreLevelInfoRsp data = (TGetUserPindaoScoreLevelInfoRsp) response
				.getData();
		// A reply with no data is not dispatched here, so no result is raised for it.
		if (data != null) {
			dispatchResult(option, request, data);
		}
	}

	@Override
	protected void onRequestFailure(RequestType type, int option, Request request,
			ProtocolResponse response) {
		// Forwards the server's code and message with an empty argument array.
		notifyError(request, response.getCode(), response.getMessage(),
				new Object[0]);
	}
}
