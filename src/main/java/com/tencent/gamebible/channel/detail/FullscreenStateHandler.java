/*
 * Adjusts the video detail controller's title bar, action view and danmu view when the player
 * enters or leaves full screen. In full screen the danmu toggle is shown and the title bar follows
 * the player controller's showing state. Outside full screen the title bar and the danmu view also
 * require mode 1.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

import com.tencent.gamebible.videoplayer.VideoPlayerLayout;

class FullscreenStateHandler implements VideoPlayerLayout.FullScreenListener {
	
	final TopicDetailVideoController activity;
	FullscreenStateHandler(TopicDetailVideoController activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFullScreenChanged(boolean isFullScreen) {
		if (isFullScreen) {
			// In full screen the action view is visible only in mode 1.
			if (activity.mode == 1) {
				activity.setActionViewVisibility(View.VISIBLE);
			} else {
				activity.setActionViewVisibility(View.GONE);
			}
			activity.titleBar.setDanmuViewVisibility(View.VISIBLE);
			if (activity.playerController.isShowing()) {
				activity.titleBar.setVisibility(View.VISIBLE);
			} else {
				activity.titleBar.setVisibility(View.GONE);
			}
			if (activity.playerController.isEnabled()) {
				activity.videoLayout.attachDanmuView();
			} else {
				activity.videoLayout.detachDanmuView();
			}
		} else {
			// Both conditions must hold. In mode 0 the title bar stays hidden even while the
			// player controller is showing.
			if (activity.playerController.isShowing() && activity.mode == 1) {
				activity.titleBar.setVisibility(View.VISIBLE);
			} else {
				activity.titleBar.setVisibility(View.GONE);
			}
			activity.titleBar.setDanmuViewVisibility(View.GONE);
			// The danmu view is attached only when the controller is enabled and the mode is 1; in
			// every other case it is detached.
			if (activity.playerController.isEnabled() && activity.mode == 1) {
				activity.videoLayout.attachDanmuView();
			} else {
				activity.videoLayout.detachDanmuView();
			}
		}
	}
	
}
