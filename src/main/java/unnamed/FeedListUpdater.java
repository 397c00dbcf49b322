package unnamed;

import java.util.List;

/**
 * 动态列表更新
 */
class FeedListUpdater implements Runnable {
    final RecommendBannerListener owner;

    /** 新的feeds */
    final List feeds;

    FeedListUpdater(RecommendBannerListener owner, List feeds) {
        this.owner = owner;
        this.feeds = feeds;
    }

    /**
     * Replaces the adapter's items with the new feeds, then redraws the list.
     */
    @Override
    public void run() {
        owner.owner.adapter.setItems(feeds);
        owner.owner.adapter.notifyDataSetChanged();
    }
}
