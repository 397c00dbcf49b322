/*
 * Fills one strip section with banners of a single type. onCreate2 makes the data controller,
 * startRefresh asks it for the first five items through callback, and the reply reaches showItems,
 * which either binds the section and hands the list to the strip's adapter or unbinds it when
 * nothing came back. bindItem and getLink cast items to BaseBannerInfo here, so a subclass that
 * loads another item kind overrides requestItems, bindItem and getLink together to keep the casts
 * matching.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.channel.recommond.BannerListActivity;
import com.tencent.gamebible.channel.recommond.BannerListDataController;
import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jump.JumpManager;

import java.util.List;

/**
 * A Discover section for one banner type (2 weekly picks, 3 recommended albums): a title, the
 * first five banners of that type in a strip, and a more button that opens the type's full list.
 * A banner opens its link. With no banners the section is hidden.
 */
public class BaseListAdapter extends BaseHorizontalListController {
    /**
     * Both the page size asked of the server and the cap on shown items, so a longer reply still
     * shows five.
     */
    private static final int SECTION_SIZE = 5;

    protected final int bannerType;
    private int titleRes;
    protected BannerListDataController bannerManager;
    List<?> items;

    /**
     * Success binds the data before refresh(true) ends the refresh; an error only ends it and
     * leaves the previous items in place.
     */
    protected ActivityRequestCallback<List<?>> callback = new ActivityRequestCallback<List<?>>(this) {
        @Override
        protected void handleResult(int seqNo, RequestType type, List<?> result, Object... extra) {
            showItems(result);
            refresh(true);
        }

        @Override
        protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
            refresh(false);
        }
    };

    public BaseListAdapter(int bannerType) {
        this.bannerType = bannerType;
    }

    /**
     * May be called before the section is created; the title is applied then.
     */
    public void setTitleRes(int resId) {
        // Stored so onCreate2 applies it again once the section exists.
        titleRes = resId;
        setTitle(resId);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        if (titleRes != 0) {
            setTitle(titleRes);
        }
        // Created only here, so startRefresh works only after onCreate2 has run.
        bannerManager = new BannerListDataController(bannerType);
    }

    @Override
    public void startRefresh() {
        requestItems();
    }

    protected void requestItems() {
        bannerManager.requestPagedBanners(bannerType, 0, SECTION_SIZE, callback);
    }

    void showItems(List<?> data) {
        items = data;
        if (items != null && !items.isEmpty()) {
            bindView(getHost());
            getAdapter().setData(items);
        } else {
            // Unbinding with a null host is what hides the section on an empty or null reply.
            bindView(null);
        }
    }

    @Override
    protected int getMaxItemCount() {
        return items == null ? 0 : Math.min(items.size(), SECTION_SIZE);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int i) {
        BaseBannerInfo info = (BaseBannerInfo) items.get(i);
        holder.image.setAsyncImageUrl(info.bannerIcon);
        holder.title.setText(info.bannerTitle);
        holder.subtitle.setText(info.bannerContent);
    }

    protected String getLink(Object item) {
        return ((BaseBannerInfo) item).bannerSchema;
    }

    @Override
    protected void onItemClick(FriendlyRecyclerView parent, View view, ItemViewHolder holder, int position) {
        // A position past the current list is ignored, and an empty link opens nothing.
        if (items == null || position >= items.size()) {
            return;
        }
        String link = getLink(items.get(position));
        if (!TextUtils.isEmpty(link)) {
            JumpManager.getInstance().jump(getActivity(), link);
        }
    }

    @Override
    protected void onMoreClick(View view) {
        BannerListActivity.start(getActivity(), bannerType);
    }
}
