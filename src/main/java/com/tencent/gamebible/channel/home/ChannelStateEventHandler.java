/*
 * Reacts only to event code 1: it marks the header's feeds as loaded, may take the description
 * flag from the event, and then asks the header to show its owner guide.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

class ChannelStateEventHandler implements EventReceiver {
	final ChannelHeaderViewController headerController;

    ChannelStateEventHandler(ChannelHeaderViewController controller) {
		headerController = controller;
	}

	@Override
	public void onEvent(Event event) {
		switch (event.what) {
        case 1: {
            headerController.feedsLoaded = true;
            // Only a Boolean first parameter changes descEnabled; null params or a parameter of
            // another type leave the previous value.
            if( event.params != null && event.params[0] instanceof Boolean ) {
                headerController.descEnabled = (Boolean) event.params[0];
            }
            headerController.showOwnerGuide();
            break;
        }
            default:
                break;
		}
	}
}
