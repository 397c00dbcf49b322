/*
 * Callback for a follow request started by FocusToggleTask. On success it marks the game as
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

class FocusRequestCallback extends ActivityRequestCallback {

	final TGameBriefInfo info;

	final Button button;

	final FocusToggleTask toggleTask;

	FocusRequestCallback(FocusToggleTask task, Finishable finishable, TGameBriefInfo info, Button btn) {
		super(finishable);
		this.toggleTask = task;
		this.info = info;
		this.button = btn;
	}

	@Override
	protected void handleResult(int seq, RequestType requestType, Object data, Object... reqData) {
		// The flag changes locally only after the server confirms, so the button always reflects
		// the request result.
		info.focusFlag = 1;
		toggleTask.owner.updateFocusButton(info, button);
	}

	@Override
	protected void handleError(int seq, RequestType requestType, int errorCode, String errorMsg,
	                           Object... reqData) {
		super.handleError(seq, requestType, errorCode, errorMsg, reqData);
		DisplayUtils.showToast(errorMsg);
	}
}
