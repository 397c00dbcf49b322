/*
 * Runnable that makes the controller reload its topic by calling loadTopic(false) whenever it is
 * run.
 */
package com.tencent.gamebible.channel.detail.modules;

class ContentReloadRunnable implements Runnable {
    final ChannelDetailBaseContentController controller;

    ContentReloadRunnable(ChannelDetailBaseContentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.loadTopic(false);
    }
}
