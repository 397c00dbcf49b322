/*
 * On a successful login, opens the container activity hosting AddGameController with no arguments;
 * a cancelled login does nothing.
 */
package com.tencent.gamebible.game;

import android.content.Context;

import com.tencent.gamebible.app.base.ViewControllerContainerActivity;
import com.tencent.gamebible.login.LoginRouter;

final class LoginCallback implements LoginRouter.LoginCallback {
	public LoginCallback(Context context) {
		this.context = context;
	}

	private final Context context;

	@Override
	public void onLoginSuccess() {
		ViewControllerContainerActivity.start(context, AddGameController.class, null);
	}

	@Override
	public void onLoginCancel() {

	}

}
