package com.tencent.gamebible.channel.home;

class RefreshTask implements Runnable {
    final PublishCallback publishListener;

    RefreshTask(PublishCallback publishListener) {
        this.publishListener = publishListener;
    }

    @Override
    public void run() {
        // Runs the owner's getHost when posted by onPublishStart.
        this.publishListener.owner.getHost();
    }
}
