/*
 * Gives TopicCommentInput the current playback position for position-stamped comments. It returns
 * 0 when no player exists, and casts the long position to int.
 */
package com.tencent.gamebible.channel.detail;

class PlayerPositionSource implements TopicCommentInput.PositionProvider {

	final TopicDetailVideoController activity;
	PlayerPositionSource(TopicDetailVideoController activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCurrentPosition() {
		return activity.videoLayout.getVideoPlayer() != null ? (int) activity.videoLayout.getVideoPlayer().getCurrentPosition() : 0;
	}
}
