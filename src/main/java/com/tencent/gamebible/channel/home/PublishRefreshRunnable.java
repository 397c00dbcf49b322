/*
 * Replaces the adapter's rows with the controller's current channel tasks. Clearing first drops
 * finished tasks, and the new order follows getChannelTasks.
 */
package com.tencent.gamebible.channel.home;

import java.util.List;

class PublishRefreshRunnable implements Runnable {
    final PublishProgressViewController controller;

    PublishRefreshRunnable(PublishProgressViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        List channelTasks = controller.getChannelTasks();
        controller.adapter.clear();
        controller.adapter.addAll(channelTasks);
    }
}
