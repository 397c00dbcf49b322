/*
 * Scrolls the channel home list back to the top when the bound view is clicked.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

class ChannelHomeClickListener implements View.OnClickListener
{
    final ChannelHomeActivity activity;

    ChannelHomeClickListener(ChannelHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The scrolling itself lives in the activity's scrollToTop method.
        activity.scrollToTop();
    }
}
