/*
 * Updates the header after a sign-up attempt. Both codes re-show the activity panel, log the event
 * parameters and, when channel info is cached, refresh the sign button. Code 1 expects a
 * ChannelSignUpInfo first and sets alreadySingUp to 1; code 2 expects an error code and message
 * and leaves the flag unchanged.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.channel.home.signin.ChannelSignUpInfo;

import unnamed.Logger2;

class SignUpEventHandler implements EventReceiver {
	final ChannelHeaderViewController headerController;

	SignUpEventHandler(ChannelHeaderViewController controller) {
		headerController = controller;
	}

	@Override
	public void onEvent(Event event) {
		switch (event.what) {
        case 1: {
            headerController.showActivityPanel();
            Logger2.log("ChannelSignUpInfo:", (ChannelSignUpInfo)event.params[0]);
            if( headerController.channelInfo != null ) {
                headerController.channelInfo.alreadySingUp = 1;
                headerController.updateSignButton( headerController.channelInfo );
            }
            break;
        }
        case 2: {
            headerController.showActivityPanel();
            Logger2.log("errorCode:", event.params[0], " msg:", event.params[1]);
            if( headerController.channelInfo != null ) {
                headerController.updateSignButton( headerController.channelInfo );
            }
            break;
        }
		}
	}
}
