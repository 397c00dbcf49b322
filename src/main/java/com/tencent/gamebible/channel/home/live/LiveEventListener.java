/*
 * Reacts to "ChannelLive" events for a ChannelBookLiveViewHelper. For the matching channel, what 1
 * marks the shown record booked and redraws the view, and what 2 re-registers the helper's
 * callback and clears dataLoaded. ChannelBookLiveViewHelper2.setSwitchOn posts these events with
 * its channel id boxed as a Long.
 */
package com.tencent.gamebible.channel.home.live;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class LiveEventListener implements EventReceiver {
    final ChannelBookLiveViewHelper helper;

    LiveEventListener(ChannelBookLiveViewHelper _helper) {
        helper = _helper;
    }

    @Override
    public void onEvent(Event event) {
        if (helper.detached)
            return;
        ConditionalLog.debug("ChannelBookLiveViewHelper", "onEvent:" + event);
        // Events are told apart by their source name; events from any other source are ignored.
        String id = event.source.name;
        if ("ChannelLive".equals(id)) {
            switch (event.what) {
                case 1:
                    if (helper.bookInfo != null) {
                        // The first parameter must be a Long equal to helper.channelId, so events
                        // for other channels do nothing here.
                        if (event.params != null && event.params.length > 0 && (event.params[0] instanceof Long) && ((Long) event.params[0]).longValue() == helper.channelId) {
                            helper.bookInfo.isBook = true;
                            helper.inflateView(helper.liveView);
                            helper.dataLoaded = true;
                        }
                    }
                    break;
                case 2:
                    // This only acts after a what 1 event has set dataLoaded, so repeated what 2
                    // events run registerCallback once.
                    if (helper.dataLoaded && helper.bookInfo != null) {
                        if (event.params != null && event.params.length > 0 && (event.params[0] instanceof Long) && ((Long) event.params[0]).longValue() == helper.channelId) {
                            helper.registerCallback();
                            helper.dataLoaded = false;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
