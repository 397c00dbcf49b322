package unnamed;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.recommond.BannerListDataController;
import com.tencent.gamebible.channel.recommond.adapter.BannerAdapter;
import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

/**
 * Banner page bound to one business id (1, the Discover page's top banners, by default) for both
 * the request and the listener. Each refresh replaces the items.
 */
public class RecommendBannerPage extends BaseFragment {

    private final int bizId;
    private BannerListDataController bannerManager = null;
    BannerAdapter adapter = null;
    private ActivityRequestCallback callback = new RecommendBannerCallback(this, this);
    private EntityDao.ResultCallback<BaseBannerInfo> bannerListener = new RecommendBannerListener(this);
    public RecommendBannerPage() {
        this(1);
    }

    public RecommendBannerPage(int bizId) {
        super();
        this.bizId = bizId;
        // The controller is built in the constructor, so onCreate2's subscription and onRefresh
        // always have it.
        bannerManager = new BannerListDataController(bizId);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new BannerAdapter(getActivity());
        setAdapter(adapter);
        subscribeBanners();
    }

    @Override
    public void startRefresh() {
        bannerManager.requestBanner(bizId, callback);
    }

    private void subscribeBanners(){
        bannerManager.registerBannerListener(bizId, bannerListener);
    }
}
