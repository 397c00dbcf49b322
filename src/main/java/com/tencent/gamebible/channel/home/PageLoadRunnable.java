package com.tencent.gamebible.channel.home;

/**
 * Shows the tips toast later, using the controller's context as it is when run.
 */
class PageLoadRunnable implements Runnable {
    final ChannelHeaderViewController headerController;
    final String pageName;

    PageLoadRunnable(ChannelHeaderViewController controller, String pageName) {
        headerController = controller;
        this.pageName = pageName;
    }

    @Override
    public void run() {
        ChannelHeaderViewController.showToast(headerController.getActivity(), pageName);
    }
}
