/*
 * Reloads the channel icon view from the activity reached through the upload callback. The icon
 * URL is read from channelInfo when run executes, not when the runnable is built.
 */
package com.tencent.gamebible.channel.infopage;

class ChannelIconRunnable implements Runnable {
    final ChannelInfoActivity.IconUploadCallback callback;

    ChannelIconRunnable(ChannelInfoActivity.IconUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.mChannelIcon.loadImage(callback.activity.channelInfo.pindaoIcon);
    }
}
