/*
 * Receives stored feeds for a RecommendFeedController and posts them to the UI thread as a
 * FeedAddRunnable, which appends them to the feed list.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.global.bean.topic.Feed;

import java.util.List;

/**
 * 动态回调
 */
class FeedDataCallback implements EntityDao.ResultCallback<Feed> {
    final RecommendFeedController controller;

    FeedDataCallback(RecommendFeedController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(List<Feed> list) {
        ThreadPool.runOnUiThread(new FeedAddRunnable(this, list));
    }
}
