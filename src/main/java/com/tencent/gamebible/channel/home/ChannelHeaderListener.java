package com.tencent.gamebible.channel.home;

class ChannelHeaderListener implements ChannelHeaderViewController.ResultListener
{
    final ChannelHomeActivity activity;

    ChannelHeaderListener(ChannelHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, ChannelInfo channelInfo, int code, String message)
    {
        // Stored even when the load failed. Once handleLoadResult returns true, active is cleared and
        // later results skip that call.
        activity.channelInfo = channelInfo;
        if (activity.active)
        {
            boolean handled = activity.handleLoadResult(success, channelInfo, code, message);
            activity.active = (!handled);
        }
        activity.updatePublishButton();
    }
}
