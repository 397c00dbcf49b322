/*
 * Background job that writes a server score-level reply into the local table for one channel and
 * user.
 */
package unnamed;

import com.tencent.gamebible.channel.infopage.medal.data.ChannelScoreLvInfo;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;

class SaveScoreTask implements Runnable {

	final ScoreLevelRepository model;
	final long channelId;
	final long userUin;
	final TGetUserPindaoScoreLevelInfoRsp levelInfo;

	SaveScoreTask(ScoreLevelRepository model, long pindaoId, long userId, TGetUserPindaoScoreLevelInfoRsp rsp) {
		this.model = model;
		this.channelId = pindaoId;
		this.userUin = userId;
		this.levelInfo = rsp;
	}

	@Override
	public void run() {
		// replace the cached row for this channel and user
		Selector qw = Selector.create(
				"channelId", "=",
				Long.valueOf(this.channelId));
		qw.and("uId", "=",
				Long.valueOf(this.userUin));
		// Deleting every matching row before saving leaves a single row per channel and user, so
		// the find in QueryScoreTask does not meet an older duplicate.
		this.model.getLevelInfoDao().delete(qw);
		ChannelScoreLvInfo info = new ChannelScoreLvInfo();
		info.channelId = this.channelId;
		info.uId = this.userUin;
		info.levelInfo = this.levelInfo;
		this.model.getLevelInfoDao().save(info);
	}
}
