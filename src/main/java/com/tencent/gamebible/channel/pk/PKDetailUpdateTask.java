/*
 * Wraps a showPKDetail call with the PKDetailInfo captured at construction, so the display can run
 * later on whichever thread executes this Runnable.
 */
package com.tencent.gamebible.channel.pk;

class PKDetailUpdateTask implements Runnable {
    final ChannelPKViewController controller;
    final PKDetailInfo info;

    PKDetailUpdateTask(ChannelPKViewController controller, PKDetailInfo info) {
        this.controller = controller;
        this.info= info;
    }

    @Override
    public void run() {
        controller.showPKDetail(info);
    }
}
