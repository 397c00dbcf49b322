/*
 * Paged banner list for one channel. onCreate2 builds the BannerListDataController, an empty
 * banners list and the adapter, and registers a BannerDataListener that writes pushed lists
 * straight to the adapter. startRefresh asks for a page of 10 from offset 0. stopRefresh asks for
 * the next page from the offset BannerRequestCallback stored, and that callback appends to banners
 * and updates offset and hasMore.
 */
package unnamed;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.recommond.BannerListDataController;
import com.tencent.gamebible.channel.recommond.adapter.BannerListAdapter;
import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RecommendBannerFragment extends BaseFragment {

    BannerListAdapter adapter;
    List<BaseBannerInfo> banners;
    private BannerListDataController bannerManager;
    private int channelId;
    int offset;
    boolean hasMore;
    PullToRefreshListView listView;
    public RecommendBannerFragment(int channelId, PullToRefreshListView listView) {
        super();
        this.channelId = channelId;
        this.offset = 0;
        this.hasMore = false;
        this.listView= listView;
    }

    @Override
    protected void onCreate2() {
        bannerManager = new BannerListDataController(channelId);
        banners = new ArrayList<>();
        bannerManager.registerBannerListener(channelId, new BannerDataListener(this));
        adapter = new BannerListAdapter(getActivity());
        setAdapter(adapter);
    }


    @Override
    public void startRefresh() {
        offset = 0;
        bannerManager.requestPagedBanners(channelId, offset, 10, callback);
    }


    @Override
    public void stopRefresh() {
        // Sends whatever offset the last reply stored, including -1 when that reply reported no
        // more pages.
        bannerManager.requestPagedBanners(channelId, offset, 10, callback);
    }

    /**
     * Built at construction with this fragment as both the owner and the Finishable target.
     */
    private ActivityRequestCallback<List<BaseBannerInfo>> callback = new BannerRequestCallback(this, this);
}
