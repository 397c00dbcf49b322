/*
 * Runnable that sends the server score-level request using the owning fragment's channel, user and
 * callback.
 */
package unnamed;

class LoadScoreTask implements Runnable {

	final ScoreLevelFragment owner;

	LoadScoreTask(ScoreLevelFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.model.requestScoreLevel(this.owner.channelId,
				this.owner.userUin, this.owner.callback);
	}

}
