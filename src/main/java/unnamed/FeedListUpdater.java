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
     * Replaces the adapter's items with the new feeds, then redraws the list; banners the server
     * already sent stay (the cache read can come back after them).
     */
    @Override
    public void run() {
        if (owner.owner.adapter.getItems() != null)
            return;
        owner.owner.adapter.setItems(feeds);
        owner.owner.adapter.notifyDataSetChanged();
    }
}
