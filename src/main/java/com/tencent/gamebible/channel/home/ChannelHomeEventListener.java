/*
 * Reacts to events whose source is named "showShareDialog". Event code 1 resumes the channel home
 * activity, code 2 finishes it, and any other code is ignored.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

class ChannelHomeEventListener implements EventReceiver
{
    final ChannelHomeActivity activity;

    ChannelHomeEventListener(ChannelHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event)
    {
        // Events from every other source pass through untouched.
        if (event.source.name.equals("showShareDialog"))
        {
            switch (event.what)
            {
                case 1:
                    // This is a static dispatch that takes the activity as its argument.
                    ChannelHomeActivity.dispatchActivityResumed(activity);
                    break;

                case 2:
                    activity.finish();
                    break;

                default:
                    break;
            }
        }
    }
}
