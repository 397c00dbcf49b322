/*
 * Callback for an unfollow request started by FocusToggleTask. On success it marks the game as not
 * followed and redraws its button through the task's fragment. On error it runs the base handling
 * and then shows the error message as a toast.
 */
package com.tencent.gamebible.game.category;

import android.widget.Button;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGameBriefInfo;

class UnfocusRequestCallback extends ActivityRequestCallback {

	final TGameBriefInfo info;

	final Button button;

	final FocusToggleTask toggleTask;

	UnfocusRequestCallback(FocusToggleTask task, Finishable activity, TGameBriefInfo info, Button btn) {
		super(activity);
		this.toggleTask = task;
		this.info = info;
		this.button = btn;
	}

	@Override
	protected void handleResult(int seq, RequestType requestType, Object data, Object... reqData) {
		// The flag is reset to 0 only after the server confirms, so the button shows "follow"
		// again only on success.
		info.focusFlag = 0;
		toggleTask.owner.updateFocusButton(info, button);
	}

	@Override
	protected void handleError(int seq, RequestType requestType, int errorCode, String errorMsg,
	                           Object... reqData) {
		super.handleError(seq, requestType, errorCode, errorMsg, reqData);
		DisplayUtils.showToast(errorMsg);
	}
}
