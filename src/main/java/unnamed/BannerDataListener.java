package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;

import java.util.List;

/**
 * Receives banner lists for this fragment's channel and hands each one to a BannerUpdateTask
 * through ThreadPool.runOnUiThread.
 */
class BannerDataListener implements EntityDao.ResultCallback<BaseBannerInfo> {
    final RecommendBannerFragment owner;

    BannerDataListener(RecommendBannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(List<BaseBannerInfo> data) {
        ThreadPool.runOnUiThread(new BannerUpdateTask(this, data));
    }
}
