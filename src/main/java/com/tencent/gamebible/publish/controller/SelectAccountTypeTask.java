package com.tencent.gamebible.publish.controller;

import com.tencent.component.utils.ViewTagUtils;

/**
 * Moves the account arrow under the account-type button whose tag 2 matches the configured social
 * account type.
 */
class SelectAccountTypeTask implements Runnable {
    final PublishChannelFriendController controller;

    SelectAccountTypeTask(PublishChannelFriendController friendController) {
        controller = friendController;
    }

    @Override
    public void run() {
        for(int i = 0; i < controller.accountTypeButtons.length; i++) {
            int j;
            // A button without tag 2 counts as type 0, so it matches when account_type is 0.
            if(ViewTagUtils.getTag(controller.accountTypeButtons[i], 2) != null)
                j = ((Integer)ViewTagUtils.getTag(controller.accountTypeButtons[i], 2)).intValue();
            else
                j = 0;
            // The first match wins. With account_type 2 and buttons tagged 1, 2 and 3, the arrow
            // moves to the second button. If nothing matches, the arrow stays where it is.
            if(controller.gameTagInfo.config.social_account.account_type == j) {
                controller.moveArrow(controller.accountTypeButtons[i], controller.vAccountArrow);
                return;
            }
        }

    }

}
