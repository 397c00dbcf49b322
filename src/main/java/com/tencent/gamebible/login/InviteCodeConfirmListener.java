/*
 * Passes a confirmed invite code back into LoginActivity. It stores the code as the activity's
 * source, which registerAccount later sends, then resumes login with the user info captured at
 * construction.
 */
package com.tencent.gamebible.login;

/*package*/ class InviteCodeConfirmListener implements InviteCodeDialog.InviteCodeListener {
    final BibleUserInfo userInfo;
    final LoginActivity activity;

    /*package*/ InviteCodeConfirmListener(LoginActivity activity, BibleUserInfo bu) {
        this.activity = activity;
        this.userInfo = bu;
    }

    @Override
    public void onInviteCodeConfirmed(String inviteCode) {
        activity.source = inviteCode;
        activity.onUserInfoReceived(userInfo);
    }
}
