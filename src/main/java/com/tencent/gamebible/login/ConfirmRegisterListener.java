/*
 * Handles the nickname confirmation buttons for LoginActivity. Cancel abandons the unregistered
 * login and closes the activity. Confirm trims the name and, if it is non-empty and a user is
 * known, shows loading and asks LoginManager to register with the activity's ticket, source and
 * login callback.
 */
package com.tencent.gamebible.login;

import android.text.TextUtils;

import com.tencent.gamebible.R;

/*package*/ class ConfirmRegisterListener implements ConfirmRegisterView.ConfirmListener {
    final LoginActivity activity;

    /*package*/ ConfirmRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.cancelUnregisteredLogin();
        activity.finish();
    }

    @Override
    public void onConfirm(String userName) {
        // A name of only spaces trims to empty and gets the error toast. With no userInfo the
        // click does nothing.
        String nickname = userName.trim();

        if (TextUtils.isEmpty(nickname)) {
            activity.showToastRes(R.string.nj);
        } else {
            if (activity.userInfo != null) {
                activity.showLoading();
                LoginManager.getInstance().registerAccount(
                        activity.userInfo.getTicket(),
                        nickname,
                        activity.source,
                        activity.loginCallback);
            }
        }
    }

}
