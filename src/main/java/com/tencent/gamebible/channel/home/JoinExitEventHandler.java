/*
 * Keeps the header's join state in step with events from the source named join_or_exit_channel and
 * ignores all other sources. Code 1 sets memberStatus to 1 and re-requests channel info. Code 2
 * sets memberStatus to 0 and calls getHost. In both cases the join buttons are refreshed first.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class JoinExitEventHandler implements EventReceiver {
    final ChannelHeaderViewController headerController;

    JoinExitEventHandler(ChannelHeaderViewController controller) {
        headerController = controller;
    }

    @Override
    public void onEvent(Event event) {
        ConditionalLog.debug(ChannelHeaderViewController.TAG, "onEvent:" + event);
        if ("join_or_exit_channel".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    // The cached info may still be null; in that case the buttons are left alone
                    // and only the follow-up call after the check runs.
                    if( headerController.channelInfo != null ) {
                        headerController.channelInfo.memberStatus = 1;
                        headerController.updateJoinButtons(headerController.channelInfo);
                    }
                    headerController.requestChannelInfo( false );
                    break;
                case 2:
                    if( headerController.channelInfo != null ) {
                        headerController.channelInfo.memberStatus = 0;
                        headerController.updateJoinButtons(headerController.channelInfo);
                    }
                    headerController.getHost();
                    break;
            }
        }
    }
}
