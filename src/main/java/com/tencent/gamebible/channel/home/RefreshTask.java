package com.tencent.gamebible.channel.home;

class RefreshTask implements Runnable {
    final PublishCallback publishListener;

    RefreshTask(PublishCallback publishListener) {
        this.publishListener = publishListener;
    }

    @Override
    public void run() {
        // Scrolls the feed to the top when posted by onPublishStart.
        this.publishListener.owner.scrollToTop();
    }
}
