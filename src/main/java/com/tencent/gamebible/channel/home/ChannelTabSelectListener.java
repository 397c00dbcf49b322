/*
 * Switches the channel home between the feed tab (0) and the punch tab (1) by showing one
 * controller and pausing the other. Reselecting the current tab does nothing.
 */
package com.tencent.gamebible.channel.home;

class ChannelTabSelectListener implements RankTabFragment.OnTabChangeListener
{
    final ChannelHomeActivity activity;

    ChannelTabSelectListener(ChannelHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int tab)
    {
        // listState holds the last selected tab, so a repeated selection skips the hide/show
        // calls.
        if (tab != activity.listState)
        {
            switch (tab)
            {
                case 0:
                    activity.punchController.onHide();
                    activity.feedController.onResumeView();
                    break;

                case 1:
                    activity.punchController.onShow();
                    activity.feedController.onPause2();
                    break;

                default:
                    break;
            }
            // Updated for any tab value, including ones the switch ignores.
            activity.listState = tab;
        }
    }
}
