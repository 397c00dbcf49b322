/*
 * Shows the host's loading indicator, then starts the controller's first refresh.
 */
package com.tencent.gamebible.channel;

class RefreshRunnable implements Runnable {

    final ChannelListViewController controller;

    RefreshRunnable(ChannelListViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.getHostActivity().showLoading();
        controller.startRefresh();
    }
}
