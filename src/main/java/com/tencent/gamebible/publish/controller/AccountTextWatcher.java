/*
 * Mirrors the account text field into the friend controller's game tag config, so each edit
 * replaces social_account.account with the field's full current text.
 */
package com.tencent.gamebible.publish.controller;

import android.text.Editable;

import com.tencent.gamebible.widget.SimpleTextWatcher;

class AccountTextWatcher extends SimpleTextWatcher {
    final PublishChannelFriendController controller;

    AccountTextWatcher(PublishChannelFriendController friendController) {
        controller = friendController;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // The config and social_account objects must already exist, or the first keystroke throws.
        controller.gameTagInfo.config.social_account.account = editable.toString();
    }
}
