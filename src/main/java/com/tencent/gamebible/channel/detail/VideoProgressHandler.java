/*
 * Requests danmu data for the video as playback advances. It asks once when playback reaches 3 s
 * before seekSeconds, and again after every seek. Each request sends the position in whole
 * seconds, the topic id as a string and the controller's danmuCallback.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import unnamed.ConditionalLog;

class VideoProgressHandler implements GameBibleVideoPlayerLayout.VideoPlayProgressListener {

	final TopicDetailVideoController activity; 
	VideoProgressHandler(TopicDetailVideoController activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressTick(GameBibleVideoPlayerLayout videoPlayer, long currentPosition) {
		
	}
	
	@Override
	public void onProgress(GameBibleVideoPlayerLayout videoPlayer, long currentPosition, long defaultPosition) {
		// The request fires when currentPosition in milliseconds reaches seekSeconds * 1000 -
		// 3000. With seekSeconds of 10 the threshold is 7000, and a position of 7500 requests from
		// second 7. reportedPlayback stops any later progress request.
		if (!activity.reportedPlayback && currentPosition >= activity.seekSeconds * 1000 - 3000) {
			// The flag is still unset when the topic is missing, so a later progress call can try
			// again.
			if (activity.topic == null || activity.topic.topicBase == null) {
				return;
			}
			ConditionalLog.debug("VideoDetailActivity.onProgress", "currentPosition = " + currentPosition);
			activity.reportedPlayback = true;
			// The cast comes before the division; 7500 becomes 7 and then 7 whole seconds.
			activity.videoRequest.requestBulletCurtains((int) currentPosition / 1000, String.valueOf(activity.topic.topicBase.topicId),
					activity.danmuCallback);
		}
	}
	
	@Override
	public void onSeekFinished(GameBibleVideoPlayerLayout videoPlayer, long currentPosition) {
		// Unlike onProgress, every finished seek sends a request, with no flag.
		if (activity.topic == null || activity.topic.topicBase == null) {
			return;
		}
		activity.videoRequest.requestBulletCurtains((int) currentPosition / 1000, String.valueOf(activity.topic.topicBase.topicId),
				activity.danmuCallback);
	}
	
}
