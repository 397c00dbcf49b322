/*
 * Posted with a delay after a successful create; when it runs, it finishes the activity held by
 * the callback.
 */
package com.tencent.gamebible.channel.creation;

class FinishRunnable implements Runnable {

    final CreateChannelCallback callback;

    FinishRunnable(CreateChannelCallback createChannelCallback) {
        callback = createChannelCallback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
