/*
 * Selects the first auth-type radio button and calls onAuthTypeChanged directly as well.
 */
package com.tencent.gamebible.publish.controller;

class CheckFirstAuthTypeTask implements Runnable {
    final PublishChannelFriendController controller;

    CheckFirstAuthTypeTask(PublishChannelFriendController friendController) {
        controller = friendController;
    }

    @Override
    public void run() {
        controller.authTypeButtons[0].setChecked(true);
        // A CompoundButton notifies its listener only when its state actually changes, so the
        // direct call makes the handler run even when the button was already checked.
        controller.onAuthTypeChanged(controller.authTypeButtons[0], true);
    }
}
