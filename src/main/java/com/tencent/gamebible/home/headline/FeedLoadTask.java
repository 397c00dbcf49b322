/*
 * Runnable posted to the thread pool by HeadlineFeedController.onCreate2: it appends the
 * repository's cached feeds to the controller's list and notifies the adapter, then calls
 * startRefresh whether or not a cache existed.
 */
package com.tencent.gamebible.home.headline;

import com.tencent.gamebible.global.bean.topic.Feed;

import java.util.List;

class FeedLoadTask implements Runnable {
    final HeadlineFeedController controller;

    FeedLoadTask(HeadlineFeedController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        List<Feed> list = controller.headlineRepo.getCachedFeeds();
        if (list != null) {
            controller.feeds.addAll(list);
            controller.adapter.notifyDataSetChanged();
        }

        controller.startRefresh();
    }
}
