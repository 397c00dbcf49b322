/*
 * Presenter attached to an activity that runs one upgrade check when it is created. It holds the
 * listener and the chosen UpdatePresenter, which UpdateCheckCallback fills in. On destroy it
 * closes any update dialog still showing.
 */
package com.tencent.gamebible.update;

import com.tencent.gamebible.app.base.BaseActivityPresenter;

public class UpdateChecker extends BaseActivityPresenter {

	public interface UpdateCheckListener {
		void onCheckFinished(boolean needUpgrade);
	}

	/**
	 * Package-private so UpdateCheckCallback can read it. It may be null, and the callback checks
	 * for that.
	 */
	UpdateCheckListener listener;

	/**
	 * Set by UpdateCheckCallback only for PROMPT or FORCE results.
	 */
	UpdatePresenter presenter;

	public UpdateChecker(UpdateCheckListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate2() {
		super.onCreate2();
		// Passes false for popUpDialog (interactive type 1) and the last time a prompt was shown.
		// The checker acts both as the callback's owner and as its Finishable.
		UpdateManager.getInstance().requestUpdate(false, UpdatePresenter.getLastNotifyTime(),
				new UpdateCheckCallback(this, this));
	}

	@Override
	protected void onDestroy2() {
		super.onDestroy2();
		// Null when no prompt was created, for example when there was no upgrade or its type was
		// WEAK.
		if (presenter != null) {
			presenter.dismissDialog();
		}
	}
}
