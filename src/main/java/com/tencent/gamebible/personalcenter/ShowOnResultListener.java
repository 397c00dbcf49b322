/*
 * Handles the invitation code dialog result. On success it shows the account divider and has the
 * fragment hide the invite item; a failure changes nothing.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

class ShowOnResultListener implements InvitationCodeDialog.InvitationResultListener {
    final PersonalCenterFragment2 host;

    ShowOnResultListener(PersonalCenterFragment2 host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            host.accountDivider.setVisibility(View.VISIBLE);
            host.hideInviteItem();
        }
    }
}
