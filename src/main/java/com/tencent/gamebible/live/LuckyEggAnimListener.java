/*
 * Finishes sending a lucky egg: when the fly animation started by onLuckyEggClick ends, it asks
 * the hosting LiveRoomActivity to show extra content for the held qualification.
 */
package com.tencent.gamebible.live;

import android.animation.Animator;
import android.support.v4.app.FragmentActivity;

import com.tencent.component.utils.DisplayUtils;

import unnamed.ConditionalLog;
import unnamed.LegacyLog;

class LuckyEggAnimListener implements StickerHelper.FlyAnimationCallback {
	final LiveRoomFragment fragment;

	LuckyEggAnimListener(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFlyStart(Animator animator) {

	}

	@Override
	public void onFlyEnd(Animator animator) {
		ConditionalLog.debug(LiveRoomFragment.TAG,
				"launch_lucky_egg onAnimationEnd");
		FragmentActivity act = fragment.getActivity();
		// The qualification's id and type are read at animation end, so they come from
		// stickerQualification as it stands at that moment.
		if (act != null && act instanceof LiveRoomActivity) {
			((LiveRoomActivity) act).showExtraContent(
					fragment.stickerQualification.id,
					fragment.stickerQualification.type);
		} else {
			// Without a LiveRoomActivity host the send is reported as failed to the user by toast.
			LegacyLog.verbose(LiveRoomFragment.TAG,
					"show extra content view fail. act:" + act);
			DisplayUtils.showToast("发送失败！");
		}
	}
}
