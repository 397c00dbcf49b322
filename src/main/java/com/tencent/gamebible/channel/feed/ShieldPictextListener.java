/*
 * Removes a shielded topic from the feed when a "shield_pictext" event arrives. The topic id is
 * taken from params[0] only when it is a Long. Null params, empty params or another type leave the
 * list unchanged.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

class ShieldPictextListener implements EventReceiver {
    final FeedListEventHandler owner;

    ShieldPictextListener(FeedListEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        if (event != null && event.source.name.equals("shield_pictext")) {
            Object[] values = event.params;
            if (values != null && values.length > 0 && values[0] instanceof Long) {
                owner.removeTopic((long) values[0]);
            }
        }
    }
}
