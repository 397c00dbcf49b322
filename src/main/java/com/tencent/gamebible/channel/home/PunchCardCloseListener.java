/*
 * After a successful punch card, asks the channel home's header controller to run getHost again.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.channel.punch.PunchCardDialog;

class PunchCardCloseListener implements PunchCardDialog.PunchSuccessListener
{
    final ChannelHomeActivity activity;

    PunchCardCloseListener(ChannelHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPunchSuccess()
    {
        // Skipped when the header controller does not exist yet.
        if (activity.headerController != null)
        {
            activity.headerController.getHost();
        }
    }
}
