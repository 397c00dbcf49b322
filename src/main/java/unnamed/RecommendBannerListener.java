package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;

import java.util.List;

/**
 * Receives banner lists for controller id 1 and passes each one to a FeedListUpdater through
 * ThreadPool.runOnUiThread.
 */
class RecommendBannerListener implements EntityDao.ResultCallback<BaseBannerInfo> {
    final RecommendBannerPage owner;

    RecommendBannerListener(RecommendBannerPage owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(List<BaseBannerInfo> data) {
        ThreadPool.runOnUiThread(new FeedListUpdater(this, data));
    }
}
