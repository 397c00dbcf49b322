/*
 * Runnable that moves the channel home's inner list to its first item.
 */
package com.tencent.gamebible.channel.home;

class ScrollToTopRunnable implements Runnable
{
    final ChannelHomeActivity activity;

    ScrollToTopRunnable(ChannelHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // setSelection(0) jumps straight to the first row without scrolling through the rows
        // between.
        this.activity.getListView().getInnerListView().setSelection(0);
    }
}
