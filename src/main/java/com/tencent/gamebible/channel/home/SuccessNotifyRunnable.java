/*
 * When run, reports success to the header's result listener, if one is set, with error code 0 and
 * the channel info the header holds at that moment.
 */
package com.tencent.gamebible.channel.home;

class SuccessNotifyRunnable implements Runnable {
    final ChannelHeaderViewController headerController;

    SuccessNotifyRunnable(ChannelHeaderViewController controller) {
        headerController = controller;
    }

    @Override
    public void run() {
        if (headerController.resultListener != null)
            headerController.resultListener.onResult(true, headerController.channelInfo, 0, null);
    }
}
