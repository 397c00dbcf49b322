/*
 * Receives paged banner results for RecommendBannerFragment. handleResult casts the data and
 * passes it to onBannersLoaded. That method merges the page into the fragment's banners list,
 * gives the whole list to the adapter, updates offset and hasMore from the first param, and ends
 * the pull with refreshWithState for a Refresh or finishRefresh otherwise. handleError only
 * re-enables the empty view and ends the pull as failed, keeping the current hasMore.
 */
package unnamed;

import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class BannerRequestCallback extends ActivityRequestCallback {
    final RecommendBannerFragment owner;

    BannerRequestCallback(RecommendBannerFragment owner, Finishable target) {
        super(target);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object data, Object[] params) {
        onBannersLoaded(id, type, (List<BaseBannerInfo>) data, params);
    }

    protected void onBannersLoaded(int id, RequestType type,
                                  List<BaseBannerInfo> data, Object... params) {
        owner.listView.setEmptyViewEnable(true);
        // The list is cleared only on a Refresh, so a refresh replaces the list while every other
        // type appends to it.
        if (type == RequestType.Refresh) {
            owner.banners.clear();
        }

        // Data must not be null, since ArrayList.addAll(null) throws.
        owner.banners.addAll(data);
        owner.adapter.setItems(owner.banners);
        // params[0] is the next offset, and -1 means no more pages. For example, 20 gives hasMore
        // true and -1 gives false. A result without params leaves both fields unchanged.
        if(params!=null&&params.length>0) {
            owner.offset = (int) params[0];
            owner.hasMore = owner.offset==-1?false:true;
        }
        if (type == RequestType.Refresh) {
            owner.refreshWithState(true,
                    owner.hasMore, null);
        } else {
            owner.finishRefresh(true,
                    owner.hasMore, null);
        }
    }

    @Override
    protected void handleError(int id, RequestType type, int errorNo, String errMsg, Object... params) {
        owner.listView.setEmptyViewEnable(true);
        if (type == RequestType.Refresh) {
            owner.refreshWithState(false,
                    owner.hasMore, null);
        } else {
            owner.finishRefresh(false,
                    owner.hasMore, null);
        }
    }
}
