/*
 * Answers each InvitationCodeManager.RedDotChangedEvent by calling HomeActivity.updateMyTabRedDot;
 * the event's contents are not read.
 */
package com.tencent.gamebible.home;

import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.personalcenter.InvitationCodeManager;

class PersonalCenterEventListener implements EventHandler<InvitationCodeManager.RedDotChangedEvent> {

    final HomeActivity activity;

    PersonalCenterEventListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(InvitationCodeManager.RedDotChangedEvent event) {
        activity.updateMyTabRedDot();
    }
}
