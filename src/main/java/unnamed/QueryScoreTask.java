/*
 * Background job that reads the cached score-level row for one channel and user and, when a row is
 * found, hands its levelInfo to the callback.
 */
package unnamed;

import com.tencent.gamebible.channel.infopage.medal.data.ChannelScoreLvInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;

class QueryScoreTask implements Runnable {

	final ScoreLevelRepository model;
	final long channelId;
	final long userUin;
	final ActivityRequestCallback callback;

	QueryScoreTask(ScoreLevelRepository model, long pindaoId, long userId, ActivityRequestCallback callback) {
		this.model = model;
		this.channelId = pindaoId;
		this.userUin = userId;
		this.callback = callback;
	}

	@Override
	public void run() {
		Selector qw = Selector.create();
		qw.where("channelId", "=",
				Long.valueOf(this.channelId));
		qw.and("uId", "=",
				Long.valueOf(this.userUin));
		ChannelScoreLvInfo data = this.model.getLevelInfoDao()
				.find(qw);
		// Nothing is reported when no row is cached or its levelInfo is null, so only the server
		// reply reaches the screen; code 2 makes ScoreLevelCallback bind the data without saving
		// it again.
		if (this.callback != null && data != null && data.levelInfo != null) {
			this.callback.onResult(
					2,
					RequestType.Update,
					new Object[] { data.levelInfo });
		}

	}
}
