/*
 * Receives banner results for RecommendBannerPage. handleResult casts the data and passes it to
 * onBannersLoaded, which replaces the adapter items with this reply, notifies the adapter and
 * calls refresh(true). Errors call refresh(false) and leave the items as they were. Unlike
 * BannerRequestCallback, nothing builds up across replies and params are ignored.
 */
package unnamed;

import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class RecommendBannerCallback extends ActivityRequestCallback {
    final RecommendBannerPage owner;

    RecommendBannerCallback(RecommendBannerPage owner, Finishable target) {
        super(target);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object data, Object[] params) {
        onBannersLoaded(id, type, (List<BaseBannerInfo>) data, params);
    }

    protected void onBannersLoaded(int id, RequestType type,
                                   List<BaseBannerInfo> data, Object... params) {
        owner.adapter.setItems(data);
        owner.adapter.notifyDataSetChanged();
        owner.refresh(true);
    }

    @Override
    protected void handleError(int id, RequestType type, int errorNo, String errMsg, Object... params) {
        owner.refresh(false);
    }
}
