/*
 * Mirrors alarm-clock changes from the source named set_clock_state into the cached channel info
 * and then redraws the clock section. Code 1 stores "1" and code 2 stores "0" under the
 * PunchAlarmClock key of the info's extra map.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

class PunchClockEventHandler implements EventReceiver {
	final ChannelHeaderViewController headerController;

	PunchClockEventHandler(ChannelHeaderViewController controller) {
		headerController = controller;
	}

	@Override
	public void onEvent(Event event) {
        if (event.source.name.equals("set_clock_state")) {
            switch (event.what) {
                case 1: {
                    // Both the info and its extra map must be present; otherwise the event is
                    // dropped and the clock section is not redrawn.
                    if ( headerController.channelInfo != null
                            && headerController.channelInfo.extra != null ) {
                        headerController.channelInfo.extra.put("PunchAlarmClock", "1");
                        headerController.updateClockSection( headerController.channelInfo );
                    }
                    break;
                }
                case 2: {
                    if ( headerController.channelInfo != null
                            && headerController.channelInfo.extra != null ) {
                        headerController.channelInfo.extra.put("PunchAlarmClock", "0");
                        headerController.updateClockSection( headerController.channelInfo );
                    }
                    break;
                }
            }
        }
	}
}
