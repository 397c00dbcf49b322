/*
 * Handles the answer to UpdateChecker's upgrade request. It picks the presenter by upgrade type,
 * shows its prompt, and then reports to the checker's listener whether an upgrade is needed. The
 * presenter is stored on the checker so the checker can dismiss its dialog when it is destroyed.
 */
package com.tencent.gamebible.update;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class UpdateCheckCallback extends ActivityRequestCallback {

	final UpdateChecker checker;

	UpdateCheckCallback(UpdateChecker checker, Finishable finishable) {
		super(finishable);
		this.checker = checker;
	}

	@Override
	protected void handleResult(int code, RequestType type, Object responseObj, Object[] params) {
		// A responseObj that is not a CheckUpdateResult throws here. A null responseObj passes
		// through as null.
		handleResult(code, type, (CheckUpdateResult) responseObj, params);
	}

	protected void handleResult(int code, RequestType type, CheckUpdateResult result, Object... params) {
		if ((result != null) && result.isNeedUpgrade()) {
			// Only PROMPT (1) and FORCE (2) create a presenter. WEAK (3) or any other positive
			// type keeps whatever presenter the checker already had, which may be null.
			switch (result.upgradeType) {
				case CheckUpdateResult.UPGRADETYPE_PROMPT :
					checker.presenter = new NotificationUpdater(checker.getActivity());
					break;
				case CheckUpdateResult.UPGRADETYPE_FORCE :
					checker.presenter = new DialogUpdater(checker.getActivity());
					break;
			}
			if (checker.presenter != null) {
				checker.presenter.showPrompt(result);
			}
		}
		// A null result skips the listener entirely. For WEAK, the listener still gets true,
		// because isNeedUpgrade covers every positive type.
		if ((checker.listener != null) && (result != null)) {
			checker.listener.onCheckFinished(result.isNeedUpgrade());
		}
	}
}
